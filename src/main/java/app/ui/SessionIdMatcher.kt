/*
 * Matches a list item to a user or session. Group chat and arrow items compare the session id
 * only, mutual feed messages accept a uid or session id match, and every other type fails.
 */
package app.ui

internal object SessionIdMatcher : ChatEligibilityChecker {
    override fun isEligible(viewData: Any?, uid: String?, sessionId: String?): Boolean {
        return when (viewData) {
            is GroupChatViewData -> {
                viewData.sessionId == sessionId
            }

            is MutualFeedMessage -> {
                viewData.uid == uid || viewData.sessionId == sessionId
            }

            is ArrowItem -> {
                viewData.sessionId == sessionId
            }

            else -> {
                false
            }
        }
    }
}
