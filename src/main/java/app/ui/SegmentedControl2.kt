/*
 * Builds a row of selectable segments on top of stacked background, material and cursor layers,
 * and moves a cursor between them. Segments are added one at a time through addSegment, which sets
 * their widths with relayoutSegments and refreshes divider flags and accessibility info. A click
 * goes through setSelected, which animates the cursor from the old segment to the new one. The
 * index, title and subtitle helpers go through selectSegmentAt instead, which switches state at
 * once and hides the cursor. Both paths share selectedSegment, animator and selectListener, and
 * report changes as index and boolean pairs.
 */
package app.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R
import clickwrapper.ClickListenerWrapper
import app.ui.click3.TrackingClickListener

/**
 * Layers are found by id in the inflated layout, so every layer val is assigned in init before any
 * setter can run; the default style attribute is used both for the superclass and for reading
 * styled attributes.
 */
class SegmentedControl2(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, R.attr.xy) {
    private val backgroundLayer: FrameLayout
    private val cursorCoveringColorLayout: FrameLayout
    private val cursorView: FrameLayout
    private val materialLayer: FrameLayout
    /**
     * Color read from attributes and kept so setMaterial(THICK) can restore it after REGULAR has
     * cleared the drawable color.
     */
    private val materialLayerColor: Int
    val segmentContainer: LinearLayout
    /**
     * Holds the running cursor animation so that a new click, selectSegmentAt or detaching from
     * the window can cancel it before the cursor is moved again.
     */
    private var animator: ValueAnimator? = null
    /**
     * Width in pixels, not dp; null means segments are sized by widthRule instead.
     */
    private var fixedSegmentWidth: Int? = null
    private var selectListener: IntListener? = null
    private var selectedSegment: Segment2? = null
    private var segmentSize: SegmentSize = SegmentSize.SMALL
    private var segmentVariant: SegmentVariant = SegmentVariant.CAPSULE
    private var widthRule: WidthRule = WidthRule.HUGCONTENT

    init {
        // Attaches the inflated layout to this view, so the findViewById calls below can resolve
        // the layers.
        LayoutInflater.from(context).inflate(R.layout.c6h, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, styleable.TuxSegmentedControl, R.attr.xy, 0)
        val bgColor =
            typedArray.getColor(styleable.TuxSegmentedControl__tux_segmentedControlBackgroundLayerColor, 0)
        val materialColor =
            typedArray.getColor(styleable.TuxSegmentedControl__tux_segmentedControlMaterialLayerColor, 0)
        // The cursor color comes from a theme attribute rather than the styled attributes, and
        // falls back to black when the theme does not resolve it.
        val cursorColor = getThemeAttrDataColor(R.attr.yo, context) ?: Color.BLACK
        val cursorCoveringColor =
            typedArray.getColor(styleable.TuxSegmentedControl__tux_segmentedControlCursorCoveringColor, 0)
        // Every attribute read happens before recycle; colors that are missing default to 0, which
        // is a fully transparent ARGB value.
        typedArray.recycle()
        materialLayerColor = materialColor
        segmentContainer = findViewById<View>(R.id.twk) as LinearLayout
        backgroundLayer = findViewById<View>(R.id.bf9) as FrameLayout
        // Corner radii start from the default CAPSULE variant at SMALL size, matching the initial
        // values of segmentVariant and segmentSize, so the setters can skip work when asked for
        // those same values.
        val backgroundLayerDrawable = GradientDrawable().apply {
            cornerRadius = segmentVariant.outerRadiusSmall.toPx()
            setColor(bgColor)
        }
        backgroundLayer.background = backgroundLayerDrawable
        materialLayer = findViewById<View>(R.id.nj4) as FrameLayout
        val materialLayerDrawable = GradientDrawable().apply { cornerRadius = segmentVariant.outerRadiusSmall.toPx() }
        materialLayer.background = materialLayerDrawable
        cursorView = findViewById<View>(R.id.f0t) as FrameLayout
        val cursorDrawable = GradientDrawable().apply {
            cornerRadius = segmentVariant.innerRadiusSmall.toPx()
            setColor(cursorColor)
        }
        cursorView.background = cursorDrawable
        cursorCoveringColorLayout = findViewById<View>(R.id.f0s) as FrameLayout
        val cursorCoveringColorLayoutDrawable = GradientDrawable().apply {
            cornerRadius = segmentVariant.innerRadiusSmall.toPx()
            setColor(cursorCoveringColor)
        }
        cursorCoveringColorLayout.background = cursorCoveringColorLayoutDrawable
    }

