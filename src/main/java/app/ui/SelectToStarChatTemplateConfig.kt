/*
 * Configures a multi-select conversation picker shown as a bottom sheet by supplying each property
 * override that ChatSessionBase declares here. Only the constructor arguments vary: enterFrom and
 * enterMethod feed the status entry, conversationQuery and filterAfterQuery feed the list
 * repository, and maxSelectCount caps the selection. Every other setting is fixed, and each
 * property is built once when the instance is constructed.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.saas.host.api.views.IMStyleViewBridgeApi
import com.ss.android.ugc.tiktok.lite.R

/**
 * As a data class, equality and hashCode include the filterAfterQuery lambda, so two configs given
 * different lambda instances compare unequal even when all other fields match.
 */
internal data class SelectToStarChatTemplateConfig(
    override val context: Context,
    override val selectorCallback: EventSink3?,
    private val enterFrom: String = "InboxTabPageStatusViewVH",
    private val enterMethod: String = "InboxTabPageStatusViewVH",
    private val maxSelectCount: Int = 99,
    private val conversationQuery: ConversationParams,
    private val filterAfterQuery: (Conversation3) -> Boolean
) : ChatSessionBase() {
    override val pageTemplate: String = "select_to_star_chat_page_template"
    /**
     * The status entry is always visible at the top, has no custom title or overlay action, and
     * wraps this config in a bottom sheet.
     */
    override val statusConfig: ChatEntranceConfig = ChatEntranceConfig(
        alwaysVisible = true,
        customTitle = null,
        chatSessionBase = ChatSessionUtils.buildBottomSheet(this),
        overlayAction = null,
        position = CreationPosition.TOP,
        enterFrom = enterFrom,
        enterMethod = enterMethod
    )
    /**
     * The list starts from the local-conversation tab, and its repository runs conversationQuery
     * and is handed filterAfterQuery to apply to the results; the latest-contacts count is fixed
     * at 30.
     */
    override val listConfig: ContactSelectorConfig = ContactSelectorConfig(
        sourceType = TabKey.TAB_KEY_LOCAL_CONVERSATION,
        targetTabs = null,
        repository = ConversationQueryImpl(
            listConfig = ListConfig3().apply {
                flagEnabled = true
                // The style bridge is optional; without an implementation no bridge info is set.
                bridgeInfo = IMStyleViewBridgeApi.getInstance()?.createIMStyleViewBridge()
            },
            conversationQuery = conversationQuery,
            filterAfterQuery = filterAfterQuery
        ),
        numberOfLatestContactsEnable = 30
    )
    override val viewState: ContextHolder4<BaseProtocolConfig> = ContextHolder4(
        pageState = InvitePermissions(
            checkContact = false,
            showNotVisibleChatLabel = false
        ),
        contextHolder4 = BaseProtocolConfig(
            searchConfig = ListConfig3(),
            showCreate = false,
            showMsgCount = false
        )
    )
    /**
     * With the default maxSelectCount, up to 99 conversations can be picked; checkboxes stay
     * hidden and count changes are not sent to the selected panel.
     */
    override val selectionConfig: InviteOptions = InviteOptions(
        maxSelectCount = maxSelectCount,
        sheetMode = SelectionMode2.MULTIPLE,
        notifySelectedCountChangeToSelectedPanel = false,
        showCheckBoxInMultiSelectMode = false
    )
    /**
     * The layout is ONE_BUTTON, the secondary action has an empty name, and the trailing lambda is
     * a no-op.
     */
    override val actionBar: SimpleSheetBuilder = SimpleSheetBuilder(
        primaryAction = StateResult(
            actionType = ButtonStyle7.MAIN,
            enableMultiSelectMode = false,
            actionName = context.getString(R.string.qjc),
            multiSelectModeActionEnable = true,
            forwardLayoutUseNoneListener = false
        ),
        secondaryAction = StateResult(
            actionType = ButtonStyle7.SECONDARY,
            enableMultiSelectMode = false,
            actionName = "",
            multiSelectModeActionEnable = false,
            forwardLayoutUseNoneListener = false
        ),
        buttonLayout = ButtonLayout.ONE_BUTTON,
        context = context
    ) { }
    override val groupModel: GroupSelectorModel = GroupSelectorModel(
        title = context.getString(R.string.qj_),
        showBackButton = false,
        bubblePositions = setOf(AnchorPosition2.START),
        showNavigationBar = false
    )
    override val behavior: SelectorViewFlags = SelectorViewFlags(
        showMultiSelectModeInSearchPanel = true,
        pickAllShowMultiSelectMode = false,
        pickAllEventSink = null
    )
    /**
     * The getter returns null on every read, so no extra parameters are supplied.
     */
    override val extraParams: Map<String, Any>?
        get() = null
}
