/*
 * On success shows a toast with R.string.qaa over the current activity, and shows nothing when
 * there is none; failure does nothing.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.tiktok.lite.R;

public final class SuccessDialogCallback implements CompletionListener3 {
    @Override // app.ui.CompletionListener3
    public final void onFailure() {
    }

    @Override // app.ui.CompletionListener3
    public final void onSuccess() {
        Activity currentActivity = ActivityTracker.getCurrentActivity();
        if (currentActivity != null) {
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(currentActivity);
            toastBuilder6.setText(R.string.qaa);
            toastBuilder6.show();
        }
    }
}
