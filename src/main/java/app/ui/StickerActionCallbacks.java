/*
 * Dispatches a task continuation to one of five handlers by kind, with target and context carrying
 * the objects each handler needs. Kinds 0 and 1 finish an unfavorite or favorite request for a
 * reply comment: on success they set the collect state to 0 or 1, notify the comment favorite
 * service and show a toast on the host activity. Kinds 2 and 3 apply a sticker effect through the
 * reuse controller unless the helper reports the task as done. Kind 4 takes the task's result and
 * asks it to update the favorite list for one effect, resuming the given continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.ICommentFavoriteService;
import com.ss.android.ugc.aweme.feed.model.VideoReplyStruct;
import com.ss.android.ugc.aweme.shortvideo.sticker.comment.CommentFavoriteServiceImpl;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public class StickerActionCallbacks implements Continuation2 {
    public final int kind;
    /**
     * Its type depends on kind: a VideoReplyStruct for 0 and 1, a ReuseStickerHelper for 2 and 3,
     * a CollectEffectState for 4.
     */
    public Object target;
    /**
     * Its type depends on kind: a HostActivity for 0 and 1, an Effect for 2 and 3, a Continuation
     * for 4.
     */
    public Object context;

    public StickerActionCallbacks(Object target, Object context, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final Object then(Task6 task) {
        switch (kind) {
            case 0:
                return thenUnfavoriteComment((StickerActionCallbacks) this, task);
            case 1:
                return thenFavoriteComment((StickerActionCallbacks) this, task);
            case 2:
                return thenSkipReuse((StickerActionCallbacks) this, task);
            case 3:
                return thenSuccessReuse((StickerActionCallbacks) this, task);
            case 4:
                return thenApplyMutation((StickerActionCallbacks) this, task);
            default:
                return null;
        }
    }

    public static final Object thenUnfavoriteComment(StickerActionCallbacks self, Task6 task) {
        TraceUtils.beginSection("FeedInteractStickerCommonPack@d98.produceCommentStickerClickListener$1$onClick$1$actions$2$1$2$1");
        // Cancelled or faulted tasks leave the collect state unchanged and show no toast, yet the
        // method still returns Unit.
        if (!task.isCancelled() && !task.isFaulted()) {
            ((VideoReplyStruct) self.target).setCollectStat(0);
            ICommentFavoriteService service = CommentFavoriteServiceImpl.getService();
            String commentId = String.valueOf(((VideoReplyStruct) self.target).getCommentId());
            Integer collectStat = ((VideoReplyStruct) self.target).getCollectStat();
            // The state is read back from the struct instead of reusing the constant just set; -1
            // is passed when the getter returns null.
            service.onCollectStatChanged(collectStat != null ? collectStat.intValue() : -1, commentId);
            // Passes 0 for the two extra resource arguments, where the favorite handler passes an
            // icon and an attribute.
            StickerUtils2.showToast(R.string.iu9, 0, 0, (HostActivity) self.context);
        }
        Unit unit = Unit.INSTANCE;
        TraceUtils.endSection("FeedInteractStickerCommonPack@d98.produceCommentStickerClickListener$1$onClick$1$actions$2$1$2$1");
        return unit;
    }

    public static final Object thenFavoriteComment(StickerActionCallbacks self, Task6 task) {
        TraceUtils.beginSection("FeedInteractStickerCommonPack@d98.produceCommentStickerClickListener$1$onClick$1$actions$2$2$2$1");
        if (!task.isCancelled() && !task.isFaulted()) {
            ((VideoReplyStruct) self.target).setCollectStat(1);
            ICommentFavoriteService service = CommentFavoriteServiceImpl.getService();
            String commentId = String.valueOf(((VideoReplyStruct) self.target).getCommentId());
            Integer collectStat = ((VideoReplyStruct) self.target).getCollectStat();
            service.onCollectStatChanged(collectStat != null ? collectStat.intValue() : -1, commentId);
            StickerUtils2.showToast(R.string.iu7, R.raw.icon_tick_fill, R.attr.zs, (HostActivity) self.context);
        }
        Unit unit = Unit.INSTANCE;
        TraceUtils.endSection("FeedInteractStickerCommonPack@d98.produceCommentStickerClickListener$1$onClick$1$actions$2$2$2$1");
        return unit;
    }

    public static final Object thenSkipReuse(StickerActionCallbacks self, Task6 task) {
        ReuseStickerHelper helper = (ReuseStickerHelper) self.target;
        Effect effect = (Effect) self.context;
        TraceUtils.beginSection("ReuseStickerHelper@c1.<field>$1$onSkip$2L");
        // The effect is applied only when isTaskDone returns false; kinds 2 and 3 share this logic
        // and differ only in their trace section name.
        if (!helper.isTaskDone(task)) {
            ReuseStickerController controller = helper.controller;
            // The controller's effectFlag is read at call time and passed along with the effect.
            controller.applyEffect(effect, controller.effectFlag);
        }
        TraceUtils.endSection("ReuseStickerHelper@c1.<field>$1$onSkip$2L");
        return null;
    }

    public static final Object thenSuccessReuse(StickerActionCallbacks self, Task6 task) {
        ReuseStickerHelper helper = (ReuseStickerHelper) self.target;
        Effect effect = (Effect) self.context;
        TraceUtils.beginSection("ReuseStickerHelper@c1.<field>$1$onSuccess$2L");
        if (!helper.isTaskDone(task)) {
            ReuseStickerController controller = helper.controller;
            controller.applyEffect(effect, controller.effectFlag);
        }
        TraceUtils.endSection("ReuseStickerHelper@c1.<field>$1$onSuccess$2L");
        return null;
    }

    public static final Object thenApplyMutation(StickerActionCallbacks self, Task6 task) {
        TraceUtils.beginSection("CollectEffectMutation@f8aa.operate$2$1");
        // The task's result is used without a null check, so the task must have produced a
        // Deferred2.
        Deferred2 deferred = (Deferred2) task.getResult();
        // The single effect id goes into an immutable one-element list under the "default" group,
        // with isCollect passed as the flag and the caller's Continuation wrapped in a
        // FavoriteListContinuation.
        List list = Collections.singletonList(((CollectEffectState) self.target).effectId);
        boolean flag = ((CollectEffectState) self.target).isCollect;
        deferred.updateFavorites(new FavoriteListContinuation((Continuation) self.context), "default", list, flag);
        TraceUtils.endSection("CollectEffectMutation@f8aa.operate$2$1");
        return null;
    }
}
