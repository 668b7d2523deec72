/*
 * Starts recording on the captured recognizer. It first stamps startTiming with the current
 * wall-clock time. With no engine, it launches SpeechEngineInitCoroutine in the recognizer's scope
 * and returns. With an engine, it sends directive 2001 and then directive 1000, re-reading the
 * field before the second send. It returns Unit without suspending, and create copies only the
 * recognizer.
 */
package app.ui;

import com.bytedance.speech.speechengine.SpeechEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.TakoASRSpeechProcessor$startRecord$1", f="TakoASRSpeechProcessor.kt", l={}, m="invokeSuspend")
public final class TakoASRSpeechStartRecord extends SuspendLambda implements Function2 {
    public final SpeechRecognizer processor;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("TakoASRSpeechProcessor@5f13.startRecord$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(o);
        // startTiming is stamped before the engine check, so the init path records it as well.
        processor.getTracker().startTiming.timeMillis = System.currentTimeMillis();
        SpeechRecognizer speechRecognizer = processor;
        SpeechEngine speechEngine = speechRecognizer.speechEngine;
        if (speechEngine == null) {
            // No engine yet: launch its initialization instead
            CoroutineLauncher.launch(speechRecognizer.scope, null, null, new SpeechEngineInitCoroutine(speechRecognizer, true, null), 3);
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("TakoASRSpeechProcessor@5f13.startRecord$1");
            return unit;
        }
        // 2001 is the same directive TakoASRSpeechStopRecord sends, and here it goes out before
        // 1000; both return codes are dropped.
        BoxingUtils.boxInt(speechEngine.sendDirective(2001, ""));
        SpeechEngine speechEngine2 = processor.speechEngine;
        // The field is read again, so 1000 is skipped if the engine is cleared between the two
        // sends.
        if (speechEngine2 != null) {
            BoxingUtils.boxInt(speechEngine2.sendDirective(1000, ""));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoASRSpeechProcessor@5f13.startRecord$1");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((TakoASRSpeechStartRecord) (Object) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    public TakoASRSpeechStartRecord(SpeechRecognizer speechRecognizer, Continuation<? super TakoASRSpeechStartRecord> continuation) {
        processor = speechRecognizer;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The first argument is ignored.
        return (Continuation<Unit>) (Continuation) new TakoASRSpeechStartRecord(processor, (Continuation) continuation);
    }
}
