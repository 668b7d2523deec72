/*
 * Reacts to smart-trim track callbacks on behalf of its trim panel fragment. When a trim handle
 * moves, it passes a deep clone of the fragment's lastNode to the editor and rebuilds the selected
 * slots from the trim track's segments. It then pushes those segments to the view model, logs the
 * trimmed length and moves the preview frame and ruler to the moved edge. Seek callbacks pause
 * playback, seek the editor's player in a way chosen by the seek flag, and report progress to
 * reorderLayers.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.gamora.editorpro.bottom.panel.SmartTrimFragment
import com.ss.android.ugc.gamora.editorpro.smarttrim.SmartTrimViewModel
import com.ss.ugc.android.editor.track.SeekInfo

class SmartTrimPanelListener(val panelFragment: SmartTrimFragment) : TrackSlotListener {

    override fun onTrimPrepared() {}

    /**
     * Runs in a fixed order: hand a copy of lastNode to the editor, refresh the selection from the
     * trim track, then log and move the preview to the edge that changed.
     */
    override fun onTrimHandleChanged(edge: SlotEdge, slot: NLETrackSlot, delta: Int, nowDurationNs: Long) {
        val fragment = panelFragment
        val lastNode = fragment.lastNode
        if (lastNode != null) {
            // A deep clone is passed, so the fragment's lastNode itself is never handed to the
            // editor. If the clone is not an NLEModel, the editor, dirty-flag and selection-event
            // steps are all skipped.
            val clonedModel = NLEModel.dynamicCast(lastNode.deepClone(false))
            if (clonedModel != null) {
                fragment.editorContext?.audioOperator?.nleEditor?.LJIILJJIL(clonedModel)
                fragment.editorContext?.let { TrackTypeResolver.clearDirtyFlag(it, false) }
                // A select_slot_event anchored on the track's LJIILJJIL(0) is posted only when
                // selectedIndex is not -1.
                if (fragment.selectedIndex != -1) {
                    val defaultTrack = fragment.editorContext?.track
                    val seekAnchorTrack = defaultTrack?.LJIILJJIL(0)
                    fragment.editorContext?.let { context ->
                        context.eventCenter.post(
                            NLESegmentTransitionalHelperDef5(seekAnchorTrack, 0, null, false, 0),
                            "select_slot_event",
                            false
                        )
                    }
                }
            }
        }

        // selectedSlots is cleared before it is refilled, so it holds exactly the slots of the
        // current segments. A missing trim track yields an empty selection.
        val newlySelectedSlots = panelFragment.trimTrack?.getSegments() ?: ArrayList()
        panelFragment.selectedSlots.clear()
        newlySelectedSlots.forEach { info ->
            panelFragment.selectedSlots.addAll(info.slots)
        }
        (panelFragment.getViewModel() as SmartTrimViewModel).updateSegments(newlySelectedSlots, panelFragment.trimOption)

        // The segment that owns the changed slot is found by equality, and delta then indexes its
        // slots. An out-of-range index leaves both logging and preview untouched.
        val start = newlySelectedSlots.firstOrNull { it.slot == slot }
        start?.let { info ->
            val pair = info.slots.getOrNull(delta)
            if (pair != null) {
                val editModel = panelFragment.getPublishEditModel()
                if (editModel != null) {
                    // The logged trimmed length is the pair's end minus its start; for example,
                    // (2000, 5000) logs 3000. Nothing is logged without a publish edit model, but
                    // the preview still moves.
                    TrimEventLogger.logTrim(
                        nowDurationNs,
                        pair.second - pair.first,
                        editModel,
                        panelFragment.editorContext,
                        "smart_trim"
                    )
                }
                // A START edge moves the frame, preview time and ruler to the pair's first value,
                // and an END edge to its second. Any other edge does nothing.
                if (edge == SlotEdge.START) {
                    val s = pair.first
                    val frame = s.toInt()
                    panelFragment.frameInterpolator.setFrame(frame)
                    panelFragment.onEnterAnimation(TimeUtils2.toUiTime(s))
                    panelFragment.trimTrack?.moveRuler(frame)
                } else if (edge == SlotEdge.END) {
                    val e = pair.second
                    val frame = e.toInt()
                    panelFragment.frameInterpolator.setFrame(frame)
                    panelFragment.onEnterAnimation(TimeUtils2.toUiTime(e))
                    panelFragment.trimTrack?.moveRuler(frame)
                }
            }
        }
    }

    override fun onTrimIdle() {}

    override fun onTrimReset() {}

    /**
     * Playback is paused before any seek. currentPosition is read before seeking and is reported
     * only for a not-ended seek with an unrecognised flag.
     */
    override fun onSeekChanged(seekInfo: SeekInfo) {
        val player = panelFragment.editorContext?.player
        if (player != null && player.isPlaying()) {
            panelFragment.editorContext?.player?.pause(false)
        }
        val fragment = panelFragment
        val trackDuration = fragment.editorContext?.let { TrackTypeResolver.getTrackDuration(it) } ?: 0L
        val currentPosition: Long = fragment.editorContext?.player?.position ?: 0L

        // An ended seek always goes to the track's end and ignores seekInfo.position. Flag 1 uses
        // a plain seek, flag 6 a zero-speed seek followed by a frame refresh, and any other flag a
        // zero-speed seek. Progress is then reported as the track duration, which is 0 without an
        // editor context.
        if (seekInfo.isEnd) {
            when (seekInfo.seekFlag) {
                1 -> {
                    fragment.editorContext?.player?.seek(trackDuration)
                }
                6 -> {
                    fragment.editorContext?.player?.seekWithSpeed(0f, 0f, trackDuration)
                    fragment.editorContext?.player?.refreshFrame()
                }
                else -> {
                    fragment.editorContext?.player?.seekWithSpeed(0f, 0f, trackDuration)
                }
            }
            fragment.reorderLayers?.updateProgress(trackDuration, null)
        } else if (seekInfo.seekFlag == 0) {
            // Flag 0 converts the seek position to player time and seeks with the two speeds
            // carried in seekInfo. It then reports that converted position.
            fragment.editorContext?.player?.let {
                val position = TimeUtils2.toPlayerTime(seekInfo.position)
                it.seekWithSpeed(seekInfo.seekPxSpeed, seekInfo.seekDurationSpeed, position)
            }
            fragment.reorderLayers?.updateProgress(TimeUtils2.toPlayerTime(seekInfo.position).toLong(), null)
        } else if (seekInfo.seekFlag == 6) {
            // Flag 6 before the end only refreshes the current frame without seeking, yet still
            // reports the converted seek position as progress.
            fragment.editorContext?.player?.refreshFrame()
            fragment.reorderLayers?.updateProgress(TimeUtils2.toPlayerTime(seekInfo.position).toLong(), null)
        } else {
            // Any other flag does a plain seek to the converted position but reports
            // currentPosition, which was read before this seek.
            fragment.editorContext?.player?.let {
                it.seek(TimeUtils2.toPlayerTime(seekInfo.position))
            }
            fragment.reorderLayers?.updateProgress(currentPosition, null)
        }
    }

    /**
     * Uses the same pause check as onSeekChanged, for callers that only need playback stopped.
     */
    override fun pausePlaybackIfPlaying() {
        val player = panelFragment.editorContext?.player
        if (player != null && player.isPlaying()) {
            panelFragment.editorContext?.player?.pause(false)
        }
    }
}