    /**
     * The as? casts give null if a layer's background has been replaced by something other than a
     * GradientDrawable, and the radius and color setters then do nothing.
     */
    private val backgroundLayerBackground: GradientDrawable?
        get() = backgroundLayer.background as? GradientDrawable

    private val cursorCoveringColorLayoutBackground: GradientDrawable?
        get() = cursorCoveringColorLayout.background as? GradientDrawable

    private val cursorViewBackground: GradientDrawable?
        get() = cursorView.background as? GradientDrawable

    private val materialLayerBackground: GradientDrawable?
        get() = materialLayer.background as? GradientDrawable

    fun addSegment(segmentData: TitleSegment2) {
        val segment = Segment2(context)
        segment.setVariant(segmentVariant)
        segment.setSize(segmentSize)
        segment.setSegmentData(segmentData)
        // The segment is captured, so a click selects it through the animated setSelected path,
        // not through selectSegmentAt.
        val listener = View.OnClickListener { setSelected(segment) }
        val wrappedListener = if (ClickWrapperSwitch.enabled) ClickListenerWrapper(listener) else listener
        // The click listener is wrapped once more for tracking, whether or not the
        // switch-controlled wrapper was applied first.
        val trackingListener = TrackingClickListener(wrappedListener)
        if (OfflineChecker.instance.isOffline()) {
            ViewListenerInjector.instance.injectViewListener(segment)
        }
        segment.setOnClickListener(trackingListener)
        // relayoutSegments, updateLayoutFlags and initAccessibility all walk the container's
        // children, so they run after addView to include the new segment; accessibility info is
        // rebuilt for every child on each add.
        segmentContainer.addView(segment)
        relayoutSegments()
        updateLayoutFlags()
        initAccessibility()
    }

    /**
     * Valid positions run from 0 to childCount - 1; with three segments, 3 or -1 throws.
     */
    fun checkPosition(i: Int) {
        if (i >= segmentContainer.childCount || i < 0) {
            throw IndexOutOfBoundsException("No segment at position $i.")
        }
    }

    /**
     * Returns the index that was actually selected, or null when there are no segments; the index
     * is first passed to fastCoerceIn with bounds 0 and the last index.
     */
    fun trySelectAt(rawIndex: Int): Int? {
        if (segmentContainer.childCount <= 0) return null
        val maxIndex = segmentContainer.childCount - 1
        val safeIndex = rawIndex.fastCoerceIn(0, maxIndex)
        return try {
            selectSegmentAt(safeIndex)
            safeIndex
        } catch (e: IndexOutOfBoundsException) {
            try {
                if (segmentContainer.childCount > 0) {
                    selectSegmentAt(0)
                    0
                } else {
                    null
                }
            } catch (e2: IndexOutOfBoundsException) {
                null
            }
        }
    }

    fun selectSegmentAt(i: Int) {
        checkPosition(i)
        // Any cursor animation is cancelled and the cursor hidden, so this path changes selection
        // without motion.
        animator?.cancel()
        cursorView.visibility = View.GONE
        val child = segmentContainer.getChildAt(i)
        if (child is Segment2) {
            val newSegment = child
            // The old index is only looked up while the remembered segment is still a child of the
            // container; otherwise no deselect callback is sent.
            val selectedIndex = if (selectedSegment != null && selectedSegment!!.parent === segmentContainer) {
                segmentContainer.indexOfChild(selectedSegment)
            } else {
                -1
            }
            // Each Segment2 child gets its selected and background state reset, so exactly the
            // segment at i ends up marked as selected.
            for (index in 0..<segmentContainer.childCount) {
                val view = segmentContainer.getChildAt(index)
                if (view is Segment2) {
                    val isSelected = index == i
                    view.setSelected(isSelected)
                    view.setBackgroundSelected(isSelected)
                }
            }
            // The listener hears the deselect of the old index first and then the select of the
            // new one; selecting the already selected index only reports the select.
            if (selectedIndex >= 0 && selectedIndex != i) {
                if (selectListener != null) {
                    selectListener!!.onSelected(selectedIndex, false)
                }
            }
            if (selectListener != null) {
                selectListener!!.onSelected(i, true)
            }
            selectedSegment = newSegment
        }
    }

