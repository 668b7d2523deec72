/*
 * Ends a talking turn on the captured engine. It records the event type and timestamp on the
 * tracker and stamps finishTiming with the current wall-clock time. It then stops recording,
 * clears active and calls finishRecognition. It returns Unit without suspending, and create copies
 * the engine, type and timestamp into a new instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.TakoASRSamiProcessor$finishTalking$1", f="TakoASRSamiProcessor.kt", l={}, m="invokeSuspend")
public final class TakoASRSamiFinishTalkingStop extends SuspendLambda implements Function2 {
    public final SamiAsrEngine processor;
    // Supplied by the caller and recorded as given; it is separate from the time stamped in
    // finishTiming.
    public final long timestamp;
    public final AudioEventType type;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("TakoASRSamiProcessor@4460.finishTalking$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // The event uses the caller's timestamp; if the coroutine runs later, say with timestamp
        // 1000 and run time 1250, the tracker holds 1000 for the event and 1250 for finishTiming.
        processor.getTracker().recordEvent(type, timestamp);
        processor.getTracker().finishTiming.timeMillis = System.currentTimeMillis();
        processor.stopRecording();
        // active is cleared after stopRecording and before finishRecognition.
        processor.active = false;
        // Unlike TakoASRSamiStopRecordFinish, this path neither destroys the core nor reports the
        // tracker.
        processor.finishRecognition();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoASRSamiProcessor@4460.finishTalking$1");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((TakoASRSamiFinishTalkingStop) (Object) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    public TakoASRSamiFinishTalkingStop(SamiAsrEngine samiAsrEngine, AudioEventType audioEventType, long j, Continuation<? super TakoASRSamiFinishTalkingStop> continuation) {
        processor = samiAsrEngine;
        type = audioEventType;
        timestamp = j;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Type and timestamp are copied, so a rerun records the same event again.
        return (Continuation<Unit>) (Continuation) new TakoASRSamiFinishTalkingStop(processor, type, timestamp, (Continuation) continuation);
    }
}
