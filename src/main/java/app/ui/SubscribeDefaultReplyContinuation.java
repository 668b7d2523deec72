/*
 * A four-argument suspend lambda that receives a default sticker list, a reply-to-sticker state
 * and a photo comment state for the typing recommendation panel. invoke makes a new instance
 * holding the three values and the continuation, then runs invokeSuspend at once, and that never
 * suspends. The panel's isReplyToStickerReady flag is read at that moment and not taken from the
 * inputs.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem;

import java.util.List;

import kotlin.Unit;

// Combines the default stickers, the reply-to-sticker state and the photo comment state into one change.
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.typingrecommendation.TypingRecommendationPanelAssem$subscribeToDefaultReplyAndPhotoCommentData$1$1", f = "TypingRecommendationPanelAssem.kt", l = {}, m = "invokeSuspend")
public final class SubscribeDefaultReplyContinuation extends SuspendLambda implements FourArgCallback {
    public Object items;
    public ReplyToStickerState replyToStickerState;
    public PhotoCommentStickerState photoCommentState;
    public final TypingRecommendationPanelAssem assem;

    public SubscribeDefaultReplyContinuation(TypingRecommendationPanelAssem typingRecommendationPanelAssem, Continuation<? super SubscribeDefaultReplyContinuation> continuation) {
        // Arity 4 covers the three data inputs plus the continuation.
        super(4, (Continuation) continuation);
        this.assem = typingRecommendationPanelAssem;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A fresh instance for each call keeps inputs from one call out of another.
        SubscribeDefaultReplyContinuation subscribeDefaultReplyContinuation = new SubscribeDefaultReplyContinuation(this.assem, (Continuation) obj4);
        subscribeDefaultReplyContinuation.items = obj;
        subscribeDefaultReplyContinuation.replyToStickerState = (ReplyToStickerState) obj2;
        subscribeDefaultReplyContinuation.photoCommentState = (PhotoCommentStickerState) obj3;
        return subscribeDefaultReplyContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TypingRecommendationPanelAssem@d8fd.subscribeToDefaultReplyAndPhotoCommentData$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Because readiness comes from the panel, the same three inputs can produce different
        // results if readiness changes between calls.
        DefaultAndReplyDataChanged dataChanged = new DefaultAndReplyDataChanged((List) this.items, this.replyToStickerState, this.assem.isReplyToStickerReady(), this.photoCommentState);
        TraceLogger.end("TypingRecommendationPanelAssem@d8fd.subscribeToDefaultReplyAndPhotoCommentData$1$1");
        return dataChanged;
    }
}
