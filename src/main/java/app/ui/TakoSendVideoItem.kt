/*
 * Turns a server message into a sent video row. The text, the first video's cover, and that
 * video's author avatar and nickname are all read from the message's mix feed.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem

data class TakoSendVideoItem(
    val message: ServerMessage2
) : TakoMessageItem(message), DiffItem {
    override val text: String?
    val avatarUrl: String?
    val authorName: String?
    val videoList: List<TakoVideoItem>? = message.message.getMixFeed()?.videoList
    /**
     * Initializers run from top to bottom, so videoList must be declared above this line. A null
     * at any step of the chain yields "".
     */
    val coverUrl: String = videoList?.firstItem()?.cover?.urlList?.firstItem() ?: ""

    init {
        text = message.message.getMixFeed()?.text
        avatarUrl = message.message.getMixFeed()?.videoList?.firstItem()?.user?.avatar?.urlList?.firstItem()
        authorName = message.message.getMixFeed()?.videoList?.firstItem()?.user?.nickname
    }

    // Pairs each video's aweme id with its position in the list.
    fun getVideoIndexPairs(): List<Pair<String, Long>> {
        return videoList?.mapIndexed { index, takoVideoItem ->
            takoVideoItem.awemeId to index.toLong()
        }.orEmpty()
    }

    override fun areItemTheSame(seu: DiffItem): Boolean {
        return if (seu is TakoSendVideoItem) {
            itemKey == seu.itemKey
        } else {
            seu == this
        }
    }

    /**
     * Only coverUrl and contentFlag are compared, so a change in text or author alone leaves the
     * row unchanged.
     */
    override fun areContentsTheSame(seu: DiffItem): Boolean {
        return if (seu is TakoSendVideoItem) {
            areItemTheSame(seu) && coverUrl == seu.coverUrl && contentFlag == seu.contentFlag
        } else {
            seu == this
        }
    }

    override fun getChangePayload(seu: DiffItem): Any? {
        return null
    }
}
