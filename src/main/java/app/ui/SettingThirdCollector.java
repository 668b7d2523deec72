/*
 * Two-argument coroutine body that sends the shared ResetPanelEvent to the fragment's view model.
 * create builds a fresh instance bound to the same fragment and the given continuation, and invoke
 * runs that copy's invokeSuspend with Unit. The body never suspends, so a single call does all the
 * work and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.view.KaraokeSettingFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.bytedance.android.live.effect.karaoke.view.KaraokeSettingFragment$onViewCreated$3", f = "KaraokeSettingFragment.kt", l = {}, m = "invokeSuspend")
public final class SettingThirdCollector extends CoroutineLambda implements Function2 {
    public final KaraokeSettingFragment fragment;

    public SettingThirdCollector(final KaraokeSettingFragment settingFragment, final CoroutineContinuation<? super SettingThirdCollector> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.fragment = settingFragment;
    }

    @Override
    public final CoroutineContinuation<Unit> create(final Object value, final CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new SettingThirdCollector(this.fragment, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        return ((SettingThirdCollector) (Object) this.create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("KaraokeSettingFragment@5808.onViewCreated$3");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Looked up on each run rather than captured; a null view model means no event is sent.
        final KaraokeViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            viewModel.sendAction(ResetPanelEvent.instance);
        }
        Unit unit = Unit.INSTANCE;
        // Runs only on the normal path; an exception above skips it, as there is no finally block.
        TraceLogger.end("KaraokeSettingFragment@5808.onViewCreated$3");
        return unit;
    }
}
