package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import Y.AObserverS126S0300000_1
import kotlin.jvm.internal.AFwS186S0000000_11
import kotlin.jvm.internal.AwS439S0200000_11
import kotlin.jvm.internal.AwS538S0100000_11
import kotlin.jvm.internal.AwS607S0100000_11

class SovPreviewTipCard(override val lifecycle: Lifecycle) : BaseBindable("bottom_button_sov_preview_tip_card") {
    private val videoVM: VideoPlayViewModel by AssemViewModelDelegate(this, ReflectionFactoryHolder.createKClass(VideoPlayViewModel::class.java), 12)
    private val videoViewVM: VideoViewModel by AssemViewModelDelegate(this, ReflectionFactoryHolder.createKClass(VideoViewModel::class.java), 13)
    private val componentKey: String by LazyFactory2.create(AwS538S0100000_11(this, 1678))
    private val tipViewModel: LiveService? by LazyFactory2.create(AFwS186S0000000_11.`get$arr$`(434))
    private var hasShownOnce = false
    private var tipVisible: Boolean? = null

    override fun onBindTip() {
        val aw = cellContext?.paramsProvider?.invoke()?.aweme
        // The tip is only bound for sub-only videos that show a paywall
        val subOnly = BooleanHolder()
        subOnly.element = !(aw != null && isSubOnlyPaywalled(aw))
        if (aw != null && hasBottomButtonTip(aw) && !subOnly.element) {
            if (DebugFlags4.isEnabled()) {
                val collector = StdTipCardButtonCollector(aw, subOnly, this, null)
                CoroutineLauncher6.launch(lifecycle.coroutineScope, null, null, TipCardCollectBlock(this, collector, null))
            } else {
                tipViewModel?.stateLiveData?.observe(this, AObserverS126S0300000_1(aw, subOnly, this, 4))
            }
            SubscribeHelper.subscribe(this, videoViewVM, TipCardEventKeys.key, null, AwS607S0100000_11(this, 192))
            cellContext?.extraInfo?.put("mount_state", Pair(true, false))
            SubscribeHelper.subscribe(this, videoVM, TipCardEventKeys2.key, EmptyCallbackFactory.create(), AwS439S0200000_11(this, subOnly, 20))
        }
    }

    override fun hideTip() {
        setTipVisible(false)
    }

    fun isSubOnlyPaywalled(aweme: Aweme): Boolean {
        val sub = aweme.contentModel?.standardBusinessModel?.subOnlyVideo ?: return false
        return sub.shouldShowPaywall == true
    }

    fun setTipVisible(visible: Boolean) {
        if (tipVisible == visible) return
        val shouldPlayEnter = visible && !hasShownOnce
        applyVisibility(visible)
        if (shouldPlayEnter) hasShownOnce = true
        tipVisible = visible
    }

    override fun bindParams(p: Any?) {
        val ip = p as VideoItemParams?
        val aweme = ip?.aweme ?: return
        val ctx = cellContext ?: return
        if (!ctx.extraInfo.containsKey("has_ended")) {
            ctx.extraInfo["has_ended"] = EndedTracker.isEnded(aweme.aid)
        }
        // Show the tip once the video has been played to the end
        val ended = EndedTracker.isEnded(aweme.aid)
        if (ended && hasBottomButtonTip(aweme)) setTipVisible(true)
    }

    fun hasBottomButtonTip(aweme: Aweme): Boolean {
        val m = aweme.standardComponentInfo?.getClientModel(componentKey, "standardized_bottom_button") ?: return false
        return m.componentsConditionMap?.containsKey("bottom_button_sov_preview_tip_card") == true
    }
}
