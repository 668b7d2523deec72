/*
 * Decides whether to show subscribe, letting a caller flag override the show subscribe setting.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.subscription.ShowSubscribeSetting;

public final class SubscribeVisibilityChecker {
    public static boolean shouldShowSubscribe(boolean z) {
        // When z is true, the result is always true. Otherwise the setting's getShow decides.
        if (z || ShowSubscribeSetting.INSTANCE.getShow()) {
            return true;
        }
        return false;
    }
}
