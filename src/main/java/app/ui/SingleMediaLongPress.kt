package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource

/**
 * Single media item long-pressed — carries the [resource] and press [offset].
 */
data class SingleMediaLongPress(
    val offset: Long,
    val resource: SocMediaResource,
) : PickerEvent(false) {
    /**
     * The offset is a packed Long and is rendered through PackedOffset.format.
     */
    override fun toString(): String =
        "SingleMediaLongPressed(offset=${PackedOffset.format(offset)}, resource=$resource)"
}
