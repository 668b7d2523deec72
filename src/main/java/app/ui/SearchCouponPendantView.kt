/*
 * Builds a draggable search-result pendant that inflates its layout, styles it from theme
 * attributes, loads a normal and a finished image, and then follows a coupon view model. The
 * constructor runs every setup step in order: it hides the view, inflates, looks up child views,
 * colours the progress ring, background and timer, sizes the images, and snaps to the right edge
 * before attaching LiveData observers tied to the host's lifecycle owner. Those observers drive
 * visibility, the one-shot show report, the countdown title, stamp and style, and a progress
 * reset. Companion helpers read the incentive facade to decide validity and which click type to
 * log, and the animators sit in fields so cancelAnimators can stop them together.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.incentivetask.model.IncentiveDetailInfo
import com.ss.android.ugc.aweme.search.incentivetask.viewmodel.SearchIncentiveViewModel
import com.ss.android.ugc.aweme.search.pages.sevensplitscreen.ability.ISearchSevenSplitScreenRootFragmentAbility
import com.ss.android.ugc.tiktok.lite.R

/**
 * Coupon pendant on the search result page. It shows:
 * 1. timeTextView, a Tux TextView for the countdown text
 * 2. normalImage, the pendant image loaded through lighten
 * The background and the progress colours are set within this class.
 */
class SearchCouponPendantView(c: HostActivity, val hostFragment: Fragment): DraggableFrameLayout(c, null, 0) {
    var valueAnimator: ValueAnimator? = null
    var fadeAnimator: ValueAnimator? = null
    var pulseAnimator: ValueAnimator? = null
    var slideAnimator: ValueAnimator? = null
    var bounceAnimator: ValueAnimator? = null
    var rotateAnimator: ValueAnimator? = null
    /**
     * Cancelled with a null cause in cancelAnimators alongside the animators.
     */
    var countdownJob: CoroutineJob? = null
    var lastState: Int = 0
    var lastVisibility: Int = 0
    var isSmallLayout: Boolean = false
    /**
     * One-shot latch: reportShow clears it on its first run, so later valid-coupon updates log
     * nothing more and schedule no further reminder.
     */
    var shouldReport: Boolean = true
    /**
     * Milliseconds; reportShow uses it as the delay before addReminder runs, not as an animator
     * duration.
     */
    val animDuration: Long = 500

    /**
     * Width and height for the pendant image, both 44 dp; it sizes the image for coupon V2 in the
     * constructor and on the normal layout, and serves as the small-layout fallback.
     */
    val imageSizeLazy = LazyFactory.create { intArrayOf(44.dp, 44.dp) }
    val normalImgUrlLazy = LazyFactory.create { CouponConstants.PENDANT_NORMAL_48 }
    val finishImgLazy = LazyFactory.create { CouponConstants.PENDANT_FINISHED_48 }
    val couponViewModelLazy = LazyFactory.create {
        searchIncentiveViewModel
    }
    /**
     * Created only on first access, so cancelAnimators and setTextContent may create it just to
     * check whether it is started or running.
     */
    val circleAnimatorLazy = LazyFactory.create {
        ValueAnimator.ofFloat(0.0f, 1.0f)
    }
    val progressView: CircleProgressView?
    val backgroundFrame: FrameLayout?
    val normalImage: SmartImageView?
    val timeTextView: TuxTextView?
    val coinIcon: TuxIconView?
    val coinWidget: ViewGroup?
    val countdownView: TextLayoutView?
    val finishImage: SmartImageView?
    val finishFrame: FrameLayout?
    val timeText1: TuxTextView?
    val timeText2: TuxTextView?

