/*
 * Turns tabItems into a row of tabs: a tab becomes an image tab when its icon URL for the current
 * mode, or its normal icon URL, is non-empty, and a text tab otherwise. Callers set itemHeight,
 * isDarkMode, textStyle, imageStyle and tagPrefix before binding, since binding reads them to size
 * each view, pad it and build its rounded, stroked background. The holder's bound flag picks the
 * selected or unselected style values. attachListener is called each time a tab holder is attached
 * to the window.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.TabIcon
import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.tabbar.TabItem
import com.ss.android.ugc.tiktok.lite.R

class TabBarAdapter : MixMallAdapterBase() {
    /**
     * Height given to every tab; image tabs also derive their icon height from it minus vertical
     * padding.
     */
    var itemHeight: Float = 0f
    var tabItems: List<TabItem> = listOf()
    var isDarkMode = false
    var textStyle: TabStyle2? = null
    /**
     * Its shape supplies the image tab padding, and its endExtra is the unselected fill color.
     */
    var imageStyle: ItemStyleKey? = null
    /**
     * Prepended to the item id in the g5t view tag.
     */
    var tagPrefix = ""
    var attachListener: ((TabItemViewHolder) -> Unit)? = null

    override fun onViewAttachedToWindow(holder: BaseMallViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only tab item holders reach the listener; other holder types are ignored.
        if (holder is TabItemViewHolder) {
            holder?.let { attachListener?.invoke(it) }
        }
    }

    override fun getItemCount(): Int = tabItems.size

    // 1: the tab shows an icon, 0: the tab shows its name
    override fun getItemViewType(position: Int): Int {
        // Dark mode tries darkIcon first; a null or empty URL falls through to the normal icon, so
        // a dark-mode tab with only a normal icon still gets type 1.
        val iconUrl = ListProtector.get((tabItems), position).let {
            if (isDarkMode) it.darkIcon else it.icon
        }?.urlList?.selectUrl()
        if (iconUrl?.isNotEmpty() == true) {
            return 1
        } else {
            val iconUrl = ListProtector.get((tabItems), position).icon?.urlList?.selectUrl()
            if (iconUrl?.isNotEmpty() == true) {
                return 1
            } else {
                return 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMallViewHolder {
        val vh: BaseMallViewHolder
        // Must agree with getItemViewType and the holder type checks in onBindViewHolder; any type
        // other than 1 gets a text holder.
        if (viewType == 1) {
            vh = ImageViewHolder5(
                parent.context.obtainInflater().inflateLayout(
                    R.layout.bqx,
                    parent,
                    false,
                )
            )
        } else {
            vh = TextViewHolder9(
                parent.context.obtainInflater().inflateLayout(
                    R.layout.bqy,
                    parent,
                    false,
                )
            )
        }
        try {
            // A failure reading the parent's tag is swallowed so creation continues.
            vh.itemView.setTag(R.id.ec2, (parent as ViewGroup?)?.parentTag())
        } catch (e: Throwable) {
        }
        // Records which parent created this view by its hash code.
        vh.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // A freshly created item view must not be attached yet; detach it if it is
            if (vh.itemView.getParent() != null) {
                // Defaults to true, so if the setting cannot be read the view is still logged and
                // detached.
                var report = true
                try {
                    // When this setting is false, an already attached view is returned without
                    // detaching.
                    report = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (report) {
                    CrashHookLogger.log("onCreateViewHolder getParent() != null crash hook, holder " + vh.javaClass.getName() + " parent " + parent.javaClass.getName() + " viewType " + viewType)
                    (vh.itemView.parent as ViewGroup?)?.let { vh.itemView.removeFromParent(it) }
                }
            }
        } catch (e: Exception) {
            // Errors in the check are reported and logged instead of thrown, so a holder is always
            // returned.
            ExceptionReporter2.report(e)
            ErrorLogger3.log(e)
        }
        ViewHolderTracker.lastHolderClassName = vh.javaClass.getName()
        return vh
    }

    /**
     * Text holders and image holders each get sizing, padding and styling; every holder then gets
     * the g5t tag, tagPrefix plus the item id or an empty string, e.g. prefix "tab_" and id 12
     * give "tab_12".
     */
    override fun onBindViewHolder(holder: BaseMallViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder is TextViewHolder9) {
            val item = ListProtector.get((tabItems), position)
            val style = textStyle
            val tabHeight = (itemHeight.toFloat())
            holder.item = item
            // Width wraps the text; height is itemHeight truncated, so 40.7 becomes 40.
            ViewSizeUtils.setSize(holder.itemView, ViewGroup.LayoutParams.WRAP_CONTENT, (tabHeight).toInt())
            // Without a style every side is zero.
            val padding = style?.padding ?: TabPadding(listOf(0f, 0f, 0f, 0f))
            holder.contentView?.let { view ->
                ((view) as TextView?)?.setText(item.name ?: "")
            }
            (holder.contentView as? TextView)?.let {
                ((it) as TextView?)?.setGravity((Gravity.CENTER))
            }
            (holder.contentView as? TextView)?.let {
                ((it) as TextView?)?.setAllCaps(false)
            }
            // Padding values are truncated toward zero, so 7.9 becomes 7.
            holder.itemView.setPadding((padding.left).toInt(), (padding.top).toInt(), (padding.right).toInt(), (padding.bottom).toInt())
            if (style != null) {
                // Selected tabs use the selected shape, fill, text color, size and weight.
                val shape = (if (holder.bound) style.selectedShape else style.unselectedShape)
                val color = (if (holder.bound) style.selectedFillColor else style.unselectedFillColor)
                val bg = GradientDrawable()
                // The shape's width is used as the corner radius, and a null stroke color becomes
                // 0.
                bg.setCornerRadius(shape.width.toPx())
                bg.setStroke((shape.strokeWidth.toPx().roundPx()), ((shape.strokeColor) ?: 0).toInt())
                // A null fill color leaves the background unfilled.
                color?.let { bg.setColor((it)) }
                (holder.itemView)?.let { view ->
                    view.setBackground(LayerDrawable(arrayOf<Drawable>(bg)))
                }
                // A null text color falls back to gray.
                val textColor = (if (holder.bound) style.selectedTextColor else style.unselectedTextColor)
                (holder.contentView as? TextView)?.let {
                    ((it) as TextView?)?.setTextColor((textColor) ?: Color.GRAY)
                }
                val textSize = (if (holder.bound) style.selectedTextSize else style.unselectedTextSize)
                // A weight of 5 or more makes the current typeface bold, e.g. 5 is bold and 4
                // normal.
                val weight = (if (holder.bound) style.selectedTextWeight else style.unselectedTextWeight)
                (holder.contentView as? TextView)?.let {
                    ((it) as TextView?)?.setTextSize(textSize)
                }
                (holder.contentView as? TextView)?.let {
                    ((it) as TextView?)?.setTypeface((((it) as TextView).getTypeface()), (if (weight >= 5) Typeface.BOLD else Typeface.NORMAL))
                }
            }
        }
        ((holder) as? ImageViewHolder5)?.let { holder ->
            val item = ListProtector.get((tabItems), position)
            val style = imageStyle
            val darkMode = isDarkMode
            val tabHeight = (itemHeight.toFloat())
            holder.item = item
            // Without an image style the padding is zero on all sides.
            val padding = style?.shape ?: TabPadding(listOf(0f, 0f, 0f, 0f))
            // The icon gets the tab height minus vertical padding, e.g. 40 minus 4 and 4 gives 32.
            val imageUrlHeight = (tabHeight - padding.top - padding.bottom).toInt()
            var imageUrl: String? = null
            var imageUrlData: TabIcon? = null
            // Prefer the icon for the current mode, fall back to the normal icon
            val preferredIcon = if (darkMode) item?.darkIcon else item?.icon
            val preferredIconUrl = preferredIcon?.urlList?.selectUrl()
            // If neither icon has a usable URL, imageUrl and imageUrlData stay null and the aspect
            // ratio becomes 0.
            if (preferredIcon != null && preferredIconUrl != null && preferredIconUrl.isNotEmpty()) {
                imageUrl = preferredIconUrl
                imageUrlData = preferredIcon
            } else {
                val normalIcon = item?.icon
                val normalIconUrl = normalIcon?.urlList?.selectUrl()
                if (normalIcon != null && normalIconUrl != null && normalIconUrl.isNotEmpty()) {
                    imageUrl = normalIconUrl
                    imageUrlData = normalIcon
                }
            }
            val iconWidth = imageUrlData?.width ?: 0f
            val iconHeight = imageUrlData?.height ?: 0f
            // Guards against a zero height; a 120 by 40 icon gives ratio 3.
            val aspectRatio = if (iconHeight != 0f) iconWidth / iconHeight else 0f
            // With ratio 3 and icon height 32 the decode width is 96.
            val imageUrlWidth = (imageUrlHeight * aspectRatio).toInt()
            (holder.itemView)?.let { view ->
                view.setPadding((padding.left).toInt(), (padding.top).toInt(), (padding.right).toInt(), (padding.bottom).toInt())
            }
            // The view width uses the full tab height, not the icon height, e.g. ratio 3, height
            // 40 and side padding 6 and 6 give 132.
            ViewSizeUtils.setSize(holder.itemView, (aspectRatio * tabHeight + padding.left + padding.right).toInt(), (tabHeight).toInt())
            (holder.contentView as? ImageView)?.let {
                ((it) as ImageView?)?.setScaleType((ImageView.ScaleType.CENTER_INSIDE))
            }
            // Skips reloading when the holder already shows this URL; a null URL is loaded as an
            // empty string.
            if (imageUrl != holder.imageUrl) {
                forcePreload((imageUrl) ?: "", (ImageScene.SHOP_MALL_TAB_BAR), null, null, false, false, null, null)
                ImageLoader.load((imageUrl) ?: "").let {
                    // The decode is requested at the computed icon size in full-color bitmap
                    // format.
                    it.bitmapConfig = Bitmap.Config.ARGB_8888
                    it.overrideWidth = imageUrlWidth
                    it.overrideHeight = imageUrlHeight
                    it.imageView = holder.contentView
                    it.submit()
                }
            }
            // Stored after the load so the next bind can compare against it.
            holder.imageUrl = imageUrl
            if (style != null) {
                val shape = (if (holder.bound) style.selectedShape else style.unselectedShape)
                // Unselected image tabs take their fill color from endExtra rather than an
                // unselected fill field.
                val color = (if (holder.bound) style.selectedFillColor else style.endExtra)
                val bg = GradientDrawable()
                bg.setCornerRadius(shape.width.toPx())
                bg.setStroke((shape.strokeWidth.toPx().roundPx()), ((shape.strokeColor) ?: 0).toInt())
                color?.let { bg.setColor((it)) }
                (holder.itemView)?.let { view ->
                    view.setBackground(LayerDrawable(arrayOf<Drawable>(bg)))
                }
            }
        }
        (holder.itemView)?.let { view ->
            ((view)).setTag((R.id.g5t), "${tagPrefix}${ListProtector.get((tabItems), position).id?.toString() ?: ""}")
        }
    }
}
