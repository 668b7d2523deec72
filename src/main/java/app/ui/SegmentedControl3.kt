/*
 * Implements a segmented tab control that stacks four rounded layers (a background, a material
 * tint, a sliding cursor and a cursor mask) behind a row of SegmentItemView children. Segments are
 * added with addSegment, which rebuilds their layout params and accessibility data each time.
 * setSize, setVariant and setWidthRule restyle the layers and every child, while setMaterial only
 * recolors the material layer. setSelected tracks one selected segment: the first selection is
 * applied directly, and later ones place the cursor over the old segment and spring it to the new
 * one unless animation is disabled by settings.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import app.click.ClickListenerWrapper
import app.listener.SegmentClickListener
import app.ui.click3.TrackingClickListener
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

/**
 * The three-argument FrameLayout constructor is given segmentedControlStyle as the default style
 * attribute, so theme values apply when the XML leaves attributes out.
 */
class SegmentedControl(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, R.attr.segmentedControlStyle) {
    private val backgroundLayer: FrameLayout
    private val cursorCoveringColorLayout: FrameLayout
    /**
     * Overlay sized and placed over the previously selected segment and then moved by translationX
     * toward the newly selected one.
     */
    private val cursorView: FrameLayout
    private val materialLayer: FrameLayout
    /**
     * Fill color kept from the styled attributes so that setMaterial(THICK) can reapply it after
     * REGULAR has cleared it.
     */
    private val materialLayerColor: Int
    /**
     * Holds only the most recent cursor animation, so it can be cancelled before a new selection
     * starts and on detach.
     */
    private var motionController: MotionController? = null
    private var selectedChangeListener: OnSegmentSelectedListener? = null
    /**
     * Null until the first setSelected call, which is how setSelected tells a first selection
     * apart from a change.
     */
    private var selectedSegment: SegmentItemView? = null
    private val segmentContainer: LinearLayout
    /**
     * These defaults are read by the init block's radius setup, because the property initializers
     * are declared above init and run before it.
     */
    private var size: TabSize = TabSize.SMALL
    private var variant: SegmentVariant2 = SegmentVariant2.CAPSULE
    private var widthRule: SegmentWidthRule = SegmentWidthRule.HugContent

    companion object {
        @JvmField
        val SPRING_SPEC = SpringParam(MotionFloatValue(438.65f), MotionFloatValue(37.7f))
    }

    init {
        // Inflation has to come first, because every findViewById below looks up views from this
        // layout.
        View.inflate(context, R.layout.segmented_control, this)
        // Style lookup uses the same default attribute as the constructor, so theme and XML values
        // merge in the usual Android order.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            styleable.TuxSegmentedControl,
            R.attr.segmentedControlStyle,
            0
        )
        // Each color read falls back to 0 when it is not set, which leaves that layer's fill
        // transparent.
        val backgroundLayerColor = typedArray.getColor(
            styleable.TuxSegmentedControl__tux_segmentedControlBackgroundLayerColor,
            0
        )
        this.materialLayerColor = typedArray.getColor(
            styleable.TuxSegmentedControl__tux_segmentedControlMaterialLayerColor,
            0
        )
        val cursorColor = typedArray.getColor(
            styleable.TuxSegmentedControl__tux_segmentedControlCursorColor,
            0
        )
        val cursorCoveringColor = typedArray.getColor(
            styleable.TuxSegmentedControl__tux_segmentedControlCursorCoveringColor,
            0
        )
        // Recycled only after all four colors are read, because the TypedArray cannot be used
        // after recycle.
        typedArray.recycle()
        this.segmentContainer = findViewById(R.id.segment_container)

        val backgroundLayout = findViewById<FrameLayout>(R.id.background_layer_vew)
        val backgroundDrawable = GradientDrawable()
        // Initial radii come from the default variant (CAPSULE) at SMALL size. Outer radii go to
        // the two full-width layers and inner radii to the cursor and its mask.
        backgroundDrawable.setCornerRadius(DpConverter2.toPx(this.variant.getOuterRadiusSmall()))
        backgroundDrawable.setColor(backgroundLayerColor)
        backgroundLayout.setBackground(backgroundDrawable)
        this.backgroundLayer = backgroundLayout

