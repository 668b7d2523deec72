/*
 * Reports sticker effect results for one playbook task. The result value is wrapped in a shared
 * effect, serialized with the shared Gson instance, and reported with the task's sequence id. A
 * done flag, set by the first state change, suppresses later error reports and turns the last
 * success argument to false for repeats.
 */
package app.ui;

import com.bytedance.android.live.effect.playentity.StickerEffectEntity;
import com.bytedance.android.livesdk.model.SharedEffect;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

public final class StickerEffectTask
implements EffectStateListener {

    public final NoticeboardListener callback;

    public final PlaybookTask task;

    public final StickerEffectEntity entity;

    public StickerEffectTask(NoticeboardListener noticeboardListener, PlaybookTask playbookTask, StickerEffectEntity stickerEffectEntity) {
        this.callback = noticeboardListener;
        this.task = playbookTask;
        this.entity = stickerEffectEntity;
    }
    /**
     * False until onStateChanged runs once, and never cleared here.
     */
    public boolean done;

    @Override
    public final void onError() {
        // Errors that arrive after a reported state change are dropped.
        if (!done) {
            NoticeboardListener l = callback;
            if (l != null) {
                l.onError();
            }
        }
    }

    /**
     * Close is reported with false whatever the done flag holds.
     */
    @Override
    public final void onFinish() {
        NoticeboardListener l = callback;
        if (l != null) {
            l.onCloseChanged(false);
        }
    }

    @Override
    public final void onStateChanged(EffectResult2 state) {
        // A null result is reported as a success with a null payload.
        if (state == null) {
            NoticeboardListener successCallback = this.callback;
            if (successCallback != null) {
                successCallback.onSuccess(this.task.sequenceId, null, !done);
            }
        } else {
            String value = state.value;
            // A null value becomes "", yielding SharedEffect("", "", null).
            if (value == null) {
                value = "";
            }
            SharedEffect shared = new SharedEffect(
                value, value, null);
            String json = GsonProtectorUtils.toJson(
                OutreachGsonHolder.gson, shared);
            NoticeboardListener successCallback = this.callback;
            if (successCallback != null) {
                successCallback.onSuccess(this.task.sequenceId, json, !done);
            }
        }
        // Set after both branches, even with no callback registered.
        done = true;
    }
}
