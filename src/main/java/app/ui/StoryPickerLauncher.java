/*
 * Opens the social media picker route from an activity, passing the caller's bundle together with
 * story parameters, two timing values, the permission state and a fixed request code.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam;

public final class StoryPickerLauncher {
    public static final void openStoryPicker(Activity activity, Bundle bundle, EnterStoryParam innerEnterStoryParams, long j, PermissionResult result) {
        SmartRoute buildRoute = SmartRouter.buildRoute(activity, "//social_media_picker");
        buildRoute.withParam(bundle);
        // The story parameters are attached only when they implement Parcelable; otherwise null is
        // sent under that key.
        buildRoute.withParam("story_param", !(innerEnterStoryParams instanceof Parcelable) ? null : (Parcelable) innerEnterStoryParams);
        // Uses elapsedRealtime rather than wall-clock time, so the value counts time since boot
        // and is not changed by clock adjustments.
        buildRoute.withParam("enter_activity_time", SystemClock.elapsedRealtime());
        buildRoute.withParam("click_entry_time", j);
        // True only when permission was already granted before any request was made.
        buildRoute.withParam("has_permission_before", result == PermissionResult.GRANTED_BEFORE_REQUEST);
        buildRoute.withParam("key_choose_request_code", 1);
        buildRoute.addFlags(603979776);
        buildRoute.open();
    }
}
