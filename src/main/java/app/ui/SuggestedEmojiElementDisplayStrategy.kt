/*
 * Shows one suggested emoji as an item in a selectable grid, drawing its text in one of three
 * ways. setSize must run before drawing: it sets the text size, builds the text layout, the
 * animation frames, the rounded clip path and, in the new style, shadow, glow and source bitmaps.
 * With hasDisplayAnimation the first onDraw after setSize starts a 2000 ms animation that scrolls
 * the text through 20 frames inside the rounded clip, then falls back to the static drawing. When
 * the new style is enabled and the item is neither animated nor selected, the precomputed bitmaps
 * are drawn instead. resolveElement turns the emoji into selection data.
 */
package app.ui

import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.SystemClock
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.graphics.applyCanvas
import androidx.core.graphics.createBitmap
import androidx.core.graphics.withSave
import androidx.core.graphics.withTranslation
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.Emoji
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.math.sign

data class SuggestedEmojiElementDisplayStrategy(
    val context: Context,
    private val emoji: Emoji,
    private val isSelected: Boolean,
    override val elementPosition: Int?,
    private val hasDisplayAnimation: Boolean = false,
    val viewConfig: ElementDisplayViewConfig = ElementDisplayViewConfig(true)
) : MixElementDisplayItem() {
    override val mediaType = ContentType.EMOJI
    override val suggestionType = PromptSource.EMOJI_SUGGESTION
    /**
     * Only items created with hasDisplayAnimation wait for the animation; others draw statically
     * from the first frame.
     */
    private var animationState = if (hasDisplayAnimation) EffectState.WAITING else EffectState.DONE
    private var animationStartTime: Long = 0
    private var textLayout: StaticLayout? = null
    private var layoutFrames: List<StaticLayout>? = null
    private val interpolator = lazy { DecelerateInterpolator() }
    private val textSizePaint by lazy { Paint() }
    private val textPaint by lazy {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
        }
    }
    /**
     * Always null, so every frame built in setSize falls back to the emoji's own layout.
     */
    private val emojiList = lazy<List<Emoji>?> { null }
    private val text = lazy<CharSequence?> { emoji.text }
    private val clipPath = Path()

    // Stroke effect variables
    private val strokeWidthDelta = 50
    /**
     * Falls back to 0 when the theme attribute cannot be resolved.
     */
    private val strokeColor = ThemeAttributeColors.getThemeAttributeColor(R.attr.a0n, context) ?: 0
    private val blurRadius = 10
    /**
     * Alpha 150 out of 255 makes the shadow partly transparent.
     */
    private val shadowColor = ColorHelpers.setAlpha(
        ThemeAttributeColors.getThemeAttributeColor(R.attr.ca, context) ?: 0,
        150
    )

    private var baseBitmap: Bitmap? = null
    private var sourceBitmap: Bitmap? = null
    private var glowBitmap: Bitmap? = null

    /**
     * Reads showStatic, which is initialized further down; being a function, this runs only after
     * construction is complete.
     */
    override fun isEnabled() = showStatic

    /**
     * Pressed scales the item to 95% and any other state returns it to full size.
     */
    override val animationSpecs: List<Pair<IntArray, Array<PropertyValuesHolder>>>
        get() = listOf(
            intArrayOf(android.R.attr.state_pressed) to arrayOf(
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0.95f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.95f),
            ),
            intArrayOf() to arrayOf(
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f),
            )
        )

    override fun reset() {
    }

    override fun onDraw(canvas: Canvas) {
        // withSave restores the canvas after the clip and translations below.
        canvas.withSave {
            val w = this@SuggestedEmojiElementDisplayStrategy.width
            val h = this@SuggestedEmojiElementDisplayStrategy.height
            // The animation starts only once setSize has built both the layout and the frames.
            if (animationState == EffectState.WAITING && textLayout != null && layoutFrames != null) {
                animationState = EffectState.IN_PROGRESS
                animationStartTime = SystemClock.uptimeMillis()
            }
            if (animationState == EffectState.IN_PROGRESS) {
                val globalTime = SystemClock.uptimeMillis()
                // Elapsed fraction of the 2000 ms run; at 500 ms it is 0.25, which the
                // decelerating curve maps to 1-(1-0.25)^2 = 0.4375.
                val animationElapsedTimeRatio =
                    (globalTime - animationStartTime).toFloat() / ANIMATION_DURATION
                val animationProgress =
                    interpolator.value.getInterpolation(animationElapsedTimeRatio)
                val targetLayout = layoutFrames?.get(
                    min(floor(animationProgress.toDouble() * FRAME_COUNT).toInt(), 19)
                )
                // Position within the current frame, normalized to 0..1
                val verticalDistanceRatio = animationProgress.rem(VERTICAL_DISTANCE).let {
                    // rem keeps the sign of the dividend, so a negative remainder is shifted up by
                    // one frame's distance; 0.4375 rem 0.05 is 0.0375, which times 20 gives 0.75.
                    if (it != 0f && sign(it) != sign(VERTICAL_DISTANCE)) it + VERTICAL_DISTANCE
                    else it
                } * FRAME_COUNT
                if (targetLayout != null) {
                    clipPath(clipPath)
                    // The ratio moves the frame from centred at 0, down to the view's bottom edge
                    // at 0.5, then it reappears just above the top and is centred again at 1; for
                    // 0.75, y = 0.25*h - 0.75*layoutHeight.
                    val yOffset1 = when {
                        verticalDistanceRatio in 0f..0.5f -> verticalDistanceRatio + 0.5f
                        verticalDistanceRatio in 0.5f..1f -> verticalDistanceRatio - 0.5f
                        else -> 0.5f
                    }
                    val yOffset2 = when {
                        verticalDistanceRatio in 0f..0.5f -> verticalDistanceRatio - 0.5f
                        verticalDistanceRatio in 0.5f..1f -> verticalDistanceRatio - 1.5f
                        else -> -0.5f
                    }
                    translate(
                        w.toFloat() / 2 - targetLayout.width / 2,
                        yOffset1 * h + yOffset2 * targetLayout.height
                    )
                    targetLayout.draw(this)
                }
                // Once the duration has passed the next draw takes the DONE branch; changed() is
                // still called for this final animated frame.
                if (globalTime >= animationStartTime + ANIMATION_DURATION) {
                    animationState = EffectState.DONE
                }
                changed()
            } else if (animationState == EffectState.DONE) {
                if (!showStatic && CoCreationSupport.isNewStyleEnabled()) {
                    // Shadow, then glow, then the source bitmap, so the emoji itself lies on top.
                    baseBitmap?.also { drawBitmap(it, 0f, 0f, null) }
                    glowBitmap?.also { drawBitmap(it, 0f, 0f, null) }
                    sourceBitmap?.also { drawBitmap(it, 0f, 0f, null) }
                } else {
                    textLayout?.run {
                        val w = this@SuggestedEmojiElementDisplayStrategy.width / 2f
                        val h = this@SuggestedEmojiElementDisplayStrategy.height / 2f
                        // Centres the layout in the item's width and height.
                        translate(w - width / 2, h - height / 2)
                        draw(this@withSave)
                    }
                }
            }
        }
    }

    /**
     * False only when the new style is on and the item is neither animated nor selected; otherwise
     * it follows the view config's displayBackground.
     */
    private val showStatic =
        if (CoCreationSupport.isNewStyleEnabled() && !hasDisplayAnimation && !isSelected) false
        else viewConfig.displayBackground

    override fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        // For width 90 the text size is 40 in the static style, 54 in the new style and 70
        // otherwise.
        textPaint.textSize = if (showStatic) width.toFloat() * 4 / 9
        else if (CoCreationSupport.isNewStyleEnabled()) width.toFloat() * 6 / 10
        else width.toFloat() * 7 / 9
        val layout = createTextLayout(text.value ?: emoji.text ?: "")
        textLayout = layout
        // Frames are needed only while the animation has not finished.
        if (animationState == EffectState.WAITING || animationState == EffectState.IN_PROGRESS) {
            val emojiList = emojiList.value
            // Frames 0..18 show the suggestion emojis, the last frame shows the emoji itself
            layoutFrames = (0..18).map { index ->
                (emojiList?.let { ListProtector.get(it, index) as Emoji? }?.text)?.let { createTextLayout(it) } ?: layout
            }.toMutableList().apply { add(layout) }
        }
        clipPath.reset()
        // Corner radii are 23% of the width and height; this path clips the scrolling frames.
        clipPath.addRoundRect(
            0f, 0f, width.toFloat(), height.toFloat(),
            width.toFloat() * 0.23f,
            height.toFloat() * 0.23f,
            Path.Direction.CW
        )
        if (!showStatic && CoCreationSupport.isNewStyleEnabled()) {
            // Drawn once here at the item's size, so onDraw only blits bitmaps without laying out
            // text again.
            val bitmap = createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                applyCanvas {
                    textLayout?.let { currentLayout ->
                        withTranslation(
                            x = width.toFloat() / 2f - currentLayout.width / 2,
                            y = height.toFloat() / 2f - currentLayout.height / 2
                        ) {
                            currentLayout.draw(this)
                        }
                    }
                }
            }.also { sourceBitmap = it }
            // Shadow, stroke and glow are all derived from the same centred source bitmap, with
            // the glow built from the stroke pixels.
            baseBitmap = BitmapEffects.createShadow(bitmap, width, height, shadowColor)
            val strokeBitmap = BitmapEffects.createStrokePixels(strokeWidthDelta, strokeColor, bitmap)
            glowBitmap =
                BitmapEffects.createGlow(width, height, blurRadius, strokeColor, strokeBitmap)
        }
    }

    override suspend fun resolveElement(): Pair<SelectedElementData, EntryPage?> {
        // onResolved fires before the selection data is built.
        onResolved?.invoke()
        return SelectedElementData(
            selectedElement = EmojiSelectElement(emoji = emoji),
            selectedPromptSource = PromptSource.EMOJI_SUGGESTION,
            selectedElementPosition = elementPosition,
            false
        ) to null
    }

    /**
     * Layout width is the text's desired width rounded up, so the emoji fits on one line without
     * wrapping.
     */
    private fun createTextLayout(text: CharSequence): StaticLayout {
        return StaticLayout(
            text, textPaint, ceil(Layout.getDesiredWidth(text, textPaint).toDouble()).toInt(),
            Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false
        )
    }

    companion object {
        /**
         * FRAME_COUNT must stay in step with the hard-coded 0..18 range and the clamp to 19 in
         * onDraw.
         */
        private const val FRAME_COUNT = 20
        private const val ANIMATION_DURATION = 2000L
        private const val VERTICAL_DISTANCE = 1f / FRAME_COUNT
    }
}
