/*
 * Coroutine body that reports an already available effect to a fetch listener without fetching
 * anything. A StickerFetchListener receives onComplete and not onSuccess; any other non-null
 * listener receives onSuccess with the effect; a null listener gets no call. invoke builds a fresh
 * copy through create and runs invokeSuspend straight away.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.common.task.IEffectPlatformBaseListener;
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendContinuationBase;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.sticker.repository.internals.fetcher.DefaultStickerFetcher$fetchEffect$2$1",
    f = "DefaultStickerFetcher.kt",
    l = {},
    m = "invokeSuspend"
)
public final class StickerFetchEffectCoroutine extends SuspendLambda2 implements Function2 {
    public final IFetchEffectListener listener;
    public final Effect effect;

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        return (SuspendContinuation<Unit>) (SuspendContinuation) new StickerFetchEffectCoroutine(this.listener, this.effect, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultStickerFetcher@6ac1.fetchEffect$2$1");
        SuspendMarker.getCoroutineSuspended();
        // Rethrows if the coroutine was resumed with a failure, before any listener is called.
        ResultUtils.throwOnFailure(obj);
        // Held as the base listener type so onSuccess(Effect) can be called on it.
        IEffectPlatformBaseListener iEffectPlatformBaseListener = this.listener;
        Unit unit = null;
        Unit unit2;
        // The StickerFetchListener check comes first, so such listeners get onComplete only, never
        // onSuccess.
        if (!(iEffectPlatformBaseListener instanceof StickerFetchListener)) {
            if (iEffectPlatformBaseListener != null) {
                iEffectPlatformBaseListener.onSuccess(this.effect);
                unit2 = Unit.INSTANCE;
            } else {
                // With a null listener the body returns null instead of Unit.
                unit2 = null;
            }
            unit = unit2;
        } else {
            ((StickerFetchListener) iEffectPlatformBaseListener).onComplete();
            unit = Unit.INSTANCE;
        }
        // Both branches leave their value in unit; copying it back gives one exit, so the trace
        // end below runs on every non-throwing path.
        unit2 = unit;
        TraceLogger.end("DefaultStickerFetcher@6ac1.fetchEffect$2$1");
        return unit2;
    }

    public StickerFetchEffectCoroutine(IFetchEffectListener iFetchEffectListener, Effect effect, SuspendContinuation<? super StickerFetchEffectCoroutine> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.listener = iFetchEffectListener;
        this.effect = effect;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendContinuationBase) this.create(p1, (SuspendContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
