/*
 * Drives one RecyclerView from a mixed list of SortableItem3 entries by routing each position to
 * one of two inner adapters. setItems builds two parallel lists, headerItems for
 * LiveRepostNoteAdapter and channelItems for ShareChannelAdapter2. Every PanelItem or
 * SharePanelItem adds one element to each list, with a filler on the side it does not belong to.
 * Because of this padding, outer positions are passed to the inner adapters unchanged: priority
 * 101 goes to the section adapter and view type 100 to the channel adapter. setItems must run
 * before binding so the inner lists match items.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage
import com.ss.android.ugc.tiktok.lite.R

/**
 * Share panel section adapter.
 *
 * Outer adapter that holds a LiveRepostNoteAdapter (panel items) and ShareChannelAdapter2 (channel icons).
 * Splits the SortableItem3 items into two sub-adapter lists.
 */
class ShareSectionAdapter(
    val context: Context,
    val channelClickListener: ChannelClickListener,
    val itemListener: ItemActionListener2,
    val columns: Int,
    val sharePackage: BaseSharePackage,
    val packageHolder: SharePackageHolder
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * These fixed values, together with columns, are passed to the LiveRepostNoteAdapter
     * constructor.
     */
    val showDivider = false
    val topInset = 0
    val spacing = 8

    // Section adapter for panel items
    val sectionAdapter by LazyFactory2.create { LiveRepostNoteAdapter(context, spacing, columns, topInset) }

    // Channel adapter (icon/label items)
    val channelAdapter by LazyFactory2.create {
        // With panelName "share_panel" and forceAltIcon left false, compact icons in the channel
        // adapter keep the R.attr.od background fill.
        ShareChannelAdapter2(itemListener, panelName = "share_panel", sharePackage = sharePackage)
    }

    /**
     * items is replaced by setItems and decides routing by each entry's priority.
     */
    var items: List<SortableItem3> = EmptyList2
    /**
     * Both lists are cleared and refilled on every setItems call rather than recreated, and
     * ShareChannelAdapter2.setData keeps a reference to the same channelItems object.
     */
    val headerItems = ArrayList<PanelItem>()
    val channelItems = ArrayList<SharePanelItem>()

    override fun getItemCount(): Int = items.size

    /**
     * For example, [PanelItem A, SharePanelItem B] gives headerItems [A, FakePanelItem] and
     * channelItems [PlaceholderSharePanelItem, B]. Entries of any other type are added to neither
     * list.
     */
    fun setItems(list: List<SortableItem3>) {
        items = list
        headerItems.clear()
        channelItems.clear()
        for (item in list) {
            when (item) {
                is PanelItem -> {
                    headerItems.add(item)
                    channelItems.add(PlaceholderSharePanelItem())
                }
                is SharePanelItem -> {
                    headerItems.add(FakePanelItem())
                    channelItems.add(item)
                }
            }
        }
        sectionAdapter.setData(headerItems)
        channelAdapter.setData(channelItems)
    }

    /**
     * Priority 101 takes its view type from the section adapter at the same position; every other
     * priority reports 100.
     */
    override fun getItemViewType(position: Int): Int {
        if (ListProtector.get(items, position).getPriority() == 101) {
            return sectionAdapter.getItemViewType(position)
        }
        return 100
    }

    /**
     * Only in-range rows with priority 100 get bindIcon, and such an entry is cast to
     * SharePanelItem. Priority 101 and every other priority are skipped.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val pos = holder.adapterPosition
        if (pos !in 0 until itemCount) return
        if (ListProtector.get(items, pos).getPriority() == 101) return
        if (ListProtector.get(items, pos).getPriority() != 100) return
        val h = holder as ItemViewHolder26
        val item = ListProtector.get(items, pos) as SharePanelItem
        item.bindIcon(h.iconView, h.itemView, pos)
    }

    /**
     * Unlike ShareChannelAdapter2, this checks the position and priority before cancelling, so
     * only priority-100 rows have their icon animation stopped.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val pos = holder.adapterPosition
        if (pos !in 0 until itemCount) return
        if (ListProtector.get(items, pos).getPriority() == 101) return
        if (ListProtector.get(items, pos).getPriority() != 100) return
        val h = holder as ItemViewHolder26
        h.iconView.animation?.cancel()
    }

    /**
     * The unchanged position is valid in either inner adapter because setItems padded both lists
     * to match.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (ListProtector.get(items, position).getPriority() == 101) {
            sectionAdapter.onBindViewHolder(holder, position)
            return
        }
        channelAdapter.onBindViewHolder(holder, position)
    }

    /**
     * Channel rows go through the tagging and attached-parent check twice: once inside
     * ShareChannelAdapter2.onCreateViewHolder and again here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = if (viewType == 100) {
            channelAdapter.onCreateViewHolder(parent, viewType)
        } else {
            sectionAdapter.createItemViewHolder(viewType, parent)
        }
        try {
            viewHolder.itemView?.setTag(R.id.ec2, ViewTagHelper.tagFor(parent))
        } catch (t: Throwable) {
        }
        viewHolder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // Detach an item view that is still attached to a parent
            if (viewHolder.itemView.parent != null) {
                // As in the channel adapter, the settings flag can turn off the detach, and a
                // failed settings read leaves it on.
                var needFix = true
                try {
                    SettingsManager.LIZLLL()
                    val value = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                    needFix = value
                } catch (e: Exception) {
                }
                if (needFix) {
                    ErrorReporter22.report(
                        java.lang.StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(viewHolder.javaClass.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType).toString()
                    )
                    val parentGroup = viewHolder.itemView.parent as ViewGroup?
                    if (parentGroup != null) {
                        ViewUtils5.removeFromParent(viewHolder.itemView, parentGroup)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        // The recorded name is the runtime class of whichever inner adapter's holder was created.
        CrashContext.holderClassName = viewHolder.javaClass.name
        return viewHolder
    }

    /**
     * Plain values are converted from dp when the companion object is first initialized, while the
     * lazy ones read their source only on first access.
     */
    companion object {
        val rowHeight: Int = DpConverter2.dp(44).toPx()
        val colorPalette: Int by LazyFactory2.create { ShareHighlightColors.colors }
        val smallGap: Int = DpConverter2.dp(4).toPx()
        val mediumGap: Int = DpConverter2.dp(40).toPx()
        val tinyGap: Int = DpConverter2.dp(8).toPx()
        val hairlineWidth: Int = DpConverter2.dp(3).toPx()
        val iconTints: Int by LazyFactory2.create { ShareIconColors.tints }
        val maxPanelWidth: Int = DpConverter2.dp(390).toPx()
        val enabledFlags: Boolean by LazyFactory2.create { ShareEnableFlags.flags }
    }
}
