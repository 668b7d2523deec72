/*
 * Panel state for a story user list: an aweme id plus search, selected-users, view, select and
 * DM-status events. Each event defaults to a OneShot holding its payload's default state.
 */
package app.ui

data class StoryUserListPanelState(
    val awemeId: String = "",
    val onUserSearchEvent: OneShot<StoryUserPanelSearchState> = OneShot(StoryUserPanelSearchState()),
    val selectedUsersEvent: OneShot<MentionAfterPublishPanelSelectedUsersState> = OneShot(MentionAfterPublishPanelSelectedUsersState()),
    val onPanelViewStateEvent: OneShot<StoryUserListPanelViewState> = OneShot(StoryUserListPanelViewState()),
    val onUserSelectEvent: OneShot<MentionAfterPublishPanelOptionState> = OneShot(MentionAfterPublishPanelOptionState()),
    val userDmStateEvent: OneShot<DmPanelDmStatusUpdateState> = OneShot(DmPanelDmStatusUpdateState()),

) : ViewState
