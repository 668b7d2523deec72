/*
 * Reports shared-background effect results for one playbook task. The result value is wrapped in a
 * shared effect, serialized with the shared Gson instance and sent with the task's sequence id to
 * the success callback. A done flag, set by the first state change, stops later errors from being
 * forwarded and makes repeated successes carry false.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.SharedBackgroundEntity;
import com.bytedance.android.livesdk.model.SharedEffect;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

public final class SharedBackgroundTask
implements EffectStateListener {

    public final NoticeboardListener callback;

    public final PlaybookTask task;

    public final SharedBackgroundEntity entity;

    public SharedBackgroundTask(NoticeboardListener noticeboardListener, PlaybookTask playbookTask, SharedBackgroundEntity backgroundEntity) {
        this.callback = noticeboardListener;
        this.task = playbookTask;
        this.entity = backgroundEntity;
    }
    /**
     * False until the first onStateChanged call, and never reset here.
     */
    public boolean done;

    @Override
    public final void onError() {
        // Errors that follow a reported state change are swallowed.
        if (!done) {
            NoticeboardListener l = callback;
            if (l != null) {
                l.onError();
            }
        }
    }

    /**
     * Reports a close change with false and leaves the done flag untouched.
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
        // A null result still reports success, with a null payload.
        if (state == null) {
            NoticeboardListener successCallback = this.callback;
            if (successCallback != null) {
                successCallback.onSuccess(this.task.sequenceId, null, !done);
            }
        } else {
            String value = state.value;
            // A null value becomes "", so both shared-effect fields hold the same text, e.g.
            // SharedEffect("", "", null).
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
        // Set even when no callback is registered.
        done = true;
    }
}
