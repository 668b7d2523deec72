/*
 * Releases the captured engine's core by calling destroyCore and returns Unit without suspending.
 * Unlike TakoASRSamiFinishTalkingIdle, it checks no state first, so the call is made whatever
 * state the engine is in. create copies only the engine reference into a new instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.TakoASRSamiProcessor$onDestroy$2", f="TakoASRSamiProcessor.kt", l={}, m="invokeSuspend")
public final class TakoASRSamiDestroyRelease extends SuspendLambda implements Function2 {
    public final SamiAsrEngine processor;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("TakoASRSamiProcessor@4460.onDestroy$2");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed result before the release.
        ResultUtils.throwOnFailure(o);
        // Runs unconditionally here; compare the STARTED check in TakoASRSamiFinishTalkingIdle.
        processor.destroyCore();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoASRSamiProcessor@4460.onDestroy$2");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((TakoASRSamiDestroyRelease) (Object) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    public TakoASRSamiDestroyRelease(SamiAsrEngine samiAsrEngine, Continuation<? super TakoASRSamiDestroyRelease> continuation) {
        processor = samiAsrEngine;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The first argument to create is ignored.
        return (Continuation<Unit>) (Continuation) new TakoASRSamiDestroyRelease(processor, (Continuation) continuation);
    }
}
