/*
 * Renders a reusable referral banner card. bindViews inflates the layout once, caches the child
 * views, sizes the top spacing from the screen height, then fetches the banner for a type from a
 * per-page cache and passes it to bindBanner. bindBanner fills the views from the picture at
 * pictureIndex and hides the decor views the card covers. onShown reads the currentBanner and
 * pictureIndex stored by that bind to load the cover animation, bind the subtitle countdown and
 * log the show. Clicks go through onButtonClick and onJumpLinkClick, which log with getTaskKey and
 * getMultiShowCount. resetViews and onRecycle restore decor visibility and stop pending work.
 */
package app.ui

import X._154m
import Y.ACListenerS54S0400000_30
import Y.ARunnableS11S0201000_5
import Y.ARunnableS34S0400000_30
import Y.ARunnableS40S0101000_30
import Y.ARunnableS71S0200000_5

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.PatternProtector
import com.bytedance.touchpoint.api.model.FeedButton
import com.bytedance.touchpoint.api.model.ReferralFeedBanner
import com.bytedance.touchpoint.api.model.SubTitle
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

/**
 * View references are looked up once, on the first inflate, and kept for later binds, while the
 * banner, index, source page and decor views are replaced on each bindViews call.
 */
class SpecialCardBanner : BannerViewHost {
    /**
     * Set in bindViews only when the passed context is non-null; buildTextWithIcons, bindSubTitle
     * and onJumpLinkClick skip their context-dependent work while it is null.
     */
    var context: Context? = null
    /**
     * Set only after the cache lookup succeeds; a failed lookup leaves the previous banner here.
     * onShown, getMultiShowCount and getTaskKey read the picture at pictureIndex from it and fall
     * back to defaults while it is null.
     */
    var currentBanner: ReferralFeedBanner? = null

    /**
     * Null until the first bindViews. Once set, later binds skip inflation and only make it
     * visible again, and isShowing reports its visibility.
     */
    var contentView: View? = null
    var topContainer: LinearLayout? = null
    var coverAvatar: DraweeImageView? = null
    var coverImage: ImageView? = null// icon

    /**
     * bindBanner clips this to a 16 dp rounded outline when the description is empty; onRecycle
     * cancels and clears its animation.
     */
    var coverAnimation: _154m? = null

    /**
     * Its top padding is set from the screen height on first inflate, and its background is
     * replaced only when coverBgColor is non-empty.
     */
    var coverBackground: LinearLayout? = null// 卡片
    var confirmButton: TuxButton? = null
    var noInterestButton: TuxButton? = null
    var titleText: TuxTextView? = null
    var subtitleText: TuxTextView? = null
    var multiRewardAvatar: DraweeImageView? = null
    var multiRewardText: TuxTextView? = null

    /**
     * If this view is missing, bindBanner hides the whole progress layout even when progress data
     * exists.
     */
    var progressView: ProgressBarView2? = null
    var progressFrame: FrameLayout? = null

    var rewardTitleText: TuxTextView? = null
    var rewardSubtitleText: TuxTextView? = null

    var progressLayout: ConstraintLayout? = null
    var multiRewardLayout: ConstraintLayout? = null
    var rewardLayout: ConstraintLayout? = null
    /**
     * Built from two child views on inflate; bindBanner fills its textView and arrowView, and only
     * a non-null arrowView keeps the progress layout visible.
     */
    var bubbleView: BubbleView? = null
    var descriptionText: TuxTextView? = null

    /**
     * Index into feedBannerSpecialCardPicture, -1 until bound; onShown returns early for any
     * negative value. An index past the end of the list makes every getOrNull lookup yield null,
     * so bindBanner reports an error and the getters return 0 and an empty string.
     */
    var pictureIndex: Int = -1
    var sourcePage: String = ""

    /**
     * Bottom margin in dp for the progress frame, applied only when the content view is at least
     * as tall as the screen.
     */
    val bottomMarginDp = 49
    /**
     * Guards the feature-flagged title and logo layout change so it runs at most once per
     * instance.
     */
    var layoutApplied = false

    // 装饰view
    var firstDecorView: View? = null
    /**
     * Decor views the card covers: resetViews shows all four, a successful bindBanner hides all
     * four, and only the first and last get a risk token.
     */
    var lastDecorView: View? = null
    var secondDecorView: View? = null
    var thirdDecorView: View? = null

    /**
     * Bound to the main looper; the subtitle countdown is posted here, and onRecycle removes the
     * pending task from it.
     */
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * Only the most recently posted countdown is kept, so a second bindSubTitle call overwrites
     * the reference, and onRecycle can remove only that latest task.
     */
    var countdownTask: ARunnableS34S0400000_30? = null

