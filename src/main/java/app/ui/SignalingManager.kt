/*
 * Routes signaling messages between registered scenes and one websocket service, and falls back to
 * timed HTTP sending while the socket is down. ensureInit runs once and subscribes this object to
 * connection state and to socket messages. onMessage decodes each payload and
 * invokeMessageDispatch hands it to every scene whose bizType and subtype filter match.
 * onWsStateChanged keeps wsConnected current: a connect stops the poll timer and flushes cached
 * uplinks, and a disconnect starts the timer. Every send goes through sendUplinkMessageByHttps,
 * which uses the socket when wsConnected is true and HttpApi otherwise.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.message.LiveSignalingSystemSetting
import com.bytedance.android.livesdk.signaling.model.UplinkMessageRequest
import com.bytedance.android.livesdk.signaling.model.UplinkMessageResponse
import com.bytedance.android.livesdk.signaling.model.UplinkModel
import com.bytedance.common.wschannel.model.WsChannelMsg
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.signaling.api.HttpApi
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.text.Charsets
import org.json.JSONObject

object SignalingManager : WsStateListener, WsMessageListener {
    val TAG = "SignalingManager"

    /**
     * Service id used three ways: onMessage filters on it, registerWsListener subscribes to it and
     * sendUplinkMessage targets it.
     */
    private const val SIGNALING_CHANNEL_ID = 134217814

    var pollTimer: PthreadTimer? = null
    var pollStartTime = 0L
    /**
     * Stays null until ensureInit or the first connect or disconnect; senders test `== true`, so
     * null counts as disconnected.
     */
    var wsConnected: Boolean? = null
    var wsState: ConnectionState5 = ConnectionState5.CONNECTION_UNKNOWN
    val scenes = CopyOnWriteArrayList<SignalingScene<*, *>>()
    /**
     * Filled by SignalingScene.sendUplinkMessages while disconnected; drained by the
     * fixed-interval timer and by sendCachedMessage.
     */
    val uplinkQueue = CopyOnWriteArrayList<UplinkModel<*>>()

    // scene -> scene register timestamp
    val sceneTimestamps = ConcurrentHashMap<SignalingScene<*, *>, Long>()

    /**
     * Does nothing if a timer already exists or the timer setting is off. Opt mode ticks every
     * second and polls each scene on its own interval. Otherwise one fixed interval polls every
     * scene and also drains uplinkQueue.
     */
    fun startPollSenderTimer(reason: String) {
        if (pollTimer != null) return

        Logger26.debug(
            TAG,
            "SignalingManager.ensurePollSenderTimerStart: reason=$reason," +
                " enableTimer=${LiveSignalingSystemSetting.enableTimer()}, hasStartedTimer=${pollTimer != null}"
        )
        if (!LiveSignalingSystemSetting.enableTimer() || pollTimer != null) {
            return
        }

        val enableUplinkOpt = LiveSignalingSystemSetting.enableUplinkPollOpt()
        Logger26.debug(
            TAG,
            "SignalingManager.ensurePollSenderTimerStart: realStart, enableUplinkOpt=$enableUplinkOpt"
        )


        pollTimer?.cancel()
        pollTimer = null

        if (enableUplinkOpt) {
            pollStartTime = System.currentTimeMillis()
            // Restarting every timestamp at now makes each scene wait one full interval before its
            // first poll.
            sceneTimestamps.clear()
            scenes.forEach { scene ->
                sceneTimestamps[scene] = System.currentTimeMillis()
            }
            val timer = PthreadTimer("rent/TimersKt", false)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    val currentTime = System.currentTimeMillis()
                    // Only scenes with an entry here are polled, so scenes registered later depend
                    // on registerScene adding their timestamp.
                    sceneTimestamps.forEach {
                        // Example: getPollInterval 5 gives 5000 ms; with a timestamp at t=0 the
                        // ticks at 1000 to 4000 skip, and the tick at 5000 sends and resets the
                        // timestamp to 5000.
                        if (currentTime - it.value >= it.key.getPollInterval() * 1000L) {
                            sceneTimestamps[it.key] = currentTime
                            it.key.getPendingUplinkModels()?.forEach { uplinkModel ->
                                sendUplinkMessageByHttps(uplinkModel)
                            }
                        }
                    }
                }
            }, 1000L, 1000L)
            pollTimer = timer
        } else {
            // The setting is in seconds, so 3 becomes 3000 ms, which is used both as the first
            // delay and as the period.
            val timerInterval = LiveSignalingSystemSetting.timerInterval().toLong() * 1000
            val timer = PthreadTimer("rent/TimersKt", false)
            timer.schedule(object : TimerTask() {
                override fun run() {
                    scenes.forEach {
                        it.getPendingUplinkModels()?.forEach { uplinkModel ->
                            sendUplinkMessageByHttps(uplinkModel)
                        }
                    }
                    uplinkQueue.forEach { uplinkRequest ->
                        sendUplinkMessageByHttps(uplinkRequest)
                        // Removing inside forEach works because a CopyOnWriteArrayList iterates
                        // over a snapshot, so each queued model is sent once and then dropped.
                        uplinkQueue.remove(uplinkRequest)
                    }
                }
            }, timerInterval, timerInterval)
            pollTimer = timer
        }
    }

    /**
     * A message with an empty bizType is dropped without any report. Several scenes may receive
     * the same message. A null subTypes means a scene accepts every subtype.
     */
    fun invokeMessageDispatch(response: UplinkMessageResponse, ws: Boolean) {
        if (response.bizType.isEmpty()) {
            return
        }
        Logger26.warn(
            TAG,
            "SignalingManager.invokeMessageDispatch: downlinkModel.bizType=${response.bizType}"
        )
        var dispatch = false
        scenes.forEach { scene ->
            if (scene.bizType == response.bizType) {
                val subTypes = scene.subTypes
                if (subTypes == null || subTypes.contains(response.subType)) {
                    scene.dispatchMessage(response, ws)
                    dispatch = true
                }
            }
        }
        // Reported as "no listener" only when no scene matched at all.
        if (!dispatch) {
            SignalingReporter.reportRecv(ws, response, null, true)
        }
    }

    /**
     * On the connect path wsConnected is already true when this runs, so every model here goes out
     * over the socket.
     */
    fun sendCachedMessage() {
        Logger26.debug(
            TAG,
            "SignalingManager.sendCachedMessage: inBackground=${ActivityStack2.isBackground()}"
        )
        // In the background nothing is sent and uplinkQueue keeps its entries for a later flush.
        if (ActivityStack2.isBackground()) {
            return
        }
        synchronized(scenes) {
            scenes.forEach {
                it.getPendingUplinkModels()?.forEach { uplinkModel ->
                    sendUplinkMessageByHttps(uplinkModel)
                }
                it.getQueuedUplinkModels()?.forEach { uplinkModel ->
                    sendUplinkMessageByHttps(uplinkModel)
                }
            }
        }
        synchronized(uplinkQueue) {
            uplinkQueue.forEach { uplinkRequest ->
                Logger26.debug(
                    TAG,
                    "SignalingManager.sendCachedMessage: uplinkRequest.bizType=${uplinkRequest.bizType}"
                )
                sendUplinkMessageByHttps(uplinkRequest)
                uplinkQueue.remove(uplinkRequest)
            }
        }
    }

    /**
     * bizType, subType and extra are copied as they are; only data is turned into a JSON string.
     */
    fun toUplinkRequest(model: UplinkModel<*>): UplinkMessageRequest {
        val uplinkMessageRequest = UplinkMessageRequest()
        uplinkMessageRequest.bizType = model.bizType
        uplinkMessageRequest.subType = model.subType
        uplinkMessageRequest.data = GsonProtectorUtils.toJson(gson, model.data)
        uplinkMessageRequest.extra = model.extra
        return uplinkMessageRequest
    }

    /**
     * ws status
     */
    override fun onWsStateChanged(event: ConnectEvent, json: JSONObject?) {
        // Identical states are ignored. Two different non-CONNECTED states in a row update wsState
        // but return below, because the connected flag does not change.
        if (wsState == event.state) {
            return
        }
        wsState = event.state

        Logger26.debug(TAG, "SignalingManager.onWsStateChanged: state=${wsState.name}")
        val connected = wsState == ConnectionState5.CONNECTED
        if (wsConnected == connected) {
            return
        }
        wsConnected = connected
        Logger26.debug(TAG, "SignalingManager.onWsStateChanged: wsConnected=$wsConnected")
        // If the timer setting is off, no timer was started, so nothing is cancelled and no cached
        // flush happens here.
        if (wsConnected == true) {
            if (LiveSignalingSystemSetting.enableTimer()) {
                Logger26.debug(TAG, "SignalingManager.stopPollSenderTimer: reason=ws connected")
                pollTimer?.cancel()
                pollTimer = null
                sendCachedMessage()
            }
        } else {
            // startPollSenderTimer checks the timer setting itself, so this call does nothing when
            // the setting is off.
            startPollSenderTimer("ws disconnected")
        }

        // In opt mode, each scene's queued models are sent on connect whatever the timer setting
        // is.
        if (LiveSignalingSystemSetting.enableUplinkPollOpt() && wsConnected == true) {
            scenes.forEach { scene ->
                scene.getQueuedUplinkModels()?.forEach {
                    sendUplinkMessageByHttps(it)
                }
            }
        }
    }

    /**
     * ws receive
     */
    override fun onMessage(msg: WsChannelMsg) {
        // Messages for other services are ignored. A parse that throws or yields null is reported
        // as "message error".
        if (msg.service != SIGNALING_CHANNEL_ID) {
            return
        }
        Logger26.verbose(TAG, "DownLinkReceiver.onReceivedWsMsg: ")
        val response = try {
            gson.fromJson(
                msg.getPayload().toString(Charsets.UTF_8),
                UplinkMessageResponse::class.java
            )
        } catch (ex: Exception) {
            null
        }
        if (response != null) {
            invokeMessageDispatch(response, true)
        } else {
            SignalingReporter.reportRecv(true, null, null, false)
        }
    }

    /**
     * Volatile so the flag is visible across threads. It is set before the remaining steps, so the
     * nested calls from registerScene and sendUplinkMessage return early.
     */
    @Volatile
    var initialized = false
    fun ensureInit() {
        if (initialized) {
            return
        }

        initialized = true
        // Either opens the connection itself or only observes one that already exists.
        if (LiveSignalingSystemSetting.connectWs()) {
            Logger26.verbose(TAG, "SignalingManager.ensureInit: connectWs")
            LiveConnectionHolder.connect("live_preview")
        } else {
            Logger26.verbose(
                TAG,
                "SignalingManager.ensureInit: normal, current wsConnected=${LiveConnectionHolder.isConnected()}"
            )
        }
        LiveConnectionHolder.addListener(this)
        LiveConnectionHolder.registerWsListener(SIGNALING_CHANNEL_ID, -10000, this)
        // Seeded here because an already open connection produces no state change to report it.
        wsConnected = LiveConnectionHolder.isConnected()

        if (LiveSignalingSystemSetting.tryPollerAtStart()) {
            MainThreadPoster6.postDelayed(WebSocketInitTask, this, LiveSignalingSystemSetting.pollerAtStartDelay())
        }
    }

    /**
     * Adding the same scene twice keeps two entries, so it would receive each matching message
     * twice.
     */
    fun registerScene(scene: SignalingScene<*, *>) {
        ensureInit()
        scenes.add(scene)

        if (LiveSignalingSystemSetting.enableUplinkPollOpt()) {
            if (!LiveConnectionHolder.isConnected() || pollTimer != null) {
                // An existing timestamp is kept, so registering again does not delay that scene's
                // next poll.
                if (!sceneTimestamps.containsKey(scene)) {
                    sceneTimestamps[scene] = System.currentTimeMillis()
                }
            }
        }
    }

    /**
     * When wsConnected is not true nothing is sent and nothing is reported; callers needing the
     * HTTP fallback use sendUplinkMessageByHttps.
     */
    fun sendUplinkMessage(uplinkModel: UplinkModel<*>) {
        ensureInit()
        Logger26.debug(
            TAG,
            "SignalingManager.sendUplinkMessage: wsConnected=$wsConnected" +
                " uplinkModel.bizType=${uplinkModel.bizType} uplinkModel.uniqueId = ${uplinkModel.extra?.uniqId}"
        )
        if (wsConnected == true) {
            LiveConnectionHolder.sendMessage(
                0,
                Clock.now(),
                SIGNALING_CHANNEL_ID,
                1,
                GsonProtectorUtils.toJson(gson, toUplinkRequest(uplinkModel)).toByteArray(Charsets.UTF_8),
                "json",
                "",
                null
            )
        }
    }

    fun sendUplinkMessageByHttps(uplinkModel: UplinkModel<*>) {
        if (wsConnected == true) {
            sendUplinkMessage(uplinkModel)
            SignalingReporter.reportSend(true, uplinkModel)
        } else {
            Logger26.warn(
                "SignalingManager",
                "UplinkSender.sendUplinkMessageByHttps: uplinkRequest.bizType=${uplinkModel.bizType}"
            )
            // Only the HTTP path sets the need-response flag on the payload; the reply is handled
            // by UplinkResponseConsumer.
            uplinkModel.data?.setNeedResp(true)

            getService(HttpApi::class.java).postUplink(toUplinkRequest(uplinkModel))
                .LJIIL(IoMainSchedulerTransformer())
                .LJJLIL(UplinkResponseConsumer)
            SignalingReporter.reportSend(false, uplinkModel)
        }
    }
}
