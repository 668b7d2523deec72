/*
 * Runs the stop half of the captured engine's teardown: it calls stopRecording and then
 * stopAudioRecord and returns Unit without suspending. No field is set and no state is checked, so
 * both calls run each time the body executes. create copies only the engine reference and ignores
 * its first argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.TakoASRSamiProcessor$onDestroy$1", f="TakoASRSamiProcessor.kt", l={}, m="invokeSuspend")
public final class TakoASRSamiDestroyCleanup extends SuspendLambda implements Function2 {
    public final SamiAsrEngine processor;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("TakoASRSamiProcessor@4460.onDestroy$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed result, so neither stop call runs after an error.
        ResultUtils.throwOnFailure(o);
        // The two stops run back to back in this order, with nothing checked between them.
        processor.stopRecording();
        processor.stopAudioRecord();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoASRSamiProcessor@4460.onDestroy$1");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((TakoASRSamiDestroyCleanup) (Object) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    public TakoASRSamiDestroyCleanup(SamiAsrEngine samiAsrEngine, Continuation<? super TakoASRSamiDestroyCleanup> continuation) {
        processor = samiAsrEngine;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Only the engine reference carries over to the new instance.
        return (Continuation<Unit>) (Continuation) new TakoASRSamiDestroyCleanup(processor, (Continuation) continuation);
    }
}
