/*
 * Stops recording on the captured recognizer. It records the event type and timestamp on the
 * tracker, sends directive 2001 when an engine exists, and then reports the tracker. It returns
 * Unit without suspending, and create copies the recognizer, type and timestamp into a new
 * instance.
 */
package app.ui;

import com.bytedance.speech.speechengine.SpeechEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.TakoASRSpeechProcessor$stopRecord$1", f="TakoASRSpeechProcessor.kt", l={}, m="invokeSuspend")
public final class TakoASRSpeechStopRecord extends SuspendLambda implements Function2 {
    public final SpeechRecognizer processor;
    public final long timestamp;
    public final AudioEventType type;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("TakoASRSpeechProcessor@5f13.stopRecord$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // The event is recorded with the caller's timestamp before any directive is sent.
        processor.getTracker().recordEvent(type, timestamp);
        SpeechEngine speechEngine = processor.speechEngine;
        if (speechEngine != null) {
            // The return code is boxed and dropped, so it has no effect on the report below.
            BoxingUtils.boxInt(speechEngine.sendDirective(2001, ""));
        }
        // The report runs for every event type and even with no engine; unlike
        // TakoASRSamiStopRecordFinish, NETWORK_ERROR is not exempt.
        processor.getTracker().report();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoASRSpeechProcessor@5f13.stopRecord$1");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((TakoASRSpeechStopRecord) (Object) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    public TakoASRSpeechStopRecord(SpeechRecognizer speechRecognizer, AudioEventType audioEventType, long j, Continuation<? super TakoASRSpeechStopRecord> continuation) {
        processor = speechRecognizer;
        type = audioEventType;
        timestamp = j;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Type and timestamp are copied, so a rerun records and reports the same event again.
        return (Continuation<Unit>) (Continuation) new TakoASRSpeechStopRecord(processor, type, timestamp, (Continuation) continuation);
    }
}
