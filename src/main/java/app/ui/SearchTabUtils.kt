package app.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS183S0000000_9

object SearchTabUtils {
    private val tabTypesLazy = LazyFactory2.create(AFwS183S0000000_9.`get$arr$`(686))

    fun getTabTypes(): List<*> = tabTypesLazy.value as List<*>

    fun getTabType(position: Int): PageType13? {
        return ListUtils17.getItem(position, getTabTypes()) as PageType13?
    }

    fun updateTabColors(context: Context?, tab: TabItem10?, selected: Boolean) {
        val ctx = context ?: return
        val customView = tab?.customView ?: return
        val icon = customView.findViewById<TuxIconView>(R.id.g3r)
        val label = customView.findViewById<TextView>(R.id.g3s)
        if (selected) {
            ThemeAttrResolver2.resolveColor(R.attr.a0r, ctx)?.let {
                val color: Int = it
                label.setTextColor(color)
                icon.setTintColor(color)
            }
        } else {
            ThemeAttrResolver2.resolveColor(R.attr.a0u, ctx)?.let {
                val color: Int = it
                label.setTextColor(color)
                icon.setTintColor(color)
            }
        }
    }

    fun applyTabLabel(context: Context?, tab: TabItem10, label: String, iconVisibility: Int, defaultPosition: Int) {
        val isVisible = iconVisibility != 0
        var customView: View? = null
        if (context != null) {
            val inflater = ViewUtils5.inflater(context)
            customView = ViewUtils5.inflate(R.layout.bsf, inflater, null)
            customView.findViewById<TuxIconView>(R.id.g3r)?.let {
                ViewUtils5.setVisibility(it, if (isVisible) View.VISIBLE else View.GONE)
            }
            customView.findViewById<TextView>(R.id.g3s)?.let {
                it.text = label
            }
        }
        tab.setCustomView(customView)
        val isSelected = iconVisibility == defaultPosition
        updateTabColors(context, tab, isSelected)
    }

    fun tintTabs(tabLayout: TabLayout4?, context: Context?) {
        val ctx = context ?: return
        val layout = tabLayout ?: return
        val count = layout.tabCount
        for (i in 0 until count) {
            val tab = layout.getTabAt(i)
            if (tab != null) {
                val isSelected = tab.isSelected
                updateTabColors(ctx, tab, isSelected)
            }
        }
        ThemeAttrResolver2.resolveColor(R.attr.a0r, ctx)?.let {
            val color: Int = it
            layout.setSelectedTabIndicatorColor(color)
        }
    }

    fun getTabTitle(type: PageType13): String {
        return when (type) {
            PageType13.NORMAL -> ResourceHelper4.getStringRes(R.string.y3y)
            PageType13.AI -> ResourceHelper4.getStringRes(R.string.y3z)
        }
    }
}
