/*
 * Sets up the Tako API registry once, and on request starts a debug WebSocket connection and a
 * conversation sync. Each init step is guarded by its own flag on TakoServiceImpl, so repeat calls
 * do nothing. initAll and the companion init both run the same three steps in order (fallback,
 * primary, secondary), but each marks completion with a different flag. Every step reports stage
 * events through ApiInitTracker.
 */
package app.ui

import android.app.Application
import com.ss.android.ugc.aweme.tako.TakoServiceImpl
import kotlinx.coroutines.launch

class TakoInitializer {

    /**
     * The lock is on this instance only, so the unsynchronized companion init can still run the
     * same steps at the same time.
     */
    @Synchronized
    fun initAll() {
        if (TakoServiceImpl.allInited) return
        initFallbackApi()
        initPrimaryApi()
        initSecondaryCreate()
        if (AppInstallChecker.isInstalled(AppContextHolder.context)) {
            AppCoroutineScope.appScope.launch(CoroutineDispatchers.defaultDispatcher) {
            }
        }
        val setup: (TakoInitContext) -> Unit = {}
        // TakoInitOnce.done keeps this setup callback from running again on later calls.
        if (!TakoInitOnce.done) {
            setup.invoke(TakoInitContext)
            TakoInitOnce.done = true
        }

        // allInited is set only after every step, so if a step throws, a later call retries only
        // the steps whose own flags are still unset.
        if (!TakoServiceImpl.allInited) TakoServiceImpl.allInited = true
    }

    /**
     * debugEnabled is set only when the config is enabled, so while the config stays disabled
     * every call dispatches the flag and checks the config again.
     */
    suspend fun connectWebSocket() {
        if (!TakoWsClient.debugEnabled) {
            FlagDispatcher.dispatchFlag({}, false)
            if (TakoWsConfigHolder.enabled) {
                TakoWsClient.debugEnabled = true
                val app = AppContextHolder.context as? Application
                val conn = LiveConnectionHolder.liveConnection
                // Attaches and connects only when not already connected; a context that is not an
                // Application skips attach but still connects.
                if (!conn.isConnected()) {
                    app?.let { conn.attach(it) }
                    conn.connect("takows")
                }
            }
        }
        // In landscape mode this syncs scene 1 with session type 1, whether or not the WebSocket
        // branch ran.
        if (TakoFeedPolicy.Companion.isLandscapeMode()) syncConversation(1, 1L)
    }

    /**
     * Opens a conversation for the given scene and session type with history cleared, then loads
     * its info with generateConversation set.
     */
    suspend fun syncConversation(sceneType: Int, sessionType: Long) {
        val takoSession = ChatSessionManager.openConversation(
            context = AppContextHolder.context,
            entryChannel = {},
            sessionType = sessionType,
            sceneType = sceneType,
            videoTag = {},
            clearHistory = true,
        )
        takoSession.loadConversationInfo(
            generateConversation = true,
            clearHistory = true,
            isSendFirstEvent = false,
            ttsType = 1,
            tag = {},
        )
    }

    companion object {
        fun init() {
            // Uses layoutResIdField as its own done flag, separate from allInited, so running init
            // does not make initAll skip.
            if (TakoServiceImpl.layoutResIdField) return
            if (AppInstallChecker.isInstalled(AppContextHolder.context)) {
                AppCoroutineScope.appScope.launch(CoroutineDispatchers.defaultDispatcher) {
                }
            }
            initFallbackApi()
            initPrimaryApi()
            initSecondaryCreate()
            if (!TakoServiceImpl.layoutResIdField) TakoServiceImpl.layoutResIdField = true
        }

        fun initSecondaryCreate() {
            if (!TakoServiceImpl.cachedMessageTextFlag) {
                // isRetry carries whether the sug pre-start stage has already been reported.
                ApiInitTracker.trackStage(
                    "stage_init", null, true, ApiInitTracker.sugPreStarted
                )
                // When enableOpt is 2, registry setup and the create event are skipped, but the
                // step is still flagged as done below.
                if (ExperimentSwitch.enableOpt.value != 2) {
                    TakoApiRegistry.apiLazy
                    TakoApiRegistry.botList = BotListHolder.lazyBotList.value
                    ApiInitTracker.trackStage(
                        "stage_create_api", null, true, ApiInitTracker.sugPreStarted
                    )
                }
                if (!TakoServiceImpl.cachedMessageTextFlag) TakoServiceImpl.cachedMessageTextFlag = true
            }
        }

        fun initPrimaryApi() {
            if (!TakoServiceImpl.primaryApiInited) {
                ApiInitTracker.trackStage(
                    "stage_init", null, true, ApiInitTracker.sugPreStarted
                )
                if (ExperimentSwitch.enableOpt.value != 2) {
                    TakoApiRegistry.apiLazy
                    TakoApiRegistry.fallbackApi = TakoApiKeys.secondKey.value
                    ApiInitTracker.trackStage(
                        "stage_create_api", null, true, ApiInitTracker.sugPreStarted
                    )
                }
                if (!TakoServiceImpl.primaryApiInited) TakoServiceImpl.primaryApiInited = true
            }
        }

        fun initFallbackApi() {
            if (!TakoServiceImpl.fallbackApiInited) {
                // This step reports isIndependentApi as false; the other two steps report true.
                ApiInitTracker.trackStage(
                    "stage_init", null, false, ApiInitTracker.sugPreStarted
                )
                if (ExperimentSwitch.enableOpt.value != 2) {
                    TakoApiRegistry.apiLazy
                    TakoApiRegistry.primaryApi = TakoApiKeys.firstKey.value
                    ApiInitTracker.trackStage(
                        "stage_create_api", null, false, ApiInitTracker.sugPreStarted
                    )
                }
                if (!TakoServiceImpl.fallbackApiInited) TakoServiceImpl.fallbackApiInited = true
            }
        }
    }
}
