/*
 * Dialog action that opens a separate confirmation dialog asking whether to stop template
 * creation. Confirm gets a handler created from the helper and 11; cancel uses
 * CancelDismissAction.
 */
package app.ui;

import Y.AcS486S0100000_19;

import android.content.Context;

import com.bytedance.android.live.design.app.LiveDialog;

public final class StopTemplateDialogAction implements DialogAction4 {
    public final Context context;
    public final LiveDialogHelper helper;

    @Override
    public final void dismissDialog(LiveDialog liveDialog) {
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.context);
        alertDialogBuilder.title = "Stop template creating?";
        alertDialogBuilder.setMessage("Your operation will be clear");
        alertDialogBuilder.setPositiveButton("confirm", new AcS486S0100000_19(this.helper, 11));
        // Cancel only dismisses the confirmation dialog.
        alertDialogBuilder.setNegativeButton("cancel", CancelDismissAction.INSTANCE);
        ViewUtils5.showDialog(alertDialogBuilder.build());
    }

    public StopTemplateDialogAction(Context context2, LiveDialogHelper liveDialogHelper) {
        this.context = context2;
        this.helper = liveDialogHelper;
    }
}