    init {
        // The old visibility is captured before the change so the monitor receives both the
        // previous value and INVISIBLE; the pendant stays hidden until something else shows it.
        val oldVisibility = visibility
        visibility = View.INVISIBLE
        VisibilityMonitor.onVisibilityChanged(oldVisibility, View.INVISIBLE, this)

        LayoutInflater.from(c).inflate(
            R.layout.f2i,
            this,
            true
        )

        // grab resources based on current theme
        val bgColor = ThemeAttrResolver.resolveColor(R.attr.yl, c) ?: 0
        val progressColor1 = ThemeAttrResolver.resolveColor(R.attr.a11, c) ?: 0
        val progressColor2 = ThemeAttrResolver.resolveColor(R.attr.a11, c) ?: 0
        val timerBgColor = ThemeAttrResolver.resolveColor(R.attr.a11, c) ?: 0

        // configure
        progressView = this.findViewById(R.id.riw)
        backgroundFrame = this.findViewById(R.id.rjx)
        normalImage = this.findViewById(R.id.jpj)
        timeTextView = this.findViewById(R.id.eq4)
        coinIcon = this.findViewById(R.id.tra)
        coinWidget = this.findViewById(R.id.xew)
        countdownView = this.findViewById(R.id.xf6)
        finishImage = this.findViewById(R.id.hjd)
        finishFrame = this.findViewById(R.id.hje)
        timeText1 = this.findViewById(R.id.yto)
        timeText2 = this.findViewById(R.id.ytn)

        // Each colour Int is formatted as eight-digit uppercase hex with alpha, so 0xFF336699
        // becomes "#FF336699"; a negative Int still prints as its unsigned bit pattern, which
        // keeps the alpha byte.
        progressView?.setProgressForegroundColor(ListUtils.of(arrayOf("#%08X".format(progressColor1), "#%08X".format(progressColor2))))

        // An oval whose gradient runs from a colour to itself, so the circle fills with bgColor.
        backgroundFrame?.let {
            val gradient = GradientDrawable().apply {
                gradientType = GradientDrawable.RADIAL_GRADIENT
                shape = GradientDrawable.OVAL
                colors = intArrayOf(bgColor, bgColor)
            }
            it.background = gradient
        }

        timeTextView?.apply {
            setBackgroundColor(timerBgColor)
            CornerRadiusSetter.setRadius(this, 8f)
        }


        // Revise coin icon
        updateCoinIcon()

        // Coupon v2 uses its own image size
        if (IncentiveTaskFacade.getCouponType() == IncentiveTaskType.COUPON_V2) {
            // Coupon V2 takes the fixed 44 dp size here; updateImageStyle, called right after, may
            // then override it for the small layout.
            val params = normalImage?.layoutParams?.apply{
                width = getImageSizeArray()[0]
                height = getImageSizeArray()[1]
            }
            normalImage?.layoutParams = params
        }
        updateImageStyle()

        getNormalImgUrl()?.let {
            val request = ImageLoader.load(it)
            request.target = normalImage
            request.display()
        }
        getFinishImgUrl()?.let {
            val request = ImageLoader.load(it)
            request.target = finishImage
            request.display()
        }

        // setup state to snap to right
        setSnapStatus(SnapDirection.SNAP_TO_RIGHT)

        // observe view model
        val activity = context.findActivity()
        // When no lifecycle owner is found, none of the observers below are attached, so the
        // pendant never reacts to the view model.
        val lifecycleOwner: LifecycleOwner? = SAFHelper.getLifecycleOwner(hostFragment, activity)
        lifecycleOwner?.let { lo ->
            getCouponViewModel()?.couponValidLive?.observe(lo) { valid ->
                if (isCouponEnabled()) {
                    updateCoinIcon()
                }
                // Any value other than true, including null, hides the pendant with GONE rather
                // than INVISIBLE.
                if (valid == true) {
                    reportShow()
                } else {
                    visibility = View.GONE
                }
            }

            getCouponViewModel()?.couponLive?.observe(lo) {
                setTextContent(it)
            }

            getCouponViewModel()?.underlineTextLive?.observe(lo) {
                timeText1?.text = it
            }

            getCouponViewModel()?.titleLive?.observe(lo) {
                countdownView?.setTitle(it)
            }

            getCouponViewModel()?.countdownLive?.observe(lo) {
                countdownView?.setCountdownStamp(it)
            }

            getCouponViewModel()?.sceneLive?.observe(lo) { scene ->
                countdownView?.setCountdownStyle(scene)
            }

            getCouponViewModel()?.extraLive?.observe(lo) { extra ->
                countdownView?.setBackgroundSchema(extra)
            }
        }
    }

    /**
     * Runs the first time the observed coupon becomes valid; later calls return early because
     * shouldReport is already false.
     */
    override fun reportShow() {
        if (!shouldReport) {
            return
        }
        shouldReport = false

        // The reminder is deferred by animDuration, 500 ms, rather than added right away.
        ThreadDispatchHelper.runAfter(animDuration, this::addReminder)

        // When the coin widget is visible the show is logged as a coin-widget impression;
        // otherwise reportClickEvent(false) logs a pendant event whose type depends on task
        // completion.
        if (coinWidget?.visibility == View.VISIBLE) {
            SearchIncentiveStatics.logCoinWidgetShow("search_coin_widget")
        } else {
            reportClickEvent(false)
        }
        IncentiveTaskFacade.getProvider()?.notifyPageEvent(hostFragment, PageType.RESULT_PAGE)
    }

    private fun getImageSizeArray(): IntArray { return imageSizeLazy.value }
    private fun getFinishImgUrl(): String? { return finishImgLazy.value }
    private fun getNormalImgUrl(): String? { return normalImgUrlLazy.value }

