/*
 * Segmented control built as a FrameLayout that stacks a background layer, a material tint layer,
 * a sliding cursor and a cursor covering layer beneath a LinearLayout of SegmentView children.
 * Colors come from styled attributes at construction, and the four layers' GradientDrawable corner
 * radii are later rewritten by setSize and setVariant, which also forward the new size or variant
 * to each SegmentView child. Selection goes through setSelected, which flips the selected flags,
 * notifies the listener and, for every change after the first, animates the cursor from the old
 * segment to the new one. Segment widths follow the width mode and are reapplied after size or
 * width-rule changes.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

class SegmentedControl(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs, R.attr.xy) {
    private val segmentContainer: LinearLayout
    private val backgroundLayer: FrameLayout
    private val materialLayer: FrameLayout
    private val cursorView: FrameLayout
    private val cursorCoveringColorLayout: FrameLayout
    /**
     * Read from attributes and applied to the material layer only when setMaterial(THICK) is
     * called.
     */
    private val materialColor: Int
    /**
     * Null until the first selection; that first call selects without any cursor animation.
     */
    private var selectedSegment: SegmentView? = null
    private var onSelectedChangeListener: SelectionListener? = null
    private var size: SegmentSize = SegmentSize.SMALL
    private var variant: SegmentVariant = SegmentVariant.CAPSULE
    private var widthMode: SeriesWidthMode = SeriesWidthMode.HUG_CONTENT
    /**
     * Cancelled when a new selection starts or the view is detached, so two animations never drive
     * the cursor at once.
     */
    private var currentAnimator: ValueAnimator? = null

    init {
        // The layout must be inflated into this view before the findViewById lookups below can
        // find the layers.
        inflate(context, R.layout.dz, this)
        val typedArray = context.obtainStyledAttributes(attrs, styleable.TuxSegmentedControl, R.attr.xy, 0)
        // Each color falls back to 0, a fully transparent ARGB value, when its attribute is not
        // set.
        val backgroundLayerColor = typedArray.getColor(styleable.TuxSegmentedControl__tux_segmentedControlBackgroundLayerColor, 0)
        this.materialColor = typedArray.getColor(styleable.TuxSegmentedControl__tux_segmentedControlMaterialLayerColor, 0)
        val cursorColor = typedArray.getColor(styleable.TuxSegmentedControl__tux_segmentedControlCursorColor, 0)
        val coveringColor = typedArray.getColor(styleable.TuxSegmentedControl__tux_segmentedControlCursorCoveringColor, 0)
        // Recycled once all four colors are read; the TypedArray must not be used after this.
        typedArray.recycle()
        this.segmentContainer = findViewById(R.id.twk)
        this.backgroundLayer = findViewById<FrameLayout>(R.id.bf9).also { frameLayout ->
            frameLayout.background = GradientDrawable().apply {
                // Radii start from the CAPSULE small values, matching the initial variant and size
                // fields.
                cornerRadius = ViewUtils.dpToPx(SegmentVariant.CAPSULE.outerRadiusSmall)
                setColor(backgroundLayerColor)
            }
        }
        // No color is set here; setMaterial supplies it later.
        this.materialLayer = findViewById<FrameLayout>(R.id.nj4).also { frameLayout ->
            GradientDrawable().apply { cornerRadius = ViewUtils.dpToPx(SegmentVariant.CAPSULE.outerRadiusSmall) }.let { gradientDrawable ->
                frameLayout.background = gradientDrawable
            }
        }
        this.cursorView = findViewById<FrameLayout>(R.id.f0t).also { frameLayout ->
            frameLayout.background = GradientDrawable().apply {
                cornerRadius = ViewUtils.dpToPx(SegmentVariant.CAPSULE.innerRadiusSmall)
                setColor(cursorColor)
            }
        }
        this.cursorCoveringColorLayout = findViewById<FrameLayout>(R.id.f0s).also { frameLayout ->
            GradientDrawable().apply {
                cornerRadius = ViewUtils.dpToPx(SegmentVariant.CAPSULE.innerRadiusSmall)
                setColor(coveringColor)
            }.let { gradientDrawable ->
                frameLayout.background = gradientDrawable
            }
        }
    }

    /**
     * The as? cast yields null if the background is not a GradientDrawable, so callers skip the
     * update instead of throwing.
     */
    private fun getBackgroundLayerBackground(): GradientDrawable? {
        return backgroundLayer.background as? GradientDrawable
    }

    private fun getCursorCoveringColorLayoutBackground(): GradientDrawable? {
        return cursorCoveringColorLayout.background as? GradientDrawable
    }

    private fun getCursorViewBackground(): GradientDrawable? {
        return cursorView.background as? GradientDrawable
    }

    private fun getMaterialLayerBackground(): GradientDrawable? {
        return materialLayer.background as? GradientDrawable
    }

    /**
     * Replaces the layout params of every child in the container according to the current width
     * mode.
     */
    fun updateSegmentWidths() {
        for (view in segmentContainer.children) {
            when (widthMode) {
                SeriesWidthMode.HUG_CONTENT ->
                    LinearLayout.LayoutParams(-2, -2)
                SeriesWidthMode.FIXED_WIDTH ->
                    LinearLayout.LayoutParams(DimensionUtils.roundToInt(ViewUtils.dpToPx(0)), -2).apply { weight = 1.0f }
            }.let { layoutParams ->
                view.layoutParams = layoutParams
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the cursor animation so it no longer updates views after the control leaves the
        // window.
        currentAnimator?.cancel()
    }

    fun setMaterial(material: MaterialType) {
        when (material) {
            MaterialType.REGULAR ->
                getMaterialLayerBackground()?.setColor(0)
            MaterialType.THICK ->
                getMaterialLayerBackground()?.setColor(this.materialColor)
        }
    }

    fun setOnSelectedChangeListener(listener: SelectionListener?) {
        onSelectedChangeListener = listener
    }

    fun setSelected(segment: SegmentView) {
        // -1 if the segment is not a child of the container, and that value is then passed to the
        // listener.
        val segmentIndex = segmentContainer.indexOfChild(segment)
        if (selectedSegment == null) {
            segment.isSelected = true
            onSelectedChangeListener?.onSelectionChanged(segmentIndex, true)
            segment.setBackgroundSelected(true)
            selectedSegment = segment
            return
        }
        // Reselecting the current segment does nothing, not even a listener call.
        if (selectedSegment != segment) {
            segment.isSelected = true
            // The listener hears the new index with true before the previous index with false.
            onSelectedChangeListener?.onSelectionChanged(segmentIndex, true)
            currentAnimator?.cancel()
            selectedSegment?.let { currentSelectedSegment ->
                val previousSelectedSegmentIndex = segmentContainer.indexOfChild(currentSelectedSegment)
                currentSelectedSegment.isSelected = false
                onSelectedChangeListener?.onSelectionChanged(previousSelectedSegmentIndex, false)
                currentSelectedSegment.setBackgroundSelected(false)
                // Place the cursor over the previously selected segment before animating it to the new one.
                val cursorLayoutParams = cursorView.layoutParams
                // Measured sizes are only meaningful after a layout pass, so the cursor starts at
                // the old segment's laid-out bounds.
                cursorLayoutParams.width = currentSelectedSegment.measuredWidth
                cursorLayoutParams.height = currentSelectedSegment.measuredHeight
                cursorView.layoutParams = cursorLayoutParams
                cursorView.x = currentSelectedSegment.x
                cursorView.y = currentSelectedSegment.y
                cursorView.visibility = View.VISIBLE
                // Animates a fraction from 0 to 1 over 300 ms; WidthAnimationListener receives the
                // animator, this control, the start x and width, and the target segment.
                val sizeAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = InterpolatorFactory.createInterpolator()
                    val initialWidth = currentSelectedSegment.measuredWidth
                    val initialX = currentSelectedSegment.x
                    addUpdateListener(WidthAnimationListener(this, this@SegmentedControl, initialX, segment, initialWidth))
                    duration = 300L
                }
                sizeAnimator.start()
                currentAnimator = sizeAnimator
            }
            // Set after the animation starts, so the next call animates from this segment.
            selectedSegment = segment
        }
    }

    fun setSelectedAt(index: Int) {
        // Rejects negative indices and any index at or past childCount, e.g. index 3 when there
        // are three segments.
        if (index >= segmentContainer.childCount || index < 0) {
            throw IndexOutOfBoundsException("No segment at position $index.")
        }
        // The cast throws ClassCastException if the child at that index is not a SegmentView.
        setSelected(segmentContainer.getChildAt(index) as SegmentView);
    }

    fun setSize(size: SegmentSize) {
        // Returns early when the size is unchanged, so padding and children are left alone.
        if (this.size == size) return
        this.size = size
        val targetSegmentSize = when (size) {
            // The value in dp is used for all four container paddings: 3 for SMALL, 2 for X_SMALL.
            SegmentSize.SMALL -> 3
            SegmentSize.X_SMALL -> 2
        };
        when (size) {
            SegmentSize.SMALL ->
                if (variant == SegmentVariant.RECTANGLE) {
                    getBackgroundLayerBackground()?.cornerRadius = ViewUtils.dpToPx(variant.outerRadiusSmall)
                    getMaterialLayerBackground()?.cornerRadius = ViewUtils.dpToPx(variant.outerRadiusSmall)
                    getCursorViewBackground()?.cornerRadius = ViewUtils.dpToPx(variant.innerRadiusSmall)
                    getCursorCoveringColorLayoutBackground()?.cornerRadius = ViewUtils.dpToPx(variant.innerRadiusSmall)
                }
            SegmentSize.X_SMALL ->
                if (variant == SegmentVariant.RECTANGLE) {
                    getBackgroundLayerBackground()?.cornerRadius = ViewUtils.dpToPx(variant.outerRadiusXSmall)
                    getMaterialLayerBackground()?.cornerRadius = ViewUtils.dpToPx(variant.outerRadiusXSmall)
                    getCursorViewBackground()?.cornerRadius = ViewUtils.dpToPx(variant.innerRadiusXSmall)
                    getCursorCoveringColorLayoutBackground()?.cornerRadius = ViewUtils.dpToPx(variant.innerRadiusXSmall)
                }
        }
        val horizontalPadding = DimensionUtils.roundToInt(ViewUtils.dpToPx(targetSegmentSize))
        val verticalPadding = DimensionUtils.roundToInt(ViewUtils.dpToPx(targetSegmentSize))
        // Relative padding, so start and end follow the layout direction.
        RtlUtils.updatePaddingRelative(segmentContainer, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        for (view in segmentContainer.children) {
            if (view is SegmentView) {
                // Children that are not SegmentView are skipped.
                view.setSize(size);
            }
        }
        // Widths are reapplied after the children change size.
        updateSegmentWidths()
    }

    fun setVariant(variant: SegmentVariant) {
        // Returns early when the variant is unchanged.
        if (this.variant == variant) return
        this.variant = variant
        // Outer radii go to the background and material layers, and inner radii to the cursor and
        // its covering layer, chosen by the current size.
        when (size) {
            SegmentSize.SMALL -> {
                getBackgroundLayerBackground()?.cornerRadius = ViewUtils.dpToPx(variant.outerRadiusSmall)
                getMaterialLayerBackground()?.cornerRadius = ViewUtils.dpToPx(variant.outerRadiusSmall)
                getCursorViewBackground()?.cornerRadius = ViewUtils.dpToPx(variant.innerRadiusSmall)
                getCursorCoveringColorLayoutBackground()?.cornerRadius = ViewUtils.dpToPx(variant.innerRadiusSmall)
            }
            SegmentSize.X_SMALL -> {
                getBackgroundLayerBackground()?.cornerRadius = ViewUtils.dpToPx(variant.outerRadiusXSmall)
                getMaterialLayerBackground()?.cornerRadius = ViewUtils.dpToPx(variant.outerRadiusXSmall)
                getCursorViewBackground()?.cornerRadius = ViewUtils.dpToPx(variant.innerRadiusXSmall)
                getCursorCoveringColorLayoutBackground()?.cornerRadius = ViewUtils.dpToPx(variant.innerRadiusXSmall)
            }
        }
        // Only SegmentView children get the new variant, and widths are not recomputed here.
        for (view in segmentContainer.children) {
            if (view is SegmentView) {
                view.setVariant(variant);
            }
        }
    }

    fun setWidthRule(widthRule: SeriesWidthMode) {
        // There is no equality check, so widths are reapplied on every call.
        this.widthMode = widthRule
        updateSegmentWidths()
    }
}
