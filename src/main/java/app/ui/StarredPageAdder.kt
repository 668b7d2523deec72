/*
 * Controls the confirm button of a contact picker that adds the selected contacts to the starred
 * page. When the selection changes, the button shows the contact count. When the action fires, the
 * current page's contact ids go to the chat-list bridge, and its callbacks reset the button. A
 * click event with the inbox mode and the count is then reported.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.saas.host.api.chatlist.IMChatListBridgeApi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature

class StarredPageAdder(
    host: ContactPageHost,
    config: ContactPageConfig
) : BaseContactPresenter(host, config) {
    val context: Context = config.context
    val titleProvider: (Int) -> String = config.titleProvider

    override fun dispatchActionEvent(result: ListResult) {
        // Null contacts leave the button as it is.
        val contacts = result.contacts ?: return
        updateCount(contacts.size, false)
    }

    override fun setAction(state: StateResult) {
        super.setAction(state)
        // Nothing is sent when the contract, page, contacts or id list is missing or empty.
        pendingActions.contract?.currentPage?.let { page ->
            page.contacts?.map { it.contactId }?.let { uids ->
                if (uids.isNotEmpty()) {
                    // The first callback sets the count to uids.size, and the second sets it to 0.
                    // If the bridge instance is null, no call is made, but the event below is
                    // still reported.
                    IMChatListBridgeApi.instance?.addToStarred(
                        ActivityResolver2.findActivity(context),
                        uids,
                        true,
                        { _, _ ->
                            updateCount(uids.size, false)
                        },
                        { _, _ ->
                            updateCount(0, false)
                        }
                    )
                    val num = uids.size
                    val params = mapOf(
                        "inbox_mode" to (NoticeFeature.get()?.inboxMode()?.mobValue ?: ""),
                        "num" to "$num"
                    )
                    ServiceLocator5.instance.hostBridge()
                    EventReporter.onEvent("im_add_to_starred_page_add_click", params)
                }
            }
        }
    }

    /**
     * The button is enabled only for a positive count with no error. For example, count 3 gives
     * titleProvider(3) and an enabled button, while count 0 disables it.
     */
    fun updateCount(count: Int, hasError: Boolean) {
        pendingActions.contract?.submitItems(
            ButtonStateUpdateEvent(
                ButtonStyle7.MAIN,
                count > 0 && !hasError,
                titleProvider(count),
                true,
                hasError
            ),
            false
        )
    }
}
