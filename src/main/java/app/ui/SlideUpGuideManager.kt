/*
 * Decides when to show a slide-up swipe guide in a live room and plays it through one shared
 * AnimationController. showGuide checks visibility and the room list, then builds one of three
 * actions: a landscape guide, a per-user tracked show from ShowTracker, or a plain
 * eligibility-gated animation. With the avoid setting on, the action is queued in pendingGuide and
 * run later by onItemRemoved. With it off, the action runs at once unless a dialog, keyboard or
 * overlay flag on the channel is set. The guideShown, pendingGuide and initialized flags keep the
 * guide to one show per session until clear resets them.
 */
package app.ui

import android.content.pm.ActivityInfo
import android.view.ViewGroup

import androidx.lifecycle.Observer

import com.bytedance.android.feed.api.TopLiveSkylightVisibilityChannel
import com.bytedance.android.live.PollVisibleChannel
import com.bytedance.android.live.ToolBarShareVisibleChannel
import com.bytedance.android.live.gift.FastGiftClickChannel
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.live.liveinteract.match.business.event.MvpDialogVisibleChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestVisibleChannel
import com.bytedance.android.live.room.UserProfileShowingChannel
import com.bytedance.android.live.wallet.model.ReChargeDialogOnShow
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.slide.v2.LiveSlideUpGuideAvoidSetting
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.dataChannel.GoLiveCardShowing
import com.bytedance.android.livesdk.dataChannel.KeyboardStatusChannel
import com.bytedance.android.livesdk.dataChannel.SubscribeWebOnShow
import com.bytedance.android.livesdk.rank.api.OnlineAudienceRankListDialogVisibilityChannel
import com.bytedance.android.livesdk.rank.api.RankListDialogVisibilityChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import java.util.HashSet

