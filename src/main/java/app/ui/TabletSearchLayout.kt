package app.ui

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.bytedance.keva.Keva
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AFwS202S0000000_24
import kotlin.math.min

object TabletSearchLayout : ITabletSearch {

    val scrollTooltipPrefs by deferredValue(AFwS202S0000000_24.`get$arr$`(416))

    val tabletSearchEnabled by deferredValue(AFwS178S0000000_4.`get$arr$`(4310))

    val foldableEnabled by deferredValue(AFwS178S0000000_4.`get$arr$`(4311))

    val landscapeEnabled by deferredValue(AFwS202S0000000_24.`get$arr$`(415))

    // Compared with the stored tooltip show count to decide whether the landscape scroll tooltip appears
    @JvmField
    var tooltipState = 0

    fun isTabletScreen(width: Int?, height: Int?): Boolean {
        val metrics = ScreenMetrics.obtain(null, null)
        val actualWidth = width ?: metrics.widthDp()
        val actualHeight = height ?: metrics.heightDp()
        return actualHeight > 600 && actualWidth > 720
    }

    fun isFeatureEnabled(): Boolean {
        return tabletSearchEnabled as Boolean
    }

    override fun getSearchHeight(defaultHeight: Int, width: Int?, height: Int?, orientation: Int?): Int {
        if (!isFeatureEnabled()) {
            FeedTabDefaults.INSTANCE.getSearchHeight(defaultHeight, null, null, null)
            return defaultHeight
        }
        return if (isWideLayout(width, orientation)) {
            if (isTabletScreen(width, height)) 224 else 186
        } else {
            135
        }
    }

    override fun configureRootPadding(view: View?, orientation: Int?) {
        if (view == null) return
        if (!isTabletOrFoldable()) return

        val bottomPadding = view.context?.resources?.getDimension(R.dimen.a39)?.toInt()
            ?: DimenUtils3.toIntPx(DpConverter2.dpToPx(47))

        val actualOrientation = orientation ?: view.context.resources.configuration.orientation
        if (actualOrientation != Configuration.ORIENTATION_PORTRAIT) {
            RtlUtils4.updatePaddingRelative(view, bottom = 0)
        } else {
            RtlUtils4.updatePaddingRelative(view, bottom = bottomPadding)
        }
    }

    fun isWideLayout(width: Int?, orientation: Int?): Boolean {
        val actualOrientation = orientation ?: AppContextHolder20.getContext().resources.configuration.orientation
        val availWidth = getAdjustedWidth(
            width?.let { DimenUtils3.toIntPx(DpConverter2.dpToPx(it)) }
                ?: ScreenMetrics.obtain(null, null).widthPx,
            actualOrientation
        )
        return availWidth >= DimenUtils3.toIntPx(DpConverter2.dpToPx(600)) &&
                notFolded(actualOrientation) &&
                isFeatureEnabled()
    }

    override fun configureLinearLayout(linearLayout: LinearLayout?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val params = LinearLayout.LayoutParams(-1, -2)
        val isWide = isWideLayout(width, height)
        val gravityValue = if (isWide) Gravity.START else Gravity.CENTER_HORIZONTAL
        val orientation = if (isWide) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL

        params.gravity = gravityValue
        if (linearLayout != null) {
            linearLayout.orientation = orientation
            ViewUtils2.setLayoutParams(linearLayout, params)
            linearLayout.gravity = gravityValue
            linearLayout.requestLayout()
        }
    }

    override fun configureTextViewLayout(textView: TuxTextView?, context: Context?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val marginStart = DimenUtils3.toIntPx(DpConverter2.dpToPx(40))
        val marginEnd = DimenUtils3.toIntPx(DpConverter2.dpToPx(40))
        val gravityValue: Int
        val startMargin: Int
        val endMargin: Int

        if (isWideLayout(width, height)) {
            startMargin = DimenUtils3.toIntPx(DpConverter2.dpToPx(5))
            endMargin = DimenUtils3.toIntPx(DpConverter2.dpToPx(5))
            gravityValue = Gravity.START
        } else {
            startMargin = marginStart
            endMargin = marginEnd
            gravityValue = Gravity.CENTER
        }

        textView?.layoutParams?.let { lp ->
            val llParams = lp as? LinearLayout.LayoutParams
            if (llParams != null) {
                RtlUtils4.setMarginsRelative(llParams, context, startMargin, llParams.topMargin, endMargin, llParams.bottomMargin, true)
                llParams.gravity = gravityValue
            }
        }
    }

