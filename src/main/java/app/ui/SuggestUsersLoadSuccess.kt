package app.ui

import com.bytedance.android.live.liveinteract.multilive.social.model.SuggestGuestsResp

/**
 * Success state of a suggested-users load: the request source, plus separate lists of suggested
 * friends and suggested users.
 */
data class SuggestUsersLoadSuccess(
    val reqFrom: String,
    val suggestedFriends: List<SuggestGuestsResp.ResponseData.SuggestUser>,
    val suggestedUsers: List<SuggestGuestsResp.ResponseData.SuggestUser>,
) : SuggestUsersState() {
    /**
     * Printed under the label SuggestedUsersLoadSuccess, with all three fields.
     */
    override fun toString(): String =
        "SuggestedUsersLoadSuccess(reqFrom=$reqFrom, suggestedFriends=$suggestedFriends, suggestedUsers=$suggestedUsers)"
}
