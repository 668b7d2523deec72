/*
 * Runs one of five deferred actions chosen by kind, with receiver and payload holding that
 * action's objects, and adds a second step in onFinish. Kinds 0 and 1 update danmaku like state on
 * a landscape or portrait assem. Kind 2 removes the reuse controller's pending effects while the
 * activity is alive. Kind 3 rebuilds a comment publishing task and binds a publisher, then
 * publishes the holder on finish with the receiver's download result. Kind 4 invokes a function in
 * run only while the activity is not finishing and again unconditionally in onFinish; onFinish
 * does nothing for kinds 0 to 2.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.DanmakuLandscapePresentAssem;
import com.ss.android.ugc.aweme.DanmakuPresentAssem;
import com.ss.android.ugc.aweme.model.IDanmakuData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public class TaskRunnable4 implements ActionRunnable {
    public final int kind;
    public Object receiver;
    public Object payload;

    public TaskRunnable4(Object receiver, Object payload, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                applyLandscapeLikeState((TaskRunnable4) this);
                break;
            case 1:
                updateDanmakuDigg((TaskRunnable4) this);
                break;
            case 2:
                removeEffectsIfAlive((TaskRunnable4) this);
                break;
            case 3:
                refreshCommentHolder((TaskRunnable4) this);
                break;
            case 4:
                invokeIfAlive((TaskRunnable4) this);
                break;
        }
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0:
                finishNoop0((TaskRunnable4) this);
                break;
            case 1:
                finishNoop1((TaskRunnable4) this);
                break;
            case 2:
                finishNoop2((TaskRunnable4) this);
                break;
            case 3:
                publishHolder((TaskRunnable4) this);
                break;
            case 4:
                invokeOnFinish((TaskRunnable4) this);
                break;
        }
    }

    public static final void applyLandscapeLikeState(TaskRunnable4 self) {
        DanmakuLandscapePresentAssem.applyLikeState((DanmakuLandscapePresentAssem) self.receiver, (IDanmakuData) self.payload);
    }

    public static final void finishNoop0(TaskRunnable4 self) {
    }

    public static final void updateDanmakuDigg(TaskRunnable4 self) {
        DanmakuPresentAssem assem = (DanmakuPresentAssem) self.receiver;
        IDanmakuData data = (IDanmakuData) self.payload;
        PropertyRef<Object>[] properties = DanmakuPresentAssem.delegatedProperties;
        assem.updateDanmakuDigg(data, true);
    }

    public static final void finishNoop1(TaskRunnable4 self) {
    }

    public static final void removeEffectsIfAlive(TaskRunnable4 self) {
        Activity activity = (Activity) self.receiver;
        // A null activity counts as not alive, so the removal is skipped instead of dereferencing
        // it.
        boolean alive = (activity == null || activity.isFinishing()) ? false : true;
        if (alive) {
            ReuseStickerController controller = ((ReuseStickerHelper) self.payload).controller;
            ArrayList<String> pendingIds = controller.pendingIds;
            // The return value of beginMethod decides whether endMethod is called, keeping the
            // pair balanced around removeEffects.
            boolean entered = MethodIDManager.beginMethod(137387);
            controller.removeEffects(false, pendingIds, false);
            if (entered) {
                MethodIDManager.endMethod();
            }
        }
    }

    public static final void finishNoop2(TaskRunnable4 self) {
    }

    public static final void refreshCommentHolder(TaskRunnable4 self) {
        // The whole rebuild is skipped once the session's activity is finishing.
        if (!((CommentPublishHolder) self.payload).session.activity.isFinishing()) {
            CommentPublishHolder holder = (CommentPublishHolder) self.payload;
            EffectTask4 effectTask = holder.session.createTask(holder.key, holder.extra);
            // Both callbacks are cleared on the freshly created task before a publisher is built
            // from the same key and extra.
            effectTask.onSuccess = null;
            effectTask.onError = null;
            CommentPublishHolder holder2 = (CommentPublishHolder) self.payload;
            StickerPublisher publisher = holder2.session.createPublisher(holder2.key, holder2.extra);
            CommentPublishHolder holder3 = (CommentPublishHolder) self.payload;
            CommentPublishHolder holderRef = holder3.session.holder;
            boolean isReply = holder3.isReply;
            // Bound with a null first argument, the session's current holder, the reply flag, the
            // config's enabled flag and two false flags.
            publisher.bind(null, holderRef, isReply, publisher.config.enabled, false, false);
        }
    }

    public static final void publishHolder(TaskRunnable4 self) {
        CommentPublishHolder holder = (CommentPublishHolder) self.payload;
        // For kind 3 the receiver must be a DownloadResult9; the holder supplies its own key,
        // reply flag, activity and options.
        holder.publish((DownloadResult9) self.receiver, holder.key, holder.isReply, holder.activity, holder.options);
    }

    public static final void invokeIfAlive(TaskRunnable4 self) {
        // There is no null guard here, so receiver must be a non-null Activity.
        if (!((Activity) self.receiver).isFinishing()) {
            ((Function0) self.payload).invoke();
        }
    }

    public static final void invokeOnFinish(TaskRunnable4 self) {
        ((Function0) self.payload).invoke();
    }
}