    /**
     * Order matters: resetViews runs before the null-context check, so even a call without a
     * context hides the card and restores the previous decor views. A ViewStub can be inflated
     * only once, which is why inflation is tied to contentView being null and later binds only
     * show the existing view.
     */
    override fun bindViews(
        bannerStub: ViewStub,
        type: String?,
        context: Context?,
        index: Int,
        firstDecorView: View?,
        lastDecorView: View?,
        secondDecorView: View?,
        thirdDecorView: View?,
        sourcePage: String
    ) {
        // 先reset
        resetViews()

        // With a null context, the stub, decor views, index and source page keep their values from
        // the previous bind.
        if (context == null) {
            return
        }
        this.context = context

        bannerStub.layoutResource = R.layout.fwq

        this.firstDecorView = firstDecorView
        this.lastDecorView = lastDecorView
        this.secondDecorView = secondDecorView
        this.thirdDecorView = thirdDecorView
        this.pictureIndex = index
        this.sourcePage = sourcePage

        // inflate
        if (this.contentView == null) {
            contentView = bannerStub.inflate()
            contentView?.let {
                ViewUtils5.setAccessibilityDelegate(ViewAccessibilityDelegate.INSTANCE, it)
            }

            // 绑定UI
            contentView?.setOnLongClickListener(LongClickBlocker2.INSTANCE)
            // Ids are resolved only here, on the first inflate. A field stays null if its id is
            // absent from the layout, and every later use checks for null.
            contentView?.let {
                topContainer = it.findViewById(R.id.myd)
                coverAvatar = it.findViewById(R.id.uqg)
                coverImage = it.findViewById(R.id.x62)
                coverBackground = it.findViewById(R.id.mrj)
                confirmButton = it.findViewById(R.id.v6u)
                noInterestButton = it.findViewById(R.id.v6t)
                titleText = it.findViewById(R.id.znl)
                subtitleText = it.findViewById(R.id.zka)
                coverAnimation = it.findViewById(R.id.ebr)
                multiRewardAvatar = it.findViewById(R.id.uqf)
                multiRewardText = it.findViewById(R.id.z67)
                progressView = it.findViewById(R.id.rio)
                progressFrame = it.findViewById(R.id.c7e)
                it.findViewById<View>(R.id.v6s)
                progressLayout = it.findViewById(R.id.riq)
                multiRewardLayout = it.findViewById(R.id.o6t)
                rewardTitleText = it.findViewById(R.id.zf7)
                rewardSubtitleText = it.findViewById(R.id.zf6)
                rewardLayout = it.findViewById(R.id.dm9)
                bubbleView = BubbleView(it.findViewById(R.id.x9t), it.findViewById(R.id.x9f))
                descriptionText = it.findViewById(R.id.yq7)
            }

            // The usable height is the screen height minus the status bar and a 58 dp top area,
            // converted to dp. A remainder of 360 dp or less gives 16 dp of spacing, and anything
            // larger gives 32 dp. For example, 702 dp picks 32 dp, while 340 dp picks 16 dp.
            val displayMetrics = context.resources?.displayMetrics
            if (displayMetrics != null) {
                val screenHeight = displayMetrics.heightPixels
                val statusBarHeight = ViewVisibility4.getStatusBarHeight(context) + 0f
                val topMarginPx = ViewVisibility4.dp2px(58f, context)
                val screenHeightDp =
                    ViewVisibility4.px2dp(screenHeight - statusBarHeight - topMarginPx, context)

                // Despite its name, this value becomes the top padding of coverBackground and the
                // bottom padding of progressLayout, not a margin.
                val topContainerMarginTop = (if (screenHeightDp <= 360) {
                    DimensionUtils2.roundToInt(DpConverter2.dpToPx(16))
                } else {
                    DimensionUtils2.roundToInt(DpConverter2.dpToPx(32))
                })
                // The top container's top margin is the status bar height plus 58 dp in px, so the
                // card starts below the status bar and the reserved top area.
                val layoutParams3 = (topContainer?.layoutParams as? ViewGroup.MarginLayoutParams)
                layoutParams3?.topMargin = (statusBarHeight + topMarginPx).toInt()
                topContainer?.let { topContainer ->
                    ViewUtils5.setLinearLayoutParams(topContainer, layoutParams3)
                }
                coverBackground?.let { coverBackground ->
                    coverBackground.setPadding(
                        coverBackground.paddingLeft,
                        topContainerMarginTop,
                        coverBackground.paddingRight,
                        coverBackground.paddingBottom
                    )
                    // progressLayout's bottom padding is set only inside the coverBackground
                    // block, so it keeps its layout padding when coverBackground is missing.
                    progressLayout?.let { progressLayout ->
                        progressLayout.setPadding(
                            progressLayout.paddingLeft,
                            progressLayout.paddingTop,
                            progressLayout.paddingRight,
                            topContainerMarginTop
                        )
                    }
                }

                // Reads the content view height right after inflating; the 49 dp bottom margin
                // goes on the progress frame only when that height reaches the screen height in
                // px.
                if ((contentView?.height ?: 0) >= screenHeight) {
                    val layoutParams2 =
                        progressFrame?.layoutParams as? ViewGroup.MarginLayoutParams
                    layoutParams2?.bottomMargin =
                        DimensionUtils2.roundToInt(DpConverter2.dpToPx(bottomMarginDp))
                    progressFrame?.let { progressFrame ->
                        ViewUtils5.setFrameLayoutParams(progressFrame, layoutParams2)
                    }
                }

                // Runs only on the first inflate while the flag is on: title font 33 with two
                // lines, subtitle one line, logo gone. bindBanner later sets coverImage to VISIBLE
                // or INVISIBLE from showLogo, which replaces this GONE.
                if (!layoutApplied && FeatureFlags92.isEnabled()) {
                    layoutApplied = true
                    titleText?.setTuxFont(33)
                    titleText?.maxLines = 2
                    subtitleText?.maxLines = 1
                    coverImage?.let { ViewUtils5.setImageVisibility(View.GONE, it) }
                }
            }
        } else {
            // Reuse path: the view and its cached children from the first inflate are shown again,
            // and the spacing and flagged layout are not recomputed.
            contentView?.let { ViewUtils5.setViewVisibility(View.VISIBLE, it) }
        }

        PageCacheUtils.getCache(sourcePage)
        // The banner is looked up by type in the source page's cache. When it is missing, error
        // 301 is reported and the method returns before bindBanner, so currentBanner keeps its
        // previous value and the decor views stay visible from resetViews.
        val cache = PageCacheUtils.getCache(sourcePage)
        val banner = cache.findBanner(type)

        if (banner == null) {
            IncentiveFeedErrorReporter.reportError(
                301,
                10,
                "special referralFeedBanner null"
            )
            return
        }

        this.currentBanner = banner
        bindBanner(banner, context)

    }

