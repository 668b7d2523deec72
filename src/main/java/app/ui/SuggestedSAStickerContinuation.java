/*
 * Holds the suspended state of ReplyToStickerManager.getSuggestedSASticker, here called on a
 * StickerSearchHelper: the manager, a saved parameter and ValueState, the last resume result and
 * the state label. invokeSuspend stores the result, flags the label and re-enters the method with
 * this object, inside a TraceLogger begin/end pair.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation class for suspend function: ReplyToStickerManager.getSuggestedSASticker
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.im.sticker.impl.replytosticker.ReplyToStickerManager",
        f = "ReplyToStickerManager.kt",
        l = {128},
        m = "getSuggestedSASticker"
)
public final class SuggestedSAStickerContinuation extends ContinuationImpl {

    public final StickerSearchHelper manager;
    public Object param;
    // Not set in this class; param and state keep values for the method across its suspension
    // point.
    public ValueState state;
    public Object result;
    public int label;

    public SuggestedSAStickerContinuation(StickerSearchHelper manager, Continuation<? super SuggestedSAStickerContinuation> completion) {
        super((Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ReplyToStickerManager@558a.getSuggestedSASticker$1");
        this.result = $result;
        // The sign bit marks a resumption so the method reuses this object rather than starting
        // fresh.
        this.label |= Integer.MIN_VALUE;
        final Object returnValue = this.manager.getSuggestedSASticker(null, null, this);
        TraceLogger.end("ReplyToStickerManager@558a.getSuggestedSASticker$1");
        return returnValue;
    }
}
