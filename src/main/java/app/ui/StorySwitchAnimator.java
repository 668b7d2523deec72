/*
 * Animates a StoryViewPager to a target page with an int ValueAnimator that runs from 0 to the
 * pixel distance between pages. The fragment, the pager and the target index are handed to its
 * update and animator listeners. The interpolator and the duration come from the story
 * configuration.
 */
package app.ui;

import Y.AAListenerS24S0301000_11;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.story.experiment.feed.StoryGestureConfig;

public final class StorySwitchAnimator {

    public static void animateToPage(final StoryViewPager storyViewPager, final int targetIndex, final Fragment fragment) {
        Interpolator switchInterpolator = StoryInterpolators.getSwitchInterpolator();
        int width = storyViewPager.getWidth();
        // While the pager's isAnimating flag is set, the call does nothing.
        if (!storyViewPager.isAnimating) {
            // The distance is the width times the page difference, mirrored in RTL: a width of
            // 1080, current page 1 and target 3 give 2160 in LTR and -2160 in RTL.
            int distance = width * (LayoutDirectionHelper.isRtl()
                    ? storyViewPager.getCurrentItem() - targetIndex
                    : targetIndex - storyViewPager.getCurrentItem());
            final ValueAnimator ofInt = ValueAnimator.ofInt(0, distance);
            // A single IntHolder is shared by every update callback of this animation.
            final IntHolder intHolder = new IntHolder();
            ofInt.addUpdateListener(new StorySwitchUpdateListener(fragment, storyViewPager, ofInt, intHolder));
            ofInt.addListener(new AAListenerS24S0301000_11(fragment, storyViewPager, targetIndex, storyViewPager, 2));
            ofInt.setInterpolator(switchInterpolator);
            ofInt.setDuration(((StoryGestureConfig) StoryConfigHolder.gestureConfig.getValue()).ttStoryHorizontalSwitchUserAnimInterval);
            ofInt.start();
        }
    }
}
