/*
 * Holds the suspension state for ChatStickerServiceImpl.switchStickerVariant: the service, the
 * last resume result and the label. On resume it calls that method again with itself, inside a
 * TraceLogger span.
 */
package app.ui;

import kotlin.jvm.internal.IntCompanionObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.serviceimpl.IMStickerStoreService", f = "IMStickerStoreService.kt", l = {617}, m = "switchStickerVariant")
public final class SwitchStickerVariantContinuation extends ContinuationImpl {
    // Written before re-entry so the resumed value is available to switchStickerVariant through
    // this continuation.
    public Object result;
    public int label;
    public final ChatStickerServiceImpl service;

    public SwitchStickerVariantContinuation(ChatStickerServiceImpl stickerStoreService, Continuation<? super SwitchStickerVariantContinuation> continuation) {
        this.service = stickerStoreService;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMStickerStoreService@4740.switchStickerVariant$1");
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= IntCompanionObject.MIN_VALUE;
        // Zeros and null fill the other arguments, and the resumed state travels in this
        // continuation. The result is either final or the suspension marker.
        Object switchStickerVariant = this.service.switchStickerVariant(0, 0L, 0, null, this);
        TraceLogger.end("IMStickerStoreService@4740.switchStickerVariant$1");
        return switchStickerVariant;
    }
}
