/*
 * Builds a floating search bar that starts as a collapsed icon and can widen into an editable
 * field, along with two transparent full-screen-height layers added to the activity's anchor
 * container. The constructor inflates the children, wires click, focus and text listeners and ends
 * by collapsing. After that, collapse, animateWidth, setVisibilities and updateSearchText switch
 * which of the edit text, the read-only text, the clear button and the icons are shown. Width
 * always comes from SearchBarConfig for a screen width in dp and a focus state. Configuration
 * changes collapse the bar and resize the layers, while a hidden soft keyboard clears the field's
 * focus.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.FypAutoScrollService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.homepage.api.ui.HomePageUIFrameService
import com.ss.android.ugc.tiktok.lite.R

class SearchBarView(c: HostActivity) : FrameLayout(c), ConfigChangeListener3,
    ConfigurationListener {
    private val homeTabAbilityLazy = LazyFactory2.create { FloatSearchBarViewKt.findHomeTabAbility(c) }
    private val topTabContainerLazy = LazyFactory2.create { c.findViewById<View>(R.id.nb6) }
    private val fypAutoScrollServiceLazy = LazyFactory2.create { FloatSearchBarViewKt.locateService(FypAutoScrollService::class.java) }
    var activity: Activity? = null
    var invisibleLayerLeft: FrameLayout? = null
    var invisibleLayerBottom: FrameLayout? = null
    var framelayout: FrameLayout? = null
    var searchEditTextView: ClearFocusOnBackEditText? = null
    var searchTextView: TuxTextView? = null
    var clearTextBtn: TuxIconView? = null
    var searchButton: TuxIconView? = null
    var searchButtonBarDisabled: TuxIconView? = null

    init {
        // Registration is keyed by the host's hash code, and this view is passed as the listener.
        ConfigurationObserverRegistry.addObserverForHash(c.hashCode(),this)
        activity = c.findActivity()
        // 获取activity中占位target区域所在的容器
        val anchorContainer = activity?.findViewById<ViewGroup>(R.id.nb6)

        // The left layer is transparent and starts GONE. Its click listener does nothing, so while
        // shown it takes taps on the area beside the expanded bar and drops them.
        invisibleLayerLeft = FrameLayout(c)
        invisibleLayerLeft?.let { layer ->
            ViewUtils5.setViewAlpha(layer, 0f)
            ViewUtils5.setLayoutVisibility(View.GONE, layer)
            ViewUtils5.setFrameClickListener(layer, View.OnClickListener {
                // 点击检测区域，不允许点击
            })
            anchorContainer?.addView(layer)
        }
        // Screen size goes in as dp and is turned back into pixels inside. This matches the dp
        // values onConfigurationChanged passes from the new Configuration.
        layoutLeftLayer(
            DpConverter2.pxToDp(ScreenUtils.getScreenWidth(c)),
            DpConverter2.pxToDp(ScreenUtils.getScreenHeight(c))
        )


        // The bottom layer is also transparent and starts GONE. Unlike the left one, tapping it
        // calls changeSearchBarState on the edit text.
        invisibleLayerBottom = FrameLayout(c)
        invisibleLayerBottom?.let { layer ->
            ViewUtils5.setViewAlpha(layer, 0f)
            ViewUtils5.setLayoutVisibility(View.GONE, layer)
            ViewUtils5.setFrameClickListener(layer, View.OnClickListener {
                searchEditTextView?.changeSearchBarState()
            })
            anchorContainer?.addView(layer)
        }
        layoutRightLayer(
            DpConverter2.pxToDp(ScreenUtils.getScreenWidth(c)),
            DpConverter2.pxToDp(ScreenUtils.getScreenHeight(c))
        )

        framelayout = ViewUtils5.inflateLayout(R.layout.fk6, ViewUtils5.getLayoutInflater(c), this) as? FrameLayout
        // This first width of 199 is in raw pixels. It is replaced by updateWidth and then by
        // collapse before construction ends.
        val layoutParams = LayoutParams(199, LayoutParams.WRAP_CONTENT)
        layoutParams.marginEnd = MathUtil.roundToInt(UnitConverter.dp(12))
        LayoutParamsHook.beforeSetLayoutParams(this)
        setLayoutParams(layoutParams)

        searchEditTextView = framelayout?.findViewById(R.id.wck)
        searchTextView = framelayout?.findViewById(R.id.wcm)
        clearTextBtn = framelayout?.findViewById(R.id.wcj)
        searchButton = framelayout?.findViewById(R.id.wcl)
        // The collapsed-state icon comes from the home page UI service, not the inflated layout.
        // It is hidden at first and added as an extra child of the inflated frame. If the cast
        // fails it stays null, and collapse then does nothing.
        searchButtonBarDisabled =
            ServiceManager.get().getService(HomePageUIFrameService::class.java)
                .getInflatedSearchIcon(c.requireActivity()) as? TuxIconView
        searchButtonBarDisabled?.also {
            ViewUtils5.setIconVisibility(it, View.GONE)
            framelayout?.addView(it)
        }

        // 搜索词点击直接进行搜索
        searchTextView?.let { textView ->
            ViewUtils5.setTextClickListener(textView, View.OnClickListener {
                // The context is read at click time and passed to searchTo with fixed source
                // values.
                val actualContext = context
                searchTo(actualContext, "2", "click_search_box", "")
            })
        }

        searchEditTextView?.apply {
            // The hint also serves as the fallback text that updateSearchText shows when the field
            // holds nothing readable.
            hint = getDefaultSearchHint()
            // 搜索框焦点改变的时候
            onFocusChangeListener =
                FocusChangeListener11(this@SearchBarView, c, 1)
            // 搜索框内容改变的时候
            addTextChangedListener(SearchTextWatcher7(this@SearchBarView))
        }
        clearTextBtn?.let { button ->
            ViewUtils5.setIconClickListener(button, View.OnClickListener {
                searchEditTextView?.apply {
                    // With focus, the field is emptied for new typing. Without focus, the default
                    // hint becomes the text and is mirrored into the read-only text view. In both
                    // cases the clear button is then hidden.
                    if (isFocused) {
                        setText("")
                    } else {
                        val text = getDefaultSearchHint()
                        setText(text)
                        updateSearchText(text)
                    }
                    clearTextBtn?.let { ViewUtils5.setIconVisibility(it, View.GONE) }
                }
            })
        }

        // updateWidth runs before collapse, whose wrap_content params then replace the computed
        // width, so a new bar always starts collapsed.
        updateWidth(getScreenWidthDp(), searchEditTextView?.isFocused ?: false)
        SearchBarConfig.updateWidthAccordingBySplashAdShowScene(getScreenWidthDp())
        collapse()
        tag = "floating_search_bar"
    }

    private fun getDefaultSearchHint(): String {
        return context.getString(R.string.rr9)
    }

    fun collapse() {
        // Without the collapsed-state icon nothing below runs, not even clearing focus, so the bar
        // keeps whatever state it had.
        searchButtonBarDisabledTabletRelease ?: return
        // The flag is set before clearFocus, so it is already true when the focus listener reacts
        // to losing focus.
        SearchBarConfig.tempEditStateCollapse = true
        searchEditTextView?.clearFocus()
        this@SearchBarView.framelayout?.background = ColorDrawable(Color.TRANSPARENT)
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.marginEnd = 0
        layoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        LayoutParamsHook.beforeSetLayoutParams(this)
        setLayoutParams(layoutParams)
        searchButtonBarDisabledTabletRelease?.let { ViewUtils5.setIconVisibility(it, View.VISIBLE) }
        searchButton?.let { ViewUtils5.setIconVisibility(it, View.GONE) }
        searchEditTextView?.let {
            // The old visibility is read before the change because the notifier is given both the
            // old and the new value.
            val visibility = it.visibility
            it.visibility = View.GONE
            VisibilityChangeNotifier.onVisibilityChanged(visibility, View.GONE, it)
        }
        searchTextView?.let { ViewUtils5.setTextVisibility(it, View.GONE) }
        clearTextBtn?.let { ViewUtils5.setIconVisibility(it, View.GONE) }
        invisibleLayerLeft?.let { ViewUtils5.setLayoutVisibility(View.GONE, it) }
        invisibleLayerBottom?.let { ViewUtils5.setLayoutVisibility(View.GONE, it) }

        searchButton?.let {
            // The search button gets 6dp padding on every side while collapsed.
            ViewSpacingUtils.updatePadding(
                it,
                MathUtil.roundToInt(UnitConverter.dp(6)),
                MathUtil.roundToInt(UnitConverter.dp(6)),
                MathUtil.roundToInt(UnitConverter.dp(6)),
                MathUtil.roundToInt(UnitConverter.dp(6)),
                16
            )
        }
    }

    fun updateSearchText(text: String) {
        // Only whether text is empty is checked. In the non-empty branch the shown words are read
        // back from the edit text, so the argument's content itself is never displayed.
        when (text) {
            "" -> {
                searchTextView?.text =
                    searchEditTextView?.hint ?: getDefaultSearchHint()
                clearTextBtn?.let { ViewUtils5.setIconVisibility(it, View.GONE) }
            }

            else -> {
                searchTextView?.let { textView ->
                    val searchText: CharSequence? = searchEditTextView?.let {
                        TextReadInterceptor.getText(
                            it,
                            ApiCallToken(
                                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6pYZPLyHy7bgWZ5xp5THjV6R2Hh0NDR+i4MFrPc7hsrDtl+A7Cw3mVcE6R4DDALrM=",
                                null
                            )
                        )
                    }
                    val defaultSearchHint: CharSequence =
                        searchEditTextView?.hint ?: getDefaultSearchHint()

                    // A null read falls back to the field's hint, and if that is null, to the
                    // default hint string.
                    textView.text = searchText ?: defaultSearchHint
                }
                updateClearButton()
            }
        }
    }

    fun updateWidth(screenWidth: Int, hasFocus: Boolean) {
        // screenWidth is in dp, while the returned widthPx is in pixels and goes straight into the
        // layout params.
        val widthPx = SearchBarConfig.getSearchBarWidth(screenWidth, hasFocus)

        val layoutParams = LayoutParams(widthPx, LayoutParams.WRAP_CONTENT)
        layoutParams.marginEnd = MathUtil.roundToInt(UnitConverter.dp(12))
        layoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        LayoutParamsHook.beforeSetLayoutParams(this)
        setLayoutParams(layoutParams)
    }

    fun layoutLeftLayer(screenWidthDp: Int, screenHeightDp: Int) {
        invisibleLayerLeft?.let { layer ->
            val parentPx = screenWidthDp.dpToPx()
            val searchBarPx = SearchBarConfig.getSearchBarWidth(screenWidthDp, true)
            val paddingPx = MathUtil.roundToInt(UnitConverter.dp(12))
            val halfCirclePx = MathUtil.roundToInt(UnitConverter.dp(25))

            // The layer fills the width left over beside the focused bar, its 12dp margin and a
            // 25dp allowance. For example, at 3x density on a 360dp screen: 1080 - (700 + 36 + 75)
            // = 269px, if the bar is 700px.
            val layerWidth = parentPx - (searchBarPx + paddingPx + halfCirclePx)
            val layerHeight = screenHeightDp.dpToPx()
            ViewUtils5.applyLayoutParams(layer, FrameLayout.LayoutParams(layerWidth, layerHeight))
        }
    }

    fun layoutRightLayer(screenWidthDp: Int, screenHeightDp: Int) {
        invisibleLayerBottom?.let { layer ->
            val width = screenWidthDp.dpToPx()
            val height = screenHeightDp.dpToPx()
            val statusBarHeight = getContext().getStatusBarHeightWithCutout()
            val tabHeight = homeTabAbility?.topTabView()?.height ?: 0

            // Both heights must be positive. Before the top tab is laid out its height is 0, so a
            // fixed 100dp top margin is used instead. For example, at 3x with a 72px status bar
            // and a 132px tab, the margin is 72 + 132 + 60 = 264px.
            val topMargin = if (statusBarHeight > 0 && tabHeight > 0) {
                val margin = MathUtil.roundToInt(UnitConverter.dp(20))
                statusBarHeight + tabHeight + margin
            } else {
                val margin = MathUtil.roundToInt(UnitConverter.dp(100))
                margin
            }

            val layoutParams = FrameLayout.LayoutParams(width, height).apply {
                this.topMargin = topMargin
            }
            ViewUtils5.applyLayoutParams(layer, layoutParams)
        }
    }

    fun updateClearButton() {
        val text =
            searchEditTextView?.let {
                TextReadInterceptor.getText(
                    it,
                    ApiCallToken(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6pYZPLyHy7bgWZ5xp5THjV6R2Hh0NDR+i4MFrPc7hsrDtl+A7Cw3mVcE6R4DDALrM=",
                        null
                    )
                )
            }

        // A null read leaves the button as it is. This method only ever shows the button; hiding
        // it is left to updateSearchText, collapse, the clear click and setVisibilities(false).
        text ?: return
        when {
            searchEditTextView?.visibility == View.VISIBLE && text.isNotEmpty() -> {
                clearTextBtn?.let { ViewUtils5.setIconVisibility(it, View.VISIBLE) }
            }
        }
    }

    fun animateWidth(fromWidth: Int, toWidth: Int) {
        // Each frame's value is passed to updateWidth as a screen width in dp. The bar width
        // therefore follows getSearchBarWidth for that value rather than using the value directly.
        ValueAnimator.ofInt(fromWidth, toWidth).apply {
            interpolator = SearchBarInterpolator()
            duration = 300
            addUpdateListener { animation ->
                val width = animation.animatedValue as Int
                val hasFocus = searchEditTextView?.hasFocus() ?: false
                updateWidth(width, hasFocus)
            }
            addListener(object : AnimatorListenerAdapter() {
                // At start, the read-only text is swapped for the focused edit text so typing can
                // begin while the bar grows. At the end, all text is selected so new typing
                // replaces it.
                override fun onAnimationStart(animation: Animator) {
                    searchTextView?.let { ViewUtils5.setTextVisibility(it, View.GONE) }
                    searchEditTextView?.visibility = View.VISIBLE
                    searchEditTextView?.requestFocus()
                }

                override fun onAnimationEnd(animation: Animator) {
                    searchEditTextView?.selectAll()
                }
            })
            start()
        }
    }

    override fun onSoftKeyboardChanged(height: Int, visible: Boolean) {
        // Only a hide clears focus. A keyboard that appears or changes height leaves focus alone.
        if (!visible) {
            searchEditTextView?.clearFocus()
        }
    }
    val homeTabAbility: HomeTabAbility?
        get() = homeTabAbilityLazy.value

    val fypAutoScrollService: FypAutoScrollService?
        get() = fypAutoScrollServiceLazy.value

    val topTabContainer: View?
        get() = topTabContainerLazy.value

    fun getScreenWidthDp(): Int = ScreenMetrics7.getScreenInfo(context, null).widthDp()

    /**
     * This is an alias of searchButtonBarDisabled, which collapse uses as its guard.
     */
    internal val searchButtonBarDisabledTabletRelease: TuxIconView?
        get() = searchButtonBarDisabled

    override fun onConfigurationChanged(
        activity: Activity,
        newConfig: Configuration
    ) {
        // The splash-scene width is refreshed before collapse. The layers are then resized with
        // the new Configuration's dp values.
        SearchBarConfig.updateWidthAccordingBySplashAdShowScene(newConfig.screenWidthDp)
        collapse()

        val isTopTabExisted = homeTabAbility?.topTabView() != null
        val screenWidthDp = newConfig.screenWidthDp
        val screenHeightDp = newConfig.screenHeightDp

        layoutLeftLayer(screenWidthDp, screenHeightDp)
        layoutRightLayer(screenWidthDp, screenHeightDp)
    }

    private fun Context.getStatusBarHeightWithCutout(): Int {
        // Only the status bar height from ViewVisibility4 is returned; no cutout inset is added
        // here.
        val statusBarHeight = ViewVisibility4.getStatusBarHeight(this)
        return statusBarHeight
    }

    private fun Int.dpToPx(): Int = DpConverter2.dpToPx(this)

    fun setVisibilities(isConditionMet: Boolean) {
        // true shows both layers and may show the clear button. false goes back to the read-only
        // text and hides the layers and the clear button.
        when (isConditionMet) {
            true -> {
                invisibleLayerLeft?.let { ViewUtils5.setLayoutVisibility(View.VISIBLE, it) }
                invisibleLayerBottom?.let { ViewUtils5.setLayoutVisibility(View.VISIBLE, it) }
                updateClearButton()
            }

            else -> {
                searchTextView?.let { ViewUtils5.setTextVisibility(it, View.VISIBLE) }
                searchEditTextView?.let {
                    val visibility = it.visibility
                    // INVISIBLE here, unlike the GONE used in collapse, keeps the edit text's
                    // layout space while the read-only text is shown.
                    it.visibility = View.INVISIBLE
                    VisibilityChangeNotifier.onVisibilityChanged(visibility, View.INVISIBLE, it)
                }
                invisibleLayerLeft?.let { ViewUtils5.setLayoutVisibility(View.INVISIBLE, it) }
                invisibleLayerBottom?.let { ViewUtils5.setLayoutVisibility(View.INVISIBLE, it) }
                clearTextBtn?.let { ViewUtils5.setIconVisibility(it, View.GONE) }
            }
        }
    }
}
