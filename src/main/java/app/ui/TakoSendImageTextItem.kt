/*
 * Turns a server message into a sent row carrying the text, images, styles and videos from its mix
 * feed, with messageId taken from the message uuid. Rows match by itemKey and count as unchanged
 * only when every listed field, plus contentFlag, is equal.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem

data class TakoSendImageTextItem(
    val message: ServerMessage2
) : TakoMessageItem(message), DiffItem, ConvertStyleData {
    override val text: String? = mixFeed?.text
    override val imageList: List<BaseImage>? = mixFeed?.images
    override val styles: List<ConvertStyleItem>? = mixFeed?.style
    override val messageId: String = message.message.uuid
    val videos: List<BaseVideo>? = message.message.getMixFeed()?.videos
    /**
     * True only when the video list is non-null and holds at least one entry. An empty list and a
     * null list both give false.
     */
    val hasVideos: Boolean = videos.isNullOrEmpty().not()

    override fun areItemTheSame(seu: DiffItem): Boolean {
        return if (seu is TakoSendImageTextItem) {
            itemKey == seu.itemKey
        } else {
            seu == this
        }
    }

    override fun areContentsTheSame(seu: DiffItem): Boolean {
        return if (seu is TakoSendImageTextItem) {
            areItemTheSame(seu) &&
                    text == seu.text &&
                    imageList == seu.imageList &&
                    styles == seu.styles &&
                    contentFlag == seu.contentFlag &&
                    videos == seu.videos &&
                    hasVideos == seu.hasVideos
        } else {
            seu == this
        }
    }

    /**
     * No payload is returned for any pair of rows.
     */
    override fun getChangePayload(seu: DiffItem): Any? {
        return null
    }
}
