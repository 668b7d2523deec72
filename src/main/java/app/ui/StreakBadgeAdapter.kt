/*
 * Adapts a list of BadgeItem values into RecyclerView rows built from one item layout.
 * onCreateViewHolder creates a BadgeViewHolder, tags its view and, when a setting allows, detaches
 * it from any parent it already has. onBindViewHolder picks the image source, sizes the outer
 * frame from the badge's dp width and height, lays out the inner content by source and text, and
 * draws the frame's stroke and fill. Binding writes into the caller's selectedPositions list and
 * attaches a new BadgeClickListener holding the adapter, badge, holder and position.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

/**
 * selectedPositions belongs to the caller and is appended to during binding, so it must be a
 * mutable list; badges is read only by index, and its size is the item count.
 */
class StreakBadgeAdapter(
    @JvmField val groupId: Int,
    @JvmField val featureId: String,
    @JvmField val badges: List<BadgeItem>,
    @JvmField val selectedPositions: MutableList<Int>,
    @JvmField val onSelect: (SelectionEvent) -> Unit
) : RecyclerAdapter() {

    override fun onCreateViewHolder(vg: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = ViewUtils.inflate(ViewUtils.layoutInflater(vg.context), R.layout.dxz, vg, false)
        val vh = BadgeViewHolder(v)

        try {
            // Any Throwable from the lookup is swallowed, leaving this tag unset while creation
            // carries on.
            vh.itemView.setTag(R.id.ec2, FragmentFinder.find(vg))
        } catch (t: Throwable) {
        }
        vh.itemView.setTag(R.id.xrv, vg.hashCode())

        try {
            // A new item view is expected to have no parent; a view that already has one would
            // make the ViewGroup addView call throw, so it is detached first.
            if (vh.itemView.parent != null) {
                var fix = true
                try {
                    SettingsManager.LIZLLL()
                    // The flag starts true and keeps that value if reading settings throws, so
                    // detaching is skipped only when the setting returns false.
                    fix = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }

                if (fix) {
                    ErrorReporter19.report(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(BadgeViewHolder::class.java.name).append(" parent ").append(vg.javaClass.name).append(" viewType ").append(
                        viewType).toString())
                    // A parent that is not a ViewGroup fails this cast; the exception is caught
                    // below, and the holder is still returned attached.
                    vh.itemView.parent?.let { ViewUtils.removeFromParent(vh.itemView, it as ViewGroup) }
                }
            }
        } catch (e2: Exception) {
            ExceptionReporter.report(e2)
            ErrorLogger3.report(e2)
        }

        CrashContext.lastHolderClass = BadgeViewHolder::class.java.name
        return vh
    }

    override fun getItemCount() = badges.size

    override fun onBindViewHolder(tholder: RecyclerView.ViewHolder, position: Int) {
        val holder = tholder as BadgeViewHolder
        val badge = ListProtector.get(badges, position)

        // The bitmap wins, then an empty imageUrl falls back to the c68 drawable, then the URL is
        // loaded. The background is cleared in the last two cases so a recycled holder does not
        // keep an earlier bitmap background.
        if (badge.bitmap != null) {
            val stateItem = RoundedCornerDrawable(holder.itemView.resources, badge.bitmap)
            stateItem.setSize(PixelUtils.round(DimenUtils.dpToPx(8)))
            holder.image.background = stateItem
        } else if (badge.imageUrl == "") {
            ImageLoader8.loadResource(holder.image, R.drawable.c68)
            holder.image.background = null
        } else {
            holder.image.background = null
            ImageLoader8.loadUrl(holder.image, badge.imageUrl, -1, -1)
        }

        val selected = selectedPositions.contains(position)
        // Positions are only added here, once each, when the badge reports isSelected; binding
        // never removes one.
        if (badge.isSelected && (!selected)) {
            selectedPositions.add(position)
        }

        // Click Listener
        ViewUtils.setClickListener(
            BadgeClickListener(
                this,
                badge,
                holder,
                position
            ), holder.itemView)

        val frame_w = badge.width
        val dpPx = PixelUtils.round(DimenUtils.dpToPx(frame_w))

        val res = FrameLayout.LayoutParams(dpPx, PixelUtils.round(DimenUtils.dpToPx(badge.height)))
        res.gravity = 17

        ViewUtils.applyLayoutParams(holder.frame, res)

        // Inner content leaves 4dp on each side of the frame
        val item_w = frame_w - 4 - 4
        // For example, a 48dp frame gives item_w 40, so the inner square is 40dp by 40dp. With
        // empty text a LOCAL badge gets a 40dp background and a 16dp icon.
        if (badge.source == BadgeSource.LOCAL) {
            if (badge.text == "") {

                // Local badge without text: filled rounded background with a small icon
                val r2 = FrameLayout.LayoutParams(
                    PixelUtils.round(DimenUtils.dpToPx(item_w)),
                    PixelUtils.round(DimenUtils.dpToPx(item_w))
                )
                r2.gravity = 17
                ViewUtils.applyLayoutParams(holder.badgeBackground, r2)

                val circle = GradientDrawable()
                circle.cornerRadius = PixelUtils.round(DimenUtils.dpToPx(badge.cornerRadius)).toFloat()

                val ctx = holder.badgeBackground.getContext()
                if (ctx != null) {
                    // With no context, or a color that does not resolve, the shape keeps no fill
                    // color.
                    val circleColor = ThemeAttrResolver2.resolveColor(2131099742, ctx)
                    if (circleColor != null) {
                        circle.setColor(circleColor)
                    }
                }
                holder.badgeBackground.background = circle

                val iconSize = 16
                val imageParams = holder.image
                if (imageParams != null) {
                    val iconParams = FrameLayout.LayoutParams(
                        PixelUtils.round(DimenUtils.dpToPx(iconSize)),
                        PixelUtils.round(DimenUtils.dpToPx(iconSize))
                    )
                    iconParams.gravity = 17
                    ViewUtils.applyImageLayoutParams(imageParams, iconParams)
                }

            } else {
                // Badges with text get a 4dp-rounded image filling the inner square.
                // badgeBackground's layout and background are not touched here, so a recycled
                // holder keeps whatever an earlier bind set on them.
                val imageParams = holder.image
                if (imageParams != null) {
                    val radius = PixelUtils.round(DimenUtils.dpToPx(4))
                    val roundingParams = CornerRounding.fromCornersRadius(radius.toFloat())

                    val hierarchyBuilder = HierarchyBuilder(imageParams.context.resources)
                    hierarchyBuilder.roundingParams = roundingParams
                    val hierarchy = hierarchyBuilder.build()
                    imageParams.setHierarchy(hierarchy)

                    val params2 = FrameLayout.LayoutParams(
                        PixelUtils.round(DimenUtils.dpToPx(item_w)),
                        PixelUtils.round(DimenUtils.dpToPx(item_w))
                    )
                    params2.gravity = 17
                    ViewUtils.applyImageLayoutParams(imageParams, params2)
                }
            }
        } else {
            // Non-LOCAL badges get a transparent background that wraps its content (-2 is
            // WRAP_CONTENT), and the image fills the inner square; 0x11 equals the 17 used
            // elsewhere.
            holder.badgeBackground.setBackgroundColor(0)

            val imageParams = holder.image
            if (imageParams != null) {
                val imgParams = FrameLayout.LayoutParams(PixelUtils.round(DimenUtils.dpToPx(item_w)), PixelUtils.round(DimenUtils.dpToPx(item_w)))
                imgParams.gravity = 0x11
                ViewUtils.applyImageLayoutParams(imageParams, imgParams)
            }
            val bgParams = FrameLayout.LayoutParams(-2, -2)
            bgParams.gravity = 0x11
            ViewUtils.applyLayoutParams(holder.badgeBackground, bgParams)
        }

        // Selected badges get an outlined frame
        val dr = GradientDrawable()
        // The 2dp stroke appears only when isSelected is true and the theme attribute resolves;
        // otherwise the frame has no outline.
        if (badge.isSelected) {
            val ctx = holder.image.getContext()
            val color = ThemeAttrResolver2.resolveColor(R.attr.e5, ctx)
            if (color != null) {
                dr.setStroke(PixelUtils.round(DimenUtils.dpToPx(2)), color)
            }
        }

        dr.cornerRadius = PixelUtils.round(DimenUtils.dpToPx(badge.cornerRadius)).toFloat()

        // Only REMOTE badges get this fill; LOCAL frames keep no fill color.
        if (badge.source == BadgeSource.REMOTE) {
            val ctx = holder.frame.getContext()
            val color = ThemeAttrResolver2.resolveColor(2131099742, ctx)
            if (color != null) {
                dr.setColor(color)
            }
        }
        holder.frame.background = dr

        holder.frame.setOnTouchListener(AlphaTarget2(0.9f, 100L, holder.frame))
    }
}
