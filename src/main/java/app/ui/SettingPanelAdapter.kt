/*
 * Binds setting entries into the panel list keyed "setting_panel", styling each item by whether it
 * is enabled, focused or selected. A full bind restyles everything, while a payload of 1 only
 * hides the badge. onCreateViewHolder builds the view through createItemView and tags it with data
 * about the parent. If the view already has a parent, it detaches it before returning the holder,
 * so the view can be added to the list.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R
import lambdas.AdapterClickListener
import lambdas.AdapterRunnable

class SettingPanelAdapter(
    state: PanelLayoutState
) : LayoutPanelAdapter(panelKey = "setting_panel", state = state) {

    /**
     * Spacing is 8dp when the screen width minus 16dp is not an exact multiple of 168dp, and 4dp
     * otherwise. For example, if dpToPx maps 1dp to 1px, a 360px screen gives 344 % 168 = 8, which
     * is not zero, so the spacing is 8px.
     */
    override fun getItemSpacing(): Int {
        val screenWidth = ScreenUtils.getScreenWidth()
        val itemWidth = ScreenUtils.dpToPx(168f).toInt()
        val leftOver = (screenWidth - ScreenUtils.dpToPx(16f).toInt()) % itemWidth
        return if (leftOver != 0) {
            ScreenUtils.dpToPx(8f)
        } else {
            ScreenUtils.dpToPx(4f)
        }.toInt()
    }

    override fun onBindViewHolder(holder: PanelItemViewHolder, position: Int) {
        // The cast requires every item in this adapter to be a SettingInfo; any other type throws
        // ClassCastException.
        val info = getItem(position) as SettingInfo
        holder.titleView.text = info.title
        holder.imageView.setImageResource(info.iconRes)
        if (info.enable) {
            // If the theme attribute does not resolve, the color falls back to 0.
            holder.titleView.setTextColor(resolveColorAttr(R.attr.esf, holder.itemView.context) ?: 0)
            holder.imageView.setViewAlpha(1f)
        } else {
            holder.titleView.setTextColor(resolveColorAttr(R.attr.esn, holder.itemView.context) ?: 0)
            // Disabled items keep their click listener below; only the title color and icon alpha
            // change.
            holder.imageView.setViewAlpha(0.34f)
        }
        // Focus takes precedence over selection. Both use the f5u background and a7n style, but
        // only the focused item shows the badge.
        if (focusedPosition == position) {
            setViewVisibility(View.VISIBLE, holder.badgeView)
            holder.headerView.setBackgroundResource(R.drawable.f5u)
            // The text style is applied in a posted runnable, so it runs after this bind returns
            // rather than during it.
            HandlerHook.viewPost(holder.titleView, AdapterRunnable(holder, R.style.a7n, 1))
        } else if (selectedPosition == position) {
            setViewVisibility(View.INVISIBLE, holder.badgeView)
            holder.headerView.setBackgroundResource(R.drawable.f5u)
            HandlerHook.viewPost(holder.titleView, AdapterRunnable(holder, R.style.a7n, 1))
        } else {
            setViewVisibility(View.INVISIBLE, holder.badgeView)
            holder.headerView.setBackgroundResource(R.drawable.f5v)
            HandlerHook.viewPost(holder.titleView, AdapterRunnable(holder, R.style.a7m, 1))
        }
        setClickListener(AdapterClickListener(this, holder, 3), holder.itemView)
        val layoutParams = holder.titleView.layoutParams
        // The height is reset to wrap content on every bind, so a recycled title view is measured
        // again for its new text.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        holder.titleView.setViewLayoutParams(layoutParams)
        holder.titleView.requestLayout()
    }

    override fun onBindViewHolder(holder: PanelItemViewHolder, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            payloads.forEach {
                when (it) {
                    // Payload 1 only hides the badge and leaves colors and backgrounds as they
                    // are. Any other payload runs the full bind, once for each such entry in the
                    // list.
                    1 -> {
                        setViewVisibility(View.INVISIBLE, holder.badgeView)
                    }

                    else -> {
                        onBindViewHolder(holder, position)
                    }
                }
            }
        }
    }

    override fun createItemView(parent: ViewGroup): PanelItemViewHolder {
        val inflater = parent.context.inflaterFrom()
        return PanelItemViewHolder(
            inflater.inflateView(
                R.layout.h9c,
                parent,
                false
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelItemViewHolder {
        val holder = createItemView(parent)
        try {
            val itemView = holder.itemView
            // Any failure while tagging is swallowed, so holder creation still continues.
            if (itemView != null) {
                itemView.setTag(R.id.ec2, RecyclerTagHelper.tagFor(parent))
            }
        } catch (e: Throwable) {
        }
        // Stores the parent's hash code as a tag on the item view.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // An item view that is still attached elsewhere would crash when added to the RecyclerView.
            if (holder.itemView.parent != null) {
                // Detaching stays on if the settings cannot be read; only the setting can turn it
                // off.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(PanelItemViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        holder.itemView.removeFromParentView(itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while detaching are reported to both reporters, but the holder is still
            // returned.
            ExceptionMonitor.report(e)
            ThrowableReporter.report(e)
        }
        // Records the holder class name each time a holder is created.
        ViewHolderTracker.lastHolderClass = PanelItemViewHolder::class.java.name
        return holder
    }
}
