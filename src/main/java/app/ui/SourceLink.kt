/*
 * Holds one cast connection: a ByteCastSourceWrapper whose calls go through CastExecutor, a
 * CastLinkerWrapper that reconnects and resolves the source IP, and two BehaviorSubject2 streams.
 * Mirror callbacks feed the mode subject, which init maps to link states (start to mirroring, stop
 * or error to disconnect), and connect, isConnecting and release read those link states.
 * initSource must run before setMessageListener and the source calls, and setCastParams before
 * disconnect or camera messages, since each needs sourceWrapper or connectedInfo. Every
 * subscription except stateSubscription goes into one DisposableBag that release disposes.
 */
package app.ui

import com.byted.cast.common.api.ISurfaceListener
import com.byted.cast.common.source.IMessageListener
import com.byted.cast.common.source.ServiceInfo
import com.bytedance.android.livesdk.game.broadcast.mirror.message.DualCameraStateMessage
import com.bytedance.android.livesdk.game.multidevicesdk.dualdevice.CastLinkerWrapper
import com.bytedance.android.livesdk.game.multidevicesdk.dualdevice.ICastSource.CastParams
import com.bytedance.android.livesdk.livesetting.broadcast.LiveGameDualDeviceSourceSetting2
import com.bytedance.android.livesdk.util.rxutils.autodispose.LifecycleEventsObservable
import com.bytedance.android.livesdkapi.host.IHostAppContext

