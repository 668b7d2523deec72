/*
 * Shows a sticker's detail: bindData takes a StickerDetailUIData and an optional
 * SimilarStickerGrid and fills the inflated layout. It sizes and loads the sticker image, binds up
 * to two action buttons through bindButton, and shows or hides the report icon, title, watch-video
 * link, author line, text under the image and the similar-sticker grid. The text under the image
 * may come from a suspend task run in scope and tracked in job, so a new bind or leaving the
 * window cancels it. setSecondButtonLoading and bindSecondButton let a caller put the second
 * button into a loading state and then rebind it with a new config.
 */
package app.ui

import Y.ACListenerS110S0200000_10
import Y.ACListenerS124S0100000_5
import Y.ACListenerS129S0100000_10
import Y.ARunnableS90S0100000_5

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS112S0101000_10
import kotlin.jvm.internal.AwS537S0100000_10

import kotlinx.coroutines.Job

class StickerDetailView(activity: HostActivity) : LinearLayout(activity) {

    /**
     * Coroutine scope on the main dispatcher; the text-under-image load is launched in it, so its
     * result is handled on the thread that owns the views.
     */
    val scope = CoroutineScopeFactory.createdSource(Dispatchers2.main)
    /**
     * The pending text-under-image load, or null; bindData cancels it before starting another, and
     * onDetachedFromWindow cancels it too.
     */
    var job: Job? = null

    // The layout has to be inflated before the views below are looked up.
    init {
        inflate(activity, R.layout.cvc, this)
    }

    val textContainer: View = findViewById(R.id.fqu)
    val textUnderImageView = findViewById<TuxTextView>(R.id.c7_)
    val watchVideoText: TuxTextView = findViewById(R.id.watch_video_text)
    val stickerImage: SmartImageView = findViewById(R.id.vie)
    val firstButton: ActionButton2 = findViewById(R.id.ezl)
    val reportButton: TuxIconView = findViewById(R.id.ff5)
    val closeButton: TuxIconView = findViewById(R.id.fe9)
    val authorText: AuthorTextView = findViewById(R.id.fds)
    val titleTextView: TuxTextView = findViewById(R.id.ffk)
    val secondButton: ActionButton2 = findViewById(R.id.ezr)

