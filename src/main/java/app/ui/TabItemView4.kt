/*
 * A vertical, centered LinearLayout that shows one TopTab's custom view inside a TopTabLayout.
 * Assigning a different tab triggers refreshTab, which moves the tab's view into this container,
 * caches its standard text and icon children, applies the Tux font when enabled, and syncs the
 * selected state with the parent layout. Clicks select the tab unless the layout supplies an
 * onTabClickListener. Measuring caps the width at the layout's maxTabWidth when the search service
 * reports the tab visible. Visibility, alpha and animate() calls are bracketed by RiskEventTracker
 * events.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.ISearchServiceLowEnd
import views.ViewTouchHelper

class TabItemView4(private val tabLayout: TopTabLayout, context: Context) : LinearLayout(context), RiskIdProvider {
    var tab: TopTab? = null
        set(value) {
            // Assigning an equal tab (by equals) does nothing; any different value, including
            // null, refreshes the view.
            if (value != field) {
                field = value
                refreshTab()
            }
        }
    private var contentView: View? = null
    internal var mCustomTextView: TextView? = null
    internal var customImageView: ImageView? = null
    internal var isSetCustomIconSize = false
    internal var currentImageUrl: String? = null

    val customTextView: TextView?
        get() = mCustomTextView

    init {
        // A resource id of 0 means no background, so the default is kept.
        if (tabLayout.mTabBackgroundResId != 0) {
            background = DrawableLoader3.load(context, tabLayout.mTabBackgroundResId)
        }
        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL
        isClickable = true
        ViewTouchHelper.attach(this, ThemeUtils4.getThemeColor(getContext()))
    }

    fun getCustomImageView(): ImageView? {
        return customImageView
    }

    /**
     * With a tab view present, it adopts that view and caches its children. With no tab or no
     * view, it removes the previous content and clears the cached children.
     */
    fun refreshTab() {
        val tab = tab
        val inflated = tab?.view
        if (inflated != null) {
            val parent = inflated.parent
            // A view parented elsewhere is detached first, because Android refuses to add a view
            // that already has a parent; if it is already this view's child, nothing is re-added.
            if (parent != null) {
                // somebody else's child
                if (parent != this) {
                    ViewUtils5.detachFromParent(inflated, parent as ViewGroup)
                    addView(inflated)
                }
            } else {
                // the custom view is not added to this view yet
                addView(inflated)
            }
            contentView = inflated

            // Children are matched by the standard android text1 and icon1 ids, and a missing or
            // differently typed child yields null. Tab titles are limited to one line.
            mCustomTextView = (inflated.findViewById<View>(android.R.id.text1))?.let { it as? TextView }
            mCustomTextView?.maxLines = 1
            val appConfig = AppConfigHolder5.instance
            if (appConfig.getConfig().getTabSettings().getFontSettings().isTuxFontEnabled()) {
                val theme = appConfig.getConfig().getTabSettings().getFontSettings().getTuxFontSize()
                val textView = mCustomTextView
                // The Tux font is applied only when the text child is a TuxTextView; plain
                // TextViews keep their font.
                if (textView is TuxTextView) {
                    textView.setTuxFont(theme)
                }
            }

            customImageView = (inflated.findViewById<View>(android.R.id.icon1))?.let { it as? ImageView }
        } else {
            // The removal point is recorded with RemoveViewCausedNPEChecker before the view is
            // detached.
            contentView?.let {
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, it)
                removeView(it)
                contentView = null
            }

            mCustomTextView = null
            customImageView = null
        }
        // Selection follows the parent layout; for example, selectedTabPosition 2 with
        // tab.position 2 gives true. A tab with no tabLayout makes requireNotNull throw
        // IllegalArgumentException.
        isSelected = if (tab != null) {
            val parentLayout = tab.tabLayout
            requireNotNull(parentLayout) { "Tab not attached to a TabLayout" }
            parentLayout.selectedTabPosition == tab.position
        } else {
            false
        }
    }

    override fun performClick(): Boolean {
        // With a tab bound, this returns true even when no OnClickListener handled the click. The
        // click sound plays here only when super did not handle the click, since super plays it
        // when a listener ran.
        val handled = super.performClick()
        val tab = tab
        if (tab != null) {
            if (!handled) {
                playSoundEffect(SoundEffectConstants.CLICK)
            }

            // The tab's gid string maps to a tab type, and TooltipManager is notified only when a
            // type is found.
            val tabType = EnterFromHelper.getTabType(tab.gid.toString())
            tabType?.let { TooltipManager.onTabClick(it) }

            val listener = tabLayout.onTabClickListener
            // When the layout has no click listener, the default action is tab.select().
            listener?.onTabClick(tab) ?: tab.select()

            return true
        } else {
            return handled
        }
    }

    override fun setSelected(selected: Boolean) {
        val changed = isSelected != selected
        super.setSelected(selected)
        // Selection is pushed down to the content view and the text child so their selector states
        // match this view.
        this.contentView?.isSelected = selected
        mCustomTextView?.isSelected = selected
    }

    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        // Accessibility services see TabAccessibilityTarget's class name instead of LinearLayout.
        event.className = TabAccessibilityTarget::class.java.name
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        info.className = TabAccessibilityTarget::class.java.name
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        val maxWidth = tabLayout.maxTabWidth
        val specWidthNew = when {

            // The width is capped only when maxTabWidth is positive and the spec is UNSPECIFIED or
            // wider than the cap. For example, an EXACTLY 400 spec with a cap of 300 becomes
            // AT_MOST 300, while a 200 spec is kept.
            maxWidth > 0 && (specMode == MeasureSpec.UNSPECIFIED || specWidth > maxWidth) -> MeasureSpec.makeMeasureSpec(
                tabLayout.maxTabWidth,
                MeasureSpec.AT_MOST
            )

            else -> widthMeasureSpec
        }
        // The low-end search service is used when the downgrade switch is on; in either case it is
        // cast to TabStateProvider3.
        val provider = if (SearchLowEndDowngradeHolder.isSearchLowEndDowngradeOn()) ServiceManager.get().getService(ISearchServiceLowEnd::class.java) as TabStateProvider3
        else ServiceManager.get().getService(ISearchService::class.java) as TabStateProvider3
        // When the provider reports the tab not visible, the original spec is used and the cap is
        // ignored.
        if (!provider.isTabVisible()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(specWidthNew, heightMeasureSpec)
        }
    }

    override fun setVisibility(visibility: Int) {
        RiskEventTracker.onEventStart(
            ViewEventType.V_VISIBLITY, this, visibility)
        super.setVisibility(visibility)
        RiskEventTracker.onEventEnd(
            ViewEventType.V_VISIBLITY, this, visibility)
    }

    override fun getRiskId(): String? {
        return "TAB_TOP/tabview"
    }

    override fun getCustomRiskId(): String? {
        return null
    }

    fun setCustomRiskId(customRiskId: String?) {
    }

    override fun setAlpha(alpha: Float) {
        if (RiskIdHelper.shouldSkip(ViewEventType.V_ALPHA, alpha)) {
            super.setAlpha(alpha)
        } else {
            RiskEventTracker.onEventStart(ViewEventType.V_ALPHA, this, alpha)
            super.setAlpha(alpha)
            RiskEventTracker.onEventEnd(ViewEventType.V_ALPHA, this, alpha)
        }
    }

    override fun animate(): ViewPropertyAnimator {
        RiskEventTracker.onEventStart(ViewEventType.V_ANIMATE, this, "")
        val result = super.animate()
        RiskEventTracker.onEventEnd(ViewEventType.V_ANIMATE, this, "")
        return result
    }

    /**
     * Returns null when there is no content view or when it is not a TabHeaderView.
     */
    fun getITopTabView(): TabHeaderView? {
        return contentView as? TabHeaderView
    }
}
