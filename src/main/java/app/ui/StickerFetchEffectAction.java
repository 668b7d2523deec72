/*
 * Coroutine body that asks the effect manager held by an EffectManagerAdapter to fetch one effect,
 * wrapping the caller's listener in a ListenerWrapper4. invoke makes a fresh copy through create
 * and runs invokeSuspend at once; the body rethrows any failed result passed in, starts the fetch
 * and returns Unit once fetchEffect returns, with results arriving through the wrapped listener,
 * all inside begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendContinuationBase;

@CoroutineDebugInfo(
    c = "com.ss.android.ugc.aweme.sticker.repository.internals.fetcher.DefaultStickerFetcher$fetchEffect$2$2",
    f = "DefaultStickerFetcher.kt",
    l = {},
    m = "invokeSuspend"
)
public final class StickerFetchEffectAction extends SuspendLambda2 implements Function2 {
    public final EffectManagerAdapter fetcher;

    public final Effect effect;
    public final IFetchEffectListener listener;

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // Copies share the same adapter, effect and listener, so each run issues the same fetch.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new StickerFetchEffectAction(this.fetcher, this.effect, this.listener, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultStickerFetcher@6ac1.fetchEffect$2$2");
        // The returned marker is unused; the body never suspends.
        SuspendMarker.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        this.fetcher.manager.fetchEffect(this.effect, new ListenerWrapper4(this.listener));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DefaultStickerFetcher@6ac1.fetchEffect$2$2");
        return unit;
    }

    public StickerFetchEffectAction(EffectManagerAdapter effectManagerAdapter, Effect effect, IFetchEffectListener iFetchEffectListener, SuspendContinuation<? super StickerFetchEffectAction> continuation) {
        // Arity 2 matches the two parameters of Function2.
        super(2, (SuspendContinuation) continuation);
        this.fetcher = effectManagerAdapter;
        this.effect = effect;
        this.listener = iFetchEffectListener;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendContinuationBase) this.create(p1, (SuspendContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
