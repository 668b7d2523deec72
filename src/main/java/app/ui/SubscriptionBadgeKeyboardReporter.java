/*
 * Turns badge keyboard actions into events sent through LiveEventSender, each stamped with the
 * current time in milliseconds. Opening a URL and choosing a badge both send the transvalue event,
 * told apart by keyboardType 0 or 1. Close and retry send fixed event names with no payload.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.base.model.emoji.BadgeIcon;
import com.bytedance.android.live.base.model.emoji.BadgeIconTab;
import com.bytedance.android.livesdkapi.host.IHostResource;
import com.ss.android.ugc.tiktok.lite.R;

import org.json.JSONObject;

public final class SubscriptionBadgeKeyboardReporter implements BadgeActionListener {
    @Override
    public final void onOpenUrl(Context context, String openUrl) {
        try {
            // Only text the host resource accepts is reported. Otherwise no event is sent and a
            // toast is shown.
            if (LiveServiceLocator.getService(IHostResource.class).isTextValid(openUrl)) {
                JSONObject json = new JSONObject();
                json.put("value", openUrl);
                json.put("keyboardType", 0);
                LiveEventSender.dispatchEvent("subscription_badge_keyboard_transvalue", json, System.currentTimeMillis(), false);
                return;
            }
            ToastUtils.show(R.string.pwv, context);
        } catch (Throwable t) {
            // rethrow throws the original throwable itself. The throw here only ends the statement
            // and is never reached.
            throw rethrow(t);
        }
    }

    @Override
    public final void onClose() {
        LiveEventSender.dispatchEvent("subscription_badge_keyboard_confrim", null, System.currentTimeMillis(), false);
    }

    @Override
    public final void onRetry() {
        LiveEventSender.dispatchEvent("subscription_badge_keyboard_click_next", null, System.currentTimeMillis(), false);
    }

    @Override
    public final void onBadgeSelected(Context context, BadgeIcon icon, BadgeIconTab tab) {
        try {
            JSONObject json = new JSONObject();
            // The value is the icon URL when iconType is 2, and the icon string for any other
            // type.
            json.put("value", icon.iconType == 2 ? icon.iconUrl : icon.iconStr);
            json.put("keyboardType", 1);
            json.put("iconType", icon.iconType);
            json.put("iconStr", icon.iconStr);
            json.put("tabId", tab.tabId);
            json.put("iconUri", icon.iconUri);
            LiveEventSender.dispatchEvent("subscription_badge_keyboard_transvalue", json, System.currentTimeMillis(), false);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged, without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException. The cast is unchecked under
        // erasure, so the throwable is neither wrapped nor checked.
        throw (T) thrown;
    }
}