    fun bindData(uiData: StickerDetailUIData, similarGrid: SimilarStickerGrid?) {
        // The base size 180 is used for the image height, for the width of the image request and
        // for the comment-scene height.
        val imageHeightDesired = 180
        // Keeps the sticker's aspect ratio against the converted 180, capped at 0.73 × 0.6 of the
        // screen height; if either dimension is zero or less, the converted 180 is used. Example:
        // with 180 converting to 540, a sticker 200 high and 100 wide gives 2 × 540 = 1080, and on
        // a 2000 px screen the cap of 876 wins.
        val imageHeightScaled = if (uiData.stickerUrl.height > 0 && uiData.stickerUrl.width > 0) minOf(
            uiData.stickerUrl.height.toFloat() / uiData.stickerUrl.width.toFloat() * DimenUtils3.roundToInt(
                DpConverter.dpToPx(
                    imageHeightDesired
                )
            ), ScreenUtils8.getScreenHeight(context).toFloat() * 0.73f * 0.6f
        ).toInt() else DimenUtils3.roundToInt(
            DpConverter.dpToPx(imageHeightDesired)
        )

        // The slot the image sits in is at least the converted 140 tall.
        val imageHeightActual = maxOf(
            imageHeightScaled, DimenUtils3.roundToInt(DpConverter.dpToPx(140))
        )

        // Half the gap between the slot and the image height, used as margin above and below so
        // the image sits centered in the slot. Example: with 180 → 540 and 140 → 420, a sticker 50
        // high and 200 wide gives 0.25 × 540 = 135, the slot is 420, and each side gets (420 −
        // 135) / 2 = 142.
        val extraOffset = if (imageHeightActual > imageHeightScaled) {
            (imageHeightActual - imageHeightScaled) / 2
        } else {
            0
        }

        val stickerImageParams = stickerImage.layoutParams
        // Margins can only be set on MarginLayoutParams; with any other params the image keeps the
        // size given in the layout.
        if (stickerImageParams is MarginLayoutParams) {
            // The view keeps imageHeightScaled and only the margins make up the slot. The top
            // margin grows by the offset on top of its current value, while the bottom margin is
            // replaced.
            val layoutParams = stickerImageParams.apply {
                height = imageHeightScaled
                bottomMargin = extraOffset
                topMargin += extraOffset
            }
            ViewUtils2.setImageLayoutParams(stickerImage, layoutParams)
        }

        val imageUrl = uiData.stickerUrl
        val stickerType = if (uiData.isAnimated) StickerSpace.ANIMATED_STICKER else StickerSpace.STATIC_STICKER

        IMStickerApi.instance.get().imStickerStoreService.ensureInitialized()
        stickerImage.hierarchy.setPlaceholderImage(
            R.drawable.cek,
            ImageScaleType.CENTER_CROP
        )
        val targetView = stickerImage

        val targetViewWidth = DimenUtils3.roundToInt(DpConverter.dpToPx(imageHeightDesired))
        // The animated or static choice reaches the loader only through this space value.
        val estimatedRequestHash = stickerType.space
        val callerId = CallerType.STICKER_STORE.callerId
        // Requests the image at the converted 180 width and at the same scaled height set on the
        // view above, tagged with the sticker-store caller id.
        ImageLoader13.loadImage(
            targetView,
            imageUrl,
            null,
            callerId,
            targetViewWidth,
            imageHeightScaled,
            0,
            0,
            null,
            null,
            estimatedRequestHash,
            true,
                true,
            null,
            null,
            null,
            false,
            null
        )
        // Rounds the image corners with a radius of 8, converted.
        ImageLoader9.applyRoundedClip(
            stickerImage,
            DpConverter.dpToPx(8),
            null,
            null,
            null,
            null
        )

        // The close icon is wired on every bind, whatever the data.
        ViewUtils2.setIconClickListener(closeButton, ACListenerS124S0100000_5(this, 0))
        val firstButtonConfig = uiData.firstButtonConfig
        // Each button is bound from its config when one is present and hidden otherwise.
        if (firstButtonConfig != null) {
            bindButton(firstButton, firstButtonConfig)
        } else {
            firstButton.let { ViewUtils2.setButtonVisibility(it, GONE) }
        }

        val secondButtonConfig = uiData.secondButtonConfig
        if (secondButtonConfig != null) {
            bindButton(secondButton, secondButtonConfig)
        } else {
            secondButton.let { ViewUtils2.setButtonVisibility(it, GONE) }
        }

        // When there is no config at all, a default save button (variant 1, placeholder dismiss
        // reason, no click event) is put on the first button. It has to be made visible again
        // because the null branch above has just hidden it.
        if (uiData.firstButtonConfig == null && uiData.secondButtonConfig == null) {
            val buttonConfig2 = ButtonConfig(
                text = context.getString(R.string.ezg),
                variant = 1,
                tintColorRes = null,
                textColorRes = null,
                dismissReason = DefaultSheetState.StickerActionPlaceholder,
                action = ButtonAction5.SAVE,
                clickEvent = null
            )
            bindButton(firstButton, buttonConfig2)
            firstButton.let { ViewUtils2.setButtonVisibility(it, VISIBLE) }
        }

        // The report icon is hidden with INVISIBLE rather than GONE, so it keeps its space in the
        // layout, unlike the other optional views.
        if (uiData.showReportButton) {
            ViewUtils2.setIconClickListener(reportButton, ACListenerS129S0100000_10(this, 0))
        } else {
            reportButton.let { ViewUtils2.setIconVisibility(it, INVISIBLE) }
        }

        // The title decides the visibility of the whole text container, not just of the title
        // view.
        if (uiData.titleText != null) {
            ViewUtils2.setViewVisibility(VISIBLE, textContainer)
            titleTextView.text = uiData.titleText
        } else {
            ViewUtils2.setViewVisibility(GONE, textContainer)
        }

        if (uiData.showWatchVideoText) {
            ViewUtils2.setTextClickListener(watchVideoText, ACListenerS129S0100000_10(this, 1))
        } else {
            watchVideoText.let { ViewUtils2.setTextVisibility(it, GONE) }
        }

        if (uiData.authorName != null) {
            // The runnable is queued on the text container instead of running during this bind;
            // the author line is a formatted string that includes the author name.
            HandlerHook.viewPost(textContainer, ARunnableS90S0100000_5(this, 3))

            authorText.text = context.getString(R.string.gpw, uiData.authorName)
            ViewUtils2.setAuthorClickListener(authorText, ACListenerS129S0100000_10(this, 2))
        } else {
            authorText.let { ViewUtils2.setAuthorVisibility(it, GONE) }
        }

        // Ready text takes priority over the loader; with neither, the view is hidden. In the
        // loader branch the view's visibility is not changed here.
        val textUnder = uiData.textUnderImage
        if (textUnder != null) {
            textUnderImageView.text = textUnder
            ViewUtils2.setTextVisibility(textUnderImageView, VISIBLE)
        } else if (uiData.loadTextUnderImageTask != null) {
            // Cancelling first means only the load from the latest bind is kept running.
            job?.cancel()
            job = CoroutineLauncher4.launch(
                scope,
                null,
                null,
                StickerDetailBindContinuation(uiData, this, null),
                3
            )
        } else {
            ViewUtils2.setTextVisibility(textUnderImageView, GONE)
        }

        val container = findViewById<ViewGroup>(R.id.s9b)
        val simGridView = similarGrid?.view
        // The grid's view is added under the container at full size with a top margin of 16, after
        // both grid callbacks are replaced with ones built from this view. addView throws if that
        // view already has a parent, so it must not still be attached elsewhere.
        if (simGridView != null) {
            similarGrid.primaryCallback = AwS537S0100000_10(
                this, 5
            )
            similarGrid.secondaryCallback = AwS537S0100000_10(
                this, 6
            )
            ViewUtils2.setViewVisibility(VISIBLE, container)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                topMargin = DimenUtils3.roundToInt(DpConverter.dpToPx(16))
            }
            container.addView(simGridView, layoutParams)
        } else {
            ViewUtils2.setViewVisibility(GONE, container)
        }

