/*
 * Keeps slots on a separate animation track in step with the video animations attached to
 * main-track slots of an NLEModel. An animation's times are stored relative to its main slot,
 * while the animation-track slot holds absolute times, so slot start equals main slot start plus
 * animation start. Slots are paired by an "anim_type" extra and by containment inside a main
 * slot's effective range widened by 30000 on each side. Each sync writes "anim_start_time_dis" and
 * "anim_end_time_dis" extras, but only when the model has a main track.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation
import java.util.concurrent.TimeUnit

@Annotation2
object SlotFinder2 {
    const val DEFAULT_VALUE = 0

    /**
     * Builds an animation-track slot for the animType animation on beforeSlot and returns it, or
     * returns null when beforeSlot has no such animation. The track is picked, retagged or created
     * and added to the model before that lookup, so a null result can still leave a new track in
     * the model.
     */
    @Annotation2
    fun addAnimationSlot(model: NLEModel, beforeSlot: NLETrackSlot, animType: String, epDefaultDuration: Long): NLETrackSlot? {
        // Reuse the animation track, else an empty effect track on layer 0, else create a new one
        val track = model.tracks.firstOrNull { TrackUtils.isAnimTrack(it) } ?: model.tracks.firstOrNull {
            // Only a layer 0 effect track whose LJIILLIIL() list is empty is taken over; once
            // chosen it is disabled and tagged "VIDEO_ANIM".
            TrackUtils.isNormalEffectTrack(it) && it.layer == 0 && it.LJIILLIIL().isEmpty()
        }?.apply {
            enable = false
            setExtra("EffectTrackType", "VIDEO_ANIM")
        } ?: NLETrack().apply {
            enable = false
            LJJIFFI(false)
            layer = 0
            setExtra("track_type", "video_effect")
            LJJI(TrackType.EFFECT)
            setExtra("EffectTrackType", "VIDEO_ANIM")
            model.addTrack(this)
        }

        var slotBefore = SlotTimeUtils.findAnimationByType(beforeSlot, animType)?.let {
            NLETrackSlot().apply {
                LJJIZ(it.LIZIZ())
                // Animation times are relative to beforeSlot: with beforeSlot at 5,000,000, an
                // animation at 500,000 lasting 1,000,000 yields a slot from 5,500,000 to
                // 6,500,000.
                startTime = it.startTime + beforeSlot.startTime
                endTime = it.startTime + beforeSlot.startTime + it.duration

                setExtra("ep_anim_default_duration", epDefaultDuration.toString())
                setExtra("anim_type", animType)

                val mainSlot: NLETrack? = model.mainTrack
                if (mainSlot != null) {
                    // Effective duration less transition-in offset, read as microseconds and
                    // truncated to milliseconds: 3,000,000 minus 200,000 gives "2800".
                    setExtra("anchor_main_slot_duration", TimeUnit.MICROSECONDS.toMillis(SlotTimeUtils.getEffectiveDuration(beforeSlot) - SlotTimeUtils.getTransitionInOffset(mainSlot, beforeSlot)).toString())

                    // startDis runs from the end of the transition-in to the animation start,
                    // endDis from the animation end to the effective end; with offset 200,000 and
                    // effective duration 3,000,000 the example above gives 300,000 and 1,500,000.
                    val startDis = it.startTime - SlotTimeUtils.getTransitionInOffset(mainSlot, beforeSlot)
                    val endDis = SlotTimeUtils.getEffectiveDuration(beforeSlot) - it.endTime
                    setExtra("anim_start_time_dis", startDis.toString())
                    setExtra("anim_end_time_dis", endDis.toString())
                }
            }
        }
        // The track's LIZIZ is called only when a slot was built.
        slotBefore?.let { track.LIZIZ(it) }
        return slotBefore
    }

    /**
     * Passes the matching animation slot to the animation track's LJIL; if either the track or the
     * slot is missing nothing happens.
     */
    fun attachAnimationSlot(model: NLEModel, nleSlot: NLETrackSlot, animType: String) {
        model.tracks.firstOrNull { TrackUtils.isAnimTrack(it) }?.let { nleTrack ->
            findAnimationSlot(model, nleSlot, animType)?.let {
                nleTrack.LJIL(it)
            }
        }
    }

    /**
     * Returns the first main-track slot whose widened range contains animSlot's whole span, or
     * null when none does.
     */
    fun findOverlappingMainSlot(model: NLEModel, animSlot: NLETrackSlot): NLETrackSlot? {
        return model.mainTrack.LJIIZILJ().find { ms ->
            overlaps(model.mainTrack, animSlot, ms)
        } as NLETrackSlot?
    }

    /**
     * Searches only the first animation track; a slot matches when its "anim_type" extra equals
     * animType and its span lies inside nleSlot's widened range. Slots without the extra are
     * rejected by hasExtra; the first match wins.
     */
    fun findAnimationSlot(model: NLEModel, nleSlot: NLETrackSlot, animType: String): NLETrackSlot? {
        val animationSlots = model.tracks.firstOrNull { TrackUtils.isAnimTrack(it) }?.let { nleTrack ->
            nleTrack.LJIIZILJ().filter { animSlot ->
                val trackSlot = animSlot as NLETrackSlot
                trackSlot.hasExtra("anim_type") && trackSlot.getExtra("anim_type") == animType && overlaps(model.mainTrack, animSlot, nleSlot)
            }
        } ?: emptyList()
        return animationSlots.firstOrNull() as NLETrackSlot?
    }

    /**
     * True only when slot's start and end both fall inside otherSlot's widened range; a null track
     * always gives false.
     */
    fun overlaps(track: NLETrack?, slot: NLETrackSlot, otherSlot: NLETrackSlot): Boolean {
        return isWithinRange(slot.startTime, track, slot.endTime, otherSlot)
    }

    fun isWithinRange(start: Long, track: NLETrack?, end: Long, trackSlot: NLETrackSlot): Boolean {
        return track?.let { mainTrack ->
            // Allow 30000 of slack on both ends of the slot's effective range
            val rangeStart = trackSlot.startTime + SlotTimeUtils.getTransitionInOffset(mainTrack, trackSlot)
            val rangeEnd = trackSlot.startTime + SlotTimeUtils.getEffectiveDuration(trackSlot) + 30000L
            // Example: a slot at 1,000,000 with offset 200,000 and effective duration 3,000,000
            // accepts any span from 1,170,000 through 4,030,000.
            rangeStart - 30000L <= start && rangeEnd >= end
        } ?: false
    }

    /**
     * Pairs main-track slots of model and model2 by index for one linkage pass. The manager's
     * types are swapped to the three video animation types for the handleLinkage call and reset to
     * TrackInserter.getInitialTracks() afterwards; nothing happens without a manager.
     */
    fun syncTrackLinkage(model: NLEModel, model2: NLEModel, isTimeStretch: Boolean) {
        val businessTrackLinkageManager = TrackLinkageProviders.getProvider().getBusinessTrackLinkageManager()
        businessTrackLinkageManager?.let { manager ->
            manager.linkageTypes.clear()
            val animationTypes = listOf(AudioResourceType.ANIMATION_VIDEO_IN, AudioResourceType.ANIMATION_VIDEO_OUT, AudioResourceType.ANIMATION_VIDEO_COMBO).toCollection(ArrayList())
            manager.linkageTypes.addAll(animationTypes)
            val linkageParams = ArrayList<MainTrackLinkageParams>()
            val mainSlots = model2.mainTrack ?: return
            // Indices follow the size of model2's LJIILLIIL() list; getOrNull yields null past the
            // end of either LJIIZILJ() list, so a shorter list gives null slots in the later
            // pairs.
            val range = 0 until mainSlots.LJIILLIIL().size
            for (index in range) {
                linkageParams.add(MainTrackLinkageParams(
                    model.mainTrack?.LJIIZILJ()?.getOrNull(index) as NLETrackSlot?,
                    mainSlots.LJIIZILJ().getOrNull(index) as NLETrackSlot?,
                    isTimeStretch = isTimeStretch
                ))
            }
            manager.handleLinkage(MainTrackLinkageInfo(stickerId = "stick_point", mainTrackLinkageParams = linkageParams, nleModel = model))
            manager.linkageTypes.clear()
            manager.linkageTypes.addAll(TrackInserter.getInitialTracks())
        }
    }

    /**
     * Rewrites, in place, the animation-track slot matching slot and animType from slot's current
     * animation and returns it, or null when either lookup fails. The "anim_type" and
     * "anchor_main_slot_duration" extras are left as they were.
     */
    fun updateAnimationSlot(model: NLEModel, slot: NLETrackSlot, animType: String, epDefaultDuration: Long): NLETrackSlot? {
        return SlotTimeUtils.findAnimationByType(slot, animType)?.let {
            // The lookup compares the slot's old times with slot's current range, so a main slot
            // moved past the 30000 slack finds nothing and no update happens.
            findAnimationSlot(model, slot, animType)?.let { nleSlot1 ->
                nleSlot1.apply {
                    LJJIZ(it.LIZIZ())
                    startTime = it.startTime + slot.startTime
                    endTime = it.startTime + slot.startTime + it.duration
                    setExtra("ep_anim_default_duration", epDefaultDuration.toString())
                    model.mainTrack?.let { mainSlot ->
                        val startDis = it.startTime - SlotTimeUtils.getTransitionInOffset(mainSlot, slot)
                        val endDis = SlotTimeUtils.getEffectiveDuration(slot) - it.endTime
                        setExtra("anim_start_time_dis", startDis.toString())
                        setExtra("anim_end_time_dis", endDis.toString())
                    }
                }
            }
        }
    }

    /**
     * Same time and distance update as updateAnimationSlot, without LJJIZ, the default-duration
     * extra or a result.
     */
    fun updateTimeSpaceNode(model: NLEModel, slot: NLETrackSlot, animType: String) {
        SlotTimeUtils.findAnimationByType(slot, animType)?.let {
            findAnimationSlot(model, slot, animType)?.apply {
                startTime = it.startTime + slot.startTime
                endTime = it.startTime + slot.startTime + it.duration
                model.mainTrack?.let { mainSlot ->
                    val startDis = it.startTime - SlotTimeUtils.getTransitionInOffset(mainSlot, slot)
                    val endDis = SlotTimeUtils.getEffectiveDuration(slot) - it.endTime
                    setExtra("anim_start_time_dis", startDis.toString())
                    setExtra("anim_end_time_dis", endDis.toString())
                }
            }
        }
    }

    /**
     * Works in reverse: copies an animation-track slot's times back into the matching animation on
     * the main slot that contains it, then stores fresh distances on nleSlot. A main slot at
     * 5,000,000 and nleSlot at 5,600,000 lasting 800,000 give animation times 600,000 to
     * 1,400,000.
     */
    fun refreshAnimationDistances(model: NLEModel, nleSlot: NLETrackSlot) {
        findOverlappingMainSlot(model, nleSlot)?.let { beforeTimeSpaceNode ->
            val animType = TrackUtils.getAnimType(nleSlot)
            // Each LJJIIJ() element is cast to NLEVideoAnimation, so an element of another type
            // throws ClassCastException.
            beforeTimeSpaceNode.LJJIIJ()
                .find { node ->
                    TrackUtils.getAnimationType(node as NLEVideoAnimation) == animType
                }
                ?.let { beforeAnimation ->
                    beforeAnimation.startTime = nleSlot.startTime - beforeTimeSpaceNode.startTime
                    beforeAnimation.endTime = nleSlot.startTime - beforeTimeSpaceNode.startTime + nleSlot.getDuration()

                    // Distances use the animation times just written, so they match nleSlot's new
                    // position.
                    model.mainTrack?.let { mainSlot ->
                        val startDis = beforeAnimation.startTime - SlotTimeUtils.getTransitionInOffset(mainSlot, beforeTimeSpaceNode)
                        val endDis = SlotTimeUtils.getEffectiveDuration(beforeTimeSpaceNode) - beforeAnimation.endTime

                        nleSlot.setExtra("anim_start_time_dis", startDis.toString())
                        nleSlot.setExtra("anim_end_time_dis", endDis.toString())
                    }
                }
        }
    }

    /**
     * Writes the anchor duration and both distances onto animSlot from slotBefore's animation of
     * the same type, leaving all times untouched; nothing is written without that animation or a
     * main track.
     */
    fun applyAnimationDistances(model: NLEModel, animSlot: NLETrackSlot, slotBefore: NLETrackSlot) {
        slotBefore.LJJIIJ().find {
                TrackUtils.getAnimationType(it as NLEVideoAnimation) == TrackUtils.getAnimType(animSlot)
            }
            ?.let { beforeAnimation ->
                model.mainTrack?.let { mainSlot ->
                    // Duration of the anchor main slot in milliseconds
                    animSlot.setExtra("anchor_main_slot_duration",
                        TimeUnit.MICROSECONDS.toMillis(SlotTimeUtils.getEffectiveDuration(slotBefore) - SlotTimeUtils.getTransitionInOffset(mainSlot, slotBefore)).toString()
                    )

                    // Calculate animation distances
                    val startDis = beforeAnimation.startTime - SlotTimeUtils.getTransitionInOffset(mainSlot, slotBefore)
                    val endDis = SlotTimeUtils.getEffectiveDuration(slotBefore) - beforeAnimation.endTime
                    animSlot.setExtra("anim_start_time_dis", startDis.toString())
                    animSlot.setExtra("anim_end_time_dis", endDis.toString())
                }
            }
    }
}
