/*
 * Builds a chat row for a video-generation answer from a server message, caching videos, labels
 * and text fields at construction and exposing the labels as urlList and the videos as videoList.
 * Diffing treats two rows as the same by the base item key, and as having the same content only
 * when their video lists are also equal, so label or text changes alone are not reported.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseVideo
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoInteractionConfig
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

internal data class TakoAnswerVideoGenerationItem(val message: ServerMessage) : BaseChatItem(message),
    DiffItem, TextMessageData, VideoSource {
    val videos: List<BaseVideo>?
    val labels: List<String>?
    override val urlList: List<String>?
        get() = labels

    override val videoList: List<BaseVideo?>?
        get() = videos

    override val text: String?
    override val hint: String?
    override val hintInText: String?


    // Active when the interaction config of type 3 has status 1.
    override fun isInteractionActive(): Boolean {
        // Only the first type-3 entry counts, and a null parse or no type-3 entry gives false; for
        // example, [type 2 status 1, type 3 status 0] returns false.
        return message.innerMessage.parseMixFeed()?.interactionStatus
            ?.find { it: TakoInteractionConfig -> it.type == 3 }?.let { it.status == 1 } ?: false
    }

    init {
        videos = mixFeed?.videos
        labels = MessageHelper.extractLabels(message.innerMessage)
        text = mixFeed?.text
        hint = mixFeed?.hint
        hintInText = mixFeed?.hintInText
        ExpireChecker.check(videos?.firstElement()?.expireTime)
    }

    override val placeholderSources: Map<String, TakoPlaceholderSource>?
        get() = null

    override fun isHidden(): Boolean = false

    override fun areContentsTheSame(other: DiffItem): Boolean {
        return if (other is TakoAnswerVideoGenerationItem) {
            areItemTheSame(other) && videos == other.videos
        } else {
            other == this
        }
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return if (other is BaseChatItem) {
            itemKey == other.itemKey
        } else {
            other == this
        }
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }
}
