/*
 * Serves its UnreadRegistry as unread state and wraps a checkSession lookup of the session's
 * unread state, which yields null without a valid session.
 */
package app.ui

internal class SessionUnreadHolder(
    val sessionManager: IMSessionManager
) : UnreadStateOwner {

    val lazyObservers = LazyValue5 {
        sessionManager.checkSession("SessionUnreadHolder")?.lazyRecoverer?.value?.getUnreadState()
    }

    val unreadRegistry = UnreadRegistry(this)

    init {
        UnreadStateCache()
    }

    override fun getUnreadState(): AnyObserver = unreadRegistry
}
