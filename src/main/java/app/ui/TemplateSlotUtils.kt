/*
 * Checks freeze-frame extras on template slots and resolves which media path a slot came from;
 * produceTemplateZip relies on that comparison when keeping freeze data.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

object TemplateSlotUtils {

    fun hasFreezeFrames(model: NLEModel?): Boolean {
        // Any node carrying the freeze_from_uuid key counts, even with an empty value, and a null
        // model gives false.
        return model?.nodes?.firstOrNull { it.hasExtra("freeze_from_uuid") } != null
    }

    /**
     * A source is valid only when the slot named by freeze_from_uuid exists on a video track and
     * its resolved path equals the stored freeze_from_resource_path.
     */
    fun isFreezeSourceValid(model: NLEModel, slot: NLETrackSlot): Boolean {
        if (!slot.hasExtra("freeze_from_uuid")) {
            return false
        }
        val freezeFromUuid = slot.getExtra("freeze_from_uuid")
        val freezeFromResourcePath = slot.getExtra("freeze_from_resource_path")
        val sourceSlot = model.tracks.filter { it.LJIJ() == TrackType.VIDEO }
            .flatMap { it.LJIILLIIL() }.firstOrNull { it.uuid == freezeFromUuid }
        if (sourceSlot == null) {
            return false
        }
        val sourceMediaPath = sourceSlot.resolveOriginPath()
        if (sourceMediaPath == null) {
            return false
        }
        return sourceMediaPath == freezeFromResourcePath
    }

    // Prefers the related slot's media when it has a resource, otherwise this slot's own media
    fun NLETrackSlot.resolveOriginPath(): String? {
        val resourceId = LJJIFFI()?.LJIJJLI()?.LIZIZ()?.LIZJ()
        // An empty id counts as missing, so this slot's own media is used. In both branches, a
        // reverse marker of "true" reads ep_origin_media_path instead of the resource.
        if (resourceId == null || resourceId.isEmpty()) {
            if (getExtra("is_ep_reverse_video") == "true") {
                return this.LJIJJLI().getExtra("ep_origin_media_path")
            }
            return this.LJIJJLI().LIZIZ().LIZJ()
        }
        if (getExtra("is_ep_reverse_video") == "true") {
            return this.LJJIFFI().LJIJJLI().getExtra("ep_origin_media_path")
        }
        return this.LJJIFFI().LJIJJLI().LIZIZ().LIZJ()
    }
}
