/*
 * Forwards visibility changes of a comment anchor to the fragment's feed controller; attach and
 * detach do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.videosearch.core.ui.SearchFeedFragment;

public final class SearchFeedFragmentListener implements CommentAnchorCallback {
    public final SearchFeedFragment fragment;

    public SearchFeedFragmentListener(SearchFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAttached() {
    }

    @Override
    public final void onVisibleChanged(boolean isVisible) {
        SearchFeedFragment searchFeedFragment = this.fragment;
        FeedFragmentController feedFragmentController = searchFeedFragment.feedController;
        if (feedFragmentController != null) {
            // The controller is marked visible only when the anchor is visible and the fragment's
            // user-visible hint is set; with no controller, the change is dropped.
            boolean visible = isVisible && searchFeedFragment.getUserVisibleHint();
            feedFragmentController.setUserVisible(visible);
        }
    }

    @Override
    public final void onDetached() {
    }
}
