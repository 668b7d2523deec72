/*
 * Tears down the captured recognizer's SpeechEngine. It detaches the listener, destroys the engine
 * and then clears the reference. Each step re-reads the field and skips a null engine, so running
 * it when no engine exists only sets the field to null. Once the field is cleared,
 * TakoASRSpeechStartRecord takes its initialization path instead of sending directives.
 */
package app.ui;

import com.bytedance.speech.speechengine.SpeechEngine;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.TakoASRSpeechProcessor$onDestroy$1", f="TakoASRSpeechProcessor.kt", l={}, m="invokeSuspend")
public final class TakoASRSpeechDestroy extends SuspendLambda implements Function2 {
    public final SpeechRecognizer processor;

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("TakoASRSpeechProcessor@5f13.onDestroy$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows a failed result before the engine is touched.
        ResultUtils.throwOnFailure(o);
        SpeechEngine speechEngine = processor.speechEngine;
        if (speechEngine != null) {
            // The listener is cleared before destroyEngine.
            speechEngine.setListener(null);
        }
        SpeechEngine speechEngine2 = processor.speechEngine;
        if (speechEngine2 != null) {
            // Reads the field again rather than reusing the earlier local.
            speechEngine2.destroyEngine();
        }
        // The field is cleared even when it was already null.
        processor.speechEngine = null;
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoASRSpeechProcessor@5f13.onDestroy$1");
        return unit;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((TakoASRSpeechDestroy) (Object) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    public TakoASRSpeechDestroy(SpeechRecognizer speechRecognizer, Continuation<? super TakoASRSpeechDestroy> continuation) {
        processor = speechRecognizer;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // The first argument is ignored.
        return (Continuation<Unit>) (Continuation) new TakoASRSpeechDestroy(processor, (Continuation) continuation);
    }
}
