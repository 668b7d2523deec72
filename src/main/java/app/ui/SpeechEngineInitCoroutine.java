/*
 * Suspend lambda that creates, configures and initializes a recognition engine for one recognizer,
 * then hands it to a binder. It stamps the session start time and checks that the engine library
 * supports recognition. All options are written between createEngine and initEngine, and the
 * engine is bound only if initEngine returns 0. Load or support failures are reported and end the
 * run; an init failure destroys the engine without a report.
 */
package app.ui;

import com.bytedance.speech.speechengine.SpeechEngine;
import com.bytedance.speech.speechengine.SpeechEngineGenerator;
import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.tako.setting.DMASRSpeechOptions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 引擎初始化协程：创建 ASR 引擎、写入识别参数并初始化，完成后交给 {@link SpeechEngineBinder}。
 * so 加载失败时只上报并直接返回。
 */
@CoroutineDebugMetadata(
        c = "com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.TakoASRSpeechProcessor$initEngine$1",
        f = "TakoASRSpeechProcessor.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SpeechEngineInitCoroutine extends SuspendLambdaBase implements Function2 {
    // Passed unchanged to the binder and to the copies made by create.
    public final boolean useCallback;
    public final SpeechRecognizer processor;

    // Arity 2 matches the Function2 invoke, which takes a receiver and a continuation.
    public SpeechEngineInitCoroutine(SpeechRecognizer processor, boolean useCallback, CoroutineContinuation<? super SpeechEngineInitCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.processor = processor;
        this.useCallback = useCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SpeechEngine rtc;
        TraceLogger.begin("TakoASRSpeechProcessor@5f13.initEngine$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The start time is stamped before the engine is loaded, so elapsed times measured from it
        // include engine setup.
        this.processor.getSession().timing.startTime = System.currentTimeMillis();

        SpeechEngineBinder binder = new SpeechEngineBinder(this.processor, this.useCallback);

        try {
            SpeechEngine instance = SpeechEngineGenerator.getInstance();

            // An unsupported engine is destroyed, and the thrown exception lands in the catch
            // below, so it is reported like a library load failure.
            if (!SpeechEngineGenerator.isEngineSupported("asr")) {
                instance.destroyEngine();
                throw new RuntimeException("not support ASR");
            }
            rtc = instance;
        } catch (Throwable th) {
            // The binder is never called on this path.
            ErrorReport.report("asr_engine_loadso_failed_2");
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("TakoASRSpeechProcessor@5f13.initEngine$1");
            return unit;
        }
        rtc.createEngine();

        BaseAccountService accountService = ((IAccountService) ServiceManager.get().getService(IAccountService.class)).getAccountService();
        // A logged-out user is sent with the fixed ID DEFAULT_USER.
        String userId = accountService.isLogin() ? accountService.getCurUserId() : "DEFAULT_USER";
        DMASRSpeechOptions options = (DMASRSpeechOptions) SpeechOptionsHolder.options.getValue();
        // createEngine 之后所有 setOption 顺序写入，最后 initEngine
        rtc.setOptionString("engine_name", "asr");
        rtc.setOptionString("log_level", "TRACE");
        rtc.setOptionString("uid", userId);
        rtc.setOptionBoolean("enable_get_volume", false);
        ((SpeechEngine) rtc).setOptionBoolean("recorder_disable_reuse", false);
        ((SpeechEngine) rtc).setOptionString("recorder_data_source_type", "Recorder");
        ((SpeechEngine) rtc).setOptionBoolean("asr_auto_stop", false);
        ((SpeechEngine) rtc).setOptionBoolean("asr_show_punctuation", true);
        ((SpeechEngine) rtc).setOptionString("asr_rec_path", "");
        ((SpeechEngine) rtc).setOptionBoolean("asr_show_utterances", true);
        ((SpeechEngine) rtc).setOptionBoolean("enable_get_volume", true);
        ((SpeechEngine) rtc).setOptionInt("asr_conn_timeout", options.getConnectTimeOut());
        ((SpeechEngine) rtc).setOptionInt("asr_recv_timeout", options.getReceiveTimeOut());
        ((SpeechEngine) rtc).setOptionString("appid", options.getAppId());
        ((SpeechEngine) rtc).setOptionString("asr_address", options.getAddress());
        ((SpeechEngine) rtc).setOptionString("asr_uri", options.getUri());
        ((SpeechEngine) rtc).setOptionString("asr_cluster", options.getCluster());
        // A null normalized language is written as an empty string rather than skipped.
        String normalizeLanguage = LanguageUtils.normalizeLanguage(options.getLanguage());
        ((SpeechEngine) rtc).setOptionString("asr_language", normalizeLanguage == null ? "" : normalizeLanguage);
        ((SpeechEngine) rtc).setOptionInt("fulllink_max_valid_speech_duration", 60000);
        ((SpeechEngine) rtc).setOptionBoolean("asr_enable_itn", true);
        ((SpeechEngine) rtc).setOptionString("asr_vad_mode", "normal_vad");
        ((SpeechEngine) rtc).setOptionInt("recorder_preset", 3);
        // Optimize mode two also turns on recorded-audio callbacks and sets
        // vad_max_speech_duration to 300000.
        boolean isOptimizeModeTwo = TakoInputOptimizeConfig.isOptimizeModeTwo();
        if (isOptimizeModeTwo) {
            ((SpeechEngine) rtc).setOptionBoolean("enable_rec_audio_callback", true);
            ((SpeechEngine) rtc).setOptionInt("vad_max_speech_duration", 300000);
        }
        // A nonzero init code destroys the engine and returns without binding and, unlike the load
        // failure, without an error report.
        int initEngine = ((SpeechEngine) rtc).initEngine();
        if (initEngine != 0) {
            ((SpeechEngine) rtc).destroyEngine();
            TraceLogger.end("TakoASRSpeechProcessor@5f13.initEngine$1");
            return Unit.INSTANCE;
        }

        // Binding happens only after a successful initEngine, so the binder always receives an
        // initialized engine.
        binder.bindEngine(rtc);
        Unit unit = Unit.INSTANCE;
        // end is called on every exit path, which keeps the begin/end trace pair balanced.
        TraceLogger.end("TakoASRSpeechProcessor@5f13.initEngine$1");
        return unit;
    }

    // Each create builds a fresh lambda with the same recognizer and flag, so no state carries
    // over between runs.
    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return new SpeechEngineInitCoroutine(this.processor, this.useCallback, (CoroutineContinuation) continuation);
    }

    // Creates the lambda and starts it at once with Unit as the resumed value.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SpeechEngineInitCoroutine) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
