/*
 * bind rebuilds the group only when the new data is not equal to the last bound data. The group
 * background is a left-to-right gradient when both end colors resolve, and otherwise a
 * builder-made solid shape. Both kinds share the label's corner radius and stroke. Each tag line
 * becomes a child horizontal LinearLayout of the label's height, with its own optional background.
 * Each tag in a line is rendered by the renderer for its type, and margins give the outer tags
 * padding and the inner tags spacing.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker

/**
 * Horizontal label made of tag lines, drawn on a solid or gradient background.
 */
class TagLabelGroupView(context: Context) : LinearLayout(context, null, 0) {

    companion object {
        @JvmField
        val STROKE_WIDTH = 0.5.dp.px
    }

    /**
     * Last bound data, compared with == so that rebinding equal data does nothing.
     */
    var data: GiftItemData? = null

    init {
        LayoutParamsChecker.check(this)
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        clipToOutline = true
    }

    /**
     * Bind with [data]
     * @param data [GiftItemData]
     */
    fun bind(data: GiftItemData) {
        if (this.data == data) {
            return
        }
        this.data = data

        // Recorded before removeAllViews drops the previous tag line views.
        RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
        removeAllViews()

        val backgroundColorValue =
            data.startColor?.resolveColor(context)
        val endColorValue =
            data.endColor?.resolveColor(context)
        val backgroundDrawable: Drawable

        // A gradient is only drawn when both ends have a color
        if (backgroundColorValue != null && endColorValue != null) {
            backgroundDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(backgroundColorValue, endColorValue)
            ).apply {
                cornerRadius = data.labelSize.labelRadius

                // The gradient gets a stroke only when a stroke color resolves.
                data.strokeColor?.resolveColor(context)?.let { borderColorValue ->
                    setStroke(
                        STROKE_WIDTH,
                        borderColorValue
                    )
                }
            }
        } else {
            // Used when either end color is missing. solidColor and strokeColor may both be null
            // here.
            backgroundDrawable = GradientDrawableBuilder().apply {
                defaultColor = data.solidColor?.resolveColor(context)
                cornerRadius = data.labelSize.labelRadius
                strokeWidth = STROKE_WIDTH
                strokeColor = data.strokeColor?.resolveColor(context)
            }.build(context)
        }
        background = backgroundDrawable

        data.tags.forEachIndexed { _, tagLine ->
            addView(
                LinearLayout(context).apply {
                    ViewLayoutHelper.setLayoutParams(
                        this,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            data.labelSize.labelHeight
                        )
                    )

                    orientation = HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL

                    // A line without a resolvable color keeps no background of its own, so the
                    // group background shows through.
                    tagLine.backgroundColor?.resolveColor(context)?.let {
                        setBackgroundColor(it)
                    }

                    tagLine.tags.forEachIndexed { tagIndex, tag ->
                        (when (tag.type) {
                            // A tag whose data is not the class its type expects is skipped. So is
                            // a tag whose renderer returns no view.
                            TagType.TAG_ICON -> ((tag.data as? TagIconData)?.let { iconData ->
                                IconTagRenderer(
                                    iconData
                                )
                            })
                            TagType.TAG_TEXT -> (tag.data as? TagTextData)?.let { TextTagRenderer(it) }
                            TagType.TAG_TILE_IMAGE -> (tag.data as? TagTileImageData)?.let { ImageTagRenderer(it) }
                        })?.let { tagRenderer ->
                            tagRenderer.createView(context)?.let { view ->
                                val currentLayoutParams =
                                    view.layoutParams as? LinearLayout.LayoutParams ?: LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                // Only horizontal padding
                                if (tagIndex == 0) {
                                    // A single tag is both first and last, so it gets padding on
                                    // both sides unless ignorePadding is set.
                                    currentLayoutParams.marginStart =
                                        if (tag.ignorePadding) 0 else data.labelSize.tagGroupPaddingHorizontal
                                }
                                if (tagIndex == tagLine.tags.lastIndex) {
                                    currentLayoutParams.marginEnd =
                                        if (tag.ignorePadding) 0 else data.labelSize.tagGroupPaddingHorizontal
                                }
                                // Overrides the start margin for later tags. For example, a
                                // tagSpace of 4px plus an extraOffset of 2 gives 6, and with
                                // ignoreSpace set it gives 2.
                                if (tagIndex > 0) {
                                    currentLayoutParams.marginStart =
                                        (if (tag.ignoreSpace) 0 else data.labelSize.tagSpace) + tag.extraOffset
                                }
                                // Reuses the view's own LinearLayout params if it has them,
                                // otherwise wrap_content params.
                                addView(view, currentLayoutParams)
                            }
                        }
                    }
                })
        }
    }
}
