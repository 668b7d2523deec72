/*
 * Coroutine body that runs after a set-sticker request: it calls the success callback with the
 * sticker or the failure callback, then reports that the sticker display finished. The outcome is
 * fixed at construction in success. create copies every captured field into a new instance, and
 * invoke creates one and runs invokeSuspend. Trace begin and end calls bracket the body.
 */
package app.ui;

import X._07td;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineMetadata(c = "com.bytedance.android.livesdk.comp.impl.liveeventsticker.logic.BaseLiveEventStickerDelegate$requestSetSticker$1$1", f = "BaseLiveEventStickerDelegate.kt", l = {}, m = "invokeSuspend")
public final class SetStickerContinuation extends SuspendLambda implements Function2 {
    public final boolean success;
    public final Function1<LiveEventSticker, Unit> onSuccessCallback;
    public final LiveEventSticker sticker;
    public final Function0<Unit> onFailure;
    public final BaseLiveEventStickerDelegate delegate;

    public SetStickerContinuation(boolean success, Function1<? super LiveEventSticker, Unit> onSuccess, LiveEventSticker liveEventSticker, Function0<Unit> onFailure, BaseLiveEventStickerDelegate baseLiveEventStickerDelegate, Continuation<? super SetStickerContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.success = success;
        // The cast narrows the wildcard type; the stored callback is only ever invoked with
        // this.sticker.
        this.onSuccessCallback = (Function1<LiveEventSticker, Unit>) onSuccess;
        this.sticker = liveEventSticker;
        this.onFailure = onFailure;
        this.delegate = baseLiveEventStickerDelegate;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each invocation gets a new instance bound to the new continuation, carrying the same
        // outcome and callbacks.
        return (Continuation<Unit>) (Continuation) new SetStickerContinuation(this.success, this.onSuccessCallback, this.sticker, this.onFailure, this.delegate, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invokeSuspend is called with Unit.INSTANCE as the previous result.
        return ((a) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("BaseLiveEventStickerDelegate@5929.requestSetSticker$1$1");
        _07td.LJFF();
        // throwOnFailure rethrows if the result holds a failure, so neither callback runs after
        // one.
        ResultUtils.throwOnFailure(result);
        // Only one of the two callbacks is considered, and a null one is skipped without error.
        if (this.success) {
            Function1<LiveEventSticker, Unit> onSuccess = this.onSuccessCallback;
            if (onSuccess != null) {
                onSuccess.invoke(this.sticker);
            }
        } else {
            Function0<Unit> onFailure = this.onFailure;
            if (onFailure != null) {
                onFailure.invoke();
            }
        }
        // The report runs for both outcomes, after the callback, with the event id as decimal
        // text, e.g. 42 becomes "42".
        String eventIdText = String.valueOf(this.sticker.eventId);
        boolean success = this.success;
        BaseLiveEventStickerDelegate.reportStickerDisplayFinish(eventIdText, success);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BaseLiveEventStickerDelegate@5929.requestSetSticker$1$1");
        return unit;
    }
}
