/*
 * Builds tracking keys and picks the tracking maps for a SKU panel. getChainParams and
 * getTrackParams follow the same steps. Each starts from the product's own standard-track map,
 * then looks up the SKU selected in the panel, and returns that SKU's map instead when it has one.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BCMStandardTrack;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.SkuPanelState;
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem;

import java.util.Map;

import kotlin.text.StringsKt;

public final class SkuPanelParamBuilder {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Trims both parts and joins them with a dot, so " a " and "b" give "a.b". An empty or null
     * first part returns "" and drops the second part; a null second part leaves a trailing dot,
     * as in "a.".
     */
    public static String buildTrackKey(String first, String second) {
        String trimmedFirst = null;
        if (first != null) {
            trimmedFirst = StringsKt.trim(first).toString();
        }
        if (trimmedFirst == null) {
            trimmedFirst = "";
        }

        String trimmedSecond = "";
        if (second != null) {
            String s = StringsKt.trim(second).toString();
            if (s != null) {
                trimmedSecond = s;
            }
        }

        if (trimmedFirst.length() == 0) {
            return trimmedFirst;
        }
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(trimmedFirst).append('.').append(trimmedSecond));
    }

    public static Map getChainParams(ProductPackStruct productPackStruct, SkuPanelState panelState) {
        BCMStandardTrack bcmStandardTrack;
        Map<String, String> chainParam;

        // A null pack returns null at once, but a pack without its own track still goes on to the
        // SKU lookup.
        if (productPackStruct != null && (bcmStandardTrack = productPackStruct.bcmStandardTrack) != null) {
            chainParam = bcmStandardTrack.getChainParam();
        } else {
            chainParam = null;
            if (productPackStruct == null) {
                return chainParam;
            }
        }

        AddToCartHelper helper = AddToCartHelper.INSTANCE;
        // With no panel state or SKU id, the lookup runs with an empty id.
        String skuId = "";
        if (panelState != null) {
            String id = panelState.skuId;
            if (id != null) {
                skuId = id;
            }
        }

        helper.getClass();
        // A SKU-level chain map takes priority; otherwise the product-level map, which may be
        // null, is returned.
        SkuItem item = AddToCartHelper.findSkuItem(productPackStruct, skuId);
        if (item != null) {
            BCMStandardTrack track = item.bcmStandardTrack;
            if (track != null) {
                Map<String, String> map = track.getChainParam();
                if (map != null) {
                    return map;
                }
            }
        }
        return chainParam;
    }

    /**
     * Uses the same fallback order as getChainParams, applied to track params instead of chain
     * params.
     */
    public static Map getTrackParams(ProductPackStruct productPackStruct, SkuPanelState panelState) {
        BCMStandardTrack bcmStandardTrack;
        Map<String, String> trackParam;

        if (productPackStruct != null && (bcmStandardTrack = productPackStruct.bcmStandardTrack) != null) {
            trackParam = bcmStandardTrack.getTrackParam();
        } else {
            trackParam = null;
            if (productPackStruct == null) {
                return trackParam;
            }
        }

        AddToCartHelper helper = AddToCartHelper.INSTANCE;
        String skuId = "";
        if (panelState != null) {
            String id = panelState.skuId;
            if (id != null) {
                skuId = id;
            }
        }

        helper.getClass();
        SkuItem item = AddToCartHelper.findSkuItem(productPackStruct, skuId);
        if (item != null) {
            BCMStandardTrack track = item.bcmStandardTrack;
            if (track != null) {
                Map<String, String> map = track.getTrackParam();
                if (map != null) {
                    return map;
                }
            }
        }
        return trackParam;
    }
}
