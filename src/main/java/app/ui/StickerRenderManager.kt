/*
 * Plays a sticker effect through EffectListener6 and turns asynchronous engine messages into
 * CompositionListener callbacks. playSticker validates the effect, registers with StickerRegistry2
 * for room messages, starts the player and schedules MSG_PLAY_END after the effect's duration.
 * onMessageReceived requeues incoming messages on the handler. handleMessage matches first-frame,
 * load-failure, TTLH and replay messages against the current effect and updates errorCode,
 * onFirstFrame and isTimeout. MSG_PLAY_END, either timed or sent early on load failure,
 * unregisters, finishes the effect, decides replay, reports one outcome and resets state.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftStickerEffectReplaySetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.live.render.engine.sticker.StickerFirstFrameExtra
import com.bytedance.live.render.engine.sticker.StickerLoadFailExtra
import com.bytedance.live.render.engine.sticker.StickerReplayData
import com.bytedance.live.render.engine.sticker.TtlhReceiveExtra
import org.json.JSONObject

/**
 * willAttach supplies the base parameters of every first-frame anomaly report, and willLog is
 * called with a class to look up the ReplayController used around replay.
 */
internal class StickerRenderManager(
    private val player: EffectListener6,
    private val liveEffect: LiveEffect?,
    private val willAttach: Map<String, String>?,
    private val willLog: (Class<*>) -> Any?,
) : LiveRoomMessageListener,
    Handler.Callback {

    /**
     * Built on the main looper with this class as callback, so queued messages and the
     * MSG_PLAY_END timer are handled on that looper.
     */
    private val handler: Handler = BPEAHandler(Looper.getMainLooper(), this)
    private var onCompositionListener: CompositionListener? = null
    private var effect: LiveEffect? = null
    /**
     * Nonzero only after a matching load-failure message sets 401; read and cleared when
     * MSG_PLAY_END is handled.
     */
    private var errorCode = 0
    /**
     * Set when a first frame matching the current effect arrives, directly or through a replay
     * message; without it MSG_PLAY_END reports an error instead of completion.
     */
    private var onFirstFrame = false
    /**
     * Set from the last matching TTLH message; it chooses between codes 400 and 201 when the play
     * ends without a first frame.
     */
    private var isTimeout = false

    /**
     * Only errorCode is reset here; onFirstFrame and isTimeout keep whatever the last MSG_PLAY_END
     * handling left, which clears them.
     */
    fun playSticker(compositionListener: CompositionListener?) {
        compositionListener?.onPrepare(EngineType5.STICKER)
        var playResult: PlayResult2? = null
        val effectToPlay = liveEffect
        // A missing effect is reported as -10 before any state changes.
        if (effectToPlay == null) {
            compositionListener?.onError(EngineType5.STICKER, PlayResult2(-10, "liveEffect is null", null))
            return
        }
        val str = effectToPlay.filePath
        // An empty path and a path that does not exist both give -16, reported without storing the
        // effect or listener.
        if (str.isEmpty()) {
            playResult = PlayResult2(-16, "filePath is empty", null)
        } else if (!LocalFile(str).exists()) {
            playResult = PlayResult2(-16, "file not exist", null)
        }
        if (playResult != null) {
            compositionListener?.onError(EngineType5.STICKER, playResult)
            return
        }
        // State for this play is stored before registration, so incoming messages can be matched
        // against the effect.
        errorCode = 0
        effect = effectToPlay
        onCompositionListener = compositionListener
        GiftLogger4.logWarn(
            "StickerRenderManager_ttlive_gift_render",
            StringBuilderUtils.toStringValue(
                StringBuilderUtils.newBuilder()
                    .append("start to play sticker gift for: ")
                    .append(effectToPlay.duration),
            ),
        )
        // StickerRegistry2 is the LiveRoomMessageListener registered with ListenerRegistry4; this
        // manager joins its listeners and leaves them when MSG_PLAY_END is handled.
        ListenerRegistry4.register(LiveRoomMessageListener::class.java, StickerRegistry2)
        // Register this manager only once in the shared listener set.
        val listeners = StickerRegistry2.listeners
        if (listeners.none { it.reference.get() == this }) {
            listeners.add(StickerListenerRef(this))
        }
        onCompositionListener?.onPrepared(EngineType5.STICKER)
        onCompositionListener?.onLoad(EngineType5.STICKER)
        // Playback starts only after the listener has seen onPrepared and onLoad. The end is then
        // scheduled after effectToPlay.duration, so a duration of 3000 fires MSG_PLAY_END 3000
        // later unless a load failure or timer reset moves it.
        player.play(effectToPlay)
        ViewUtils5.sendMessageDelayed(handler, handler.obtainMessage(MSG_PLAY_END), effectToPlay.duration)
    }

    override fun onRoomExit() {
        onCompositionListener?.onLoaded(EngineType5.STICKER)
    }

    /**
     * Packs msgType0 as what, msgType1 and msgType2 as arg1 and arg2, and msgData as obj, then
     * queues the message so handleMessage runs on the handler's looper.
     */
    override fun onMessageReceived(msgType0: Int, msgType1: Int, msgType2: Int, msgData: String?) {
        val message: Message = handler.obtainMessage(msgType0)
        message.arg1 = msgType1
        message.arg2 = msgType2
        message.obj = msgData
        ViewUtils5.sendMessage(handler, message)
    }

    override fun handleMessage(message: Message): Boolean {
        // extra is the unwrapped obj when it is a String, otherwise null; branches needing it fall
        // through to plain forwarding. Every path in this method returns true.
        val extra = HandlerHook.getMessageObj(message.obj) as? String
        var isFirstMessage = false
        when (message.what) {
            // State messages with an extra are consumed when arg1 is 10 or 4; any other state
            // falls through to onMessage.
            MSG_STICKER_STATE -> {
                if (message.arg1 == 10 && extra != null) {
                    isFirstMessage = true
                    // Messages that arrive while no effect is playing are consumed without
                    // parsing.
                    if (this.effect != null) {
                        try {
                            val stickerFirstFrameExtra = OutreachGsonHolder.gson.fromJson(
                                extra,
                                StickerFirstFrameExtra::class.java,
                            ) as StickerFirstFrameExtra
                            // Only the first entry of resourceAdded is checked; an empty list
                            // throws, the catch below logs it, and onFirstFrame stays unset.
                            val path = stickerFirstFrameExtra.resourceAdded[0].path
                            val msgId = stickerFirstFrameExtra.resourceAdded[0].msgId
                            // An empty msgId is only logged; a mismatched id and path also sends a
                            // non-replay anomaly report; only a match marks the first frame.
                            if (TextUtils.isEmpty(msgId)) {
                                GiftLogger4.logError(
                                    "StickerRenderManager_ttlive_gift_render",
                                    "get first frame callback, message id is null",
                                )
                            } else if (EffectMatcher.isMismatch(msgId, path, this.effect)) {
                                GiftLogger4.logError(
                                    "StickerRenderManager_ttlive_gift_render",
                                    "get first frame callback, message mismatched",
                                )
                                reportFirstFrameAnomaly(false)
                            } else {
                                this.onFirstFrame = true
                                onCompositionListener?.onFirstFrame(EngineType5.STICKER)
                            }
                        } catch (e: Exception) {
                            ViewUtils5.logException(e)
                        }
                    }
                }
                if (message.arg1 == 4 && extra != null) {
                    isFirstMessage = true
                    if (this.effect != null) {
                        try {
                            val stickerLoadFailExtra = OutreachGsonHolder.gson.fromJson(
                                extra,
                                StickerLoadFailExtra::class.java,
                            ) as StickerLoadFailExtra
                            val path2 = stickerLoadFailExtra.path
                            val msgId2 = stickerLoadFailExtra.msgId
                            // A load failure for the current effect sets errorCode 401 and
                            // replaces the scheduled end with an immediate MSG_PLAY_END, which
                            // then reports 401. Failures for another effect or without a msgId are
                            // ignored.
                            return if (!TextUtils.isEmpty(msgId2) && !EffectMatcher.isMismatch(
                                    msgId2,
                                    path2,
                                    this.effect,
                                )
                            ) {
                                GiftLogger4.logError(
                                    "StickerRenderManager_ttlive_gift_render",
                                    "handleLoadFailMessage",
                                )
                                this.errorCode = 401
                                handler.removeMessages(MSG_PLAY_END)
                                ViewUtils5.sendMessage(handler, handler.obtainMessage(MSG_PLAY_END))
                                true
                            } else {
                                true
                            }
                        } catch (e2: Exception) {
                            ViewUtils5.logException(e2)
                            return true
                        }
                    }
                    return true
                } else if (isFirstMessage) {
                    return true
                }
            }
            MSG_PLAY_END -> {
                // Ending detaches this manager from the shared listeners and drops every pending
                // handler message, including queued sticker messages and any later MSG_PLAY_END.
                val listeners = StickerRegistry2.listeners
                listeners.firstOrNull { it.reference.get() == this }?.let { listeners.remove(it) }
                handler.removeCallbacksAndMessages(null)
                this.effect?.let {
                    GiftLogger4.logWarn("StickerRenderManager_ttlive_gift_render", "msg play end")
                    // Replay is decided only for a clean play that reached its first frame while
                    // the replay setting is enabled. The ReplayController then either enables
                    // replay and waiting or disables both, and the effect's replay flag follows.
                    if (this.errorCode == 0 && this.onFirstFrame && LiveGiftStickerEffectReplaySetting.isEnable()) {
                        val replayHelper = willLog.invoke(ReplayController::class.java) as ReplayController?
                        if (AppThreadUtils.isTrue(replayHelper?.canReplay())) {
                            replayHelper?.setReplay(true)
                            replayHelper?.resetReplay()
                            it.setReplayEnabled(true)
                            replayHelper?.setWaiting(true)
                        } else {
                            replayHelper?.setReplay(false)
                            it.setReplayEnabled(false)
                            replayHelper?.setWaiting(false)
                        }
                    }
                    // The effect is finished before the outcome is reported. errorCode is checked
                    // first, then the first frame: no error, no first frame and isTimeout true
                    // gives 400, while isTimeout false gives 201.
                    player.finish(it)
                    if (this.errorCode != 0) {
                        onCompositionListener?.onError(EngineType5.STICKER, PlayResult2(errorCode, "error", null))
                    } else if (!this.onFirstFrame) {
                        if (!this.isTimeout) {
                            onCompositionListener?.onError(EngineType5.STICKER, PlayResult2(201, "video off", null))
                        } else {
                            onCompositionListener?.onError(EngineType5.STICKER, PlayResult2(400, "timeout", null))
                        }
                    } else {
                        onCompositionListener?.onComplete(EngineType5.STICKER, CompleteInfo())
                    }
                }
                // Any ending other than a clean first-frame play, including one with no effect,
                // clears the ReplayController's waiting flag.
                if (this.effect == null || this.errorCode != 0 || !this.onFirstFrame) {
                    val replayHelper2 = willLog.invoke(ReplayController::class.java) as ReplayController?
                    replayHelper2?.setWaiting(false)
                }
                this.effect = null
                this.onFirstFrame = false
                this.errorCode = 0
                this.isTimeout = false
                return true
            }
            MSG_TTLH_RECEIVE -> {
                // A TTLH message without an extra is forwarded unchanged at the end; one with an
                // extra but no effect is consumed.
                if (extra != null) {
                    effect?.let {
                        try {
                            val ttlhReceiveExtra = OutreachGsonHolder.gson.fromJson(
                                extra,
                                TtlhReceiveExtra::class.java,
                            ) as TtlhReceiveExtra
                            // A TTLH message not matching the current effect is consumed. Only
                            // matching ones update isTimeout and are forwarded.
                            if (!EffectMatcher.isMatch(it, ttlhReceiveExtra)) {
                                return true
                            }
                            // arg1 3 marks a timeout; any other arg1 on a matching message clears
                            // it again.
                            isTimeout = message.arg1 == 3
                            onCompositionListener?.onMessage(EngineType5.STICKER, message)
                            return true
                        } catch (e3: Exception) {
                            ViewUtils5.logException(e3)
                            return true
                        }
                    }
                    return true
                }
            }
            MSG_STICKER_CUSTOM -> {
                // Nonzero arg1 values other than the pair arg1 3, arg2 2 fall through and are
                // forwarded.
                if (message.arg1 != 0) {
                    if (message.arg1 == 3 && message.arg2 == 2) {
                        val replayHelper3 = willLog.invoke(ReplayController::class.java) as ReplayController?
                        if (AppThreadUtils.isTrue(replayHelper3?.canReplayMessage(message))) {
                            val message2: String = extra ?: ""
                            // With no effect playing, the message is consumed; otherwise the
                            // replay data is parsed and checked like a first-frame message.
                            effect?.let { liveEffect ->
                                GiftLogger4.logDebug(
                                    "StickerRenderManager_ttlive_gift_render",
                                    StringBuilderUtils.toStringValue(
                                        StringBuilderUtils.newBuilder()
                                            .append("handleEffectReplayFirstFrameMessage")
                                            .append(" start, extra = ")
                                            .append(message2),
                                    ),
                                )
                                try {
                                    val stickerReplayData = OutreachGsonHolder.gson.fromJson(
                                        message2,
                                        StickerReplayData::class.java,
                                    ) as StickerReplayData
                                    val j = stickerReplayData.msgId
                                    // A msgId of zero or less is treated as missing and consumed
                                    // with a warning.
                                    if (j <= 0) {
                                        GiftLogger4.logWarn(
                                            "StickerRenderManager_ttlive_gift_render",
                                            StringBuilderUtils.toStringValue(
                                                StringBuilderUtils.newBuilder()
                                                    .append("handleEffectReplayFirstFrameMessage")
                                                    .append(", error,  message id is null, isReplay = true"),
                                            ),
                                        )
                                        return true
                                    }
                                    val effect2 = this.effect
                                    // The numeric msgId is compared as a string. A mismatch sends
                                    // a replay anomaly report; a match marks the first frame and
                                    // calls onFirstFrame, then onSecondFrame(true).
                                    return if (EffectMatcher.isMismatch(j.toString(), stickerReplayData.path, effect2)) {
                                        GiftLogger4.logError(
                                            "StickerRenderManager_ttlive_gift_render",
                                            StringBuilderUtils.toStringValue(
                                                StringBuilderUtils.newBuilder()
                                                    .append("handleEffectReplayFirstFrameMessage")
                                                    .append(", error, message mismatched, isReplay = true, effect.msg_id=")
                                                    .append(stickerReplayData.msgId)
                                                    .append(", gift.msg_id=")
                                                    .append(this.effect?.msgId)
                                                    .append(", extra = ")
                                                    .append(message2),
                                            ),
                                        )
                                        reportFirstFrameAnomaly(true)
                                        true
                                    } else {
                                        this.onFirstFrame = true
                                        onCompositionListener?.onFirstFrame(EngineType5.STICKER)
                                        onCompositionListener?.onSecondFrame(EngineType5.STICKER, true)
                                        true
                                    }
                                } catch (e4: Exception) {
                                    ViewUtils5.logException(e4)
                                    return true
                                }
                            } ?: return true
                        } else {
                            // When the ReplayController rejects the message, the listener only
                            // gets onSecondFrame(false).
                            onCompositionListener?.onSecondFrame(EngineType5.STICKER, false)
                            return true
                        }
                    }
                } else if (extra != null) {
                    // With arg1 0 and an extra, the message is always consumed. Only
                    // Reset_Gift_Timer acts, and only while an effect plays and MSG_PLAY_END is
                    // still pending.
                    if ("Reset_Gift_Timer" == extra) {
                        effect?.let { liveEffect ->
                            if (handler.hasMessages(MSG_PLAY_END)) {
                                // The listener hears of the reset, then the end is rescheduled a
                                // full duration from now. With duration 3000, a reset at 2000
                                // moves the end from 3000 to 5000 after start.
                                onCompositionListener?.onMessage(EngineType5.STICKER, Message.obtain(handler, MSG_TIMER_RESET))
                                handler.removeMessages(MSG_PLAY_END)
                                ViewUtils5.sendMessageDelayed(handler, handler.obtainMessage(MSG_PLAY_END), liveEffect.duration)
                            }
                        }
                    }
                    return true
                }
            }
        }
        // Messages not consumed above, including unknown what values, reach the listener
        // unchanged.
        onCompositionListener?.onMessage(EngineType5.STICKER, message)
        return true
    }

    /**
     * Builds the report from a copy of willAttach plus is_effect_enable_replay, and names it by
     * role. A non-replay mismatch on a guest sends gift_sticker_first_frame_anomaly_guest with the
     * flag 0. Exceptions are logged, not thrown.
     */
    private fun reportFirstFrameAnomaly(isReplay: Boolean) {
        try {
            val map = LinkedHashMap<String, String>()
            if (willAttach != null) {
                map.putAll(willAttach)
            }
            map["is_effect_enable_replay"] = if (isReplay) "1" else "0"
            reportEvent(StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("gift_sticker_first_frame_anomaly").append(if (ConnectionProvider.isAnchor()) "_anchor" else "_guest")), map)
        } catch (e: Exception) {
            ViewUtils5.logException(e)
        }
    }

    companion object {
        /**
         * The first three are matched against the what of messages queued by onMessageReceived;
         * MSG_PLAY_END and MSG_TIMER_RESET are created in this class.
         */
        private const val MSG_STICKER_STATE = 17
        private const val MSG_STICKER_CUSTOM = 57
        private const val MSG_TTLH_RECEIVE = 4106
        private const val MSG_PLAY_END = 140001
        private const val MSG_TIMER_RESET = 140002

        /**
         * Passes the event and parameters to a registered ExtraParamsProvider3, then sends them to
         * MonitorReporter6 as JSON. Any Throwable from that send is swallowed, but exceptions from
         * appendParams reach the caller.
         */
        fun reportEvent(event: String?, willAttach: Map<String, String>) {
            val province = ListenerRegistry4.getInstance<ExtraParamsProvider3>(ExtraParamsProvider3::class.java)
            province?.appendParams(event, willAttach)
            try {
                val copy = ListenerRegistry4.getInstance<MonitorReporter6>(MonitorReporter6::class.java)
                copy?.monitorEvent(event, JSONObject(willAttach), JSONObject(), JSONObject())
            } catch (e: Throwable) {
                // Monitoring failures are ignored.
            }
        }
    }
}