    /**
     * Enable and revise the entrance based on status
     */
    fun updateCoinIcon() {
        // Picks which rule decides whether the coin icon shows. For coupon V2 with no task
        // progress, the icon shows when the toggle is off or the A/B gate is off, so it is hidden
        // only when both are on. Any other case defers to whether the pendant scene is enabled.
        val isCouponV2 = IncentiveTaskFacade.getCouponType() == IncentiveTaskType.COUPON_V2
        val hasTaskProgress = SearchIncentiveTaskUtils.hasTaskProgress(IncentiveTaskFacade.getCouponType())
        val enabledFlag = isCouponV2 && !hasTaskProgress

        val availableFlag = if (enabledFlag) {
            !CoinIconToggle.enabledLazy.value ||
                !ABTestGate.isEnabled()
        } else {
            IncentiveTaskFacade.isSceneEnabled(IncentiveScene.SCENE_PENDANT)
        }

        if (availableFlag) {
            // A missing theme colour falls back to 0, giving a fully transparent circle behind the
            // icon.
            val coinIconColor =
                ThemeAttrResolver.resolveColor(R.attr.a0z, context) ?: 0
            coinIcon?.visibility = View.VISIBLE
            coinIcon?.apply {
                background = GradientDrawable().apply {
                    gradientType = GradientDrawable.RADIAL_GRADIENT
                    shape = GradientDrawable.OVAL
                    colors = intArrayOf(coinIconColor, coinIconColor)
                }
                // The listener is reassigned on each call, so calling this method again replaces
                // the previous handler.
                setOnClickListener {
                    reportClickEvent(true)
                }
            }
        } else {
            coinIcon?.visibility = View.GONE
        }
    }

