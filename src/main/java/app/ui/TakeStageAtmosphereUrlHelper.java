/*
 * Rewrites a URI's roma_url_query parameter through LiveUtilsKt.replaceQueryParam, to
 * extend_duration=1 when the take-the-stage atmosphere setting is enabled and to extend_duration=0
 * otherwise.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageAtmosphereSetting;

public final class TakeStageAtmosphereUrlHelper {
    public static Uri appendExtendDurationQuery(Uri uri) {
        if (LiveCoHostTakeTheStageAtmosphereSetting.INSTANCE.isEnable()) {
            return LiveUtilsKt.replaceQueryParam(uri, "roma_url_query", "extend_duration=1");
        }
        return LiveUtilsKt.replaceQueryParam(uri, "roma_url_query", "extend_duration=0");
    }
}
