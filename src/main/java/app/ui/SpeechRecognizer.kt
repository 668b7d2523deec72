/*
 * Connects voice input callbacks to a speech engine and turns engine messages into listener
 * events. Each lifecycle callback launches its engine call on a shared IO coroutine scope, so it
 * runs off the caller's thread. onSpeechMessage dispatches by message type: error JSON, ongoing
 * and finished recognition JSON, textual volume, and raw PCM that becomes a 0–1 loudness level. A
 * perf tracker stamps timings and reports on each error and each finished result that has text.
 */
package app.ui

import com.bytedance.speech.speechengine.SpeechEngine
import com.bytedance.ttnet.TTNetInit
import com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.SpeechErrorResponse
import com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.SpeechResultResponse
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.log10
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 语音识别引擎实现
 * 负责底层ASR引擎调用和事件处理
 */
class SpeechRecognizer() : SpeechEngine.SpeechListener, VoiceInputCallback {

    /**
     * All engine calls launch in this one IO scope, so two launches may run in parallel on
     * different threads.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private val perfTracker by lazy {
        SpeechPerfTracker()
    }

    // ASR结果事件监听
    private var listener: SpeechEventListener? = null

    private var speechEngine: SpeechEngine? = null

    init {
        // Runs synchronously on the constructing thread, so it completes before the engine
        // initialization launched below starts.
        TTNetInit.forceInitCronetKernel()
        scope.launch {
            speechEngineInit()
        }
    }

    override fun onReset() {
        scope.launch {
            speechStartRecord()
        }
    }

    override fun onDestroy() {
        scope.launch {
            speechDestroy()
        }
    }

    override fun onResult(listener: SpeechEventListener) {
        // Only one listener is kept; a later call replaces it, and events arriving before any call
        // reach no one.
        this.listener = listener
    }

    override fun onFinishTalking(recordResult: RecordResult, finishReason: Long) {
        scope.launch {
            speechFinishTalking(recordResult, finishReason)
        }
    }

    override fun onStopRecord(recordResult: RecordResult, stopReason: Long) {
        scope.launch {
            speechStopRecord(recordResult, stopReason)
        }
    }

    /**
     * Returns null for null data, for a response whose result list is empty, and for unparsable
     * JSON; the last case also reports error -1 to the listener.
     */
    private fun parseResult(data: ByteArray?) = data?.let {
        try {
            val result = GsonProvider.get().gson.fromJson(String(it), SpeechResultResponse::class.java)
            if (result.result.isNotEmpty()) {
                result
            } else {
                null
            }
        } catch (e: Exception) {
            listener?.onError(-1, e)
            null
        }
    }

    /**
     * Message types other than the five handled below are ignored.
     */
    override fun onSpeechMessage(type: Int, data: ByteArray?, length: Int) {
        when (type) {
            // 引擎错误
            1003 -> {
                // If the JSON can't be parsed, the listener receives two errors: the parse
                // exception with code -1, then code -1 with an empty message.
                val errMsg = data?.let {
                    try {
                        GsonProvider.get().gson.fromJson(
                            String(it),
                            SpeechErrorResponse::class.java
                        )
                    } catch (e: Exception) {
                        listener?.onError(-1, e)
                        null
                    }
                }

                perfTracker.setAsrError(
                    AsrErrorCode.ASR_ENGINE_FAILED,
                    errMsg?.errorCode ?: -1,
                    errMsg?.errorMsg ?: "",
                )
                perfTracker.report()
                listener?.onError(errMsg?.errorCode ?: -1, Exception(errMsg?.errorMsg ?: ""))
                if (data != null) {
                    LogUtils.e("[SpeechRecognizer]", "error: ${String(data)}")
                }
            }

            // 识别结束
            1204 -> {
                val result = parseResult(data)
                // Perf data is stamped and reported only when the last result segment has text;
                // status holds that text's length.
                result?.result?.lastOrNull()?.text?.let { resultText ->
                    perfTracker.session.let {
                        it.status = resultText.length
                        it.lastMillis = System.currentTimeMillis()
                    }
                    perfTracker.session.finishMillis = System.currentTimeMillis()
                    perfTracker.report()
                }
                // The same last-segment text is forwarded together with the response's requestId.
                result?.result?.lastOrNull()?.text?.let {
                    listener?.onPartialResult(it, result.requestId)
                }

                LogUtils.e("[SpeechRecognizer]", "finish: ${result ?: ""}")
            }

            // 识别中
            1201 -> {
                val result = parseResult(data)

                result?.result?.lastOrNull()?.text?.let {
                    listener?.onFinalResult(it, result.requestId)
                    // firstMillis is set only once, on the first ongoing result with text, because
                    // a value of zero or less means unset.
                    perfTracker.session.let { session ->
                        if (session.firstMillis <= 0) {
                            session.firstMillis = System.currentTimeMillis()
                        }
                    }
                }

                LogUtils.e("[SpeechRecognizer]", "speaking: ${result ?: ""}")
            }

            // 文本形式的音量值
            1600 -> {
                // Null data or text that isn't a number is dropped without any callback.
                val level = data?.let { String(it).toFloatOrNull() }

                if (level != null) {
                    listener?.onVolumeChanged(level)
                }
            }

            // PCM 音频数据，计算音量进度
            1200 -> {
                if (data == null || data.isEmpty()) {
                    listener?.onProgress(0f)
                    return
                }
                // 将字节数组转换为 16-bit PCM 样本数组（小端序）
                val buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN)
                // Integer division drops an odd trailing byte: 5 bytes give 2 samples.
                val samples = ShortArray(buffer.remaining() / 2)
                buffer.asShortBuffer().get(samples)
                // 计算 RMS 值
                var sum = 0.0
                for (sample in samples) {
                    // sample * sample is computed as Int; the largest value, 32768 squared
                    // (1,073,741,824), still fits.
                    sum += sample * sample
                }
                val rms = sqrt(sum / samples.size)
                // 归一化到满量程（除以 32768）
                val normalizedAmplitude = rms / 32768.0
                // 防止 log10(0) 导致 -Infinity
                val epsilon = 1e-6
                // 1e-6 is about -120 dBFS, below the -60 floor, so this reports the same 0 the
                // clamp would, without computing log10(0).
                if (normalizedAmplitude < epsilon) {
                    listener?.onProgress(0f)
                    return
                }
                // 计算 dBFS，并映射到 0-1 区间
                val dbfs = 20 * log10(normalizedAmplitude)
                val minDb = -60.0
                val maxDb = 0.0
                // Example: rms 3277 gives about 0.1 of full scale, which is -20 dBFS, so the level
                // is (-20 + 60) / 60 ≈ 0.667; anything at or below -60 dBFS maps to 0.
                val level = ((dbfs - minDb) / (maxDb - minDb)).coerceIn(0.0, 1.0).toFloat()
                listener?.onProgress(level)
            }
        }
    }
}
