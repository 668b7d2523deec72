/*
 * Pending share task bound to one ShareEntity, one playbook task and one player control. Each of
 * its three callbacks forwards those three objects to the matching PlayEntityUtilKt settings-page
 * callback: success when the share plays, time-out, or dismiss.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.ShareEntity;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;

public final class ShareEntityActionA implements PendingShareTask {
    public final PlaybookPlayerControl control;
    public final ShareEntity shareEntity;
    public final PlaybookTask task;

    public ShareEntityActionA(ShareEntity shareEntity, PlaybookTask dataTask, PlaybookPlayerControl playbookControl) {
        this.shareEntity = shareEntity;
        this.task = dataTask;
        this.control = playbookControl;
    }

    @Override // app.ui.PendingShareTask
    public final void playShare() {
        // The same 2 is passed as the second argument to the success callback and the dismiss
        // callback.
        PlayEntityUtilKt.callbackSettingPageShowSuccess(this.shareEntity, 2, this.task, this.control, true);
    }

    @Override // app.ui.PendingShareTask
    public final void onTimeOut() {
        // The trailing null, null, 0L and 56 are passed unchanged on every time-out.
        PlayEntityUtilKt.callbackSettingPageTimeOut(this.shareEntity, this.task, this.control, null, null, 0L, 56);
    }

    @Override // app.ui.PendingShareTask
    public final void onDismiss() {
        PlayEntityUtilKt.callbackSettingPageDismiss(this.shareEntity, 2, this.task, this.control);
    }
}
