/*
 * Fetches another user's profile by id, logs its block state and log id, and delivers the user
 * with the caller's position on the main dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.model.User

suspend fun fetchUserOther(
    userId: String?,
    onFetched: (User, Int) -> Unit,
    position: Int
) {
    TraceSection.beginSection("TakoUserCardVM@6900.fetchUserOther\$1")
    if (userId == null) {
        TraceSection.endSection("TakoUserCardVM@6900.fetchUserOther\$1")
        return
    }
    val result = HistoryFetcher.fetchUserOther(userId)
    val user = result.user
    // When the result has no user, onFetched is not called and nothing is logged.
    if (user != null) {
        StringBuilderUtils.report(
            StringBuilderUtils.newStringBuilder().append("fetchUserOther ").append(userId)
                .append(" fetched: isBlock = ").append(user.isBlock)
                .append(" logid ").append(result.extra?.logid)
        )
        ContextSwitcher.withContext(MainDispatcherHolder.dispatcher) {
            onFetched(user, position)
        }
    }
    TraceSection.endSection("TakoUserCardVM@6900.fetchUserOther\$1")
}
