/*
 * Decides whether the smart reply intro banner notice shows in single, business and group chats.
 * handleNotice checks the experiment switch, whether the conversation is valid, whether there are
 * at least two replies, and whether an intro banner is already shown at the current server time,
 * then returns ok or a failure carrying the reason. prepareNotice marks the banner as shown for
 * the session's conversation on a background scope, and onDismiss reports the dismissal with its
 * notice code.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi
import com.ss.android.ugc.aweme.im.saas.host.api.utils.IMDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SmartReplyIntroPolicy(
    private val sessionContext: ChatNoticeParams
) : AbstractNoticeHandler<ChatNoticeTaskWrapper>(sessionContext) {
    private val noticeRenderer = ShowNoticeEvent(
        MessageBuilder()
    )
    private val sessionTypes = setOf(
        ChatMode.SINGLE,
        ChatMode.BUSINESS,
        ChatMode.GROUP,
    )
    private val noticeTypeSet = setOf(
        ChatNoticeType.SMART_REPLY_INTRO_BANNER
    )

    @Volatile
    private var cachedDispatchers: IMDispatchers? = null

    // 双重检查加锁，首次访问时获取
    private val ttDispatchers: IMDispatchers
        get() {
            // The volatile field is read into a local so the fast path takes no lock; the second
            // read inside synchronized stops two threads from both fetching.
            var dispatchers = cachedDispatchers
            if (dispatchers == null) {
                synchronized(this) {
                    dispatchers = cachedDispatchers
                    if (dispatchers == null) {
                        dispatchers = IMDispatchersProvider.get() as IMDispatchers
                        cachedDispatchers = dispatchers
                    }
                }
            }
            return dispatchers!!
        }

    /**
     * This initializer calls the getter, so the dispatcher lookup happens when the policy is
     * constructed.
     */
    private val scope = CoroutineScope(ttDispatchers.dispatcher + JobFactory.create())

    override fun getNoticeTypes(): Set<ChatNoticeType> {
        return noticeTypeSet
    }

    override fun isEnabled(): Boolean {
        return SmartReplyExpSettings.isEnable()
    }

    override fun getHandlerType(): ChatNoticeReservedThree {
        return noticeRenderer
    }

    override fun getActions(): Set<ChatMode> {
        return sessionTypes
    }

    override suspend fun handleNotice(notice: ChatNoticeTaskWrapper): NoticeResult {
        // Conditions are checked in order and the first match decides; the message is used only in
        // the failure result.
        val (isShow, msg) = when {
            !SmartReplyExpSettings.isEnable() ->
                Pair(
                    false,
                    "SmartReplyEntranceExp is not enable"
                )

            !ReplyAnalytics.isValidConversation(
                sessionContext.sessionInfo.conversationId ?: ""
            ) ->
                Pair(
                    false,
                    "Conversation is not valid",
                )

            // Example: with two replies and a listener whose isShown returns false, the banner
            // shows; a null listener value also counts as not shown.
            ReplyAnalytics.getReplyList().size >= 2 ->
                (ReplyAnalytics.introBannerListener.value?.let {
                    val now =
                        pluggableSpiForReal(IMHostApi::class.java)?.getServerTimeMillis()
                            ?: System.currentTimeMillis()
                    it.isShown(now, "")
                } ?: false).let { exist ->
                    if (!exist) {
                        Pair(true, "")
                    } else {
                        Pair(false, "Exist intro banner showed")
                    }
                }

            else ->
                Pair(false, "Not meet show condition")
        }
        return if (isShow) {
            NoticeResultOk
        } else {
            NoticeResultFail(msg)
        }
    }


    override suspend fun prepareNotice(notice: ChatNoticeTaskWrapper) {
        val isNeedNotifyDismiss =
            notice is NoticeDismissInfo
        synchronized(this) {
            // The lookup runs under the lock on this policy, but the marking is launched on scope
            // and runs outside that lock.
            val conversation = ConversationStore.get(
                ConversationCategory.TIKTOK_SOCIAL_IM
            ).getConversation(sessionContext.sessionInfo.conversationId)
            scope.launch {
                ReplyAnalytics.markIntroBannerShown(conversation)
            }
        }
    }

    override fun onDismiss(notice: ChatNoticeTaskWrapper) {
        val noticeCode = (notice as? NoticeDismissInfo)?.noticeStruct?.noticeCode
        val message = "onDismiss: $noticeCode"
        val logText = "IMAI-$message"
        val sessionInfo = sessionContext?.sessionInfo
        if (sessionInfo != null) {
            // The lambda captures the notice code so the report can read it inside the shared
            // analytics scope.
            val noticeCodeProvider = { noticeCode }
            ReplyAnalytics.scope.launch {
                ReplyAnalytics.reportIntroBannerDismiss(sessionInfo, noticeCodeProvider)
            }
        }
    }
}
