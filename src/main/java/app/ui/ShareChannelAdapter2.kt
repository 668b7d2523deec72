/*
 * Binds SharePanelItem entries to ItemViewHolder26 rows in a RecyclerView, building each row's
 * icon, label, enabled look and click handling. setData swaps in a whole new list and triggers a
 * full rebind. onCreateViewHolder sizes the row from ShareGlobals.shareConfig and itemStyle, and
 * onBindViewHolder picks one of three icon drawables based on ShareFilterKeys.keys and the compact
 * or tinted setting. textColor is mutable shared state: onCreateViewHolder may overwrite it from
 * itemStyle, and onBindViewHolder may fill it from the theme, so later rows see whichever value
 * was stored first.
 */
package app.ui

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R
import compat.ViewTouchHelper

/**
 * A value of 0 for textColor or iconTint means "not set": the create and bind paths skip
 * setTextColor and setColorFilter while it stays 0.
 */
class ShareChannelAdapter2(
    val listener: ItemActionListener2,
    var textColor: Int = 0,
    val iconTint: Int = 0,
    val panelName: String,
    val sharePackage: BaseSharePackage? = null,
    val isSelectedStyle: Boolean = false,
    val displayContext: ShareDisplayContext = ShareDisplayContext.HORIZONTAL,
    val forceAltIcon: Boolean = false,
    val widthKey: Int = 0,
    val minGap: Int = 0,
    val minHeightEnabled: Boolean = false,
    val itemStyle: ShareStateHolder? = null
) : BaseOptionAdapter() {
    /**
     * iconWidth is used as a raw pixel size for the compact background and actionView, and as the
     * argument to DpConverter2.dp for the compact corner radius.
     */
    val iconWidth: Int by LazyFactory2.create { 32 }
    /**
     * Despite its name, iconHeight is only read as a width, for the label and the row view, when
     * itemStyle is enabled; callers skip it when it is null.
     */
    val iconHeight: Int? by LazyFactory2.create { 44 }
    /**
     * items is replaced as a whole by setData and is never changed in place by this class.
     */
    var items: List<SharePanelItem> = EmptyList2

    override fun getItemCount() = items.size

    /**
     * RecyclerView can report NO_POSITION (-1) or a stale index for a holder whose data changed,
     * so bindIcon runs only for a position inside the current list.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val itemHolder = holder as app.ui.ItemViewHolder26
        val pos = itemHolder.adapterPosition
        val itemCount = itemCount
        if (pos in 0 until itemCount) {
            val item: SharePanelItem = ListProtector.get(items, pos)
            item.bindIcon(itemHolder.iconView, itemHolder.itemView, pos)
        }
    }

    /**
     * The icon animation is cancelled before the superclass runs, so a running animation does not
     * carry over onto a detached view that may be recycled.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val itemHolder = holder as app.ui.ItemViewHolder26
        itemHolder.iconView.animation?.cancel()
        super.onViewDetachedFromWindow(itemHolder)
    }

    /**
     * notifyDataSetChanged gives no item-level diff, so every visible row is rebound against the
     * new list reference.
     */
    override fun setData(list: List<SharePanelItem>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * Binding order is label width, label alpha, icon drawable, label text, disabled indicator,
     * enabled alpha, colors, then the click listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vHolder = holder as app.ui.ItemViewHolder26
        val context = vHolder.iconView.context
        ViewTouchHelper.setAccessibilityDelegate(vHolder.itemView, AccessibilityDelegate4(vHolder, 2))
        val item: SharePanelItem = ListProtector.get(items, position)
        val style = itemStyle
        // When itemStyle is enabled, the label width is assigned straight from iconHeight as
        // pixels, with no dp conversion.
        if (style != null && style.isEnabled) {
            val width = iconHeight
            if (width != null) {
                vHolder.labelView.layoutParams.width = width
            }
        }
        // A zero or negative alpha leaves the label's current alpha untouched instead of hiding
        // it.
        if (item.getAlpha() > 0.0f) {
            vHolder.labelView.setAlphaValue(item.getAlpha())
        }
        val shareConfig = ShareGlobals.shareConfig
        // Without a share config, or for a key outside ShareFilterKeys.keys, the plain getTitleRes
        // drawable is used; filtered keys get a generated icon on a filled background.
        val drawable = if (shareConfig != null) {
            shareConfig.refresh()
            // Any non-negative index from ArrayUtils.indexOf is treated as the key being in the
            // filter list.
            if (ArrayUtils.indexOf(item.key(), ShareFilterKeys.keys) >= 0) {
                val shareConfig = ShareGlobals.shareConfig
                val usesCompactLayout = shareConfig?.usesCompactLayout(sharePackage) == true
                var colorAttr = R.attr.od

                // Compact or tinted path: a 24 dp icon from getIconRes is tinted by
                // compareWith(displayContext). The background fill stays R.attr.od only on the
                // "share_panel" panel with forceAltIcon false; otherwise it becomes R.attr.oi.
                if (usesCompactLayout || itemStyle?.isTinted == true) {
                    val iconRes = item.getIconRes()
                    val iconColor = item.compareWith(displayContext)
                    if (!TextUtils.equals(panelName, "share_panel") || forceAltIcon) {
                        colorAttr = R.attr.oi
                    }
                    val iconBuilder = IconDrawableBuilder().apply {
                        this.iconRes = iconRes
                        width = DpConverter2.dp(24).toPx()
                        height = DpConverter2.dp(24).toPx()
                        tintAttr = iconColor
                    }
                    val icon = iconBuilder.build(context)
                    val backgroundBuilder = GradientDrawableBuilder().apply {
                        fillAttr = colorAttr
                        cornerRadius = DpConverter2.dp(iconWidth)
                        width = iconWidth
                        height = iconWidth
                    }
                    RtlUtils4.combineDrawables(icon, backgroundBuilder.build(context))
                } else {
                    // Standard path: a 32 dp getTitleRes icon tinted R.attr.re sits over a 48 dp
                    // background with radius dp(24); isSelectedStyle switches the fill to
                    // R.attr.on.
                    val iconRes = item.getTitleRes()
                    if (isSelectedStyle) {
                        colorAttr = R.attr.on
                    }
                    val iconBuilder = IconDrawableBuilder().apply {
                        this.iconRes = iconRes
                        width = DpConverter2.dp(32).toPx()
                        height = DpConverter2.dp(32).toPx()
                        tintAttr = R.attr.re
                    }
                    val icon = iconBuilder.build(context)
                    val backgroundBuilder = GradientDrawableBuilder().apply {
                        fillAttr = colorAttr
                        cornerRadius = DpConverter2.dp(24)
                        width = DpConverter2.dp(48).toPx()
                        height = DpConverter2.dp(48).toPx()
                    }
                    // LayerDrawable draws layers in array order, so the background comes first and
                    // the icon is painted over it.
                    LayerDrawable(arrayOf<Drawable>(backgroundBuilder.build(context), icon))
                }
            } else {
                DrawableUtils3.getDrawable(context, item.getTitleRes())
            }
        } else {
            DrawableUtils3.getDrawable(context, item.getTitleRes())
        }
        // onReset runs after the item's resources have been read for the drawable and before the
        // drawable is shown.
        item.onReset()
        vHolder.iconView.setImageDrawable(drawable)
        // Each later step fetches the item again at the same position, so all of them see the same
        // entry unless items is replaced during the bind.
        val currentItem: SharePanelItem = ListProtector.get(items, position)
        currentItem.bindLabel(vHolder.labelView)
        vHolder.boundItem = ListProtector.get(items, position)
        val disabledIndicator = vHolder.indicatorView
        // The indicator is GONE when isEnabledForShare is false and VISIBLE otherwise.
        ViewUtils5.setVisibility(
            if (!ListProtector.get(items, position).isEnabledForShare()) View.GONE else View.VISIBLE,
            disabledIndicator
        )
        // When enable() is false, both the icon and the label are dimmed to 34% opacity.
        val isEnabled = ListProtector.get(items, position).enable()
        ViewUtils5.setAlpha(vHolder.iconView, if (isEnabled) 1.0f else 0.34f)
        ViewUtils5.setLabelAlpha(vHolder.labelView, if (!isEnabled) 0.34f else 1.0f)
        // The theme color fills textColor only while it is still 0. Once a value is set here or
        // from itemStyle, every later bind keeps it.
        val themeColor = ThemeAttrResolver2.resolveInt(R.attr.rc, vHolder.labelView.context)
        if (textColor == 0 && themeColor != null) {
            textColor = themeColor
        }
        val targetTextColor = textColor
        // SRC_ATOP recolors only the icon's drawn pixels and keeps its transparent areas.
        if (iconTint != 0) {
            vHolder.iconView.setColorFilter(iconTint, PorterDuff.Mode.SRC_ATOP)
        }
        if (targetTextColor != 0) {
            vHolder.labelView.setTextColor(targetTextColor)
        }
        // The listener captures the position at bind time, and any animator returned by
        // onItemClick is started on the clicked view.
        ViewUtils5.setClickListener(View.OnClickListener { view ->
            val animator = listener.onItemClick(position)
            if (animator != null) {
                animator.startAnimation(view)
            }
        }, vHolder.itemView)
    }

    /**
     * Compact and wide layouts both take the row width from the dimenMap entry for widthKey,
     * falling back to R.dimen.af1. The wide check runs only when the layout is not compact.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.context), R.layout.dbo, parent, false)
        val holder = app.ui.ItemViewHolder26(view)
        val shareConfig = ShareGlobals.shareConfig
        if (shareConfig?.usesCompactLayout(sharePackage) == true) {
            val params = view.layoutParams
            val globalDimens = KeyedSettingsHolder.dimenMap.value
            val resId = globalDimens.get(widthKey) ?: R.dimen.af1
            params.width = view.context.resources.getDimensionPixelOffset(resId)
            val rtl = RtlUtils4
            rtl.setPadding(view, DpConverter2.dp(0).toPx())
            // -1 is MATCH_PARENT, so in compact layout the label spans the full row width.
            holder.labelView.layoutParams.width = -1
            val style = itemStyle
            // A non-zero textColorOverride replaces textColor for the whole adapter, which changes
            // every later bind and not only this holder.
            if (style != null && style.textColorOverride != 0) {
                textColor = style.textColorOverride
            }
            holder.actionView.layoutParams.width = iconWidth
            holder.actionView.layoutParams.height = iconWidth
        } else {
            val shareConfig = ShareGlobals.shareConfig
            if (shareConfig?.usesWideLayout(sharePackage) == true) {
                val params = view.layoutParams
                val globalDimens = KeyedSettingsHolder.dimenMap.value
                val resId = globalDimens.get(widthKey) ?: R.dimen.af1
                params.width = view.context.resources.getDimensionPixelOffset(resId)
                val rtl = RtlUtils4
                rtl.setPadding(view, DpConverter2.dp(0).toPx())
            }
        }
        val style = itemStyle
        // This runs after the compact or wide sizing, so an enabled itemStyle with a non-null
        // iconHeight overrides the dimen-based width.
        if (style != null && style.isEnabled) {
            val width = iconHeight
            if (width != null) {
                view.layoutParams.width = width
            }
        }
        // onShareStart is called on every holder creation while imHelper is present.
        ShareGlobals.imHelper?.onShareStart()
        if (minHeightEnabled) {
            holder.labelView.setMinHeight(DpConverter2.dp(28).toPx())
        }
        // Colors are applied here only when both a text color and an icon tint are set
        if (textColor != 0 && iconTint != 0) {
            val finalTextColor = textColor
            if (iconTint != 0) {
                holder.iconView.setColorFilter(iconTint, PorterDuff.Mode.SRC_ATOP)
            }
            if (finalTextColor != 0) {
                holder.labelView.setTextColor(finalTextColor)
            }
        }
        if (style != null && style.isEnabled) {
            val params = holder.actionContainer.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                (params as? ViewGroup.MarginLayoutParams)?.let {
                    it.marginStart = DpConverter2.dp(0).toPx()
                }
            }
        }
        val shareDialogHelper = ShareGlobals.shareDialogHelper
        if (shareDialogHelper?.getComponent() != null) {
            DialogHelper2.bindViewHolder(holder, null)
        }
        // Any throw from tagFor or setTag is swallowed, so holder creation still completes.
        try {
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.tagFor(parent))
        } catch (t: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // Detach an item view that is still attached to a parent
            if (holder.itemView.parent != null) {
                // The detach defaults to on. The setting "catch_onCreateViewHolder_crash" can turn
                // it off, and a failed settings read keeps the default.
                var needFix = true
                try {
                    SettingsManager.LIZLLL()
                    val value = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                    needFix = value
                } catch (e: Exception) {
                }
                if (needFix) {
                    // The holder, parent and view-type names are reported before the removal, so
                    // the event is recorded even if the removal then throws.
                    ErrorReporter22.report(
                        java.lang.StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(app.ui.ItemViewHolder26::class.java.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType).toString()
                    )
                    val parentGroup = holder.itemView.parent as ViewGroup?
                    if (parentGroup != null) {
                        ViewUtils5.removeFromParent(holder.itemView, parentGroup)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception from the check, the report or the removal goes to both reporters, and
            // the holder is still returned.
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        // CrashContext keeps the class name of the most recently created holder.
        CrashContext.holderClassName = app.ui.ItemViewHolder26::class.java.name
        return holder
    }

    /**
     * Returns the same value used for the compact background and the actionView size.
     */
    fun getIconSize(): Int {
        return iconWidth
    }
}
