/*
 * Ends a talking turn on the captured recognizer. It records the event type and timestamp on the
 * tracker, stamps finishTiming with the current wall-clock time, and sends directive 1100 with an
 * empty string when an engine exists. It returns Unit without suspending, and create copies the
 * recognizer, type and timestamp into a new instance.
 */
package app.ui;

import com.bytedance.speech.speechengine.SpeechEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.TakoASRSpeechProcessor$finishTalking$1", f="TakoASRSpeechProcessor.kt", l={}, m="invokeSuspend")
public final class TakoASRSpeechFinishTalking extends SuspendLambda implements Function2 {
    public final SpeechRecognizer processor;
    public final long timestamp;
    public final AudioEventType type;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("TakoASRSpeechProcessor@5f13.finishTalking$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // The event uses the caller's timestamp, while finishTiming below takes the time at which
        // the body runs.
        processor.getTracker().recordEvent(type, timestamp);
        processor.getTracker().finishTiming.timeMillis = System.currentTimeMillis();
        SpeechEngine speechEngine = processor.speechEngine;
        // With no engine, the tracker is still updated but no directive is sent.
        if (speechEngine != null) {
            // The int that sendDirective returns is boxed and then dropped, so its value does not
            // change the flow here.
            BoxingUtils.boxInt(speechEngine.sendDirective(1100, ""));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoASRSpeechProcessor@5f13.finishTalking$1");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((TakoASRSpeechFinishTalking) (Object) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    public TakoASRSpeechFinishTalking(SpeechRecognizer speechRecognizer, AudioEventType audioEventType, long j, Continuation<? super TakoASRSpeechFinishTalking> continuation) {
        processor = speechRecognizer;
        type = audioEventType;
        timestamp = j;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The first argument is ignored.
        return (Continuation<Unit>) (Continuation) new TakoASRSpeechFinishTalking(processor, type, timestamp, (Continuation) continuation);
    }
}
