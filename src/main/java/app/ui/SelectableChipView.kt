/*
 * Draws a pill-shaped chip: an optional leading icon, a one-line label and an optional trailing
 * icon in a horizontal row. It recolors itself from theme attributes whenever its selected,
 * pressed or enabled state changes. bind sets the label, both icons and the accessibility text.
 * Each icon goes through setIcon, which reuses or builds a TuxIconView and hands it to attachIcon
 * to size and show its slot. updateColors reads the current state and a phase-2 flag fixed at
 * construction, then paints the fill, stroke, label and icon tints.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

internal class SelectableChipView(
    context: Context,
) : FrameLayout(context) {

    val container: LinearLayout
    val leadingIconContainer: FrameLayout
    val label: TuxTextView
    val trailingIconContainer: FrameLayout
    /**
     * Read once per view, so a later change to the gate does not affect an existing chip.
     */
    val phase2Enabled = CampusFindMembersTabPhase2Gate.isPhase2Enabled()
    /**
     * The owner should set this before icons are attached, because attachIcon compares the chip's
     * right edge plus 16dp against it. While it is 0, the first branch there runs whenever the
     * right edge is not negative.
     */
    internal var parentWidth = 0
    /**
     * Records the view each slot last received, or null when the slot was cleared, so attachIcon
     * can skip repeating an identical assignment.
     */
    val iconViews: MutableMap<FrameLayout, TuxIconView?>

    init {
        container = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            orientation = LinearLayout.HORIZONTAL
            RtlUtils4.setPaddingRelative(
                this,
                DimensionUtils2.toPixels(DpConverter2.toDp(8)),
                0,
                DimensionUtils2.toPixels(DpConverter2.toDp(8)),
                0,
                16
            )
            // updateColors repaints this same GradientDrawable and resets its radius, so it must
            // stay the container's background.
            background = GradientDrawable().apply { cornerRadius = DpConverter2.toDp(16).toFloat() }
        }
        this.addView(
            container,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                DimensionUtils2.toPixels(DpConverter2.toDp(32))
            )
        )
        // Icon slots start hidden (8) and are shown only once attachIcon receives a view.
        leadingIconContainer = FrameLayout(context).apply { ViewUtils5.setVisibilityOf(8, this) }
        container.addView(leadingIconContainer, ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        label = TuxTextView(context).apply {
            setTuxFont(52)
            minWidth = DimensionUtils2.toPixels(DpConverter2.toDp(32))
            maxWidth = DimensionUtils2.toPixels(DpConverter2.toDp(208))
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            // Stays hidden until setLabel gets non-empty text.
            ViewUtils5.setViewVisibility(this, 8)
        }
        container.addView(
            label,
            FanGroupViews.createLayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                0, 0, 0, 0,
                DimensionUtils2.toPixels(DpConverter2.toDp(4)),
                60
            )
        )
        trailingIconContainer = FrameLayout(context).apply { ViewUtils5.setVisibilityOf(8, this) }
        container.addView(trailingIconContainer, ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val vPadding = DimensionUtils2.toPixels(DpConverter2.toDp(4))
        // Adds 4dp above and below the 32dp-high row.
        this.setPadding(0, vPadding, 0, vPadding)
        isHapticFeedbackEnabled = true
        // Must run after the label and both icon containers exist, since updateColors touches all
        // three. iconViews is not read there, so it can be created afterwards.
        updateColors()
        iconViews = LinkedHashMap()
    }

    /**
     * Null if the background was replaced by something other than a GradientDrawable; updateColors
     * then skips the fill and stroke.
     */
    private val containerBackground: GradientDrawable?
        get() = container.background as? GradientDrawable

    private fun setLabel(text: String?) {
        label.text = text
        // Null or empty text hides the label (8) instead of leaving an empty gap; any other text
        // shows it (0).
        ViewUtils5.setVisibilityFast(if (text.isNullOrEmpty()) 8 else 0, label)
    }

    private fun setLeadingIcon(icon: ChipIcon?) {
        setIcon(leadingIconContainer, icon)
    }

    private fun setTrailingIcon(icon: ChipIcon?) {
        setIcon(trailingIconContainer, icon)
    }

    /**
     * A null icon clears the slot. Otherwise, an icon view already in the slot is reused by
     * changing only its resource, and a new 16dp view is built only when none is found. The view
     * is then attached, and colors are reapplied so the icon gets the current tint.
     */
    fun setIcon(container: FrameLayout, icon: ChipIcon?) {
        if (icon == null) {
            attachIcon(null, container)
            return
        }
        val iconRes = icon.iconRes
        val iconSize = DimensionUtils2.toPixels(DpConverter2.toDp(16))
        var iconView = ViewHelper.findIconView(container)
        if (iconView != null) {
            iconView.iconRes = iconRes
        } else {
            iconView = TuxIconView(context, null, R.attr.xb)
            ViewUtils5.setIconLayoutParams(iconView, LayoutParams(iconSize, iconSize))
            iconView.tuxIcon = IconDrawableBuilder().apply {
                this.iconRes = iconRes
                this.iconWidth = iconSize
                this.iconHeight = iconSize
            }
        }
        attachIcon(iconView, container)
        updateColors()
    }

    fun attachIcon(iconView: TuxIconView?, container: FrameLayout) {
        // Skips only when this slot already maps to the same view, including both being null.
        if (iconViews.containsKey(container) && iconViews[container] == iconView) return
        iconViews[container] = iconView
        if (iconView != null) {
            container.addView(iconView)
            // If the chip's right edge plus 16dp exceeds parentWidth, the slot is set straight to
            // 16dp. Otherwise it is first collapsed to width 0 and shown, then widened to 16dp.
            // Either way the slot ends up visible and 16dp wide.
            if (getRight() + DimensionUtils2.toPixels(DpConverter2.toDp(16)) > this.parentWidth) {
                val lp = container.layoutParams
                lp.width = DimensionUtils2.toPixels(DpConverter2.toDp(16))
                ViewUtils5.setLayoutParamsOf(container, lp)
                ViewUtils5.setVisibilityFast(0, container)
            } else {
                val lp = container.layoutParams
                lp.width = 0
                ViewUtils5.setLayoutParamsOf(container, lp)
                ViewUtils5.setVisibilityFast(0, container)
                val lp2 = container.layoutParams
                lp2.width = DimensionUtils2.toPixels(DpConverter2.toDp(16))
                ViewUtils5.setLayoutParamsOf(container, lp2)
            }
        } else {
            // Clearing collapses the slot to width 0, removes its children and hides it, so a
            // later icon has to be built anew in setIcon.
            val lp = container.layoutParams
            lp.width = 0
            ViewUtils5.setLayoutParamsOf(container, lp)
            ViewUtils5.clearChildViews(container)
            ViewUtils5.setVisibilityFast(8, container)
        }
    }

    fun bind(chip: String?, leadingIcon: ChipIcon?, trailingIcon: ChipIcon?) {
        this.setLabel(chip)
        setLeadingIcon(leadingIcon)
        setTrailingIcon(trailingIcon)
        // The chip text also serves as the accessibility description, so a null chip leaves none.
        this.contentDescription = chip
    }

    /**
     * Picks base colors by selection state, then adjusts them for the disabled or pressed state.
     * If any theme attribute fails to resolve, the method returns early and the previous colors
     * stay as they were.
     */
    fun updateColors() {
        var backgroundColor: Int
        var textColor: Int
        var strokeColor: Int

        if (isSelected) {
            if (phase2Enabled) {
                backgroundColor = ThemeAttrResolver2.resolveColorAttr(R.attr.z_, context) ?: return
            } else {
                backgroundColor = ThemeAttrResolver2.resolveColorAttr(R.attr.zc, context) ?: return
            }
            if (phase2Enabled) {
                textColor = ThemeAttrResolver2.resolveColorAttr(R.attr.zy, context) ?: return
            } else {
                textColor = ThemeAttrResolver2.resolveColorAttr(R.attr.a0r, context) ?: return
            }
            strokeColor = ThemeAttrResolver2.resolveColorAttr(R.attr.za, context) ?: return
        } else {
            if (phase2Enabled) {
                backgroundColor = ThemeAttrResolver2.resolveColorAttr(R.attr.zc, context) ?: return
            } else {
                // Unselected chips without phase 2 get a fully transparent fill (0).
                backgroundColor = 0
            }
            textColor = ThemeAttrResolver2.resolveColorAttr(R.attr.a0t, context) ?: return
            strokeColor = ThemeAttrResolver2.resolveColorAttr(R.attr.za, context) ?: return
        }

        // Disabled takes priority over pressed: all three colors go through scaleColorAlpha with
        // 0.4, and the pressed handling is skipped.
        if (!isEnabled) {
            backgroundColor = ViewHelper.scaleColorAlpha(0.4f, backgroundColor)
            textColor = ViewHelper.scaleColorAlpha(0.4f, textColor)
            strokeColor = ViewHelper.scaleColorAlpha(0.4f, strokeColor)
        } else if (isPressed) {
            // When pressed with phase 2, the background is blended with the zc color (or kept as
            // is if zc does not resolve) and the text keeps its color. Without phase 2, the
            // background and text are scaled by 0.5. The stroke is scaled by 0.5 in both cases.
            val colorAttr = ThemeAttrResolver2.resolveColorAttr(R.attr.zc, context)
            val blended = if (colorAttr != null) ColorUtils8.blendColors(colorAttr, backgroundColor) else backgroundColor
            backgroundColor = if (phase2Enabled) blended else ViewHelper.scaleColorAlpha(0.5f, backgroundColor)
            if (!phase2Enabled) {
                textColor = ViewHelper.scaleColorAlpha(0.5f, textColor)
            }
            strokeColor = ViewHelper.scaleColorAlpha(0.5f, strokeColor)
        }

        val drawable = containerBackground
        if (drawable != null) {
            // A stroke is drawn, 0.5dp wide, only when its color is non-zero and phase 2 is off;
            // in every other case the width is 0.
            val strokeWidth = if (strokeColor != 0 && !phase2Enabled) DimensionUtils2.toPixels(DpConverter2.toDp(0.5f)) else 0
            drawable.setColor(backgroundColor)
            drawable.setStroke(strokeWidth, strokeColor)
            drawable.cornerRadius = DpConverter2.toDp(16).toFloat()
        }

        label.setTextColor(textColor)
        // Icons take the same tint as the text, so they dim together with the label.
        ViewHelper.findIconView(leadingIconContainer)?.setTintColor(textColor)
        ViewHelper.findIconView(trailingIconContainer)?.setTintColor(textColor)
    }

    /**
     * Reported as a Button so accessibility services present the chip as clickable.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }

    override fun performClick(): Boolean {
        if (isHapticFeedbackEnabled) {
            // Haptic feedback fires before the click listeners run, and only while haptics are
            // enabled, which init turns on.
            performHapticFeedback(3)
        }
        return super.performClick()
    }

    override fun setEnabled(enabled: Boolean) {
        // Each state setter repaints right after the framework updates the flag, so updateColors
        // reads the new state.
        super.setEnabled(enabled)
        updateColors()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        updateColors()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateColors()
    }
}
