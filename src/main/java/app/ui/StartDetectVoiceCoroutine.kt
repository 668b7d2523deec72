/*
 * Runs one voice-activity detection pass as a suspend step and passes its result to everything
 * that needs it. A VoiceDetectionWorker produces the VoiceDetectionResult on the chosen
 * dispatcher, and the service's voice handlers then process it concurrently. After that, the audio
 * ratio info is cached in the config and on the task, the timing fields are filled in, an event is
 * logged and the detection time is stored. Last, the task's own listener, then each service
 * listener, then the optional callback receive the result.
 */
package app.ui

import com.ss.android.ugc.aweme.services.audio.IVoiceDetectorConfig
import com.ss.android.ugc.aweme.services.audio.VoiceDetectionListener
import com.ss.android.ugc.aweme.services.audio.VoiceDetectionParam
import com.ss.android.ugc.aweme.services.audio.VoiceDetectionResult
import com.ss.android.ugc.gamora.editor.audioservice.service.voicedetection.VoiceDetectorService

/**
 * Holds the inputs for one detection run; startTime is the timestamp that totalDuration is
 * measured from, separate from the local start handed to the worker.
 */
internal class StartDetectVoiceCoroutine(
    private val service: VoiceDetectorService,
    private val config: IVoiceDetectorConfig,
    private val task: VoiceDetectTask,
    private val startTime: Long,
    private val param: VoiceDetectionParam,
    private val callback: (() -> Unit)?,
) {

    suspend operator fun invoke(CoroutineScope2: CoroutineScope2) {
        TraceSection.begin("VoiceDetectorService@fce2.startDetectVoiceActivity\$4")
        val start = System.currentTimeMillis()
        // Detection runs on the IO dispatcher only when both config switches are on
        val dispatcher: BackgroundDispatcher =
            (if (DetectorConfigProvider.getConfig().enable == 1 && DetectorConfigProvider.getConfig().enableDispatchIO == 1) Dispatchers2.IO else LazyDispatcher.DISPATCHER.value) as BackgroundDispatcher

        val voiceDetectionWorker = VoiceDetectionWorker(
                start,
                param,
                config,
                service,
                null)
        // Suspends until the worker finishes on that dispatcher; the value it returns is the
        // detection result that every later step reads and updates.
        val dispatcher2 = CoroutineBuilders.withDispatcher(dispatcher, voiceDetectionWorker) as VoiceDetectionResult

        // Hand the result to every voice handler concurrently and wait for all of them
        if (!service.voiceHandlers.isEmpty()) {
            val list = service.voiceHandlers
            val arrayList = ArrayList<Any?>(CollectionUtils.sizeOrDefault(list, 10))
            for (listener in list) {
                arrayList.add(CoroutineBuilders.startAsync(CoroutineScope2, null, null, HandlerNotifyBlock(listener, dispatcher2, null), 3))
            }
            // Waiting here makes all handlers finish before caching, event logging and listener
            // notification happen.
            DeferredUtils.awaitAll(arrayList)
        }
        config.setVoiceDetectCacheResult(dispatcher2.audioRatioInfo)
        task.audioRatioInfo = dispatcher2.audioRatioInfo
        dispatcher2.totalDuration = System.currentTimeMillis() - startTime
        // This is read before the store below, so the event carries the previous run's time, or 0
        // if no time was stored yet.
        dispatcher2.lastDetectTime = service.storage.getLong("last_speech_detection_time", 0L)
        config.mobDetectEvent(
                param,
                dispatcher2,
        )
        service.storage.storeLong("last_speech_detection_time", System.currentTimeMillis())

        val listener2 = task.listener
        if (listener2 != null) {
            listener2.onVoiceActivityDetected(dispatcher2)
        }
        var listener3: Any
        // Service listeners get the result after the task's listener, in iteration order.
        val it: Iterator<*> = service.listeners.iterator()

        while (it.hasNext()) {
            listener3 = it.next()!!

            (listener3 as VoiceDetectionListener).onVoiceActivityDetected(dispatcher2)
        }
        callback?.invoke()

        TraceSection.end("VoiceDetectorService@fce2.startDetectVoiceActivity\$4")
    }
}