    fun selectSegmentByTitle(title: String?) {
        // Null and blank input both become an empty target, which skips the search and selects the
        // first segment.
        val target = title?.trim().orEmpty()
        if (target.isNotEmpty()) {
            for (index in 0..<segmentContainer.childCount) {
                val view = segmentContainer.getChildAt(index)
                val titleView = view.findViewById<AppCompatTextView>(R.id.twg)
                
                if (titleView != null) {
                    val label = titleView.text?.toString()?.trim()
                    
                    // Matching is by substring on the trimmed label, and the first segment in
                    // container order wins; for example, target "ab" matches a label "xaby".
                    if (!label.isNullOrEmpty() && label.contains(target)) {
                        trySelectAt(index)
                        return
                    }
                }
            }
        }
        // Reached when the target is empty or no title matched; on an empty container trySelectAt
        // does nothing.
        trySelectAt(0)
    }

    /**
     * Works like selectSegmentByTitle but reads each segment's subtitle view.
     */
    fun selectSegmentBySubtitle(subtitle: String?) {
        val target = subtitle?.trim().orEmpty()
        if (target.isNotEmpty()) {
            for (index in 0..<segmentContainer.childCount) {
                val view = segmentContainer.getChildAt(index)
                val subtitleView = view.findViewById<AppCompatTextView>(R.id.twh)
                
                if (subtitleView != null) {
                    val label = subtitleView.text?.toString()?.trim()
                    
                    if (!label.isNullOrEmpty() && label.contains(target)) {
                        trySelectAt(index)
                        return
                    }
                }
            }
        }
        trySelectAt(0)
    }

    fun initAccessibility() {
        val groupBuilder = A11yInfoBuilder()
        // The container is described as a horizontal collection sized by the current child count,
        // and each child below gets its own position in it.
        groupBuilder.collectionInfo = HorizontalGroupInfo(segmentContainer.childCount)
        segmentContainer.bindA11y(groupBuilder.build())
        for (index in 0 until segmentContainer.childCount) {
            val child = segmentContainer.getChildAt(index)
            val itemBuilder = A11yInfoBuilder()
            itemBuilder.collectionInfo = HorizontalItemInfo(index)
            child.bindA11y(itemBuilder.build())
        }
    }

    /**
     * Every child is cast to Segment2, so a child of any other type makes this throw; each
     * segment's showDivider ends up equal to whether any segment is checked.
     */
    fun updateLayoutFlags() {
        val hasChecked = (segmentContainer.children.any { (it as Segment2).isCheckedSegment })
        for (child in segmentContainer.children) {
            val segment = child as Segment2
            // updateDivider is only called for segments whose flag actually changes.
            if (segment.showDivider != hasChecked) {
                segment.showDivider = hasChecked
                segment.updateDivider()
            }
        }
    }

