/*
 * Reads, stores, applies and clears a mask on an editor track slot for stickers, and commits each
 * edit through commitChange. getMask reads the mask either from the engine's static mask JSON at a
 * clamped play time or from the slot's first mask segment. applyMaskWithSize attaches or updates a
 * segment mask and its resource node, and applyMaskParam copies the non-null MaskParam fields onto
 * it. bindMask, findMask and clearMask keep saved parameters as JSON in slot extras under keys of
 * the form "mask_params_<type>".
 */
package app.ui

import android.util.SizeF
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEMask
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentMask
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecDouble
import com.ss.ugc.android.editor.core.api.params.MaskParam
import org.json.JSONException
import org.json.JSONObject

class StickerMaskHandler(editorSession: EditorSession?) :
    BaseAnimationHandler(editorSession = editorSession), MaskEditor {

    /**
     * With a session present, targetSlot is ignored and session.selectedSlot is read instead;
     * targetSlot is used only when editorSession is null.
     */
    override fun getMask(targetSlot: NLETrackSlot?): MaskParam? {
        val session = editorSession
        if (session != null) {
            val nleSlot = session.selectedSlot
            // Defaults to 0 when there is no player.
            var playTime = editorSession?.player?.let { player ->
                EditorUtils.convertTime(player.getCurrentPosition())
            } ?: 0L
            editorSession?.selectedSlot?.let { slot ->
                val maskKeyframes = slot.LJJIII().filter { it.LIZJ() == KeyframeType2.Mask }
                val commonKeyframes = maskKeyframes.flatMap { it.LJ() }
                // Keep the play time inside the range covered by the mask keyframes
                if (commonKeyframes.isNotEmpty()) {
                    // Worked case: startTime 1000 and mask keyframe times 200..800 give the range
                    // 1200..1800, so a play time of 2500 is read as 1800 and one of 900 as 1200.
                    val minTime = slot.startTime + commonKeyframes.minOf { it.LIZ() }
                    val maxTime = slot.startTime + commonKeyframes.maxOf { it.LIZ() }
                    if (playTime < minTime) {
                        playTime = minTime
                    } else if (playTime > maxTime) {
                        playTime = maxTime
                    }
                }
            }
            if (nleSlot != null) {
                val maskJson = NLEEditorJniJNI.NLETrackSlot_getStaticMaskParamsForTime(nleSlot.LIZ, nleSlot, playTime)
                if (!maskJson.isNullOrEmpty()) {
                    // Stays null if the JSON fails to parse, so the mask fields below are then
                    // skipped and null is returned.
                    var maskParam: MaskParam? = null
                    val mask = nleSlot.LJIL().firstOrNull()?.LIZIZ()
                    val audioSegment = NLESegmentVideo.LJJIIZ(nleSlot.LJIJJLI())
                    try {
                        val json = JSONObject(maskJson)
                        val width = getFloat("width", json)?.also {
                            audioSegment?.LJFF()?.LJI()
                        }
                        val height = getFloat("height", json)?.also {
                            audioSegment?.LJFF()?.LIZIZ()
                        }
                        val centerX = getFloat("centerX", json)
                        val centerY = getFloat("centerY", json)
                        val feather = getFloat("feather", json)
                        val rotation = getFloat("rotation", json)
                        val roundCorners = getFloat("roundCorner", json)
                        val scaleX = getFloat("scaleX", json)
                        val scaleY = getFloat("scaleY", json)
                        // Missing keys fall back to false and "", while missing numeric keys stay
                        // null through getFloat.
                        val invert = json.optBoolean("invert", false)
                        val text = json.optString("text", "")
                        maskParam = MaskParam(
                            width, height, centerX, centerY, rotation, roundCorners, text,
                            scaleX, scaleY, invert, feather, "none", "", ""
                        )
                    } catch (e: Exception) {
                        ErrorReporter.report(e)
                    }
                    if (mask != null) {
                        maskParam?.maskType = mask.LJII() ?: ""
                        maskParam?.resourceId = mask.LJFF()?.LIZLLL() ?: ""
                        maskParam?.LIZ = mask.LJFF()?.LIZJ() ?: ""
                    }
                    return maskParam
                }
            }
            return null
        }
        // Without a session, every value is read straight from the mask segment, with "" standing
        // in for a null type, resource id, effect path or text.
        targetSlot?.LJIL()?.firstOrNull()?.LIZIZ()?.let { mask ->
            val effectPath = mask.LJFF()?.LIZJ() ?: ""
            val invert = NLEEditorJniJNI.NLESegmentMask_getInvert(mask.LIZJ, mask)
            val width = mask.LJIIIIZZ()
            val height = mask.LJI()
            val centerX = mask.LIZLLL()
            val centerY = mask.LJ()
            val feather = NLEEditorJniJNI.NLESegmentMask_getFeather(mask.LIZJ, mask)
            val roundCorners = NLEEditorJniJNI.NLESegmentMask_getRoundCorner(mask.LIZJ, mask)
            val resourceId = mask.LJFF()?.LIZLLL() ?: ""
            val rotation = NLEEditorJniJNI.NLESegmentMask_getRotation(mask.LIZJ, mask)
            val maskType = mask.LJII() ?: ""
            val text = NLEEditorJniJNI.NLESegmentMask_getText(mask.LIZJ, mask) ?: ""
            val scaleX = NLEEditorJniJNI.NLESegmentMask_getScaleX(mask.LIZJ, mask)
            val scaleY = NLEEditorJniJNI.NLESegmentMask_getScaleY(mask.LIZJ, mask)
            return MaskParam(
                width, height, centerX, centerY, rotation, roundCorners, text,
                scaleX, scaleY, invert, feather, maskType, resourceId, effectPath
            )
        }
        return null
    }

    /**
     * Removes the saved parameter extras for exactly these six types; extras saved by bindMask
     * under any other type name are left in place.
     */
    override fun clearMask(targetSlot: NLETrackSlot?) {
        val maskTypeList = listOf(
            "none",
            "line",
            "mirror",
            "circle",
            "text",
            "rectangle"
        )
        val keyExtraList = maskTypeList.map { maskType ->
            "mask_params_$maskType"
        }
        keyExtraList.forEach { keyExtra ->
            targetSlot?.removeExtraWithKey(keyExtra)
        }
    }

    /**
     * Returns null unless the JSON value is a Double, so a whole number stored as an integer also
     * reads as null.
     */
    private fun getFloat(key: String, json: JSONObject): Float? {
        return try {
            (json.get(key) as? Double)?.toFloat()
        } catch (e: JSONException) {
            TODO("Not yet implemented")
        }
    }

    /**
     * Each field is written only when non-null, so null fields leave the segment's current value
     * unchanged.
     */
    private fun applyMaskParam(with: MaskParam, segmentMask: NLESegmentMask) {
        with.LIZ?.let { resourceName ->
            segmentMask.LJFF()?.LJIIIIZZ(resourceName)
        }
        with.resourceId?.let { customId ->
            segmentMask.LJFF()?.LJIIIZ(customId)
        }
        with.maskType?.let { type ->
            NLEEditorJniJNI.NLESegmentMask_setMaskType(segmentMask.LIZJ, segmentMask, type)
        }
        with.text?.let { text ->
            NLEEditorJniJNI.NLESegmentMask_setText(segmentMask.LIZJ, segmentMask, text)
        }
        with.textScaleX?.let { scaleX ->
            NLEEditorJniJNI.NLESegmentMask_setScaleX(segmentMask.LIZJ, segmentMask, scaleX)
        }
        with.textScaleY?.let { scaleY ->
            NLEEditorJniJNI.NLESegmentMask_setScaleY(segmentMask.LIZJ, segmentMask, scaleY)
        }
        with.maskCenterY?.let { centerY ->
            NLEEditorJniJNI.NLESegmentMask_setCenterY(segmentMask.LIZJ, segmentMask, centerY)
        }
        with.maskCenterX?.let { centerX ->
            NLEEditorJniJNI.NLESegmentMask_setCenterX(segmentMask.LIZJ, segmentMask, centerX)
        }
        with.maskWidth?.let { width ->
            NLEEditorJniJNI.NLESegmentMask_setWidth(segmentMask.LIZJ, segmentMask, width)
        }
        with.maskHeight?.let { height ->
            NLEEditorJniJNI.NLESegmentMask_setHeight(segmentMask.LIZJ, segmentMask, height)
        }
        with.maskRoundCorner?.let { roundCorner ->
            NLEEditorJniJNI.NLESegmentMask_setRoundCorner(segmentMask.LIZJ, segmentMask, roundCorner)
        }
        with.maskRotate?.let { rotation ->
            NLEEditorJniJNI.NLESegmentMask_setRotation(segmentMask.LIZJ, segmentMask, rotation)
        }
        with.invert?.let { invert ->
            NLEEditorJniJNI.NLESegmentMask_setInvert(segmentMask.LIZJ, segmentMask, invert)
        }
        // Feather is capped at 1.0, so 1.4 is written as 1.0, while values below 1.0 pass
        // unchanged.
        with.maskFeather?.let { feather ->
            NLEEditorJniJNI.NLESegmentMask_setFeather(segmentMask.LIZJ, segmentMask, feather.coerceAtMost(1.0f))
        }
    }

    /**
     * A blank mask type stores nothing. The JSON is saved with invert forced to false, so findMask
     * never returns a stored invert of true.
     */
    override fun bindMask(targetSlot: NLETrackSlot?, maskParam: MaskParam) {
        if (maskParam.maskType.isBlank()) {
            return
        }
        val jsonString = ModelConverter.toJson(maskParam.copy(invert = false))
        targetSlot?.setExtra("mask_params_${maskParam.maskType}", jsonString)
    }

    override fun setMaskListener(targetSlot: NLETrackSlot, editCommitMode: CommitMode?) {
        // The receiver inside apply is targetSlot itself. Nothing happens, including no commit,
        // when LJIL() is empty.
        targetSlot.takeIf { anySlot ->
            anySlot.LJIL().isNotEmpty()
        }?.apply {
            targetSlot.LJIIIIZZ()
            commitChange(null, editCommitMode)
        }
    }

    /**
     * Reads back the JSON saved by bindMask for this type; returns null for a blank type, a null
     * slot or a missing extra.
     */
    override fun findMask(
        targetSlot: NLETrackSlot?,
        maskType: String
    ): MaskParam? {
        if (maskType.isBlank()) return null

        return targetSlot?.getExtra("mask_params_$maskType")?.let { jsonString ->
            ModelConverter.fromJson(jsonString, MaskParam::class.java)
        }
    }

    override fun applyMask(
        maskParam: MaskParam,
        targetSlot: NLETrackSlot?,
        editCommitMode: CommitMode?
    ) {
        // The commit runs whenever the segment check passes, even when there is no first mask
        // entry to update.
        if (targetSlot != null && NLESegmentVideo.LJJIIZ(targetSlot.LJIJJLI()) != null) {
            targetSlot.LJIL().firstOrNull()?.LIZIZ()?.also { nleSegmentMask ->
                applyMaskParam(maskParam, nleSegmentMask)
            }
            commitChange(null, editCommitMode)
        }
    }

    override fun applyMaskWithSize(
        maskParam: MaskParam,
        targetSlot: NLETrackSlot,
        paramsBuilder: EventParams5?,
        editCommitMode: CommitMode?,
        sizeLogic: ((NLETrackSlot) -> SizeF?)?
    ) {
        val currentMask = targetSlot.LJIL().firstOrNull()?.LIZIZ()
        // An empty LIZ ends the call before anything changes.
        if (maskParam.LIZ.isEmpty()) return
        if (maskParam.resourceId.isNotEmpty()) {
            val originId = currentMask?.LIZIZ()?.LIZLLL()
            // Reapplying the resource id that the current mask already holds is a no-op.
            if (originId == maskParam.resourceId) {
                return
            }
        }
        targetSlot.LJIIIIZZ()

        val targetMaskType = maskParam.maskType

        // When switching to a sized mask type, width/height keyframes still at the default
        // value 1.0 take the requested size
        if (currentMask?.LJII() != targetMaskType && targetMaskType.isNotEmpty() &&
            !listOf("none", "line").contains(targetMaskType)
        ) {
            val sizeKeyframes = targetSlot.LJJIII().filter {
                it.LIZJ() == KeyframeType2.Mask
            }.filter {
                listOf("width", "height").contains(it.LIZIZ())
            }
            if (sizeKeyframes.isNotEmpty()) {
                // All width and height mask keyframes must still hold 1.0 as their first value (or
                // no value) before any of them is rewritten.
                val isDefaultSize = sizeKeyframes.all { keyframe ->
                    keyframe.LIZLLL().all { commonKeyframe ->
                        val values = commonKeyframe.LIZIZ()
                        values.isEmpty() || values[0] == 1.0
                    }
                }
                if (isDefaultSize) {
                    // Worked case: a width keyframe holding [1.0] with maskWidth 0.5 becomes
                    // [0.5]; the value count is kept and a null size falls back to 1.0.
                    sizeKeyframes.forEach { keyframe ->
                        val props = when (keyframe.LIZIZ()) {
                            "width" -> maskParam.maskWidth ?: 1f
                            "height" -> maskParam.maskHeight ?: 1f
                            else -> return@forEach
                        }
                        val value = props.toDouble()
                        keyframe.LIZLLL().forEach { commonKeyframe ->
                            val values = commonKeyframe.LIZIZ()
                            // Keyframes for which hasValue is false keep their values.
                            if (NLEEditorJniJNI.NLECommonKeyframe_hasValue(commonKeyframe.LIZ, commonKeyframe)) {
                                val newValues = VecDouble()
                                values.forEach { _ ->
                                    newValues.LIZJ(value)
                                }
                                commonKeyframe.LIZJ(newValues)
                            }
                        }
                    }
                }
            }
        }
        if (currentMask != null) {
            // Updates the existing mask in place. The type, invert and a new resource node are set
            // first, then applyMaskParam overwrites the remaining fields.
            if (!maskParam.LIZ.isBlank()) {
                NLEEditorJniJNI.NLESegmentMask_setMaskType(currentMask.LIZJ, currentMask, maskParam.maskType ?: "")
                NLEEditorJniJNI.NLESegmentMask_setInvert(currentMask.LIZJ, currentMask, maskParam.invert ?: false)
                val stickerNode = NLEResourceNode().apply {
                    LJIIIIZZ(maskParam.LIZ ?: "")
                    LJIIIZ(maskParam.resourceId ?: "")
                    LJIIL(AudioResourceType.MASK)
                    LJIIJ(maskParam.maskType ?: "")
                    setExtra("biz_res_id", maskParam.resourceId)
                }
                NLEEditorJniJNI.NLESegmentMask_setEffectSDKMask(
                    currentMask.LIZJ, currentMask, NLEResourceNode.LIZ(stickerNode), stickerNode
                )
                applyMaskParam(maskParam, currentMask)
                val extra = paramsBuilder?.let { params ->
                    ModelConverter.toJson(params)
                }
                val maskData = NLEMask()
                NLEEditorJniJNI.NLEMask_setSegment(maskData.LIZ, maskData, currentMask.LIZJ, currentMask)
                targetSlot.LIZJ(maskData)
                // Refresh the keyframe at the current play position
                val session = editorSession
                val player = session?.player
                if (EditorUtils.hasKeyframe(targetSlot) && session != null && player != null) {
                    // Skipped without a session and a player. The keyframe is updated at the
                    // same position that was just sought.
                    val position = player.getCurrentPosition()
                    player.seek(position)
                    session.keyframeEditor.updateKeyframe(position, targetSlot)
                }
                commitChange(extra, editCommitMode)
            }
        } else {
            // Without a current mask, sizeLogic can supply the size; otherwise the width and
            // height fall back to 1.0.
            sizeLogic?.invoke(targetSlot)?.let { size ->
                maskParam.maskWidth = size.width
                maskParam.maskHeight = size.height
            }
            if (NLESegmentVideo.LJJIIZ(targetSlot.LJIJJLI()) != null) {
                val segmentMask = NLESegmentMask()
                NLEEditorJniJNI.NLESegmentMask_setWidth(segmentMask.LIZJ, segmentMask, maskParam.maskWidth ?: 1f)
                NLEEditorJniJNI.NLESegmentMask_setHeight(segmentMask.LIZJ, segmentMask, maskParam.maskHeight ?: 1f)
                NLEEditorJniJNI.NLESegmentMask_setMaskType(segmentMask.LIZJ, segmentMask, maskParam.maskType ?: "")
                // The centre starts at 0,0 and keeps that value only when the param has no centre,
                // because applyMaskParam runs after the mask is attached.
                NLEEditorJniJNI.NLESegmentMask_setCenterX(segmentMask.LIZJ, segmentMask, 0.0f)
                NLEEditorJniJNI.NLESegmentMask_setCenterY(segmentMask.LIZJ, segmentMask, 0.0f)
                NLEEditorJniJNI.NLESegmentMask_setInvert(segmentMask.LIZJ, segmentMask, maskParam.invert ?: false)
                val stickerNode = NLEResourceNode().apply {
                    LJIIIIZZ(maskParam.LIZ ?: "")
                    LJIIL(AudioResourceType.MASK)
                    LJIIJ(maskParam.maskType ?: "")
                    LJIIIZ(maskParam.resourceId ?: "")
                    setExtra("biz_res_id", maskParam.resourceId)
                }
                NLEEditorJniJNI.NLESegmentMask_setEffectSDKMask(
                    segmentMask.LIZJ, segmentMask, NLEResourceNode.LIZ(stickerNode), stickerNode
                )
                val maskData = NLEMask()
                NLEEditorJniJNI.NLEMask_setSegment(maskData.LIZ, maskData, segmentMask.LIZJ, segmentMask)
                targetSlot.LIZJ(maskData)
                applyMaskParam(maskParam, segmentMask)
                commitChange(paramsBuilder?.let { params -> ModelConverter.toJson(params) }, editCommitMode)
            }
        }
    }
}
