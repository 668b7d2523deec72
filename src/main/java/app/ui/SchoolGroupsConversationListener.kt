/*
 * Forwards IM conversation callbacks to the school groups list view model and drops every callback
 * it does not need. Only three callbacks act. A message update of type 2 refreshes the matching
 * group using the current state. A leave or dissolve is logged and then passed through the model's
 * debounced launcher, keyed by action type and conversation id. The listener keeps no state of its
 * own, and the model does all the work.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.school.findschoolfriends.schoolgroups.SchoolGroupsListViewModel

class SchoolGroupsConversationListener(val model: SchoolGroupsListViewModel) :
    ConversationListCallback {
    /**
     * Category is fixed at 0 for every instance.
     */
    override val category: Int
        get() = 0

    override fun onConversationsLoaded(conversations: Map<String, ImConversation>) {
        // ignore
    }

    override fun onConversationChanged(conversation: ImConversation?) {
        // ignore
    }

    override fun onConversationUpdated(conversation: ImConversation?) {
        // ignore
    }

    override fun onMessageUpdated(type: Int, conversation: ImConversation?) {
        val conversationId = conversation?.conversationId
        // Any type other than 2 is ignored without logging.
        when (type) {
            2 -> {
                model.logger.log(
                    "SchoolGroupsListViewModel",
                    "$this on message update observed! conversationId=$conversationId"
                )
                // withState hands the current state into refreshGroupMessage, so the refresh reads
                // one state snapshot. A null conversation passes a null id.
                model.withState {
                    model.refreshGroupMessage(it, conversationId)
                }
            }
        }
    }

    override fun onConversationLeft(conversation: ImConversation?) {
        val conversationId = conversation?.conversationId
        // A null conversation or a null coreInfo counts as not owner, so onGroupLeft gets false.
        val isOwner = conversation?.coreInfo?.let { ImAccountUtils.isCurrentUser(it.owner) } ?: false

        model.logger.log(
            "SchoolGroupsListViewModel",
            "$this on leave conversation observed! conversationId=$conversationId, isOwner=$isOwner"
        )
        // Leave events are debounced per action type and conversation id, so a burst of repeated
        // leave callbacks for one group is merged instead of running onGroupLeft each time.
        model.launchDebounced(
            ConversationActionType.LEAVE.type,
            conversationId,
            { model.onGroupLeft(conversationId, isOwner) }
        )
    }

    override fun onConversationDissolved(conversation: ImConversation?) {
        val conversationId = conversation?.conversationId
        model.logger.log(
            "SchoolGroupsListViewModel",
            "$this on dissolve conversation observed! conversationId=$conversationId"
        )
        // This uses the DISSOLVE key, so it is debounced apart from leave events for the same
        // conversation.
        model.launchDebounced(
            ConversationActionType.DISSOLVE.type,
            conversationId,
            { model.onGroupDissolved(conversationId) }
        )
    }

    override fun onConversationExtraChanged(event: ConversationSyncEvent) {
        // ignore
    }

    override fun onMembersUpdated(members: List<GroupMember>) {
        // ignore
    }

    override fun onMembersChanged(conversationId: String?, members: List<GroupMember>) {
        // ignore
    }

    override fun onMembersAdded(members: List<GroupMember>) {
        // ignore
    }

    override fun onMembersRemoved(members: List<GroupMember>) {
        // ignore
    }

    override fun onStatusChanged(status: Int, conversationId: String?) {
        // ignore
    }

    override fun onMembersResult(
        type: Int,
        conversationId: String?,
        members: List<GroupMember>
    ) {
        // ignore
    }
}
