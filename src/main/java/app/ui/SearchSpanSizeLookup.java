/*
 * Grid span sizes for the mixed search feed adapter, chosen per position in a fixed order of
 * checks.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;

import java.util.HashMap;
import java.util.List;

public final class SearchSpanSizeLookup extends SpanSizeLookup3 {
    public final MixFeedAdapter adapter;
    public final int fullSpanSize;

    public SearchSpanSizeLookup(MixFeedAdapter mixFeedAdapter) {
        super();
        this.adapter = mixFeedAdapter;
        this.fullSpanSize = 1;
    }

    @Override
    public final int getSpanSize(int i) {
        int itemViewType = this.adapter.getBasicItemViewType(i);
        CardProvider cardProvider = (CardProvider) ((HashMap) this.adapter.cardProviders.getValue()).get(Integer.valueOf(itemViewType));
        // A missing provider maps to -1, so the check below falls through; a provider reporting 2
        // items gives span 2.
        Integer valueOf = Integer.valueOf(cardProvider != null ? cardProvider.getItemCount() : -1);
        if (valueOf.intValue() > 0 || 0 != 0) {
            return valueOf.intValue();
        }
        List<SearchMixFeed> mmItems = this.adapter.mmItems;
        // Feed types listed in ActivityCardChecker.cardTypes take fullSpanSize, which is fixed at
        // 1 by the constructor.
        if (mmItems != null && ActivityCardChecker.cardTypes.contains(((SearchFeedItem) ListProtector.get(mmItems, i)).getFeedType())) {
            return this.fullSpanSize;
        } else if (itemViewType == 16 || ConfigResolver2.isSpecialType(itemViewType)) {
            return 1;
        } else {
            // Remaining items take the whole row: on a grid with span count 2 they return 2;
            // without a GridLayoutManager, DimensionResolver2 decides.
            RecyclerView.LayoutManager layoutManager = this.adapter.recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                return ((GridLayoutManager) layoutManager).getSpanCount();
            }
            return DimensionResolver2.resolveDimension(null);
        }
    }
}
