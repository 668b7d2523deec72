/*
 * Copies the visual state of a source track slot onto a destination slot and tags the destination
 * as a freeze of that source. SlotFreezeAction is a function object whose invoke reads the source
 * through sourceSlotRef. It may reset speed and seek playback, then copies transform, layer state,
 * mask, crop, filters, effects, matting and chroma settings onto dst. Finally it computes a freeze
 * timestamp and resource path, which differ for a reversed source, stores them with the source
 * UUID as extras, and makes dst the editor's current slot.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEChromaChannel
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.bytedance.ies.nle.editor_jni.NLEMask
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCrop
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoEffect

/**
 * The constructor captures all invoke needs; every access to sourceSlotRef.element reads the box
 * at call time, and the fallback values feed the freeze timestamp and path.
 */
class SlotFreezeAction(val resetSpeed:Boolean, val index:Int, val syncStartTime:Boolean, val editorState:VideoSlotEditor, val sourceSlotRef: ValueBox<NLETrackSlot>, val editParams:EditParams2, val fallbackStartTime:Long, val fallbackVideo:NLESegmentVideo, val fallbackPath:String) : (NLETrackSlot)->Unit
{
    override fun invoke(dst:NLETrackSlot)
    {
        // With resetSpeed set, dst.LJIJJLI() and then LIZIZ() are followed with null checks and
        // LJIILIIL receives index; any null on the way skips this step.
        if(resetSpeed)
        {
            val seg = dst.LJIJJLI()
            if(seg!=null)
            {
                val res = seg.LIZIZ()
                res?.LJIILIIL(index)
            }
        }
        if(syncStartTime)
            // Playback moves to dst's start time, converted to player time, before any copying
            // below.
            editorState.playback.seekTo(TimelineQueries.toPlayerTime(dst.startTime))
        // Transform fields are copied one by one; the source slot itself is only read.
        dst.scale = sourceSlotRef.element.scale
        dst.transformX = sourceSlotRef.element.transformX
        dst.transformY = sourceSlotRef.element.transformY
        dst.rotation = sourceSlotRef.element.rotation
        TimelineQueries.setLayerState(dst, TimelineQueries.getLayerState(sourceSlotRef.element))
        // Only the first mask node of the source is used; with none, dst's mask is left untouched.
        val maskNode: NLENode? = ListUtils17.firstOrNull(sourceSlotRef.element.LJIL())
        if(maskNode!=null)
        {
            // copy the mask as an independent native node
            val maskClone = maskNode.deepClone(true)
            // A zero pointer from the cast is passed on as null instead of being wrapped in an
            // NLEMask.
            val maskPtr = NLEEditorJniJNI.NLEMask_dynamicCast(NLENode.getCPtr(maskClone), maskClone)
            dst.LIZJ(if(maskPtr==0L) null else NLEMask(maskPtr))
        }
        val srcVideo = SegmentAudioConverter.getVideoSegment(sourceSlotRef.element)
        // Crop is copied only when the source has a video segment and at least one of LJJIJ() or
        // LJJIJIIJI() is non-null; otherwise dst keeps its own crop extras.
        if(srcVideo!=null && !(srcVideo.LJJIJ() == null && srcVideo.LJJIJIIJI() == null)) {
            val video = SegmentAudioConverter.getVideoSegment(dst)
            // dst's video segment gets LJJJ() before any crop clone is applied to it.
            video?.LJJJ()
            srcVideo.LJJIJIIJI()?.let { crop->
                SegmentAudioConverter.getVideoSegment(dst)?.let { dstVideo->
                    val cropClone = crop.deepClone(true)
                    val cropPtr = NLEEditorJniJNI.NLEStyCrop_dynamicCast(NLENode.getCPtr(cropClone), cropClone)
                    dstVideo.LJJIL(if(cropPtr==0L) null else NLEStyCrop(cropPtr))
                }
            }
            // The seven crop extras are copied exactly as read from the source, without any check
            // on their values.
            dst.setExtra("ep_crop_transX", sourceSlotRef.element.getExtra("ep_crop_transX"))
            dst.setExtra("ep_crop_transY", sourceSlotRef.element.getExtra("ep_crop_transY"))
            dst.setExtra("ep_crop_scale", sourceSlotRef.element.getExtra("ep_crop_scale"))
            dst.setExtra("ep_crop_degree", sourceSlotRef.element.getExtra("ep_crop_degree"))
            dst.setExtra("ep_crop_ratio", sourceSlotRef.element.getExtra("ep_crop_ratio"))
            dst.setExtra("ep_crop_mode", sourceSlotRef.element.getExtra("ep_crop_mode"))
            dst.setExtra("is_editorpro_crop_video", sourceSlotRef.element.getExtra("is_editorpro_crop_video"))
        }
        // audio filters are not carried over to the frozen slot
        for (filter: NLEFilter in ((sourceSlotRef.element.LJIJI()).map { it as NLEFilter }.filterNot { filter-> (CollectionUtils.listOf(*arrayOf<String>(NLEEditorJniJNI.NLEFilterName_getAUDIO_SAMI_FILTER(), NLEEditorJniJNI.NLEFilterName_getAUDIO_DSP_FILTER(), NLEEditorJniJNI.NLEFilterName_getAUDIO_VOLUME_FILTER(), NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER(), NLEEditorJniJNI.NLEFilterName_getAUDIO_MATRIX_FILTER(), NLEEditorJniJNI.NLEFilterName_getAUDIO_EFFECT_ADJUST(), NLEEditorJniJNI.NLEFilterName_getAUDIO_LOUDNESS_BALANCE_FILTER(), NLEEditorJniJNI.NLEFilterName_getAUDIO_FADE_FILTER()))).contains(filter.LIZJ()?.LJII()) }))
        {
            // Each kept filter is deep-cloned, so dst gets its own node rather than the source's.
            dst.LIZIZ(NLEFilter.LIZ(filter.deepClone(true)))
        }
        // Effects whose is_from_ep_magic extra is the string "true" are skipped; any other value,
        // including a missing one, is copied.
        for (effect: NLENode in ((sourceSlotRef.element.LJJIIJZLJL()).map { it as NLENode }.filter { it.getExtra("is_from_ep_magic") != "true" }))
        {
            dst.LJFF(NLEVideoEffect.LIZ(effect.deepClone(true)))
        }
        // Matting is replayed only for TYPE_AI or MATTING_TYPE_SCRIPT_SALIENCY segments, with
        // CommitMode.NONE; a null in the LJIIJ()/LIZJ() chain passes a null LocalFile.
        sourceSlotRef.element.LJIILIIL()?.let { srcMatting->
            srcMatting.LIZIZ()?.let { segMatting->
                editorState.let { dst2->
                    if(segMatting.LJIIIZ()==EffectTypeFlag.TYPE_AI.swigValue() || segMatting.LJIIIZ()==EffectTypeFlag.MATTING_TYPE_SCRIPT_SALIENCY.swigValue())
                        dst2.editSession.getSlotOperator().applyMattingResult(dst, segMatting.LJIIJ()?.LIZJ()?.let { LocalFile(it) }, segMatting.LJIIIZ(), false, null, null, CommitMode.NONE, null)
                } }
        }
        // Nodes whose NLEChromaChannel or its LIZJ() is null are skipped; the rest are replayed
        // through applyColorPicker without committing.
        for (channelNode: NLENode in (sourceSlotRef.element.LJIILLIIL()).map { it as NLENode })
        {
            val chromaChannel = NLEChromaChannel.LIZ(channelNode)
            chromaChannel?.LIZJ()?.let { seg-> editorState.let { dst2-> dst2.editSession.getSlotOperator().applyColorPicker(dst, seg.LJ(), seg.LJI(), seg.LJII(), seg.LIZIZ()?.LIZLLL(), seg.LIZIZ()?.LIZJ(), null, CommitMode.NONE) } }
        }
        // This extra is set only if dst has the nested segment; the source value may be null.
        dst.LJIJJLI()?.LIZIZ()?.setExtra("ep_ai_generated", sourceSlotRef.element.LJIJJLI()?.LIZIZ()?.getExtra("ep_ai_generated"))
        // A reversed source mirrors the timestamp: duration 10000 and fallbackStartTime 2500 give
        // 7500; otherwise fallbackStartTime is used as is.
        val timestamp = if(TimelineQueries.isReversed(sourceSlotRef.element)) editParams.duration-fallbackStartTime else{
            fallbackStartTime
        }
        // A forward source uses fallbackPath. A reversed one uses fallbackVideo's path when
        // LJJIFFI()'s LIZJ() string is null or empty, else that segment's resource path, or the
        // string itself if the path is empty.
        val path = if(!TimelineQueries.isReversed(sourceSlotRef.element))fallbackPath  else{
            val ret = {
                val leaf = sourceSlotRef.element.LJJIFFI()?.LJIJJLI()?.LIZIZ()?.LIZJ()
                if(leaf.isNullOrEmpty())
                    TimelineQueries.getResourcePath(fallbackVideo)
                else
                    TimelineQueries.getResourcePath(sourceSlotRef.element.LJJIFFI()!!.LJIJJLI()!!).ifEmpty { sourceSlotRef.element.LJJIFFI()?.LJIJJLI()?.LIZIZ()?.LIZJ() }
            }
            ret()
        }
        // These extras link the frozen slot back to its source; the timestamp is stored as a
        // decimal string.
        dst.setExtra("freeze_from_uuid", sourceSlotRef.element.getUUID())
        dst.setExtra("freeze_from_resource_path", path)
        dst.setExtra("freeze_timestamp", timestamp.toString())
        // Setting currentSlot last means the editor points at dst only once all copying has run.
        editorState.currentSlot = dst
    }
}
