/*
 * Shows template slots as fixed-size cells in a RecyclerView. The slot list is built once at
 * construction from host.slots, first grouping frozen slots and then merging same-asset groups.
 * Each bound cell shows the slot's duration, a video or image icon when the slot constrains its
 * material type, and a selection mark for slots in host.selectedSlots. Clicks go through invoke,
 * which reads the position from the view tag set in onBindViewHolder and passes it with its slot
 * to onItemClick.
 */
package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.shortvideo.model.TemplateSlot
import com.ss.android.ugc.aweme.shortvideo.model.hasMaterialTypeConstraints
import com.ss.android.ugc.aweme.shortvideo.model.materialType
import com.ss.android.ugc.tiktok.lite.R
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.math.max

class TemplateSlotAdapter(val host: HistoryPageParams, val itemWidth: Int, val itemHeight: Int) : RecyclerAdapter<AdapterViewHolder>(),
    Function1<View, Unit> {

    var slots: List<TemplateSlot> = ArrayList(0)
    var onItemClick: Function2<Int, TemplateSlot, Unit>? = null

    /**
     * Read once here, so a later change to the switch does not affect this adapter.
     */
    val featureEnabled: Boolean = FeatureSwitch15.isEnabled()
    /**
     * Null counts as enabled; only false hides the selection marks.
     */
    var selectionEnabled: Boolean? = null

    init {
        val original = host.slots
        // Each step returns a flag and a list; the list is copied and used only when the flag is
        // true, otherwise the previous list carries through.
        val (frozenGrouped, frozenGroupedList) = TemplateSlotGrouper.groupFrozenSlots(original)
        val afterFrozen = if (frozenGrouped) ArrayList(frozenGroupedList) else original

        val (merged, mergedGroupedList) = SlotGroupMerger.mergeSameAssetGroups(afterFrozen, host.mergeFlag)
        val mergedList = if (merged) ArrayList(mergedGroupedList) else afterFrozen

        slots = mergedList
    }

    override fun getItemCount(): Int {
        return slots.size
    }

    override fun invoke(view: View) {
        // Views whose tag is not an Int are ignored.
        val pos = view.tag as? Int ?: return
        onItemClick?.invoke(pos, ListProtector.get(slots, pos))
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        val item = ListProtector.get(slots, position)
        holder.itemView.tag = position

        // Duration is truncated to one decimal place, shown as at least 0.1
        val durationDouble = BigDecimal(item.duration).setScale(1, RoundingMode.DOWN).toDouble()
        holder.itemView.findViewById<TextView>(R.id.time).text = max(0.1, durationDouble).toString()

        // The icon shows only for slots with material type constraints whose type is video or
        // image; all others hide it.
        when {
            item.hasMaterialTypeConstraints && item.materialType == "video" -> {
                holder.itemView.findViewById<TuxIconView>(R.id.l8h).setIconRes(R.raw.icon_video_fill)
                holder.itemView.findViewById<View>(R.id.l8h).show()
            }
            item.hasMaterialTypeConstraints && item.materialType == "image" -> {
                holder.itemView.findViewById<TuxIconView>(R.id.l8h).setIconRes(R.raw.icon_image_alt_1_fill)
                holder.itemView.findViewById<View>(R.id.l8h).show()
            }
            else -> {
                holder.itemView.findViewById<View>(R.id.l8h).hide()
            }
        }

        val adapter = holder.adapter
        // The mark needs the feature switch on, selectionEnabled not false and the slot in
        // host.selectedSlots; the slot is stored as the mark's tag.
        val selected = adapter.featureEnabled && (adapter.selectionEnabled != false) && adapter.host.selectedSlots.contains(item)
        holder.itemView.findViewById<View>(R.id.p_o).setVisible(selected)
        holder.itemView.findViewById<View>(R.id.p_o).tag = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        val holder = AdapterViewHolder(
            this,
            LayoutInflater.from(parent.context).inflate(
                R.layout.d20,
                parent,
                false
            )
        )
        // Clicks go to invoke with the item view, whose tag holds its position.
        holder.itemView.setOnClickListener { invoke(it) }
        // Each cell is forced to itemWidth by itemHeight.
        val lp = holder.itemView.layoutParams
        lp.width = itemWidth
        lp.height = itemHeight
        holder.itemView.layoutParams = lp

        // A failed fragment lookup is swallowed, so holder creation continues without that tag.
        try {
            holder.itemView.setTag(
                R.id.ec2,
                FragmentFinder.find(parent)
            )
        } catch (t: Throwable) {
            // ignore
        }

        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // An item view that already has a parent is reported and detached unless the
            // catch_onCreateViewHolder_crash setting is false; if reading the settings throws, the
            // default of true holds.
            if (holder.itemView.parent != null) {
                var shouldCatch = true
                try {
                    SettingsManager.LIZLLL()
                    shouldCatch = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (_: Exception) {
                }
                if (shouldCatch) {
                    ErrorReporter.report(
                        StringBuilder("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(AdapterViewHolder::class.java.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    (holder.itemView.parent as ViewGroup?)?.removeView(holder.itemView)
                }
            }
        } catch (e: Exception) {
            // Exceptions from this check are printed and reported instead of thrown, so the holder
            // is still returned.
            ExceptionPrinter.print(e)
            ExceptionMonitor.report(e)
        }
        // Records the holder class name on CrashContext before returning.
        CrashContext.holderName = AdapterViewHolder::class.java.name
        return holder
    }
}
