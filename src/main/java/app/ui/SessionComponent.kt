package app.ui

/**
 * Root scope that outlives login sessions.
 *
 * Session-scoped dependencies are resolved through [sessionProvider]; accessing one while no
 * session is active throws [NoSessionException].
 */
class SessionComponent(
    imCloudBiz: Int,
    override val host: SessionComponents,
    private val options: ClientLevelOptions,
) : ScopedDependencies,
    SessionDependencies2 {

    /**
     * Supplies the current session, or null while logged out.
     */
    @Volatile
    var sessionProvider: (() -> SessionClientContext?) = { null }

    override val scope: ClientLevelOptions get() = options

    override val logger: ImLogger3 =
        ImLogger3(
            host.log,
            " -imCloudBiz = $imCloudBiz",
        )

    /**
     * Logger and scope are passed as lambdas, so the tracker reads them when it needs them rather
     * than at construction.
     */
    override val eventTracker: EventTracker40 = EventTracker40(host.event, { logger }, { scope })

    /** These delegate to the active session. */
    override val fileService: FileService2 get() = requireSession().fileService
    override val userService: AsyncTaskRunner2 get() = requireSession().userService
    override val conversationService: ConversationService2 get() = requireSession().conversationService
    override val coroutineScope: CoroutineScope2 get() = requireSession().coroutineScope
    override val messageCache: MessageCache2 get() = requireSession().messageCache

    /**
     * Reads sessionProvider on every call, so the delegating getters follow whichever session is
     * current. A service obtained before logout is not replaced when the session changes.
     */
    private fun requireSession(): CoroutineComponent =
        sessionProvider()?.coroutine
            ?: throw NoSessionException(
                "No active session. Session-scoped root dependency accessed before login.",
            )
}
