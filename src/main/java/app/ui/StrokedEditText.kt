/*
 * An edit text that paints an outlined copy of its text beneath the normal fill. applyStyle resets
 * the outline, sets the font, color and line height, and, when a palette matches the text color,
 * calls setStroke with that palette's width and color. setStroke stores the outline and grows the
 * padding so it fits, and onDraw redraws each layout line with a stroke paint before super paints
 * the fill on top. Companion helpers measure text with StaticLayout to pick a size within the line
 * limit. makeReadOnly turns the view into a display label, and onMeasure can shrink its width to
 * the widest line.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.InputFilter
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import com.bytedance.android.live.design.widget.LiveEditText
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.settings.MultiGuestTextHeaderMaxCountLimitSetting
import com.bytedance.mt.protector.impl.color.ColorProtector

import kotlin.math.max
import kotlin.math.round

/**
 * EditText that draws an outline stroke under its normal text. Touches are ignored once
 * touchIgnored is set.
 */
class StrokedEditText(
    context: Context,
    attrs: AttributeSet?
) : LiveEditText(context, attrs, 0) {
    companion object {
        /**
         * Both limits are read once, when the companion object is initialised, so later changes to
         * the setting are not seen.
         */
        private val MAX_CHAR_COUNT = MultiGuestTextHeaderMaxCountLimitSetting.getValue()
            .maxCharCountLimit
        private val MAX_LINES_COUNT = MultiGuestTextHeaderMaxCountLimitSetting.getValue()
            .maxLinesCountLimit

        // Largest size from 16 down to 14 at which the text fits into the maximum line count
        fun fitTextSize(
            original: StrokedEditText,
            source: StrokedEditText,
            text: String,
            widthLimit: Int
        ): Float {
            // Tries 16, 15 and 14 in turn and returns the first that fits. If even 14 gives too
            // many lines, the loop leaves size at 13 and returns 13.
            var size = 16f
            val minSize = 14f

            // Holds the typeface, not a paint; each trial paint gets it through createPaint.
            val paint = source.getTypeface()

            while (size >= minSize) {
                val availableWidth =
                    widthLimit - source.getPaddingLeft() - source.getPaddingRight()
                val paintForMeasure =
                    createPaint(source, DpConverter2.toPx(size), paint)
                val layout = createLayout(original, source, text, paintForMeasure)

                // Fit is judged only by line count against MAX_LINES_COUNT, not by height.
                if (layout.lineCount <= MAX_LINES_COUNT) {
                    val f = original.getStrokeWidth()
                    val f2 = source.shadowDy
                    val textHeight = source.getTextSize() * (f2 / 100.0f)
                    val minHeight = max(f, -textHeight + f)
                    val minWidth = max(f, textHeight + f)
                    val logicalWidth =
                        layout.height + minHeight + source.getPaddingTop() + source.getPaddingBottom()
                    // Stops at the largest size that fits, so smaller sizes are never tried.
                    break
                } else {
                    size -= 1.0f
                }
            }

            return size
        }

        fun createPaint(
            source: StrokedEditText,
            textSize: Float,
            typeface: Typeface?
        ): TextPaint {
            // Copies the view paint so size and flags match, then forces plain fill with no stroke
            // or shadow so the widths measured are those of the bare glyphs.
            val textPaint = TextPaint(source.getPaint())
            textPaint.setTextSize(textSize)
            textPaint.setTypeface(typeface)
            textPaint.setStyle(Paint.Style.FILL)
            textPaint.setStrokeWidth(0.0f)
            textPaint.setShadowLayer(
                0.0f,
                0.0f,
                0.0f,
                0
            )
            return textPaint
        }

        fun createLayout(
            source: StrokedEditText,
            original: StrokedEditText,
            text: String,
            paint: TextPaint
        ): StaticLayout {
            // The width comes from the first argument, and padding, spacing and break settings
            // from the second. Before the first measure pass the measured width is 0.
            var widthLimit = if (source.useFixedWidth) source.maxContentWidth
            else source.getMeasuredWidth()
            var containerWidth =
                widthLimit - original.getPaddingLeft() - original.getPaddingRight()
            // Clamped to 1 because StaticLayout needs a positive width; a zero measured width
            // minus padding would be negative.
            if (containerWidth < 1) containerWidth = 1

            val spacingAdd = original.getLineSpacingExtra()
            val spacingMult = original.getLineSpacingMultiplier()

            val builder =
                StaticLayout.Builder.obtain(
                    text, 0, text.length,
                    paint, containerWidth
                )
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(spacingAdd, spacingMult)
                    .setIncludePad(true)
            // Copying break strategy and hyphenation makes the measured line breaks match the ones
            // the view will show.
            builder.setBreakStrategy(original.getBreakStrategy())
            builder.setHyphenationFrequency(original.getHyphenationFrequency())

            return builder.build()
        }
    }

    /**
     * Set by setStroke; zero or below means no outline, since getStrokeWidth then returns 0.
     */
    private var strokeWidthDp = 0f

    private var strokeColor = 0

    private var shadowDx = 0f

    private var shadowDy = 0f

    private var touchIgnored = false

    /**
     * Starts as NaN, and NaN never equals any value, so the first setLineHeight call always
     * applies.
     */
    private var lineHeightPercent: Float = Float.NaN

    /**
     * Reused on every draw; onDraw overwrites its settings from the view paint each time.
     */
    private val strokePaint: TextPaint = TextPaint().apply {
        style = Paint.Style.STROKE
    }

    /**
     * When false, getMaxCharCount reports Int.MAX_VALUE, meaning no limit.
     */
    private var charLimitEnabled = true

    /**
     * True while editing. makeReadOnly clears it, which makes createLayout use the measured width
     * and stops applyStyle's font reset for blank text.
     */
    private var useFixedWidth = true

    private var maxContentWidth: Int = DimenUtils.dpToPx(200)

    val textWatcher = MultiTypeTextWatcher(this, 4)

    init {
        isSingleLine = false
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        isVerticalScrollBarEnabled = true
        // Multi-line text scrolls vertically inside the view instead of growing it.
        setMovementMethod(ScrollingMovementMethod.getInstance())
    }

    // Stroke width, never thinner than a fifth of the text size
    private fun getStrokeWidth(): Float {
        // Returns the larger of the scaled width and a floor of a fifth of the text size, passed
        // through DimensionUtils2.toDp. For example, a 40px text size gives a floor of 8, so a
        // scaled width of 6 becomes 8.
        if (strokeWidthDp <= 0f) return 0f
        val widthPx =
            DpConverter2.toPx(strokeWidthDp) * MultiGuestTextHeaderMaxCountLimitSetting.getValue()
                .strokeMultipleSize
        val minWidth = (textSize * 0.2f)
        return DimensionUtils2.toDp(
            if (widthPx < minWidth) minWidth else widthPx
        ).toFloat()
    }

    fun applyStyle(style: TextHeaderRichTextStyle) {
        // The stroke is cleared first, so if no palette matches below, the view is left with no
        // outline.
        setBackground(null)
        with(style) {
            setStroke(0f, 0f, 0f, 0)
            setFontByIdentifier(fontIdentifier)
            setTextColor(textColor)
            if (lineHeight > 0) {
                setLineHeight(lineHeight)
            }
            // Re-sets the text and keeps the cursor in range.
            setHorizontalAlignment(2)

            if (usePalette) {
                // Picks the first palette whose parsed color equals the text color. Its scale
                // entry is the one keyed by the current text size, or else the first entry; with
                // no entries the outline width falls back to 1.
                ColorPalette.palettes.firstOrNull { it.colorInt == textColor }?.let { palette ->
                    val selectedPalettePair = palette.standardModeColors.fontSizeScales.toList()
                        .firstOrNull { it.first == this@StrokedEditText.textSize }
                        ?: palette.standardModeColors.fontSizeScales.toList().firstOrNull()
                    setStroke(
                        circleRadiusPx = selectedPalettePair?.second ?: 1f,
                        shadowDx = 0f,
                        shadowDy = 0f,
                        strokeColor = ColorProtector.parseColor(palette.standardModeColors.hexColor)
                    )
                }
            }
            // For blank text in edit mode this overrides the font chosen above with the default
            // normal typeface.
            if (this@StrokedEditText.useFixedWidth && (text == null || text.isBlank())) {
                setFontType(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
            // Skipping equal text avoids resetting the cursor and firing text watchers for no
            // change.
            if (getEditableText().toString() != text) {
                setText(text)
            }
        }
    }

    /**
     * The shadow offsets are stored as zero whatever is passed, so later checks depend on stroke
     * width alone.
     */
    fun setStroke(circleRadiusPx: Float, shadowDx: Float, shadowDy: Float, strokeColor: Int) {
        this.strokeColor = strokeColor
        this.strokeWidthDp = circleRadiusPx
        this.shadowDx = 0f
        this.shadowDy = 0f

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, line heights then come from the primary font only, keeping them steady
            // for the outline.
            setFallbackLineSpacing(false)
        }
        val extraSpace = getStrokeWidth()
        // No outline means all padding is set to zero, including any padding set elsewhere.
        if (extraSpace <= 0f) {
            setPadding(0, 0, 0, 0)
            invalidate()
            return
        }

        // Horizontal room is twice the vertical. For example, a width of 8.6 gives 8 on top and
        // bottom and 16 on the sides. Padding only grows through max, so only the zero-stroke path
        // can shrink it.
        val extraV = extraSpace.toInt()
        val extraH = extraV * 2

        val newL = max(paddingLeft, extraH)
        val newT = max(paddingTop, extraV)
        val newR = max(paddingRight, extraH)
        val newB = max(paddingBottom, extraV)

        setPadding(newL, newT, newR, newB)
        invalidate()
    }

    /**
     * This one-way switch to display mode drops touch, focus, cursor, key input, selection and the
     * text watcher, and caps lines at MAX_LINES_COUNT. No shown method undoes it.
     */
    fun makeReadOnly() {
        useFixedWidth = false
        touchIgnored = true
        isFocusable = false
        isFocusableInTouchMode = false
        isCursorVisible = false
        keyListener = null
        TextViewUtils6.applyAutoSize(
            this,
            14,
            16,
            1,
            TypedValue.COMPLEX_UNIT_SP
        )

        setHintTextColor(0) // Clear hint in view mode
        maxLines = MAX_LINES_COUNT
        setTextIsSelectable(false)
        // An empty array drops every input filter, including any length limit.
        filters = arrayOf<InputFilter>()
        removeTextChangedListener(textWatcher)
    }

    fun getMaxCharCount(): Int {
        return if (charLimitEnabled) MAX_CHAR_COUNT else Int.MAX_VALUE
    }

    override fun onDraw(canvas: Canvas) {
        // Plain drawing is used when there is no text or no outline to paint.
        if (getText().isNullOrEmpty() || (getStrokeWidth() <= 0f && shadowDx <= 0f && shadowDy <= 0f)) {
            super.onDraw(canvas)
            return
        }

        val layout = getLayout()
        // There is no layout before the first layout pass, so the outline can't be placed.
        if (layout == null) {
            super.onDraw(canvas)
            return
        }

        // --- Snapshot paint (stroke) ---
        strokePaint.set(getPaint())
        // The paint copied from the view just above keeps glyph size and typeface identical to the
        // fill. Round caps and joins keep sharp corners from sticking out of the outline.
        strokePaint.setStrokeCap(Paint.Cap.ROUND)
        strokePaint.setStrokeJoin(Paint.Join.ROUND)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = strokeColor
        // Rounded to whole pixels with at least 1, so 0.4 becomes 1 and 2.6 becomes 3.
        strokePaint.strokeWidth = kotlin.math.max(1f, kotlin.math.round(getStrokeWidth()))
        // --- Compute vertical position based on gravity ---
        val lh = layout.getHeight()
        val contentHeight = getHeight() - getPaddingTop() - getPaddingBottom()
        val vAlign = getGravity() and Gravity.VERTICAL_GRAVITY_MASK

        // Mirrors vertical gravity so the outline lines up under the fill. For example, with a
        // content height of 100, a layout of 60 and centre gravity, top is paddingTop plus 20.
        val top = when (vAlign) {
            Gravity.CENTER_VERTICAL -> getPaddingTop() + (contentHeight - lh) / 2
            Gravity.BOTTOM -> getPaddingTop() + (contentHeight - lh)
            else -> getPaddingTop() // TOP or unspecified
        }

        // force integer alignment
        val translateX = round(getPaddingLeft().toDouble()).toFloat()
        val translateY = round(top.toDouble()).toFloat()

        // Restoring in finally means the translation never reaches super.onDraw, even if drawing
        // throws.
        val save = canvas.save()
        try {
            canvas.translate(translateX, translateY)

            val raw = getText().toString()
            val cleanText = raw

            // Each line is drawn at the layout's own left edge and baseline. Empty ranges and
            // ranges past the text end are skipped.
            for (line in 0 until layout.getLineCount()) {
                val s = layout.getLineStart(line)
                val e = layout.getLineEnd(line)
                if (s >= e || e > cleanText.length) continue
                canvas.drawText(
                    cleanText.substring(s, e),
                    layout.getLineLeft(line),
                    layout.getLineBaseline(line).toFloat(),
                    strokePaint
                )
            }
        } finally {
            canvas.restoreToCount(save)
        }

        // The fill is drawn last so it covers the inner half of the stroke, leaving only the outer
        // edge visible.
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The setting is read on every measure pass. When notMeasureBySelf is true, the superclass
        // size is kept as is.
        val setting = MultiGuestTextHeaderMaxCountLimitSetting.getValue()
        if (setting.notMeasureBySelf) {
            // keep the measurement of the superclass
        } else {
            if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
                // if exactly, return default
                return
            }

            val layout = layout
            if (layout == null) {
                return
            }

            // The width shrinks to the widest line. For example, 120.3 rounds up to 121, plus 32
            // of padding gives 153, which an AT_MOST limit of 200 leaves at 153. The height stays
            // as the superclass measured it.
            val lineCount = layout.getLineCount()
            var maxLineWidth = 0f
            for (i in 0 until lineCount) {
                val lw = layout.getLineWidth(i)
                maxLineWidth = max(maxLineWidth, lw)
            }
            val padH = getCompoundPaddingLeft() + getCompoundPaddingRight()
            val measuredW = max(
                kotlin.math.ceil(maxLineWidth.toDouble()).toInt() + padH,
                getSuggestedMinimumWidth()
            )
            setMeasuredDimension(
                resolveSize(measuredW, widthMeasureSpec),
                measuredHeight
            )
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        val spacingAdd = getLineSpacingExtra()
        val spacingMult = getLineSpacingMultiplier()
        // setLineSpacing only rebuilds the layout when the values differ, so going through the
        // defaults and back forces a fresh layout on each text change.
        setLineSpacing(0f, 1f)
        setLineSpacing(spacingAdd, spacingMult)
    }

    /**
     * Returning false leaves ignored touches unhandled, so they go back to the parent.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean =
        if (touchIgnored) false else super.onTouchEvent(event)

    // Applies the downloaded font whose effect resource id matches the identifier
    fun setFontByIdentifier(identifier: String?) {
        // The first entry whose effect resourceId matches is tried. If its typeface fails to load,
        // the search stops there.
        if (!TextUtils.isEmpty(identifier) && FontStyleCache.fontStyleDataMap.isNotEmpty()) {
            for (fontStyleData in FontStyleCache.fontStyleDataMap.values) {
                if (identifier == fontStyleData.effect?.resourceId) {
                    val tf = FontStyleCache.loadTypefaceFromFile(fontStyleData.fileName)
                    if (tf != null) {
                        setFontType(tf)
                        return
                    }
                    break
                }
            }
        }
        // Reached for an empty identifier, an empty cache, no match, or a failed load; only a
        // successful load returns early.
        LoggerImpl.log(
            StringBuilder().append("Font: ")
                .append(identifier).append(" not found (invalid key/not yet downloaded)").toString(),
            "TextFontDslBoardEditText",
            2
        )
    }

    fun setFontType(typeface: Typeface?) {
        // A null typeface keeps the current font, and an equal one skips setTypeface.
        if (typeface != null && getTypeface() != typeface) {
            setTypeface(typeface)
        }
    }

    fun setHorizontalAlignment(alignmentIndex: Int) {
        // Re-setting the text resets the selection, so the old cursor end is restored, clamped to
        // the text length. A missing selection (-1) becomes 0, and 10 on a 6-character text
        // becomes 6.
        val cursorPos = getSelectionEnd()
        setText(getText())
        val newPos = cursorPos.coerceIn(0, getText()?.length ?: 0)
        setSelection(newPos)
    }

    fun setLineHeight(newLineHeight: Float) {
        // A repeated value does nothing. A value of zero or below is recorded but leaves the
        // spacing as it is.
        if (lineHeightPercent == newLineHeight) return
        lineHeightPercent = newLineHeight
        if (newLineHeight <= 0f) return

        // The value is a percentage of the font height. For example, ascent -30 and descent 8 give
        // a base of 38, so 150 adds 57 - 38 = 19 pixels of extra spacing.
        val fm = getPaint().getFontMetricsInt()
        val baseLineHeight = (fm.descent - fm.ascent).toFloat()
        setLineSpacing(
            newLineHeight / 100f * baseLineHeight - baseLineHeight,
            1f
        )
    }

    fun setMaxContentWidth(width: Int) {
        // Used by createLayout as the wrap width while useFixedWidth is true.
        maxContentWidth = width
    }

}
