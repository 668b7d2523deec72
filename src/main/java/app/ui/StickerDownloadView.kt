/*
 * Builds a sticker grid cell that shows a thumbnail, a small download badge and a loading
 * indicator, all driven by numeric download states. The constructor passes layout options up to
 * ImageTextCell, stores its own flags, prepares showAnim, then calls initViews, which picks the
 * loading view every later call uses. onStateChanged maps state codes to showLoadingAnim,
 * resetProgress, hideLoading and updateProgress, which switch downloadImgView and loadingView
 * between visible, invisible and gone. progressState keeps the highest progress since the last
 * reset, so the indicator never moves backwards. When simplified layout mode is on,
 * createDefaultLayout builds the cell's view tree in code instead of deferring to the base class.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

open class StickerDownloadView : ImageTextCell {

    val enableDotView: Boolean
    val downloadIconRes: Int
    val loadingIconRes: Int
    val shouldShowDownloadImg: Boolean
    val useCenterLoadingImg: Boolean
    /**
     * Highest progress drawn since the last resetProgress; updateProgress only ever raises it, and
     * resetProgress puts it back to 0.
     */
    private val progressState: _0o9J<Int> = _0o9H.LIZ(0)
    val circleLoadingSizeWidth: Int
    val circleLoadingSizeHeight: Int
    /**
     * Optional dimension resource for the loader's border radius; when it is null or missing,
     * getViewBorderRadius falls back to 8dp.
     */
    private val viewBorderResId: Int?

    lateinit var loadingView: CircleProgressView
    lateinit var downloadImgView: ImageView
    var gradientNameBgFl: FrameLayout? = null
    var gradientNameContentTv: TuxTextView? = null

    /**
     * Both lookups are lazy, so each view is searched for at most once, on first use rather than
     * during construction.
     */
    private val downloadImgCenterLazy = lazy { findViewById<ImageView?>(R.id.giu) }
    private val libraryLayoutStubLazy = lazy { findViewById<ViewStub?>(R.id.view_stub_library_layout) }

    /**
     * Returns null unless simplified layout is on. A ViewStub keeps a parent only until it is
     * inflated, so the stub is inflated the first time only and later calls skip it before
     * returning the cached center image.
     */
    private fun getDownloadImgCenter(): ImageView? {
        if (!enableSimplifyLayout) return null
        if (libraryLayoutStub?.parent != null) {
            libraryLayoutStub?.inflate()
        }
        return downloadImgCenterOpt
    }

    private val downloadImgCenterOpt: ImageView? get() = downloadImgCenterLazy.value

    private val libraryLayoutStub: ViewStub? get() = libraryLayoutStubLazy.value

    companion object {
        @JvmField
        val CIRCLE_WIDTH = DisplayUtils.dpToPx(2f, AppContextProvider.getContext()).toInt()

        /**
         * Converts dp to pixels with the given context's display metrics; initViews and
         * getViewBorderRadius use this, while layout building uses DisplayUtils.
         */
        @JvmStatic
        fun dpToPx(dp: Float, context: Context) = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp, context.resources.displayMetrics
        )

        @JvmField
        val BG_CIRCLE_WIDTH = DisplayUtils.dpToPx(3f, AppContextProvider.getContext()).toInt()
    }

    constructor(
        context: Context,
        showBottomDividerLayout: Boolean,
        avatarViewType: Int,
        avatarViewInStyle: Int,
        avatarStrokeWidth: Int,
        maxEms: Int = 0,
        maxLines: Int = 0,
        backgroundColor: Int,
        useRoundedView: Boolean,
        roundCornerRadius: Int = 0,
        smallStyleRoundCornerRadius: Int = 0,
        ellipsizeMargin: Int,
        bottomMargin: Int,
        imgWidth: Int,
        imgHeight: Int,
        showAllDividers: Boolean,
        showLeftDivider: Boolean,
        leftDividerMarginStart: Int,
        topDividerMarginStart: Int,
        topDividerMarginEnd: Int,
        bottomTextMarginStart: Int,
        downloadIconRes: Int,
        loadingIconRes: Int,
        enableDotView: Boolean = true,
        showStroke: Boolean = false,
        shouldShowDownloadImg: Boolean = true,
        useCenterLoadingImg: Boolean = false,
        enableHint: Boolean = false,
        enableGradient: Boolean = false,
        enableShadowOverlay: Boolean = false,
        enableAnimation: Boolean,
        circleLoadingSizeWidth: Int = 48,
        circleLoadingSizeHeight: Int = 48,
        viewBorderResId: Int? = null,
        cellBottomMargin: Int = 0
    ) : super(
        context, showBottomDividerLayout, avatarViewType, avatarViewInStyle, avatarStrokeWidth, maxEms, maxLines,
        backgroundColor, useRoundedView, roundCornerRadius, smallStyleRoundCornerRadius, ellipsizeMargin,
        bottomMargin, imgWidth, imgHeight, R.color.jb, showAllDividers, showLeftDivider, leftDividerMarginStart,
        topDividerMarginStart, topDividerMarginEnd, 2, bottomTextMarginStart, enableDotView, showStroke, false,
        cellBottomMargin, 0, enableHint, enableGradient, enableShadowOverlay, avatarViewType, -1979711488, 12
    ) {
        // The fields are assigned after the super call, and the loader size and border settings
        // are applied again in initViews, so the stored values are used whatever the base class
        // does during its own construction.
        this.downloadIconRes = downloadIconRes
        this.loadingIconRes = loadingIconRes
        this.enableDotView = enableDotView
        this.shouldShowDownloadImg = shouldShowDownloadImg
        this.useCenterLoadingImg = useCenterLoadingImg
        this.circleLoadingSizeWidth = circleLoadingSizeWidth
        this.circleLoadingSizeHeight = circleLoadingSizeHeight
        this.viewBorderResId = viewBorderResId
        // showAnim exists only for the center-image mode; setDownloadImgVisible treats null as "no
        // animation gating".
        showAnim = if (useCenterLoadingImg) AnimationUtils.loadAnimation(context, R.anim.gk) else null
        // Must run after the fields above are set, because it reads downloadIconRes, the loader
        // sizes and viewBorderResId.
        initViews()
    }

    override fun createLayout(context: Context): View {
        // Outside simplified mode the base class builds the layout. In style 3 the root fills the
        // width and wraps its height (-1, -2); otherwise it is fixed at imgWidth by imgHeight.
        if (!enableSimplifyLayout) return super.createLayout(context)
        return createDefaultLayout(context).also {
            it.layoutParams = if (avatarViewInStyle3) {
                FrameLayout.LayoutParams(-1, -2)
            } else {
                FrameLayout.LayoutParams(imgWidth, imgHeight)
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.fur


    /**
     * Text defaults to a marquee with a fading edge, capped at 4 ems; when singleLineText is set
     * it is forced to one line with an end ellipsis, overriding the marquee.
     */
    override fun createTextView(context: Context): View {
        return EllipsizeTextView(context).also {
            it.layoutParams = FrameLayout.LayoutParams(-2, -2)
            it.apply {
                setEllipsize(TextUtils.TruncateAt.MARQUEE)
                isHorizontalFadingEdgeEnabled = true
                setMaxEms(4)
            }

            if (singleLineText) {
                it.apply {
                    setSingleLine()
                    setEllipsize(TextUtils.TruncateAt.END)
                }
            }

            it.gravity = Gravity.CENTER
        }
    }

    /**
     * Shows or hides the center image in simplified layout only, since getDownloadImgCenter
     * returns null otherwise. The gating is on showAnim: a show request returns early once the
     * animation has started, and a hide request is ignored until it has started.
     */
    fun setDownloadImgVisible(visible: Boolean) {
        if (visible) {
            val canPlay = showAnim == null || showAnim?.hasStarted() == false
            if (!canPlay) return
            getDownloadImgCenter()?.apply {
                clearAnimation()
                setVisibility(View.VISIBLE)
                startAnimation(showAnim)
            }
            return
        }

        // When showAnim is null, both branches always proceed.
        val canPlay = showAnim == null || showAnim?.hasStarted() == true
        if (!canPlay) return
        getDownloadImgCenter()?.apply {
            setVisibility(View.INVISIBLE)
            clearAnimation()
        }
    }

    /**
     * Add image view in the center of the cell
     */
    open fun addCenterImage(layout: FrameLayout) {
        RoundedImageView(layout.context).apply {
            id = R.id.giu
            scaleType = ImageView.ScaleType.FIT_XY
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                gravity = Gravity.CENTER
            }
        }.let {
            layout.addView(it)
        }
    }

    /**
     * Children are added in drawing order, so the center image lies under everything else. The
     * download icon and the fallback progress circle share the same 16dp bottom-end spot with 1dp
     * margins. Only one of them is shown at a time by the state methods.
     */
    fun createDefaultLayout(context: Context): View {
        return FrameLayout(context).apply {
            id = R.id.gh9
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )

            addCenterImage(this)
            // The stub keeps a slot for the library layout; getDownloadImgCenter inflates it on
            // demand.
            ViewStub(context).apply {
                id = R.id.view_stub_library_layout
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
                )
                layoutResource = R.layout.fvf
            }.let {
                addView(it)
            }

            ImageView(context).apply {
                id = R.id.k4f
                scaleType = ImageView.ScaleType.FIT_XY

                FrameLayout.LayoutParams(
                    DisplayUtils.dpToPxSystem(16f).toInt(),
                    DisplayUtils.dpToPxSystem(16f).toInt()
                ).apply {
                    gravity = Gravity.BOTTOM or Gravity.END
                    val margin = DisplayUtils.dpToPxSystem(1f).toInt()
                    setMargins(margin, margin, margin, margin)
                }.let {
                    layoutParams = it
                }

                visibility = View.VISIBLE
                setImageDrawable(resources.getDrawable(R.drawable.a_2))
            }.let {
                addView(it)
            }


            // Starts gone; initViews may adopt it as loadingView when neither of the larger
            // loaders is used.
            CircleProgressView(context, null).apply {
                id = R.id.l7s
                FrameLayout.LayoutParams(
                    DisplayUtils.dpToPxSystem(16f).toInt(),
                    DisplayUtils.dpToPxSystem(16f).toInt()
                ).apply {
                    gravity = Gravity.BOTTOM or Gravity.END
                    val margin = DisplayUtils.dpToPxSystem(1f).toInt()
                    setMargins(margin, margin, margin, margin)
                }.let {
                    layoutParams = it
                }
                visibility = View.GONE
                background = resources.getDrawable(R.drawable.a_3)
                setCircleRadius(DisplayUtils.dpToPxSystem(5f))
            }.let {
                addView(it)
            }

            // Added only when the unify feature is on at build time; initViews looks for it by the
            // same id and falls back if it is absent.
            if (enableLoadingUnify) {
                ProgressCircleWithBorder(context, null).apply {
                    id = R.id.l7w
                    layoutParams = FrameLayout.LayoutParams(
                        DisplayUtils.dpToPxSystem(circleLoadingSizeWidth.toFloat()).toInt(),
                        DisplayUtils.dpToPxSystem(circleLoadingSizeHeight.toFloat()).toInt()
                    ).apply { gravity = Gravity.CENTER }

                    visibility = View.GONE
                    // Radius is half the width minus 8dp; with the default 48dp at density 2, the
                    // width is 96px and the radius is 48 - 16 = 32px.
                    setCircleRadius((layoutParams.width / 2) - DisplayUtils.dpToPxSystem(8f))
                    setViewBorderRadius(getViewBorderRadius(context))
                } .let { view ->
                    addView(view)
                }
            }

            // The gradient strip and its label start gone and appear only through
            // setGradientBgDrawable and setGradientBgName. Generated ids avoid clashes with the
            // resource ids used above.
            val gradientFLId = FrameLayout.generateViewId()
            FrameLayout(context).apply {
                visibility = View.GONE
                gradientNameBgFl = this
                id = gradientFLId
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPxSystem(30f).toInt()
                ).apply {
                    gravity = Gravity.BOTTOM
                }

            }.let { gradientFrameLayout ->
                addView(gradientFrameLayout)
                // Add text content
                val gradientTvId = FrameLayout.generateViewId()

                TuxTextView(context).apply {
                    visibility = View.GONE
                    setTuxFont(82)
                    // Falls back to color 0 when the theme attribute resolves to null.
                    setTextColor(ThemeUtils.resolveColor(R.attr.ys, context) ?: 0)
                    gravity = Gravity.CENTER_VERTICAL or Gravity.START
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    gradientNameContentTv = this
                    id = gradientTvId
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL or Gravity.START
                        marginStart = 8.dp.roundToInt()
                        marginEnd = 8.dp.roundToInt()
                    }
                }.let {
                    gradientFrameLayout.addView(it)
                }
            }
        }
    }

    /**
     * States 1 and 4 both run the loading exit animation; 2 restarts progress at zero, 3 hides the
     * loader, and 5 reports progress. Any other value is ignored.
     */
    fun onStateChanged(state: Int, progress: Int) {
        when (state) {
            1 -> showLoadingAnim()

            2 -> resetProgress()

            3 -> hideLoading()

            4 -> showLoadingAnim()

            5 -> updateProgress(progress)

            else -> {}
        }
    }

    /**
     * Returns the size of viewBorderResId when it resolves. A missing resource is reported and
     * falls through to the 8dp default, so this never throws NotFoundException.
     */
    fun getViewBorderRadius(context: Context): Float {
        if (viewBorderResId != null) {
            try {
                return context.resources.getDimension(viewBorderResId)
            } catch (e: Resources.NotFoundException) {
                ErrorReporter.report(e, "EffectResourceStickerView: resource not found!")
            }
        }
        return dpToPx(8f, context)
    }

    /**
     * Chooses loadingView, and every path assigns it. With unify on, the centered
     * ProgressCircleWithBorder is resized, marked with hasLoadingUnified, and the method returns.
     * Without unify, a FrameLayout image container gets a new centered ProgressView added to the
     * cell. Any other case, including a missing unified view, ends at the CircleProgressView
     * badge.
     */
    fun initViews() {
        val downloadImgView = findViewById<ImageView>(R.id.k4f)
        downloadImgView.visibility = View.GONE
        downloadImgView.setImageResource(downloadIconRes)
        this.downloadImgView = downloadImgView
        if (enableLoadingUnify) {
            findViewById<ProgressCircleWithBorder?>(R.id.l7w)?.apply {
                FrameLayout.LayoutParams(
                    dpToPx(circleLoadingSizeWidth.toFloat(), context).roundToInt(),
                    dpToPx(circleLoadingSizeHeight.toFloat(), context).roundToInt()
                ).apply {
                    gravity = Gravity.CENTER
                }.let { lp ->
                    layoutParams = lp
                }
                visibility = View.GONE
                // Same radius rule as createDefaultLayout, recomputed from the layout params just
                // applied.
                setCircleRadius((layoutParams.width / 2) - dpToPx(8f, context))
                setViewBorderRadius(getViewBorderRadius(context))
                // showLoadingAnim checks this flag as well as the live feature switch, so the
                // scale animation only runs on the unified loader.
                hasLoadingUnified = true
                loadingView = this
                return
            }
        } else {
            val imageViewContainer = imageViewContainer

            if (imageViewContainer is FrameLayout) {
                if (imageViewContainer != null) {
                    loadingView = ProgressView(context, null).apply {
                        id = R.id.l7v
                        FrameLayout.LayoutParams(
                            DisplayUtils.dpToPxSystem(circleLoadingSizeWidth.toFloat()).toInt(),
                            DisplayUtils.dpToPxSystem(circleLoadingSizeHeight.toFloat()).toInt()
                        ).apply {
                            gravity = Gravity.CENTER
                        }.let { lp ->
                            layoutParams = lp
                        }
                        visibility = View.GONE
                        setCircleRadius(DisplayUtils.dpToPxSystem(16f))
                        setViewBorderRadius(DisplayUtils.dpToPxSystem(4f))
                    }.also { view ->
                        addView(view)
                    }

                    return
                }
            }
        }
        // Fallback badge styling: white progress (-0x1 is 0xFFFFFFFF) over a colored ring, with
        // the arc and ring widths from the companion constants.
        loadingView = findViewById<CircleProgressView>(R.id.l7s).apply {
            setBgCircleColor(resources.getColor(R.color.zs))
            setProgressColor(-0x1)
            setCircleWidth(CIRCLE_WIDTH)
            setBgCircleWidth(BG_CIRCLE_WIDTH)
        }
    }


    /**
     * Set only when initViews adopted the unified loader.
     */
    var hasLoadingUnified = false

    /**
     * hideLoadingAnim acts only once this animation has started.
     */
    private val hideAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.gk)
    private val showAnim: Animation?

    fun hideLoadingAnim() {
        // Restores the download icon and hides it invisibly, keeping its space, then clears any
        // running animation.
        if (!hideAnim.hasStarted()) return
        downloadImgView.setImageResource(downloadIconRes)
        downloadImgView.setVisibility(View.INVISIBLE)
        downloadImgView.clearAnimation()
    }

    /**
     * In center-image mode, progress only shows the center image and the numbers are dropped.
     * Otherwise the loader is made visible and advanced only on a higher value: with 40 stored, 35
     * is ignored and 60 is drawn. Progress 0 right after a reset draws nothing new.
     */
    fun updateProgress(progress: Int) {
        if (useCenterLoadingImg) {
            setDownloadImgVisible(true)
            return
        }
        downloadImgView.visibility = View.GONE
        if (loadingView.visibility != View.VISIBLE) {
            loadingView.visibility = View.VISIBLE
        }
        if (progress > progressState.value) {
            progressState.value = progress
            loadingView.setProgress(progress)
        }
    }

    /**
     * Read from the feature holder on every access, not cached, so initViews and later calls can
     * see different values.
     */
    val enableLoadingUnify: Boolean get() = FeatureConfigHolder.isLoadingUnifyEnabled()

    val enableSimplifyLayout: Boolean get() = simpleLayoutMode


    /**
     * Hides the download icon, then dismisses the loader. The unified loader scales up to 1.8x
     * and, when the animation ends, is hidden and set back to scale 1 so the next show starts at
     * normal size. Other loaders are simply made invisible.
     */
    fun showLoadingAnim() {
        if (useCenterLoadingImg) setDownloadImgVisible(false)
        downloadImgView.visibility = View.GONE
        if (enableLoadingUnify && hasLoadingUnified) {
            // With preview enabled, a loader that is not currently visible is left alone rather
            // than animated.
            if (FeatureConfigHolder.isPreviewEnabled() && loadingView.visibility != View.VISIBLE) {
                return
            }
            // Uses a spring (987, 56) on both scale axes; the same listener is attached to each
            // axis and resets the view when it finishes.
            if (FeatureConfigHolder.isCrashReportEnabled()) {
                val motionAnimatorListener = MotionAnimatorListener {
                    loadingView.visibility = View.INVISIBLE
                    loadingView.scaleX = 1f
                    loadingView.scaleY = 1f
                }
                MotionController(
                    context, loadingView, MotionModel(
                        SpringType.SPRING, SpringParam(MotionFloat(987f), MotionFloat(56f)), listOf(
                            TUXMotionStateParam("scaleX", ScaleXRange(1f, 1.8f)), TUXMotionStateParam(
                                "scaleY", ScaleYRange(1f, 1.8f)
                            )
                        )
                    ), false
                ).apply {
                    addListener("scaleX", motionAnimatorListener)
                    addListener("scaleY", motionAnimatorListener)
                }.startMotion(true)
            } else {
                // Fallback path: a 200ms cubic-bezier scale with the same end-of-animation reset.
                loadingView.animate()?.apply {
                    scaleX(1.8f)
                    scaleY(1.8f)
                    interpolator =
                        InterpolatorFactory.cubicBezier(0.33f, 0.86f, 0.2f, 1.0f)
                    duration = 200
                    setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            loadingView.visibility = View.INVISIBLE
                            loadingView.scaleX = 1f
                            loadingView.scaleY = 1f
                        }
                    })
                }?.start()
            }
        } else {
            loadingView.visibility = View.INVISIBLE
        }
    }

    /**
     * Shows the loader at zero and clears progressState, so any positive progress reported
     * afterwards is drawn.
     */
    fun resetProgress() {
        downloadImgView.visibility = View.GONE
        loadingView.visibility = View.VISIBLE
        progressState.value = 0
        loadingView.setProgress(0)
    }

    /**
     * Hides both the download icon and the loader invisibly, and hides the center image too in
     * center-image mode.
     */
    fun hideLoading() {
        downloadImgView.setVisibility(View.INVISIBLE)
        if (useCenterLoadingImg) setDownloadImgVisible(false)
        loadingView.visibility = View.INVISIBLE
    }

    /**
     * Does nothing when the gradient strip was not built, for example outside simplified layout.
     */
    fun setGradientBgDrawable(drawable: Drawable?) {
        gradientNameBgFl?.run {
            setVisibility(View.VISIBLE)
            background = drawable
        }

    }

    /**
     * Shows the label even when name is null, setting it to that value.
     */
    fun setGradientBgName(name: String?) {
        gradientNameContentTv?.run {
            visibility = View.VISIBLE
            text = name
        }
    }

    /**
     * Both scale-type setters pass the cached placeholder drawable together with the requested
     * scale type to the image hierarchy.
     */
    fun setFailureImageScaleType(failureImageScaleType: _0EYW) {
        imageView.hierarchy.LJIJJLI(placeHolderDrawableCached, failureImageScaleType)
    }

    fun setPlaceHolderScaleType(placeHolderScaleType: _0EYW) {
        imageView.hierarchy.LJJIFFI(
            placeHolderDrawableCached, placeHolderScaleType
        )
    }

    fun setShowDownloadIcon(show: Boolean) {
    }
}
