/*
 * Base class for one signaling business: it holds a bizType, an optional subtype filter and a set
 * of weakly held listeners. A subclass must supply getDownlinkModelClass and may override the
 * uplink hooks, the poll interval and isPolling. SignalingManager's timers and flushes call those
 * hooks to collect models to send. dispatchMessage decodes a downlink message into the subclass's
 * model, delivers it to matching listeners and reports the outcome once.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.message.LiveSignalingSystemSetting
import com.bytedance.android.livesdk.signaling.model.BaseDownlinkData
import com.bytedance.android.livesdk.signaling.model.BaseUplinkData
import com.bytedance.android.livesdk.signaling.model.ExtraT
import com.bytedance.android.livesdk.signaling.model.UplinkMessageResponse
import com.bytedance.android.livesdk.signaling.model.UplinkModel
import java.lang.ref.WeakReference
import java.util.HashSet
import kotlin.random.Random
import kotlin.ranges.IntRange

abstract class SignalingScene<STATE, CALLBACK_MODEL : BaseDownlinkData>(
    val state: STATE?,
    val bizType: String,
    val subTypes: List<String>? = null
) {
    companion object {
        /**
         * Each model gets a random uniqId and a sampled needReport: a sampling of 1 always
         * reports, and 100 reports about 1%.
         */
        fun <STATE> createUplinkModel(
            scene: SignalingScene<STATE, *>,
            bizType: String,
            subType: String,
            data: BaseUplinkData
        ): UplinkModel<Any> {
            return UplinkModel<Any>(bizType, subType, data, null).apply {
                this.extra = ExtraT().apply {
                    uniqId = randomUuid()
                    needReport = IntRange(1, LiveSignalingSystemSetting.sendMonitorSampling()).random(Random.Default) == 1
                }
            }
        }
    }

    /**
     * Listeners are held weakly, so registering does not keep them alive. The second element is a
     * per-listener subtype filter. WeakReference compares by identity, so adding the same listener
     * twice makes two entries.
     */
    val callbacks =
        HashSet<Pair<WeakReference<DownlinkListener<CALLBACK_MODEL>>, List<String>?>>()

    fun addCallback(
        listener: DownlinkListener<CALLBACK_MODEL>,
        subTypes: List<String>? = null
    ) {
        // For a LiveSignalHandler, the first listener opens the connection if it is not already
        // open.
        if (callbacks.isEmpty() && this is LiveSignalHandler) {
            if (!LiveConnectionHolder.isConnected()) {
                LiveConnectionHolder.connect("live_preview")
            }
        }
        callbacks.removeAll { it.first.get() == null }
        callbacks.add(Pair(WeakReference(listener), subTypes))
    }

    fun removeCallback(listener: DownlinkListener<CALLBACK_MODEL>) {
        // Removes every entry for the listener, whatever its subtype filter.
        callbacks.removeAll { it.first.get() == listener }
    }

    open fun getUplinkModels(state: STATE?): MutableList<UplinkModel<*>>? {
        return null
    }

    abstract fun getDownlinkModelClass(): Class<CALLBACK_MODEL>

    /**
     * While disconnected, only non-polling scenes queue models and start the timer; polling scenes
     * add nothing here.
     */
    fun sendUplinkMessages(state: STATE?) {
        getUplinkModels(state)?.forEach { uplinkModel ->
            if (SignalingManager.wsConnected == true) {
                SignalingManager.sendUplinkMessage(uplinkModel)
                SignalingReporter.reportSend(true, uplinkModel)
            } else {
                if (!isPolling()) {
                    SignalingManager.uplinkQueue.add(uplinkModel)
                    SignalingManager.startPollSenderTimer("enqueueUplinkMessageByHttp")
                }
            }
        }
    }

    open fun getPendingUplinkModels(): MutableList<UplinkModel<*>>? {
        return null
    }

    open fun getQueuedUplinkModels(): MutableList<UplinkModel<*>>? {
        return null
    }

    /**
     * In seconds; the opt-mode timer multiplies it by 1000.
     */
    open fun getPollInterval(): Long {
        return LiveSignalingSystemSetting.timerInterval()
    }

    open fun isPolling(): Boolean = this is InnerFeedSubscriber

    fun dispatchMessage(response: UplinkMessageResponse, ws: Boolean) {
        // With no listeners the payload is not decoded at all and the message is reported as "no
        // listener".
        if (callbacks.isEmpty()) {
            Logger26.debug(
                SignalingManager.TAG,
                "AbsSignalingScene.dispatchMessage: noDispatch: empty callback list. biz_type=${response.bizType}, sub_type=${response.subType}"
            )
            SignalingReporter.reportRecv(ws, response, null, true)
            return
        }

        val downlinkModel = try {
            gson.fromJson(response.data, getDownlinkModelClass())
        } catch (ignored: Exception) {
            null
        }

        if (downlinkModel == null) {
            Logger26.debug(
                SignalingManager.TAG,
                "AbsSignalingScene.dispatchMessage: noDispatch: error decode model. biz_type=${response.bizType}, sub_type=${response.subType}"
            )
            SignalingReporter.reportRecv(ws, response, null, false)
            return
        }

        var dispatched = false
        callbacks.forEach {
            // each listener may restrict itself to a set of sub types
            val listenerSubTypes = it.second
            if (listenerSubTypes == null || listenerSubTypes.contains(response.subType)) {
                Logger26.debug(
                    SignalingManager.TAG,
                    "AbsSignalingScene.dispatchMessage: success dispatch to ${it.first.get()?.javaClass?.canonicalName}" +
                        " biz_type=${response.bizType}, sub_type=${response.subType}"
                )
                it.first.get()?.onDispatch(downlinkModel, response) { pos ->
                    SignalingReporter.reportBiz(ws, response, pos)
                }
                dispatched = true
            }
        }
        // One receive report per message: "success" if any listener's filter matched, otherwise
        // "no listener".
        if (dispatched) {
            SignalingReporter.reportRecv(ws, response, downlinkModel, false)
        } else {
            SignalingReporter.reportRecv(ws, response, downlinkModel, true)
        }
        // Drops entries whose listeners have been collected, so a dead reference is not kept until
        // the next addCallback.
        callbacks.removeAll { it.first.get() == null }
    }
}
