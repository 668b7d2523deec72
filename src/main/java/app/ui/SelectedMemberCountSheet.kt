package app.ui

import com.ss.android.ugc.tiktok.lite.R

/**
 * Updates the main button with the count of chosen members that are not always disabled
 * ([dispatchActionEvent]) and applies the admin role to them on the main button action ([setAction]).
 */
class SelectedMemberCountSheet(chatContext: ChatContext, invitePolicy: PublicInvitePolicy) :
    BaseCreateGroupPresenter(chatContext, invitePolicy) {
    private val contextLazy = LazyFactory2.createLazy { chatContext.context }
    private val policyLazy = LazyFactory2.createLazy { invitePolicy }
    private val groupActionsLazy = lazyNone { GroupMemberActions.of(this) }

    override fun dispatchActionEvent(result: ListResult) {
        // A null items list leaves the button untouched.
        result.items?.let { items ->
            val selectedNonDisabledMembers = items.asSequence().filter { !it.isAlwaysDisable }.toList()

            // Locked members are not counted: three items with one always disabled gives 2, and
            // the button is enabled only when this is above 0.
            val count = selectedNonDisabledMembers.size
            val headerTitle = contextLazy.value.getString(
                R.string.fxa,
                count.toString(),
                configProvider.getConfig().getOptions().getSelectedCount().toString()
            )

            pendingActions.chatInfo?.searchContacts(
                ModelEvent(ListKind.MAIN, count > 0, headerTitle, null, null),
                sendOnRender = false
            )
        }
    }

    override fun setAction(state: StateResult) {
        // The base handling runs first for every button state.
        super.setAction(state)

        // Only handle admin promotion for MAIN button
        if (state.isLoading || !state.isEnabled || state.type != ListKind.MAIN) return

        // Show loading state.
        pendingActions.chatInfo?.searchContacts(
            ModelEvent(ListKind.MAIN, null, null, true, 14),
            sendOnRender = false
        )

        // Collect enabled member IDs from current selection.
        val selectedMembers = pendingActions.chatInfo?.currentPage?.members ?: return
        // Same filter as the count, so the promoted ids match the number shown on the button.
        val selectedIds = selectedMembers
            .filter { !it.isAlwaysDisable }
            .map { it.contactId }

        // Apply admin role to selected members.
        groupActionsLazy.value?.applyMembers(
            selectedIds,
            MemberRole2.ADMIN.value,
            emptyMap(),
            AdminAddCallback(this, selectedIds)
        )
    }
}
