/*
 * Binds one still-in-line row, either a guest's pending apply or an anchor's invitation, from a
 * StillInLineData item: avatar, name, description and an action button. bind first clears the
 * countdown and the pending highlight-hide callback left by the previous item, then picks the
 * button state from the item's status and the time left. countDownTimer, countDownSeconds and
 * hideHighlightRunnable are per-row state that both recycle and bind reset. reportEvent reads
 * countDownSeconds, so its output depends on bind having already run for the same item.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicApplyHangupSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestInviteCountDownSetting
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R

import app.ui.click2.GuestApplyClickListener
import app.ui.click2.GuestApplyClickListener2
import app.ui.runnable.StillInLineRunnable

/**
 * extraParams is only read for "sub_apply_panel_type", and reportEvent falls back to "apply_panel"
 * when that key is absent.
 */
class StillInLineViewHolder(
    view: View,
    private val onClickAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val panelType: ApplyPanelType,
    private val extraParams: Map<String, String>
) : BaseViewHolder4<StillInLineData>(view) {

    /**
     * Each view is looked up on first access and then cached, so findViewById runs at most once
     * per view for this holder.
     */
    private val containerLayout: ConstraintLayout by lazy { view.findViewById<ConstraintLayout>(R.id.es9) }
    private val avatarView: ImageView by lazy { view.findViewById<ImageView>(R.id.wl5) }
    val progressView: RingIndicatorView by lazy { view.findViewById<RingIndicatorView>(R.id.es6) }
    private val nameView: TextView by lazy { view.findViewById<TextView>(R.id.wl8) }
    private val descView: TextView by lazy { view.findViewById<TextView>(R.id.wl7) }
    private val actionButton: ActionButton4 by lazy { view.findViewById<ActionButton4>(R.id.es5) }
    private var countDownTimer: CountdownTimer? = null
    /**
     * Remaining seconds as computed at bind time; this class only sets it there and does not
     * update it as the timer ticks.
     */
    private var countDownSeconds: Long? = null
    private var eventName: String? = null
    /**
     * Kept so the delayed highlight-hide post can be removed from itemView if the row is recycled
     * or rebound before the 5 s delay ends.
     */
    private var hideHighlightRunnable: StillInLineRunnable? = null

    /**
     * Stops the timer and drops the pending highlight callback, so a reused view gets no ticks or
     * background changes meant for an old item.
     */
    override fun recycle() {
        countDownTimer?.cancel()
        countDownTimer = null
        countDownSeconds = null
        hideHighlightRunnable?.let { HandlerHook.viewRemoveCallbacks(itemView, it) }
        hideHighlightRunnable = null
    }

    override fun bind(position: Int, item: Any) {
        val stillInLineData = item as StillInLineData
        // A countdown left from an earlier bind belongs to the previous item.
        countDownTimer?.cancel()
        countDownTimer = null
        countDownSeconds = null
        hideHighlightRunnable?.let { HandlerHook.viewRemoveCallbacks(itemView, it) }
        hideHighlightRunnable = null
        // A highlighted row gets the theme background now, and StillInLineRunnable is posted to
        // run 5000 ms later. The else branch clears the background, because a reused view may
        // still carry an earlier highlight.
        if (stillInLineData.needHighlight) {
            itemView.setBackgroundColor(ThemeColorUtils.getColor(R.attr.er8, itemView.context))
            hideHighlightRunnable = StillInLineRunnable(this, 152)
            hideHighlightRunnable?.let { HandlerHook.viewPostDelay(itemView, it, 5000L) }
        } else {
            itemView.setBackgroundResource(0)
        }
        // Any exception from avatar loading, ring setup or wiring the row's click listener is
        // swallowed here, so the name, button and reporting below still run. avatarUrl is null
        // when the matching item or its avatar is missing.
        runCatching {
            val avatarUrl = when (stillInLineData.type) {
                StillInLineType.APPLY -> stillInLineData.guestApplyItem?.anchor?.avatarThumb?.let { ImageUrlHelper.toUrlList(it) }
                StillInLineType.INVITED -> stillInLineData.guestInvitedItem?.anchor?.avatarThumb?.let { ImageUrlHelper.toUrlList(it) }
            }
            val request = ImageLoader2.getInstance().load(avatarUrl)
            request.progressiveEnabled = true
            request.placeholderResId = R.drawable.el6
            request.into(avatarView)
            setupProgressView(progressView.context)
            ViewUtils5.setClickListener(GuestApplyClickListener2(stillInLineData, this, 2), containerLayout)
        }
        val userInfo = when (stillInLineData.type) {
            StillInLineType.APPLY -> stillInLineData.guestApplyItem?.anchor
            StillInLineType.INVITED -> stillInLineData.guestInvitedItem?.anchor
        }
        nameView.text = UserNameFormatter.format(userInfo)
        when (stillInLineData.type) {
            StillInLineType.APPLY -> {
                stillInLineData.guestApplyItem?.let { applyItem ->
                    var timeoutSecond: Long
                    var secondaryText = applyItem.descText
                    // Status 0 shows an enabled button with no countdown. Status 1 starts a join
                    // countdown if time is left. Any other status shows the disabled button.
                    when (applyItem.status) {
                        0 -> {
                            eventName = "apply_room_in_line"
                            actionButton.apply {
                                text = ResourceUtils4.getStringResource(R.string.wc2)
                                applyStyle(R.style.a5l)
                                setTextColor(ThemeColorUtils.getColor(R.attr.c6s, context))
                                isEnabled = true
                            }.also { ViewUtils5.setClickListener(GuestApplyClickListener2(stillInLineData, this, 1), it) }
                        }
                        1 -> {
                            eventName = "apply_room_in_line_join"
                            // permitTime 为 0 时从当前时间开始倒计时
                            val applyTime = applyItem.permitTime.takeIf { it != 0L } ?: (System.currentTimeMillis() / 1000)
                            // Example: an overdue setting of 60 s, a permitTime of 1000 and a
                            // current time of 1030 give 60 - 30 = 30 s. A permitTime of 0 yields
                            // the full 60 s. A result of 0 or less disables the button and leaves
                            // descText as the description.
                            timeoutSecond = LinkMicApplyHangupSetting.getOverdueTimeSecond() - ((System.currentTimeMillis() / 1000) - applyTime)
                            if (timeoutSecond > 0) {
                                secondaryText = ResourceUtils4.getStringFormatted(R.string.wc1, timeoutSecond)
                                // Kept so reportEvent can add join_countdown_num. Recycle and
                                // each bind reset it to null.
                                countDownSeconds = timeoutSecond
                                actionButton.apply {
                                    text = ResourceUtils4.getStringResource(R.string.p71)
                                    applyStyle(R.style.a60)
                                    isEnabled = true
                                }.also { ViewUtils5.setClickListener(GuestApplyClickListener(this, stillInLineData, applyItem, 1), it) }
                                startCountDown(timeoutSecond, stillInLineData, StillInLineType.APPLY)
                                MultiGuestEventReporter.onItemShown("apply_room_in_line_join")
                            } else {
                                showDisabledButton()
                            }
                        }
                        else -> showDisabledButton()
                    }
                    // Stays descText unless a countdown started, in which case it shows the
                    // formatted remaining seconds.
                    descView.text = secondaryText
                }
            }
            StillInLineType.INVITED -> {
                // If guestInvitedItem is null, nothing in this branch runs, and the description
                // and button keep whatever an earlier bind left on the view.
                stillInLineData.guestInvitedItem?.let { invitedItem ->
                    var timeoutSecond: Long
                    // This is the text shown when the invitation has already expired; it is
                    // replaced below if time remains.
                    var secondaryText = ResourceUtils4.getStringResource(R.string.wir)
                    eventName = "invite_room_in_line_join"
                    // inviteTime 为 0 时从当前时间开始倒计时
                    val invitedTime = invitedItem.inviteTime.takeIf { it != 0L } ?: (System.currentTimeMillis() / 1000)
                    // Uses the same arithmetic as the apply branch, but with the invite countdown
                    // setting and inviteTime. Example: a setting of 30, with inviteTime 20 s ago,
                    // leaves 10 s.
                    timeoutSecond = MultiGuestInviteCountDownSetting.getCountDownSeconds() - ((System.currentTimeMillis() / 1000) - invitedTime)
                    if (timeoutSecond > 0) {
                        secondaryText = ResourceUtils4.getStringFormatted(R.string.wiq, timeoutSecond)
                        countDownSeconds = timeoutSecond
                        actionButton.apply {
                            text = ResourceUtils4.getStringResource(R.string.p71)
                            applyStyle(R.style.a60)
                            isEnabled = true
                        }.also { ViewUtils5.setClickListener(GuestApplyClickListener(this, stillInLineData, invitedItem, 2), it) }
                        startCountDown(timeoutSecond, stillInLineData, StillInLineType.INVITED)
                        MultiGuestEventReporter.onItemShown("invite_room_in_line_join")
                    } else {
                        showDisabledButton()
                    }
                    descView.text = secondaryText
                }
            }
        }
        // Called after the branches above, so the show event includes join_countdown_num whenever
        // a countdown started in this bind.
        reportEvent("show", stillInLineData)
        MultiGuestEventReporter.onItemShown(if (stillInLineData.type != StillInLineType.APPLY) "invite_room_in_line" else "apply_room_in_line")
    }

    /**
     * Draws the ring around the avatar with a 2 dp stroke and starts its animation. The
     * StillInLineRunnable with code 151 is posted to the ring's view, so it runs after this method
     * returns.
     */
    fun setupProgressView(context: Context) {
        progressView.setOuterCircleColors(-1)
        progressView.setSourceType(AvatarSourceType.LIVE_INBOX_LIVING_ICON_NEW)
        progressView.setOuterCircleStrokeWidth(DpConverter2.dpToPx(2))
        progressView.setDisableAnim(false)
        HandlerHook.viewPost(progressView, StillInLineRunnable(this, 151))
        progressView.startAnimation()
    }

    /**
     * For APPLY items, the event gets the anchor, room, link id and channel applying count. For
     * INVITED items, it gets the room and anchor. Both add join_countdown_num only while
     * countDownSeconds is set. applying_guest_cnt is always added, even when the matching item is
     * null.
     */
    fun reportEvent(actionType: String, item: StillInLineData) {
        val eventParams = LinkedHashMap<String, String>().apply {
            when (item.type) {
                StillInLineType.APPLY -> item.guestApplyItem?.let {
                    this["event_anchor_id"] = it.anchor?.id.toString()
                    this["event_room_id"] = it.roomId.toString()
                    this["guest_invite_type"] = "guest_apply_anchor"
                    this["event_applying_guest_cnt"] = it.channelApplyGuestCount.toString()
                    this["link_id"] = it.preLinkmicId
                    countDownSeconds?.let { seconds -> this["join_countdown_num"] = seconds.toString() }
                }
                StillInLineType.INVITED -> item.guestInvitedItem?.let {
                    this["guest_invite_type"] = "anchor_invite_guest"
                    this["event_room_id"] = it.roomId.toString()
                    this["event_anchor_id"] = it.anchor?.id.toString()
                    countDownSeconds?.let { seconds -> this["join_countdown_num"] = seconds.toString() }
                }
            }
            this["applying_guest_cnt"] = item.applyingGuestCnt.toString()
        }
        val applyList = item.applyListFilterCurRoom
        val invitedList = item.beInvitedListFilterCurRoom
        // Entries are put in order: common params, then the action type, then eventParams, then
        // the apply-panel params. A later putAll overwrites any earlier key with the same name.
        CommonEventReporter.report("livesdk_multi_guest_application_panel_in_line_room", HashMap<String, String>().apply {
            CommonEventParams.fill(null, this)
            put("event_action_type", actionType)
            putAll(eventParams)
            putAll(MultiGuestEventReporter.buildApplyParams(
                panelType, applyList, extraParams["sub_apply_panel_type"] ?: "apply_panel", invitedList
            ))
        }, null, true)
        // A withdraw event is sent only for apply rows whose action is cancel or timeout. cancel
        // maps to click, and timeout stays timeout.
        if (item.type == StillInLineType.APPLY && (actionType == "cancel" || actionType == "timeout")) {
            item.guestApplyItem?.let {
                CommonEventReporter.report("livesdk_guest_connection_apply_withdraw", HashMap<String, String>().apply {
                    CommonEventParams.fill(null, this)
                    put("withdraw_action_type", if (actionType == "cancel") "click" else "timeout")
                    put("withdraw_trigger", "apply_panel_outroom")
                    // applyTime is in seconds and is scaled to milliseconds before subtracting.
                    // Example: applyTime 1000 with a current time of 1,005,000 ms gives a duration
                    // of 5000.
                    put("duration", (System.currentTimeMillis() - it.applyTime * 1000).toString())
                    putAll(eventParams)
                    putAll(MultiGuestEventReporter.buildApplyParams(
                        panelType, applyList, extraParams["sub_apply_panel_type"] ?: "apply_panel", null
                    ))
                }, null, true)
            }
        }
    }

    /**
     * Only the text, style, colour and enabled flag change. A click listener set by an earlier
     * bind stays attached to the button.
     */
    fun showDisabledButton() {
        actionButton.apply {
            text = ResourceUtils4.getStringResource(R.string.wc3)
            applyStyle(R.style.a5l)
            isEnabled = false
            setTextColor(ThemeColorUtils.getColor(R.attr.c6s, context))
        }
    }

    /**
     * Any running timer is cancelled first, so one holder never drives two countdowns. The
     * duration is in milliseconds with 1 s ticks; for example, 30 s becomes 30000 ms. The callback
     * receives this holder, the row type and the data.
     */
    fun startCountDown(timeoutSecond: Long, data: StillInLineData, type: StillInLineType) {
        countDownTimer?.cancel()
        countDownTimer = CountdownTimer(timeoutSecond * 1000, 1000L, CountdownCallback3(this, type, data))
        countDownTimer?.start()
    }
}
