package app.ui

import android.content.Context
import android.text.TextUtils
import com.bef.effectsdk.message.MessageCenter
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer
import com.ss.android.ugc.gamora.editorpro.audio.BeatInfo
import com.ss.android.ugc.gamora.editorpro.magic.ClientToEffectMessage
import com.ss.android.ugc.gamora.editorpro.magic.SpeedSegment
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.AFwS181S0000000_7
import kotlin.jvm.internal.AwS253S0300000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

class SlowMotionEffectHandler(
    val editor: NLEEditor,
    val editorBridge: EditorBridge,
    val editorSession: EditorContext2,
    val context: Context,
) : BaseEffectHandler(), MagicHandler, CoroutineScope {
    var currentSlot: NLETrackSlot? = null
    var appliedSlot: NLETrackSlot? = null
    val cacheLazy = LazyFactory2.createDeferred(
        AFwS181S0000000_7.`get$arr$`(274)
    )
    val speedSegments = HashMap<Int, MutableList<SpeedSegment>>()
    var cacheKey: String = ""
    var progressListener: ProgressListener5? = null

    var request: MagicRequest? = null
    var progress = 0

    var clientMessage: ClientToEffectMessage? = null
    val publishEditModelLazy = LazyFactory2.createDeferred(
        AFwS181S0000000_7.`get$arr$`(275)
    )

    val beatDetectorLazy = LazyFactory2.createDeferred(AwS534S0100000_7(this, 621))
    val beatAlgorithmLazy = LazyFactory2.createDeferred(AwS534S0100000_7(this, 622))
    val toolsLazy = LazyFactory2.createDeferred(
        AFwS181S0000000_7.`get$arr$`(273)
    )

    var videoEffect: NLEVideoEffect? = null
    val nleEditorLazy = LazyFactory2.createDeferred(
        AFwS181S0000000_7.`get$arr$`(272)
    )
    var refreshTimer: PthreadTimer? = null
    var applied = false
    val messageListener = MessageListener2(this)
    var audioSlot: NLETrackSlot? = null
    val editorConsumer = EditorConsumer(this)
    override fun handle(magicRequest: MagicRequest, callback: ResultCallback17, event: DispatchEvent?) {
        this.request = magicRequest
        progressListener = callback
        currentSlot = magicRequest.slot.trackSlot
        progress = 0
        val model = magicRequest.model ?: return
        val mainTrack = model.mainTrack ?: return
        val firstSlot = mainTrack.sortedSlots.firstOrNull() ?: return
        val slowMotionEffect = MagicSlotUtils.findVideoEffect(firstSlot) ?: run {
            callback.onResult(DispatchEvent(true, params = event?.params ?: linkedMapOf()))
            return
        }
        if (EditorUtils.getCurrentTime(editorSession) == EditorUtils.getMaxTime(editorSession)) {
            editorSession.player.seek(EditorUtils.getCurrentTime(editorSession) - 100)
        }
        val bpSlot = magicRequest.slot
        val resourceKey = bpSlot.params.resourceKey
        val ns = bpSlot.trackSlot
        val videoSeg = NLESegmentVideo.fromSegment(ns.segment)
        // The key covers the source clip and, when present, the music clip and its overlap with the video.
        val audioSegmentKey = videoSeg?.let {
            val originPath = ns.getExtra("slot_extra_origin_resource_file")?.takeIf { p -> p.isNotEmpty() }
                ?: it.resourceNode.resourcePath
            val videoSegmentKey = ViewUtils5.format("%s-%s-%s-%s", resourceKey, originPath, it.clipStart.normalizeTime(), it.clipEnd.normalizeTime())
            val audioTrackSlot = findAudioSlot()
            if (audioTrackSlot != null) {
                val musicId = audioTrackSlot.getExtra("ep_audio_music_id")
                val audioSeg = NLESegmentAudio.fromSegment(audioTrackSlot.segment)
                val key = audioSeg?.let { a ->
                    val audioKey = ViewUtils5.format("%s-%s-%s",
                        musicId, a.clipStart.normalizeTime(), a.clipEnd.normalizeTime())
                    StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("audioKey = ").append(audioKey))
                    audioKey
                } ?: musicId
                val offsets = getClipOffsets(ns)
                HashUtils4.hash(ViewUtils5.format("%s-%s-%s", videoSegmentKey, key, ViewUtils5.format("%s-%s", offsets.first, offsets.second)))
            } else {
                HashUtils4.hash(videoSegmentKey)
            }
        } ?: ""
        val creationId = (publishEditModelLazy.value as VideoPublishEditModel?)?.creativeModel?.creativeInfo?.creationId ?: ""
        cacheKey = StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append(creationId).append(audioSegmentKey))
        val cachedFile = (cacheLazy.value as SlowMotionCache).load(cacheKey)
        if (cachedFile == null) {
            applied = false
            if (MagicSlotUtils.hasBeatsKeyFrame(slowMotionEffect)) {
                val audioTrackSlot = findAudioSlot()
                if (audioTrackSlot != null) {
                    audioSlot = audioTrackSlot
                    val audioSeg = NLESegmentAudio.fromSegment(audioTrackSlot.segment) ?: return
                    (beatAlgorithmLazy.value as BeatDetector?)?.let { beatDetector ->
                        beatDetector.detect(
                            audioSeg, AFwS181S0000000_7.`get$arr$`(276), AFwS181S0000000_7.`get$arr$`(277),
                            BeatCallback(this, audioTrackSlot, magicRequest, slowMotionEffect),
                            BeatsAlgorithm.BEATS_ALG_MERGE_BEAT, null, null)
                        return
                    }
                }
                sendWithBeats(null, magicRequest, emptyList(), slowMotionEffect, true)
                return
            } else {
                sendWithBeats(null, magicRequest, emptyList(), slowMotionEffect, false)
                return
            }
        }

        applied = true
        val effectSlot = magicRequest.slot
        val slot = effectSlot.trackSlot
        val seg = NLESegmentVideo.fromSegment(slot.segment)
        if (seg != null) {
            // Remember the original clip so that revert can restore it.
            if (!(slot.hasExtra("slot_extra_has_applied_slow_motion") &&
                    slot.getExtra("slot_extra_has_applied_slow_motion").toBoolean())) {
                slot.setExtra("slot_extra_origin_resource_file", seg.resourceNode?.resourcePath)
                slot.setExtra("slot_extra_origin_duration", seg.resourceNode?.duration?.toString())
                slot.setExtra("slot_extra_origin_start_time", slot.startTime.toString())
                slot.setExtra("slot_extra_origin_end_time", slot.endTime.toString())
                slot.setExtra("slot_extra_origin_clip_start_time", seg.clipStart.toString())
                slot.setExtra("slot_extra_origin_clip_end_time", seg.clipEnd.toString())
            }
            slot.setExtra("slot_extra_has_applied_slow_motion", true.toString())
            val path = cachedFile.getExportVideoPath()
            seg.resourceNode?.resourcePath = path
            val probe = ResourceParser.parse(path)
            val duration = TimeUtils2.toMillis(probe.duration)
            seg.resourceNode?.duration = duration
            seg.clipStart = 0
            seg.clipEnd = duration
            slot.endTime = slot.startTime + duration
            applyEffectMessage(magicRequest.slot, slowMotionEffect, cachedFile.getClient2EffectMessage(), MagicSlotUtils.hasBeatsKeyFrame(slowMotionEffect))
            progressListener?.onResult(DispatchEvent(true))
        }
    }

    fun findAudioSlot(): NLETrackSlot? {
        val tracks = EditorUtils.getModel(editorSession).tracks
        val track = tracks.firstOrNull { it.isAudio() }
        return track?.slots?.firstOrNull()
    }

    fun sendWithBeats(
        videoSlot: NLETrackSlot?,
        magicRequest: MagicRequest,
        beats: List<BeatInfo>,
        effect: NLEVideoEffect,
        hasBeats: Boolean,
    ) {
        progressListener?.onProgress(5)
        val slot = magicRequest.slot.trackSlot
        // Beats are shifted to the timeline and then made relative to the start of the video slot.
        val processed = if (videoSlot != null && beats.isNotEmpty() && beats.isNotEmpty() &&
            videoSlot.endTime > slot.startTime && videoSlot.startTime < slot.endTime) {
            val adjusted = beats.map { BeatInfo(it.timestampInMS + videoSlot.startTime.normalizeTime().toInt(), it.value, 0.0f, 2) }
            val startInMs = slot.startTime.normalizeTime().toInt()
            val result = if (videoSlot.startTime <= slot.startTime) {
                val firstAfter = adjusted.firstOrNull { it.timestampInMS > startInMs }
                val index = adjusted.indexOf(firstAfter)
                val from = if (index != -1) adjusted.subList(index, adjusted.size) else adjusted
                from.map { BeatInfo(it.timestampInMS - startInMs, it.value, 0.0f, 2) }
            } else {
                adjusted.map { BeatInfo(it.timestampInMS - startInMs, it.value, 0.0f, 2) }
            }
            result
        } else {
            emptyList()
        }
        val message = buildMessage(slot, processed)
        applyEffectMessage(magicRequest.slot, effect, message, hasBeats)
    }

    fun buildMessage(slot: NLETrackSlot, beats: List<BeatInfo>?): ClientToEffectMessage {
        val offsets = getClipOffsets(slot)
        return ClientToEffectMessage(
            offsets.first,
            offsets.second,
            slot.duration.normalizeTime(),
            beats ?: emptyList(),
        )
    }

    fun getClipOffsets(slot: NLETrackSlot): Pair<Long, Long> {
        val videoDuration = slot.duration.normalizeTime()
        val audio = audioSlot ?: return Pair(0L, videoDuration)
        val left = if (slot.startTime < audio.startTime) (audio.startTime - slot.startTime).normalizeTime() else 0L
        val right = if (slot.endTime > audio.endTime) (videoDuration - (slot.endTime - audio.endTime).normalizeTime()) else videoDuration
        return Pair(left, right)
    }

    fun getEditor(): NLEEditor {
        return nleEditorLazy.value as NLEEditor
    }

    fun applyEffectMessage(
        slotData: EffectSlot,
        effect: NLEVideoEffect,
        message: ClientToEffectMessage,
        hasBeats: Boolean,
    ) {
        val ns = slotData.trackSlot
        val resourceId = slotData.params.resourceId
        val resourceKey = slotData.params.resourceKey
        val clientPath = slotData.params.clientResourcePath
        val categoryId = slotData.params.categoryId
        val paramKey = slotData.params.paramKey
        val extraKey = slotData.params.extraKey

        MagicSlotUtils.applyParams(ns, resourceId, resourceKey, paramKey, extraKey)
        ns.setExtra("ep_magic_category_id", categoryId)

        effect.setExtra("ep_magic_resource_id", resourceId)
        effect.setExtra("ep_client_magic_resource_path", clientPath)
        effect.setExtra("is_from_ep_magic", true.toString())
        val beats = JSONArray(); val values = JSONArray()
        message.beatsInfo.forEach { beats.put(it.timestampInMS); values.put(it.value) }
        val keyFrame = JSONObject().apply {
            put("duration", ns.duration.normalizeTime())
            if (hasBeats) {
                put("music_start", message.musicStartTime)
                put("music_end", message.musicEndTime)
                put("offsets", beats); put("beats", values)
            }
        }
        val extra = JSONObject().apply { put("editing_effect_slow_motion_key_frame", ViewUtils5.toJson(keyFrame)) }
        this.clientMessage = message
        val clone = NLEVideoEffect.fromNode(effect.deepClone(true))
        val seg = NLESegmentEffect.fromSegment(clone.segment)
        if (seg != null) {
            val path = seg.resourceNode?.resourcePath
            if (path == null || TextUtils.isEmpty(path) || LocalFile(path).let { file -> !file.exists() || file.length() <= 0L }) {
                progressListener?.onResult(DispatchEvent(false, ErrorCode6.EFFECT_PATH_NOT_EXIST_ERROR))
                return
            }
            seg.extraParams = ViewUtils5.toJson(extra)
            seg.effectInfo.tag = ResourceTag.AMAZING
        }
        MainThreadRunner.postOnMainThread(0L, AwS253S0300000_7(ns, clone, this, 27))
    }

    fun stopRefreshTimer() {
        refreshTimer?.cancel(); refreshTimer = null
        MessageCenter.removeListener(messageListener)
    }

    override fun revert(magicRequest: MagicRequest, callback: ResultCallback17) {
        val slotData = magicRequest.slot
        val track = slotData.trackSlot
        val resourceId = slotData.params.resourceId
        val key = slotData.params.resourceKey
        if (track.hasExtra("slot_extra_has_applied_slow_motion") &&
            track.getExtra("slot_extra_has_applied_slow_motion").toBoolean()) {
            NLESegmentVideo.fromSegment(track.segment)?.let { clip ->
                track.getExtra("slot_extra_origin_resource_file")?.let { clip.resourceNode?.resourcePath = it }
                track.getExtra("slot_extra_origin_duration")?.let { clip.resourceNode?.duration = CastLongProtector.parseLong(it) }
                track.getExtra("slot_extra_origin_clip_start_time")?.let { clip.clipStart = CastLongProtector.parseLong(it) }
                track.getExtra("slot_extra_origin_clip_end_time")?.let { clip.clipEnd = CastLongProtector.parseLong(it) }
                track.getExtra("slot_extra_origin_start_time")?.let { track.startTime = CastLongProtector.parseLong(it) }
                track.getExtra("slot_extra_origin_end_time")?.let { track.endTime = CastLongProtector.parseLong(it) }
            }
            MagicSlotUtils.removeMagicValues(track, resourceId, key)
            track.removeExtraWithKey("ep_magic_category_id")
            track.removeExtraWithKey("slot_extra_has_applied_slow_motion")
            track.refresh()
            editorBridge?.setMute(true)
            editor.commit()
            editorBridge?.setMute(false)
            EditorUtils.sendEvent(editorSession, "select_slot_event", SelectSlotEvent(track))
        }
        callback.onResult(DispatchEvent(true))
    }

    override fun release() {
        (beatDetectorLazy.value as PlayerSession3).getCompileController().release()
        stopRefreshTimer()
        editor.removeConsumer(editorConsumer)
        speedSegments.clear(); progressListener = null; currentSlot = null; clientMessage = null
    }

    override val coroutineContext: CoroutineContext
        get() = CoroutineDispatchers.mainDispatcher.plus(JobFactory.newJob())


}
