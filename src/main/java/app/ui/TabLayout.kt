/*
 * Shows a horizontally scrolling strip of tabs, one per page of a bound ViewPager's adapter, and
 * keeps the strip's selection, indicator and scroll offset in step with the pager. bindViewPager
 * attaches page-change and adapter-change listeners plus a tab-selected listener built around the
 * pager, then setPagerAdapter registers an adapter observer and calls populateFromPagerAdapter.
 * That method returns old tab holders and views to pools and rebuilds them from the adapter.
 * selectTab is where selectedTab changes and listeners are told, while smoothScrollToTab and
 * setScrollPosition move both the horizontal scroll and the strip's indicator.
 */
package app.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.tiktok.lite.R
import compat.ViewTouchHelper
import kotlin.math.roundToInt

/**
 * 顶部可横向滚动的 Tab 容器，可与 [ViewPager] 绑定。
 */
class TabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.y7
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Null before the first selection and after populateFromPagerAdapter resets it;
     * selectedTabPosition derives -1 from that null.
     */
    private var selectedTab: ExploreTabHolder? = null
    /**
     * When true, a first selection (no previously positioned tab) does not jump the scroll through
     * setScrollPosition.
     */
    internal var shouldDisableScrollAnimate: Boolean = false
    private var tabIndicatorFullWidth: Boolean = false
    /**
     * Kept so the next bindViewPager call can remove exactly this listener from
     * onTabSelectedListeners.
     */
    private var pagerListener: ViewPagerTabSelectedListener2? = null
    /**
     * Created on demand by ensureScrollAnimator; setScrollPosition cancels it so a direct jump is
     * not overwritten by a running animation.
     */
    private var scrollAnimator: ValueAnimator? = null
    var viewPager: ViewPager? = null
    private var pagerAdapter: PagerAdapter? = null
    private var pendingScrollUpdate = false
    private var needsPopulate = false

    private val tabMinWidth: Int = 52

    /**
     * 用来记录当前显示的Tab
     */
    private val tabs = arrayListOf<ExploreTabHolder>()

    /**
     * Chosen by the same flag that picks TAB_MARGIN and TAB_HEIGHT: 0 when the flag is enabled, 1
     * otherwise.
     */
    private val tabMode: Int = if (!FlagHolder332.isEnabled()) 1 else 0

    /**
     * [TabLayout] 底部选中指示器的 Drawable
     */
    var tabSelectedIndicator: Drawable = GradientDrawable()

    /**
     * selectTab walks this list from the last index to the first, so later-added listeners are
     * called first.
     */
    private val onTabSelectedListeners = arrayListOf<TabSelectedListener2>()

    /**
     * The same lazily created instance is passed both to register and to unregister, so
     * setPagerAdapter can detach it from the old adapter.
     */
    private val pagerAdapterObserver by lazy { PagerAdapterObserver(this) }
    /**
     *  [ViewPager] 的页面更改监听
     */
    private val pageChangeListener by lazy { TabPageChangeListener5(this) }
    /**
     * Same single instance is added to and removed from the pager in bindViewPager.
     */
    private val adapterChangeListener by lazy { PagerAdapterChangeListener(this) }

    /**
     * Read once at construction; calculateScrollXForTab asks ScreenUtils again on every call
     * instead of reading this field.
     */
    private val screenWidth: Int = ScreenUtils.getScreenWidth(context)
    /**
     * A 200 dp corner radius is larger than any tab height here, so the shape comes out pill-like.
     */
    private val tabRipple: Drawable = ShapeDrawableBuilder().apply {
        cornerRadius = DpConverter2.dpToPx(200)
        colorAttr = R.attr.zc
    }.build(context)

    /**
     *  [TabLayout] 起始侧是否有淡入淡出效果
     */
    var hasStartFadingEdge = true
        set(value) {
            // invalidate makes the next draw re-read getLeftFadingEdgeStrength and
            // getRightFadingEdgeStrength.
            field = value
            invalidate()
        }

    /**
     *  [TabLayout] 末尾侧是否有淡入淡出效果
     */
    var hasEndFadingEdge = true
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Receives the TabViews removed in populateFromPagerAdapter and hands them back before any new
     * TabView is constructed.
     */
    private val tabViewPool: ObjectPool5<TabView> = ObjectPool5(12)
    /**
     * Reused buffer for getLocationOnScreen so calculateScrollXForTab allocates nothing per call.
     */
    private val tmpLocation = IntArray(2)
    /**
     * One delegate is shared by every tab view; it sets the node's clickable flag from isEnabled
     * each time a node is initialized.
     */
    private val tabAccessibilityDelegate: AccessibleActionDelegate = AccessibleActionDelegateBuilder().apply {
        nodeInfoInitializer = { info: AccessibilityNodeInfoCompat ->
            info.isClickable = isEnabled
        }
    }.build()

    /**
     * The strip that holds the TabViews and draws the indicator; it is the only child added to
     * this scroll view.
     */
    private val slidingTabIndicator: TabStripLayout

    private val emptyText: String

    /**
     * ColorStateList uses the first matching state set, so selected wins over pressed, which wins
     * over the default color.
     */
    private val tabTextColors: ColorStateList

    /**
     * 滚动动画的时间
     */
    val scrollDuration: Int

    private val tabStyle: TabLayoutStyle

    init {
        // Scrollbars are off; the faded edges set up below show that more tabs lie off-screen.
        setHorizontalScrollBarEnabled(false)
        slidingTabIndicator = TabStripLayout(this, context)
        // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height, letting the strip grow wider
        // than this view and scroll.
        addView(slidingTabIndicator, 0, FrameLayout.LayoutParams(-2, -1))

        // Assigning through the setters also triggers invalidate.
        hasStartFadingEdge = true
        hasEndFadingEdge = true
        emptyText = ""

        // A missing theme color falls back to 0, which is fully transparent.
        val indicatorColor = ThemeAttrs.resolveColor(R.attr.z_, context) ?: 0
        val textColor = ThemeAttrs.resolveColor(R.attr.a0u, context) ?: 0
        val selectedTextColor = ThemeAttrs.resolveColor(R.attr.a0r, context) ?: 0
        // Pressed text keeps the RGB of textColor with scaled alpha: for opaque text (alpha 255)
        // and no theme value, 0.2 * 255 gives alpha 51.
        val pressedAlpha = ThemeAttrs.resolvePressedAlpha(context)
        val pressedTextColor = ColorHelper.withAlpha(
            textColor,
            ((pressedAlpha ?: 0.2f) * Color.alpha(textColor)).toInt()
        )
        setBackgroundColor(0)
        tabTextColors = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(android.R.attr.state_pressed),
                IntArray(0)
            ),
            intArrayOf(selectedTextColor, pressedTextColor, textColor)
        )
        // Replaces the default GradientDrawable with a 2 dp rounded rectangle in the theme's
        // indicator color.
        tabSelectedIndicator = ShapeDrawableBuilder().apply {
            cornerRadius = DpConverter2.dpToPx(2)
            color = indicatorColor
        }.build(context)
        // Indicator height is set to 0 px, so no indicator is drawn unless this height is changed
        // later.
        slidingTabIndicator.setSelectedIndicatorHeight(DpConverter2.dpToPx(0).roundToInt())
        setTabIndicatorFullWidth(true)
        scrollDuration = 300
        tabStyle = TabLayoutStyle()
        // Fade length of 24 dp, shown only on the sides allowed by hasStartFadingEdge and
        // hasEndFadingEdge.
        setFadingEdgeLength(DpConverter2.dpToPx(24).roundToInt())
        setHorizontalFadingEdgeEnabled(true)
        val startPadding = DpConverter2.dpToPx(0).roundToInt()
        val endPadding = DpConverter2.dpToPx(0).roundToInt()
        ViewPaddingUtils.updatePadding(slidingTabIndicator, left = startPadding, right = endPadding)
        // The 24 dp edge padding is only stored in tabStyle; the strip's own padding stays 0 on
        // both sides.
        tabStyle.edgePadding = DpConverter2.dpToPx(24).roundToInt()
        slidingTabIndicator.setGravity(Gravity.START)
        for (i in 0 until slidingTabIndicator.childCount) {
            slidingTabIndicator.getChildAt(i).requestLayout()
        }
    }

    /**
     * Read-only view of selectedTab for callers outside this class.
     */
    val currentSelectedTab: ExploreTabHolder?
        get() = selectedTab

    /**
     * A position outside the strip leaves every view's state untouched; otherwise exactly one
     * child becomes selected and activated, which picks the selected text color.
     */
    private fun setSelectedTabView(position: Int) {
        if (position < slidingTabIndicator.childCount) {
            var i = 0
            val childCount = slidingTabIndicator.childCount
            while (i < childCount) {
                val childAt = slidingTabIndicator.getChildAt(i)
                childAt.isSelected = (i == position)
                childAt.isActivated = (i == position)
                i++
            }
        }
    }

    /**
     * 判断 Indicator 的长度是否会抵达自身 Child （TabView）的宽度
     */
    private fun setTabIndicatorFullWidth(fullWidth: Boolean) {
        // The flag is stored before updateIndicator so the strip recomputes its bounds with the
        // new value, and the posted invalidation redraws on the next frame.
        tabIndicatorFullWidth = fullWidth
        slidingTabIndicator.updateIndicator()
        slidingTabIndicator.postInvalidateOnAnimation()
    }

    /**
     * XML layout attributes for children are ignored; every child gets default layout params.
     */
    override fun generateLayoutParams(set: AttributeSet?): FrameLayout.LayoutParams {
        return generateDefaultLayoutParams()
    }

    fun getTabAt(position: Int): ExploreTabHolder? {
        // Returns null for -1 or any index at or past tabCount instead of throwing.
        return if (position >= 0 && position < tabCount) ListProtector.get(tabs, position) else null
    }

    /**
     * Rebuilds all tabs from pagerAdapter: old views are removed and pooled, old holders are
     * cleared and pooled, then one holder/view pair is made per adapter page and the pager's
     * current item is selected.
     */
    fun populateFromPagerAdapter() {
        // Removing from the last index down keeps the indices of children not yet visited
        // unchanged.
        for (i in slidingTabIndicator.childCount - 1 downTo 0) {
            val tabView = slidingTabIndicator.getChildAt(i) as TabView
            RemoveViewCausedNPEChecker.recordViewRemovedPoint(slidingTabIndicator, null)
            slidingTabIndicator.removeViewAt(i)
            // The pooled view drops its holder and selected state so its next use starts clean.
            tabView.tab = null
            tabView.isSelected = false
            tabViewPool.release(tabView)
            needsPopulate = true
            requestLayout()
        }
        // Each holder is emptied (parent, view, tag, text, position -1) before going to TAB_POOL,
        // so a later acquire gets no stale data.
        val it = tabs.iterator()
        while (it.hasNext()) {
            val next = it.next()
            it.remove()
            next.parent = null
            next.view = null
            next.tag = null
            next.text = null
            next.position = -1
            TAB_POOL.release(next)
        }
        // Reset without any listener callback, so the selectTab call below sees no previous tab
        // and fires only onTabSelected.
        selectedTab = null

        // With no adapter the method stops here, leaving an empty strip and no selection.
        val adapter: PagerAdapter = pagerAdapter ?: return
        val adapterCount = adapter.count
        for (i in 0 until adapterCount) {
            // Pools are tried first; a miss constructs a new object.
            val tab: ExploreTabHolder = TAB_POOL.acquire() ?: ExploreTabHolder()
            tab.parent = this
            val tabView = tabViewPool.acquire() ?: TabView(this, context)

            tabView.tab = tab
            tabView.isFocusable = true
            tabView.clipChildren = false
            tabView.clipToPadding = false

            if (TextUtils.isEmpty(null)) {
                tabView.contentDescription = tab.text
            } else {
                tabView.contentDescription = null
            }
            ViewTouchHelper.setAccessibilityDelegate(tabView, tabAccessibilityDelegate)
            // The click listener receives both the view and its holder.
            ViewClickUtils.setOnClickListener(tabView, ExploreSubTabItem(tabView, tab))

            tab.view = tabView
            // Title comes from the adapter for page i.
            tab.setTitle(adapter.LJJ(i))

            // The holder is appended at index tabs.size; the loop below renumbers any later
            // holders so each position equals its index in tabs.
            val position = tabs.size
            // parent was set to this a few lines above, so this check enforces that only this
            // layout's holders enter tabs.
            if (tab.parent !== this) {
                throw IllegalArgumentException("Tab belongs to a different TabLayout.")
            }
            needsPopulate = true
            tab.position = position
            ListProtector.add(tabs, position, tab)
            val newSize = tabs.size
            for (j in position + 1 until newSize) {
                ListProtector.get(tabs, j).position = j
            }
            val view = tab.view
            if (view != null) {
                view.isSelected = false
                view.isActivated = false
                // The view goes to the same index in the strip as the holder in tabs; tab 0 gets
                // no start margin (see createTabLayoutParams).
                slidingTabIndicator.addView(view, tab.position, createTabLayoutParams(tab.position))
            }
        }
        // Without a bound pager the rebuilt strip stays with nothing selected.
        val pager = viewPager ?: return
        if (adapterCount > 0) {
            val currentItem = pager.currentItem
            AsyncLogger.log(3, "explore_tab_bar", "populateFromPagerAdapter ===> $currentItem")
            // Example: pager on item 2, selectedTabPosition -1 after the reset, 5 tabs, so tab 2
            // is selected with animation.
            if (currentItem != selectedTabPosition && currentItem < tabCount) {
                selectTab(getTabAt(currentItem), true)
            }
        }
    }

    /**
     * Reselecting the current tab notifies onTabReselected and re-centers it; selecting a
     * different tab (or null) scrolls, updates view states, then sends onTabUnselected and
     * onTabSelected.
     */
    fun selectTab(tab: ExploreTabHolder?, animate: Boolean) {
        val previousTab = selectedTab
        // Passing null while nothing is selected matches here and does nothing.
        if (previousTab === tab) {
            if (previousTab != null && tab != null) {
                // 重复选中同一个 Tab 时只回调 onTabReselected
                for (i in onTabSelectedListeners.size - 1 downTo 0) {
                    ListProtector.get(onTabSelectedListeners, i)?.onTabReselected(tab)
                }
                // 滚动到该 Tab
                smoothScrollToTab(tab.position)
                AsyncLogger.debug("explore_tab_bar") { "reselect current tab" }
            }
        } else {
            // A null tab maps to -1.
            val newPosition = tab?.position ?: -1
            if (animate) {
                // Smooth scrolling is used when a positioned tab was selected before or the
                // selection is being cleared (smoothScrollToTab ignores -1); a first selection
                // jumps straight to the tab instead.
                if ((previousTab != null && previousTab.position != -1) || newPosition == -1) {
                    smoothScrollToTab(newPosition)
                    AsyncLogger.debug("explore_tab_bar") { "smoothScrollToTab: $newPosition" }
                } else if (!shouldDisableScrollAnimate) {
                    setScrollPosition(newPosition, 0.0f, true, true)
                    AsyncLogger.debug("explore_tab_bar") { "setScrollPosition: $newPosition" }
                }
                // View selected states change only on the animate path.
                if (newPosition != -1) {
                    setSelectedTabView(newPosition)
                }
            }
            // Assigned before the callbacks, so listeners reading selectedTabPosition see the new
            // tab.
            selectedTab = tab
            if (previousTab != null) {
                for (i in onTabSelectedListeners.size - 1 downTo 0) {
                    ListProtector.get(onTabSelectedListeners, i)?.onTabUnselected()
                }
            }
            if (tab != null) {
                for (i in onTabSelectedListeners.size - 1 downTo 0) {
                    ListProtector.get(onTabSelectedListeners, i)?.onTabSelected(tab)
                }
            }
        }
    }

    /**
     * Detaches the observer from the old adapter, attaches it to the new one only when addObserver
     * is true, and then rebuilds tabs; passing null empties the strip.
     */
    fun setPagerAdapter(adapter: PagerAdapter?, addObserver: Boolean) {
        val oldAdapter: PagerAdapter? = pagerAdapter
        if (oldAdapter != null) {
            oldAdapter.LJJIJL(pagerAdapterObserver)
        }
        pagerAdapter = adapter
        if (addObserver && adapter != null) {
            // 观察 PagerAdapter
            adapter.LJJIIJ(pagerAdapterObserver)
        }
        populateFromPagerAdapter()
    }

    fun setScrollPosition(
        position: Int,
        positionOffset: Float,
        updateSelectedTabView: Boolean,
        updateIndicatorPosition: Boolean
    ) {
        // The tab nearest to the scroll point decides validity: position 2 with offset 0.6 rounds
        // to 3; a result outside the strip returns with nothing changed.
        val roundedPosition = (position + positionOffset).roundToInt()
        if (roundedPosition < 0 || roundedPosition >= slidingTabIndicator.childCount) {
            return
        }
        // A running indicator animation is cancelled so it does not fight the tween; the indicator
        // is then placed between this child and the next by the offset.
        if (updateIndicatorPosition) {
            slidingTabIndicator.run {
                indicatorAnimator?.let {
                    if (it.isRunning) {
                        indicatorAnimator?.cancel()
                    }
                }
                selectedPosition = position
                selectionOffset = positionOffset
                tweenIndicatorPosition(getChildAt(position), getChildAt(selectedPosition + 1), selectionOffset)
            }
        }
        // Now update the scroll position, canceling any running animation
        if (scrollAnimator != null && scrollAnimator?.isRunning == true) {
            scrollAnimator?.cancel()
        }
        val computeScrollXForPosition = calculateScrollXForTab(position, positionOffset)
        // position -1 with offset 0.6 rounds to 0 and passes the range check, so this pins the
        // scroll to 0 instead of computing from a missing child.
        scrollTo(if (position < 0) 0 else computeScrollXForPosition, 0)
        // Update the 'selected state' view as we scroll, if requested
        if (updateSelectedTabView) {
            // Selection follows the rounded position, so it moves to the next tab once the offset
            // passes the halfway point.
            setSelectedTabView(roundedPosition)
        }
    }

    /**
     * Example: child left 600, width 200, next width 200, view 1080 wide at screen x 0: base 600 +
     * 100 - 540 = 160; offset 0.5 adds (400 * 0.5 * 0.5) = 100, giving 260 in LTR.
     */
    fun calculateScrollXForTab(position: Int, positionOffset: Float): Int {
        // A position with no child gives scroll 0.
        val selectedChild: View = slidingTabIndicator.getChildAt(position) ?: return 0
        val nextChild: View? = if (position + 1 < slidingTabIndicator.childCount) {
            slidingTabIndicator.getChildAt(position + 1)
        } else {
            null
        }
        val selectedWidth: Int = selectedChild.width
        val nextWidth = nextChild?.width ?: 0

        // base scroll amount: places center of tab in center of parent
        var scrollBase = selectedChild.left + selectedWidth / 2 - width / 2

        // Shifts the target so the tab centers on the screen rather than in this view: view at x
        // 100 and 800 wide has center 500, so base drops by 540 - 500 = 40 on a 1080 screen.
        getLocationOnScreen(tmpLocation)
        val centerOnScreen = tmpLocation[0] + width / 2
        scrollBase = scrollBase - (ScreenUtils.getScreenWidth(context) / 2 - centerOnScreen)

        // offset amount: fraction of the distance between centers of tabs
        var scrollOffset = ((selectedWidth + nextWidth) * 0.5f * positionOffset).toInt()
        // In RTL the offset moves the scroll the other way.
        return if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
            scrollBase + scrollOffset
        } else {
            scrollBase - scrollOffset
        }
    }

    /**
     * 将 [TabLayout] 滚动到指定 Tab 选中的位置
     */
    fun smoothScrollToTab(position: Int) {
        // -1 means no tab, so nothing scrolls.
        if (position == -1) {
            return
        }
        // Positions are valid only after attachment, layout and a non-zero width for every child;
        // otherwise the call is re-posted and retried on each later post until that holds.
        if (windowToken != null && isLaidOut) {
            var allChildrenMeasured = true
            for (i in 0 until slidingTabIndicator.childCount) {
                if (slidingTabIndicator.getChildAt(i).width <= 0) {
                    // 有 child 的宽度为 0 或更小，说明尚未完成测量或布局，稍后重试
                    allChildrenMeasured = false
                    break
                }
            }
            if (allChildrenMeasured) {
                val startScrollX = scrollX
                // 平滑滚动到选中的 Tab
                val targetScrollX = calculateScrollXForTab(position, 0f)
                // No scroll animation is started when already at the target, but the indicator
                // still animates below.
                if (startScrollX != targetScrollX) {
                    ensureScrollAnimator()
                    scrollAnimator?.setIntValues(startScrollX, targetScrollX)
                    scrollAnimator?.start()
                }

                slidingTabIndicator.run {
                    val targetPosition = position
                    val duration = scrollDuration
                    indicatorAnimator?.let {
                        if (it.isRunning) {
                            indicatorAnimator?.cancel()
                        }
                    }
                    // Indicator animation uses scrollDuration so it finishes with the scroll.
                    animateIndicatorToPosition(true, targetPosition, duration)
                }
                return
            }
        }
        // 尚未添加到窗口或布局，推迟到视图 post 中再执行滚动
        HandlerHook.viewPost(this) {
            smoothScrollToTab(position)
        }
    }

    /**
     * 确保滚动动画的实例存在 （[scrollAnimator]）
     */
    fun ensureScrollAnimator() {
        // One animator is created and reused; every update frame calls scrollTo with the animated
        // x.
        if (scrollAnimator == null) {
            scrollAnimator = ValueAnimator().apply {
                interpolator = DecelerateInterpolator2()
                duration = scrollDuration.toLong()
                addUpdateListener {
                    scrollTo(it.animatedValue as Int, 0)
                }
            }
        }
    }

    /**
     * Number of holders in tabs, which matches the strip's children after
     * populateFromPagerAdapter.
     */
    val tabCount: Int
        get() {
            return tabs.size
        }
    /**
     * 获取当前界面所选中的 Tab 的位置
     */
    val selectedTabPosition: Int
        get() {
            return selectedTab?.position ?: -1
        }

    /**
     * 绑定 [ViewPager]
     */
    fun setupWithViewPager(pager: ViewPager?) {
        // Rebinding first removes every listener tied to the previous pager.
        bindViewPager(this, pager)
    }

    /**
     * 判断 [hasStartFadingEdge] 以及 [hasEndFadingEdge]
     */
    override fun getLeftFadingEdgeStrength(): Float {
        // In RTL the left edge is the end side, so hasEndFadingEdge governs it; in LTR
        // hasStartFadingEdge does.
        return if ((layoutDirection == View.LAYOUT_DIRECTION_RTL && hasEndFadingEdge) ||
            (layoutDirection != View.LAYOUT_DIRECTION_RTL && hasStartFadingEdge)) {
            super.getLeftFadingEdgeStrength()
        } else {
            0.0f
        }
    }
    /**
     * 判断 [hasStartFadingEdge] 以及 [hasEndFadingEdge]
     */
    override fun getRightFadingEdgeStrength(): Float {
        // Mirror of the left edge: the right side is the start in RTL and the end in LTR.
        return if ((layoutDirection == View.LAYOUT_DIRECTION_RTL && hasStartFadingEdge) ||
            (layoutDirection != View.LAYOUT_DIRECTION_RTL && hasEndFadingEdge)) {
            super.getRightFadingEdgeStrength()
        } else {
            0.0f
        }
    }

    // 获取滚动范围的距离
    private val tabScrollRange: Int
        get() = Math.max(0, slidingTabIndicator.width - width - paddingLeft - paddingRight)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        needsPopulate = true
    }

    /**
     * Only when the strip is wider than the viewport (range above 0) are child press states
     * delayed, so a scroll gesture can be told apart from a tap.
     */
    override fun shouldDelayChildPressedState(): Boolean {
        // 可以滚动时延迟子控件的按压状态
        return this.tabScrollRange > 0
    }

    /**
     * Reports the tabs as a single-row collection with tabCount columns and no hierarchy.
     */
    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        AccessibilityNodeInfoCompat.wrap(info).setCollectionInfo(
            CollectionInfoFactory.obtain(1, this.tabCount, 1, false)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to exactly TAB_HEIGHT dp plus vertical padding, whatever the parent
        // asked; e.g. 40 dp at density 2 gives 80 px plus padding.
        val idealHeight = DpConverter2.dpToPx(TAB_HEIGHT).roundToInt() +
                paddingTop + paddingBottom
        val heightSpec = View.MeasureSpec.makeMeasureSpec(idealHeight, View.MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightSpec)
        // Tab 条比自身窄时，将其拉伸到自身宽度
        if (this.childCount == 1) {
            val child = getChildAt(0)
            if (child.measuredWidth < measuredWidth) {
                val childLayoutParams = child.layoutParams
                val childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(
                    heightSpec,
                    paddingTop + paddingBottom,
                    childLayoutParams.height
                )
                child.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        measuredWidth, View.MeasureSpec.EXACTLY),
                    childHeightMeasureSpec)
            }
        }
    }

    /**
     * The listener is added to the shared animator and stays on it for every later scroll
     * animation.
     */
    internal fun setScrollAnimatorListener(listener: Animator.AnimatorListener) {
        ensureScrollAnimator()
        scrollAnimator?.addListener(listener)
    }

    companion object {
        /**
         * Tab 之间的间距 (dp)
         */
        val TAB_MARGIN = if (FlagHolder332.isEnabled()) 16 else 4

        /**
         * Tab 的高度 (dp)
         */
        val TAB_HEIGHT = if (FlagHolder332.isEnabled()) 40 else 42

        /**
         * Value in dp, following TAB_MARGIN and TAB_HEIGHT.
         */
        val TAB_MAX_WIDTH = 64

        /**
         * Tab 对象池
         */
        val TAB_POOL: ObjectPool6<ExploreTabHolder> = ObjectPool6(16)

        /**
         * Tabs at position -1 or 0 get no start margin; every other tab gets TAB_MARGIN dp, e.g.
         * 16 dp with the flag enabled, and keeps its other margins unchanged.
         */
        @JvmStatic
        fun createTabLayoutParams(currentPosition: Int): LinearLayout.LayoutParams {
            val defaultLayoutParams = LinearLayout.LayoutParams(-2, -1)
            defaultLayoutParams.weight = 0f
            if (currentPosition != -1 && currentPosition != 0) {
                val start = DpConverter2.dpToPx(TAB_MARGIN).roundToInt()
                val topMargin = defaultLayoutParams.topMargin
                val marginEnd = defaultLayoutParams.marginEnd
                val bottomMargin = defaultLayoutParams.bottomMargin
                defaultLayoutParams.marginStart = start
                defaultLayoutParams.topMargin = topMargin
                defaultLayoutParams.marginEnd = marginEnd
                defaultLayoutParams.bottomMargin = bottomMargin
            }
            return defaultLayoutParams
        }

        /**
         * Unbinds listeners from any previous pager, attaches new ones, loads the new pager's
         * adapter and syncs scroll to its current item; a null pager clears the adapter and
         * empties the strip.
         */
        @JvmStatic
        fun bindViewPager(tabLayout: TabLayout, viewPager: ViewPager?) {
            // Old listeners are removed first so one pager never notifies two bindings.
            val originViewPager = tabLayout.viewPager
            if (originViewPager != null) {
                // 先解绑原有的 ViewPager
                originViewPager.removeOnPageChangeListener(tabLayout.pageChangeListener)
                originViewPager.removeOnAdapterChangeListener(tabLayout.adapterChangeListener)
            }
            // The old pager listener is dropped so taps no longer drive the previous pager.
            val oldPagerListener = tabLayout.pagerListener
            if (oldPagerListener != null) {
                tabLayout.onTabSelectedListeners.remove(oldPagerListener)
                tabLayout.pagerListener = null
            }
            if (viewPager != null) {
                tabLayout.viewPager = viewPager
                // The shared page-change listener is reused, so its scroll states are reset to 0
                // before attaching to the new pager.
                tabLayout.pageChangeListener.let {
                    it.previousScrollState = 0
                    it.scrollState = 0
                }
                viewPager.addOnPageChangeListener(tabLayout.pageChangeListener)
                // A new listener is created each bind; the contains check only skips it if an
                // equal one is already present.
                ViewPagerTabSelectedListener2(viewPager).let {
                    tabLayout.pagerListener = it
                    if (!tabLayout.onTabSelectedListeners.contains(it)) {
                        tabLayout.onTabSelectedListeners.add(it)
                    }
                }
                // If the new pager has no adapter, the current pagerAdapter and tabs are left as
                // they were.
                val adapter = viewPager.adapter
                if (adapter != null) {
                    tabLayout.setPagerAdapter(adapter, true)
                }
                // 监听 ViewPager 的 PagerAdapter 变化
                tabLayout.adapterChangeListener.autoRefresh = true
                viewPager.addOnAdapterChangeListener(tabLayout.adapterChangeListener)
                // Places scroll and indicator on the pager's current item at once, with no
                // animation.
                tabLayout.setScrollPosition(viewPager.currentItem, 0.0f, true, true)
            } else {
                // Clearing the adapter without an observer repopulates to an empty strip with no
                // selection.
                tabLayout.viewPager = null
                tabLayout.setPagerAdapter(null, false)
            }
        }
    }
}
