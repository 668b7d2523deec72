/*
 * Collects timing and status for one speech session in four snapshots: engine init, websocket, ASR
 * and recording. Callers fill the snapshots as events happen. report then flattens them into one
 * tako_speech_perf_tracker event and resets most fields to -1 or their success defaults. Websocket
 * fields are included only for the "sami" engine.
 */
package app.ui

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

class SpeechPerfTracker(val engine: String) {
  val wsTiming: SpeechTimingSnapshot = SpeechTimingSnapshot()

  val asrInfo: AsrSessionInfo = AsrSessionInfo()

  val recordStatus: AudioRecordStatus = AudioRecordStatus()

  val engineInit: RecordTimestamps = RecordTimestamps()

  fun report() {
    // A session with no recording start, such as the -1 that reset leaves, is discarded without
    // sending.
    if (recordStatus.startMillis < 0) {
      reset()
      return
    }

    val params =
      JSONObject().apply {
        put("engine", engine)
        put("engine_init_start_time", engineInit.startMillis)
        put("engine_init_end_time", engineInit.endMillis)
        if (engine == "sami") {
          put("ws_connect_start_time", wsTiming.startMillis)
          put("ws_connect_end_time", wsTiming.endMillis)
          put("ws_connect_status", wsTiming.status)
          put("ws_connect_error_msg", wsTiming.errorMessage)
        }
        put("asr_start_time", asrInfo.startMillis)
        put("asr_first_result_time", asrInfo.firstResultMillis)
        put("asr_final_result_time", asrInfo.finalResultMillis)
        put("asr_end_time", asrInfo.endMillis)
        put("asr_status", asrInfo.errorCode.ordinal)

        // Error detail is added only for a failed status, while asr_status always carries the
        // code's ordinal.
        if (asrInfo.errorCode != AsrErrorCode.ASR_SUCCESS) {
          put("asr_error_code", asrInfo.errorSubCode)
          put("asr_error_msg", asrInfo.errorMessage)
        }

        put("record_start_time", recordStatus.startMillis)
        put("record_end_time", recordStatus.endMillis)
        put("record_end_type", recordStatus.eventType.type)
        put("record_status", recordStatus.errorCode.ordinal)

        if (recordStatus.errorCode != AudioRecordErrorCode.AUDIO_RECORD_SUCCESS) {
          put("record_error_msg", recordStatus.errorMessage)
        }

        put("text_count", asrInfo.status)

        // Durations need both timestamps positive, so -1 sentinels skip them; for example, a start
        // of 1000 and an end of 1450 give 450.
        if (engineInit.startMillis > 0 && engineInit.endMillis > 0) {
          val engineInitDuration = engineInit.endMillis - engineInit.startMillis
          put("engine_init_duration", engineInitDuration)
        }

        if (asrInfo.startMillis > 0 && asrInfo.endMillis > 0) {
          val asrResultDuration = asrInfo.endMillis - asrInfo.startMillis
          put("asr_result_duration", asrResultDuration)
        }

        if (recordStatus.endMillis > 0 && recordStatus.startMillis > 0) {
          val recordDuration = recordStatus.endMillis - recordStatus.startMillis
          put("tracker_record_duration_", recordDuration)
        }

        // The caller-supplied length from recordEvent, distinct from the wall-clock difference
        // above.
        put("record_duration", recordStatus.eventMillis)

        if (engine == "sami" && wsTiming.endMillis > 0 && wsTiming.startMillis > 0) {
          val wsDuration = wsTiming.endMillis - wsTiming.startMillis
          put("ws_connect_duration", wsDuration)
        }

        // Spans from the recording start to the end of ASR.
        if (asrInfo.endMillis > 0 && recordStatus.startMillis > 0) {
          val totalDuration = asrInfo.endMillis - recordStatus.startMillis
          put("total_duration", totalDuration)
        }
      }

    // Reset runs after params is built, so the event still carries this session's values.
    reset()

    AppLogNewUtils.onEventV3("tako_speech_perf_tracker", params)
  }

  /**
   * Engine init times, asrInfo.status and errorSubCode, and the recording event type and length
   * are not reset; they carry into the next report unless overwritten.
   */
  fun reset() {
    wsTiming.startMillis = -1
    wsTiming.endMillis = -1
    wsTiming.status = 0
    wsTiming.errorMessage = ""

    recordStatus.startMillis = -1
    recordStatus.endMillis = -1
    recordStatus.errorCode = AudioRecordErrorCode.AUDIO_RECORD_SUCCESS
    recordStatus.errorMessage = ""

    asrInfo.startMillis = -1
    asrInfo.firstResultMillis = -1
    asrInfo.finalResultMillis = -1
    asrInfo.endMillis = -1
    asrInfo.errorCode = AsrErrorCode.ASR_SUCCESS
    asrInfo.errorMessage = ""
  }

  fun recordEvent(eventType: AudioEventType, recordDurationMs: Long) {
    recordStatus.eventType = eventType
    recordStatus.eventMillis = recordDurationMs
    // The end stamp is the time of this call, not derived from recordDurationMs.
    recordStatus.endMillis = System.currentTimeMillis()
  }

  fun setAsrError(errorCode: AsrErrorCode, errorSubCode: Int, errorMessage: String) {
    // A later error overwrites an earlier one, so only the last is reported.
    asrInfo.errorCode = errorCode
    asrInfo.errorSubCode = errorSubCode
    asrInfo.errorMessage = errorMessage
  }
}
