/*
 * Forwards an activity start to the plugin service proxy, but only when a feature gate is on and
 * the proxy reports that it is ready. The View and Context overloads resolve an Activity and
 * delegate to the Activity version. A null at any step therefore ends with no call to the proxy.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class StickerPanelHelper {

    public static final int DEFAULT_FLAG = 0;

    public static final void showEmojiPanelIfAllowed(Activity activity) {
        if (FeatureGate60.isEnabled()) {
            AabPluginServiceProxy proxy = AabPluginServiceProxy.INSTANCE;
            if (proxy.isReady(false, false)) {
                Activity targetActivity = activity;
                if (targetActivity != null) {
                    proxy.onActivityStarted(targetActivity);
                }
            }
        }
    }

    public static final void showEmojiPanelIfAllowed(Context context) {
        Activity activity = context != null ? ActivityResolver2.findActivity(context) : null;
        showEmojiPanelIfAllowed(activity);
    }

    public static final void showEmojiPanelIfAllowed(View view) {
        Context context = view != null ? view.getContext() : null;
        showEmojiPanelIfAllowed(context);
    }
}
