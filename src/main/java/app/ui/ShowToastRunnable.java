/*
 * A Runnable that shows a message toast, adding a tick icon and tint when the outcome is a
 * success. With a view it anchors the toast there; without one it looks up the activity of the
 * topmost page host and uses that, doing nothing if none is found. run wraps showToast in trace
 * markers and swallows only throwables that ThrowableChecker reports as ignorable.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ShowToastRunnable implements Runnable {
    /**
     * May be null, which switches showToast to the host-activity fallback.
     */
    public final View view;
    public final boolean success;
    public final String message;

    public final void showToast() {
        View view = this.view;
        if (view != null) {
            boolean success = this.success;
            String message = this.message;
            // A failed outcome shows the bare message; the success branch below adds the tick icon
            // and its tint.
            if (!success) {
                ToastBuilder toastBuilder = new ToastBuilder(view);
                toastBuilder.setText(message);
                toastBuilder.show();
                return;
            }
            ToastBuilder toastBuilder = new ToastBuilder(view);
            toastBuilder.setText(message);
            toastBuilder.setIconRes(R.raw.icon_tick_circle_fill);
            toastBuilder.setIconTintAttr(R.attr.a0r);
            toastBuilder.show();
        } else {
            boolean success = this.success;
            String message = this.message;
            // No view given: fall back to the activity of the top page host
            ScenePageHost topHost = ActivityStack.getTopHost();
            // Each lookup can come back null; if any does, the method returns without showing
            // anything.
            if (topHost != null) {
                Activity activity = topHost.getActivity();
                if (activity != null) {
                    Activity hostActivity = TuxDialogHelper.findActivity(activity);
                    if (hostActivity != null) {
                        if (success) {
                            ToastBuilder toastBuilder = new ToastBuilder(hostActivity);
                            toastBuilder.setText(message);
                            toastBuilder.setIconRes(R.raw.icon_tick_circle_fill);
                            toastBuilder.setIconTintAttr(R.attr.a0r);
                            toastBuilder.show();
                            return;
                        }
                        ToastBuilder toastBuilder = new ToastBuilder(hostActivity);
                        toastBuilder.setText(message);
                        toastBuilder.show();
                        return;
                    }
                }
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("FanGroupJoinDowngradeImpl@b193.showToast$1");
        try {
            showToast();
        } catch (Throwable th) {
            // Ignorable throwables are dropped and the end marker below still runs; any other is
            // rethrown and skips it.
            if (!ThrowableChecker.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FanGroupJoinDowngradeImpl@b193.showToast$1");
    }

    public ShowToastRunnable(View view, boolean success, String message) {
        this.view = view;
        this.success = success;
        this.message = message;
    }
}
