/*
 * Runs the smart-trim flow. applySmartTrim checks the required models, downloads any missing ones
 * through ModelLoadCallback, and then calls extractTimeStampFrames, which builds sample timestamps
 * and asks the session's frame extractor for scored frames. applyLinkage takes highlight infos and
 * shifts, splits, trims or removes timeline slots around their ranges, then commits once. The
 * single timer field is shared: applySmartTrim installs a SmartTrimTask timer and
 * extractTimeStampFrames replaces it with a TimeStampFrameTask timer, so cancelTimer stops
 * whichever timer is current. Results reach the caller through callback and listener, and release
 * clears both.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecLongLong
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer
import com.ss.ugc.android.editor.core.tracklinkage.TrackLinkageManagerProvider
import kotlin.math.ceil
import kotlin.math.floor

class SmartTrimEditorImpl(private val editorContext: EditorContext2) : BaseAnimationHandler(editorContext),
    FilterEditor {

    val resourceNames =
        listOf(
            "video_frame_highlight_tt",
            "tt_face",
            "tt_face_extra",
            "tt_after_effect",
            "tt_c1_small",
            "tt_c1_det",
        )

    /**
     * Receives onFinished with the model wait time, plus true when no download was needed and
     * false after a download succeeds or fails.
     */
    var listener: FilterItem? = null

    /**
     * Assigning a new timer does not cancel the old one. For that reason, each path calls
     * cancelTimer before extractTimeStampFrames installs its own timer.
     */
    var timer: PthreadTimer? = null

    /**
     * Set by applySmartTrim. It receives onCanceled from frame extraction, onFailed from a failed
     * download and onFinished(null) from SmartTrimTask.
     */
    var callback: ExportProgressListener? = null

    /**
     * Cancels the current timer and drops both listeners. Later task or download callbacks reach
     * the listeners through safe calls, so after release they do nothing.
     */
    override fun release() {
        cancelTimer()
        callback = null
        listener = null
    }

    override fun setListener(listener: FilterItem?) {
        this.listener = listener
    }

    /**
     * Works in two phases. First, slots are sorted into needDeleteSlots, which are shifted and cut
     * against the concatenated trim ranges, and addSlotMap, which groups linked slots per
     * highlight and fits them to that highlight's first range. Every edit uses CommitMode.NONE,
     * and the edits land in one commit at the end. Nothing is committed when no highlight has a
     * range with distinct ends.
     */
    override fun applyLinkage(
        applyNeighborhood: Boolean,
        slotList: ArrayList<SlotHighlightInfo>,
        editorCallback: EditorCallback,
    ) {
        val needDeleteSlots = mutableListOf<NLETrackSlot>()
        val addSlotMap: MutableMap<SlotHighlightInfo, ArrayList<NLETrackSlot>> = mutableMapOf()
        // 查找联动组件
        val provider = TrackLinkageManagerProvider.getProvider()
        // Without a business linkage manager no slot is collected, so both later phases see empty
        // collections.
        provider.getBusinessTrackLinkageManager()?.let {
            val linkageTypes = it.linkageTypes
            val commonTracks = mutableListOf<NLETrack>()
            val linkageTracks = mutableListOf<NLETrack>()
            // Tracks where LJIIJJI() is true, and the origin audio, video adjust and origin voice
            // conversion tracks, take no part in the trim.
            val tracks = EditorUtils.getTimeline(editorContext).getTracks().filter { track ->
                !track.LJIIJJI() &&
                        !TimelineQueries.isOriginAudioTrack(track) &&
                        !TimelineQueries.isVideoAdjustTrack(track) &&
                        !TimelineQueries.isOriginVoiceConversionTrack(track)
            }
            // Tracks whose LJIILIIL() type is in linkageTypes are matched per highlight. Every
            // slot of the remaining tracks goes straight into needDeleteSlots.
            tracks.forEach { track ->
                if (linkageTypes.contains(track.LJIILIIL())) {
                    linkageTracks.add(track)
                } else {
                    commonTracks.add(track)
                }
            }
            commonTracks.forEach { track ->
                needDeleteSlots.addAll(track.LJIIZILJ())
            }
            // 处理联动组件中的slot
            val trackLastFindIndex = mutableMapOf<String, Int>()
            // The scan cursor is kept per track UUID. Highlights are handled in list order, and
            // each one resumes where the previous one stopped, so slots before the stored index
            // are never revisited.
            slotList.forEach { highlightInfo ->
                addSlotMap[highlightInfo] = arrayListOf()
                linkageTracks.forEach { track ->
                    val slots = track.LJIILLIIL()
                    // 优化从上次找到的位置继续找
                    if ((trackLastFindIndex[track.getUUID()] ?: 0) < slots.size) {
                        // The loop bound comes from LJIILLIIL(), while slots are read by index
                        // from LJIIZILJ(). An index with no slot there is skipped.
                        val slotsSize = slots.size
                        for (index in (trackLastFindIndex[track.getUUID()] ?: 0) until slotsSize) {
                            val slot = track.LJIIZILJ().getOrNull(index) ?: continue
                            if (it.isLinked(
                                    editorContext, slot, highlightInfo.slot,
                                    EditorUtils.getTimeline(editorContext)
                                )
                            ) {
                                // With applyNeighborhood, every linked slot follows its highlight.
                                // Otherwise, a linked slot whose is_linkage_slot_before_smart_trim
                                // extra exists and is not "true" goes to needDeleteSlots, and all
                                // other linked slots follow the highlight.
                                if (applyNeighborhood) {
                                    addSlotMap[highlightInfo]?.add(slot)
                                } else {
                                    if (slot.hasExtra("is_linkage_slot_before_smart_trim") && !slot.getExtra(
                                            "is_linkage_slot_before_smart_trim"
                                        )
                                            .toBoolean()
                                    ) {
                                        needDeleteSlots.add(slot)
                                    } else {
                                        addSlotMap[highlightInfo]?.add(slot)
                                    }
                                }
                            } else {
                                // Unlinked slots are collected only with applyNeighborhood;
                                // without it they stay untouched.
                                if (applyNeighborhood) {
                                    needDeleteSlots.add(slot)
                                }
                            }
                            // Reaching the last slot stores the size, so later highlights skip
                            // this track. A slot starting at or after the highlight's end stores
                            // its own index, so the next highlight rescans from that slot.
                            if (index == slotsSize - 1) {
                                trackLastFindIndex[track.getUUID()] = slotsSize
                                break
                            } else {
                                if (slot.startTime >= highlightInfo.slot.endTime) {
                                    trackLastFindIndex[track.getUUID()] = index
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
        // 处理模板slot，移到头
        var highlightInfo: SlotHighlightInfo? = null
        // Picks the first highlight that has a range with distinct ends. The start of its first
        // such range becomes the shift for every needDeleteSlots slot; for example, ranges (0,0)
        // then (2000,5000) give startTime 2000.
        slotList.any { info ->
            val first = info.timeRanges.firstOrNull { range ->
                range.first != range.second
            }
            if (first != null) {
                highlightInfo = info
                return@any true
            } else {
                return@any false
            }
        }
        highlightInfo?.let {
            val range =
                it.timeRanges.find { r -> r.first != r.second }
            if (range != null) {
                val startTime = range.first
                val ranges = mutableListOf<Pair<Long, Long>>()
                // All highlights' ranges, empty ones included, are concatenated in list order and
                // walked in that order for each slot.
                slotList.map { item ->
                    ranges.addAll(item.timeRanges)
                }
                needDeleteSlots.forEach { slot ->
                    slot.setStartTime(slot.startTime + toNanos(startTime))
                    slot.setEndTime(slot.endTime + toNanos(startTime))
                    if (slot.LJIJJLI()?.LIZJ() == ResourceType.TEXT_STICKER) editorCallback.onTextSlotChanged(slot)
                    // reduceTime sums the lengths of the ranges a slot has been split across. It
                    // returns to 0 whenever the slot lies wholly inside a range.
                    var reduceTime = 0L
                    // 挨个处理裁剪区间
                    ranges.forEachIndexed { index, range ->
                        val slotStartTime: Int = toMillis(slot.getMeasuredStartTime())
                        val slotEndTime: Int = toMillis(slot.getMeasuredEndTime())
                        // Slots that start before a range, or that start after its end, match no
                        // branch and stay unchanged for that range.
                        if (slotStartTime >= range.first && slotEndTime <= range.second) {
                            reduceTime = 0L
                        } else if (slotStartTime >= range.first && slotStartTime <= range.second && slotEndTime > range.second) {
                            // A slot that starts inside the range and ends past it is split. A
                            // deep clone is added to the slot's track through LIZIZ and trimmed
                            // with toNanos(range.second) minus the clone's start.
                            val newSlot =
                                NLETrackSlot.LJIIL(slot.deepClone(true))
                            if (newSlot != null) {
                                // 模板slot跨两个裁剪区间，分成两段
                                reduceTime += (range.second - range.first)
                                TimelineQueries.findTrack(EditorUtils.getTimeline(editorContext), slot.getUUID())
                                    ?.LIZIZ(newSlot)
                                editorContext.getEditor()
                                    .trimSlot(
                                        newSlot,
                                        0, toNanos(range.second) - newSlot.startTime,
                                        commitMode = CommitMode.NONE
                                    )
                                if (slot.LJIJJLI()?.LIZJ() == ResourceType.TEXT_STICKER) {
                                    editorCallback.onSplitTextSlot(newSlot)
                                }
                            }
                            val nextRange =
                                ranges.getOrNull(index + 1)
                            // Example: with ranges (2000,5000) and (8000,10000) and a slot at
                            // 2000..6000 after the shift, reduceTime becomes 3000. The original is
                            // then resized with offset toNanos(8000) minus its start,
                            // toNanos(3000), and its duration less toNanos(3000).
                            if (nextRange != null) {
                                val deleteDuration =
                                    toNanos(range.second - range.first)
                                editorContext.getEditor().resizeSlot(
                                    slot,
                                    toNanos(nextRange.first) - slot.startTime,
                                    toNanos(reduceTime),
                                    slot.getDuration() - deleteDuration,
                                    commitMode = CommitMode.NONE
                                )
                                if (slot.LJIJJLI()?.LIZJ() == ResourceType.TEXT_STICKER) {
                                    editorCallback.onTextSlotChanged(slot)
                                }
                            } else {
                                // 模板slot在裁剪区间后，删除
                                TimelineQueries.findTrack(EditorUtils.getTimeline(editorContext), slot.getUUID())
                                    ?.LJIL(slot)
                                if (slot.LJIJJLI()?.LIZJ() == ResourceType.TEXT_STICKER) {
                                    editorCallback.onTextSlotRemoved(slot)
                                }
                            }

                        }
                    }
                }
                // In the second phase, each highlight's slots move by the gap between its first
                // range start and its own slot start; for example, a range start of 7000 and a
                // slot start of 4000 give 3000.
                addSlotMap.forEach { (info, u) ->
                    val difference =
                        (info.timeRanges.firstOrNull()?.first ?: 0L) - toMillis(info.slot.startTime) // 计算偏差（毫秒）
                    val timeRanges = info.timeRanges
                    val subStartTime = timeRanges.firstOrNull()?.first ?: 0L
                    val subEndTime = timeRanges.firstOrNull()?.second ?: 0L
                    // A highlight with no ranges, or whose first range is empty, drops all of its
                    // collected slots through LJIL.
                    if (timeRanges.isEmpty() || subStartTime == subEndTime) {
                        u.forEach {
                            TimelineQueries.findTrack(EditorUtils.getTimeline(editorContext), it.getUUID())
                                ?.LJIL(it)
                            if (it.LJIJJLI()?.LIZJ() == ResourceType.TEXT_STICKER) {
                                editorCallback.onTextSlotRemoved(it)
                            }
                        }
                    } else {
                        // Only the first range is fitted. Slots inside it stay; slots starting
                        // inside and ending past it go through trimSlot with toNanos(r.second -
                        // hotStart); slots starting after it are removed; slots starting before
                        // r.first keep only the shift.
                        timeRanges.firstOrNull()?.let { r ->
                            u.forEach {
                                // 按时间偏差平移热点区间
                                it.setStartTime(it.startTime + toNanos(difference))
                                it.setEndTime(it.endTime + toNanos(difference))
                                if (it.LJIJJLI()?.LIZJ() == ResourceType.TEXT_STICKER) editorCallback.onTextSlotChanged(it)
                                val hotStart = toMillis(it.getMeasuredStartTime())
                                val hotEnd = toMillis(it.getMeasuredEndTime())
                                if (hotStart >= r.first && hotEnd <= r.second) {
                                    // This return only moves on to the next slot of the same
                                    // highlight.
                                    return@forEach
                                } else if (hotStart >= (r.first) && hotStart <= r.second && hotEnd > r.second) {
                                    editorContext.getEditor().trimSlot(
                                        it, 0, toNanos(
                                            r.second - hotStart
                                        ), commitMode = CommitMode.NONE
                                    )
                                    if (it.LJIJJLI()?.LIZJ() == ResourceType.TEXT_STICKER) {
                                        editorCallback.onTextSlotChanged(it)
                                    }
                                }
                                if (hotStart > r.second) {
                                    TimelineQueries.findTrack(EditorUtils.getTimeline(editorContext), it.getUUID())
                                        ?.LJIL(it)
                                    if (it.LJIJJLI()?.LIZJ() == ResourceType.TEXT_STICKER) {
                                        editorCallback.onTextSlotRemoved(it)
                                    }
                                }
                            }
                        }
                    }
                }
                // Publishes all of the NONE-mode edits above as a single change.
                commit(null, CommitMode.COMMIT)
            }
        }
    }

    override fun applySmartTrim(
        videoWidth: Float,
        videoHeight: Float,
        callback: ExportProgressListener,
    ) {
        this.callback = callback
        val loadTime = System.currentTimeMillis()
        var downloadModels = arrayListOf<String>()
        resourceNames.forEach {
            val resourceAvailable = ResourceManager.getInstance().getService().isResourceAvailable(it)
            val isMd5Error =
                ResourceManager.getInstance().getService().realFindResourceUri(0, null, it) == "asset://md5_error"
            if (resourceAvailable && !isMd5Error) {
                // do nothing
            } else {
                downloadModels.add(it)
            }
        }

        if (downloadModels.isNotEmpty()) {
            ResourceManager.getInstance().load(
                arrayOf(""),
                mapOf("models" to downloadModels),
                ModelLoadCallback(loadTime, this, videoWidth, videoHeight)
            )
        }
        // SmartTrimTask ticks every 500 ms starting now. After more than 45 ticks it stops the
        // timer and reports onFinished(null), which bounds the wait for the download.
        val latch = IntHolder()
        val timer: PthreadTimer = PthreadTimer("SmartTrimEditorImpl")
        timer.schedule(SmartTrimTask(latch, this), 0, 500)
        this.timer = timer
        // When nothing had to be downloaded, the elapsed time is reported with true. The polling
        // timer is then cancelled right after being installed, and extraction starts at once.
        if (downloadModels.isEmpty()) {
            val cost = System.currentTimeMillis() - loadTime
            listener?.onFinished(cost, true)
            cancelTimer()
            extractTimeStampFrames(videoWidth, videoHeight)
        }
    }

    /**
     * Installs a TimeStampFrameTask timer, then requests scored frames at the given size through
     * MainTrackDataReader. A result of 0 leaves the timer running. A missing session or extractor,
     * any other result, or a timeline made only of image slots cancels the timer and posts
     * onCanceled.
     */
    fun extractTimeStampFrames(videoWidth: Float, videoHeight: Float) {
        val latch = IntHolder()
        // Example: a duration of 12,000,000 gives 12,000,000 / 10000 / 500 = 2 in Long division,
        // so perCount is floor(45 / 2.0) = 22.
        val perCount = floor(
            MAX_CACHE_COUNT / ceil((editorContext.getModel().getDuration() / 10000 / 500L).toDouble())
        ).toInt()
        val timer: PthreadTimer = PthreadTimer("SmartTrimEditorImpl")
        timer.schedule(TimeStampFrameTask(latch, perCount, this), 0, 500)
        this.timer = timer
        // An empty slot vector leaves isAllImage true, so it is cancelled the same way as an
        // all-image timeline.
        var isAllImage = true
        if (!editorContext.getModel().getSlotVector().isEmpty()) {
            for (slot in editorContext.getModel().getSlotVector()) {
                if (!TimelineQueries.isImageMediaSlot(slot)) {
                    isAllImage = false
                    break
                }
            }
        }

        if (isAllImage) {
            cancelTimer()
            MainThreadHelper.runOnMainThread {
                callback?.onCanceled()
            }
            return
        }
        // The sample count is the duration divided by interval, rounded up, and the timestamps are
        // spaced evenly from 0. Example: a duration of 1,200,000 gives count 3 and timestamps 0,
        // 400000, 800000.
        var interval = 500 * 1000
        val duration = editorContext.getModel().getDuration().toInt()
        var count: Int = duration / interval
        if (duration % interval != 0) {
            count++
        }
        val timeStampList = mutableListOf<Long>()
        (0 until count).forEach {
            timeStampList.add(it.toLong() * duration / count)
        }

        // The duration itself is appended unless it is already the last entry, so the example list
        // ends with 1200000. A duration of 0 gives count 0, and the list is just 0.
        if (duration.toLong().takeIf { timeStampList.lastOrNull() == it } == null) {
            timeStampList.add(duration.toLong())
        }
        // This is a snapshot of the grid, so the loops below can iterate it while timeStampList
        // changes.
        val imageSlotRanges = mutableListOf<Long>()
        imageSlotRanges.addAll(timeStampList)
        editorContext.getModel().getSlotVector().forEach {
            // Grid points inside an image slot, both ends included, are dropped from
            // timeStampList.
            if (TimelineQueries.isImageMediaSlot(it)) {
                imageSlotRanges.forEach { timeStamp ->
                    val slotStart = it.startTime
                    val slotEnd = it.endTime
                    if (timeStamp in slotStart..slotEnd) {
                        // 时间戳在图片轨道区间内
                        timeStampList.remove(timeStamp)
                    }
                }
            } else {
                // 在片段之后的首个时间戳前插入片段中点
                for (timeStamp in imageSlotRanges) {
                    val slotStart = it.startTime
                    val slotEnd = it.endTime
                    // The loop stops without inserting when a grid point falls inside the slot,
                    // and points before the slot start are passed over. Example: a slot
                    // 100000..300000 with getDuration() 200000 and grid 0, 400000 gets 200000
                    // inserted before 400000.
                    if (timeStamp in slotStart..slotEnd) {
                        break
                    } else if (timeStamp > slotEnd) {
                        val middlePoint = slotStart + (it.getDuration() / 2)
                        val index = timeStampList.indexOf(timeStamp)
                        // A grid point that an image slot already removed is not found, so the
                        // loop moves on to the next point past the slot.
                        if (index != -1) {
                            ListProtector.add(timeStampList, index, middlePoint)
                            break
                        }
                    }
                }
            }
        }

        val mode = FrameFetchMode.NLE_GET_FRAMES_MODE_NORMAL_SCORE
        val width = videoWidth.toInt()
        val height = videoHeight.toInt()
        val frameResult =
            editorContext.getSession()?.getFrameExtractor()
                ?.getFrames(VecLongLong(timeStampList), width, height, mode, MainTrackDataReader(this))
        if (frameResult != null) {
            if (frameResult == 0) {
                return
            }
        }
        cancelTimer()
        MainThreadHelper.runOnMainThread {
            callback?.onCanceled()
        }
    }

    /**
     * Once timer is null, further calls do nothing.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    companion object {

        private const val MAX_CACHE_COUNT = 45
    }

}
