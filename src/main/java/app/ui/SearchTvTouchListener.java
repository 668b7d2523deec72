/*
 * Touch listener for the search text view in the pager container. On each touch it checks the tab
 * type of the current pager page: for a NORMAL page it forwards the event to the discover
 * fragment, and for an AI page it does nothing extra. It then hands the event to the press-alpha
 * base behavior. Releasing the press calls back into the container.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.ui.EcSearchMiddlePagerContainerFragment;
import com.ss.android.ugc.aweme.search.middle.BaseDiscoverAndSearchFragmentNew;

public final class SearchTvTouchListener extends PressAlphaTouchListener {

    public final EcSearchMiddlePagerContainerFragment fragment;

    public SearchTvTouchListener(EcSearchMiddlePagerContainerFragment ecSearchMiddlePagerContainerFragment) {
        super();
        this.fragment = ecSearchMiddlePagerContainerFragment;
    }

    @Override
    public final void onPressUp(View view) {
        this.fragment.handleSearchTvPressUp();
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        EcSearchMiddlePagerContainerFragment ecSearchMiddlePagerContainerFragment = this.fragment;

        // A null view pager is treated as position 0.
        int currentItem = ecSearchMiddlePagerContainerFragment.viewPager != null ? ecSearchMiddlePagerContainerFragment.viewPager.getCurrentItem() : 0;

        final int h = currentItem;
        // A null type means the position maps to no tab; for example, position 7 would report
        // "...error position: 7" and forward nothing.
        final SearchMiddleTabType tabType = SearchTabUtils.getTabType(h);

        if (tabType != null) {
            switch (tabType) {
                case NORMAL:
                    SearchMiddleHost searchMiddleHost = ecSearchMiddlePagerContainerFragment.searchMiddleHost;
                    if (searchMiddleHost != null) {
                        BaseDiscoverAndSearchFragmentNew discoverFragment = searchMiddleHost.getDiscoverFragment();
                        if (discoverFragment != null) {
                            discoverFragment.onSearchTouch(event);
                        }
                    }
                    break;
                case AI:
                    break;
                default:
                    throw new NoWhenBranchException();
            }
        } else {
            String errorMsg = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("EcSearchMiddlePagerContainerFragment#onSearchTvTouch, error position: ").append(h));
            ErrorLogger.report(errorMsg);
        }
        // The base handler runs on every path, so the returned boolean and the press handling come
        // from it.
        return super.onTouch(v, event);
    }
}
