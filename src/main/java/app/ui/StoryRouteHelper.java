/*
 * Routing helpers for opening the story detail page. A shared setting flag chooses the page name
 * and decides whether the camera helper may block the jump. One method launches an
 * animator-tracking coroutine, and addSafParam adds the use_saf parameters to a route.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.bytedance.router.SmartRoute;

public final class StoryRouteHelper {
    public static final String getStoryDetailPage() {
         return IntEqualsOneSetting.isFlagEnabled() ? "detail_feed_story_detail_page_new" : "detail_feed_story_detail_page";
    }

    public static final boolean canUseStoryDetail(Fragment currentFragment) {
        // With the flag off, the detail page is always allowed; with it on, the camera helper
        // decides for the current fragment.
        if (!IntEqualsOneSetting.isFlagEnabled()) {
            return true;
        }
        return !AppServices.INSTANCE.getStoryCameraHelper().shouldBlock(currentFragment);
    }

    public static final void launchTracking(boolean fromHomeCall, boolean switchBase) {
        // Passes both flags into the continuation, which runs in a scope created from the shared
        // dispatchers.
        BreathingRecorder.launch(CoroutineScopes.create(CoroutineDispatchers.INSTANCE), null, null, new TrackAnimatorInStorySafContinuation(fromHomeCall, switchBase, null), 3);
    }

    public static final void addSafParam(SmartRoute $this$addSafParam, HostActivity hostActivity, String storyHost) {
        Integer num;
        if (hostActivity instanceof ActivityMarker) {
            // Only ActivityMarker hosts whose story host is listed in the config's storyScene get
            // the parameters; in every other case the route is left untouched.
            if (!StoryToDetailSafHelper.getConfig().storyScene.contains(storyHost)) {
                return;
            }
            // use_saf is 1 when withShellActivity is set and 2 otherwise.
            if (StoryToDetailSafHelper.getConfig().withShellActivity) {
                num = Integer.valueOf(1);
            } else if (!StoryToDetailSafHelper.getConfig().withShellActivity) {
                num = 2;
            } else {
                return;
            }
            Integer v = num;
            if (v != null) {
                int safInit = v.intValue();
                $this$addSafParam.withParam("use_saf", safInit);
                // Both possible values are positive, so is_story_detail_for_saf is set to true
                // whenever use_saf is added.
                if (safInit > 0) {
                    $this$addSafParam.withParam("is_story_detail_for_saf", true);
                }
            }
        }
    }
}
