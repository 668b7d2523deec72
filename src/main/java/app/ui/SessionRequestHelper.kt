/*
 * Wraps in a LazyValue5 a checkSession lookup of the session's event listener, yielding null
 * without a valid session.
 */
package app.ui

internal class SessionRequestHelper constructor(
    val sessionManager: IMSessionManager
) {

    init {
        ImError(-1041, "No active session", null, null)
    }

    val lazyKeys = LazyValue5 {
        sessionManager.checkSession("SessionRequestHelper")?.eventListener
    }

    val observerRegistry = ObserverRegistry4(this)

}
