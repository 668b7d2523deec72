/*
 * Exposes a conversation client whose services come from whichever session IMSessionManager holds.
 * Reads go through the manager: some fall back to zero, false or a default, and others throw
 * before login. login swaps sessions under the manager's lock. For a new session it then
 * re-attaches every observer that the client-level proxies in ImServiceContainer have kept. logout
 * detaches only the conversation-list observers and leaves the rest in the proxies for the next
 * login. SessionRequestHelper and SessionUnreadHolder reach the session only through checkSession.
 */
package app.ui

import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

internal class SessionAwareClientContext(
    private val bizId: Int,
    val component: SessionComponent
) : ConversationSession(component) {

    private val eventTracker = EventTracker39()

    /**
     * When no session exists, the actual uid falls back to the expected one, so the no-session
     * metric reports the same uid twice.
     */
    private val invalidSessionNotifier = InvalidSessionNotifier(
        expectedUidProvider = { host.expectedUid },
        actualUidProvider = { host.activeSession?.uid ?: host.expectedUid },
        callback = { expectedUid, actualUid ->
            host.onInvalidSessionAccess(expectedUid, actualUid)
        },
        logger = getLogger(),
        metricsReporter = MetricsReporter2(
            dependencyContainer = this,
            logger = getLogger(),
            eventTracker = getEventTracker()
        )
    )

    /**
     * The uid-check flag is a lambda, so each checkSession call reads host's current setting.
     */
    private val sessionManager: IMSessionManager = IMSessionManager(
        client = this,
        logger = getLogger(),
        components = host,
        notifier = invalidSessionNotifier,
        uidCheckEnabled = { host.isSessionUidCheckEnabled },
        sessionFactory = component.sessionFactory
    )

    init {
        // The fields declared further down, from eventProvider to pullScheduler, are initialized
        // after this block in declaration order, so they cannot be used here.
        component.hostProvider = { this }
        getLogger().log("SessionAwareClientContext", "SessionAwareClientContext init, context: ${host.client.applicationContext}")
    }

    /**
     * Returns 0 when no session is active, the same value login treats as "no user".
     */
    override fun getUid(): Long = sessionManager.activeSession?.uid ?: 0

    override fun getBizId(): Int = bizId

    /**
     * Unlike getUid and isLogin, this and getMessageBridge throw IllegalStateException instead of
     * returning a fallback when no session exists.
     */
    override fun getSyncState(): ConversationComponent =
        sessionManager.activeSession?.components
            ?: throw IllegalStateException("No active session: dependencyContainer accessed before login")

    override fun getMessageBridge(): DataResetManager =
        sessionManager.activeSession?.getMessageBridge()
            ?: throw IllegalStateException("No active session: imDataResetManager accessed before login")

    override fun getEventCenter(): EventCenter3 = host.event

    override fun getPullScheduler(): ConversationLoader2 = pullScheduler

    override fun isActive(): Boolean {
        host
        return false
    }

    override fun isLogin(): Boolean = sessionManager.activeSession?.loginState?.loggedIn ?: false

    override fun getStatsHelper(): StatsHelper = statsReporter

    /**
     * A null json is ignored. is_encrypted is written only when a session exists. Any exception
     * from put ends the method quietly, leaving the fields already written in place.
     */
    override fun appendClientInfo(json: JSONObject?) {
        json ?: return
        try {
            json.put("imcloud_biz_id", bizId)
            sessionManager.activeSession?.let {
                json.put("is_encrypted", it.components.security.encryption.isEnabled)
            }
            json.put("network_level", host.messageCache.networkLevel)
        } catch (_: Exception) {
        }
    }

    /**
     * Without a session it logs a warning instead of throwing.
     */
    override fun checkRecover() {
        sessionManager.activeSession?.checkRecover()
            ?: getLogger().logWarn("SessionAwareClientContext", "checkRecover: no active session")
    }

    override fun recover(context: String, checkVersion: Boolean, forceRecover: Boolean) {
        sessionManager.activeSession?.recover(context, checkVersion, forceRecover)
            ?: getLogger().logWarn("SessionAwareClientContext", "recover: no active session")
    }

    // —— delegate to sessionManager ——

    override fun getConfig(): InboxConfig = sessionManager.activeSession?.loginState?.config ?: InboxConfig()

    /**
     * Login ends one of three ways. With host uid 0 it returns SkippedResult and creates nothing.
     * If the active session has the same uid and is logged in, only its config is replaced and it
     * returns ReusedResult. Otherwise it destroys the old session, builds one through
     * sessionFactory and returns that session's login result. Only the third way yields a session,
     * which then gets reset checks and observer re-registration outside the lock.
     */
    override fun login(config: InboxConfig): EffectResult3 {
        getLogger().log("SessionAwareClientContext", "login with inbox: ${config.retryDelays.contentToString()}")
        getLogger().enabled = !config.enableReadReceipt
        val manager = sessionManager
        // The decision and the swap run under the manager's lock, so a concurrent login or logout
        // cannot observe or destroy a half-built session.
        val sessionAndResult: Pair<SessionClientContext?, EffectResult3> = synchronized(manager.lock) {
            val currentUid = manager.components.client.uid
            if (currentUid == 0L) {
                manager.logger.log("IMSessionManager", "loginSession skipped: uid is 0")
                null to SkippedResult
            } else {
                val existing = manager.activeSession
                // A reused session still has its observers attached, so it is returned as null to
                // skip the re-registration below.
                if (existing != null && existing.uid == currentUid && existing.loginState.loggedIn) {
                    manager.logger.log("IMSessionManager", "loginSession reusing active session for uid=$currentUid")
                    existing.loginState.config = config
                    null to ReusedResult
                } else {
                    manager.logger.log("IMSessionManager", "loginSession for uid=$currentUid")
                    // Destroy existing session before creating a new one
                    manager.destroySession()
                    val newSession = manager.sessionFactory(currentUid, manager.client, config)
                    // The session is installed before its own login runs, so checkSession already
                    // returns it during that call.
                    manager.activeSession = newSession
                    val loginResult = newSession.login(config)
                    // Clears the debounce so the first invalid access after a fresh login is
                    // reported at once.
                    manager.notifier.lastNotifyTime = 0L
                    newSession to loginResult
                }
            }
        }
        // Runs outside the lock; only a newly built session is non-null here.
        val (session, result) = sessionAndResult
        if (session != null) {
            // The bridge decides from the new config whether stored data must be reset before
            // observers are re-attached.
            if (session.getMessageBridge().needsReset(config)) {
                getLogger().log("SessionAwareClientContext", "login with reset")
                session.getMessageBridge().reset()
            }
            val requestRegistry = dataHelper.observerRegistry
            session.eventListener.start()
            val requestIterator = requestRegistry.owner.lazyKeys.observers.iterator()
            // No pending observer is expected at this point
            if (requestIterator.hasNext()) {
                requestIterator.next()
                throw NullPointerException()
            }
            val unreadRegistry = unreadHolder.unreadRegistry
            session.lazyRecoverer.value.getUnreadState()
            val unreadIterator = unreadRegistry.owner.lazyObservers.observers.iterator()
            if (unreadIterator.hasNext()) {
                unreadIterator.next()
                throw NullPointerException()
            }

            // Re-register all previously registered proxy observers to the new session
            val registry = proxyRegistry
            // Re-attachment order: message-request observers, unread-count observers,
            // conversation-list observers, then every observer set held by ObserverUtilsProxy.
            val requestProxy = registry.messageRequestProxy
            requestProxy.logger.log(
                "MessageRequestManagerProxy",
                "onSessionActivated: re-registering ${requestProxy.observers.size} observers"
            )
            val messageRequestManager = session.components.imServices.messageRequestManager()
            for (observer in requestProxy.observers) {
                messageRequestManager.addObserver(observer)
            }

            val unreadProxy = registry.unreadCountProxy
            unreadProxy.logger.log(
                "UnreadCountHelperProxy",
                "onSessionActivated: re-registering ${unreadProxy.observers.size} observers"
            )
            val unreadCountHelper = session.components.imServices.unreadCountHelper
            for (observer in unreadProxy.observers) {
                // Null entries are skipped. Non-null ones go straight into the helper's set
                // through a cast, which throws ClassCastException if that set is not a
                // CopyOnWriteArraySet.
                if (observer != null) {
                    unreadCountHelper.context.getLogger().info("UnReadCountHelper addUnreadCountObserver:$observer")
                    (unreadCountHelper.observers as CopyOnWriteArraySet<Any>).add(observer)
                }
            }

            val convListProxy = registry.convListProxy
            convListProxy.logger.log(
                "ConvListModelProxy",
                "onSessionActivated: re-registering ${convListProxy.observers.size} observers, " +
                    "${convListProxy.pageObservers.size} page observers"
            )
            val convListModel = session.components.imServices.convListModel
            for (observer in convListProxy.observers) {
                convListModel.addObserver(observer)
            }
            for (observer in convListProxy.pageObservers) {
                convListModel.addPageObserver(observer)
            }
            // A null main observer leaves the new model's own setting untouched.
            val mainObserver = convListProxy.mainObserver
            if (mainObserver != null) {
                convListModel.setMainObserver(mainObserver)
            }

            val observerProxy = registry.observerUtilsProxy
            val observerUtils = session.components.observerModule.observerUtils
            observerProxy.logger.log(
                "ObserverUtilsProxy",
                "onSessionActivated: re-registering ${observerProxy.globalMsgObservers.size} global msg, " +
                    "${observerProxy.globalConvObservers.size} global conv, " +
                    "${observerProxy.globalDbMemberObservers.size} global dbMember, " +
                    "${observerProxy.convMsgObservers.size} conv msg, " +
                    "${observerProxy.convConvObservers.size} conv conv observers"
            )
            // Sets with add methods use them. The others are cast to CopyOnWriteArraySet and
            // filled directly, skipping nulls.
            for (observer in observerProxy.globalMsgObservers) {
                observerUtils.addGlobalMsgObserver(observer)
            }
            for (observer in observerProxy.globalConvObservers) {
                if (observer != null) {
                    (observerUtils.globalConvObservers as CopyOnWriteArraySet<Any>).add(observer)
                }
            }
            for (observer in observerProxy.globalDbMemberObservers) {
                observerUtils.addGlobalDbMemberObserver(observer)
            }
            for (observer in observerProxy.msgStatusObservers) {
                if (observer != null) {
                    (observerUtils.msgStatusObservers as CopyOnWriteArraySet<Any>).add(observer)
                }
            }
            for (observer in observerProxy.msgSendObservers) {
                if (observer != null) {
                    (observerUtils.msgSendObservers as CopyOnWriteArraySet<Any>).add(observer)
                }
            }
            for (observer in observerProxy.syncObservers) {
                observerUtils.addSyncObserver(observer)
            }
            for (observer in observerProxy.userObservers) {
                observerUtils.addUserObserver(observer)
            }
            for (observer in observerProxy.readObservers) {
                observerUtils.addReadObserver(observer)
            }
            for (observer in observerProxy.memberObservers) {
                if (observer != null) {
                    (observerUtils.memberObservers as CopyOnWriteArraySet<Any>).add(observer)
                }
            }
            for (observer in observerProxy.reactionObservers) {
                if (observer != null) {
                    (observerUtils.reactionObservers as CopyOnWriteArraySet<Any>).add(observer)
                }
            }
            for (observer in observerProxy.strangerObservers) {
                if (observer != null) {
                    (observerUtils.strangerObservers as CopyOnWriteArraySet<Any>).add(observer)
                }
            }
            // Per-conversation observers are stored as entries and re-added under their own
            // conversationId.
            for (entry in observerProxy.convMsgObservers) {
                observerUtils.addConvMsgObserver(entry.conversationId, entry.observer)
            }
            for (entry in observerProxy.convConvObservers) {
                observerUtils.addConvConvObserver(entry.conversationId, entry.observer)
            }
        }
        return result
    }

    /**
     * Only the conversation-list observers are removed from the current model, and only if
     * currentModel() is not null. Every proxy keeps its observers, so the next login can re-attach
     * them to the new session.
     */
    override fun logout() {
        getLogger().log("SessionAwareClientContext", "logout")
        val registry = proxyRegistry
        val requestProxy = registry.messageRequestProxy
        requestProxy.logger.log(
            "MessageRequestManagerProxy",
            "onSessionDeactivated: ${requestProxy.observers.size} observers retained at client level"
        )
        val unreadProxy = registry.unreadCountProxy
        unreadProxy.logger.log(
            "UnreadCountHelperProxy",
            "onSessionDeactivated: ${unreadProxy.observers.size} observers retained at client level"
        )
        val convListProxy = registry.convListProxy
        convListProxy.logger.log(
            "ConvListModelProxy",
            "onSessionDeactivated: ${convListProxy.observers.size} observers, " +
                "${convListProxy.pageObservers.size} page observers retained"
        )
        val convListModel = convListProxy.currentModel()
        for (observer in convListProxy.observers) {
            convListModel?.removeObserver(observer)
        }
        for (observer in convListProxy.pageObservers) {
            convListModel?.removePageObserver(observer)
        }
        registry.observerUtilsProxy.logger.log(
            "ObserverUtilsProxy",
            "onSessionDeactivated: all observers retained at client level"
        )
        // Destruction comes last, so the removals above still reach the old session's model.
        sessionManager.destroySession()
    }

    // —— proxies ——

    override fun getEventProvider(): EventProvider = eventProvider

    // —— util ——

    private val eventProvider = SessionEventProvider(sessionManager, eventTracker)
    /**
     * Both helpers get only the manager and look up the session through checkSession when asked.
     */
    private val dataHelper = SessionRequestHelper(sessionManager)
    private val unreadHolder = SessionUnreadHolder(sessionManager)
    /**
     * Each lambda reads host when the reporter calls it, not once at construction.
     */
    private val statsReporter = StatsReporter2(
        clock = { host.timeSource },
        deviceCache = { host.deviceCache },
        logger = getLogger(),
        connState = { host.connState }
    )

    private val proxyRegistry = ImServiceContainer(
        host = this,
        sessionManager = sessionManager,
        logger = getLogger()
    )
    /**
     * The same container object also serves as the pull scheduler.
     */
    private val pullScheduler: ConversationLoader2 = proxyRegistry


    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
