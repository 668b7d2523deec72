/*
 * Shows a banner when the other user in a single or business chat is blocked. getOtherUser
 * resolves that user on the IO dispatcher inside a trace section, and both checkValid and bind
 * call it, so the user is resolved twice per show. bind registers the current display context with
 * the view's helper and fills the view only when a user was found. unbind detaches and dismisses
 * only a visible view.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SingleChatBlockBannerHandler(
    private val chatContext: CardState2,
) : AbstractNoticeHandler<ChatNoticeTask>(chatContext) {

    private val viewModelProvider = chatContext.viewModels
    /**
     * Created once with this handler, so each bind hands the view the same callback object.
     */
    private val dismissCallback = SingleChatBlockBannerDismissCallback(this)
    private val handlerType = ChatNoticeCodeEvent(R.layout.cv4)
    private val noticeTypes = setOf(ChatNoticeType.BLOCK)
    private val actions = setOf(ChatMode.SINGLE, ChatMode.BUSINESS)

    override fun getHandlerType(): ChatNoticeReservedThree = handlerType

    override fun getNoticeTypes(): Set<ChatNoticeType> = noticeTypes

    override fun getActions(): Set<ChatMode> = actions

    override val isEnabled: Boolean = true

    override suspend fun checkValid(notice: ChatNoticeTask): NoticeResult {
        if (notice.config.isDebugMode()) {
            return NoticeResult.Ok
        }
        val otherUser = getOtherUser()
        // An unresolved user counts as not blocked.
        val isBlocked = otherUser != null && otherUser.isBlock
        return if (isBlocked) {
            NoticeResult.Ok
        } else {
            NoticeResult.Fail("Not blocked")
        }
    }

    private suspend fun getOtherUser(): IMUser? {
        return withContext(Dispatchers.IO) {
            SystraceUtil.begin("$TAG.getOtherUser\$2")
            // This cast needs the held value to be a SessionUserResolver.
            val resolver = viewModelProvider.sessionUserResolver.value as SessionUserResolver
            resolver.resolveUser(chatContext.sessionInfo).also {
                SystraceUtil.end("$TAG.getOtherUser\$2")
            }
        }
    }

    override suspend fun bind(notice: ChatNoticeTask) {
        val noticeView = view as? BlockedUserNoticeView ?: return

        val displayContext = chatContext.stateHolder.value
        noticeView.displayHelper.displayContexts.add(displayContext)
        val otherUser = getOtherUser()
        // show runs even when no user was resolved; the view then keeps whatever session and user
        // it already had.
        if (otherUser != null) {
            noticeView.sessionInfo = chatContext.sessionInfo
            noticeView.otherUser = otherUser
            noticeView.dismissCallback = dismissCallback
        }
        noticeView.show()
    }

    override fun unbind(notice: ChatNoticeTask) {
        val noticeView = view as? BlockedUserNoticeView ?: return
        // An already hidden view is left alone.
        if (noticeView.visibility != View.VISIBLE) return
        noticeView.displayHelper.detach(noticeView)
        noticeView.dismiss()
    }

    companion object {
        /**
         * Prefix for the trace section names in getOtherUser.
         */
        private const val TAG = "SingleChatBlockBannerHandler@778c"
    }
}
