/*
 * Decides which guidance card is shown for a live room, keeping at most one card current. setup
 * builds and priority-sorts the card list, loads each card, hands listener objects to dataChannel
 * and offers the first showable card to tryShowCard. tryShowCard declines while any popup channel
 * check is true, a floating RTC layout applies or a pin card is visible. hideCard and setPaused
 * clear the current card, and release unloads everything and drops pending handler work.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.api.MultiLiveRTCLayoutChannel
import com.bytedance.android.live.pincard.event.LivePinCardVisibilityChannel
import com.bytedance.android.livesdk.livesetting.performance.LiveWidgetMinLoadSettingV2
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

class SubGuidanceManager(
    val lifecycleOwner: LifecycleOwner,
    val room: Room,
    val context: Context,
    val dataChannel: DataChannel?,
    cardSelectListener: CardSelectListener?,
    cardDismissListener: CardDismissListener?,
    var eventCallback: GuidanceEventCallback?,
) {

    /**
     * Stored as a function type, this receives the card's data each time a different card becomes
     * current.
     */
    var cardSelectListener: ((GuidanceCardData) -> Unit)? = cardSelectListener

    var cardDismissListener: (() -> Unit)? = cardDismissListener

    var currentCard: GuidanceCard? = null

    var hideTimer: HideCountDownTimer? = null

    val cards = mutableListOf<GuidanceCard>()

    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    val autoHideTask = AutoHideTask(this)

    /**
     * Pausing hides the current card, cancels autoHideTask and then notifies every card. Resuming
     * notifies the cards first and reposts autoHideTask after 30,000 ms, but only when no card is
     * current.
     */
    fun setPaused(isPaused: Boolean) {
        if (isPaused) {
            currentCard?.let {
                hideCard(it)
            }
            handler.removeCallbacks(autoHideTask)
            cards.forEach { it.onPauseChanged() }
        } else {
            cards.forEach { it.onPauseChanged() }
            if (currentCard == null) {
                handler.postDelayed(autoHideTask, 30000L)
            }
        }
    }

    fun hideCard(card: GuidanceCard?) {
        // A null argument hides whichever card is current. A non-null one hides only the matching
        // current card and otherwise does nothing.
        currentCard?.takeIf { card == null || card == it }?.let {
            cardDismissListener?.invoke()
            currentCard?.onHide()
            currentCard = null
        }
    }

    fun setup() {
        val mainCard = SubOnlyChatSceneStrategy(room, context, this, dataChannel)
        cards.add(mainCard)
        setOf(
            SecondaryGuidanceCard(room, context, this, dataChannel)
        ).forEach { cards += it }
        if (cards.size > 1) cards.sortWith(CardPriorityComparator())
        cards.forEach { it.onLoad() }
        POPUP_CHANNELS.forEach { dataChannel?.XF2(lifecycleOwner, it, ChannelClassListener(this)) }
        dataChannel?.XF2(lifecycleOwner, MultiLiveRTCLayoutChannel::class.java, RtcLayoutListener(this))
        cards.firstOrNull { it.canShow() }?.let { tryShowCard(it) }
    }

    fun release() {
        cards.forEach { it.onUnload() }
        eventCallback = null
        currentCard = null
        cards.clear()
        hideTimer?.cancel()
        hideTimer = null
        // Passing null removes every pending callback and message on this handler, including
        // autoHideTask.
        handler.removeCallbacksAndMessages(null)
    }

    fun tryShowCard(card: GuidanceCard) {
        if (!card.canShow()) {
            return
        }
        // Skip while any of the popup channels holds true
        if (POPUP_CHANNELS.map { dataChannel?.cd0(it) }.any { it == true }) {
            return
        }
        dataChannel?.cd0(MultiLiveRTCLayoutChannel::class.java)?.let {
            // FLOATING blocks only when count is above zero, so a count of 0 lets the card
            // through. FLOATING_FIX blocks regardless of count.
            if (it.mode == LayoutMode.FLOATING && it.count > 0) {
                return
            }
            if (it.mode == LayoutMode.FLOATING_FIX) {
                return
            }
        }
        dataChannel?.cd0(LivePinCardVisibilityChannel::class.java)?.let {
            if (it.visible) {
                return
            }
        }
        if (currentCard != card) {
            if (LiveWidgetMinLoadSettingV2.enableSubCommonGuideCard()) {
                eventCallback?.report(card.data(), this)
                // Because the callback is cleared, only the first card shown is reported unless
                // eventCallback is set again.
                eventCallback = null
            }
            currentCard?.onHide()
            currentCard = card
            cardSelectListener?.invoke(card.data())
            card.onShow()
            hideTimer = HideCountDownTimer(this, card).apply {
                start()
            }
        }
    }
}
