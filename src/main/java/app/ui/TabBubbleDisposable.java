/*
 * Detaches the bubble's listeners from the search container. dispose sets the disposed flag,
 * removes the page listener from the pager and the tab listener from the tab layout, and clears
 * the tab layout's scroll listener. That scroll listener is the slot BubbleScrollListener uses.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.core.ui.fragment.SearchContainerFragment;

public final class TabBubbleDisposable implements DisposableResource {
    public boolean disposed;
    public final SearchContainerFragment fragment;
    public final LiveRoomPageListener pageListener;
    public final TabListener2 tabListener;
    public TabBubbleDisposable(final SearchContainerFragment fragment, final BubblePageListener pageListener, final BubbleSheetListener tabListener) {
        super();
        this.fragment = fragment;
        this.pageListener = pageListener;
        this.tabListener = tabListener;
    }
    @Override
    public final void dispose() {
        this.disposed = true;
        this.fragment.viewPager.removeOnPageChangeListener(this.pageListener);
        this.fragment.tabLayout.removeTabListener(this.tabListener);
        // Clears whatever scroll listener the tab layout holds, not only one this object added.
        this.fragment.tabLayout.setOnScrollChangeListener(null);
    }
    @Override
    public final boolean isDisposed() {
        return this.disposed;
    }
}