    /**
     * Uses only the decor references stored by earlier binds, so on the very first call it shows
     * nothing and just hides the card if present.
     */
    override fun resetViews() {
        contentView?.let { ViewUtils5.setViewVisibility(View.GONE, it) }
        firstDecorView?.let { ViewUtils5.setViewVisibility(View.VISIBLE, it) }
        secondDecorView?.let { ViewUtils5.setViewVisibility(View.VISIBLE, it) }
        thirdDecorView?.let { ViewUtils5.setViewVisibility(View.VISIBLE, it) }
        lastDecorView?.let { ViewUtils5.setViewVisibility(View.VISIBLE, it) }
    }

    /**
     * Returns before any load or logging when pictureIndex is negative. The animation load
     * defaults taskType to -1, while the event and show log below default it to 0; the variables
     * named downloadUrl hold bannerType in both places.
     */
    override fun onShown() {
        if (pictureIndex < 0) {
            return
        }
        currentBanner?.feedBannerSpecialCardPicture?.let {
            it.getOrNull(pictureIndex)?.let { picture ->
                val animation = picture.animation
                if (animation != null) {
                    val downloadUrl = currentBanner?.bannerType ?: 0
                    val taskType = currentBanner?.taskType ?: -1
                    CoroutineLauncher6.launch(
                        CoroutineScopeFactory2.create(CoroutineDispatchers5.io),
                        block = LoadLottieContinuation(animation, this, downloadUrl, taskType, null)
                    )
                }

                // The subtitle is bound here on each show rather than in bindBanner, so every call
                // with an expireTime posts a new countdown and replaces countdownTask.
                val subTitle = picture.subTitle
                if (subTitle != null) {
                    bindSubTitle(subTitle, subtitleText)
                }
            }
        }

        val downloadUrl = currentBanner?.bannerType ?: 0
        val taskType = currentBanner?.taskType ?: 0

        // The event is dispatched even when currentBanner is null, using 0 for both values, while
        // the show log and background task need a banner. The log carries the picture's task key
        // and show count.
        BannerEventDispatcher.dispatch(BannerEvent(downloadUrl, taskType))
        currentBanner?.let {
            val params = mutableMapOf(
                "task_key" to getTaskKey(),
                "vv_cnt" to getMultiShowCount().toString()
            )
            ActionLogger4.logShow(it.bannerType, params, null, null, null, "")
            AsyncTaskRunner.run(ARunnableS40S0101000_30(2, it, 1))
        }
    }

