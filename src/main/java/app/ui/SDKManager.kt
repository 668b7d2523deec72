/*
 * Coordinates IM SDK setup, login and logout as a state machine, with SdkState values driving
 * every step. External callbacks (biz scene, config, connection, scope and websocket messages)
 * either forward data to the IM client's message channel or feed actions into dispatchEvent.
 * dispatchEvent asks the current state for its transition and passes any changed state to
 * setState. setState does the per-state work, and it can dispatch further actions from inside
 * itself, so transitions nest on the same thread. loginSDK and logoutSDK may only run while the
 * state is RefreshingSdkState.
 */
package app.ui

import Y.DispatchingConsumer6
import android.os.SystemClock
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.ies.im.core.service.IMCoreProxyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMUserPortraitManager
import com.ss.android.ugc.aweme.im.service.IAwemeImManager
import kotlin.jvm.internal.AwS555S0100000_28
import kotlinx.coroutines.JobSupport

/**
 * Implements three callback interfaces so one object receives scene, config, connection and
 * message events and routes them into the same state field.
 */
class SDKManager(
    private val config: ConversationCategory,
    private val repository: ConversationRepository,
    private val conversationInfo: ConversationInfo2,
    private val bridge: ChatObserver,
    private val messagePuller: MessagePuller
) : SdkManagerApi, ForwardStatusListener, ChatSession3 {
    /**
     * Current state, replaced only by setState. Reads in dispatchEvent happen under the instance
     * lock.
     */
    private var state: SdkState
    /**
     * Scope on the main dispatcher with its own job, used for every coroutine this manager
     * launches.
     */
    private val scope: CoroutineScope2
    /**
     * Coroutine started when a WaitingState is entered; it is acted on later, once FinishedState
     * is reached.
     */
    private var setupJob: Job? = null

    private val stateListener = StateEventListener(this)
    private val eventCallback by LazyFactory2.deferred(AwS555S0100000_28(this, 1605))
    val imClient by LazyFactory2.deferred(LazyInvoker(this))
    /**
     * Volatile so the unlocked null check in loginSDK sees an instance published by another
     * thread.
     */
    @Volatile
    private var sdkInstance: SdkInstance? = null
    val bizManager by LazyFactory2.deferred(BizManagerFactory(this))

    companion object {
        // Yields a result only from IdleState26; any other state, including InitialState, gives
        // null, which callers then pass on in RefreshDoneAction.
        fun getErrorFromState(current: SdkState): SdkInitResult? {
            if (current is IdleState26) {
                return current.result
            }
            return null
        }

        // Checks run in a fixed order and the first failure wins: FTC block, then IM switched off,
        // then a UID of zero or below. Null means all three passed.
        fun checkPreconditions(): SdkInitResult? {
            ConfigInitializer.init()
            if (ConfigRegistry.isForbiddenByFtc()) {
                ConfigInitializer.logger().i("SDKManagerV2", "IM forbid by ftc")
                return SdkInitResult.ABORT_FTC
            }
            ConfigInitializer.init()
            if (ConfigRegistry.isImFunctionOff()) {
                ConfigInitializer.logger().i("SDKManagerV2", "isImFunctionOff() = true")
                return SdkInitResult.ABORT_IM_OFF
            }
            ConfigInitializer.init()
            if (getCurrentUid() <= 0) {
                ConfigInitializer.logger().i("SDKManagerV2", "Invalid UID")
                return SdkInitResult.ABORT_INVALID_UID
            }
            return null
        }
    }

    /**
     * Every instance starts in InitialState with a fresh job, so cancelling this scope does not
     * touch other coroutines.
     */
    init {
        val dispatcher = CoroutineDispatchers.mainDispatcher
        state = InitialState()
        scope = CoroutineScopeFactory2.createScope(dispatcher.plus(JobFactory.createJob()))
    }

    /**
     * Only the listed scenes try to advance the state; every other event is logged and ignored.
     */
    override fun onBizSceneChanged(event: EventType16) {
        ConfigInitializer.logger().i(
            "SDKManagerV2",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onBizSceneChanged: ").append(event))
        )
        when (event) {
            EventType16.ENTER_SHARE_PANEL,
            EventType16.ENTER_SESSION_LIST,
            EventType16.ENTER_CHAT_ROOM,
            EventType16.ON_RECEIVE_SHARER_INFO,
            EventType16.GROUP_CHAT_RELATED,
            EventType16.LAUNCH_FROM_OUT_PUSH -> {
                val current = state
                val isInitialState = current is InitialState
                var triggered = false
                // Captured before dispatching, because the dispatch can replace the state field.
                val beforeSetup = isInitialState || current is WaitingState
                // triggered is true only when this scene moved the machine out of InitialState or
                // WaitingState. A scene arriving after setup reports false.
                val handled = dispatchEvent(RefreshDoneAction(getErrorFromState(current), 1))
                if (beforeSetup && handled) {
                    triggered = true
                }
                ConfigInitializer.getServices().getServiceProvider()
                val manager = pluggableSpiForReal(IIMUserPortraitManager::class.java)
                if (manager != null) {
                    manager.reportBizScene(triggered, event, ServiceLocator15.instance.getSecUid())
                }
            }
            else -> {}
        }
    }

    override fun onConfigStateChanged(configState: ConfigState, configEvent: ConfigEvent) {
        // Any config change re-feeds the current idle result, if there is one. Logout and account
        // switch also cancel the biz manager's job, which creates the lazy bizManager if it did
        // not exist yet.
        dispatchEvent(RefreshDoneAction(getErrorFromState(state), 1))
        if (configState == ConfigState.LOGOUT || configState == ConfigState.SWITCH) {
            JobCanceller2.cancel(bizManager.holder.job)
        }
    }

    override fun onScopeChanged(newScope: Scope2) {
        // The scope handling runs asynchronously on the main scope, and the activity-stack
        // callback is added each time this is called.
        CoroutineLauncher6.launch(scope, block = handleScope(this, newScope))
        ActivityStack2.getInstance().getStack().addCallback(DispatchingConsumer6(this, 51))
    }

    override fun onConnectionStateChanged(connectionEvent: ConnectionEvent) {
        when (connectionEvent.state) {
            // Only connected, failed and closed are forwarded; any other connection state leaves
            // the channel untouched.
            ConnectionState5.CONNECTED -> imClient.getMessageChannel().onConnected()
            ConnectionState5.CONNECT_FAILED,
            ConnectionState5.CONNECT_CLOSED -> imClient.getMessageChannel().onDisconnected()
            else -> {}
        }
    }

    override fun getStateName(): String {
        val errorFromState = getErrorFromState(state)
        // Reports the idle result's name, so every non-idle state reads as not initialised.
        return errorFromState?.name ?: "not init yet"
    }

    override fun onReceivedMsg(msg: WsChannelMsg) {
        // Only messages for service 5, method 1 are handled; all others are ignored silently.
        if (msg.service == 5 && msg.method == 1) {
            ConfigInitializer.init()
            if (!isLoggedIn()) {
                ConfigInitializer.logger().e("SDKManagerV2", "onReceivedMsg but not login")
            } else if (MessageFilter.isDeferrable(msg) && !MessageFilter.isDelivered(msg)) {
                imClient.getMessageChannel().onMessageDropped(msg.logId)
            } else {
                imClient.getMessageChannel().onPayload(msg.payloadEncoding, msg.getPayload())
            }
        }
    }

    /**
     * Requires RefreshingSdkState, and throws in any other state, so it can only be reached
     * through the refresh path of setState.
     */
    fun loginSDK() {
        if (state !is RefreshingSdkState) {
            throw IllegalStateException(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("login unsupported in state: ").append(state)
                )
            )
        }

        ConfigInitializer.logger().i("SDKManagerV2", "loginSDK")
        ConfigInitializer.prepare()
        ImNetwork.initNetwork()
        // Reading imClient here forces its lazy creation before the upload singleton is set up.
        val client = imClient
        // Double-checked locking: the second check inside the lock keeps racing threads from
        // calling provideUploadSingleton twice while the field is still null.
        if (sdkInstance == null) {
            synchronized(this) {
                if (sdkInstance == null) {
                    sdkInstance = ServiceLocator36.provideUploadSingleton()
                }
            }
        }

        // Login options come from the category config, followed by a settings refresh and then the
        // login-success hook, in that order.
        client.login(SdkOptionsBuilder.buildOptions(config))
        repository.getSettingsHolder().refreshSettings()
        ConfigInitializer.forConfig(config).onLoginSuccess()
    }

    /**
     * Same state precondition as loginSDK. When the client is already logged out, it only logs, so
     * calling it twice is harmless.
     */
    fun logoutSDK() {
        if (state !is RefreshingSdkState) {
            throw IllegalStateException(
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("logout unsupported in state: ").append(state)
                )
            )
        }

        if (imClient.isLogin()) {
            ConfigInitializer.logger().i("SDKManagerV2", "logoutSDK")
            ConfigInitializer.prepare()
            ImNetwork.releaseNetwork()
            // Cached conversation info is cleared before the client logout, so nothing from the
            // old account outlives the session.
            conversationInfo.clear()
            imClient.logout()
            ConfigInitializer.forConfig(config).onLogout()
        } else {
            ConfigInitializer.logger().i("SDKManagerV2", "SDK is not logged in, skipping logout")
        }
    }

    /**
     * Assigns first and then acts, so code reached from here, including nested dispatchEvent
     * calls, already sees the new state.
     */
    fun setState(newState: SdkState) {
        state = newState
        if (newState is WaitingState) {
            // The wait runs on the main scope, and its job is kept so the FinishedState branch can
            // act on it.
            setupJob = CoroutineLauncher6.launch(scope, block = awaitWaiting(newState.waitMillis, this))
        } else if (newState is FinishedState) {
            val elapsedRealtime = SystemClock.elapsedRealtime() - IMCoreProxyService.startTime
            ConfigInitializer.logger().i(
                "SDKManagerV2",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("setUp: moduleLiveDuration-").append(elapsedRealtime)
                        .append("ms")
                )
            )
            val job: JobSupport? = setupJob
            if (job != null) {
                job.LIZ(null)
            }
            // Once setup finishes, hooks and listeners are registered here, and a follow-up action
            // moves the machine on. They are registered again each time FinishedState is entered.
            ConfigInitializer.getServices().getServiceProvider()
            val manager = pluggableSpiForReal(IAwemeImManager::class.java)
            if (manager != null) {
                manager.onSdkSetUp()
            }
            ConfigInitializer.init()
            ConfigRegistry.addListener(this)
            ConfigInitializer.init()
            IMServiceProvider.getServiceHolder().registerListener(ImServiceListener(this))
            (eventCallback as ImClientObserver).onEvent(imClient)
            repository.getMessageHub().observe(bridge)
            WsChannel2.register(this)
            ConfigInitializer.forConfig(config).onSdkReady()
            dispatchEvent(RefreshDoneAction(null, 3))
        } else if (newState is RefreshingSdkState) {
            val prevUid = newState.prevUid
            val initResult = newState.initResult
            // Reentrant with the dispatchEvent lock already held on this thread, so nested
            // dispatches do not deadlock.
            synchronized(this) {
                ConfigInitializer.logger().i(
                    "SDKManagerV2",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("refreshSDK started, prevUid: ").append(prevUid)
                            .append("\n\tisSDKLogin:").append(imClient.isLogin()).append(", new UID:").apply {
                                ConfigInitializer.init()
                                append(getCurrentUserId())
                            }
                    )
                )

                if (state !is RefreshingSdkState) {
                    throw IllegalStateException(
                        StringBuilderUtils.build(
                            StringBuilderUtils.newBuilder().append("Unsupported in state: ").append(state)
                        )
                    )
                }

                ConfigInitializer.init()
                val userId: String
                // A logged-out account ends with uid "0" and ABORT_ACCOUNT_NOT_LOGIN. Precondition
                // failures end with the real uid and the failing result. Both paths log out first.
                if (!isLoggedIn()) {
                    logoutSDK()
                    val notLogin = SdkInitResult.ABORT_ACCOUNT_NOT_LOGIN
                    userId = "0"
                    dispatchEvent(UidInitAction(userId, notLogin))
                    bizManager.handleResult(notLogin, stateListener, initResult)
                } else {
                    val check = checkPreconditions()
                    if (check != null) {
                        logoutSDK()
                        ConfigInitializer.init()
                        val currentUid = getCurrentUserId()
                        dispatchEvent(UidInitAction(currentUid, check))
                        bizManager.handleResult(check, stateListener, initResult)
                    } else if (!imClient.isLogin() || prevUid != (
                                ConfigInitializer.init().run { getCurrentUserId()
                                })) {
                        // Logs out only when a different real user was logged in. prevUid "123"
                        // with new uid "456" logs out and then logs in. A prevUid of "0" skips the
                        // logout. A matching uid with the client logged out just logs in.
                        if (!(prevUid == "0" || prevUid == (
                                    ConfigInitializer.init().run { getCurrentUserId()
                                    }))) {
                            logoutSDK()
                        }
                        ConfigInitializer.forConfig(config).onSdkRefresh()

                        // Reads the state field again, which at this point is still the refreshing
                        // state set above.
                        val scopeV = state.scope

                        // The setting is only read when the state is not in the default scope
                        if (scopeV == GlobalScope || SettingsManager2.getPrimaryProvider()
                                .getIntValue(31744, 0, "tt_im_sdk_ensure_in_caller_thread", true) == 2
                        ) {
                            // Logs in synchronously here. The setting is read only outside
                            // GlobalScope, and any value other than 2 moves the login into a
                            // coroutine instead.
                            loginSDK()
                            val uid = imClient.getUid().toString()
                            val init = SdkInitResult.PROCEED_TO_LOGIN_SDK
                            dispatchEvent(UidInitAction(uid, init))
                            bizManager.resetState()
                        } else {
                            CoroutineLauncher6.launch(scope, block = ensureInCallerThread(this))
                        }
                    } else {
                        ConfigInitializer.logger().i("SDKManagerV2", "SDK already logged in for this account")
                        val skipSdkAlreadyLogin = SdkInitResult.SKIP_SDK_ALREADY_LOGIN
                        // Same user and client already logged in, so there is no SDK call and
                        // prevUid is reported with the skip result.
                        dispatchEvent(UidInitAction(prevUid, skipSdkAlreadyLogin))
                        bizManager.handleResult(skipSdkAlreadyLogin, stateListener, initResult)
                    }
                }
            }
        }
    }

    /**
     * Synchronized so that a transition and its setState side effects run as one step per thread.
     * Returns true only when the state actually changed.
     */
    @Synchronized
    fun dispatchEvent(action: StateAction): Boolean {
        val next = state.transition(action)
        // The comparison uses equals, so a transition that returns an equal state object counts as
        // no change and skips setState.
        return if (state == next) {
            ConfigInitializer.logger().i(
                "SDKManagerV2",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("same state [").append(state).append("], do nothing")
                )
            )
            false
        } else {
            ConfigInitializer.logger().i(
                "SDKManagerV2",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append("from [").append(state).append("] to [").append(
                        next
                    ).append(']')
                )
            )
            setState(next)
            true
        }
    }
}
