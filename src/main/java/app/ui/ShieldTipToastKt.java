/*
 * Shows a ToastBuilder7 toast whose message, icon, color attribute and duration come from the
 * arguments or from defaults.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShieldTipToastKt {
    public static void showShieldTip(Fragment fragment, String message, long duration, int defaultsMask) {
        // Bit 2 replaces the message. Bit 4 picks the shield icon (otherwise 0), bit 8 picks the
        // color attribute (otherwise 0), and bit 16 picks the duration; bit 1 is not read. For
        // example, mask 6 uses the default text and the shield icon with the caller's duration.
        if ((defaultsMask & 2) != 0) {
            message = ResourceHelper4.getStringRes(R.string.n06);
        }
        int rawRes = (defaultsMask & 4) != 0 ? R.raw.icon_shield_tick : 0;
        int colorAttr = (defaultsMask & 8) != 0 ? R.attr.zs : 0;
        if ((defaultsMask & 16) != 0) {
            duration = LazyLongHolder.getLongValue();
        }
        ToastBuilder7 toastBuilder7 = new ToastBuilder7(fragment);
        toastBuilder7.setMessage(message);
        toastBuilder7.setIconRes(rawRes);
        toastBuilder7.setIconColorAttr(colorAttr);
        toastBuilder7.setDuration(duration);
        toastBuilder7.show();
    }
}