    override fun isTabletSearchActive(): Boolean {
        return isFeatureEnabled()
    }

    override fun getSearchTextSize(defaultSize: Float): Float {
        if (!isWideLayout(null, null)) return defaultSize
        return if (isWideLayout(null, null)) {
            if (isTabletScreen(null, null)) DpConverter2.dpToPx(180)
            else DpConverter2.dpToPx(152)
        } else {
            DpConverter2.dpToPx(107)
        }
    }

    override fun getSearchSpacing(defaultSpacing: Int): Int {
        if (!isWideLayout(null, null)) return defaultSpacing
        return if (isWideLayout(null, null) && isTabletScreen(null, null)) 42 else 72
    }

    override fun getSearchIconSize(defaultSize: Float): Float {
        if (!isWideLayout(null, null)) return defaultSize
        return if (isWideLayout(null, null)) {
            if (isTabletScreen(null, null)) DpConverter2.dpToPx(6)
            else DpConverter2.dpToPx(5)
        } else {
            DpConverter2.dpToPx(4)
        }
    }

    override fun isSplitLayoutActive(): Boolean {
        return isFeatureEnabled()
    }

    override fun applyViewTransform(view: StoryThoughtBubbleTextView?, width: Int?, height: Int?, orientation: Int?) {
        if (!isFeatureEnabled()) return

        val translationY: Float
        val translationX: Float

        if (isWideLayout(width, orientation)) {
            if (isTabletScreen(width, height)) {
                translationY = 70f
                translationX = if (RtlUtils4.isRtl()) 0.0f else -50f
            } else {
                translationY = 50f
                translationX = if (RtlUtils4.isRtl()) 0.0f else -25f
            }
        } else {
            translationY = 0f
            translationX = 0f
        }

        if (view != null) {
            ViewUtils2.setTranslationX(view, translationX)
            ViewUtils2.setTranslationY(view, translationY)
        }
    }

    override fun setFrameGravity(layoutParams: FrameLayout.LayoutParams, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return
        layoutParams.gravity = if (isWideLayout(width, height)) Gravity.START else Gravity.CENTER
    }

    override fun getShareItemHeight(spanCount: Int, defaultHeight: Int, context: Context?): Int {
        if (SettingsKeyChecker.isDisabled("ITabletSearch.getShareAwemeListItemHeight")) {
            return defaultHeight
        }
        return (ScreenMetrics.obtain(context, null).widthPx * 4) / (getAwemeListSpanCount(spanCount, 0, context) * 3)
    }

    override fun configureCenteredLayout(linearLayout: LinearLayout?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val params = LinearLayout.LayoutParams(-1, -2)
        params.setMarginStart(DimenUtils3.toIntPx(DpConverter2.dpToPx(0)))
        params.setMarginEnd(DimenUtils3.toIntPx(DpConverter2.dpToPx(0)))

        val isWide = isWideLayout(width, height)
        val gravityValue = if (isWide) Gravity.START else Gravity.CENTER
        params.gravity = Gravity.CENTER_HORIZONTAL

        if (isWide) {
            params.setMarginStart(DimenUtils3.toIntPx(DpConverter2.dpToPx(0)))
            params.setMarginEnd(DimenUtils3.toIntPx(DpConverter2.dpToPx(0)))
            params.gravity = Gravity.START
        }

        if (linearLayout != null) {
            ViewUtils2.setLayoutParams(linearLayout, params)
            linearLayout.gravity = gravityValue
        }
    }

