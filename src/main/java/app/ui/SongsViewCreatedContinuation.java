/*
 * Coroutine body for the songs fragment that sends the shared CloseAction3 instance to the
 * fragment's view model. create makes a copy bound to the same fragment and a new completion.
 * invoke builds that copy and runs its body immediately with Unit, so the action is sent during
 * the invoke call itself.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.view.library.KaraokePageSongsFragment;
import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@SuspendDebugInfo(c = "com.bytedance.android.live.effect.karaoke.view.library.KaraokePageSongsFragment$onViewCreated$1", f = "KaraokePageSongsFragment.kt", l = {}, m = "invokeSuspend")
public final class SongsViewCreatedContinuation extends SuspendTask implements Function2 {
    public final KaraokePageSongsFragment fragment;

    public SongsViewCreatedContinuation(KaraokePageSongsFragment fragment, TaskContinuation<? super SongsViewCreatedContinuation> completion) {
        super(2, (TaskContinuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> completion) {
        return (TaskContinuation<Unit>) (TaskContinuation) new SongsViewCreatedContinuation(this.fragment, (TaskContinuation) completion);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ContinuationBase) (Object) create(receiver, (TaskContinuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("KaraokePageSongsFragment@d4ad.onViewCreated$1");
        SuspendState.getCoroutineSuspended();
        // The result check runs before the view model is read, so if it throws no action is sent.
        ResultChecks.throwOnFailure(result);
        KaraokeViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            // Matches the page fragment's version; with no view model the run only writes its
            // trace markers.
            viewModel.sendAction(CloseAction3.INSTANCE);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("KaraokePageSongsFragment@d4ad.onViewCreated$1");
        return unit;
    }
}
