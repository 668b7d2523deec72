/*
 * Shows one sticker set as a card with a cover image, a name, share and use buttons, and report
 * and close icons. bind fills the card from CommentStickerDetailUIData and stores the used flag,
 * set id and params. onWindowVisibilityChanged and bindUseButton then use those stored values for
 * event reports. A rich-text name loads in a coroutine on the card's own scope. Its job is
 * cancelled when the card is rebound or detached.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.callbacks.ExtraClickListener
import app.callbacks.TargetClickListener
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS112S0101000_10
import kotlinx.coroutines.Job

class StickerSetCardView(context: HostActivity) : LinearLayout(context, null, 0) {
    /**
     * The scope runs on the default dispatcher and holds the rich-text name load started in bind.
     */
    val scope = CoroutineScopeFactory2.create(CoroutineDispatchers.getDefault())
    val nameText: TuxTextView
    val coverImage: SmartImageView
    val shareButton: TuxButton
    val useButton: TuxButton
    val reportIcon: TuxIconView
    val closeIcon: TuxIconView
    /**
     * This stays null until bind runs. While it is null, a visibility change reports neither "use"
     * nor "save".
     */
    var isUsed: Boolean? = null
    var stickerSetId: String? = null
    var eventParams: Map<String, String>? = null
    /**
     * Holds the current rich-text load so that a rebind or a detach can cancel it.
     */
    var job: Job? = null

    init {
        View.inflate(context, R.layout.a1s, this)
        this.nameText = findViewById<TuxTextView>(R.id.c7_)
        this.coverImage = findViewById<SmartImageView>(R.id.vie)
        this.shareButton = findViewById<TuxButton>(R.id.ub1)
        this.useButton = findViewById<TuxButton>(R.id.t_x)
        this.reportIcon = findViewById<TuxIconView>(R.id.ff5)
        this.closeIcon = findViewById<TuxIconView>(R.id.fe9)
    }

    fun bind(
        data: CommentStickerDetailUIData,
        used: Boolean,
        setId: String?,
        map: Map<String, String>?,
    ) {
        (this.coverImage.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let { layoutParams ->
                layoutParams.height = roundPx(dpToPx(180))
                layoutParams.topMargin = roundPx(dpToPx(0))
                layoutParams.bottomMargin = roundPx(dpToPx(0))
                ViewUtils5.setImageLayoutParams(coverImage, layoutParams)
            }
        val model = data.stickerUrl
        // The chosen style's space value is passed to the image loader.
        val style =
            if (data.isAnimated) {
                StickerStyle.ANIMATED_STICKER
            } else {
                StickerStyle.STATIC_STICKER
            }
        coverImage.hierarchy.let { hierarchy ->
            IMStickerApi.instance.imStickerStoreService.prefetchStickers()
            hierarchy.setPlaceholderImage(R.drawable.cek, ScaleType.CENTER_CROP)
            val view = coverImage
            val width = roundPx(dpToPx(180))
            val height = roundPx(dpToPx(180))
            val space = style.space
            // The image is requested at 180 by 180 dp, matching the cover height set above.
            ImageLoader15.loadImage(
                view,
                model,
                null,
                CallerSource.STICKER_STORE.callerId,
                width,
                height,
                0,
                0,
                null,
                null,
                space,
                true,
                true,
                null,
                null,
                null,
                false,
                null,
                1019844,
            )
        }
        // Clips the cover to 2dp rounded corners.
        OutlineClipHelper.applyRoundedClip(coverImage, dpToPx(2), null, null, null, null)
        val actionsLayout = findViewById<FrameLayout>(R.id.ffj)
        (actionsLayout.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.let { layoutParams ->
                layoutParams.height = roundPx(dpToPx(51))
                ViewUtils5.setFrameLayoutParams(actionsLayout, layoutParams)
            }
        // The close icon is always wired. The report icon is wired only when showReport is set;
        // otherwise it becomes INVISIBLE (4), so it keeps its space in the layout.
        ViewUtils5.setIconClickListener(closeIcon, TargetClickListener(map, this, setId, 5))
        if (data.showReport) {
            ViewUtils5.setIconClickListener(reportIcon, TargetClickListener(map, this, setId, 6))
        } else {
            ViewUtils5.setIconVisibility(reportIcon, 4)
        }
        val footerView = findViewById<View>(R.id.ez_)
        // Default footer padding is 16/24/16/0 dp. The no-text branch raises the top padding to
        // 39dp.
        footerView.setPadding(
            roundPx(dpToPx(16)),
            roundPx(dpToPx(24)),
            roundPx(dpToPx(16)),
            roundPx(dpToPx(0)),
        )
        // A missing config hides the matching button with GONE (8).
        data.shareButtonConfig?.let { config ->
            bindButton(shareButton, config)
        } ?: run {
            ViewUtils5.setButtonVisibility(shareButton, 8)
        }
        data.saveButtonConfig?.let { config ->
            bindButton(useButton, config)
        } ?: run {
            ViewUtils5.setButtonVisibility(useButton, 8)
        }
        // If both configs are missing, the share slot gets a fallback config and is made VISIBLE
        // (0) again after being hidden above. That config is variant 1 with
        // DefaultStickerOptionOne and the defaults: action SAVE and no clickEvent.
        if (data.shareButtonConfig == null && data.saveButtonConfig == null) {
            bindButton(
                shareButton,
                ButtonConfig3(
                    context.getString(R.string.ezg),
                    1,
                    DefaultStickerOptionOne,
                ),
            )
            ViewUtils5.setButtonVisibility(shareButton, 0)
        }
        val textConfig = data.textConfig
        // Plain text takes precedence; richText is used only when text is null.
        if (textConfig != null && textConfig.text != null) {
            nameText.text = textConfig.text
            ViewUtils5.setTextVisibility(nameText, 0)
        } else if (textConfig != null && textConfig.richText != null) {
            // Any earlier load is cancelled before a new one starts, so only the newest bind's
            // load keeps running.
            this.job?.cancel(null)
            this.job =
                CoroutineLauncher6.launch(
                    this.scope,
                    null,
                    null,
                    CommentStickerBindContinuation(data, this, null),
                    3,
                )
        } else {
            // With no text at all, the name is GONE. The cover moves down 15dp and the footer top
            // padding becomes 39dp to fill the gap.
            ViewUtils5.setTextVisibility(nameText, 8)
            (this.coverImage.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.let { layoutParams ->
                    layoutParams.topMargin = roundPx(dpToPx(15))
                    ViewUtils5.setImageLayoutParams(coverImage, layoutParams)
                }
            footerView.setPadding(
                roundPx(dpToPx(16)),
                roundPx(dpToPx(39)),
                roundPx(dpToPx(16)),
                roundPx(dpToPx(0)),
            )
        }
        // The name's click listener receives the data object, while the icon listeners receive
        // this view.
        data.textConfig?.let { if (it.clickUrl != null) ViewUtils5.setTextClickListener(nameText, TargetClickListener(map, data, setId, 7)) }
        // These are stored last. Until bind finishes, visibility events see the previous values,
        // or null.
        this.isUsed = used
        this.stickerSetId = setId
        this.eventParams = map
    }

    /**
     * Applies the variant, then the text, then the optional colors, then a click listener that
     * carries this view and the config. With a ButtonConfig3 the color steps never run, because
     * both colors are null.
     */
    fun bindButton(
        button: TuxButton,
        config: ButtonConfig3,
    ) {
        button.setButtonVariant(config.variant)
        button.setText(config.text)
        config.textColorRes?.let { button.setTextColorRes(it) }
        config.tintColorRes?.let { tint -> button.setOnVariantChangedListener(AwS112S0101000_10(button, tint, 6)) }
        ViewUtils5.setButtonClickListener(button, ExtraClickListener(this, config, 52))
    }

    /**
     * Rebinds the use slot in place, for example after the save step, and clears its loading
     * state. Unlike bind, it reports "use" right away.
     */
    fun bindUseButton(config: ButtonConfig3) {
        this.useButton.isLoading = false
        this.useButton.setButtonVariant(config.variant)
        this.useButton.setText(config.text)
        config.textColorRes?.let { this.useButton.setTextColorRes(it) }
        // The variant listener here is given this view rather than the button, unlike in
        // bindButton.
        config.tintColorRes?.let { tint ->
            this.useButton.setOnVariantChangedListener(
                AwS112S0101000_10(
                    this,
                    tint,
                    7,
                ),
            )
        }
        ViewUtils5.setButtonClickListener(this.useButton, ExtraClickListener(this, config, 53))
        EventReporter41.reportEvent("use", this.stickerSetId, this.eventParams)
    }

    /**
     * Cancels the pending rich-text load so it cannot outlive the view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.job?.cancel(null)
    }

    override fun onWindowVisibilityChanged(
        visibility: Int,
    ) {
        super.onWindowVisibilityChanged(visibility)
        // On each change to VISIBLE (0), every control that is visible reports its event. Repeated
        // visibility changes therefore repeat the reports.
        if (visibility == 0) {
            if (0 == this.shareButton.visibility) {
                EventReporter41.reportEvent("share", this.stickerSetId, this.eventParams)
            }
            if (0 == this.useButton.visibility) {
                // Whether "use" or "save" is reported follows the stored isUsed value; null
                // reports nothing.
                if (this.isUsed == true) {
                    EventReporter41.reportEvent("use", this.stickerSetId, this.eventParams)
                } else if (this.isUsed == false) {
                    EventReporter41.reportEvent("save", this.stickerSetId, this.eventParams)
                }
            }
            if (0 == this.reportIcon.visibility) {
                EventReporter41.reportEvent("report", this.stickerSetId, this.eventParams)
            }
            if (0 == this.closeIcon.visibility) {
                EventReporter41.reportEvent("close", this.stickerSetId, this.eventParams)
            }
            if (0 == this.nameText.visibility) {
                EventReporter41.reportEvent("sticker_set_name", this.stickerSetId, this.eventParams)
            }
        }
    }
}