    /**
     * Binds the picture at pictureIndex; if it is missing, error 302 is reported before the decor
     * views are hidden, so they stay visible. The multi-reward, progress and reward sections set
     * their layouts to visible or gone on every call. Cover color, buttons and title change only
     * when data is present, so they otherwise keep values from an earlier banner.
     */
    fun bindBanner(doublePhotoBanner: ReferralFeedBanner, context: Context?) {
        // 获取 SpecialCardPicture
        val specialCardPicture =
            doublePhotoBanner.feedBannerSpecialCardPicture?.getOrNull(pictureIndex)

        if (specialCardPicture == null) {
            IncentiveFeedErrorReporter.reportError(
                302,
                10,
                "special specialCardPicture null"
            )
            return
        }

        val showLogo = specialCardPicture.showLogo
        val logoView = coverImage
        val colorHex = specialCardPicture.title?.color
        // A false or null showLogo makes the logo INVISIBLE rather than GONE, so it keeps its
        // space. The logo loads only when showLogo is true, and the title color is passed along
        // with it.
        AppLogger.runSafely {
            logoView?.visibility = if (showLogo == true) View.VISIBLE else View.INVISIBLE

            if (showLogo == true) {
                BanneSLogoLoader.loadLogo(context, this@SpecialCardBanner, logoView, colorHex)
            }
        }

        // The cover image loads on the IO dispatcher from backgroundImageUri together with
        // backgroundImage; no load starts when coverAvatar is missing.
        val avatarUri = specialCardPicture.backgroundImageUri
        val avatarRadius = specialCardPicture.backgroundImage
        coverAvatar?.let {
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers5.io),
                block = LoadImgFileContinuation7(avatarUri, this, avatarRadius, it, null)
            )
        }

        // multipleRewardConfig
        val multipleRewardConfig = specialCardPicture.multipleRewardConfig
        val rewardAvatar = multiRewardAvatar
        val rewardTextView = multiRewardText
        // The multi-reward row is shown only when both views exist and the config has a non-empty
        // image uri and text; any missing piece hides the whole row.
        if (rewardAvatar != null && rewardTextView != null && multipleRewardConfig != null
            && !multipleRewardConfig.multipleRewardImgUri.isNullOrEmpty()
            && !multipleRewardConfig.multipleRewardText?.text.isNullOrEmpty()
        ) {
            multiRewardLayout?.let { ViewUtils5.setLayoutVisibility(View.VISIBLE, it) }
            CoroutineLauncher6.launch(
                CoroutineScopeFactory2.create(CoroutineDispatchers5.io),
                block = LoadImgFileContinuation7(
                    multipleRewardConfig.multipleRewardImgUri,
                    this,
                    multipleRewardConfig.multipleRewardImg,
                    rewardAvatar,
                    null
                )
            )
            // The text and color are set right away on the calling thread, while the image load
            // runs on the IO dispatcher.
            rewardTextView.text = multipleRewardConfig.multipleRewardText?.text
            rewardTextView.setTextColor(
                ColorParser6.parseColor(
                    ColorParser6, multipleRewardConfig.multipleRewardText?.color
                )
            )
        } else {
            multiRewardLayout?.let { ViewUtils5.setLayoutVisibility(View.GONE, it) }
        }

        // button
        bindButton(specialCardPicture.confirmButton, confirmButton, doublePhotoBanner, context)
        bindButton(specialCardPicture.noInterestButton, noInterestButton, doublePhotoBanner, context)

        // customCoverBgColor
        val coverBgColor = specialCardPicture.coverBgColor ?: ""
        // A null or empty coverBgColor keeps the current background, which may be one set for an
        // earlier banner; otherwise a 16 dp rounded shape is used.
        if (coverBgColor.isNotEmpty()) {
            coverBackground?.background = createRoundedDrawable(16, coverBgColor)
        }

        // 标题
        val title = specialCardPicture.title
        val highlightTitle = specialCardPicture.highlightTitle
        // The title may contain {tux_icon:name} markers, which buildTextWithIcons covers with 20
        // dp icons while keeping the marker characters in the text.
        titleText?.let { titleText ->
            title?.let { t ->
                val iconSizePx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(20))
                val originalText = buildTextWithIcons(iconSizePx, t.text)
                titleText.text = originalText
                titleText.setTextColor(ColorParser6.parseColor(ColorParser6, title.color))

                val textStr = titleText.text
                // Colors the first occurrence of the highlight within the built text. Example:
                // title "Earn 5 coins" and highlight "5 coins" give start 5 and end 5 + 7 = 12, so
                // characters 5 to 11 take the highlight color. The containment check uses the raw
                // title, which works because icon spans keep the original characters.
                if (highlightTitle != null) {
                    // 包含完整highlight标题文本
                    if (title.text.contains(highlightTitle.text)) {
                        val highlightTitleTextStart = textStr.indexOf(highlightTitle.text)
                        val highlightEnd =
                            highlightTitleTextStart + highlightTitle.text.length

                        val spannable = SpannableStringBuilder(textStr)
                        val foregroundColorSpan = ForegroundColorSpan(
                            ColorParser6.parseColor(
                                ColorParser6,
                                highlightTitle.color
                            )
                        )
                        // If setSpan throws, the catch swallows it and the spannable is still
                        // assigned below, showing the title without the highlight.
                        try {
                            spannable.setSpan(
                                foregroundColorSpan,
                                highlightTitleTextStart,
                                highlightEnd,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } catch (throwable: Throwable) {
                        }
                        titleText.text = spannable
                    }
                }
            }
        }

        // progressBar
        val coverBottom = specialCardPicture.coverBottom
        // The progress section is hidden when there is no progress bar, no percent, a negative
        // percent, or no progressView; a percent of exactly 0 still shows it.
        if (coverBottom?.progressBar == null || coverBottom.progressBar?.percent == null || (coverBottom.progressBar?.percent ?: -1f) < 0f || progressView == null) {
            progressLayout?.let { ViewUtils5.setLayoutVisibility(View.GONE, it) }
        } else {
            val progressBar = coverBottom.progressBar
            // the layout stays visible only once the bubble arrow has been bound
            var arrowBound = false
            if (progressBar != null) {
                progressLayout?.let { ViewUtils5.setLayoutVisibility(View.VISIBLE, it) }
                progressView?.let { progressView ->
                    // progressBarView
                    progressView.progressData = progressBar
                    // Both bars get a 16 dp rounded rectangle: the outer bar in barBgColor and the
                    // filled bar in barColor.
                    val progressBarView = progressView.getProgressBarFromXml()
                    progressBarView.background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = ViewVisibility4.dp2px(16f, progressView.context)
                        setColor(ColorParser6.parseColor(ColorParser6, progressBar.barBgColor))
                    }

                    val percentBarView = progressView.getPercentBarFromXml()
                    percentBarView.background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = ViewVisibility4.dp2px(16f, progressView.context)
                        setColor(ColorParser6.parseColor(ColorParser6, progressBar.barColor))
                    }
                    // Posting defers the runnable to a later message on the view's queue instead
                    // of running it during this bind.
                    progressView.getPercentBarFromXml().post(
                        ARunnableS71S0200000_5(
                            progressView,
                            progressBar,
                            54
                        )
                    )

                    // 气泡文字
                    val text = coverBottom.progressBar?.bubbleText?.text ?: ""
                    bubbleView?.let { bubbleView ->
                        bubbleView.textView?.let {
                            it.text = text
                            it.setTextColor(
                                ColorParser6.parseColor(
                                    ColorParser6,
                                    coverBottom.progressBar?.bubbleText?.color
                                )
                            )
                            // The text bubble uses a 26 dp radius in bubbleBgColor, and the arrow
                            // below is tinted with the same color.
                            it.background =
                                createRoundedDrawable(26, coverBottom.progressBar?.bubbleBgColor)

                            // The text bubble's runnable gets a 10 dp offset and the arrow's gets
                            // 0; both also receive progressView and are posted to run after this
                            // bind.
                            val leftMarginPx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(10))
                            it.post(
                                ARunnableS11S0201000_5(
                                    leftMarginPx,
                                    it,
                                    progressView,
                                    0
                                )
                            )
                        }

                        // 背景
                        bubbleView.arrowView?.let { bubbleBg ->
                            val arrowDrawable =
                                bubbleBg.context.getDrawable(R.drawable.zv)
                            arrowDrawable?.setTint(
                                ColorParser6.parseColor(
                                    ColorParser6,
                                    coverBottom.progressBar?.bubbleBgColor
                                )
                            )
                            bubbleBg.background = arrowDrawable
                            bubbleBg.post(
                                ARunnableS11S0201000_5(
                                    0,
                                    bubbleBg,
                                    progressView,
                                    0
                                )
                            )
                            arrowBound = true
                        }
                    }
                }
            }
            if (!arrowBound) {
                progressLayout?.let { ViewUtils5.setLayoutVisibility(View.GONE, it) }
            }
        }

        // rewardBody
        val rewardBody = specialCardPicture.rewardBody

        // A missing rewardBody hides the whole layout. When it is present, a missing title or
        // subtitle leaves that view's earlier text and visibility.
        if (rewardBody == null) {
            rewardLayout?.let { ViewUtils5.setLayoutVisibility(View.GONE, it) }
        } else {
            rewardLayout?.let { ViewUtils5.setLayoutVisibility(View.VISIBLE, it) }

            rewardBody.title?.let { title ->
                rewardTitleText?.let { ViewUtils5.setTextVisibility(it, View.VISIBLE) }
                rewardTitleText?.text = title.text
                rewardTitleText?.setTextColor(ColorParser6.parseColor(ColorParser6, title.color))
            }

            rewardBody.subtitle?.let { subtitle ->
                rewardSubtitleText?.let { ViewUtils5.setTextVisibility(it, View.VISIBLE) }
                rewardSubtitleText?.setTextColor(
                    ColorParser6.parseColor(
                        ColorParser6,
                        subtitle.color
                    )
                )

                rewardSubtitleText?.let {
                    // Subtitle icons are 32 dp square, larger than the 20 dp title icons.
                    val iconSizePx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(32))
                    val originalText = buildTextWithIcons(iconSizePx, subtitle.text)
                    it.text = originalText
                }
            }
        }

        // description
        val description = specialCardPicture.description
        // The description is always written, so a missing one clears the text. A non-empty
        // description removes the cover animation's clipping, while an empty or missing one clips
        // it to a 16 dp rounded outline.
        descriptionText?.text = description?.text
        descriptionText?.setTextColor(ColorParser6.parseColor(ColorParser6, description?.color))
        val descriptionLength = description?.text?.length ?: 0
        if (descriptionLength > 0) {
            coverAnimation?.outlineProvider = null
            coverAnimation?.clipToOutline = false
        } else {
            val radiusPx = DimensionUtils2.roundToInt(DpConverter2.dpToPx(16))
            val provider = RoundOutlineProvider4(radiusPx)
            coverAnimation?.outlineProvider = provider
            coverAnimation?.clipToOutline = true
        }

        // risk token
        FeedInfraHolder.sharedService?.bindRiskToken(
            firstDecorView,
            ExposureScene.RISK_TOKEN_V_UG_REFER_SPECIAL
        )
        FeedInfraHolder.sharedService?.bindRiskToken(
            lastDecorView,
            ExposureScene.RISK_TOKEN_V_UG_REFER_SPECIAL
        )

        // Hiding the decor views is the last step and runs only on a successful bind; resetViews
        // shows them again.
        firstDecorView?.let { ViewUtils5.setViewVisibility(View.GONE, it) }
        secondDecorView?.let { ViewUtils5.setViewVisibility(View.GONE, it) }
        thirdDecorView?.let { ViewUtils5.setViewVisibility(View.GONE, it) }
        lastDecorView?.let { ViewUtils5.setViewVisibility(View.GONE, it) }
    }

    companion object {
        @JvmStatic
        fun createRoundedDrawable(cornerRadiusDp: Int, colorHex: String?): Drawable {
            return GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = DpConverter2.dpToPx(cornerRadiusDp)
                setColor(ColorParser6.parseColor(ColorParser6, colorHex))
            }
        }
    }

    /**
     * Covers each {tux_icon:name} marker with an image span of the raw resource of that name,
     * sizePx square. Example: in "Get {tux_icon:coin} now" the marker spans characters 4 to 19 and
     * is drawn as the icon. Markers whose resource id is 0, or any marker while context is null,
     * stay as plain text; null or empty input returns an empty string.
     */
    fun buildTextWithIcons(sizePx: Int, originalText: String?): SpannableString {
        if (originalText.isNullOrEmpty()) {
            return SpannableString("")
        }

        val sps = SpannableString(originalText)
        // The lazy .+? stops at the first closing brace, so two adjacent markers match separately
        // instead of as one.
        val p = PatternProtector.compile("\\{tux_icon:(.+?)\\}")
        val m = p.matcher(originalText)
        while (m.find()) {
            val tuxIconName = m.group(1)
            val context = context
            if (context != null) {
                val resId = ViewUtils5.getIdentifier(context.resources, tuxIconName ?: "", "raw", context.packageName)
                if (resId != 0) {
                    val drawable = IconDrawableBuilder().apply {
                        iconRes = resId
                        width = sizePx
                        height = sizePx
                    }.build(context)
                    val imageSpan = SizedImageSpan(drawable)
                    // The bounds are set to sizePx square on the built drawable before the span is
                    // attached, matching the size given to the builder.
                    drawable.setBounds(0, 0, sizePx, sizePx)
                    val start = m.start()
                    val end = m.end()
                    try {
                        sps.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } catch (throwable: Throwable) {
                    }
                }
            }

        }
        return sps
    }

    /**
     * Sets the text, the color and, when bgColor is non-empty, an 8 dp rounded background. It then
     * installs a click listener built from the banner, context, this card and the button data.
     * Finally, the cached task at key 0 attaches the button when that task exists.
     */
    fun bindButton(
        feedButton: FeedButton?,
        button: TuxButton?,
        banner: ReferralFeedBanner?,
        context: Context?
    ) {
        if (button == null) {
            return
        }
        if (feedButton == null) {
            return
        }

        // 设置文字
        button.setText(feedButton.content.text)
        button.setTextColor(ColorParser6.parseColor(ColorParser6, feedButton.content.color))

        // 设置bgColor
        val bgColor = feedButton.bgColor ?: ""
        if (bgColor.isNotEmpty()) {
            button.background = createRoundedDrawable(8, bgColor)
        }
        // 点击事件
        ViewUtils5.setOnClickListener(
            button,
            ACListenerS54S0400000_30(
                banner,
                context,
                this,
                feedButton,
                0
            )
        )

        val bridge = IncentiveManagerHolder.getCachedTask(0) as ActivityProvider2?

        bridge?.let { bridge ->
            bridge.attachButton(button)
        }
    }

    /**
     * Returns without changes when the view, content or text is null. Otherwise it clears any
     * start icon so an earlier subtitle's icon cannot remain, and writes the text with a leading
     * space.
     */
    fun bindSubTitle(
        content: SubTitle,
        subtitleTextView: TuxTextView?
    ) {
        if (subtitleTextView == null) {
            return
        }

        if (content.content == null || content.content?.text == null) {
            return
        }

        subtitleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        content.content?.let {
            subtitleTextView.text = StringBuilderUtils.release(StringBuilderUtils.obtain().append(' ').append(it.text))
            subtitleTextView.setTextColor(ColorParser6.parseColor(ColorParser6, it.color))
        }

        val iconName = content.iconName
        if (iconName != null) {
            val context = context
            if (context != null && iconName.isNotEmpty()) {
                // The icon resource is resolved against the host context from the cached task but
                // built with this card's context, 13 dp square and tinted with the text color.
                val bridge =
                    IncentiveManagerHolder.getCachedTask(0) as ActivityProvider2?
                bridge?.let { bridge ->
                    val iconContext = bridge.getHostContext()

                    if (iconContext != null) {
                        val resId = ViewUtils5.getIdentifier(iconContext.resources, iconName, "raw", iconContext.packageName)
                        if (resId != 0) {
                            // 构建
                            val drawable = IconDrawableBuilder().apply {
                                iconRes = resId
                                width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(13))
                                height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(13))
                                tintColor = ColorParser6.parseColor(
                                    ColorParser6,
                                    content.content?.color ?: ""
                                )
                            }.build(context)

                            // 设置到TextView的起始侧
                            subtitleTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                drawable,
                                null,
                                null,
                                null
                            )
                        }
                    }
                }
            }
        }
        val expireTime = content.expireTime
        // expireTime is in seconds and is compared with the current time in ms divided by 1000.
        // Example: expireTime 1000 at 990500 ms gives 1000 - 990 = 10 seconds left, and a past
        // time clamps to 0.
        if (expireTime != null) {
            val secondsLeft = ElapsedTime().apply {
                val currentTimeMillis = System.currentTimeMillis()
                val remainingSeconds = expireTime - currentTimeMillis / 1000
                element = if (remainingSeconds > 0) {
                    remainingSeconds
                } else {
                    0L
                }
            }
            val task =
                ARunnableS34S0400000_30(
                    secondsLeft,
                    subtitleTextView,
                    content,
                    this,
                    0
                )
            // Stored before posting so onRecycle can remove it from mainHandler; the task is
            // posted at once, not delayed.
            countdownTask = task
            ViewUtils5.postRunnable(mainHandler, task)
        }
    }

    /**
     * A null or empty buttonAction, or jump_link, goes to onJumpLinkClick; any other unrecognized
     * action does nothing.
     */
    fun onButtonClick(
        button: FeedButton,
        banner: ReferralFeedBanner
    ) {
        val buttonAction = button.buttonAction
        if (buttonAction != null && !buttonAction.isEmpty()) {
            when (button.buttonAction) {
                "close" ->  {
                    // Closes through the cached service at key 8, uploads the banner with 1, and
                    // logs a close click with the task key and show count.
                    val bridge = IncentiveManagerHolder.getCachedTask(8) as BannerService2?
                    bridge?.close()
                    CoroutineLauncher6.launch(
                        CoroutineScopeFactory2.create(
                            CoroutineDispatchers5.io
                        ),
                        block = BannerUploadTask(banner, 1, null)
                    )
                    val downloadUrl = banner.bannerType
                    val params = mutableMapOf<String, String?>(
                        "click_position" to "close",
                        "task_key" to getTaskKey(),
                        "vv_cnt" to this.getMultiShowCount().toString(),
                    )
                    ActionLogger4.logClick(downloadUrl, params, null, null, null)
                }

                "start" -> {
                    // Uploads the banner with 0, dispatches the button's task event key, and logs
                    // a confirm click.
                    CoroutineLauncher6.launch(
                        CoroutineScopeFactory2.create(
                            CoroutineDispatchers5.io
                        ),
                        block = BannerUploadTask(banner, 0, null)
                    )
                    val taskEventKey = button.taskEventKey
                    TaskEventBubbleManager.instance.dispatchTaskEvent(taskEventKey, false)
                    val downloadUrl = banner.bannerType
                    val params = mutableMapOf<String, String?>(
                        "click_position" to "confirm",
                        "task_key" to getTaskKey(),
                        "vv_cnt" to this.getMultiShowCount().toString(),
                    )
                    ActionLogger4.logClick(downloadUrl, params, null, null, null)
                }

                "request" -> {
                    // The request sends the body's task key, while the click log uses getTaskKey
                    // from the picture, so the two can differ. The log and background task run
                    // before the network call, so they happen even when no request is sent.
                    val taskKey = button.request?.body?.taskKey ?: ""
                    val params = mutableMapOf<String, String>("task_key" to taskKey)
                    val downloadUrl = banner.bannerType
                    val clickParams = mutableMapOf<String, String?>(
                        "click_position" to "confirm",
                        "task_key" to getTaskKey(),
                        "vv_cnt" to this.getMultiShowCount().toString(),
                    )
                    ActionLogger4.logClick(downloadUrl, clickParams, null, null, null)

                    AsyncTaskRunner.run(ARunnableS40S0101000_30(0, banner, 1))

                    try {
                        // 处理url
                        val url = button.request?.url ?: ""
                        // The url is decoded before use; an empty url or method skips both the
                        // request and the loading state.
                        val decodeUrl = Uri.decode(url)
                        val method = button.request?.method ?: ""

                        if (!decodeUrl.isNullOrEmpty() && method.isNotEmpty()) {
                            // Loading is set on confirmButton whichever button was clicked, and
                            // ReferralTaskDoneCallback4 receives this card for the response.
                            confirmButton?.setLoading(true)
                            val networkService = NetworkClientHolder.get()

                            networkService.request(
                                decodeUrl,
                                method,
                                params,
                                ReferralTaskDoneCallback4(this)
                            )
                        }
                    } catch (throwable: Throwable) {

                    }
                }

                "jump_link" -> {
                    onJumpLinkClick(button, banner)
                    return
                }
            }
        } else {
            onJumpLinkClick(button, banner)
        }
    }

    fun onJumpLinkClick(button: FeedButton, banner: ReferralFeedBanner) {
        // A null or empty jumpLink acts like close: it closes the banner, runs the task with 1 and
        // logs a close click. Otherwise it runs the task with 0, opens the link only when context
        // is set, and logs a confirm click.
        if (button.jumpLink == null || button.jumpLink?.isEmpty() != false) {
            val bridge = IncentiveManagerHolder.getCachedTask(8) as BannerService2?
            bridge?.close()
            AsyncTaskRunner.run(ARunnableS40S0101000_30(1, banner, 1))
            val downloadUrl = banner.bannerType
            val params = mutableMapOf<String, String?>(
                "click_position" to "close",
                "task_key" to getTaskKey(),
                "vv_cnt" to this.getMultiShowCount().toString(),
            )
            ActionLogger4.logClick(
                downloadUrl,
                params,
                null,
                null,
                null
            )
            return
        }

        AsyncTaskRunner.run(ARunnableS40S0101000_30(0, banner, 1))
        context?.let {
            LinkOpener.openLink(it, banner.bannerType, button.jumpLink, banner.scene, false, banner.extra)
        }
        val downloadUrl = banner.bannerType
        val params = mutableMapOf<String, String?>(
            "click_position" to "confirm",
            "task_key" to getTaskKey(),
            "vv_cnt" to this.getMultiShowCount().toString(),
        )
        ActionLogger4.logClick(downloadUrl, params, null, null, null)
    }

    /**
     * Both getters read the current picture on each call, so they follow the latest bind; missing
     * data or an out-of-range index yields 0 here and an empty string in getTaskKey.
     */
    fun getMultiShowCount(): Int {
        return currentBanner?.feedBannerSpecialCardPicture?.getOrNull(pictureIndex)?.multiShowCount
            ?: 0
    }

    fun getTaskKey(): String {
        return currentBanner?.feedBannerSpecialCardPicture?.getOrNull(pictureIndex)?.taskKey ?: ""
    }

    /**
     * False until the first inflate, and again after resetViews until the next bind shows the
     * view.
     */
    override fun isShowing(): Boolean {
        return contentView?.visibility == View.VISIBLE
    }

    /**
     * Stops the cover animation and removes the pending countdown; the views, banner and decor
     * references stay for the next bindViews.
     */
    override fun onRecycle() {
        coverAnimation?.cancelAnimation()
        coverAnimation?.clearAnimation()

        countdownTask?.let {
            mainHandler.removeCallbacks(it)
        }
        this.countdownTask = null

    }
}
