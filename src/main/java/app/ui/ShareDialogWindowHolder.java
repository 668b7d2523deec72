/*
 * Lets panel code treat both kinds of share panel host the same way. The dialog and the live host
 * are read from the shared controller state on every call, so these methods always reflect the
 * current hosts.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.ss.android.ugc.aweme.share.LongPressShareListDialogForLiveHost;

/**
 * 提供分享面板宿主（Dialog 或直播长按分享宿主）的 Window，并负责关闭面板。
 */
public final class ShareDialogWindowHolder implements DialogHost6 {
    public final SharePanelController2 state;

    public ShareDialogWindowHolder(SharePanelController2 state) {
        this.state = state;
    }

    @Override
    public Window getWindow() {
        Dialog dialog = state.dialog;
        Window window = dialog != null ? dialog.getWindow() : null;
        // The dialog's window comes first. The live host's activity window is used only when there
        // is no dialog or the dialog has no window; null is returned when neither exists.
        if (window != null) return window;

        LongPressShareListDialogForLiveHost host = state.host;
        Activity activity = host != null ? host.getActivity() : null;
        return activity != null ? activity.getWindow() : null;
    }

    @Override
    public Object getOwner() {
        SharePanelController2 state = this.state;
        // Returns the dialog when it is set, otherwise the live host, which may also be null.
        return state.dialog != null ? state.dialog : state.host;
    }

    @Override
    public void dismiss() {
        Dialog dialog = state.dialog;
        if (dialog != null) {
            dialog.dismiss();
            DialogUtils4.dismissSafely(dialog);
        }
        // The hosts are checked independently, so both are closed when both are set, and neither
        // is required.
        LongPressShareListDialogForLiveHost host = state.host;
        if (host != null) {
            host.dismissCallback.invoke();
        }
    }
}
