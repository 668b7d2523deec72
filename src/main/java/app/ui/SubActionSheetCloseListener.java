/*
 * Click listener that closes the given SubActionSheetDialog with code 1, the same code the action
 * path uses, but without calling its callback or setting actionTaken.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.commonui.SubActionSheetDialog;

public final class SubActionSheetCloseListener implements View.OnClickListener {
    public final SubActionSheetDialog dialog;

    public SubActionSheetCloseListener(SubActionSheetDialog subActionSheetDialog) {
        this.dialog = subActionSheetDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.close(1);
    }
}
