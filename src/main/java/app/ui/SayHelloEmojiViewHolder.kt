/*
 * Adds a horizontal emoji row to the say-hello card. initViews finds the row and wires an adapter,
 * its click listener and a horizontal layout manager; bind then shows the row and submits the
 * content's emojis. initViews has to run before bind or setEmojiVisible, because both touch
 * lateinit fields that would otherwise throw.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.emoji.model.Emoji
import com.ss.android.ugc.aweme.im.message.content.SayHelloContent
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS606S0100000_10

class SayHelloEmojiViewHolder(itemView: HideableViewHolder) : SayHelloBaseViewHolder(itemView) {
    lateinit var emojiRecyclerView: RecyclerView
    lateinit var emojiAdapter: EmojiAdapter

    override fun bind(msg: ChatMessage, content: SayHelloContent, preview: Boolean, chatRoomName: String) {
        super.bind(msg, content, preview, chatRoomName)
        setEmojiVisible(true)
        emojiAdapter.submitList(getEmojis(), null)
    }

    override fun setEmojiVisible(visible: Boolean) {
        ViewUtils.setVisibility(emojiRecyclerView, if (visible) View.VISIBLE else View.GONE)
    }

    override fun getEmojis(): List<Emoji> {
        // Missing content or a missing emoji list gives an empty row rather than null.
        return content?.emojiList ?: emptyList()
    }

    override fun initViews() {
        super.initViews()
        emojiRecyclerView = itemView.findViewById(R.id.t6s)
        emojiAdapter = EmojiAdapter().apply {
            clickListener = AwS606S0100000_10(this@SayHelloEmojiViewHolder, 121)
        }
        emojiRecyclerView.adapter = emojiAdapter
        emojiRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
}
