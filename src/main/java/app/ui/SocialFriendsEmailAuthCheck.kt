package app.ui

import com.ss.android.ugc.aweme.friendstab.ui.SocialFriendsFeedFragment
import kotlinx.coroutines.CoroutineScope

// Shows the email auth dialog for the friends feed and waits for its first result.
suspend fun socialFriendsEmailAuthCheck(fragment: SocialFriendsFeedFragment, scope: CoroutineScope) {
    TraceLogger.begin("SocialFriendsFeedFragment@b34f.checkEmailAuth\$1")
    // The handler supplies no extra params for any key.
    val authSession = AuthRequestFactory.createForFragment(fragment,
        ExistingRequestHandler({ authKey ->
            emptyMap()
        })
    )
    // A null session or null flow skips the wait; the trace end below still runs.
    val resultFlow = authSession?.resultFlow()
    if (resultFlow != null) {
        FlowUtils.awaitFirst(resultFlow)
    }
    TraceLogger.end("SocialFriendsFeedFragment@b34f.checkEmailAuth\$1")
}
