/*
 * Runs speech recognition through SAMICore and registers itself as the core's callback listener.
 * It turns each core message into a state change, a SpeechPerfTracker record and calls to the
 * SpeechEventListener. Lifecycle calls split their work across two scopes, one on the I/O
 * dispatcher and one on the ASR executor, so stopping the recorder and cancelling the record job
 * run on separate threads. A shared lock guards the pending chunk queue and a bounded pool of
 * reusable byte buffers. Every message handler reads the first element of SAMICoreBlock.audioData.
 */
package app.ui

import android.media.AudioRecord
import com.bytedance.bpea.basics.findCert
import com.mammon.audiosdk.SAMICore
import com.mammon.audiosdk.SAMICoreCallBackListener
import com.mammon.audiosdk.enums.SAMICoreCallBackEventType
import com.mammon.audiosdk.structures.SAMICoreBlock
import com.mammon.audiosdk.structures.SAMICoreServerEvent
import com.mammon.audiosdk.structures.SAMICoreWebSocketConnectionEvent
import com.ss.android.ugc.aweme.tako.botpage.bottombox.speech.AsrResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class SamiAsrEngine : SAMICoreCallBackListener, VoiceInputCallback {
  private val samiCore = SAMICore()

  private val executorDispatcher = ViewUtils.asrExecutor().asCoroutineDispatcher()

  private val workerScope = CoroutineScope(executorDispatcher + CoroutineJobs.create())

  private val ioScope =
    CoroutineScope(
      CoroutineJobs.create() + AppDispatchers.io,
    )

  private var audioRecord: AudioRecord? = null

  private var recordJob: Job? = null

  /**
   * Chunks waiting to be handled; their byte arrays belong to the buffer pool and go back to it on
   * release.
   */
  private val pending = ArrayDeque<AudioChunk>()

  /**
   * Holds at most ASR_BUFFER_POOL_SIZE (20) arrays; any buffer returned beyond that is simply
   * dropped.
   */
  private val bufferPool = ArrayDeque<ByteArray>(ASR_BUFFER_POOL_SIZE)

  private val lock = Any()

  @Volatile private var active = false

  /**
   * While true, onAsrResult drops incoming text before parsing it.
   */
  @Volatile private var cancelled = false

  private var listener: SpeechEventListener? = null

  private var state: AsrProcessorState = AsrProcessorState.IDLE

  private var gain = 0f

  /**
   * Named "sami", so report includes the websocket timing fields.
   */
  private val tracker by lazy { SpeechPerfTracker("sami") }

  private val stateListener by lazy {
    // Only errors are tracked: the state's ordinal becomes the sub-code under
    // ASR_ENGINE_FAILED_UNKNOWN.
    ASRProcessorState(
      onStarted = {},
      onFinished = {},
      onError = {
        getTracker().setAsrError(
          AsrErrorCode.ASR_ENGINE_FAILED_UNKNOWN,
          it.ordinal,
          "Unknown ASR processor state error",
        )
      },
    )
  }

  init {
    // Registered at construction, so core callbacks can arrive before onResult sets a listener;
    // until then listener calls are skipped by the safe calls.
    samiCore.setListener(this)
  }

  private fun releasePending() {
    // Each chunk's buffer is returned and the queue cleared under one lock, so no buffer sits in
    // both the queue and the pool.
    synchronized(lock) {
      for (chunk in pending) {
        releaseBuffer(chunk.data)
      }
      pending.clear()
    }
  }

  private fun destroyCore() {
    // Any handle not yet destroyed is destroyed. State becomes DESTROYED afterwards, so a repeat
    // call returns early.
    if (state === AsrProcessorState.DESTROYED) return
    try {
      val ret = samiCore.SAMICoreDestroyHandle()
      // A non-zero return is only formatted into a pooled builder, and the state still becomes
      // DESTROYED; an exception skips that step, so a later call tries again.
      if (ret != 0) {
        StringBuilderPool.release(
          StringBuilderPool.acquire().append("SAMI core destroy failed: ").append(ret),
        )
      }
      state = AsrProcessorState.DESTROYED
    } catch (e: Exception) {}
  }

  private fun getTracker(): SpeechPerfTracker {
    return tracker
  }

  private fun stopAudioRecord() {
    try {
      // The field is cleared only when stop does not throw; exceptions are swallowed.
      audioRecord?.let { AudioRecordGuard.stop(it, findCert("bpea-tako_stop_audio", 1476788484)) }
      audioRecord = null
    } catch (e: Exception) {}
  }

  private fun stopRecording() {
    try {
      recordJob?.cancel()
      recordJob = null
      // Release leaves the field set, and any failure is swallowed.
      audioRecord?.let { AudioRecordGuard.release(it, findCert("bpea-tako_stop_audio", 1476788484)) }
    } catch (e: Exception) {}
  }

  override fun onReset() {
    ioScope.launch {}
    workerScope.launch {}
  }

  override fun onDestroy() {
    // Cleared first so the flag is already false while the async teardown below runs; each scope
    // cancels itself after its own work.
    active = false
    ioScope.launch {
      if (state !== AsrProcessorState.DESTROYED && samiCore != null) {
        destroyCore()
      }
      ioScope.cancel()
    }
    workerScope.launch {
      stopRecording()
      releasePending()
      workerScope.cancel()
    }
    executorDispatcher.close()
    // Also released here, synchronously; under the lock a second release finds an empty queue and
    // does nothing.
    releasePending()
    listener = null
  }

  override fun onResult(l: SpeechEventListener) {
    listener = l
  }

  override fun onFinishTalking(type: AudioEventType, eventMillis: Long) {
    // The recorder stop and the tracker stamp run on the I/O scope, and the state reset and job
    // cancel run on the worker, so their order between the two is not fixed.
    ioScope.launch {
      stopAudioRecord()

      tracker.recordEvent(type, eventMillis)
    }
    workerScope.launch {
      state = AsrProcessorState.IDLE

      stopRecording()
    }
  }

  /**
   * Unlike onFinishTalking, this clears active and leaves the state as it is.
   */
  override fun onStopRecord(type: AudioEventType, eventMillis: Long) {
    ioScope.launch {
      active = false

      stopAudioRecord()
    }
    workerScope.launch {
      recordJob?.cancel()
      recordJob = null
      tracker.recordEvent(type, eventMillis)
    }
  }

  override fun onMessageReceived(eventType: SAMICoreCallBackEventType?, result: SAMICoreBlock?) {
    // Missing or empty data is recorded as ASR_RESULT_EMPTY whatever the event type, and nothing
    // is dispatched.
    if (
      result == null || result.audioData == null || result.audioData!!.isEmpty()
    ) {
      getTracker().setAsrError(AsrErrorCode.ASR_RESULT_EMPTY, -1, "Received null or empty data")
      return
    }
    try {
      when (eventType) {
        SAMICoreCallBackEventType.ASR_Started -> onAsrStarted(result)
        SAMICoreCallBackEventType.ASR_GetResulted -> onAsrResult(result)
        SAMICoreCallBackEventType.ASR_Finished -> {
          val data = result.audioData!![0]
          // A finish counts only when a server event is present; report then sends the session and
          // resets the tracker.
          if (data is SAMICoreServerEvent) {
            state = AsrProcessorState.FINISHED
            getTracker().report()
          }
        }
        SAMICoreCallBackEventType.ASR_Failed -> onAsrFailed(result)
        SAMICoreCallBackEventType.ASR_WebSocketStateChanged -> onWebSocketStateChanged(result)
        else -> {}
      }
    } catch (e: Exception) {
      // ignore
    }
  }

  private fun onAsrFailed(result: SAMICoreBlock) {
    // With a server event its status code and text reach both the tracker and the listener;
    // otherwise both get -1 and a generic message. The session is reported either way.
    val serverEvent = result.audioData!![0]
    if (serverEvent is SAMICoreServerEvent) {
      getTracker()
        .setAsrError(
          AsrErrorCode.ASR_ENGINE_FAILED,
          serverEvent.statusCode,
          serverEvent.statusText ?: "",
        )
      listener?.onError(
        serverEvent.statusCode,
        Exception(serverEvent.statusText ?: "Unknown ASR error"),
      )
    } else {
      getTracker().setAsrError(AsrErrorCode.ASR_ENGINE_FAILED_UNKNOWN, -1, "SAMI core asr failed")
      listener?.onError(-1, Exception("Unknown ASR error"))
    }
    getTracker().report()
  }

  private fun onAsrResult(result: SAMICoreBlock) {
    val serverEvent = result.audioData!![0]
    // Anything other than a server event is recorded as an empty result.
    if (serverEvent !is SAMICoreServerEvent) {
      getTracker().setAsrError(AsrErrorCode.ASR_RESULT_EMPTY, -1, "Received null or empty result")
      return
    }

    val resultTextMessage = serverEvent.textMsg
    val messageId = serverEvent.taskId ?: ""

    if (resultTextMessage.isNullOrEmpty() || cancelled) return

    try {
      val response = JsonConverter.gson().fromJson(resultTextMessage, AsrResponse::class.java)
      val firstResult = response?.results?.firstOrNull()

      // Only the first result is used, and only when it is not marked interim; a null isInterim
      // counts as final.
      if (firstResult != null && firstResult.isInterim != true) {
        getTracker().asrInfo.run {
          // The text length is stored as status, which report emits as text_count; "hello" gives
          // 5.
          firstResult.text?.let { status = it.length }
          finalResultMillis = System.currentTimeMillis()
        }

        getTracker().asrInfo.endMillis = System.currentTimeMillis()

        // The final text goes out through onPartialResult with the task id; both fall back to an
        // empty string.
        listener?.onPartialResult(firstResult.text ?: "", messageId)
      }
    } catch (e: Exception) {
      // A parse failure is only recorded, and the listener is not told.
      getTracker().setAsrError(AsrErrorCode.ASR_PARSE_FAILED, -1, "Error parsing ASR result")
    }
  }

  private fun onAsrStarted(result: SAMICoreBlock) {
    // The cast yields null for other event types; the state still becomes STARTED, and the log
    // line just shows nulls.
    val startEvent = result.audioData!![0] as? SAMICoreServerEvent
    StringBuilderPool.release(
      StringBuilderPool.acquire()
        .append("ASR Started - event: ").append(startEvent?.event)
        .append(", status_code: ").append(startEvent?.statusCode)
        .append(", status_text: ").append(startEvent?.statusText)
        .append(", task_id: ").append(startEvent?.taskId)
        .append(", message_id: ").append(startEvent?.messageId),
    )
    state = AsrProcessorState.STARTED
  }

  private fun onWebSocketStateChanged(result: SAMICoreBlock) {
    val wsEvent = result.audioData!![0] as? SAMICoreWebSocketConnectionEvent
    StringBuilderPool.release(
      StringBuilderPool.acquire().append("WebSocket state changed: ").append(wsEvent?.state),
    )
    if (wsEvent == null) return

    // Only states 2, 0 and 4 update the tracker's websocket snapshot; any other value is only
    // logged.
    if (wsEvent.state == 2) {
      val errorTextMsg = wsEvent.textMsg ?: ""
      getTracker().wsTiming.status = 2
      getTracker().wsTiming.errorMessage = errorTextMsg
    } else if (wsEvent.state == 0) {
      getTracker().wsTiming.startMillis = System.currentTimeMillis()
      getTracker().wsTiming.status = 0
    } else if (wsEvent.state == 4) {
      getTracker().wsTiming.endMillis = System.currentTimeMillis()
      getTracker().wsTiming.status = 4
    }
  }

  private fun acquireBuffer(size: Int): ByteArray {
    synchronized(lock) {
      // The most recently returned buffer is reused whatever its length; size matters only when
      // the pool is empty.
      return bufferPool.removeLastOrNull() ?: ByteArray(size)
    }
  }

  private fun releaseBuffer(buffer: ByteArray) {
    synchronized(lock) {
      if (bufferPool.size < ASR_BUFFER_POOL_SIZE) {
        bufferPool.addLast(buffer)
      }
    }
  }

  companion object {
    private const val ASR_BUFFER_POOL_SIZE = 20
  }
}
