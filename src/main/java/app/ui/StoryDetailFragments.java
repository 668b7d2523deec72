/*
 * Builds a StoryDetailPageFragment. Its arguments are the intent's extras, or a new Bundle when
 * none can be read, with the feed parameter added under "feed_param".
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import com.ss.android.ugc.aweme.detail.ui.story.StoryDetailPageFragment;

public final class StoryDetailFragments {
    public static StoryDetailPageFragment createFragment(FeedParam2 feedParam, Intent intent) {

        Bundle bundle;
        // A null intent, null extras or any exception while reading them all fall back to an empty
        // Bundle, so the fragment always gets arguments.
        try {
            if (intent == null || (bundle = intent.getExtras()) == null) {
                bundle = new Bundle();
            }
        } catch (Exception unused) {
            bundle = new Bundle();
        }
        // Written after the extras are copied, so a "feed_param" already in the intent is
        // replaced.
        ViewUtils2.putBundleValue(bundle, "feed_param", feedParam);
        StoryDetailPageFragment storyDetailPageFragment = new StoryDetailPageFragment();
        storyDetailPageFragment.setArguments(bundle);
        return storyDetailPageFragment;
    }
}
