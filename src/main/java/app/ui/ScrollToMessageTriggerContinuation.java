/*
 * Coroutine body that starts a scroll to a message. It fetches the newest stored copy of the
 * target message by id and, when one exists, pushes a ScrollToMessageStateUpdater into the view
 * model with the target id, that message's index and the id the scroll came from. create copies
 * the target id, model and source id into each new instance, and invoke runs the body at once
 * without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.ScrollToMessageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: ScrollToMessageViewModel.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.ability.ScrollToMessageViewModel$triggerScrollTo$1", f = "ScrollToMessageViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScrollToMessageTriggerContinuation extends SuspendLambda implements Function2 {
    public final long $fromMsgId;
    public final ScrollToMessageViewModel $model;
    public final long $targetMsgId;

    public ScrollToMessageTriggerContinuation(long targetMsgId, ScrollToMessageViewModel scrollToMessageViewModel, long fromMsgId, Continuation<? super ScrollToMessageTriggerContinuation> continuation) {
        this.$targetMsgId = targetMsgId;
        this.$model = scrollToMessageViewModel;
        this.$fromMsgId = fromMsgId;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ScrollToMessageTriggerContinuation(this.$targetMsgId, this.$model, this.$fromMsgId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ScrollToMessageTriggerContinuation) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ScrollToMessageViewModel@da1.triggerScrollTo$1");
        IntrinsicsKtKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        // Only ids are captured, so the list index has to come from the stored message found here.
        ChatMessage message = ImServiceHolder.getImService(ImMessageRepository.HOLDER).getLatestMessage(this.$targetMsgId);
        // A target missing from the repository leaves the state untouched, so no scroll event is
        // emitted; the body still returns Unit.
        if (message != null) {
            // The index is read from the same message object that passed the null check, so the
            // stored id and index always come from one lookup.
            this.$model.setState(new ScrollToMessageStateUpdater(this.$targetMsgId, message.getIndex(), this.$fromMsgId));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ScrollToMessageViewModel@da1.triggerScrollTo$1");
        return unit;
    }
}
