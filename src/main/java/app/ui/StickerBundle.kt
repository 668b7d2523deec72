/*
 * Holds an avatar status with non-null stickers, sticker-set metadata and task details. Its
 * toString prints it as Generated rather than using the class name.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.IMStickerSetMetaData
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.model.IMSATaskDetail

public data class StickerBundle(
    override val stickers: List<StickerItem>,
    override val stickerSetMetadata: IMStickerSetMetaData,
    override val taskDetails: IMSATaskDetail,
) : AvatarStatusWithStickers {
    override fun toString(): String =
        "Generated(stickers=$stickers, stickerSetMetadata=$stickerSetMetadata, taskDetails=$taskDetails)"
}
