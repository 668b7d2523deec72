/*
 * Creates the streaming online recognition handle in samiCore for SamiAsrEngine when a start is
 * requested. It clears cancelled, returns early if the state is already STARTED, and otherwise
 * moves to INITIALIZING while it reads parameters from stateListener. Missing parameters, or a
 * handle creation that fails twice, put the state back to IDLE, record an ASR error in the tracker
 * and notify the listener; the engine-init start and end times are stamped around the creation
 * attempts.
 */
package app.ui;

import com.mammon.audiosdk.enums.SAMICoreIdentify;

import X._03KS;
import X._0mlP;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineDebugInfo(className = "com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.TakoASRSamiProcessor$startRecord$2", fileName = "TakoASRSamiProcessor.kt", lines = {}, methodName = "invokeSuspend")
public final class StartRecordSuspendLambda extends _0mlP implements Function2 {
    public final SamiAsrEngine processor;

    public StartRecordSuspendLambda(SamiAsrEngine samiAsrEngine, _03KS<? super StartRecordSuspendLambda> continuation) {
        super(2, continuation);
        this.processor = samiAsrEngine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((a) create(p1, (_03KS) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object p1, _03KS<?> p2) {
        return (_03KS<Unit>) (_03KS) new StartRecordSuspendLambda(this.processor, (_03KS) p2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoASRSamiProcessor@4460.startRecord$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // Cleared even before the early return, so every new start request resets the cancel flag.
        this.processor.cancelled = false;
        if (this.processor.state == AsrProcessorState.STARTED) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("TakoASRSamiProcessor@4460.startRecord$2");
            return unit;
        }
        SamiAsrEngine samiAsrEngine = this.processor;
        AsrProcessorState asrProcessorState = AsrProcessorState.INITIALIZING;
        // On success this code leaves the state at INITIALIZING; only failures change it further
        // here.
        samiAsrEngine.state = asrProcessorState;
        // A null value means no parameters are available; it is reported as ASR_ENGINE_PARAM_ERROR
        // with sub-code -1, and the init timestamps are left untouched.
        Object objValue = this.processor.stateListener.getValue();
        if (objValue == null) {
            this.processor.state = AsrProcessorState.IDLE;
            this.processor.getTracker().setAsrError(AsrErrorCode.ASR_ENGINE_PARAM_ERROR, -1, "Invalid ASR parameters");
            SpeechEventListener speechEventListener = this.processor.listener;
            if (speechEventListener != null) {
                speechEventListener.onError(-1, new Exception("Invalid ASR parameters"));
            }
        } else {
            this.processor.getTracker().engineInit.startMillis = System.currentTimeMillis();
            // A return of 0 means the handle was created, and any other value is treated as an
            // error code.
            int iSAMICoreCreateHandleByIdentify = this.processor.samiCore.SAMICoreCreateHandleByIdentify(SAMICoreIdentify.SAMICoreIdentify_Streaming_ASR_Online, objValue);
            // one retry before reporting the init failure
            if (iSAMICoreCreateHandleByIdentify != 0) {
                iSAMICoreCreateHandleByIdentify = this.processor.samiCore.SAMICoreCreateHandleByIdentify(SAMICoreIdentify.SAMICoreIdentify_Streaming_ASR_Online, objValue);
            }
            // The end time is taken after the retry, so engineInit covers both attempts. Example:
            // the first call returns 5 and the retry returns 0, so no error is reported.
            this.processor.getTracker().engineInit.endMillis = System.currentTimeMillis();
            if (iSAMICoreCreateHandleByIdentify != 0) {
                this.processor.state = AsrProcessorState.IDLE;
                // The last nonzero result becomes the error sub-code and the listener's error
                // code, and it also appears in the exception message.
                this.processor.getTracker().setAsrError(AsrErrorCode.ASR_ENGINE_INIT_ERROR, iSAMICoreCreateHandleByIdentify, "SAMI core init failed");
                SpeechEventListener speechEventListener2 = this.processor.listener;
                if (speechEventListener2 != null) {
                    speechEventListener2.onError(iSAMICoreCreateHandleByIdentify, new Exception(StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SAMI core init failed: ").append(iSAMICoreCreateHandleByIdentify))));
                }
                // The tracker's finish runs only for this init failure, not for the
                // missing-parameter case.
                this.processor.getTracker().finish();
            }
        }
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("TakoASRSamiProcessor@4460.startRecord$2");
        return unit2;
    }
}
