/*
 * Lists resolution options with a single selected row, starting from the first item flagged
 * isSelected. A tap calls switchToPosition, which blocks further taps through isSwitching. It then
 * asks the player found by the room's warm-up tag to switch resolution, passing a SwitchCallback
 * with the new and previous positions. onCreateViewHolder tags each row view. Under a settings
 * check, it reports and detaches a newly inflated view that already has a parent.
 */
package app.ui

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref.ObjectRef

// 清晰度选择列表适配器
class TalentDefinitionAdapter(
    val recyclerView: RecyclerView?,
    val items: MutableList<DefinitionItem>,
    val qualityLabels: Map<String, String>,
    val onSelected: (String, Int) -> Unit,
) : BaseRecyclerAdapter() {

    var selectedPosition = 0
    var isSwitching = false
    val pendingRunnable = BPEAHandler(Looper.getMainLooper())

    /**
     * If no item is flagged as selected, selectedPosition stays 0.
     */
    init {
        for (i in items.indices) {
            if (ListProtector.get(items, i).isSelected) { selectedPosition = i; break }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as DefinitionViewHolder
        val item = ListProtector.get(items, position)
        // The checkbox is for display only; taps on the row and on the name text both go to
        // switchToPosition.
        holder.checkBox?.isClickable = false
        var displayLabel = item.label
        // For a selected "auto" row, the label becomes the wro text filled with the lowercased
        // qualityLabels entry for the key from QualityKeyProvider. If there is no such entry, or
        // it is empty, the plain label stays.
        if (item.quality?.lowercase() == "auto" && item.isSelected) {
            val currentKey = QualityKeyProvider.currentQualityKey()
            val currentDisplay = holder.qualityLabels[currentKey]?.lowercase()
            if (!currentDisplay.isNullOrEmpty()) {
                displayLabel = String.format(
                    ResourceHelper.getStringRes(R.string.wro),
                    *arrayOf(currentDisplay)
                )
            }
        }
        holder.nameText?.text = displayLabel
        holder.checkBox?.isChecked = item.isSelected
        holder.itemRoot?.isSelected = item.isSelected
        holder.nameText?.isSelected = item.isSelected
        holder.nameText?.setOnClickListener { switchToPosition(holder) }
        holder.itemView.setOnClickListener { switchToPosition(holder) }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefinitionViewHolder {
        val holder = DefinitionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.hoj, parent, false),
            qualityLabels,
        )
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                // Any Throwable from the fragment lookup is swallowed, which leaves this tag
                // unset.
                itemView.setTag(R.id.ec2, findFragment(parent))
            }
        } catch (ignored: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            if (holder.itemView.getParent() != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    // If reading the setting throws, catchCrash stays true and the view is still
                    // reported and detached.
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    val sb = StringBuffer()
                    sb.append("onCreateViewHolder getParent() != null crash hook")
                    sb.append(", ")
                    sb.append("holder")
                    sb.append(" ")
                    sb.append(DefinitionViewHolder::class.java.getName())
                    sb.append(" ")
                    sb.append("parent")
                    sb.append(" ")
                    sb.append(parent.javaClass.getName())
                    sb.append(" ")
                    sb.append("viewType")
                    sb.append(" ")
                    sb.append(viewType)
                    ErrorReporter.report(sb.toString())
                    // 已挂在其他父布局上时先移除
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        oldParent.removeView(holder.itemView)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionReporter.report(e)
            ExceptionLogger.log(e)
        }
        val holderClassName = DefinitionViewHolder::class.java.getName()
        CrashContext.holderClass = holderClassName
        return holder
    }

    fun switchToPosition(holder: DefinitionViewHolder) {
        // Taps are dropped while a switch is pending, or when the tapped row is already selected.
        if (isSwitching) return
        val adapterPosition = holder.bindingAdapterPosition
        if (adapterPosition == selectedPosition) return

        val prevSelectedPosition = selectedPosition
        isSwitching = true

        // Rows whose quality is null or empty are not switched to.
        val quality = ListProtector.get(items, adapterPosition).quality ?: return
        if (quality.isEmpty()) return
        // The requested quality is wrapped in an ObjectRef so that SwitchCallback receives it by
        // reference.
        val qualityRef = ObjectRef<String>()
        qualityRef.element = quality

        // fromQuality is the label of the previously selected row, or an empty string when that
        // label is null.
        val fromQuality = ListProtector.get(items, prevSelectedPosition).label ?: ""
        val playerTag = RoomConfigHolder.get().mEnterRoomConfig.mRoomsData.warmUpPlayerTag ?: ""
        val player = ServiceLocator.getService(IPullStreamService::class.java)
            .wW().LIZIZ(playerTag)
        if (player != null) {
            player.switchResolution(quality, SwitchCallback(this, adapterPosition, prevSelectedPosition, qualityRef, fromQuality))
        } else {
            isSwitching = false
        }
    }
}
