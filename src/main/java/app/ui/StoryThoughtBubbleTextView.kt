/*
 * Draws a thought bubble behind its own text and keeps that bubble in step with the style, size,
 * sticker and dark mode. A BubbleDrawer holds the bubble's path, paints and sticker. Style changes
 * reset padding and minimum size, then rerun refreshContent, which applies fonts, rich text and
 * clickable mention spans to the current text. The hint is shown only while the text is empty.
 * When a flag is on, onMeasure shrinks multi-line bubbles to their widest line, using the hidden
 * hint layout when the text is empty.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.model.story.RichTextInfo
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra
import com.ss.android.ugc.tiktok.lite.R
import java.lang.reflect.Method
import kotlin.math.ceil
import kotlin.math.max

class StoryThoughtBubbleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.yd
) : TuxTextView(context, attrs, defStyleAttr) {

    /**
     * Owns the bubble path, fill and border paints and the star sticker that onDraw paints;
     * onSizeChanged and the style setters rebuild it.
     */
    private val bubbleRenderer = BubbleDrawer(context)
    private val layoutGate = PreconnectGate(flagValue = false)
    /**
     * These four fields are the defaults refreshContent falls back to, so each setter stores its
     * value here before refreshing.
     */
    private var richTextInfos: List<RichTextInfo>? = null
    private var mentionText: List<StoryNoteTextExtra>? = null
    private var tuxFontConfig: TuxFontConfig? = null
    private var storyNoteData: StoryNoteDataCollection? = null

    var enterFrom: String? = null
    /**
     * Both flags are only passed through to the mention spans and do not trigger a refresh
     * themselves.
     */
    private var isInImmersiveFeed = false
    private var isInInboxOrProfile = false

    var bubbleStyle: BubbleStyle3 = BubbleStyle3.NORMAL
        set(value) {
            // The comparison is taken before assignment, so setting the same style skips the
            // metrics pass unless layoutGate.check allows it.
            val changed = field != value
            field = value
            if (layoutGate.check(false, true) || changed) {
                applyBubbleMetrics(field, bubbleRenderer.starSticker != null)
            }
            // Link movement is only ever switched on here, never removed, so a later change to
            // MINI keeps it.
            if (FeatureFlag18.isEnabled && value != BubbleStyle3.MINI) {
                movementMethod = LinkMovementMethod.getInstance()
            }
        }

    init {
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        ellipsize = TextUtils.TruncateAt.END
        // This runs before the later property initializers, so refreshContent here sees
        // enableSmallScreen as false; the second init block repeats the pass.
        applyBubbleMetrics(bubbleStyle, bubbleRenderer.starSticker != null)
    }

    var enableSmallScreen: Boolean = true
        set(value) {
            field = value
            // The new value is passed explicitly, although the field already holds it.
            refreshContent(smallScreen = value)
        }

    var enableDarkMode: Boolean = true
        set(value) {
            field = value
            if (value) {
                // Falls back to opaque black text and translucent black hint when the theme
                // attribute does not resolve.
                val textColor = ThemeAttrResolver2.resolveColor(R.attr.a0r, context) ?: 0xFF000000.toInt()
                setTextColor(textColor)
                val hintColor = ThemeAttrResolver2.resolveColor(R.attr.a0u, context) ?: 0x7A000000
                setHintTextColor(hintColor)
            } else {
                setTextColor(0xFF000000.toInt())
                setHintTextColor(0x7A000000)
            }
            // Only the renderer learns the mode here; an existing sticker drawable is not swapped
            // until enableStarSticker is set again.
            bubbleRenderer.updateDarkMode(value)
            invalidate()
        }

    init {
        // An assignment inside init goes through the setter, unlike the property initializer, so
        // this applies the theme colors.
        enableDarkMode = true
        // Repeats the font pass now that enableSmallScreen holds its initial value.
        refreshContent()
    }

    /**
     * The initializer bypasses the setter, so the hint is not filled in until updatePrompt,
     * setHintText or setRichText runs.
     */
    var prompt: GuidanceText = GuidanceText(context.getString(R.string.t2x), PromptType4.DEFAULT)
        private set(value) {
            field = value
            updateHint()
        }

    // TextView keeps its hint layout private, so it is looked up reflectively once
    private val hintLayoutLazy: Lazy<Method?> = lazy {
        try {
            TextView::class.java.getDeclaredMethod("getHintLayout").apply { isAccessible = true }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Null when the reflective lookup failed; lazy caches that null, so the lookup is never
     * retried.
     */
    val hintLayoutMethod: Method?
        get() = hintLayoutLazy.value

    fun updatePrompt() {
        prompt = ImmersiveGuidanceResolver.resolveGuidanceText(context, false)
    }

    /**
     * Stores the spans first so the refresh after setText applies them to the new text, then
     * recomputes the hint for it.
     */
    fun setRichText(text: String, richTextInfo: List<RichTextInfo>) {
        richTextInfos = richTextInfo
        setText(text)
        refreshContent()
        updateHint()
    }

    fun setHintText(hintText: String) {
        setPromptDirectly(GuidanceText(hintText, PromptType4.DEFAULT))
    }

    fun setPromptDirectly(guidanceText: GuidanceText) {
        prompt = guidanceText
    }

    /**
     * Only extras of type 1 are kept; a null list disables the mention pass in refreshContent.
     */
    fun setMentionText(mentionList: List<StoryNoteTextExtra>?) {
        mentionText = mentionList?.filter { it.type == 1 }
        refreshContent()
    }

    fun getMentionText(): List<StoryNoteTextExtra> = mentionText?.filter { it.type == 1 } ?: emptyList()

    fun setTuxFontConfig(config: TuxFontConfig) {
        tuxFontConfig = config
        refreshContent(fontConfig = config)
    }

    fun setStoryNoteData(data: StoryNoteDataCollection?) {
        storyNoteData = data
    }

    var enableStarSticker: Boolean
        get() = bubbleRenderer.starSticker != null
        set(value) {
            // The dark icon is chosen only when the renderer's dark mode is on and the system
            // theme is also dark.
            val icon = if (value) {
                val dark = bubbleRenderer.darkMode && ThemeUtils.isDarkMode(bubbleRenderer.context)
                val resId = if (dark) R.drawable.abu else R.drawable.abt
                DrawableUtils3.getDrawable(bubbleRenderer.context, resId)
            } else null
            bubbleRenderer.starSticker = icon
            // The path and icon are rebuilt at the last measured size, so the change shows without
            // waiting for a resize.
            bubbleRenderer.buildPath(bubbleRenderer.mStyle, bubbleRenderer.width, bubbleRenderer.height, icon != null)
            BubbleDrawer.layoutIcon(bubbleRenderer.mStyle, bubbleRenderer.starSticker, bubbleRenderer.width, bubbleRenderer.height)
            // Recomputes padding so the sticker margins are added or removed.
            applyBubbleMetrics(bubbleStyle, value)
        }

    fun setIsInImmersiveFeed(isInImmersiveFeed: Boolean) {
        this.isInImmersiveFeed = isInImmersiveFeed
    }

    fun setIsInInboxOrProfile(isInInboxOrProfile: Boolean) {
        this.isInInboxOrProfile = isInInboxOrProfile
    }

    private fun refreshContent(
        style: BubbleStyle3 = bubbleStyle,
        fontConfig: TuxFontConfig? = tuxFontConfig,
        smallScreen: Boolean = enableSmallScreen,
        richTexts: List<RichTextInfo>? = richTextInfos,
        mentions: List<StoryNoteTextExtra>? = mentionText
    ) {
        RichTextSpanner.applyTuxFont(this, smallScreen, style, fontConfig)
        if (richTexts != null) {
            RichTextSpanner.applyRichText(this, richTexts)
        }
        // Mention spans need a laid-out text; before the first layout, or with empty text, the
        // method returns without requesting layout.
        if (mentions != null && FeatureFlag18.isEnabled) {
            val layout = layout ?: return
            val currentText = text ?: return
            val textStr = currentText.toString()
            if (textStr.isEmpty()) return

            // Plain text cannot carry spans, so it is copied into a SpannableString and set back
            // once the spans are applied.
            var needsSetText = false
            val workingSpannable: Spannable
            if (currentText is Spannable) {
                workingSpannable = currentText
                // Drop mention spans from an earlier pass before applying new ones
                RichTextSpanner.removeSpans(workingSpannable, ReplacementSpan::class.java, ClickableSpan::class.java)
            } else {
                workingSpannable = SpannableString(textStr)
                needsSetText = true
            }

            val graphemes = GraphemeUtils.splitGraphemes(textStr)

            RichTextSpanner.applyMentionSpans(
                textStr, layout, workingSpannable, graphemes, mentions,
                this, isInImmersiveFeed, isInInboxOrProfile, storyNoteData, enterFrom
            )
            if (needsSetText) {
                text = workingSpannable
            }
            // Mention spans can change line widths, so measurement and drawing are redone.
            requestLayout()
            invalidate()
        }
    }

    /**
     * Converts each dp value from the style to pixels and sets padding, minimum size and the
     * renderer's style, then refreshes text with the new style.
     */
    fun applyBubbleMetrics(style: BubbleStyle3, hasSticker: Boolean) {
        val minWPx = DimensionUtils2.toPx(DpConverter2.toDp(style.getMinWidthDp()))
        minimumWidth = minWPx
        val minHPx = DimensionUtils2.toPx(DpConverter2.toDp(style.getMinHeightDp()))
        minimumHeight = minHPx

        val hPadPx = DimensionUtils2.toPx(DpConverter2.toDp(style.getContentPaddingHorizontalDp()))
        val vPadPx = DimensionUtils2.toPx(DpConverter2.toDp(style.getContentPaddingVerticalDp()))
        val bPadPx = DimensionUtils2.toPx(DpConverter2.toDp(style.getBubblePaddingBottomDp()))
        // Sticker margins count only when a sticker exists. For example, horizontal padding 12,
        // vertical 8, bottom 6, sticker top 4 and right 10 give padding left 12, top 12, right 22,
        // bottom 14.
        val topOff = if (hasSticker) DimensionUtils2.toPx(DpConverter2.toDp(style.getStarStickerMarginTopDp())) else 0
        val rightOff = if (hasSticker) DimensionUtils2.toPx(DpConverter2.toDp(style.getStarStickerMarginRightDp())) else 0

        setPadding(hPadPx, vPadPx + topOff, hPadPx + rightOff, vPadPx + bPadPx)

        bubbleRenderer.updateStyle(style)
        refreshContent(style = style)
    }

    fun updateHint() {
        // An empty string, not null, hides the hint once text exists.
        hint = if (text.isNullOrEmpty()) prompt.text else ""
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bubbleRenderer.width = w
        bubbleRenderer.height = h
        // The path depends on the final size, so it is rebuilt on every resize rather than in
        // onDraw.
        bubbleRenderer.buildPath(bubbleRenderer.mStyle, w, h, bubbleRenderer.starSticker != null)
        BubbleDrawer.layoutIcon(bubbleRenderer.mStyle, bubbleRenderer.starSticker, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        // The bubble and sticker are painted before super.onDraw so the text lands on top of them.
        canvas.drawPath(bubbleRenderer.bubblePath, bubbleRenderer.fillPaint)
        bubbleRenderer.borderPaint?.let { canvas.drawPath(bubbleRenderer.bubblePath, it) }
        bubbleRenderer.starSticker?.draw(canvas)
        super.onDraw(canvas)
    }

    // Narrows multi-line bubbles to their widest line so no empty space is left on the side
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!SettingHolderE.flagValue.value) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // This is the layout from an earlier pass; on the first measure it may be null, and the
        // default measure is used.
        var targetLayout = layout
        val isEmpty = text.isNullOrEmpty()
        var hintLayoutMissing = false
        if (isEmpty && !hint.isNullOrEmpty()) {
            try {
                val hintLayout = hintLayoutMethod?.let {
                    ReflectionInvoker.invoke(
                        it, this, arrayOf<Any?>(),
                        ReflectionCallInfo(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8bI3XkiSern8jebEl/cjzpOUpHQYe39yz58LcDhZIbKj85ROIaDWFlZtT",
                            null
                        )
                    )
                }
                // A null result also falls back to the default measure; an exception is only
                // logged and keeps the text layout.
                if (hintLayout !is Layout) {
                    hintLayoutMissing = true
                } else {
                    targetLayout = hintLayout
                }
            } catch (e: Exception) {
                Logger3.error("StoryThoughtBubbleTextViewImpl", "onMeasure, get hintLayout failed", e)
            }
        }
        if (hintLayoutMissing) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val lay = targetLayout
        if (lay == null || lay.lineCount < 2) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val maxLineWidth = (0 until lay.lineCount).map { lay.getLineWidth(it) }.maxOrNull() ?: 0f
        val emptySpace = lay.width - ceil(maxLineWidth).toInt()
        // measuredWidth still holds the previous pass's result here, and the result is never below
        // minimumWidth.
        val newWidth = max(measuredWidth - emptySpace, minimumWidth)
        val currentWidth = View.MeasureSpec.getSize(widthMeasureSpec)

        // An EXACTLY spec is forced only when the width actually changes and stays positive;
        // otherwise the parent's spec is kept.
        val finalSpec = if (newWidth > 0 && newWidth != currentWidth) {
            View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.EXACTLY)
        } else {
            widthMeasureSpec
        }
        super.onMeasure(finalSpec, heightMeasureSpec)
    }
}
