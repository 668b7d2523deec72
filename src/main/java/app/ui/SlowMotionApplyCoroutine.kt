/*
 * Applies slow motion at a music timestamp to the first slot of the editor's first track, then
 * compiles the result to a new mp4. It converts the timestamp to a fraction of the clip, builds a
 * two-point speed curve on a deep clone of the slot, attaches an auto-fill-frame segment, and
 * resets the clone's transform and speed. It then passes the clone to the current editor's main
 * track and starts a compile whose SlowMotionCompileListener finishes the work. lastSlot is set to
 * the original slot before cloning, and the listener reads it on completion. Each return path
 * closes the trace span.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEAutoFillFrame
import com.bytedance.ies.nle.editor_jni.NLECurveActionBeam
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEPoint
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentAutoFillFrame
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoCompileEncodeSettings
import com.bytedance.ies.nle.editor_jni.NLEVideoEncodeSettings
import com.bytedance.ies.nle.editor_jni.PairIntInt
import com.bytedance.ies.nle.editor_jni.VecNLEPointSPtr
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector
import com.ss.android.ugc.aweme.creative.model.stickers.MusicAndTimeModel
import java.util.UUID
import kotlinx.coroutines.withContext

internal suspend fun applySlowMotion(igk: SlowMotionContext, musicModel: MusicAndTimeModel) {
    TraceLogger.begin("SlowMotionNLEHandler@531b.handle\$1")
    // When the editor returns no model, a new NLEModel is created and also passed to the editor.
    val model = if (igk.editor.LJIIIIZZ() == null) NLEModel().also { igk.editor.LJIILJJIL(it) } else igk.editor.LJIIIIZZ()
    // Prefers the first listed track when the model has any, otherwise uses the main track.
    val track = if (NleModelUtils2.hasTracks(model)) {
        NleModelUtils2.getTracks(model).firstOrNull()
    } else model.mainTrack
    val slot = track?.LJIIZILJ()?.firstOrNull()
    // Without a track or a first slot there is nothing to apply the effect to.
    if (track == null || slot == null) {
        TraceLogger.end("SlowMotionNLEHandler@531b.handle\$1")
        return
    }
    // Image slots end the handler without any change.
    if (TimelineQueries.isImageResourceType(slot)) {
        TraceLogger.end("SlowMotionNLEHandler@531b.handle\$1")
        return
    }
    // A missing resource path becomes an empty string; the resolved width and height later set the
    // export size.
    val resPath = slot.LJIJJLI()?.LIZIZ()?.LIZJ()
        ?: ""
    val ir: MediaInfoProvider.MediaInfoIota = MediaInfoProvider.resolve(resPath)
    val l: Long = TimelineQueries.normalizeDuration(slot.duration)
    // An unparsable timestamp counts as 0; multiplying by 1000 brings it to the unit of the
    // normalized duration it is compared with.
    val n = try { CastFloatProtector.parseFloat(musicModel.timeStamp) } catch (e: NumberFormatException) { 0f }
    val f2 = n * 1000
    val f3 = l.toFloat()
    // The slow-motion point has to lie inside the clip
    if (f2 >= f3) {
        TraceLogger.end("SlowMotionNLEHandler@531b.handle\$1")
        return
    }
    // Example: a 2 s timestamp in an 8000-unit clip gives f2 = 2000 and f = 2000 / 8000 = 0.25.
    val f: Float = f2 / f3
    withContext(IoDispatcher.INSTANCE) { SlowMotionStartLambda(igk) }
    // With f = 0.25 the list is (0.25, 1) and (0.75, 0.1), and each pair becomes one curve point
    // below.
    val list = ListUtils16.toPairList(
        arrayOf(
            Pair(f, 1f),
            Pair(1f - f, 0.1f)
        )
    )
    // The original slot is kept in the context because SlowMotionCompileListener updates it once
    // the compile finishes.
    igk.lastSlot = slot
    // Edits below go to a deep clone, so the original slot keeps its state while the clone is
    // compiled.
    val nleTrackSlot: NLETrackSlot? = NLETrackSlot.LJIIL(slot.deepClone(true))
    if (nleTrackSlot != null) {
        val nleSegmentVideo: NLESegmentAudio? = nleTrackSlot.LJIJJLI()?.let { NLESegmentVideo.LJJIIZ(it) }
        if (nleSegmentVideo != null) {
            // Speed curve built from the (position, speed) pairs above
            val vecNLEPointSPtr = VecNLEPointSPtr()
            for (pair in list) {
                val f3 = (pair.first as Number).toFloat()
                val f4 = (pair.second as Number).toFloat()
                val point = NLEPoint()
                point.LIZLLL(f3); point.LJ(f4)
                vecNLEPointSPtr.LIZJ(point)
            }
            nleSegmentVideo.LJIL(vecNLEPointSPtr)
            val nn = CurveSpeedType.ActionBeam
            val int_speed_type = nn.swigValue()
            // Marks the segment's speed as ActionBeam type; the beam's cycle time is set to the
            // clone's full duration.
            NLEEditorJniJNI.NLESegmentAudio_setCurveSpeedType(nleSegmentVideo.LIZJ, nleSegmentVideo, int_speed_type)
            val nLECurveActionBeam = NLECurveActionBeam()
            val duration = nleTrackSlot.duration
            NLEEditorJniJNI.NLECurveActionBeam_setCycleTime(nLECurveActionBeam.LIZ, nLECurveActionBeam, duration)
            NLEEditorJniJNI.NLESegmentAudio_setCurveActionBeam(nleSegmentVideo.LIZJ, nleSegmentVideo, nLECurveActionBeam.LIZ, nLECurveActionBeam)
        }
        val nLEAutoFillFrame = NLEAutoFillFrame()
        val nLESegmentAutoFillFrame = NLESegmentAutoFillFrame()
        // COVE is used only when the flag value exists and is below 6.5, e.g. 6.0; a null value or
        // 6.5 and above, e.g. 7.0, picks UM.
        val alg_type = (FeatureFlags104.getFloatValue()?.takeIf { it < 6.5f }?.let { AutoFillAlgType.COVE } ?: AutoFillAlgType.UM).swigValue()
        NLEEditorJniJNI.NLESegmentAutoFillFrame_setAutoFillAlgType(nLESegmentAutoFillFrame.LIZJ, nLESegmentAutoFillFrame, alg_type)
        NLEEditorJniJNI.NLESegmentAutoFillFrame_setAlgScale(nLESegmentAutoFillFrame.LIZJ, nLESegmentAutoFillFrame, 1.0f)
        // An AUTO_FILL_FRAME resource node is wrapped in the segment, the segment in the frame,
        // and the frame is attached to the clone.
        val create = NLEResourceNode(); create.LJIIL(ResourceType3.AUTO_FILL_FRAME)
        NLEEditorJniJNI.NLESegmentAutoFillFrame_setEffectSDKAutoFillFrame(nLESegmentAutoFillFrame.LIZJ, nLESegmentAutoFillFrame, NLEResourceNode.LIZ(create), create)
        NLEEditorJniJNI.NLEAutoFillFrame_setSegment(nLEAutoFillFrame.LIZ, nLEAutoFillFrame, nLESegmentAutoFillFrame.LIZJ, nLESegmentAutoFillFrame)
        NLEEditorJniJNI.NLETrackSlot_setAutoFillFrame(nleTrackSlot.LIZ, nleTrackSlot, nLEAutoFillFrame.LIZ, nLEAutoFillFrame)
    }
    if (nleTrackSlot != null) {
        val mainTrack = igk.currentEditor().LJIIIIZZ()?.mainTrack
        // Acts on the main track's first slot only when the track exists and has at least one
        // slot.
        if ((mainTrack?.LJIILLIIL()?.size ?: 0) > 0 && mainTrack != null) {
            mainTrack.LJIL(mainTrack.LJIILLIIL()[0])
        }
        // Resets the clone's transform to identity before export.
        nleTrackSlot.scale = 1.0f
        nleTrackSlot.rotation = 0.0f
        nleTrackSlot.transformX = 0.0f
        nleTrackSlot.transformY = 0.0f
        nleTrackSlot.LJIIJ()
        nleTrackSlot.LJIIJJI()
        NLESegmentVideo.LJJIIZ(nleTrackSlot.LJIJJLI())?.let { v ->
            v.LJJIL(null)
            v.LJJIIJZLJL(1.0f)
            // Bakes the old speed into the timeline: a 0–4000 slot at speed 0.5 gives (4000 - 0) *
            // 0.5 = 2000, so it becomes 0–2000 at speed 1, and the segment's two time values are
            // set to 0 and 2000.
            val newDuration = ((nleTrackSlot.endTime - nleTrackSlot.startTime) * v.speed).toLong()
            v.speed = 1.0f
            nleTrackSlot.endTime = newDuration
            nleTrackSlot.startTime = 0L
            v.LJJIIJ(0L)
            v.LJJIII(newDuration)
        }
        mainTrack?.LIZIZ(nleTrackSlot)
        // The model consumer is registered only for the duration of the LIZJ call.
        igk.currentEditor().addConsumer(igk.modelConsumer)
        igk.currentEditor().LIZJ()
        igk.currentEditor().removeConsumer(igk.modelConsumer)
        NLESegmentVideo.LJJIIZ(nleTrackSlot.LJIJJLI())
        // Export the edited clip as a new mp4 at the source resolution
        val pairIntInt = PairIntInt(ir.width, ir.height)
        val nLEVideoEncodeSettings = NLEVideoEncodeSettings()
        nLEVideoEncodeSettings.LIZ(CompileType.COMPILE_TYPE_MP4)
        nLEVideoEncodeSettings.LIZIZ(30)
        nLEVideoEncodeSettings.LJ(pairIntInt)
        nLEVideoEncodeSettings.LIZJ(true)
        val nLEVideoCompileEncodeSettings = NLEVideoCompileEncodeSettings()
        nLEVideoCompileEncodeSettings.LIZIZ(true)
        nLEVideoCompileEncodeSettings.LIZ(true)
        nLEVideoEncodeSettings.LIZLLL(nLEVideoCompileEncodeSettings)
        val path = ServiceLocator30.get().getPlatform().getPathService().getPath(igk.creativeInfo, PathScene.MAGIC_PROCESSOR, "", true)
        val localFile = LocalFile(path)
        // Creates the output directory if needed; each run writes a new file named with a random
        // UUID, so earlier outputs are not overwritten.
        if (!localFile.exists()) localFile.mkdirs()
        // The listener gets the same path so it can resolve the compiled file's media info.
        val s = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(path).append(UUID.randomUUID()).append(".mp4"))
        System.currentTimeMillis()
        (igk.nleEditorLazy.value as PlayerSession3)
            .getCompileController()
            .startCompile(s, nLEVideoEncodeSettings, SlowMotionCompileListener(igk, s))
    }
    TraceLogger.end("SlowMotionNLEHandler@531b.handle\$1")
}
