/*
 * Coroutine body that sets the view model's stateHolder value to null and returns Unit, with trace
 * markers around the work. invoke builds a new instance through create holding the same view
 * model, then runs invokeSuspend immediately. Nothing suspends, so the value is set in one step on
 * whatever thread runs the coroutine.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.aimoji.data.AiMojiUserRepository$setByteSyncStatus$2", f = "AiMojiUserRepository.kt", l = {}, m = "invokeSuspend")
public final class SetByteSyncStatusCoroutine2 extends SuspendBlock implements Function2 {
    public final AiMojiStickerViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("AiMojiUserRepository@e3ba.setByteSyncStatus$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure passed in as the resume value is rethrown here, leaving stateHolder untouched.
        ResultUtils.throwOnFailure(result);
        viewModel.stateHolder.setValue(null);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AiMojiUserRepository@e3ba.setByteSyncStatus$2");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BaseContinuation) (Object) create(scope, (ContinuationHandle) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SetByteSyncStatusCoroutine2(AiMojiStickerViewModel model, ContinuationHandle<? super SetByteSyncStatusCoroutine2> continuation) {
        super(2, (ContinuationHandle) continuation);
        viewModel = model;
    }

    @Override
    public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> continuation) {
        return (ContinuationHandle<Unit>) (ContinuationHandle) new SetByteSyncStatusCoroutine2(viewModel, (ContinuationHandle) continuation);
    }
}
