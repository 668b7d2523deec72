/*
 * Presents a static atmosphere tag: an icon plus one line of text inside a LinearLayout, bound
 * from a StaticAtmosphereInfo. bindData computes the text width cap once, picks the light or dark
 * icon, styles the text, shrinks its font to fit and then calls show(0L). createShowAnimator fades
 * the layout in and, when the text still overflows at the smallest size, adds a scroll that slides
 * a doubled copy of the text by one text width. Visibility requires the enabled flag, a visible
 * layout and no running hide.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.core.view.isInvisible
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.StaticAtmosphereInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService

class StaticAtmosphereView(@LayoutRes layoutRes: Int, parent: ViewGroup) :
    AtmosphereItemView(layoutRes, parent), DeferredDrawer {

    var staticInfo: StaticAtmosphereInfo? = null
    var enabled = false
    /**
     * Views are resolved lazily on first access; the icon and text are looked up inside tagLayout.
     */
    val layoutView: Deferrable<LinearLayout> = deferrable { view.safeFindViewWithFallback() }
    val iconView: Deferrable<SmartImageView> = deferrable { tagLayout.safeFindViewWithFallback() }
    val textView: Deferrable<TuxTextView> = deferrable { tagLayout.safeFindViewWithFallback() }
    var firstLayout = true
    /**
     * Text width cap; this default is replaced on the first bindData once availableWidth is known.
     */
    var maxTextWidth: Float = 54.dpToFloat()
    val textPadding: Float = 30.dpToFloat()
    val translationOffset = 24.dpToPx()

    override val duration
        get() = staticInfo?.durationMs ?: 0L

    override val priority: Int
        get() = -1
    /**
     * False while the hide animator runs, even if the layout is still shown, so isVisible drops as
     * soon as a fade-out starts.
     */
    override var isVisible: Boolean
        get() = enabled && FadeableTaggedView.isViewVisible(tagLayout) && !isHiding
        set(value) {
            // When not enabled, the layout is left untouched and only the state below changes.
            if (enabled) {
                FadeableTaggedView.setViewVisible(tagLayout, value)
            }
            // Hiding forgets the bound info, so duration reads 0 until the next bind.
            if (!value) {
                staticInfo = null
            }
        }

    override fun bindData(startDelay: Long, animators: List<Animator>): AnimationResult {
        return AnimationResult()
            .apply {
                AtmosphereLogger.logInfo("static tag show, isShow = $isVisible")
                // Computed only once: for example, availableWidth 300 px, padding 20, margins 10
                // and textPadding 90 give a 180 px cap.
                if (firstLayout) {
                    firstLayout = false
                    tagLayout.run {
                        val padding = paddingStart + paddingEnd
                        val margin = (layoutParams as? ViewGroup.MarginLayoutParams)?.run { marginStart + marginEnd } ?: 0
                        maxTextWidth = availableWidth - padding - margin - textPadding
                        AtmosphereLogger.logInfo("showHotSaleTag hotSaleTagTextMaxWidth = $maxTextWidth")
                    }
                }
                staticInfo = item as? StaticAtmosphereInfo
                // The layout is made invisible while the icon and text are rebound, before
                // show(0L) below.
                tagLayout.isInvisible = true
                val iconImage = iconView.value
                val info = staticInfo
                var icon = info?.iconInfo?.lightIcon
                val darkIcon = info?.iconInfo?.darkIcon
                val liveService = ILiveOuterService::class.java.pluggableSpi()
                // In night mode the dark icon replaces the light one even when it is null, and
                // then no image is loaded.
                if (liveService != null && liveService.isNightMode(context)) {
                    icon = darkIcon
                }
                if (icon != null) {
                    val request = ImageLoader.load(
                        icon.url.buildImageUrl(
                            16.dpToPx(),
                            16.dpToPx(),
                            ImageScene.LIVE_POP_CARD_ATMOSPHERE
                        )
                    )
                    request.target = iconImage
                    request.submit()
                }
                val tagTextInfo = staticInfo?.textInfo
                // The text gets a trailing no-break space; missing info yields just that space.
                val tagText = buildString { append(staticInfo?.run { textInfo?.text.orEmpty() }).append('\u00a0') }
                textView.value.run {
                    tagTextInfo?.run {
                        textFont?.let { setTuxFont(FontStyles.map(it)) }
                        // The colour is applied only when the name resolves; the italic style
                        // keeps the current typeface family.
                        context.colorResId(textColor.orEmpty())?.let { setTextColor(it) }
                        if (isItalic) {
                            setTypeface(typeface, Typeface.ITALIC)
                        }
                    }
                    text = tagText
                }
                textView.value.autoResizeText(tagText, maxTextWidth)
                tagLayout.requestLayout()
                // show(0L) logs and returns instead of animating if isVisible is still true here.
                show(0L)
                hasAnimation = true
                valid = true
            }
    }

    /**
     * 字号从 12 逐级缩小到 9，直到文案能放下
     */
    private fun TuxTextView.autoResizeText(tagText: String, maxWidth: Float) {
        val supportSize = 12
        val measurePaint = Paint(paint)
        // Tries 12, 11, 10 and then 9 sp, keeping the first size that fits. For example, a string
        // 130 px wide at 12 sp and 115 px at 11 sp, with a 120 px cap, gets 11.
        val realSize = (supportSize downTo 9).firstOrNull { size ->
            measurePaint.textSize = size.spToPx(this@StaticAtmosphereView.context).toFloat()
            measurePaint.measureText(tagText) <= maxWidth
        } ?: 9
        LJJJJ(realSize.toFloat())
        // 最小字号仍放不下时使用跑马灯
        if (Paint(paint).measureText(tagText) > maxWidth) {
            isSingleLine = false
            ellipsize = TextUtils.TruncateAt.MARQUEE
            setHorizontallyScrolling(true)
            marqueeRepeatLimit = 0
        } else {
            // The fitting case pins one line, caps the view width and ellipsizes at the end.
            isSingleLine = true
            setHorizontallyScrolling(false)
            maxLines = 1
            this.maxWidth = maxWidth.toInt()
            ellipsize = TextUtils.TruncateAt.END
            setMinTextSize(9f)
            requestLayout()
        }
    }

    override fun createShowAnimator(): Animator {
        val tv = textView.value
        return tagLayout.run {
            AnimatorSet()
                .apply {
                    // setVisibility and setAlpha act on tagLayout, which starts transparent for
                    // the enter animation.
                    setVisibility(View.VISIBLE)
                    setAlpha(0f)
                    val text = tv.text
                    if (text != null) {
                        val isMarquee = tv.ellipsize == TextUtils.TruncateAt.MARQUEE
                        // Without marquee, the returned set holds only the enter animation.
                        if (!isMarquee) {
                            play(createEnterAnimator(translationOffset))
                            return this
                        }
                        val seq = play(createEnterAnimator(translationOffset))
                        val splice = "     "
                        val textWidth = tv.paint.measureText(buildString { append(text).append(splice) }).toInt()
                        // Doubling the text with the spacer between keeps text visible behind the
                        // first copy as it scrolls out.
                        val marqueeText = buildString { append(text).append(splice).append(text) }
                        tv.text = marqueeText
                        // 将文案流到左侧后，原始文本所处的位置继续左移，刚好等于一遍文本的长度
                        val leftTranslation = if (this@StaticAtmosphereView.context.isRtl()) -textWidth else textWidth
                        // Scrolls from 0 to the width, negated under RTL. The duration is
                        // textWidth / speed seconds, so 200 px at 50 gives 4000 ms. It runs after
                        // a 500 ms delay and follows the enter animation.
                        val valueAnimator = ValueAnimator.ofInt(0, leftTranslation).apply {
                            interpolator = LinearInterpolator()
                            duration = (textWidth * 1.0f / speed * 1000).toLong()
                            addUpdateListener { animation ->
                                (animation.animatedValue as? Int)?.let { value ->
                                    tv.scrollX = value
                                }
                            }
                            startDelay = 500
                        }
                        seq.before(valueAnimator)
                    }
                }
        }
    }

    /**
     * The hide uses the same offset as the enter animation.
     */
    override fun createHideAnimator() = tagLayout.createExitAnimator(translationOffset)

    override fun release() {

    }

    val tagLayout: LinearLayout
        get() = layoutView.value
}
