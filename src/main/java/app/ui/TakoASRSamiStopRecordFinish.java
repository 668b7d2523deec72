/*
 * Cancels and tears down recognition on the captured engine. It sets cancelled first, records the
 * event, calls finishRecognition, then destroyCore, and finally reports the tracker unless the
 * event type is NETWORK_ERROR. It returns Unit without suspending, and create copies the engine,
 * type and timestamp into a new instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.TakoASRSamiProcessor$stopRecord$2", f="TakoASRSamiProcessor.kt", l={}, m="invokeSuspend")
public final class TakoASRSamiStopRecordFinish extends SuspendLambda implements Function2 {
    public final SamiAsrEngine processor;
    public final long timestamp;
    public final AudioEventType type;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("TakoASRSamiProcessor@4460.stopRecord$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // cancelled is set before finishRecognition and destroyCore run, so it is already true
        // during both calls.
        processor.cancelled = true;
        processor.getTracker().recordEvent(type, timestamp);
        processor.finishRecognition();
        // The core is destroyed after recognition is finished, never before.
        processor.destroyCore();
        // For example, with type NETWORK_ERROR the event is still recorded, but report is skipped;
        // any other type, or a null type, reaches report.
        if (type != AudioEventType.NETWORK_ERROR) {
            processor.getTracker().report();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoASRSamiProcessor@4460.stopRecord$2");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((TakoASRSamiStopRecordFinish) (Object) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    public TakoASRSamiStopRecordFinish(SamiAsrEngine samiAsrEngine, AudioEventType audioEventType, long j, Continuation<? super TakoASRSamiStopRecordFinish> continuation) {
        processor = samiAsrEngine;
        type = audioEventType;
        timestamp = j;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The first argument is ignored.
        return (Continuation<Unit>) (Continuation) new TakoASRSamiStopRecordFinish(processor, type, timestamp, (Continuation) continuation);
    }
}
