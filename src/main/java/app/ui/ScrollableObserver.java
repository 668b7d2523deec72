/*
 * Applies each emitted Boolean to the assem's pager view as its swipe-enabled state; a null
 * pagerView is left unchanged.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.main.assems.mainfragment.HomeViewPagerAssem;

public final class ScrollableObserver<T> implements Observer {
    public final HomeViewPagerAssem viewPagerAssem;

    public ScrollableObserver(HomeViewPagerAssem assem) {
        this.viewPagerAssem = assem;
    }

    @Override
    public final void onChanged(Object scrollable) {
        // A null or non-Boolean value throws here, before the pager is touched.
        boolean enabled = ((Boolean) scrollable).booleanValue();

        PagerView2 pagerView = this.viewPagerAssem.pagerView;

        PagerView2 pagerView2 = pagerView instanceof PagerView2
                ? (PagerView2) pagerView
                : null;

        if (pagerView2 != null) {
            pagerView2.setSwipeEnabled(enabled);
        }
    }
}
