/*
 * Releases the captured engine's core only while its state is STARTED and otherwise does nothing.
 * It returns Unit without suspending. create copies only the engine reference into a new instance,
 * so the state is read when the body runs, not when the coroutine is created.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.TakoASRSamiProcessor$finishTalking$2", f="TakoASRSamiProcessor.kt", l={}, m="invokeSuspend")
public final class TakoASRSamiFinishTalkingIdle extends SuspendLambda implements Function2 {
    public final SamiAsrEngine processor;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("TakoASRSamiProcessor@4460.finishTalking$2");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed result, so the state check is skipped after an error.
        ResultUtils.throwOnFailure(o);
        // Any state other than STARTED leaves the core in place; the comparison is by reference
        // against the enum constant.
        if (processor.state == AsrProcessorState.STARTED) {
            // destroyCore is called without any recording stop or tracker report.
            processor.destroyCore();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoASRSamiProcessor@4460.finishTalking$2");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((TakoASRSamiFinishTalkingIdle) (Object) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    public TakoASRSamiFinishTalkingIdle(SamiAsrEngine samiAsrEngine, Continuation<? super TakoASRSamiFinishTalkingIdle> continuation) {
        processor = samiAsrEngine;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The first argument is ignored; the state is read again on each run.
        return (Continuation<Unit>) (Continuation) new TakoASRSamiFinishTalkingIdle(processor, (Continuation) continuation);
    }
}
