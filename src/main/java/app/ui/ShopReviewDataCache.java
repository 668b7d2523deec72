/*
 * Caches shop review list responses in memory, keyed by ListShopReviewRequest and backed by a
 * HashMap. get, put and getEntries fulfil AbstractCache, and clear empties the map.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.review.repo.ReviewApi;
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ListShopReviewData;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;

public final class ShopReviewDataCache extends AbstractCache {

    /**
     * Lookups depend on ListShopReviewRequest equals and hashCode, so equal requests share one
     * entry.
     */
    public final HashMap<ReviewApi.ListShopReviewRequest, ListShopReviewData> cache = new HashMap<>();

    @Override
    public final Object get(Object listShopReviewRequest) {
        return this.cache.get(listShopReviewRequest);
    }

    @Override
    public final List<Pair<ReviewApi.ListShopReviewRequest, ListShopReviewData>> getEntries() {
        // Each map entry becomes one key/value Pair through MapUtils.toPairList.
        return MapUtils.toPairList(this.cache);
    }

    @Override
    public final void put(Object listShopReviewRequest, Object value) {
        // A value that is not ListShopReviewData throws ClassCastException.
        ListShopReviewData data = (ListShopReviewData) value;
        // Only responses that carry review items are cached
        if (data != null && data.reviewItems != null) {
            ((HashMap) this.cache).put(listShopReviewRequest, data);
        }
    }

    public final void clear() {
        this.cache.clear();
    }
}
