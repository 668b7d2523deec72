/*
 * Shows search-history keywords as rows, capped at five until expanded, plus a footer row whenever
 * there are more than five. The fragment fills items and sets the three callbacks. Binding wires
 * each row's tap and delete icon to those callbacks through listeners that read them later. It
 * wires the footer to listeners chosen by the expanded flag. Item count and view type share the
 * same display-count rule, so they must change together.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.template.search.TemplateSearchHistoryItem
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList

class TemplateSearchHistoryAdapter : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list, replaced in place by the fragment before it notifies a full rebind; it may be
     * longer than what is shown.
     */
    val items: MutableList<TemplateSearchHistoryItem> = ArrayList()
    /**
     * When false, only the first five items are shown; it also picks the footer's text, icon
     * visibility and listener.
     */
    var expanded: Boolean = false
    
    var onItemClickCallback: ((TemplateSearchHistoryItem, Int) -> Unit)? = null
    var onItemDeleteCallback: ((TemplateSearchHistoryItem, Int) -> Unit)? = null
    var onDeleteAllCallback: (() -> Unit)? = null

    override fun getItemCount(): Int {
        // Example: 8 items collapsed gives 5 rows + footer = 6; expanded gives 8 + 1 = 9; 3 items
        // gives 3 with no footer.
        val displayCount = if (expanded) items.size else DEFAULT_DISPLAY_HISTORY_COUNT.coerceAtMost(items.size)
        val footerCount: Int = if (items.size > DEFAULT_DISPLAY_HISTORY_COUNT) 1 else 0
        return displayCount + footerCount
    }

    override fun getItemViewType(position: Int): Int {
        val displayCount = if (expanded) items.size else DEFAULT_DISPLAY_HISTORY_COUNT.coerceAtMost(items.size)
        // Positions past the shown items can only be the footer, since at most one extra row is
        // counted.
        return if (position < displayCount) TYPE_ITEM else TYPE_FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var catchCrash = true
        val inflater = ViewUtils2.getLayoutInflater(parent.context)
        val view: View
        // Any view type other than the footer gets a history row holder.
        val holder: RecyclerView.ViewHolder = if (viewType == TYPE_FOOTER) {
            view = ViewUtils2.inflate(inflater, R.layout.fs3, parent, false)
            SearchFooterViewHolder2(this, view)
        } else {
            view = ViewUtils2.inflate(inflater, R.layout.fs1, parent, false)
            SearchHistoryViewHolder3(this, view)
        }
        try {
            holder.itemView.setTag(R.id.ec2, FragmentFinder.find(parent))
        } catch (e: Throwable) {
            // ignore
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // itemView 已有父布局时，按开关将其从父布局中移除以避免崩溃
        try {
            if (holder.itemView.parent != null) {
                try {
                    // If reading the switch throws, catchCrash keeps its default true and the
                    // detach still happens.
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // ignore
                }
                if (catchCrash) {
                    HookLogger.log(
                        "onCreateViewHolder getParent() != null crash hook, holder ${holder.javaClass.name} parent ${parent.javaClass.name} viewType $viewType"
                    )
                    val parentView = holder.itemView.parent as ViewGroup?
                    if (parentView != null) {
                        ViewUtils2.removeViewFromParent(holder.itemView, parentView)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while detaching are reported to both monitors rather than thrown, so the
            // holder is still returned.
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        holder::class.java.name.let {
            CrashContext.lastViewHolderName = it
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder !is SearchHistoryViewHolder3) {
            if (holder !is SearchFooterViewHolder2) {
                return
            }
            if (expanded) {
                holder.footerText.setText(holder.itemView.context.getString(R.string.trn))
                ViewUtils2.setVisibility(holder.footerIcon, View.GONE)
                ViewUtils2.setClickListener(EffectSubmitClickListener(this, holder, 0), holder.footerView)
            } else {
                holder.footerText.setText(holder.itemView.context.getString(R.string.tro))
                ViewUtils2.setVisibility(holder.footerIcon, View.VISIBLE)
                ViewUtils2.setClickListener(EffectClickListener3(this, 0, 42), holder.footerView)
            }
        } else {
            // position is below the display count here, so it is within items.
            val item = ListProtector.get(items, position)
            holder.titleView.text = item.keyword
            ViewUtils2.setClickListener(HistoryItemClickListener(this, item, position), holder.itemContainer)
            ViewUtils2.setClickListener(HistoryItemDeleteListener(this, item, position), holder.deleteIcon)
        }
    }

    companion object {
        private const val DEFAULT_DISPLAY_HISTORY_COUNT = 5

        private const val TYPE_FOOTER = 1

        private const val TYPE_ITEM = 0
    }
}
