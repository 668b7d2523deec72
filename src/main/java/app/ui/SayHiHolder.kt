/*
 * Builds the say-hi notice card for one chat. canShow parses an emoji from the task's tips JSON
 * and decides whether the card is eligible; onShow inflates the card into the container, binds
 * either an emoji or a text content holder, and returns the HideableViewHolder. The emoji set in
 * canShow is read by onShow, so canShow must run first, and onReset clears both the emoji and the
 * holder. refreshSenderName later rewrites the title, and pause/resume delegate to a
 * PausableHelper on the container.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.emoji.model.Emoji
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.SayHelloContent
import com.ss.android.ugc.aweme.im.sdk.chat.feature.sayhi.data.keva.MessageAfterFollowBackKeva
import com.ss.android.ugc.tiktok.lite.R

class SayHiHolder(
    val container: ViewGroup,
    val session: ChatInfo,
    val onUserClick: (IMUser) -> () -> Unit,
    val onDismissClick: () -> Unit
) : SystemTask(CardType.SAY_HI), Pausable2 {

    val pausable = PausableHelper(container)
    val context: Context = container.context
    var hideableHolder: HideableViewHolder? = null
    var emoji: Emoji? = null

    override fun hide() {
        hideableHolder?.dismiss()
    }

    override fun onReset(task: ChatNoticeTask) {
        hideableHolder = null
        emoji = null
    }

    override suspend fun canShow(task: ChatNoticeTask): Boolean {
        // Any task that is not an MNetException throws ClassCastException here.
        task as MNetException
        // When parsing yields null the card is refused and the stored emoji stays unchanged.
        val parsedEmoji = GsonUtils6.fromJsonOf(Emoji::class.java, task.detail.msgContent.tips) as Emoji?
            ?: return false
        emoji = parsedEmoji

        // Debug mode skips only the eligibility rules; a missing emoji still refuses the card.
        if (LiveCenterDataManager.isDebugMode()) {
            return true
        }

        // 判断是否允许打招呼
        val isRecommendedChat = task.detail.noticeCode == "recommended_chat"
        // && binds tighter than ||, so "recommended_chat" always shows. Otherwise the chat needs
        // both no history and no recorded follow-back; for example, having history with any other
        // code returns false.
        if (!session.hasChatHistory() && !MessageAfterFollowBackKeva.keva.isFollowBackRecorded(session.singleChatFromUserId) || isRecommendedChat) {
            return true
        }
        return false
    }

    override fun onShow(task: ChatNoticeTask): Any? {
        task as MNetException
        // Clearing first keeps repeated shows from stacking cards; the view is inflated unattached
        // and then added explicitly.
        ViewUtils5.removeAllViewsSafely(container)

        val holder = ViewUtils5.inflate(ViewUtils5.layoutInflater(container.context), R.layout.co0, container, false)
        container.addView(holder)
        holder.setOnTouchListener(SayHiTouchListener(this))

        val layout = holder.findViewById<View>(R.id.tav)
        if (FeatureFlags89.isEnabled()) {
            ThemeAttrResolver2.resolveColor(BubbleAttrs.cardAttr, context)?.let {
                layout.setBackgroundColor(it)
            }
        }
        var statusText: String? = null
        var linkClick: (() -> Unit)? = null
        val fromUser = session.fromUser
        // Status text and the user link exist only when the flag is on, the user is known and
        // followStatus is 0.
        if (FeatureFlag21.isEnabled() && fromUser != null && fromUser.followStatus == 0) {
            // Sets followerStatus on the object session.fromUser returned, so the status text
            // computed next already reflects the follow-back.
            if (fromUser.followerStatus != 1 && task.detail.noticeCode == "ice_breaking_say_hi_follow_back") {
                fromUser.followerStatus = 1
            }
            statusText = FollowStatusTextHelper.getFollowStatusText(context, fromUser)
            linkClick = onUserClick(fromUser)
        }
        val sayHiHolder =
            HideableViewHolder(layout, linkClick, session.enterMethod)
        // A minimal message with only a conversation id and msgType 15, used as the bind target.
        val message = ChatMessage().apply {
            conversationId = session.conversationId
            msgType = 15
        }
        val senderName = fromUser?.displayName
        // A null emoji becomes an empty list.
        val emojis = emoji?.let {
            listOf(it)
        } ?: emptyList()

        var sayHelloContent = SayHelloContent(
            senderName,
            statusText,
            null,
            emojis
        )
        // When collapsed, no content holder is created or bound; the content view is only
        // zero-padded and set to GONE.
        if (!sayHiHolder.isExpanded) {
            // 如果非展开状态，所有内容都隐藏
            ViewSpacing.setPadding(sayHiHolder.contentView, 0, 0, 0, 0, 16)
            ViewUtils5.setVisibility(8, sayHiHolder.contentView)
        } else {
            // 如果是展开状态，根据不同状况切换具体内容的ViewHolder
            val showEmojiLayout = sayHelloContent.isNewStyle()
            // The current content holder is reused when it already has the right type; otherwise
            // it is deactivated before the replacement is built.
            sayHiHolder.content = if (showEmojiLayout) {
                if (sayHiHolder.content !is SayHelloEmojiViewHolder) {
                    sayHiHolder.content?.setActive(false)
                    SayHelloEmojiViewHolder(sayHiHolder)
                } else {
                    sayHiHolder.content
                }
            } else {
                if (sayHiHolder.content !is SayHelloTextViewHolder) {
                    sayHiHolder.content?.setActive(false)
                    SayHelloTextViewHolder(sayHiHolder, sayHiHolder.container)
                } else {
                    sayHiHolder.content
                }
            }
            if (sayHiHolder.isExpanded) {
                ViewSpacing.setPaddingRelative(sayHiHolder.contentView, 0, 0, 0, 0, false, 16)
            }
            // 界面展示内容
            sayHiHolder.content?.bind(
                message,
                sayHelloContent,
                sayHiHolder.isExpanded,
                sayHiHolder.enterMethod
            )
        }

        ThemeAttrResolver2.resolveColor(BubbleAttrs.lightAttr, context)?.let { color ->
            layout.setBackgroundColor(color)
        }
        ViewUtils5.setVisibility(0, layout)
        // Stored so that hide and refreshSenderName can reach the card later.
        hideableHolder = sayHiHolder
        return hideableHolder
    }

    fun refreshSenderName() {
        // Does nothing if the card was never shown or the user is unknown.
        val view = hideableHolder ?: return
        val fromUser = session.fromUser ?: return
        // The title gets the follow-status text, not the display name; only a text content holder
        // is updated, and an emoji holder stays unchanged.
        val senderName = FollowStatusTextHelper.getFollowStatusText(container.context, fromUser)
        (view.content as? SayHelloTextViewHolder)?.run {
            title.text = senderName
        }
    }

    override fun pause() {
        pausable.pause()
    }

    override fun resume() {
        pausable.resume()
    }
}
