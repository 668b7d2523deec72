/*
 * Base list adapter that keeps one selected position. Binding marks the matching item view as
 * selected. A click selects the item and then calls onSelect with its position and data. A change
 * of selection refreshes both the old row and the new row, and a scroll to the new row is posted
 * to the main looper. Holders come from createItemView, or from inflation by view type when that
 * returns null. The parent check and reporting then run as in the media adapter.
 */
package app.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R

/**
 * 选择列表适配器抽象，负责选中状态管理。
 * @param onSelect 选中回调。
 */
abstract class SelectableRecyclerAdapter<T>(val onSelect: ((position: Int, data: T) -> Unit)? = null, val toggleable: Boolean = false) : ListAdapterBase<T, RecyclerView.ViewHolder>(ItemDiffCallback()) {
    var recyclerView: RecyclerView? = null
    /**
     * -1 means nothing is selected; select refreshes the old row only when it is 0 or more.
     */
    var selectedPosition = -1
    val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())

    /**
     * 子类优先自定义 View，可返回自定义 root view，未返回则走默认布局加载逻辑。
     */
    open fun createItemView(group: ViewGroup): View? = null

    /**
     * The listener is set again on every bind, so it always uses the current holder.
     */
    open fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {
        holder.itemView.setSelected(position == this.selectedPosition)
        val itemView = holder.itemView
        ViewUtils.setClickListener(View.OnClickListener {
            // The position is read at click time because rows may have moved since the bind; a
            // negative value means the holder is no longer bound to a position.
            val clickedPosition = holder.adapterPosition
            if (clickedPosition >= 0) {
                select(clickedPosition)
                onSelect?.invoke(clickedPosition, getItem(clickedPosition))
            }
        }, itemView)
    }

    /**
     * Example: selected is 2 and select(5) is called: rows 2 and 5 are refreshed, 5 is stored, and
     * a scroll to 5 is posted. Calling select(5) again refreshes nothing but still posts the
     * scroll.
     */
    fun select(i: Int) {
        val i2 = this.selectedPosition
        if (i2 != i) {
            if (i2 >= 0) {
                notifyItemChanged(i2)
            }
            this.selectedPosition = i
            notifyItemChanged(i)
        }
        if (i >= 0) {
            // recyclerView is read when the runnable runs, so a detached or null list view makes
            // the scroll do nothing.
            ViewUtils.postRunnable(this.mainHandler, Runnable { recyclerView?.scrollToPosition(i) })
        }
    }

    /**
     * Item ids are the positions, so an id follows the slot, not the data.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * The cast holds because onCreateViewHolder only creates PlaceholderViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = onBindViewHolder(holder as PlaceholderViewHolder, position)

    /**
     * This method is final, so subclasses change item views only through createItemView.
     */
    final override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewInflate = createItemView(group)
        val viewInflate2 = viewInflate ?: ViewExtensions.inflateItem(viewType, group, false)
        var holder: PlaceholderViewHolder = PlaceholderViewHolder(viewInflate2)
        try {
            holder.itemView.setTag(R.id.ec2, group.resolve())
        } catch (th: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, group.hashCode())
        try {
            // The same detach-and-report guard as in the media adapter; the setting defaults to
            // true.
            if (holder.itemView.parent != null) {
                var z = true
                try {
                    SettingsManager.getInstance()
                    z = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (z) {
                    val msg = StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                    msg.append(PlaceholderViewHolder::class.java.name)
                    msg.append(" parent ")
                    msg.append(group.javaClass.name)
                    msg.append(" viewType ")
                    msg.append(viewType)
                    CrashHookReporter.report(msg.toString())
                    val parent = holder.itemView.parent as ViewGroup?
                    if (parent != null) {
                        ViewUtils.removeViewFromParent(holder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            ErrorReporter.report(e)
        }
        CrashContext.crashTag = PlaceholderViewHolder::class.java.name
        return holder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The reference is cleared only when the detached list view is the one held here.
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null
        }
    }
}