class SourceLink(
    observable: LifecycleEventsObservable,
    val mTag: String,
    val mReportId: Long,
    val mCastSourceType: CastSourceType
) : CastLinkBase {

    var sourceWrapper: ByteCastSourceWrapper? = null
    var surfaceListener: ISurfaceListener? = null
    var linker: CastLinkerWrapper? = null
    var castParams: CastParams? = null
    var pendingInfo: ServiceInfo? = null
    /**
     * Set by setCastParams. disconnect and both camera-state messages do nothing while it is null.
     */
    var connectedInfo: ServiceInfo? = null
    var castPlayListener: ((Boolean) -> Unit)? = null
    var stateSubscription: StreamDisposable? = null
    var recorderSubscription: StreamDisposable? = null

    /**
     * 是否初始化ByteCast
     */
    private val mUseByteCast by lazy {
        GameLog.i(TAG, "get cast init use byted by default")
        true
    }

    var initialized = true

    /**
     * Starts at MirrorNoneEvent, which the mapping in init only logs.
     */
    private val mModeStateSubject = BehaviorSubject2.of<MirrorEvent>(MirrorNoneEvent)
    /**
     * Starts idle, and connect ignores idle, so some other state must be pushed before connect
     * starts a strategy.
     */
    private val mLinkStateSubject = BehaviorSubject2.of<CastState2>(CastState2.CAST_STATE_IDLE)
    private val mDisposable = DisposableBag()

    val modeStateSubject: BehaviorSubject2<MirrorEvent>
        get() = mModeStateSubject

    val linkStateSubject: BehaviorSubject2<CastState2>
        get() = mLinkStateSubject

    init {
        val castSourceIpResolver = CastSourceIpResolver(this)
        linker = CastLinkerWrapper()
            .apply {
                // The resolver holds this link so it can update castParams and the linker once an
                // IP is found.
                ipResolver = castSourceIpResolver
                setReconnectInterval(LiveGameDualDeviceSourceSetting2.getRetryDuration())
            }

        val lifecycleDisposable = observable
            .observeOn(MainSchedulers.mainThread())
            .subscribe({ event ->
                GameLog.d(TAG, "lifecycle event: $event")
            },
                { error -> GameLog.w(TAG, "process game dual device cast source wifi error $error") })
        mDisposable.add(lifecycleDisposable)

        val modeStateDisposable = mModeStateSubject
            .observeOn(MainSchedulers.mainThread())
            .subscribe({ event ->
                if (event is MirrorStartEvent) {
                    mLinkStateSubject.onNext(CastState2.CAST_STATE_MIRRORING)
                    // Mirroring has started, so any pending recorder subscription is cancelled.
                    recorderSubscription?.dispose()
                } else if (event is MirrorStopEvent) {
                    mLinkStateSubject.onNext(CastState2.CAST_STATE_DISCONNECT)
                } else if (event is MirrorErrorEvent) {
                    mLinkStateSubject.onNext(CastState2.CAST_STATE_DISCONNECT)
                } else {
                    GameLog.w(TAG, "not process other event：$event")
                }
            },
                { error -> GameLog.w(TAG, "process game dual device mode state error $error") })
        mDisposable.add(modeStateDisposable)

        val linkStateDisposable = mLinkStateSubject
            .observeOn(MainSchedulers.mainThread())
            .subscribe({}, { error ->
                GameLog.w(TAG, "process game dual device link state error ：$error")
            })
        mDisposable.add(linkStateDisposable)
    }

    fun startStrategy(strategy: Int, canForce: Boolean = false, shouldWaitEventBack: Boolean = false) {
        // Emits the strategy number once on the main thread to a StrategyConsumer bound to this
        // link. The disposable joins mDisposable, so release cancels it.
        val mDispose = ReactiveObservable.just(strategy)
            .observeOn(MainSchedulers.mainThread())
            .subscribe(StrategyConsumer(this, strategy, shouldWaitEventBack, canForce), { error ->
                GameLog.w(TAG, "accept state class error：$error")
            })
        mDisposable.add(mDispose)
        GameLog.d(TAG, "startStrategy strategy = $strategy")
    }

    override fun connect(isFromClick: Boolean) {
        GameLog.d(TAG, "connect isFromClick = $isFromClick,linkState.value  = ${mLinkStateSubject.value}")
        // Any state other than mirroring or idle goes on. For example, CAST_STATE_DISCONNECT with
        // a click calls startStrategy(2, true, false).
        if (mLinkStateSubject.value == CastState2.CAST_STATE_MIRRORING
            || mLinkStateSubject.value == CastState2.CAST_STATE_IDLE
        ) {
            return
        }
        startStrategy(2, isFromClick, false)
    }

    fun disconnect() {
        // Needs both connectedInfo from setCastParams and the wrapper from initSource. If either
        // is missing, nothing is sent.
        connectedInfo?.let { info ->
            sourceWrapper?.let { wrapper ->
                CastExecutor.execute { wrapper.source?.disconnect(info) }
                GameLog.d(WRAPPER_TAG, "disConnect() info = $info")
            }
        }
    }

    /**
     * 初始化投屏源资源
     */
    fun initSource(listener: (Boolean) -> Unit) {
        // Replaces any earlier wrapper, creating a new ByteCastSource through CastExecutor.
        sourceWrapper = ByteCastSourceWrapper()
        castPlayListener = listener
        val hostApp = ServiceLocator.get(IHostAppContext::class.java)
        val context = hostApp.context()
        //1. 设置视频frame的状态监听
        GameLog.i(TAG, "set cast play listener")

        //2.设置投屏的状态监听
        sourceWrapper?.let { wrapper ->
            val mirrorListener = DualDeviceMirrorListener(mModeStateSubject)
            // The mirror listener is queued before init so that mirror events reach
            // mModeStateSubject, where the state mapping in init begins.
            CastExecutor.execute { wrapper.source?.setMirrorListener(mirrorListener) }
            GameLog.d(WRAPPER_TAG, "setMirrorListener() iMirrorListener = $mirrorListener")
        }
        //3.初始化config
        sourceWrapper?.let { wrapper ->
            val useByteCast: Boolean = mUseByteCast
            val config = CastChannelHelper.buildConfig("ByteCast", useByteCast)
            val castListener = CastListener(this)
            CastExecutor.execute { wrapper.source?.init(context, config, castListener) }
            GameLog.d(WRAPPER_TAG, "init context = $context,config = $config,listener = $castListener")
        }
    }

    fun setCastParams(port: Int, ip: String, videoWidth: Int, videoHeight: Int, version: Int, fps: Int?, bitrateScale: Float?, sdkVersion: Int) {
        val params = CastParams(port, ip, videoWidth, videoHeight, version, fps, bitrateScale)
        this.castParams = params
        linker?.setParams(params)
        // For example, port 8888 gives port -1 and portMirror 8888 with protocol ByteLink. This
        // ServiceInfo becomes connectedInfo for disconnect and the camera messages.
        val info = ServiceInfo().apply {
            this.port = -1
            this.portMirror = port
            this.ip = ip
            this.protocols = "ByteLink"
        }
        connectedInfo = info
        if (sdkVersion >= 2) {
            // An sdkVersion of 2 or above sets a native cast scene: 30000 for phone-as-camera
            // sources and 0 for any other type. Below 2 the call is skipped.
            val time = if (mCastSourceType == CastSourceType.CAST_PHONE_AS_CAMERA) 30000 else 0
            linker?.setCastSceneNative(time)
        }
    }

    fun isConnecting(): Boolean {
        // Connecting, reconnecting and updating params all count; mirroring, idle and disconnect
        // do not.
        return mLinkStateSubject.value == CastState2.CAST_STATE_CONNECTING ||
                mLinkStateSubject.value == CastState2.CAST_STATE_RECONNECTING ||
                mLinkStateSubject.value == CastState2.CAST_STATE_UPDATING_PARAMS
    }

    fun sendCameraStateMessage(isCameraON: Boolean) {
        // The flag is inverted: camera on sends state 0, and off sends 1.
        val state = if (isCameraON == false) 1 else 0
        connectedInfo?.let {
            val msg = DualCameraStateMessage(state)
            val content: String? = CastChannelHelper.encode(msg)
            if (content != null) {
                GameLog.i(TAG, "onlySendCameraMsg send camera on or off msg, state : $isCameraON")
                // Sent through the wrapper's setOption, so the send is queued on CastExecutor. A
                // null encoding sends nothing.
                sourceWrapper?.setOption(10035, content)
            }
        }
    }

    fun onCameraStateChanged(on: Boolean) {
        // The listener from initSource hears every change, but the recorder only starts or stops
        // while mirroring.
        castPlayListener?.invoke(on)
        if (mLinkStateSubject.value == CastState2.CAST_STATE_MIRRORING) {
            if (on) {
                sourceWrapper?.let { wrapper ->
                    CastExecutor.execute { wrapper.source?.startRecorder() }
                    GameLog.d(WRAPPER_TAG, "startRecorder()")
                }
            } else {
                sourceWrapper?.let { wrapper ->
                    CastExecutor.execute { wrapper.source?.stopRecorder() }
                    GameLog.d(WRAPPER_TAG, "stopRecorder()")
                }
            }
        }
    }

    fun release() {
        // Disposing the bag first cancels the lifecycle, mode-mapping, link-state and strategy
        // subscriptions. stateSubscription is held outside the bag.
        mDisposable.dispose()
        linker?.release()
        // After this, the IP resolver's linker?.setParams call does nothing.
        linker = null
        sourceWrapper?.let { wrapper ->
            CastExecutor.execute { wrapper.source?.stopRecorder() }
            GameLog.d(WRAPPER_TAG, "stopRecorder()")
        }
        val stateConsumer = StreamConsumer<CastState2> { state ->
            GameLog.d(TAG, "onNext = $state")
        }
        if (mLinkStateSubject.value == CastState2.CAST_STATE_MIRRORING) {
            // Any earlier wait is cancelled before a new one replaces it.
            stateSubscription?.dispose()
            disconnect()
            // 等待断开状态后再处理
            stateSubscription =
                mLinkStateSubject.filter { state -> state == CastState2.CAST_STATE_DISCONNECT }
                    .take(1L)
                    .observeOn(MainSchedulers.mainThread())
                    .subscribe(stateConsumer, { error ->
                        GameLog.w(TAG, "release error:$error")
                    }) as StreamDisposable
            return
        }
        // When not mirroring, no disconnect is sent and the consumer just logs DISCONNECT at once.
        stateConsumer.accept(CastState2.CAST_STATE_DISCONNECT)
    }

    fun toggleCamera(isCameraON: Boolean) {
        if (isCameraON) {
            // The flag passed on is the opposite. true calls onCameraStateChanged(false), which
            // stops the recorder while mirroring, and false starts it.
            onCameraStateChanged(false)
        } else {
            onCameraStateChanged(true)
        }

        connectedInfo?.let {
            // Same mapping as sendCameraStateMessage: true sends 0 and false sends 1.
            val state = if (isCameraON) 0 else 1
            val msg = DualCameraStateMessage(state)
            val content: String? = CastChannelHelper.encode(msg)
            if (content != null) {
                GameLog.i(TAG, "send camera on or off msg, state : $isCameraON")
                sourceWrapper?.setOption(10035, content)
            }
        }

    }

    fun setMessageListener(listener: IMessageListener?) {
        // Does nothing before initSource has created the wrapper.
        sourceWrapper?.let { wrapper ->
            CastExecutor.execute { wrapper.source?.setMessageListener(listener) }
            GameLog.d(WRAPPER_TAG, "setMessageListener() listener = $listener")
        }
    }

    companion object {
        private const val TAG = "GameDualDeviceSourceLink2"
        /**
         * Same tag string as ByteCastSourceWrapper, so all wrapper calls log under one tag.
         */
        private const val WRAPPER_TAG = "ByteCastSourceWrapper"
    }

}
