package app.ui;

import Y.ARunnableS110S0100000_25;

import com.ss.android.ugc.aweme.detail.ui.story.StoryDetailPageFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Handles incoming aweme data updates for StoryDetailPageFragment.
 * Sets the current aweme and posts a delayed task to the fragment
 * once the aweme has an author.
 */
public final class StoryDetailAwemeHandler implements AwemeChangeListener2 {

    public final StoryDetailPageFragment fragment;

    public StoryDetailAwemeHandler(StoryDetailPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAwemeReady(Aweme aweme) {
        if (aweme == null || aweme.getAuthor() == null) return;
        fragment.currentAweme = aweme;
        // Runs fragment task 177 after a 300 ms delay.
        ThreadUtils4.postDelayed(new ARunnableS110S0100000_25(fragment, 177), 300);
    }
}
