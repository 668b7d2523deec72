/*
 * Refresh listener that passes each refresh to the fragment as a hot-tab event carrying the string
 * slide_down.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ui.FeedRecommendFragment;

public final class SlideDownCallback implements RefreshListener8 {
    public final FeedRecommendFragment fragment;

    public SlideDownCallback(FeedRecommendFragment feedRecommendFragment) {
        this.fragment = feedRecommendFragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.postHotTabEvent("slide_down");
    }
}
