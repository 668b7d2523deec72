/*
 * Wraps one inflated rank-sticker view: it looks up its child views, resolves theme colors and
 * dimensions, and exposes icon drawables through delegated RankStyleProvider properties. The
 * views, colors and sizes are resolved once during construction from the given view and its
 * context. applyLayout then resizes and reshapes those children in place for a 24 dp tall layout
 * and hooks a pre-measure listener onto the wrapper when one is given.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS561S0100000_34
import kotlin.jvm.internal.AwS630S0100000_34

class StickerCardHolder(view: View, wrapper: ViewGroupWrapper?) : RankStyleProvider {
    /**
     * Must stay declared above the view fields: properties initialize in order, and findView reads
     * rootView, which would still be null if it came later.
     */
    val rootView = view
    /**
     * The wrapper is kept under the FixedSizeable type; when it is null applyLayout installs no
     * pre-measure listener.
     */
    val rankFixedSizeable: FixedSizeable? = wrapper

    /**
     * Each lookup gives null when the id is absent from the layout, and every later use guards
     * with a safe call.
     */
    val mBgHead: View? = findView<View>(R.id.s1v)
    val mBgEnd: View? = findView<View>(R.id.s2k)
    val mBgTop: CardView? = findView<CardView>(R.id.s21)
    val mFireIconTop: View? = findView<View>(R.id.s20)
    val mGiftIconBottom: View? = findView<View>(R.id.w5o)
    val mArrowStart: View? = findView<View>(R.id.s1n)
    val mContentStart: CardView? = findView<CardView>(R.id.s1z)
    val mArrowEnd: CardView? = findView<CardView>(R.id.s1l)

    // Same view as mBgEnd; its background shape gets the corner radius
    val mBgEndShape: View? = findView<View>(R.id.s2k)
    val mRootTitle: OverlapLinearLayout? = findView<OverlapLinearLayout>(R.id.mte)
    val mTitleFixed: View? = findView<View>(R.id.lbm)
    val mTitleAdaptive: AdaptiveTextView? = findView<AdaptiveTextView>(R.id.zcu)
    val mRootSubTitle: OverlapLinearLayout? = findView<OverlapLinearLayout>(R.id.mr0)
    val mSubTitleFixed: View? = findView<View>(R.id.lbl)
    val mSubTitleAdaptive: AdaptiveTextView? = findView<AdaptiveTextView>(R.id.zct)
    val mContentMid: OverlapLinearLayout? = findView<OverlapLinearLayout>(R.id.s1p)
    val mTagMid: View? = findView<View>(R.id.s1m)
    val mTvMid: AdaptiveTextView? = findView<AdaptiveTextView>(R.id.s1o)

    val colorAccent = ThemeUtils2.resolveThemeAttr(R.attr.ei_, view.context)
    val colorSecondary = ThemeUtils2.resolveThemeAttr(R.attr.eqb, view.context)

    val dp3 = ResourceUtils.dp2px(3.0f).toInt()
    val dp4 = ResourceUtils.dp2px(4.0f).toInt()
    val dp6 = ResourceUtils.dp2px(6.0f).toInt()
    val dp8 = ResourceUtils.dp2px(8.0f).toInt()
    val dp14 = ResourceUtils.dp2px(14.0f).toInt()
    val dp24 = ResourceUtils.dp2px(24.0f).toInt()

    val colorTertiary = ThemeUtils2.resolveThemeAttr(R.attr.ek1, view.context)
    val colorQuaternary = ThemeUtils2.resolveThemeAttr(R.attr.eka, view.context)

    override val maxWidth = ThemeUtils2.resolveThemeAttr(R.attr.em9, view.context)

    override val minWidth = ThemeUtils2.resolveThemeAttr(R.attr.ein, view.context)

    override val paddingBottom = ThemeUtils2.resolveThemeAttr(R.attr.eiu, view.context)

    override val paddingTop = ThemeUtils2.resolveThemeAttr(R.attr.ej1, view.context)

    override val minHeight = ThemeUtils2.resolveThemeAttr(R.attr.ej9, view.context)

    override val textSize = ThemeUtils2.resolveThemeAttr(R.attr.ejg, view.context)

    override val iconMargin = ThemeUtils2.resolveThemeAttr(R.attr.esi, view.context)

    override val iconFire3Fill: StatefulShapeDrawable by LazyDelegate(AwS561S0100000_34(this, 1325))

    override val liveIconHeartSplitFill: StatefulShapeDrawable by LazyDelegate(AwS561S0100000_34(this, 1327))

    override val liveIconGameControllerFill: StatefulShapeDrawable by LazyDelegate(AwS561S0100000_34(this, 1326))

    override val iconEcommerceFill: StatefulShapeDrawable by LazyDelegate(AwS561S0100000_34(this, 1324))

    override val liveIconLIVELeagueRankingDiamondFill: StatefulShapeDrawable by LazyDelegate(
        AwS561S0100000_34(this, 1328)
    )

    override val musicSpotlightTransientIconDrawable: StatefulShapeDrawable by LazyDelegate(
        AwS561S0100000_34(this, 1330)
    )

    override val musicSpotlightNormalIconDrawable: StatefulShapeDrawable by LazyDelegate(
        AwS561S0100000_34(this, 1329)
    )

    /**
     * The view type comes from the call site and is not checked here; a missing id gives null.
     */
    fun <T : View> findView(id: Int): T? {
        return this.rootView.findViewById(id)
    }

    fun applyLayout() {
        // Fixed icons and the mid tag get a 14 dp width, while the adaptive texts beside them get
        // a 3 dp start margin.
        mTitleFixed?.layoutParams?.width = dp14
        mSubTitleFixed?.layoutParams?.width = dp14
        mTagMid?.layoutParams?.width = dp14
        ViewUtils.setEndMargin(0, mTagMid)

        mTitleAdaptive?.let {
            // The margin changes only when the params are MarginLayoutParams; other params are
            // left alone.
            val lp = it.layoutParams as? ViewGroup.MarginLayoutParams
            lp?.marginStart = dp3
        }
        mSubTitleAdaptive?.let {
            val lp = it.layoutParams as? ViewGroup.MarginLayoutParams
            lp?.marginStart = dp3
        }

        mTvMid?.let {
            val lp = it.layoutParams as? ViewGroup.MarginLayoutParams
            lp?.marginStart = dp3
        }

        // Adaptive sizing is switched on for all three text views after their margins are set.
        mSubTitleAdaptive?.setEnableAdaptive(true)
        mTitleAdaptive?.setEnableAdaptive(true)
        mTvMid?.setEnableAdaptive(true)

        rankFixedSizeable?.setOnPreMeasureListener(AwS630S0100000_34(this, 44))

        // Rows get 4 dp start and 6 dp end padding, with none at top or bottom.
        mRootTitle?.setPadding(dp4, 0, dp6, 0)
        mRootSubTitle?.setPadding(dp4, 0, dp6, 0)
        mContentMid?.setPadding(dp4, 0, dp6, 0)

        // Every listed element, the root included, is given the same 24 dp height.
        setViewHeight(mBgTop)
        setViewHeight(mBgHead)
        setViewHeight(mContentStart)
        setViewHeight(mBgEnd)
        setViewHeight(mFireIconTop)
        setViewHeight(mRootTitle)
        setViewHeight(mTitleFixed)
        setViewHeight(mRootSubTitle)
        setViewHeight(mSubTitleFixed)
        setViewHeight(mArrowEnd)
        setViewHeight(mArrowStart)
        setViewHeight(mContentMid)
        setViewHeight(mTagMid)
        setViewHeight(mTvMid)
        setViewHeight(mGiftIconBottom)
        setViewHeight(rootView)

        // Both CardViews and the end arrow get an 8 dp corner radius, matching the end background
        // below.
        mBgTop?.radius = dp8.toFloat()
        mContentStart?.radius = dp8.toFloat()
        mArrowEnd?.radius = dp8.toFloat()

        mBgEndShape?.let {
            // Only a GradientDrawable background is rounded; any other background stays unchanged.
            val drawable = it.background as? GradientDrawable
            drawable?.cornerRadius = dp8.toFloat()
        }
    }

    /**
     * Writes into the existing params object; a null view or null params makes this a no-op.
     */
    fun setViewHeight(view: View?) {
        val lp = view?.layoutParams
        lp?.height = dp24 // 24 dp
    }
}