    fun relayoutSegments() {
        val baseWidth = fixedSegmentWidth
        for (child in segmentContainer.children) {
            // A fixed width overrides widthRule; those segments get weight 0 so LinearLayout does
            // not stretch them.
            val lp = if (baseWidth != null) {
                LinearLayout.LayoutParams(baseWidth, -2, 0.0f)
            } else {
                when (widthRule) {
                    WidthRule.FIXEDWIDTH -> {
                        // A width from 0 dp with weight 1.0 lets LinearLayout share the
                        // container's width among the segments by weight; HUGCONTENT wraps each
                        // segment with no weight.
                        val equalWidth = 0.toPx().toIntPx()
                        LinearLayout.LayoutParams(equalWidth, -2, 1.0f)
                    }
                    WidthRule.HUGCONTENT -> {
                        LinearLayout.LayoutParams(-2, -2, 0.0f)
                    }
                }
            }
            child.layoutParams = lp
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the update listener from resizing cursorView after the view has left the window.
        animator?.cancel()
    }

    fun setFixedSegmentWidthDp(widthDp: Int?) {
        // Null, zero and negative widths all give null, which switches back to widthRule sizing.
        val px = widthDp?.takeIf { it > 0 }?.toPx()?.toIntPx()
        fixedSegmentWidth = px
        // With a fixed width the container, background and material layers wrap their content and
        // start-align the material layer; without one they match the parent and center it.
        val targetWidth = px?.let { ViewGroup.LayoutParams.WRAP_CONTENT } ?: ViewGroup.LayoutParams.MATCH_PARENT
        val gravity = if (px != null) Gravity.START else Gravity.CENTER_HORIZONTAL
        val containerParams = segmentContainer.layoutParams as FrameLayout.LayoutParams
        containerParams.width = targetWidth
        segmentContainer.layoutParams = containerParams
        val backgroundParams = backgroundLayer.layoutParams as FrameLayout.LayoutParams
        backgroundParams.width = targetWidth
        backgroundLayer.layoutParams = backgroundParams
        val materialParams = materialLayer.layoutParams as ViewGroup.LayoutParams
        materialParams.width = targetWidth
        materialLayer.layoutParams = materialParams
        (materialLayer.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.gravity = gravity
            materialLayer.layoutParams = it
        }
        relayoutSegments()
        requestLayout()
        invalidate()
    }

    fun setMaterial(material: MaterialStyle) {
        when (material) {
            // Color 0 is fully transparent, so REGULAR leaves only the background layer visible.
            MaterialStyle.REGULAR -> materialLayerBackground?.setColor(0)
            MaterialStyle.THICK -> materialLayerBackground?.setColor(materialLayerColor)
        }
    }

    fun setOnSelectedChangeListener(listener: IntListener?) {
        selectListener = listener
    }

    /**
     * The first selection sets state and notifies without animation; clicking the already selected
     * segment sends no callbacks.
     */
    fun setSelected(newSegment: Segment2) {
        val newIndex = segmentContainer.indexOfChild(newSegment)
        if (selectedSegment == null) {
            newSegment.setSelected(true)
            if (selectListener != null) {
                selectListener!!.onSelected(newIndex, true)
            }
            newSegment.setBackgroundSelected(true)
            selectedSegment = newSegment
            return
        }
        if (selectedSegment == newSegment) {
            return
        }
        // Here the new index is reported as selected before the old index is reported as
        // deselected, the reverse order from selectSegmentAt.
        newSegment.setSelected(true)
        if (selectListener != null) {
            selectListener!!.onSelected(newIndex, true)
        }
        if (animator != null) {
            animator!!.cancel()
        }
        val old = selectedSegment
        if (old != null) {
            val oldIndex = segmentContainer.indexOfChild(old)
            old.setSelected(false)
            if (selectListener != null) {
                selectListener!!.onSelected(oldIndex, false)
            }
            old.setBackgroundSelected(false)
            // Place the cursor over the previously selected segment before animating it
            val lp = cursorView.layoutParams
            // The cursor takes the old segment's measured size and position; its height stays
            // fixed while only x and width animate.
            lp.width = old.measuredWidth
            lp.height = old.measuredHeight
            cursorView.layoutParams = lp
            cursorView.x = old.getX()
            cursorView.y = old.getY()
            cursorView.visibility = View.VISIBLE
            val expand = ValueAnimator.ofFloat(0.0f, 1.0f)
            expand.setInterpolator(defaultInterpolator())
            val oldWidth = old.measuredWidth
            val oldX = old.getX()
            expand.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
                    val fraction = valueAnimator.animatedFraction
                    // Both x and width are interpolated linearly by the animated fraction: old at
                    // x 0 with width 100 and new at x 120 with width 80 give x 60 and width 90 at
                    // fraction 0.5.
                    val delta = fraction * (newSegment.getX() - oldX)
                    val w = oldWidth + (newSegment.measuredWidth - oldWidth) * fraction
                    cursorView.setX(oldX + delta)
                    val marginRaw = (cursorView.layoutParams as ViewGroup.MarginLayoutParams)
                    marginRaw.width = w.toInt()
                    cursorView.layoutParams = marginRaw
                }
            })
            // The animation runs for 300 ms and leaves the cursor visible over the new segment.
            expand.duration = 300L
            expand.start()
            animator = expand
        }
        selectedSegment = newSegment
    }

    fun setSelectedAt(i: Int) {
        checkPosition(i)
        // The cast assumes the child at i is a Segment2, unlike selectSegmentAt, which skips other
        // children.
        setSelected(segmentContainer.getChildAt(i) as Segment2)
    }

    fun setSize(size: SegmentSize) {
        if (segmentSize == size) {
            return
        }
        segmentSize = size
        when (size) {
            SegmentSize.SMALL -> {
                // Layer corner radii only change with size for RECTANGLE; other variants keep
                // their current radii here, while setVariant always applies the radii for the
                // current size.
                if (segmentVariant == SegmentVariant.RECTANGLE) {
                    backgroundLayerBackground?.setCornerRadius(segmentVariant.outerRadiusSmall.toPx())
                    materialLayerBackground?.setCornerRadius(segmentVariant.outerRadiusSmall.toPx())
                    cursorViewBackground?.setCornerRadius(segmentVariant.innerRadiusSmall.toPx())
                    cursorCoveringColorLayoutBackground?.setCornerRadius(segmentVariant.innerRadiusSmall.toPx())
                }
                // Both sizes pad the container by 2 dp on every side.
                val padding = 2.toPx().toIntPx()
                segmentContainer.applyPadding(padding, padding, padding, padding)
            }

            SegmentSize.X_SMALL -> {
                if (segmentVariant == SegmentVariant.RECTANGLE) {
                    backgroundLayerBackground?.setCornerRadius(segmentVariant.outerRadiusXSmall.toPx())
                    materialLayerBackground?.setCornerRadius(segmentVariant.outerRadiusXSmall.toPx())
                    cursorViewBackground?.setCornerRadius(segmentVariant.innerRadiusXSmall.toPx())
                    cursorCoveringColorLayoutBackground?.setCornerRadius(segmentVariant.innerRadiusXSmall.toPx())
                }
                val padding = 2.toPx().toIntPx()
                segmentContainer.applyPadding(padding, padding, padding, padding)
            }
        }
        for (child in segmentContainer.children) {
            if (child is Segment2) {
                child.setSize(size)
            }
        }
        // Children get new sizes, so their layout params are rebuilt; setVariant changes only
        // radii and does not re-lay out.
        relayoutSegments()
    }

    fun setVariant(variant: SegmentVariant) {
        if (segmentVariant == variant) {
            return
        }
        segmentVariant = variant
        when (segmentSize) {
            SegmentSize.SMALL -> {
                backgroundLayerBackground?.setCornerRadius(variant.outerRadiusSmall.toPx())
                materialLayerBackground?.setCornerRadius(variant.outerRadiusSmall.toPx())
                cursorViewBackground?.setCornerRadius(variant.innerRadiusSmall.toPx())
                cursorCoveringColorLayoutBackground?.setCornerRadius(variant.innerRadiusSmall.toPx())
            }
            SegmentSize.X_SMALL -> {
                backgroundLayerBackground?.setCornerRadius(variant.outerRadiusXSmall.toPx())
                materialLayerBackground?.setCornerRadius(variant.outerRadiusXSmall.toPx())
                cursorViewBackground?.setCornerRadius(variant.innerRadiusXSmall.toPx())
                cursorCoveringColorLayoutBackground?.setCornerRadius(variant.innerRadiusXSmall.toPx())
            }
        }
        for (child in segmentContainer.children) {
            if (child is Segment2) {
                child.setVariant(variant)
            }
        }
    }

    /**
     * Has no effect on segment widths while a fixed width is set, since relayoutSegments checks
     * that first.
     */
    fun setWidthRule(rule: WidthRule) {
        widthRule = rule
        relayoutSegments()
    }
}
