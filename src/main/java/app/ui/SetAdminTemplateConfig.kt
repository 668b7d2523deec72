/*
 * Builds, once at construction, the settings for a full-screen, multi-select picker over one
 * group's members, capped at maxSelectableCount, with one main button. Each ChatSessionConfigBase
 * getter returns one of these prebuilt values. Initializers run top to bottom, so fields that read
 * enterFrom, enterMethod or mainButton must stay below them. hashCode and toString also take in
 * the fixed entry strings.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

/**
 * 设置管理员页面
 *
 * @property context ctx
 * @property conversationId 群组ID
 * @property maxSelectableCount 最多可选成员数量
 * @property alwaysSelectedAndDisableIdList 始终选中且不可操作的成员ID列表
 */
data class SetAdminTemplateConfig(
    private val context: Context,
    private val conversationId: String,
    private val maxSelectableCount: Int,
    private val alwaysSelectedAndDisableIdList: List<String>?,
) : ChatSessionConfigBase() {
    private val enterFrom = "admin_management"
    private val enterMethod = "admin_add_button"

    /**
     * Must stay below enterFrom and enterMethod, which it reads during initialization.
     */
    private val chatSheetConfig = ChatEntranceConfig(
        fullScreen = true,
        fullScreenOffset = null,
        sheetBuilder = ChatSessionUtils.buildBottomSheet(this),
        sheetBuilderVariant = null,
        defaultPreSelectAnchorPosition = ScrollEdge.TOP,
        enterFrom = enterFrom,
        enterMethod = enterMethod
    )

    private val selectionConfig = InviteOptions(
        SelectionMode.MULTIPLE,
        maxSelectableCount,
        false,
        false,
    )
    /**
     * Unlike the remove-member picker, the arguments are named: isShowBotUser is false, the
     * caller's list (null allowed) is passed as is, and includeMyself is true.
     */
    private val dataParams = IMGroupMemberDataSourceProtocolConfig(
        fetchParams = ChatSessionUtils.createListConfig(),
        groupId = conversationId,
        isShowBotUser = false,
        alwaysSelectedAndDisableIdList = alwaysSelectedAndDisableIdList,
        includeMyself = true
    )
    private val selectorConfig =
        ContactSelectorConfig(TabKey.TAB_KEY_GROUP_MEMBER, null, dataParams, 30)
    private val overlayConfig = DefaultInviteState.DEFAULT

    /**
     * Formats R.string.fxa with "0" and maxSelectableCount; SelectedMemberCountSheet later fills
     * the same resource with the live count and getOptions().getSelectedCount(). For example, a
     * cap of 10 gives the arguments "0" and 10.
     */
    private val mainButton = StateResult(
        ListKind.MAIN,
        false,
        context.getString(R.string.fxa, "0", maxSelectableCount),
        true,
        false
    )

    private val secondaryState = StateResult(ListKind.SECONDARY, false, "", false, false)

    /**
     * A plain PublicInvitePolicy, the type SelectedMemberCountSheet is built with; it carries no
     * dialog text.
     */
    private val paginationState = PublicInvitePolicy(mainButton, secondaryState, SessionInfo2.ONE_BUTTON, conversationId)

    private val uiSettings =
        GroupSelectorModel(context.getString(R.string.fxb), false, setOf(AnchorPosition2.START), false)

    private val layoutConfig = SelectorViewFlags(false, false, null)

    override fun getContext() = context

    override fun getTag() = "SetAdminTemplate"

    override fun getStateHandler() = chatSheetConfig

    override fun getPresenterConfig(): BaseCreateGroupParams = paginationState

    override fun getOptions(): InviteOptions = selectionConfig

    override fun getAnimHandler(): SelectorViewFlags = layoutConfig

    override fun getRepository(): SelectorSource = selectorConfig

    override fun getExtras(): Map<String, Any>? = null

    override fun getEventHandler(): EventSink3? = null

    override fun getContextHolder(): InviteState = overlayConfig

    override fun getViewData(): GroupSelectorModel = uiSettings

    // The fixed entry parameters are part of the hash and the text form.
    override fun hashCode(): Int {
        // The Int count is added directly, and a null ID list adds 0.
        var result = context.hashCode()
        result = result * 31 + enterFrom.hashCode()
        result = result * 31 + enterMethod.hashCode()
        result = result * 31 + conversationId.hashCode()
        result = result * 31 + maxSelectableCount
        result = result * 31 + (alwaysSelectedAndDisableIdList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SetAdminTemplateConfig(context=$context, enterFrom=$enterFrom, enterMethod=$enterMethod, " +
            "conversationId=$conversationId, maxSelectableCount=$maxSelectableCount, " +
            "alwaysSelectedAndDisableIdList=$alwaysSelectedAndDisableIdList)"
}
