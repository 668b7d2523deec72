/*
 * Drives the showcase anchor shown for a video. showAnchor loads showcase content off the main
 * thread once, then builds and shows a ShowcaseAnchorView inside the parent view passed in. Hiding
 * happens once per round: through setAlphaRatio as playback progresses, or, for photo-mode posts,
 * through a delay task started by sendEvent. subtitleShown records that it happened. The view
 * reads viewModel and pageContext from this object, and release cancels pending work and clears
 * subtitleShown.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.settings.AnchorDynamicAnimationConfig
import com.ss.android.ugc.aweme.ecommerce.anchor.showcase.viewmodel.ECommerceShowcaseAnchorViewModel
import com.ss.android.ugc.aweme.ecommerce.anchor.utils.AnchorBizUtils
import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import java.util.HashMap
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 橱窗锚点业务处理器。
 */
class ShowcaseAnchorBusiness(
    private val context: Context,
    se: BasePopCardAnchorView,
) : AnchorView, AnchorMobConfigProvider {

    val viewModel = ECommerceShowcaseAnchorViewModel()
    internal var anchorView: ShowcaseAnchorView? = null
    internal var subtitleShown = false
    var pageContext: MusicPageContext? = null
    private val anchorParent: ViewGroup = se

    override fun showAnchor(
        anchor: AnchorCommonStruct?,
        pageContext: MusicPageContext,
        curIndex: Int,
        callback: () -> Unit
    ) {
        // Only the first call binds, and later calls do nothing unless release cancelled a
        // still-running bind. pageContext is stored before the fetch so the view can read it in
        // show().
        if (!bindStarted) {
            bindStarted = true
            bindJob = scope.launch(Dispatchers.Main) {
                this@ShowcaseAnchorBusiness.pageContext = pageContext
                // The fetch runs on the default dispatcher, and the view is built only after it
                // returns, back on the main thread.
                withContext(Dispatchers.Default) {
                    viewModel.fetchShowcaseContent(pageContext, anchor)
                }
                anchorView = ShowcaseAnchorView(
                    anchorParent, this@ShowcaseAnchorBusiness,
                ).apply {
                    // show() must come before onInit(), because onInit reads the card that show()
                    // creates.
                    show()
                    onInit()
                }
            }
        }
    }

    private var bindStarted = false
    private var bindJob: Job? = null
    override fun requestAnchorData(params: ParamsBuilder, callback: (Boolean) -> Unit) {
        // The parent view is passed to the click handler only when the photo-mode shop anchor flag
        // is on.
        if (EcPhotoModeShopAnchor.isEcPhotoModeShopAnchorEnabled()) {
            viewModel.onAnchorClick(context, params, anchorParent)
        } else {
            viewModel.onAnchorClick(context, params, null)
        }
    }

    private var lastProgress: Double? = null


    override fun setAlphaRatio(progress: Double) {
        // lastProgress is captured on the first call and kept, so the delay is measured from the
        // first progress seen.
        if (lastProgress == null) {
            lastProgress = progress
        }
        val photoModeEnabled = EcPhotoModeShopAnchor.isEcPhotoModeShopAnchorEnabled()
        val aweme = viewModel.currentAweme
        val duringPlaying = aweme != null && aweme.isPhotoMode() && AnchorSettings.isAnchorEnabled(aweme)
        // 图文锚点的第二行由延时任务负责展示
        if ((!photoModeEnabled || !duringPlaying) &&
            AnchorSettings.isAnchorEnabled(viewModel.currentAweme) && !subtitleShown
        ) {
            val lastProgress = this.lastProgress ?: 0.0
            val currentAweme = viewModel.currentAweme
            val delay = if (AnchorBizUtils.isAdsAweme(currentAweme)) {
                val defaultConfig = AnchorDynamicAnimationAdsSettings.DEFAULT
                val config = SettingsManager.getInstance().getValue(
                    "ec_shop_anchor_dynamic_view_ads",
                    AnchorDynamicAnimationConfig::class.java, defaultConfig
                ) as AnchorDynamicAnimationConfig?
                (config ?: defaultConfig).delayShowSubtitle
            } else {
                val defaultConfig = AnchorDynamicAnimationSettings.DEFAULT
                val config = SettingsManager.getInstance().getValue(
                    "ec_shop_anchor_dynamic_view",
                    AnchorDynamicAnimationConfig::class.java, defaultConfig
                ) as AnchorDynamicAnimationConfig?
                (config ?: defaultConfig).delayShowSubtitle
            }
            // Hiding happens when progress has moved delay past the first value, or when the whole
            // second reached is at or past the video's last second. With first progress 2.0 and
            // delay 3, progress 5.0 hides. With videoLength 15000, 15000 / 1000 - 1 = 14, so
            // floor(14.2) = 14 hides. A missing video gives Integer.MAX_VALUE / 1000 - 1 =
            // 2147482.
            val progressCondition = progress >= lastProgress + delay
            val playingTime = floor(progress).toInt()
            val videoLength = (viewModel.currentAweme?.video?.videoLength ?: Integer.MAX_VALUE) / 1000 - 1
            val indexCondition = playingTime >= videoLength
            val shouldHide = progressCondition || indexCondition
            if (shouldHide) {
                anchorView?.hide()
                subtitleShown = true
            }
        }
    }

    override val anchorMobConfiguration: AnchorMobConfig
        get() = AnchorMobConfig(
            shouldEnable = { true },
        )

    override fun setAnchorIndex(index: Int) {}
    override fun resetAnchor() {}
    override fun isAnchorShowing() = false
    override fun sendEvent(params: ParamsBuilder): Boolean {
        if (EcPhotoModeShopAnchor.isEcPhotoModeShopAnchorEnabled()) {
            val aweme = viewModel.currentAweme
            val duringPlaying = aweme != null && aweme.isPhotoMode() && AnchorSettings.isAnchorEnabled(aweme)
            // A new delay task replaces any pending one, so repeated exposures restart the wait
            // instead of stacking.
            if (duringPlaying) {
                job?.cancel()
                job = scope
                    .launch {
                        photoAnchorShowSecondLineWithDelay()
                    }
            }
        }
        anchorView?.onExpose(params)
        return true
    }

    override fun buildEventJson(params: ParamsBuilder) = "click_list"
    override val showContentInfo: HashMap<String, String>?
        get() = null

    /**
     * Resetting subtitleShown lets the next round hide the line again. bindStarted is left as it
     * is, unless the first bind was still running and is cancelled here.
     */
    override fun release() {
        // Cancelling here keeps a pending delay task from hiding the view after release.
        job?.cancel()
        job = null
        bindJob?.let {
            if (it.isActive) {
                it.cancel()
                bindStarted = false
            }
        }
        bindJob = null
        anchorView?.release()
        subtitleShown = false
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others. Main.immediate starts a
     * launch at once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    internal var job: Job? = null
}
