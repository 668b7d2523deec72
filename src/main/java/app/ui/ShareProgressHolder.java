/*
 * Creates a LoadingDialog for an activity that neither the back key nor a touch outside can
 * cancel, so it closes only when dismissed in code.
 */
package app.ui;

import android.app.Activity;

public final class ShareProgressHolder {
    public final LoadingDialog dialog;

    public ShareProgressHolder(Activity activity) {
        ShareStreakUtil.INSTANCE.getClass();
        LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.setBackKeyCancelable(false);
        loadingDialog.setTouchOutsideCancelable(false);
        this.dialog = loadingDialog;
    }
}
