/*
 * Two-argument coroutine body that sends a SelectEffectEvent for the captured LiveEffect to the
 * view model held by the captured KaraokeEffectAdapter. create copies the adapter and effect onto
 * a fresh instance bound to the given continuation. invoke runs that copy's invokeSuspend with
 * Unit, so each run selects the same effect. The body does not suspend and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.bytedance.android.live.effect.karaoke.view.KaraokeSoundEffectAdapter$onBindViewHolder$1$1", f = "KaraokeSoundEffectAdapter.kt", l = {}, m = "invokeSuspend")
public final class SoundEffectBindContinuation extends CoroutineLambda implements Function2 {
    public final KaraokeEffectAdapter owner;
    public final LiveEffect effect;

    public SoundEffectBindContinuation(final KaraokeEffectAdapter adapter, final LiveEffect liveEffect, final CoroutineContinuation<? super SoundEffectBindContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.owner = adapter;
        this.effect = liveEffect;
    }

    @Override
    public final CoroutineContinuation<Unit> create(final Object value, final CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SoundEffectBindContinuation(this.owner, this.effect, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((SoundEffectBindContinuation) (Object) this.create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("KaraokeSoundEffectAdapter@875f.onBindViewHolder$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The adapter's view model is read when the body runs; if it is null no selection is sent.
        final KaraokeViewModel viewModel = this.owner.viewModel;
        if (viewModel != null) {
            viewModel.sendAction(new SelectEffectEvent(this.effect));
        }
        Unit unit = Unit.INSTANCE;
        // Closes the trace section only if nothing above threw; it is not in a finally block.
        TraceLogger.end("KaraokeSoundEffectAdapter@875f.onBindViewHolder$1$1");
        return unit;
    }
}
