/*
 * Helpers that find an info sticker's track slot by UUID and serialise the sticker to JSON.
 */
@file:JvmName("StickerSlotUtils")

package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel

fun InfoStickerModel.findSlot(nleModel: NLEModel): NLETrackSlot? {
    // A null or empty uuid never matches, so null is returned without scanning the tracks.
    return if (uuid.isNullOrEmpty()) {
        null
    } else {
        // Tracks are searched in order, and the first slot in LJIILLIIL() whose UUID equals the
        // sticker's uuid is returned.
        nleModel.tracks.firstNotNullOfOrNull {
            it.LJIILLIIL().find { it.getUUID() == uuid }
        }
    }
}

fun InfoStickerModel.stickerJson(): String {
    val json = ModelConverter.toJson(this)
    // Returns "" when the converter yields null.
    return json ?: ""
}
