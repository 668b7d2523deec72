/*
 * Controls the Shop tab's icon, badge and label views, looking them up again on every call through
 * the host activity's HomeTabViewModel. showBadge and hideBadge set those views' visibility.
 * setTooltipVisible either hides the label and cancels the countdown shared through
 * ShopTabIconHelper, or runs a 200 ms animator from 1.0 to 0.0 on the label. displayCount and
 * tooltipShowing carry state between calls.
 */
package app.ui

import Y.ALAdapterS10S0200000_12
import Y.AUListenerS239S0100000_3
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.homepage.ui.view.tab.HomeTabViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS419S0200000_25

class ShopTabBadgeView(val hostContext: Context) {

    /**
     * showBadge does nothing while this is above zero; hideBadge resets it to zero.
     */
    var displayCount: Int = 0
    /**
     * setTooltipVisible returns at once while this is false; hiding the label resets it.
     */
    var tooltipShowing: Boolean = false
    var tooltipHolder: TooltipHolder? = null

    /**
     * Returns null when no host activity resolves or the tab at the "Shop" index is not a View.
     */
    fun findShopTabView(): View? {
        val activity = TuxDialogHelper.resolveHostActivity(hostContext) ?: return null
        val viewModel = HomeTabViewModel.Companion.get(activity)
        val index = viewModel.tabIndexMap.get("Shop")
        val view = viewModel.tabViewMap.get(index)
        return view as? View
    }

    fun findShopIconView(): View? = findShopTabView()?.findViewById(R.id.zl8)

    fun findBadgeView(): TuxTextView? = findShopTabView()?.findViewById(R.id.zl9)

    fun findShopLabelView(): TuxTextView? = findShopTabView()?.findViewById(R.id.zlc)

    fun hideBadge() {
        findShopIconView()?.let { ViewUtils5.applyVisibility(8, it) }
        findBadgeView()?.let { ViewUtils5.setVisibility(it, 8) }
        displayCount = 0
        // Called last; it has no effect unless tooltipShowing is true.
        setTooltipVisible(false)
    }

    fun setTooltipVisible(visible: Boolean) {
        if (!tooltipShowing) return
        val label = findShopLabelView() ?: return
        if (!visible) {
            ViewUtils5.setVisibility(label, 8)
            tooltipShowing = false
            ShopTabIconHelper.currentJob?.let { timer ->
                timer.job?.cancel(null)
                timer.started = false
            }
            ShopTabIconHelper.currentJob = null
            return
        }
        // Stops any animation on the label before the new animator starts.
        label.clearAnimation()
        val callback = AwS419S0200000_25(label, this, 95)
        ValueAnimator.ofFloat(1.0f, 0.0f).apply {
            interpolator = InterpolatorFactory3.interpolator()
            duration = 200L
            addUpdateListener(AUListenerS239S0100000_3(label, 61))
            addListener(ALAdapterS10S0200000_12(label, callback, 1))
            start()
        }
    }

    fun showBadge() {
        if (displayCount > 0) return
        findShopIconView()?.let { ViewUtils5.applyVisibility(0, it) }
        findBadgeView()?.let { ViewUtils5.setVisibility(it, 8) }
        findShopLabelView()?.let { ViewUtils5.setVisibility(it, 8) }
    }

    /**
     * Runs at construction, so any view not yet in the tab map is passed as null.
     */
    init {
        TabUiUtils.applyDefaultTopMargin(findShopIconView())
        TabUiUtils.applyDefaultTopMargin(findBadgeView())
        TabUiUtils.applyDefaultTopMargin(findShopLabelView())
    }
}
