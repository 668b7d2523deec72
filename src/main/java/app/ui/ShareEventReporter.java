/*
 * Reports a share click from chat: notifies ServiceLocator5, then logs click_share_button with
 * enter_from chat and enter_method forward.
 */
package app.ui;

public final class ShareEventReporter {
    public static void reportShareClick() {
        ServiceLocator5.instance.onShareClick();
        EventParams11 params = new EventParams11<>();
        params.put("enter_from", "chat");
        params.put("enter_method", "forward");
        EventLogger13.trackEventAll("click_share_button", params);
    }
}
