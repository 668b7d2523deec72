/*
 * Handles B2C disclaimer popup notices in business chats. checkValid needs the task to be a
 * NoticeDismissInfo whose message extras hold a non-empty "schema". bind opens the disclaimer
 * through the smart-reply opener with that schema, and the opener's callback dismisses this
 * banner. The notice code is marked shown in the common view model only when the opener reports
 * success.
 */
package app.ui

class ServerNoticeBannerHandler(
    private val chatContext: CardState2,
) : AbstractNoticeHandler<ChatNoticeTask>(chatContext) {

    private val handlerType = ShowNoticeEvent(ServerNoticeViewCreator())
    private val noticeTypes = setOf(ChatNoticeType.B2C_DISCLAIMER_POPUP)
    private val actions = setOf(ChatMode.BUSINESS)

    override fun getHandlerType(): ChatNoticeReservedThree = handlerType

    override fun getNoticeTypes(): Set<ChatNoticeType> = noticeTypes

    override fun getActions(): Set<ChatMode> = actions

    override val isEnabled: Boolean = true

    override suspend fun checkValid(notice: ChatNoticeTask): NoticeResult {
        if (notice.config.isDebugMode()) return NoticeResult.Ok
        // Any other task type fails with a message instead of throwing.
        val task = notice as? NoticeDismissInfo ?: return NoticeResult.Fail("not a server notice task")
        val schema = task.noticeDismissInfo.msgContent.extras["schema"]
        return if (schema.isNullOrEmpty()) {
            NoticeResult.Fail("schema is empty")
        } else {
            NoticeResult.Ok
        }
    }

    override suspend fun bind(notice: ChatNoticeTask) {
        // Each missing input, whether task type, schema or context, dismisses the banner rather
        // than leaving it half bound.
        val task = notice as? NoticeDismissInfo
        if (task == null) {
            dismissView()
            return
        }
        val schema = task.noticeDismissInfo.msgContent.extras["schema"]
        // Only null is rejected here; an empty schema is left to checkValid.
        if (schema == null) {
            dismissView()
            return
        }
        val context = chatContext.context
        if (context == null) {
            dismissView()
            return
        }

        val opened = SmartReplyDisclaimerOpener.openSmartReplyDisclaimer(
            context = context,
            fromUser = chatContext.sessionInfo.singleChatFromUser,
            schema = schema,
            sessionInfo = chatContext.sessionInfo,
            enterMethod = "enter_chat"
        ) {
            dismissView()
        }
        // A failed open leaves the notice unmarked, and a null notice code is skipped.
        if (opened) {
            task.noticeDismissInfo.noticeCode?.let {
                chatContext.viewModels.commonViewModel.value?.markNoticeShown(it)
            }
        }
    }
}