object SlideUpGuideManager : GuideLifecycle, Observer<Any?>, NotifyDisplayInfo, NotifyListener,
    GuideComponent {

    /**
     * A single controller instance, also passed to eligibility and showTracker, so all three share
     * its animator and active state.
     */
    val animController = AnimationController(this)
    val listener = GestureListener(GestureCallback(this))
    val eligibility = GuideEligibility(animController)
    val showTracker = ShowTracker(animController)

    var fragment: LiveRoomFragment? = null
    var roomList: LiveRoomList? = null
    var container: ViewGroup? = null
    var channel: DataChannel? = null
    var config: EnterRoomConfig? = null
    var enterFrom: String? = null
    var disposable: GuideDisposable? = null

    var initialized = false

    /**
     * When true, only the landscape guide can still be built; the portrait paths return early.
     */
    var suppressed = false
    var visible = false
    var pendingShow = false
    var resumed = false
    /**
     * Set once the action has actually run; it blocks any further showGuide until clear.
     */
    var guideShown = false

    /**
     * The built action waiting for the message-notify manager; while it is non-null, showGuide
     * returns early, so at most one is queued.
     */
    var pendingGuide: Runnable? = null
    var channelListener: ChannelListener? = null

    /**
     * Read once when the object is created; it picks between queuing through
     * MsgNotifyLifecycleManager and running at once after flag checks.
     */
    val avoidSettingEnabled = LiveSlideUpGuideAvoidSetting.value

    override fun enableGuide() {
        if (avoidSettingEnabled) {
            val c = channel
            MsgNotifyLifecycleManager.cancelWithReason(c, 0, "SlideUpGuide")
        }
    }

    override fun resume() {
        if (!initialized) return
        showGuide()
    }

    fun showGuide() {
        // The pendingGuide check stops a second queue while one is already waiting.
        if (!visible || fragment == null || guideShown || pendingGuide != null) return

        // run is inline, so a bare return inside this block leaves showGuide itself, and no action
        // is queued or run.
        val runnable: Runnable = run {
            val cw = container
            val rl: LiveRoomListBase<*>? = roomList

            if (cw != null) {
                val act = HostPageUtil.getActivityOrTop(cw.context, false)
                // A null activity counts as portrait, so the landscape branch is skipped.
                if (OrientationUtils.isLandscapeOrientation(
                        act?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    ) && SettingsHolder9.landscapeGuideSetting.value && rl != null
                ) {
                    // Pads only need at least two rooms in the list; otherwise the list must be a
                    // FeedPager with at least two items.
                    val ok = run check@{
                        if (ServiceLocator26.get(IHostPad::class.java).isPad) {
                            return@check rl.size() >= 2
                        }
                        if (rl !is FeedPager) return@check false
                        rl.itemCount() >= 2
                    }
                    if (ok) return@run Runnable { animController.showLandscapeGuide(cw) }
                }
            }

            // Only reached when the landscape guide was not chosen.
            if (suppressed) return
            if (rl == null || rl.size() < 2) return

            val sw = showTracker
            val frag = fragment
            val ctx = ResourceUtils4.getHostContext()

            // Yields a ShowTracker action, or null to fall through to the untracked path below.
            val tracked: Runnable? = run throttled@{
                if (ctx == null) return@throttled null
                val ms = KeyValueStore11.getInstance(ctx)
                val cur = frag?.getCurrentFragment()
                val nxt = frag?.getNextFragment()
                if (cur !is LivePlayFragment || nxt !is LivePlayFragment || cur.displayMode != 0) {
                    return@throttled null
                }

                val last = ms.getLong("live.mt.slide_up_guide.last_show", -1L)
                val user = UserService.getInstance().user().currentUserId
                // A state of -1 means no per-user value is stored yet.
                val state = ms.getInt(ShowTracker.stateKey(user), -1)

                when (state) {
                    -1 -> {
                        // never shown — schedule first show
                        if (last == -1L) {
                            // First show for both the global and per-user keys: state 0 is written
                            // before the action is built.
                            ms.put(0, ShowTracker.stateKey(user))
                            return@throttled sw.createRunnable(cur, nxt, ms, user)
                        }
                        // carry the global counters over to the per-user keys
                        val total = ms.getLong("live.mt.slide_up_guide.total_show", 0L)
                        // Global counters exist but per-user ones do not, so a total of 1 or 0 is
                        // copied into the per-user keys. Any other total gives null and falls
                        // through to the untracked path.
                        when (total) {
                            1L -> {
                                ms.put(last, ShowTracker.lastShowKey(user))
                                ms.put(1, ShowTracker.totalShowKey(user))
                                ms.put(0, ShowTracker.stateKey(user))
                                sw.createRunnable(cur, nxt, ms, user)
                            }
                            0L -> {
                                ms.put(0, ShowTracker.totalShowKey(user))
                                ms.put(0, ShowTracker.stateKey(user))
                                sw.createRunnable(cur, nxt, ms, user)
                            }
                            else -> null
                        }
                    }
                    // State 0 builds the tracked action; any other stored state gives null.
                    0 -> sw.createRunnable(cur, nxt, ms, user)
                    else -> null
                }
            }

            if (tracked != null) return@run tracked

            val f2 = fragment
            val en = enterFrom
            val ro = config

            val curF = f2?.getCurrentFragment()
            val nxtF = f2?.getNextFragment()

            // Runs only when the tracked action was null. It repeats the fragment check with fresh
            // reads of the fields.
            if (curF !is LivePlayFragment || nxtF !is LivePlayFragment || curF.displayMode != 0) return
            if (!GuideEligibility.isEligible(ro, en)) return
            if (!PreregisterStateHolder.slideUpGuideSetting.value) return

            return@run Runnable { animController.startAnimation(curF, nxtF) }
        }

        // In this mode guideShown stays false here; it is set only when onItemRemoved runs the
        // queued action.
        if (avoidSettingEnabled) {
            pendingGuide = runnable
            channelListener = ChannelListener()
            val c = channel
            val ch = channelListener
            // The listener is registered with receive before ready is signalled.
            MsgNotifyLifecycleManager.receive(c, this, ch)
            MsgNotifyLifecycleManager.ready(c, this, ch, null)
            return
        }

        val c = channel
        // With no channel, none of the flag checks apply and the action runs at once.
        if (c != null) {
            if (FollowStateManager.getInstance().isOverriding()) return

            if (DataChannelGlobal.instance.get(TopLiveSkylightVisibilityChannel::class.java) == true) return
            if (c.get(UserProfileShowingChannel::class.java) == true) return
            if (c.get(GiftDialogVisibilityChannel::class.java) == true) return
            if (c.get(FastGiftClickChannel::class.java) == true) return
            // Any flag that is true returns without marking the guide shown. A later
            // onChanged(true) or resume can then try again.
            if (c.get(KeyboardStatusChannel::class.java) == true) return

            val svc = ServiceLocator26.get(ISubscribeService::class.java)
            if (svc?.getShowState()?.onShowEnabled == true) return

            if (c.get(ReChargeDialogOnShow::class.java) == true) return
            if (c.get(SubscribeWebOnShow::class.java) == true) return
            if (c.get(RankListDialogVisibilityChannel::class.java) == true) return
            if (c.get(OnlineAudienceRankListDialogVisibilityChannel::class.java) == true) return
            if (c.get(MultiGuestVisibleChannel::class.java) == true) return
            if (c.get(PollVisibleChannel::class.java) == true) return
            if (c.get(ToolBarShareVisibleChannel::class.java) == true) return
            if (c.get(MvpDialogVisibleChannel::class.java) == true) return
            if (c.get(GoLiveCardShowing::class.java) == true) return
        }

        runnable.run()
        guideShown = true
    }

    fun clear() {
        if (!initialized) return
        fragment = null
        // The cast to HashSet is needed to call remove on the list's listener set.
        roomList?.let { (it.dataChangeListeners as HashSet<Any?>).remove(this) }
        roomList = null
        container = null
        channel = null
        config = null
        enterFrom = null
        disposable?.dispose()
        disposable = null

        // Animators are cancelled before they are dropped, so no pending end callback keeps
        // running after reset.
        animController.let { c ->
            c.showAnimator?.cancel()
            c.hideAnimator?.cancel()
            c.showAnimator = null
            c.hideAnimator = null
            c.active = false
            c.pendingStart = false
        }

        initialized = false
        suppressed = false
        visible = false
        pendingShow = false
        resumed = false
        guideShown = false
        pendingGuide = null
        channelListener = null

        // The observer is removed only when the avoid setting is off.
        if (!avoidSettingEnabled) {
            FollowStateManager.getInstance().liveData.removeObserver(this)
        }
    }

    override fun getRenderInfo(): BubbleType = BubbleType.GESTURE_GUIDE

    override fun getSceneInfo(): MessageType5 = MessageType5.MESSAGE

    override fun getComponentType(): Int = 19

    override fun getAvoidScenes(): List<String>? = null

    override fun getUiInfo(): UiInfo? = null

    override fun isEnabled(): Boolean = true

    /**
     * Runs the queued action, clears it and sets guideShown before activate, so a showGuide from
     * inside activate cannot queue again.
     */
    override fun onItemRemoved(index: Int) {
        val r = pendingGuide
        if (r != null) {
            r.run()
            pendingGuide = null
            guideShown = true
            val c = channel
            val ch = channelListener
            MsgNotifyLifecycleManager.activate(c, this, ch, null)
        }
    }

    override fun onChanged(value: Any?) {
        // A null or false value is ignored; only true retries showGuide after init.
        val shown = value as Boolean?
        if (initialized && shown != null && shown) showGuide()
    }

    override fun onItemsUpdated(index: Int, itemIds: MutableList<String>?) {
        // Handled the same as a removal, so either callback can release the queued guide.
        onItemRemoved(index)
    }

    override fun onItemShown(
        index: Int,
        total: Int,
        item: NotifyItem?,
        scene: InactiveInfo?,
        isInline: Boolean,
    ) {
        val ctr = animController
        // Restarts the animation only while a guide is already active and both adjacent fragments
        // are play fragments.
        if (!ctr.active) return

        val cur = fragment?.getCurrentFragment()
        val nxt = fragment?.getNextFragment()

        if (cur is LivePlayFragment && nxt is LivePlayFragment) {
            ctr.startAnimation(cur, nxt)
        }
    }
}