        // The comment scene overrides the sizing above: the sticker container becomes 51 tall, the
        // image goes back to the converted 180 with zero margins (dropping the centering offset),
        // and the info container gets 16/24/16/0 padding. The image request above was already made
        // with imageHeightScaled.
        if (uiData.isCommentSceneUI) {
            val stickerContainer = findViewById<FrameLayout>(R.id.ffj)
            val containerParams = stickerContainer.layoutParams
            if (containerParams is MarginLayoutParams) {
                containerParams.apply {
                    height = DimenUtils3.roundToInt(DpConverter.dpToPx(51))
                }
                stickerContainer.let { ViewUtils2.setContainerLayoutParams(it, containerParams) }
            }

            val imageParams = stickerImage.layoutParams
            if (imageParams is MarginLayoutParams) {
                val imageLP = imageParams.apply {
                    height =
                        DimenUtils3.roundToInt(DpConverter.dpToPx(imageHeightDesired))
                    topMargin = DimenUtils3.roundToInt(DpConverter.dpToPx(0))
                    bottomMargin = DimenUtils3.roundToInt(DpConverter.dpToPx(0))
                }
                ViewUtils2.setImageLayoutParams(stickerImage, imageLP)
            }

            val infoContainer: View = findViewById(R.id.ez_)
            infoContainer.setPadding(
                DimenUtils3.roundToInt(DpConverter.dpToPx(16)),
                DimenUtils3.roundToInt(DpConverter.dpToPx(24)),
                DimenUtils3.roundToInt(DpConverter.dpToPx(16)),
                DimenUtils3.roundToInt(DpConverter.dpToPx(0))
            )
        }
    }

    /**
     * Applies a config to a button: variant and text always, text color only when set, and, when a
     * tint color is set, a variant-change listener built from the button and that color. The click
     * listener is built from the config and this view with selector 0.
     */
    fun bindButton(button: ActionButton2, config: ButtonConfig) {
        button.setButtonVariant(config.variant)
        button.text = config.text
        val textColorRes = config.textColorRes
        if (textColorRes != null) {
            button.setTextColorRes(textColorRes)
        }
        val tintColorRes = config.tintColorRes
        if (tintColorRes != null) {
            val colorId = tintColorRes
            val variantListener = AwS112S0101000_10(
                button,
                colorId,
                0
            )
            button.setOnVariantChangedListener(variantListener)
        }
        ViewUtils2.setButtonClickListener(
            button,
            ACListenerS110S0200000_10(config, this, 0)
        )
    }

    /**
     * Toggles the loading state of the second button only; bindSecondButton turns it off again.
     */
    fun setSecondButtonLoading(loading: Boolean) {
        secondButton.setLoading(loading)
    }

    /**
     * Rebinds only the second button, clearing its loading state first. It mirrors bindButton,
     * except that the tint listener is built from this view instead of the button, and both the
     * tint and click listeners use selector 1 instead of 0.
     */
    fun bindSecondButton(config: ButtonConfig) {
        setSecondButtonLoading(false)
        secondButton.apply {
            setButtonVariant(config.variant)
            text = config.text
            val textColorRes = config.textColorRes
            if (textColorRes != null) {
                setTextColorRes(textColorRes.toInt())
            }

            val tintColorRes = config.tintColorRes
            if (tintColorRes != null) {
                val secondColorId = tintColorRes
                val variantListener = AwS112S0101000_10(
                    this@StickerDetailView,
                    secondColorId,
                    1
                )
                setOnVariantChangedListener(variantListener)
            }
        }
        ViewUtils2.setButtonClickListener(
            secondButton,
            ACListenerS110S0200000_10(config, this, 1)
        )
    }

    /**
     * Cancels the text load when the view leaves the window. The scope itself is not cancelled
     * here, so a later bind can still launch in it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
    }
}
