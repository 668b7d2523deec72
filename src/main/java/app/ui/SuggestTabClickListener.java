package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.model.message.PerceptionDialogInfo;
import com.bytedance.android.livesdk.model.message.PunishEventInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click listener for the "suggest" tab action in the perception-center dialog.
 *
 * <p>Captures dialog event context (info, punishInfo, isAnchor, isHost) and extracts the dialog reference from value box for dismissal.</p>
 */
public final class SuggestTabClickListener implements DialogCallback {

    public final PunishEventInfo punishInfo;
    public final PerceptionDialogInfo info;
    public final boolean isAnchor;
    public final boolean isHost;
    public final ValueBox<LiveDialog> dialogRef;
    public final Function1<Integer, Unit> sceneCallback;

    public SuggestTabClickListener(
            PunishEventInfo punishInfo,
            PerceptionDialogInfo info,
            boolean isAnchor,
            boolean isHost,
            ValueBox<LiveDialog> dialogRef,
            Function1<? super Integer, Unit> sceneCallback
    ) {
        this.punishInfo = punishInfo;
        this.info = info;
        this.isAnchor = isAnchor;
        this.isHost = isHost;
        this.dialogRef = dialogRef;
        // The cast only changes the generic type; because of erasure no check happens at runtime.
        this.sceneCallback = (Function1<Integer, Unit>) sceneCallback;
    }

    @Override
    public final void onAction(LiveDialog dialog) {
        // Reported first, so the click is recorded even if dismissal or the callback fails.
        CoHostRequestHelper.reportDialogEvent(info, punishInfo, "click", "suggest_tab", isAnchor, isHost);

        /* Dismiss the dialog referenced by the ValueBox */
        BaseSheetHost existingDialog = dialogRef.element;
        // Dismisses the boxed dialog, not the one passed in. A null box element skips dismissal.
        if (existingDialog != null) {
            existingDialog.dismiss();
            DialogHelper2.dismissSafely(existingDialog);
        }

        /* Invoke scene callback if present */
        Function1<Integer, Unit> cb = sceneCallback;
        // Without a callback, the click only reports and dismisses.
        if (cb != null) {
            cb.invoke(info.scene);
        }
    }
}
