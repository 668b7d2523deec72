/*
 * Static helpers for search feed items: they build hash keys, read the SAF mode for a fragment,
 * map origin types 50 and 51 to product list keys, test whether an item is a review aggregation or
 * a pros-and-cons aggregation, and parse raw product maps into product objects.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.SearchReviewAggregationProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SearchFeedUtils {
    public static final SearchFeedUtils INSTANCE = new SearchFeedUtils();

    /**
     * Joins the type's key and the given key with an underscore; for example a type key "Product"
     * and key "42" give "Product_42".
     */
    public static String toHashKey(String key, KClassRef2 type) {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(type.getKey()).append('_').append(key));
    }

    public static int getSafMode(Fragment fragment) {
        SAFHelper sAFHelper = SAFHelper.INSTANCE;
        Context context = fragment.getContext();
        // With no attached context the activity passed on is null.
        return sAFHelper.getSafMode(fragment, context != null ? ActivityResolver2.resolveActivity(context) : null);
    }

    /**
     * Maps 50 to the review aggregation key and 51 to the pros-and-cons key; null or any other
     * value gives null.
     */
    public static String getProductsListKey(Integer $this$getProductsListKey) {
        if ($this$getProductsListKey != null && $this$getProductsListKey.intValue() == 50) {
            return "review_aggregation_products";
        }
        if ($this$getProductsListKey == null || $this$getProductsListKey.intValue() != 51) {
            return null;
        }
        return "aggregation_pros_cons_products";
    }

    /**
     * True only when the origin type is 51 and pros-and-cons data is present; a missing dynamic
     * patch gives false.
     */
    public static boolean isAggregationProsCons(SearchMixFeed $this$isAggregationProsCons) {
        DynamicPatch dynamicPatch = $this$isAggregationProsCons.getDynamicPatch();
        return dynamicPatch != null && dynamicPatch.getOriginType() == 51 && $this$isAggregationProsCons.getAggregationProsCons() != null;
    }

    /**
     * Same test for origin type 50 with review aggregation data present.
     */
    public static boolean isReviewAggregation(SearchMixFeed $this$isReviewAggregation) {
        DynamicPatch dynamicPatch = $this$isReviewAggregation.getDynamicPatch();
        return dynamicPatch != null && dynamicPatch.getOriginType() == 50 && $this$isReviewAggregation.getReviewAggregation() != null;
    }

    public static List parseReviewAggregationProducts(String key, Map $this$asMap) {
        try {
            // A null map, a missing key or a non-list value all end with null.
            Object tmpData = $this$asMap != null ? $this$asMap.get(key) : null;
            List productList = tmpData instanceof List ? (List) tmpData : null;
            if (productList != null) {
                ArrayList destination = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(productList, 10));
                // A list element that is not a map throws, and the catch turns that into null for
                // the whole list.
                for (Map product : (List<Map>) productList) {
                    Object tmpData2 = product.get("cover_video_list");
                    List list = tmpData2 instanceof List ? (List) tmpData2 : null;
                    Object tmpData3 = product.get("unique_id");
                    String str = tmpData3 instanceof String ? (String) tmpData3 : null;
                    Object tmpData4 = product.get("video_cursor");
                    Number number;
                    // Fields of the wrong type become null instead of failing; a numeric video
                    // cursor is truncated to int, so 3.7 becomes 3.
                    if (tmpData4 instanceof Number) {
                        number = (Number) tmpData4;
                    } else {
                        number = null;
                    }
                    Integer num = number != null ? Integer.valueOf(number.intValue()) : null;
                    destination.add(new SearchReviewAggregationProduct(list, str, num));
                }
                return destination;
            }
        } catch (Exception e) {
            // malformed product data yields no result
        }
        return null;
    }
}
