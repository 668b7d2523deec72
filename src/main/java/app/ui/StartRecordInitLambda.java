/*
 * Opens the microphone for SamiAsrEngine and starts its read loop unless the engine is already
 * active. It calls stopAudioRecord, asks for the minimum buffer size for 16 kHz mono 16-bit PCM
 * and builds an AudioRecord with it. On success it starts recording, sets active and launches
 * ReadLoopSuspendLambda on ioScope with the IO dispatcher. Each failure is written to the
 * tracker's audioRecordStatus and reported to the listener with code -1.
 */
package app.ui;

import android.media.AudioRecord;

import com.bytedance.bpea.basics.CertProviderManagerKt;

import X._03KS;
import X._0mlP;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@CoroutineDebugInfo(className = "com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.TakoASRSamiProcessor$startRecord$1", fileName = "TakoASRSamiProcessor.kt", lines = {}, methodName = "invokeSuspend")
public final class StartRecordInitLambda extends _0mlP implements Function2 {
    public final SamiAsrEngine processor;

    public StartRecordInitLambda(SamiAsrEngine samiAsrEngine, _03KS<? super StartRecordInitLambda> continuation) {
        super(2, continuation);
        this.processor = samiAsrEngine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((a) create(p1, (_03KS) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object p1, _03KS<?> p2) {
        return (_03KS<Unit>) (_03KS) new StartRecordInitLambda(this.processor, (_03KS) p2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoASRSamiProcessor@4460.startRecord$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // An active engine skips all setup, so a repeated start only refreshes the start time
        // below.
        if (!this.processor.active) {
            this.processor.stopAudioRecord();
            // The arguments are 16000 Hz, CHANNEL_IN_MONO (16) and ENCODING_PCM_16BIT (2),
            // matching the two-byte samples the read loop decodes.
            int minBufferSize = AudioRecord.getMinBufferSize(16000, 16, 2);
            // -2 and -1 are AudioRecord.ERROR_BAD_VALUE and ERROR; the stored message embeds the
            // value, for example "Invalid buffer size: -2".
            if (minBufferSize == -2 || minBufferSize == -1) {
                AudioRecordStatus audioRecordStatus = this.processor.getTracker().audioRecordStatus;
                audioRecordStatus.errorCode = AudioRecordErrorCode.AUDIO_RECORD_BUFFER_SIZE_ERROR;
                audioRecordStatus.errorMessage = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Invalid buffer size: ").append(minBufferSize));
                SpeechEventListener speechEventListener = this.processor.listener;
                if (speechEventListener != null) {
                    speechEventListener.onError(-1, new Exception("Failed to get valid buffer size"));
                }
            } else {
                try {
                    // Source 1 is MediaRecorder.AudioSource.MIC; the same minimum size later
                    // becomes the read loop's buffer size.
                    AudioRecord audioRecord = new AudioRecord(1, 16000, 16, 2, minBufferSize);
                    // 1 is STATE_INITIALIZED, and any other state is treated as an init failure.
                    if (audioRecord.getState() != 1) {
                        this.processor.stopAudioRecord();
                        AudioRecordStatus audioRecordStatus = this.processor.getTracker().audioRecordStatus;
                        audioRecordStatus.errorCode = AudioRecordErrorCode.AUDIO_RECORD_INIT_ERROR;
                        audioRecordStatus.errorMessage = "AudioRecord init failed";
                        SpeechEventListener speechEventListener2 = this.processor.listener;
                        if (speechEventListener2 != null) {
                            speechEventListener2.onError(-1, new Exception("AudioRecord init failed"));
                        }
                    } else {
                        // audioRecord and active are set before the loop is launched, because the
                        // loop reads both and exits at once if active is false.
                        this.processor.audioRecord = audioRecord;
                        AudioRecordHook.startRecording(audioRecord, CertProviderManagerKt.findCert("bpea-tako_start_audio", 1476788504));
                        this.processor.active = true;
                        SamiAsrEngine samiAsrEngine = this.processor;
                        // The launched job is kept in recordJob.
                        samiAsrEngine.recordJob = CoroutineLauncher6.launch$default(samiAsrEngine.ioScope, CoroutineDispatchers.ioDispatcher, null, new ReadLoopSuspendLambda(minBufferSize, samiAsrEngine, null), 2);
                    }
                } catch (Exception e) {
                    // An exception from construction or start is recorded, passed to the listener
                    // unchanged, and then stopAudioRecord runs.
                    AudioRecordStatus audioRecordStatus = this.processor.getTracker().audioRecordStatus;
                    String message = e.getMessage();
                    audioRecordStatus.errorCode = AudioRecordErrorCode.AUDIO_RECORD_INIT_ERROR;
                    audioRecordStatus.errorMessage = message == null ? "" : message;
                    SpeechEventListener speechEventListener3 = this.processor.listener;
                    if (speechEventListener3 != null) {
                        speechEventListener3.onError(-1, e);
                    }
                    this.processor.stopAudioRecord();
                }
            }
        }
        // Stamped on every path, including failures and the already-active case, so startMillis
        // marks the latest attempt rather than a successful start.
        this.processor.getTracker().audioRecordStatus.startMillis = System.currentTimeMillis();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoASRSamiProcessor@4460.startRecord$1");
        return unit;
    }
}
