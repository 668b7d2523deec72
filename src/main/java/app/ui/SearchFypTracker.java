/*
 * Builds analytics parameter maps for the search FYP and goods search screens and sends them
 * through two event paths. The FYP methods report each step twice. The first report uses a
 * nine_page scene. The second uses a ug_nine_page landing scene that adds enter method and
 * entrance value from the search params. The entrance, product and button methods build an
 * insertion-ordered LinkedHashMap tagged with EVENT_ORIGIN_FEATURE TEMAI, and catch any Throwable
 * so a logging failure does not reach the caller. All methods are static and keep no state.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.EcSearchProductInfo;
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.SellerProductInfo;
import com.ss.android.ugc.aweme.ecommerce.search.feedcard.bean.ShopCreatorInfo;
import com.ss.android.ugc.aweme.search.ecom.data.BcmStandardTrackEvent;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import kotlin.Pair;

public final class SearchFypTracker {
    /**
     * Reports a nine-page search FYP step, once for the plain scene and once for the UG landing scene.
     **/
    public static final void reportSearchFypEntry(String step, String multiSku, SearchResultParam searchParam) {
        EventTracker28.report("rd_tiktokec_search_fyp", MapUtilsKt.mutableMapOf(
                new Pair("scene", "nine_page"),
                new Pair("step", step),
                new Pair("multi_sku", multiSku)
        ));
        // Null search params give an empty enter_method and root_enter_from_type rather than
        // dropping those keys.
        String enterMethod = searchParam != null ? searchParam.getEnterMethod() : null;
        SearchParams2 searchEnterParam = searchParam != null ? searchParam.getSearchEnterParam() : null;
        EventTracker28.report("rd_tiktokec_search_fyp_landing", MapUtilsKt.mutableMapOf(
                new Pair("scene", "ug_nine_page"),
                new Pair("step", step),
                new Pair("multi_sku", multiSku),
                new Pair("enter_method", enterMethod != null ? enterMethod : ""),
                new Pair("root_enter_from_type", searchEnterParam != null ? String.valueOf(searchEnterParam.getEcSearchEntranceValue()) : "")
        ));
    }

    /**
     * Same double report as reportSearchFypEntry, with a duration in place of multi_sku; the
     * duration is sent as a decimal string, e.g. 750 becomes "750".
     */
    public static final void reportNinePageDuration(String step, long duration, SearchResultParam searchParam) {
        EventTracker28.report("rd_tiktokec_search_fyp", MapUtilsKt.mutableMapOf(
                new Pair("scene", "nine_page"),
                new Pair("step", step),
                new Pair("duration", String.valueOf(duration))
        ));

        String enterMethod = searchParam != null ? searchParam.getEnterMethod() : null;
        SearchParams2 searchEnterParam = searchParam != null ? searchParam.getSearchEnterParam() : null;
        EventTracker28.report("rd_tiktokec_search_fyp_landing", MapUtilsKt.mutableMapOf(
                new Pair("scene", "ug_nine_page"),
                new Pair("step", step),
                new Pair("duration", String.valueOf(duration)),
                new Pair("enter_method", enterMethod != null ? enterMethod : ""),
                new Pair("root_enter_from_type", (searchEnterParam != null ? String.valueOf(searchEnterParam.getEcSearchEntranceValue()) :
                "")
        )));
    }


    /**
     * Show event for a search entrance; the entrance value is sent both as search_entrance and as
     * previous_page.
     */
    public static final void reportSearchEntranceShow(String searchEntrance, String enterFrom) {
        try {
            LinkedHashMap params = new LinkedHashMap();
            params.put("EVENT_ORIGIN_FEATURE", "TEMAI");
            params.put("enter_from", enterFrom);
            params.put("search_entrance", searchEntrance);
            params.put("previous_page", searchEntrance);

            EventLogger.log("tiktokec_search_entrance_show", (Map) params);
        } catch (Throwable e) {
        }

    }

    /**
     * Click counterpart of reportSearchEntranceShow, with the same four keys and values.
     */
    public static final void reportSearchEntranceClick(String searchEntrance, String enterFrom) {
        try {
            LinkedHashMap params = new LinkedHashMap();
            params.put("EVENT_ORIGIN_FEATURE", "TEMAI");
            params.put("enter_from", enterFrom);
            params.put("search_entrance", searchEntrance);
            params.put("previous_page", searchEntrance);
            EventLogger.log("tiktokec_search_entrance_click", (Map) params);
        } catch (Throwable e) {
        }

    }

    /**
     * Logs a product click through the page finder with a fixed position string; keyword is sent
     * as search_entrance and enter_from is always goods_search.
     */
    public static final void reportProductClick(PageFinder finder, String keyword, String searchId, String searchResultId) {
        try {
            LinkedHashMap params = new LinkedHashMap();
            params.put("EVENT_ORIGIN_FEATURE", "TEMAI");
            params.put("search_id", searchId);
            params.put("search_result_id", searchResultId);
            params.put("search_entrance", keyword);
            params.put("enter_from", "goods_search");
            EventLogger.logWithFinder(finder, "tiktokec_product_click", "a2270.b50709.c6385.d0", (Map) params);
        } catch (Throwable e) {
        }
    }

    /**
     * Same keys as reportProductClick plus token_type mt_goods, logged under the
     * search_result_click event.
     */
    public static final void reportSearchResultClick(PageFinder finder, String keyword, String searchId, String searchResultId) {
        try {
            LinkedHashMap params = new LinkedHashMap();
            params.put("EVENT_ORIGIN_FEATURE", "TEMAI");
            params.put("search_id", searchId);
            params.put("search_result_id", searchResultId);
            params.put("search_entrance", keyword);
            params.put("enter_from", "goods_search");
            params.put("token_type", "mt_goods");
            EventLogger.logWithFinder(finder, "search_result_click", "a2270.b50709.c6385.d0", (Map) params);
        } catch (Throwable e) {
        }

    }

    /**
     * Button show event for a product card; a null product or missing nested fields fall back to
     * defaults instead of skipping the event.
     */
    public static final void reportProductButtonShow(String buttonName, String keyword, String searchId, String searchResultId, int position, EcSearchProductInfo product) {
        try {
            String currentUserId = ((IAccountUserService) AccountUserServiceImpl.get()).getCurUserId();
            SellerProductInfo sellerProductInfo = product != null ? product.getSellerProductInfo() : null;
            ShopCreatorInfo shopCreatorInfo = sellerProductInfo != null ? sellerProductInfo.getShopCreatorInfo() : null;

            String sellerUserId = shopCreatorInfo != null ? shopCreatorInfo.getUserId() : null;
            // is_self is 1 when the current user id equals the seller's user id; TextUtils.equals
            // also returns true when both are null.
            boolean isSelf = TextUtils.equals(currentUserId, sellerUserId);
            LinkedHashMap params = new LinkedHashMap();
            params.put("EVENT_ORIGIN_FEATURE", "TEMAI");
            params.put("enter_from", "goods_search");
            params.put("search_id", searchId);
            params.put("search_result_id", searchResultId);
            params.put("search_entrance", keyword);
            params.put("is_ad", "0");
            // item_order is one-based and stored as an Integer, e.g. position 0 is sent as 1.
            params.put("item_order", position + 1);
            params.put("is_self", isSelf ? 1 : 0);
            params.put("page_name", "goods_search");
            params.put("source_page_type", "goods_search");
            Object productId = product != null ? product.getProductId() : null;
            // A missing product id is sent as an empty string.
            params.put("product_id", productId != null ? productId : "");
            params.put("button_name", buttonName);
            BcmStandardTrackEvent bcmEvent = product != null ? product.getBcmStandardTrackEvent() : null;
            Map bcmTrackParamMap = bcmEvent != null ? bcmEvent.getTrackParamMap() : null;
            // BCM track params are copied last, so any key they share with the fixed keys above
            // overwrites that value.
            if (bcmTrackParamMap != null) {
                for (Iterator it = bcmTrackParamMap.entrySet().iterator(); it.hasNext(); ) {
                    Entry data = (Entry) it.next();
                    params.put(data.getKey(), data.getValue());
                }
            }

            EventLogger.log("tiktokec_button_show", (Map) params);
        } catch (Throwable e) {
        }

    }

    /**
     * Same map as reportProductButtonShow, including the one-based item_order from order, but
     * logged as tiktokec_button_click.
     */
    public static final void reportProductButtonClick(String buttonName, String keyword, String searchId, String searchResultId, int order, EcSearchProductInfo product) {
        try {
            String currentUserId = ((IAccountUserService) AccountUserServiceImpl.get()).getCurUserId();
            SellerProductInfo sellerProductInfo = product != null ? product.getSellerProductInfo() : null;
            ShopCreatorInfo shopCreatorInfo = sellerProductInfo != null ? sellerProductInfo.getShopCreatorInfo() : null;

            String sellerUserId = shopCreatorInfo != null ? shopCreatorInfo.getUserId() : null;
            boolean isSelf = TextUtils.equals(currentUserId, sellerUserId);
            LinkedHashMap params = new LinkedHashMap();
            params.put("EVENT_ORIGIN_FEATURE", "TEMAI");
            params.put("enter_from", "goods_search");
            params.put("search_id", searchId);
            params.put("search_result_id", searchResultId);
            params.put("search_entrance", keyword);
            params.put("is_ad", "0");
            params.put("item_order", order + 1);
            params.put("is_self", isSelf ? 1 : 0);
            params.put("page_name", "goods_search");
            params.put("source_page_type", "goods_search");
            Object productId = product != null ? product.getProductId() : null;
            params.put("product_id", productId != null ? productId : "");
            params.put("button_name", buttonName);
            BcmStandardTrackEvent bcmEvent = product != null ? product.getBcmStandardTrackEvent() : null;
            Map bcmTrackParamMap = bcmEvent != null ? bcmEvent.getTrackParamMap() : null;
            if (bcmTrackParamMap != null) {
                for (Iterator it = bcmTrackParamMap.entrySet().iterator(); it.hasNext(); ) {
                    Entry data = (Entry) it.next();
                    params.put(data.getKey(), data.getValue());
                }
            }

            EventLogger.log("tiktokec_button_click", (Map) params);
        } catch (Throwable e) {
        }

    }

}