    /**
     * Resize the pendant images for the current layout
     */
    fun updateImageStyle() {
        // Sizing applies only to coupon V2; any other coupon type leaves the images as inflated.
        if (IncentiveTaskFacade.getCouponType() != IncentiveTaskType.COUPON_V2) {
            return
        }
        val params = normalImage?.layoutParams
        if (isSmallLayout) {
            // Fallback order for width and height: a positive size already on the params, else the
            // 44 dp default. WRAP_CONTENT (-2) or MATCH_PARENT (-1) is not positive, so it falls
            // to 44 dp. A dimension resource found below replaces either.
            var width = if (params != null && params.width > 0) params.width else getImageSizeArray()[0]
            var height = if (params != null && params.height > 0) params.height else getImageSizeArray()[1]
            // With no layout params there is nothing to size, so the dimension lookups are
            // skipped.
            if (params != null) {
                try {
                    width = resources.getDimensionPixelSize(R.dimen.ae8)
                } catch (e : Resources.NotFoundException) {
                    // keep the fallback width
                }
                params.width = width
                try {
                    height = resources.getDimensionPixelSize(R.dimen.ae7)
                } catch (e : Resources.NotFoundException) {
                    // keep the fallback height
                }
                params.height = height
            }
            normalImage?.layoutParams = params
            //If view has scaleType, set to fitCenter
            (normalImage as? ImageView)?.scaleType = ImageView.ScaleType.FIT_CENTER
            (finishImage as? ImageView)?.scaleType = ImageView.ScaleType.FIT_CENTER
            // The images are requested again after the resize, so the loads reflect the new bounds
            // and the FIT_CENTER scale type.
            getNormalImgUrl()?.let {
                val request = ImageLoader.load(it)
                request.target = normalImage
                request.display()
            }
            getFinishImgUrl()?.let {
                val request = ImageLoader.load(it)
                request.target = finishImage
                request.display()
            }

            //Set shadow
            val timeTextColor = ThemeAttrResolver.resolveColor(R.attr.yl, context) ?: 0

            timeText1?.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
                setShadowLayer(0.413F, 0F, 0.413F, timeTextColor)
            }

            timeText2?.apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 10F)
                setShadowLayer(0.413F, 0F, 0.413F, timeTextColor)
            }
        } else {
            // The normal layout restores the 44 dp size, undoing any earlier small-layout size.
            params?.apply {
                width = getImageSizeArray()[0]
                height = getImageSizeArray()[1]
            }
            normalImage?.layoutParams = params
        }
    }

    /**
     * Cancel all ongoing animations.
     */
    fun cancelAnimators() {
        // isStarted also covers a started animator that is still in its start delay, so a delayed
        // start is cancelled too.
        if (getCircleAnimator().isStarted) {
            getCircleAnimator().cancel()
        }
        bounceAnimator?.cancel()
        rotateAnimator?.cancel()
        valueAnimator?.cancel()
        fadeAnimator?.cancel()
        pulseAnimator?.cancel()
        slideAnimator?.cancel()
        countdownJob?.cancel(null)
    }

    fun getCircleAnimator(): ValueAnimator {
        return circleAnimatorLazy.value
    }

    fun getCouponViewModel(): SearchIncentiveViewModel? {
        return couponViewModelLazy.value
    }

    /**
     * Set position of the result coupon pendant, 7-split searchResultPage has a different position
     */
    fun setLayoutPosition(view: View) {
        // Full-screen pages place the pendant through the seven-split ability listener; other
        // pages use a posted layout pass plus an optional half-screen offset.
        if (context.isFullScreen()) {
            val activity = context.findActivity()
            if (activity != null) {
                val sevenSplitScreenAbility = AbilityRegistry.getAbility(AbilityScope.forActivity(activity, null), ISearchSevenSplitScreenRootFragmentAbility::class.java, null)
                sevenSplitScreenAbility?.setOnStateChangeListener {
                    // When the listener reports true, the pendant is anchored bottom-end; when
                    // false, only END gravity is set, so vertical placement falls back to the top
                    // of the parent.
                    if (it) {
                        (view.layoutParams as? FrameLayout.LayoutParams)?.apply {
                            rightMargin = 16.dp
                            bottomMargin = 16.dp
                            gravity = Gravity.BOTTOM or Gravity.END
                        }
                        view.requestLayout()
                    } else {
                        (view.layoutParams as? FrameLayout.LayoutParams)?.apply {
                            rightMargin = 16.dp
                            bottomMargin = 16.dp
                            gravity = Gravity.END
                        }
                        view.requestLayout()
                    }
                }
            }
        } else {
            // Deferred with a post so the view has its layout params from its parent; these params
            // are then assigned to the pendant itself.
            HandlerHook.viewPost(view) {
                (view.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    gravity = Gravity.BOTTOM or Gravity.END
                    rightMargin = 16.dp
                    bottomMargin = 16.dp
                }
                this@SearchCouponPendantView.layoutParams = view.layoutParams
            }
            val activity = this@SearchCouponPendantView.context.findActivity()
            VisualSearchHalfScreenHelper.invokeIfShowing(activity) {
                (view.layoutParams as? FrameLayout.LayoutParams)?.apply {
                    gravity = Gravity.BOTTOM or Gravity.END
                    rightMargin = 16.dp
                    // While the half-screen visual search is showing, the bottom margin is 48 dp
                    // plus 16 dp, lifting the pendant to 64 dp above the bottom.
                    bottomMargin = 48.dp + 16.dp
                }
            }
        }
    }
    /**
     * Builds the content message, resets the progress when enabled and shows the
     * banner text once the countdown has finished.
     * @param content The content received from the view model.
     */
    fun setTextContent(content: String?) {
        // The message is built into a pooled builder that goes back to the pool without being
        // read.
        val builder = StringBuilderPool.obtain().append("set content: ").append(content)
            .append(", countDownFinished: ")
        StringBuilderPool.release(builder.append(getCouponViewModel()?.enabledLive?.value == true))

        // When the flag is on, each new content value stops a running circle animation and resets
        // the ring to empty, so progress starts over.
        if (ToggleFlag.enabledLazy.value) {
            if (getCircleAnimator().isRunning) {
                getCircleAnimator().cancel()
            }
            progressView?.setProgress(0.0f)
        }

        // Only a true enabledLive replaces the timer text with the banner text; null or false
        // leaves it unchanged.
        if (getCouponViewModel()?.enabledLive?.value == true) {
            timeTextView?.text = IncentiveTaskFacade.getBannerText(context)
        }
    }

    companion object {
        /**
         * Whether the current coupon detail info is valid.
         */
        @JvmStatic
        fun isCouponEnabled(): Boolean {
            return IncentiveTaskUtils.isDetailValid(IncentiveTaskFacade.getDetailInfo())
        }

        @JvmStatic
        fun reportClickEvent(isClear: Boolean) {
            // The search context state is read twice, once for the keyword and once for the source
            // used as the logged category.
            val keyword = (SearchContextAbilityKt.getCurrent().store().value() as SearchContextState).keyword
            val category = (SearchContextAbilityKt.getCurrent().store().value() as SearchContextState).source
            val detailInfo: IncentiveDetailInfo? = IncentiveTaskFacade.getDetailInfo()
            // A valid detail asks the task utils whether it is completed. Otherwise null counts as
            // completed, and a non-null detail is completed when finishedCount reaches totalCount;
            // for example 3 of 3 is completed, 2 of 3 is not.
            val isCompleted: Boolean = if (IncentiveTaskUtils.isDetailValid(detailInfo)) {
                IncentiveTaskUtils.isTaskCompleted(detailInfo)
            } else {
                detailInfo == null || detailInfo.finishedCount >= detailInfo.totalCount
            }
            val clickType: String =
                when {
                    isClear -> "click_to_clear"
                    isCompleted -> "click_to_use"
                    else -> "click_to_task"
                }
            SearchIncentiveStatics.logTaskPendantClick("search_result_page", category, clickType, keyword)
        }
    }
}
