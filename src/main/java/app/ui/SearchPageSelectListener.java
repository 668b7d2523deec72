/*
 * On each page selection, posts an IndexedRunnable holding this listener, with index 86, to the
 * pager view through HandlerHook. The work runs later on the view's thread instead of inside the
 * selection callback.
 */
package app.ui;

import app.lambda.IndexedRunnable;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ui.VisualSearchBehavior;
import com.ss.android.ugc.aweme.visualsearch.components.bottomsheet.SearchBottomSheetBehavior;

public final class SearchPageSelectListener extends PageChangeListener8 {
    public final PagerView view;
    public final SearchBottomSheetBehavior behavior;
    public SearchPageSelectListener(final PagerView view, final VisualSearchBehavior behavior) {
        super();
        this.view = view;
        // The behavior is cast to SearchBottomSheetBehavior, which throws if another
        // VisualSearchBehavior subtype is passed.
        this.behavior = (SearchBottomSheetBehavior)behavior;
    }
    @Override
    public final void onPageSelected(final int n) {
        HandlerHook.viewPost(this.view, new IndexedRunnable(this, 86));
    }
}
