/*
 * A panel controller inflates a header layout at the top of a frame and sends close and tab clicks
 * to the panel callback as "close_panel" and "change_tab" events. It keeps the tab strip and page
 * indicator in step with paging. attachView must run first, since every other method works through
 * the references it sets. onShow records a position and fills tab titles and indicator size, then
 * onPageSelected updates both for each page.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.tiktok.lite.R

internal class SwitchPageFirst(private val scrollable: Boolean) : PanelController6 {
    private var rootView: View? = null
    private var tabLayout: PdpTabLayout? = null
    private var pageIndicator: PageIndicatorView2? = null
    private var tabs: List<SwitchViewItem>? = null
    /**
     * This holds the value last given to onShow, which onPageSelected uses to decide when to hide
     * the indicator.
     */
    private var currentPosition: Int = 0

    override fun attachView(
        parent: FrameLayout,
        panelCallback: PanelCallback2
    ) {
        // The layout is inflated with no parent, so its layout params come from the addView call
        // below.
        rootView = parent.context.getLayoutInflater()
            .inflate(R.layout.apf, null).apply {
                findViewById<View>(R.id.jk7)?.throttledSetOnClickListener {
                    panelCallback.onClick("close_panel")
                }
            }
        tabLayout = rootView?.findViewById(R.id.w8s)
        val tabSize = tabs?.size ?: 0
        // A non-scrollable panel with fewer than two tabs hides the strip and drops the reference,
        // so later tab calls do nothing.
        if (!scrollable && tabSize < 2) {
            tabLayout?.setVisibility(View.GONE)
            tabLayout = null
        }
        pageIndicator = rootView?.findViewById(R.id.owq)
        // Layout style 1 anchors the indicator to the parent's start edge with no end margin.
        if (PdpVariantConfig.layoutStyle() == 1) {
            pageIndicator?.layoutParams?.let {
                val layoutParams = it as? ConstraintLayout.LayoutParams ?: return@let
                if (rootView != null) {
                    layoutParams.marginEnd = 0
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                }
                pageIndicator?.let { indicator ->
                    ViewLayoutUtils.prepareLayoutUpdate(indicator)
                    indicator.layoutParams = layoutParams
                }
            }
        }
        tabLayout?.setBackgroundResource(R.drawable.b1u)
        // A negative position closes the panel; any other is sent as "pos", e.g. tab 2 gives
        // {pos=2}.
        tabLayout?.clickStrategy = { position ->
            if (position < 0) {
                panelCallback.onClick("close_panel")
            } else {
                panelCallback.onClick("change_tab", mapOf("pos" to position))
            }
        }
        parent.addView(
            rootView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.TOP })
        // A 52dp top padding is applied after the view is added.
        rootView?.setPadding(0, 52.dpToPx().toPixelSize(), 0, 0)
    }

    /**
     * This removes the root from whatever ViewGroup currently holds it, if any.
     */
    override fun detachView() {
        (rootView?.parent as? ViewGroup)?.let { it.removeFromParent(rootView) }
    }

    override fun onShow(position: Int) {
        currentPosition = position
        rootView?.setVisibility(View.VISIBLE)
        tabLayout?.setTitles(tabs?.map { it.tabName })
        tabLayout?.setTabPositionList(tabs?.map { it.firstIndex })
        // A scrollable panel counts one page fewer, e.g. onShow(5) gives a real size of 4.
        pageIndicator?.setRealSize(if (scrollable) position - 1 else position)
    }

    override fun onPageSelected(position: Int) {
        tabLayout?.setTabPosition(position)
        // A scrollable panel hides the indicator from currentPosition - 1 on, e.g. with
        // currentPosition 5, pages 4 and up hide it.
        pageIndicator?.setVisibility(if (scrollable && position >= currentPosition - 1) View.GONE else View.VISIBLE)
        pageIndicator?.updatePageText(position)

    }

    override fun setAlpha(alpha: Float) {
        rootView?.setViewAlpha(alpha)
    }
}
