/*
 * Stops recording on the captured engine without ending recognition. It records the event type and
 * timestamp on the tracker, calls stopRecording and clears active, then returns Unit without
 * suspending. Unlike TakoASRSamiStopRecordFinish, it sets no cancelled flag, keeps the core and
 * sends no tracker report. create copies the engine, type and timestamp into a new instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.TakoASRSamiProcessor$stopRecord$1", f="TakoASRSamiProcessor.kt", l={}, m="invokeSuspend")
public final class TakoASRSamiStopRecordStart extends SuspendLambda implements Function2 {
    public final SamiAsrEngine processor;
    public final long timestamp;
    public final AudioEventType type;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("TakoASRSamiProcessor@4460.stopRecord$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed result before the tracker is touched.
        ResultUtils.throwOnFailure(o);
        // The event is recorded before recording stops, using the timestamp the caller passed.
        processor.getTracker().recordEvent(type, timestamp);
        processor.stopRecording();
        // active is cleared only after stopRecording returns.
        processor.active = false;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoASRSamiProcessor@4460.stopRecord$1");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((TakoASRSamiStopRecordStart) (Object) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    public TakoASRSamiStopRecordStart(SamiAsrEngine samiAsrEngine, AudioEventType audioEventType, long j, Continuation<? super TakoASRSamiStopRecordStart> continuation) {
        processor = samiAsrEngine;
        type = audioEventType;
        timestamp = j;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Type and timestamp carry over unchanged to the new instance.
        return (Continuation<Unit>) (Continuation) new TakoASRSamiStopRecordStart(processor, type, timestamp, (Continuation) continuation);
    }
}
