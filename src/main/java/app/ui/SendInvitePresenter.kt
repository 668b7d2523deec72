/*
 * Runs the send-invite selector. List results set the confirm button and its count title, and a
 * confirmed MAIN state opens a non-cancelable confirmation dialog built from the bridge strategy.
 * sendInvites passes the chosen ids to the group-chat actions for groupKey, with a
 * ChatLoadCallback.
 */
package app.ui

import kotlin.jvm.internal.AwS104S0201000_14

class SendInvitePresenter(
    bridge: ConfigurableInvitePolicy,
    handler: BaseInviteTemplate,
) : BaseContactPresenter(handler, bridge) {

    private val removeClickTracker = RemoveClickTracker(handler)
    private val appContext = LazyFactory2.create { handler.getContext() }
    private val confirmDialogTextLazy = LazyFactory2.create { bridge.strategy }
    private val titleFormatterLazy = LazyFactory2.create { bridge.anchorProvider }
    private val groupKeyLazy = LazyFactory2.create { bridge.groupKey }

    override fun dispatchActionEvent(result: ListResult) {
        val contacts = result.items ?: return
        handler.chatInfo?.let { sink ->
            val title = titleFormatterLazy.value.invoke(contacts.size)
            sink.submitItems(
                ModelEvent(
                    listType = ListKind.MAIN,
                    confirmEnabled = contacts.isNotEmpty(),
                    confirmText = title,
                ),
                false,
            )
        }
    }

    override fun setAction(uw: StateResult) {
        super.setAction(uw)
        if (uw.isLoading || !uw.enabled || uw.type != ListKind.MAIN) return

        val ctx = appContext.value
        handler.chatInfo?.let { sink ->
            val currentMembers = sink.getCurrentPage()?.members?.map { it.contactId } ?: emptyList()
            val confirm = confirmDialogTextLazy.value
            val memberText = confirm?.titleFormatter?.invoke(dispatcher.chatInfo?.getCurrentPage()?.members)
                ?: ""
            // Computed for the current uid and groupKey before the dialog opens, then passed with
            // the member ids into the dialog configuration.
            val indexResult = ServiceRegistry5.getService10()
                .indexOfMention(UserIdProvider.getCurrentUid(), groupKeyLazy.value)

            val builder = TextSheetBuilder(ctx).apply {
                setTitle2(memberText)
                setMessage(confirm?.message ?: "")
                DialogHelper.configure(
                    this,
                    AwS104S0201000_14(this@SendInvitePresenter, currentMembers, indexResult, 14),
                )
                cancelable = false
            }
            SheetDialog(builder).show()
        }
    }

    fun sendInvites(contactIds: List<String>, pcStatus: Map<String, String>) {
        // With no groupKey there is no action service and no query, but reportWrite below still
        // runs.
        val senderService = groupKeyLazy.value?.let { ImSettingsHelper.getGroupChatActions(it) }
        SelectorItemHelper.reportWrite(dispatcher, ListKind.MAIN, true)
        senderService?.queryGroups(
            contactIds = contactIds,
            extraInfo = pcStatus,
            callback = ChatLoadCallback(this@SendInvitePresenter),
        )
    }
}
