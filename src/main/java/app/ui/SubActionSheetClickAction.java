/*
 * Consumer run when an action in a SubActionSheetDialog is chosen. It passes the captured action
 * to the dialog's callback when one is set, marks the dialog as having taken an action, then
 * closes it with code 1. The accepted value itself is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.subscription.model.actionsheet.SubActionSheetAction;
import com.bytedance.android.livesdk.comp.api.subscription.model.actionsheet.SubActionSheetCallback;
import com.bytedance.android.livesdk.comp.impl.subscription.commonui.SubActionSheetDialog;

public final class SubActionSheetClickAction<T> implements ValueAcceptor {
    public final SubActionSheetDialog dialog;
    public final SubActionSheetAction action;

    public SubActionSheetClickAction(SubActionSheetDialog subActionSheetDialog,
                                     SubActionSheetAction subActionSheetAction) {
        this.dialog = subActionSheetDialog;
        this.action = subActionSheetAction;
    }

    @Override
    public final void accept(Object obj) {
        SubActionSheetDialog subActionSheetDialog;
        SubActionSheetCallback subActionSheetCallback = this.dialog.callback;
        if (subActionSheetCallback != null) {
            subActionSheetCallback.onAction(this.action);
        }
        // actionTaken is set before close, so the flag is already true while close(1) runs.
        this.dialog.actionTaken = true;
        subActionSheetDialog = this.dialog;
        subActionSheetDialog.close(1);
    }
}