        val materialLayout = findViewById<FrameLayout>(R.id.material_layer_vew)
        val materialDrawable = GradientDrawable()
        materialDrawable.setCornerRadius(DpConverter2.toPx(this.variant.getOuterRadiusSmall()))
        // No fill color is set here, so the material layer shows no tint until setMaterial(THICK)
        // assigns materialLayerColor.
        materialLayout.setBackground(materialDrawable)
        this.materialLayer = materialLayout

        val cursorLayout = findViewById<FrameLayout>(R.id.cursor_view)
        val cursorDrawable = GradientDrawable()
        cursorDrawable.setCornerRadius(DpConverter2.toPx(this.variant.getInnerRadiusSmall()))
        cursorDrawable.setColor(cursorColor)
        cursorLayout.setBackground(cursorDrawable)
        this.cursorView = cursorLayout

        val cursorCoveringLayout = findViewById<FrameLayout>(R.id.segmented_cursor_mask_vew)
        val cursorCoveringDrawable = GradientDrawable()
        cursorCoveringDrawable.setCornerRadius(DpConverter2.toPx(this.variant.getInnerRadiusSmall()))
        cursorCoveringDrawable.setColor(cursorCoveringColor)
        cursorCoveringLayout.setBackground(cursorCoveringDrawable)
        this.cursorCoveringColorLayout = cursorCoveringLayout
    }

    /**
     * Each of these four helpers returns null when the layer's background has been replaced by
     * something other than a GradientDrawable, and callers then skip restyling that layer.
     */
    private fun getBackgroundLayerBackground(): GradientDrawable? {
        val background = this.backgroundLayer.background
        return if (background is GradientDrawable) background else null
    }

    private fun getCursorCoveringColorLayoutBackground(): GradientDrawable? {
        val background = this.cursorCoveringColorLayout.background
        return if (background is GradientDrawable) background else null
    }

    private fun getCursorViewBackground(): GradientDrawable? {
        val background = this.cursorView.background
        return if (background is GradientDrawable) background else null
    }

    private fun getMaterialLayerBackground(): GradientDrawable? {
        val background = this.materialLayer.background
        return if (background is GradientDrawable) background else null
    }

    /**
     * Builds the segment with the control's current variant and size, so a segment added after
     * setVariant or setSize already matches the others.
     */
    fun addSegment(tabItem: TabItem5) {
        val segmentItemView = SegmentItemView(getContext())
        segmentItemView.setVariant(this.variant)
        segmentItemView.setSize(this.size)
        segmentItemView.setSegmentData(tabItem)

        val listener: View.OnClickListener = SegmentClickListener(this, segmentItemView, 82)

        // The click listener is wrapped in up to two layers, the flag-gated ClickListenerWrapper
        // and then TrackingClickListener, and only the outermost one is set on the view.
        val finalListener: View.OnClickListener = if (FeatureFlags134.enabled) ClickListenerWrapper(listener) else listener
        val trackingListener = TrackingClickListener(finalListener)
        // The listener injection happens only in offline mode and runs before setOnClickListener
        // is called.
        if (OfflineModeChecker.current.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(segmentItemView)
        }
        segmentItemView.setOnClickListener(trackingListener)
        this.segmentContainer.addView(segmentItemView)
        // Reapplies width-rule params to all children, not just the new one, because
        // layoutSegments rebuilds params for the whole row.
        layoutSegments()

        // The cast assumes segmentContainer holds only SegmentItemView children. Any other child
        // would throw a ClassCastException here.
        val hasCustomDrawable = this.segmentContainer.children
            .map { it as SegmentItemView }
            .any { it.hasCustomDrawable() }

        // Spreads the group flag to every segment, so if one segment has a custom drawable, all of
        // them lay out as if they share it. updateContentLayout runs only on segments whose flag
        // actually changes.
        this.segmentContainer.children.map { it as SegmentItemView }.forEach { segment ->
            if (segment.hasCustomDrawableInGroup != hasCustomDrawable) {
                segment.hasCustomDrawableInGroup = hasCustomDrawable
                segment.updateContentLayout()
            }
        }

        val containerAccessibility = AccessibilityBuilder()
        // Container accessibility is rebuilt with the new child count each time a segment is
        // added.
        containerAccessibility.callback = FixedWidthCallback(this.segmentContainer.childCount)
        AccessibilityBinder.bind(this.segmentContainer, containerAccessibility.build())

        // Every child is rebound with its current index, so indices stay in step with child
        // positions as the count grows.
        repeat(this.segmentContainer.childCount) { index ->
            val childAccessibility = AccessibilityBuilder()
            childAccessibility.callback = SegmentIndexCallback(index)
            AccessibilityBinder.bind(this.segmentContainer.getChildAt(index), childAccessibility.build())
        }
    }

    /**
     * Uses widthRule to pick the params. FixedWidth gives width 0 with weight 1, so the
     * LinearLayout splits free space equally (three segments each get a third). HugContent uses
     * WRAP_CONTENT (-2) with no weight.
     */
    fun layoutSegments() {
        for (child in this.segmentContainer.children) {
            val layoutParams = when (this.widthRule) {
                SegmentWidthRule.FixedWidth -> LinearLayout.LayoutParams(DimensionUtils2.toPx(DpConverter2.toPx(0)), -2).apply {
                    weight = 1.0f
                }
                SegmentWidthRule.HugContent -> LinearLayout.LayoutParams(-2, -2).apply {
                    weight = 0.0f
                }
            }
            ViewUtils5.setChildLayoutParams(child, layoutParams)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any running cursor spring so that it stops driving cursorView once the view has
        // left the window.
        this.motionController?.cancelAll()
    }

    public fun setMaterial(tabMaterial: TabMaterial) {
        // REGULAR clears the material layer to color 0 and THICK fills it with the themed color.
        // Any other value leaves the layer unchanged.
        if (
            tabMaterial == TabMaterial.REGULAR
        ) {
            val materialLayerBackground = this.getMaterialLayerBackground()
            if (materialLayerBackground != null) {
                materialLayerBackground.setColor(0)
            }
        } else if (
            tabMaterial == TabMaterial.THICK
        ) {
            val materialLayerBackground = this.getMaterialLayerBackground()
            if (materialLayerBackground != null) {
                materialLayerBackground.setColor(this.materialLayerColor)
            }
        }
    }

    /**
     * 设置滑块选中监听
     */
    fun setOnSelectedChangeListener(listener: OnSegmentSelectedListener) {
        selectedChangeListener = listener
    }

    /**
     * Selects the given segment and animates the cursor from the previously selected one.
     */
    fun setSelected(segmentItem: SegmentItemView) {
        // indexOfChild returns -1 for a view that is not in the container, and that value would
        // reach the listener as is.
        val index = segmentContainer.indexOfChild(segmentItem)
        val currentSelectedItem = selectedSegment
        // First selection: the segment shows its own selected background right away, because there
        // is no previous segment for the cursor to slide from.
        if (currentSelectedItem == null) {
            segmentItem.setSelected(true)
            selectedChangeListener?.onSegmentSelected(index, true)
            segmentItem.setBackgroundSelected(true)
            selectedSegment = segmentItem
            return
        }
        // Reselecting the current segment does nothing and fires no listener callbacks.
        if (currentSelectedItem == segmentItem) {
            return
        }
        segmentItem.setSelected(true)
        selectedChangeListener?.onSegmentSelected(index, true)
        // Stops a spring that is still running, so two animations never drive cursorView at once.
        motionController?.cancelAll()

        selectedSegment?.let {
            val originalSelectedIndex = segmentContainer.indexOfChild(it)
            it.setSelected(false)
            selectedChangeListener?.onSegmentSelected(originalSelectedIndex, false)
            it.setBackgroundSelected(false)

            // The cursor takes on the old segment's measured size and position, so the animation
            // starts exactly where the old selection was drawn.
            ViewUtils5.setViewLayoutParams(cursorView, cursorView.layoutParams.apply {
                width = it.getMeasuredWidth()
                height = it.getMeasuredHeight()
            })
            ViewUtils5.setTranslationX(cursorView, it.getX())
            ViewUtils5.setTranslationY(cursorView, it.getY())
            ViewUtils5.setVisibility(View.VISIBLE, cursorView)
            // When animation is disabled, the cursor is hidden again and the new segment shows its
            // selected background immediately.
            if (SegmentedControlSettings.disableAnimation) {
                ViewUtils5.setVisibility(View.GONE, cursorView)
                segmentItem.setBackgroundSelected(true)
            } else {
                // The spring moves translationX from the old segment's x to the new segment's x. Y
                // stays where it was set from the old segment.
                val translationXState = TranslationXState(it.getX(), segmentItem.getX())
                val stateParam = TUXMotionStateParam("SegmentedControl", translationXState)
                val motionModel = MotionModel(
                    SpringType.SPRING,
                    SPRING_SPEC,
                    listOf(stateParam)
                )

                val controller = MotionController(context, cursorView, motionModel, false)
                motionController = controller
                controller.customDriver = controller.createDriver(
                    MotionModel(SpringType.SPRING, SPRING_SPEC, listOf(stateParam))
                )
                // The callback is given the old x, the new segment and the old width, and is
                // registered under the same key as the state parameter.
                val translate = SegmentAnimationCallback(this, it.getX(), segmentItem, it.getMeasuredWidth())
                motionController?.addListener("SegmentedControl", translate)

                motionController?.startMotion(true)
            }
        }

        // Updated in every path that gets past the early returns, so the next call animates from
        // this segment.
        selectedSegment = segmentItem
    }

    public fun setSelectedAt(position: Int) {
        // Valid positions run from 0 to childCount minus 1. With 3 segments, position 3 or -1
        // throws IndexOutOfBoundsException.
        if (position >= this.segmentContainer.childCount || position < 0) {
            throw IndexOutOfBoundsException(
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder().append("No segment at position ").append(position).append('.')
                )
            )
        } else {
            this.setSelected(this.segmentContainer.getChildAt(position) as SegmentItemView)
        }
    }

    public fun setSize(tabSize: TabSize) {
        // Setting the current size again is a no-op, so children are not restyled and the layout
        // is not redone.
        if (this.size == tabSize) {
            return
        } else {
            this.size = tabSize
            if (
                tabSize == TabSize.SMALL
            ) {
                // Layer corner radii change with size only for the RECTANGLE variant. For other
                // variants, only the padding and the children change.
                if (this.variant == SegmentVariant2.RECTANGLE) {
                    var gradientDrawable = this.getBackgroundLayerBackground()
                    if (gradientDrawable != null) {
                        gradientDrawable.setCornerRadius(DpConverter2.toPx(this.variant.getOuterRadiusSmall()))
                    }

                    gradientDrawable = this.getMaterialLayerBackground()
                    if (gradientDrawable != null) {
                        gradientDrawable.setCornerRadius(DpConverter2.toPx(this.variant.getOuterRadiusSmall()))
                    }

                    gradientDrawable = this.getCursorViewBackground()
                    if (gradientDrawable != null) {
                        gradientDrawable.setCornerRadius(DpConverter2.toPx(this.variant.getInnerRadiusSmall()))
                    }

                    gradientDrawable = this.getCursorCoveringColorLayoutBackground()
                    if (gradientDrawable != null) {
                        gradientDrawable.setCornerRadius(DpConverter2.toPx(this.variant.getInnerRadiusSmall()))
                    }
                }

                // SMALL gives the container 3dp padding on all sides. The X_SMALL branch below
                // uses 2dp.
                PaddingUtils.setPadding(this.segmentContainer, DimensionUtils2.toPx(DpConverter2.toPx(3)), DimensionUtils2.toPx(DpConverter2.toPx(3)), DimensionUtils2.toPx(DpConverter2.toPx(3)), DimensionUtils2.toPx(DpConverter2.toPx(3)), 16)
            } else if (
                tabSize == TabSize.X_SMALL
            ) {
                if (this.variant == SegmentVariant2.RECTANGLE) {
                    var gradientDrawable = this.getBackgroundLayerBackground()
                    if (gradientDrawable != null) {
                        gradientDrawable.setCornerRadius(DpConverter2.toPx(this.variant.getOuterRadiusXSmall()))
                    }

                    gradientDrawable = this.getMaterialLayerBackground()
                    if (gradientDrawable != null) {
                        gradientDrawable.setCornerRadius(DpConverter2.toPx(this.variant.getOuterRadiusXSmall()))
                    }

                    gradientDrawable = this.getCursorViewBackground()
                    if (gradientDrawable != null) {
                        gradientDrawable.setCornerRadius(DpConverter2.toPx(this.variant.getInnerRadiusXSmall()))
                    }

                    gradientDrawable = this.getCursorCoveringColorLayoutBackground()
                    if (gradientDrawable != null) {
                        gradientDrawable.setCornerRadius(DpConverter2.toPx(this.variant.getInnerRadiusXSmall()))
                    }
                }

                PaddingUtils.setPadding(this.segmentContainer, DimensionUtils2.toPx(DpConverter2.toPx(2)), DimensionUtils2.toPx(DpConverter2.toPx(2)), DimensionUtils2.toPx(DpConverter2.toPx(2)), DimensionUtils2.toPx(DpConverter2.toPx(2)), 16)
            } else {
                // Reached only if TabSize has a value beyond SMALL and X_SMALL.
                throw NoWhenBranchMatchedException()
            }

            // Children are resized before layoutSegments rebuilds their params.
            for (view in this.segmentContainer.children) {
                if (view is SegmentItemView) {
                    view.setSize(tabSize)
                }
            }

            this.layoutSegments()
        }
    }

    /**
     * Unlike setSize, a variant change always updates all four layers' radii, picking the SMALL or
     * X_SMALL radii from the current size.
     */
    public fun setVariant(segmentedControlVariant: SegmentVariant2) {
        if (this.variant == segmentedControlVariant) {
            return
        } else {
            this.variant = segmentedControlVariant

            var segmentedControlVariant2: SegmentVariant2?
            var gradientDrawable: GradientDrawable?
            if (
                this.size == TabSize.SMALL
            ) {
                gradientDrawable = this.getBackgroundLayerBackground()
                if (gradientDrawable != null) {
                    gradientDrawable.setCornerRadius(DpConverter2.toPx(segmentedControlVariant.getOuterRadiusSmall()))
                }

                gradientDrawable = this.getMaterialLayerBackground()
                if (gradientDrawable != null) {
                    gradientDrawable.setCornerRadius(DpConverter2.toPx(segmentedControlVariant.getOuterRadiusSmall()))
                }

                gradientDrawable = this.getCursorViewBackground()
                if (gradientDrawable != null) {
                    gradientDrawable.setCornerRadius(DpConverter2.toPx(segmentedControlVariant.getInnerRadiusSmall()))
                }
                segmentedControlVariant2 = segmentedControlVariant

                gradientDrawable = this.getCursorCoveringColorLayoutBackground()
                if (gradientDrawable != null) {
                    gradientDrawable.setCornerRadius(DpConverter2.toPx(segmentedControlVariant2.getInnerRadiusSmall()))
                }
            } else {
                if (
                    this.size != TabSize.X_SMALL
                ) {
                    // Any size other than SMALL or X_SMALL throws here, after the variant field
                    // has already been updated.
                    throw NoWhenBranchMatchedException()
                }

                var gradientDrawable2 = this.getBackgroundLayerBackground()

                if (gradientDrawable2 != null) {
                    gradientDrawable2.setCornerRadius(DpConverter2.toPx(segmentedControlVariant.getOuterRadiusXSmall()))
                }

                gradientDrawable2 = this.getMaterialLayerBackground()
                if (gradientDrawable2 != null) {
                    gradientDrawable2.setCornerRadius(DpConverter2.toPx(segmentedControlVariant.getOuterRadiusXSmall()))
                }

                gradientDrawable2 = this.getCursorViewBackground()
                if (gradientDrawable2 != null) {
                    gradientDrawable2.setCornerRadius(DpConverter2.toPx(segmentedControlVariant.getInnerRadiusXSmall()))
                }

                gradientDrawable2 = this.getCursorCoveringColorLayoutBackground()
                if (gradientDrawable2 != null) {
                    gradientDrawable2.setCornerRadius(DpConverter2.toPx(segmentedControlVariant.getInnerRadiusXSmall()))
                }
            }

            // Existing segments receive the new variant. Segments added later take it from
            // addSegment.
            for (view in this.segmentContainer.children) {
                if (view is SegmentItemView) {
                    view.setVariant(segmentedControlVariant)
                }
            }
        }
    }

    /**
     * No equality check here, so layoutSegments runs even when the rule is unchanged.
     */
    public fun setWidthRule(segmentWidthRule: SegmentWidthRule) {
        this.widthRule = segmentWidthRule
        this.layoutSegments()
    }
}
