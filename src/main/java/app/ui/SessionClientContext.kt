/*
 * Manages one user's IM session inside another DelegatingImContext: it takes its biz id and active
 * state from that session and its login flag and config from RequestOptions2. Its DependencyHolder
 * is built with the given event tracker and notifier. login stores the config, wires this context
 * into the component's user and conversation services, starts the centers and reports success or
 * failure through the store monitor. Unlike the default context, it runs no reset check and does
 * not clear local data before starting. logout stops the conversation service, clears centers and
 * caches, then stops the component's request queue, callbacks and coroutine scope.
 */
package app.ui

import android.os.SystemClock
import kotlinx.coroutines.cancel
import org.json.JSONObject

internal class SessionClientContext(
    private val session: DelegatingImContext,
    private val component: CoroutineComponent,
    override val uid: Long,
    private val loginState: RequestOptions2,
    private val eventBus: EventTracker39,
    private val dependencies: InvalidSessionNotifier,
) : DelegatingImContext(component) {
    override val bizId: Int = session.bizId
    override val inbox: ImConfig
        get() = loginState.inbox
    private val components = DependencyHolder(this, eventBus, dependencies)
    override val syncState = components
    /**
     * Built during construction with this, before lazyRecoverer and lazyBadgeState further down
     * are initialised, so recoverer and messageBridge can be read only after construction has
     * finished.
     */
    val sessionEventListener = SessionEventListener(this)
    private val lazySessionState = LazyFactory2.create { run { ConfigLazySyncHelper(context) } }
    private val lazySyncer = LazyFactory2.create { components.conversationCenter.eventSource }
    override val pullScheduler: ConversationLoader2
        get() = lazySyncer.value

    /**
     * Returns a new LazyInboxEventListener on each call instead of a cached one.
     */
    override fun createSender(): EventProvider = LazyInboxEventListener(this)

    /**
     * With a null json nothing is written. An exception from any field or put is swallowed,
     * leaving only the keys written before it.
     */
    override fun putDiagnostics(json: JSONObject?) {
        try {
            json?.put("imcloud_biz_id", bizId)
            json?.put("is_encrypted", components.deps.sessionState.isEncrypted)
            json?.put("network_level", context.config.networkLevel)
        } catch (e: Exception) {
            // no-op
        }
    }

    override val eventSource: EventCenter3
        get() = context.event

    /**
     * The conversation service is stopped before the try, so it is stopped even if cleanup fails.
     * loginState.inbox and recoverChecked are left as they are, so a later login on this instance
     * does not rerun onSessionReset.
     */
    override fun logout() {
        val start = SystemClock.uptimeMillis()
        logger.log(TAG, "logout session for uid=$uid")
        component.conversationService.stop()

        try {
            loginState.loggedIn = false
            val messageDispatcher = components.messageCenter.get()
            val owner = messageDispatcher.imContext
            ImContextWrapper(owner)
            owner.syncState.domain.mainThread.handler.removeCallbacksAndMessages(null)
            components.conversationCenter.scope.store = null
            components.syncCenter.scope.store = null
            components.storeHolder.tracker
            components.cacheHolder.store.clean()
            val settingsStore = components.deps.settingsStore
            // Cleared through the SettingsStore type, so every store loses the cached uid, not
            // only this user's store.
            SettingsStore.cachedUid = -1L
            settingsStore.userPrefix = null
            components.messageCenter.start().unsubscribe()
            val monitor = components.storeHolder.get()
            monitor.closed = true
            monitor.pendingEvents.clear()
            components.storeHolder.statsCache.entries.clear()
            components.conversationCenter.sender.clear()
            components.conversationCenter.eventSource.reset()
            components.syncCenter.sender.clear()

            clearLocalData()
            // clearLocalData here touches only the holder's caches, so the component's request
            // queue, callbacks, coroutine scope and user service are shut down separately.
            component.requestQueue.stop()
            component.callbackRegistry.clear()
            component.scope.coroutineContext.cancel()
            component.userService.reset()
            components.storeHolder.get().updateSession(start, false, true)
        } catch (e: Throwable) {
            logger.error(TAG, "logout error", e)
            components.storeHolder.get().reportLogin(false, e, context.context.applicationContext)
            components.storeHolder.eventTracker.postTrack(e)
            component.conversationService.reportError(e.message ?: "unknown logout failure")
            components.storeHolder.get().updateSession(start, false, false)
        }
    }

    override val recoverer: StatsHelper
        get() = lazyRecoverer.value
    private val lazyRecoverer = LazyFactory2.create { run { MessageLimiter(context) } }

    @Volatile
    var recoverChecked = false

    @Volatile
    var badgeRecoverChecked = false

    /**
     * Used as the conversation service's recoverCallback. The first call passes recoverChecked,
     * and because neither flag is cleared anywhere here, the badge check runs at most once per
     * instance.
     */
    override fun onSessionReset() {
        if (recoverChecked) return
        recoverChecked = true
        logger.log(TAG, "checkRecover version invalid:0")

        if (badgeRecoverChecked) return
        badgeRecoverChecked = true
        checkReadBadgeRecover(loginState.inbox)
    }

    /**
     * Example: badgeVersion 5 with a stored 4 runs recoverDone and saves 5. With a stored 5, it
     * only logs that recovery is already done. A badgeVersion of 0 is reported as invalid.
     */
    private fun checkReadBadgeRecover(inbox: ImConfig) {
        val version = inbox.cacheConfig.badgeVersion
        if (version > INITIAL_VERSION) {
            val settingsStore = components.deps.settingsStore
            val lastVersion = settingsStore.store.getInt(
                settingsStore.buildUserKey("read_badge_recovery_version"),
                INITIAL_VERSION,
            )
            if (version > lastVersion) {
                logger.error(TAG, "checkReadBadgeRecover start, version:$version, lastVersion:$lastVersion", null)
                val result = components.deps.recoverer.recoverer.recoverDone()
                // Saved regardless of the result, so the same version is never retried for this
                // user key.
                settingsStore.store.putInt(settingsStore.buildUserKey("read_badge_recovery_version"), version)
                logger.error(TAG, "checkReadBadgeRecover finished, version:$version, result: $result", null)
            } else {
                logger.log(TAG, "checkReadBadgeRecover already recover, version:$version, lastVersion:$lastVersion")
            }
        } else {
            logger.log(TAG, "checkReadBadgeRecover version invalid:$version")
        }
    }

    override val messageBridge: DataResetManager
        get() = lazyBadgeState.value
    private val lazyBadgeState = LazyFactory2.create { run { ChatBridgeProxy(context) } }

    /**
     * loggedIn and the inbox are set before the state moves to LOGIN, so callers checking isLogin
     * see true while wiring is in progress. If wiring throws, both stay set.
     */
    override fun login(config: ImConfig): EffectResult3 {
        val start = SystemClock.uptimeMillis()
        try {
            loginState.loggedIn = true
            loginState.inbox = config
            component.conversationService.setState(SyncPhase.LOGIN)
            with(components) {
                messageCenter.start()
                storeHolder.get()
            }
            val callback = { onSessionReset() }
            val monitor = components.storeHolder.get()
            component.userService.imContext = this
            component.userService.loginMonitor = monitor
            component.conversationService.recoverCallback = callback
            component.conversationService.imContext = this
            if (config.ackConfig.settings.enableMigration) {
                logger.log(TAG, "doing migration")
                components.deps.component.logger.migrate(config)
            }
            component.conversationService.setState(SyncPhase.DATA_SYNC)
            components.messageCenter.get().resume()
            components.messageCenter.start().subscribe()
            components.conversationCenter.scope.start()
            components.syncCenter.scope.start()
            components.storeHolder.tracker.start()
            components.conversationCenter.sender.start()

            // Only ackConfig.flag gates recovery here, and the runtime background setting is not
            // consulted. For example, flag false recovers and flag true skips it.
            if (!config.ackConfig.flag) {
                components.syncCenter.recoverer.recover()
            }
            // Arguments follow the same pattern as in logout: true marks a login, and the last
            // flag marks success.
            components.storeHolder.get().updateSession(start, true, true)
            return EffectSuccess
        } catch (e: Throwable) {
            logger.error(TAG, "login error", e)
            components.storeHolder.get().reportLogin(true, e, context.context.applicationContext)
            components.storeHolder.eventTracker.postTrack(e)
            component.conversationService.reportError(e.message ?: "unknown login error")
            components.storeHolder.get().updateSession(start, true, false)
            return FailedResult3(e)
        }
    }

    override val isActive: Boolean
        get() = session.isActive

    override fun isLogin(): Boolean = loginState.loggedIn

    /**
     * Posts the task to the message center, passing the component holder so the task uses this
     * session's dependencies.
     */
    override fun updateSession(reason: String, deleteDB: Boolean, isSync: Boolean) {
        logger.log(TAG, "recover, deleteDB:$deleteDB")
        components.messageCenter.get().post(RecoverTask(this, reason, deleteDB, components, isSync))
    }

    /**
     * Clears only the holder's queues, caches, index, tracker and loader flag. The component-level
     * cleanup lives in logout.
     */
    fun clearLocalData() {
        components.messageCenter.pendingQueue.clear()
        components.conversationCenter.cache.clear()
        components.cacheHolder.index.clear()
        components.trackerHolder.tracker.reset()
        components.conversationCenter.loader.setPending(false)
    }

    companion object {
        const val INITIAL_VERSION = 0

        private const val TAG = "SessionClientContext"
    }
}
