/*
 * Dismiss listener for the gift-subscription dialog. When the controller holds subscribe data, it
 * runs the optional dismiss callback first and then finishes the show; otherwise dismissal does
 * nothing.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubGiftDialogDismissListener implements DialogInterface.OnDismissListener {
    public final SubGiftDialogController controller;
    public final Function0<Unit> dismissCallback;

    public SubGiftDialogDismissListener(SubGiftDialogController controller, Room room, Function0<Unit> dismissCallback) {
        this.controller = controller;
        this.dismissCallback = dismissCallback;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (controller.hasSubscribeData) {
            if (dismissCallback != null) {
                dismissCallback.invoke();
            }
            controller.finishShow();
        }
    }
}