    override fun configureMarginLayout(linearLayout: LinearLayout?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val marginStart = DimenUtils3.toIntPx(DpConverter2.dpToPx(40))
        val isWide = isWideLayout(width, height)
        val gravity1: Int
        val gravity2: Int
        val startMargin: Int

        if (isWide) {
            startMargin = DimenUtils3.toIntPx(DpConverter2.dpToPx(0))
            gravity1 = Gravity.START
            gravity2 = Gravity.START
        } else {
            startMargin = marginStart
            gravity1 = Gravity.CENTER_HORIZONTAL
            gravity2 = Gravity.CENTER
        }

        if (linearLayout != null) {
            linearLayout.gravity = gravity1
            RtlUtils4.updateMarginsRelative(
                linearLayout,
                startMargin,
                linearLayout.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0 },
                if (linearLayout.layoutParams is ViewGroup.MarginLayoutParams) (linearLayout.layoutParams as ViewGroup.MarginLayoutParams).marginEnd else 0,
                linearLayout.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.bottomMargin else 0 }
            )
            (linearLayout.layoutParams as? LinearLayout.LayoutParams)?.gravity = gravity2
        }
    }

    override fun getSearchPadding(defaultPadding: Int, width: Int?, height: Int?, orientation: Int?): Int {
        if (!isWideLayout(null, orientation)) {
            FeedTabDefaults.INSTANCE.getSearchPadding(defaultPadding, null, null, null)
            return defaultPadding
        }
        return if (isWideLayout(width, orientation)) {
            if (isTabletScreen(width, height)) 56 else 46
        } else {
            32
        }
    }

    override fun configureFrameWidth(frameLayout: FrameLayout?, context: Context?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val marginStart = DimenUtils3.toIntPx(DpConverter2.dpToPx(40))
        val startMargin = if (isWideLayout(width, height)) {
            DimenUtils3.toIntPx(DpConverter2.dpToPx(1))
        } else {
            marginStart
        }

        val lp = frameLayout?.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.width = -2
            RtlUtils4.setMarginsRelative(lp, context, startMargin, lp.topMargin, lp.marginEnd, lp.bottomMargin, true)
        }
    }

    override fun configureGroupLayout(viewGroup: ViewGroup?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val defaultMargin = DimenUtils3.toIntPx(DpConverter2.dpToPx(40))
        val isWide = isWideLayout(width, height)
        val gravity1: Int
        val gravity2: Int
        val startMargin: Int

        if (isWide) {
            startMargin = DimenUtils3.toIntPx(DpConverter2.dpToPx(0))
            gravity1 = Gravity.START
            gravity2 = Gravity.START
        } else {
            startMargin = defaultMargin
            gravity1 = Gravity.CENTER
            gravity2 = Gravity.CENTER_HORIZONTAL
        }

        if (viewGroup is LinearLayout) {
            RtlUtils4.updateMarginsRelative(
                viewGroup,
                startMargin,
                viewGroup.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0 },
                if (viewGroup.layoutParams is ViewGroup.MarginLayoutParams) (viewGroup.layoutParams as ViewGroup.MarginLayoutParams).marginEnd else 0,
                viewGroup.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.bottomMargin else 0 }
            )
            viewGroup.gravity = gravity1
            (viewGroup.layoutParams as? LinearLayout.LayoutParams)?.gravity = gravity2
        }
    }

    override fun getSearchItemWidth(defaultWidth: Int, width: Int?, height: Int?, orientation: Int?): Int {
        if (!isWideLayout(null, orientation)) {
            FeedTabDefaults.INSTANCE.getSearchItemWidth(defaultWidth, null, null, null)
            return defaultWidth
        }
        return if (isWideLayout(width, orientation)) {
            if (isTabletScreen(width, height)) 42 else 35
        } else {
            24
        }
    }

    override fun getSearchFontStyle(width: Int?, height: Int?, orientation: Int?): Int {
        val isWide = isWideLayout(null, orientation)
        if (!isWide) return 42
        return if (isWideLayout(width, orientation)) {
            if (isTabletScreen(width, height)) 33 else 42
        } else {
            42
        }
    }

    override fun setViewWidth(view: View?, width: Int?, height: Int?, orientation: Int?) {
        if (!isFeatureEnabled()) {
            if (view != null) {
                ViewUtils2.setVisibility(8, view)
            }
            return
        }

        val size = if (isWideLayout(width, orientation)) {
            if (isTabletScreen(width, height)) DimenUtils3.toIntPx(DpConverter2.dpToPx(260))
            else DimenUtils3.toIntPx(DpConverter2.dpToPx(218))
        } else {
            DimenUtils3.toIntPx(DpConverter2.dpToPx(170))
        }

        if (view != null) {
            ViewUtils2.setVisibility(0, view)
            view.layoutParams.width = size
        }
    }

    override fun setLayoutPadding(linearLayout: LinearLayout?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val padding = DimenUtils3.toIntPx(DpConverter2.dpToPx(12))
        val newPadding = if (isWideLayout(width, height)) {
            DimenUtils3.toIntPx(DpConverter2.dpToPx(0))
        } else {
            padding
        }

        if (linearLayout != null) {
            RtlUtils4.updatePaddingRelative(
                linearLayout,
                newPadding,
                linearLayout.paddingTop,
                linearLayout.paddingEnd,
                linearLayout.paddingBottom
            )
        }
    }

    override fun addBottomBanner(viewGroup: ViewGroup?, context: Context?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        if (viewGroup != null) {
            if (!isWideLayout(width, height)) {
                val params = LinearLayout.LayoutParams(-1, -2)
                RtlUtils4.setMarginsRelative(
                    params, context,
                    DimenUtils3.toIntPx(DpConverter2.dpToPx(16)),
                    DimenUtils3.toIntPx(DpConverter2.dpToPx(16)),
                    DimenUtils3.toIntPx(DpConverter2.dpToPx(16)),
                    DimenUtils3.toIntPx(DpConverter2.dpToPx(0)),
                    true
                )
                ViewUtils2.applyLayoutParams(params, viewGroup)
            } else {
                val params = LinearLayout.LayoutParams(-2, -2)
                RtlUtils4.setMarginsRelative(
                    params, context,
                    DimenUtils3.toIntPx(DpConverter2.dpToPx(2)),
                    DimenUtils3.toIntPx(DpConverter2.dpToPx(16)),
                    DimenUtils3.toIntPx(DpConverter2.dpToPx(16)),
                    DimenUtils3.toIntPx(DpConverter2.dpToPx(0)),
                    true
                )
                ViewUtils2.applyLayoutParams(params, viewGroup)
            }
        }
    }

    override fun configureTitleView(titleView: TuxTextView?, isLast: Boolean, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val gravityValue: Int
        val startMargin: Int

        if (isWideLayout(width, height)) {
            gravityValue = Gravity.START
            startMargin = if (isLast) {
                DimenUtils3.toIntPx(DpConverter2.dpToPx(0))
            } else {
                DimenUtils3.toIntPx(DpConverter2.dpToPx(9))
            }
        } else {
            startMargin = DimenUtils3.toIntPx(DpConverter2.dpToPx(0))
            gravityValue = Gravity.CENTER
        }

        if (titleView != null) {
            titleView.gravity = gravityValue
            RtlUtils4.updateMarginsRelative(
                titleView,
                startMargin,
                titleView.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0 },
                if (titleView.layoutParams is ViewGroup.MarginLayoutParams) (titleView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd else 0,
                titleView.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.bottomMargin else 0 }
            )
        }
    }

    override fun getLocalizedLabel(context: Context, label: CharSequence): CharSequence {
        return when (label) {
            context.getString(R.string.sr2) -> context.getString(R.string.tdo)
            context.getString(R.string.sqz) -> context.getString(R.string.tdp)
            context.getString(R.string.sr7) -> context.getString(R.string.tdq)
            else -> label
        }
    }

    override fun isTabletOrFoldable(): Boolean {
        return isFeatureEnabled() || isFoldableLandscape()
    }

    override fun setAvatarSize(avatarView: AvatarComponentView?, width: Int?, height: Int?, orientation: Int?) {
        if (!isFeatureEnabled()) return

        if (avatarView != null) {
            val searchHeight = getSearchHeight(avatarView.width, width, height, orientation)
            avatarView.layoutParams?.let {
                it.width = DimenUtils3.toIntPx(DpConverter2.dpToPx(searchHeight))
                it.height = DimenUtils3.toIntPx(DpConverter2.dpToPx(searchHeight))
            }
        }
    }

    override fun configureHeaderLayout(viewGroup: ViewGroup?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val defaultMargin = DimenUtils3.toIntPx(DpConverter2.dpToPx(16))
        val isWide = isWideLayout(width, height)
        val gravity1: Int
        val gravity2: Int
        val startMargin: Int

        if (isWide) {
            startMargin = 0
            gravity1 = Gravity.START
            gravity2 = Gravity.START
        } else {
            startMargin = defaultMargin
            gravity1 = Gravity.CENTER
            gravity2 = Gravity.CENTER_HORIZONTAL
        }

        if (viewGroup is LinearLayout) {
            viewGroup.gravity = gravity1
            (viewGroup.layoutParams as? LinearLayout.LayoutParams)?.gravity = gravity2
            RtlUtils4.updateMarginsRelative(
                viewGroup,
                startMargin,
                viewGroup.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0 },
                startMargin,
                viewGroup.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.bottomMargin else 0 }
            )
        }
    }

    override fun createSearchCard(
        context: Context?,
        titleView: TuxTextView?,
        iconView: TuxIconView?,
        rootView: View?,
        animate: Boolean
    ): ActionListHolder {
        return ActionListHolder(context, titleView, iconView, rootView, animate, AFwS202S0000000_24.`get$arr$`(414))
    }

    override fun alignTextViews(titleView: TuxTextView?, subtitleView: TuxTextView?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val startMargin = DimenUtils3.toIntPx(DpConverter2.dpToPx(11))
        val zeroMargin = DimenUtils3.toIntPx(DpConverter2.dpToPx(0))
        val titleLp = titleView?.layoutParams as? ConstraintLayoutParams
        val subtitleLp = subtitleView?.layoutParams as? ConstraintLayoutParams

        if (isWideLayout(width, height)) {
            if (titleLp != null) {
                titleLp.endToEnd = -1
                titleLp.startToStart = 0
                titleLp.setMarginStart(startMargin)
            }
            if (subtitleLp != null) {
                subtitleLp.width = -2
                subtitleLp.startToStart = 0
                subtitleLp.endToEnd = -1
                subtitleLp.setMarginStart(startMargin)
            }
        } else {
            if (titleLp != null) {
                titleLp.endToEnd = 0
                titleLp.setMarginStart(zeroMargin)
            }
            if (subtitleLp != null) {
                subtitleLp.width = -1
                subtitleLp.endToEnd = 0
                subtitleLp.setMarginStart(zeroMargin)
            }
        }

        if (titleView != null) {
            ViewUtils2.setConstraintParams(titleView, titleLp)
        }
        if (subtitleView != null) {
            ViewUtils2.setConstraintParams(subtitleView, subtitleLp)
        }
    }

    override fun getContentWidth(hasContent: Boolean): Int {
        return ScreenMetrics.obtain(null, null).heightPx - (if (hasContent) DimenUtils3.toIntPx(DpConverter2.dpToPx(44)) else 0)
    }

    override fun getAvailableWidth(screenWidth: Int): Int {
        return screenWidth - getSidePadding()
    }

    override fun notFolded(orientation: Int): Boolean {
        return !isFoldableLandscape() || orientation != Configuration.ORIENTATION_LANDSCAPE
    }

    override fun isFoldableLandscape(): Boolean {
        return landscapeEnabled as Boolean && foldableEnabled as Boolean
    }

    override fun shouldShowScrollTooltip(): Boolean {
        return (tooltipState < 2 && (scrollTooltipPrefs as Keva).getInt("key_landscape_scroll_tooltip_count", 0) < 3) ||
                (tooltipState == 1 && (scrollTooltipPrefs as Keva).getInt("key_landscape_scroll_tooltip_count", 0) == 3)
    }

    override fun getSkeletonLayoutRes(count: Int, defaultResId: Int): Int {
        if (SettingsKeyChecker.isDisabled("ITabletSearch.getSkeletonPreViewRes")) {
            return defaultResId
        }
        return when (count) {
            4 -> R.layout.csh
            5 -> R.layout.csi
            else -> R.layout.csg
        }
    }

    override fun setTextGravity(view: TuxTextView?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val gravityValue = if (isWideLayout(width, height)) Gravity.START else Gravity.CENTER
        if (view != null) {
            view.gravity = gravityValue
            (view.layoutParams as? FrameLayout.LayoutParams)?.gravity = gravityValue
        }
    }

    override fun getSearchRowHeight(defaultHeight: Int, width: Int?, height: Int?, orientation: Int?): Int {
        if (!isWideLayout(width, orientation)) {
            FeedTabDefaults.INSTANCE.getSearchRowHeight(defaultHeight, null, null, null)
            return defaultHeight
        }
        return if (isWideLayout(width, null)) {
            if (isTabletScreen(width, height)) 168 else 140
        } else {
            96
        }
    }

    override fun getSearchMargin(defaultMargin: Float): Float {
        if (!isWideLayout(null, null)) return defaultMargin
        return if (isWideLayout(null, null)) {
            if (isTabletScreen(null, null)) DpConverter2.dpToPx(42)
            else DpConverter2.dpToPx(35)
        } else {
            DpConverter2.dpToPx(24)
        }
    }

    override fun getSearchColumnCount(defaultColumns: Int): Int {
        if (!isWideLayout(null, null)) return defaultColumns
        return if (isWideLayout(null, null)) {
            if (isTabletScreen(null, null)) DimenUtils3.toIntPx(DpConverter2.dpToPx(4))
            else DimenUtils3.toIntPx(DpConverter2.dpToPx(3))
        } else {
            DimenUtils3.toIntPx(DpConverter2.dpToPx(2))
        }
    }

    override fun getSidePadding(): Int {
        val maxPadding = DimenUtils3.toIntPx(DpConverter2.dpToPx(390))
        val halfScreen = DimenUtils3.toIntPx(DpConverter2.dpToPx(ScreenMetrics.screenWidthDp())) / 2
        return min(maxPadding, halfScreen)
    }

    override fun setLabelGravity(labelView: RelationLabelTextView?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val gravityValue = if (isWideLayout(width, height)) Gravity.START else Gravity.CENTER_VERTICAL
        if (labelView != null) {
            (labelView.layoutParams as? LinearLayout.LayoutParams)?.gravity = gravityValue
        }
    }

    override fun getDefaultWidth(): Int {
        return if (!isFeatureEnabled()) {
            FeedTabDefaults.INSTANCE.getDefaultWidth()
        } else {
            84
        }
    }

    override fun getSearchCornerRadius(defaultRadius: Float): Float {
        if (!isWideLayout(null, null)) return defaultRadius
        return if (isWideLayout(null, null)) {
            if (isTabletScreen(null, null)) DpConverter2.dpToPx(27)
            else DpConverter2.dpToPx(23)
        } else {
            DpConverter2.dpToPx(19)
        }
    }

    override fun configureViewGravity(view: View?, width: Int?, height: Int?, center: Boolean?) {
        if (!isFeatureEnabled()) return

        val padding = DimenUtils3.toIntPx(DpConverter2.dpToPx(0))
        val gravityValue = if (isWideLayout(width, height)) Gravity.START or Gravity.CENTER_VERTICAL else Gravity.CENTER

        if (center == true && view != null) {
            RtlUtils4.updatePaddingRelative(view, padding, view.paddingTop, padding, view.paddingBottom)
        }

        if (view is LinearLayout) {
            view.gravity = gravityValue
        }

        (view?.layoutParams as? LinearLayout.LayoutParams)?.gravity = gravityValue
        (view?.layoutParams as? FrameLayout.LayoutParams)?.gravity = gravityValue
    }

    override fun getAwemeListSpanCount(defaultSpanCount: Int, containerWidth: Int, fallbackContext: Context?): Int {
        if (SettingsKeyChecker.isDisabled("ITabletSearch.getAwemeListSpanCount")) {
            return defaultSpanCount
        }
        if (!PerformanceLevelUtil.isSupported()) {
            return defaultSpanCount
        }

        var actualWidth = containerWidth
        if (actualWidth <= 0) {
            actualWidth = ScreenMetrics.obtain(fallbackContext, null).widthPx
        }

        if (foldableEnabled as Boolean || isFeatureEnabled()) {
            actualWidth -= getSidePadding()
        }

        return when {
            actualWidth > DimenUtils3.toIntPx(DpConverter2.dpToPx(900)) -> 5
            actualWidth > DimenUtils3.toIntPx(DpConverter2.dpToPx(480)) -> 4
            else -> 3
        }
    }

    override fun configureContainerAlignment(viewGroup: ViewGroup?, context: Context?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val relativeParams = viewGroup?.layoutParams as? RelativeLayout.LayoutParams
        var gravityValue = Gravity.START
        var layoutGravity: Int
        if (relativeParams != null) {
            if (isWideLayout(width, height)) {
                relativeParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                layoutGravity = Gravity.START
            } else {
                relativeParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                layoutGravity = Gravity.CENTER
            }
        } else {
            layoutGravity = Gravity.CENTER
        }

        val linearParams = viewGroup?.layoutParams as? LinearLayout.LayoutParams
        if (linearParams != null) {
            var horizontalMargin = DimenUtils3.toIntPx(DpConverter2.dpToPx(if (DeviceUtils.isCompactScreen(context)) 12 else 30))
            if (isWideLayout(width, height)) {
                horizontalMargin = DimenUtils3.toIntPx(DpConverter2.dpToPx(0))
            } else {
                gravityValue = layoutGravity
            }
            RtlUtils4.setMarginsRelative(linearParams, context, horizontalMargin, linearParams.topMargin, horizontalMargin, linearParams.bottomMargin, true)
            linearParams.gravity = gravityValue
            layoutGravity = gravityValue
        }

        (viewGroup as? LinearLayout)?.gravity = layoutGravity
    }

    override fun getAwemeListSpanCount(defaultSpanCount: Int, containerWidth: Int): Int {
        return getAwemeListSpanCount(defaultSpanCount, containerWidth, null)
    }

    override fun configureFrameGravity(frameLayout: FrameLayout?, width: Int?, height: Int?) {
        val params = frameLayout?.layoutParams
        if (params is FrameLayout.LayoutParams) {
            setFrameGravity(params, width, height)
        }
    }

    override fun configureGroupGravityFrame(viewGroup: ViewGroup?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val gravityValue = if (isWideLayout(width, height)) Gravity.START else Gravity.CENTER
        (viewGroup?.layoutParams as? LinearLayout.LayoutParams)?.gravity = gravityValue
        (viewGroup?.layoutParams as? FrameLayout.LayoutParams)?.gravity = gravityValue
    }

    override fun setLinearGravity(viewGroup: ViewGroup?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val gravityValue = if (isWideLayout(width, height)) Gravity.START else Gravity.CENTER
        (viewGroup as? LinearLayout)?.gravity = gravityValue
    }

    override fun setLinearMargin(viewGroup: ViewGroup?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val params = viewGroup?.layoutParams as? LinearLayout.LayoutParams ?: return
        val defaultMargin = DimenUtils3.toIntPx(DpConverter2.dpToPx(14))
        val gravityValue: Int

        if (isWideLayout(width, height)) {
            gravityValue = Gravity.START
            params.setMarginStart(DimenUtils3.toIntPx(DpConverter2.dpToPx(0)))
        } else {
            gravityValue = Gravity.CENTER
            params.setMarginStart(defaultMargin)
        }
        params.gravity = gravityValue
    }

    override fun getAdjustedWidth(screenWidth: Int, orientation: Int): Int {
        return if (isFoldableLandscape() && orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getSidePadding()
        } else {
            screenWidth
        }
    }

    override fun setGroupPadding(viewGroup: ViewGroup?, width: Int?, height: Int?) {
        if (!isFeatureEnabled()) return

        val defaultPadding = DimenUtils3.toIntPx(DpConverter2.dpToPx(16))
        val newPadding: Int
        val gravityValue: Int

        if (isWideLayout(width, height)) {
            gravityValue = Gravity.START
            newPadding = DimenUtils3.toIntPx(DpConverter2.dpToPx(0))
        } else {
            gravityValue = Gravity.CENTER
            newPadding = defaultPadding
        }

        if (viewGroup != null) {
            RtlUtils4.updatePaddingRelative(
                viewGroup,
                newPadding,
                viewGroup.paddingTop,
                viewGroup.paddingEnd,
                viewGroup.paddingBottom
            )
            (viewGroup.layoutParams as? LinearLayout.LayoutParams)?.gravity = gravityValue
        }
    }

    override fun configureIconAndText(
        iconView: TuxIconView?,
        textView: TuxTextView?,
        width: Int?,
        height: Int?,
        orientation: Int?
    ) {
        if (!isFeatureEnabled()) return

        if (iconView != null) {
            val startMargin = iconView.layoutParams?.let {
                if (it is ViewGroup.MarginLayoutParams) it.marginStart else 0
            } ?: 0
            val topMargin = DimenUtils3.toIntPx(DpConverter2.dpToPx(getSearchItemWidth(24, width, height, orientation)))
            val endMargin = if (iconView.layoutParams is ViewGroup.MarginLayoutParams) (iconView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd else 0
            val bottomMargin = iconView.layoutParams.let {
                if (it is ViewGroup.MarginLayoutParams) it.bottomMargin else 0
            }
            RtlUtils4.updateMarginsRelative(iconView, startMargin, topMargin, endMargin, bottomMargin)
            iconView.layoutParams?.let {
                val size = DimenUtils3.toIntPx(DpConverter2.dpToPx(getSearchPadding(32, width, height, orientation)))
                it.width = size
                it.height = size
            }
        }

        if (textView != null) {
            textView.setTuxFont(getSearchFontStyle(width, height, orientation))
        }
    }
}
