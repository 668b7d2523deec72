/*
 * Combines the daInfo JSON of seller promotion items into one map and hands it to LaneParams
 * through withNotCheckParams.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerPromotionItem;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.HashMap;
import java.util.List;

public final class SellerPromotionLaneHelper {
    // Merges the daInfo maps of all items; values of repeated keys are joined with commas.
    public static final void applyPromotionDaInfo(LaneParams laneParams, List<SellerPromotionItem> list) {
        Iterable keys;
        HashMap hashMap = new HashMap();
        // A null list still ends in a call with an empty map.
        if (list != null) {
            for (SellerPromotionItem sellerPromotionItem : list) {
                HashMap<String, Object> parseMap = JsonMapParser.parseToMap(sellerPromotionItem.daInfo);
                // Items whose daInfo does not parse to a map are skipped.
                if (!(parseMap == null || (keys = parseMap.keySet()) == null)) {
                    for (Object key : keys) {
                        Object value = parseMap.get(key);
                        // Null values are skipped, so they add neither an entry nor a separator.
                        if (value != null) {
                            Object obj = hashMap.get(key);
                            if (obj == null) {
                                hashMap.put(key, value);
                            } else {
                                // Items with {a:1} and {a:2} yield a = "1,2", and a third item
                                // with {a:3} yields "1,2,3". Merged values become strings, while
                                // values seen once keep their parsed type.
                                hashMap.put(key, StringBuilderUtils.toStringOf(StringBuilderUtils.newBuilder().append(obj).append(',').append(value)));
                            }
                        }
                    }
                }
            }
        }
        laneParams.withNotCheckParams(hashMap);
    }
}
