/*
 * Shows the colors of a ColorListItem as a row of selectable color views in a RecyclerView. The
 * adapter reads item on each call, so the count and every bind follow whatever ColorListItem is
 * stored there at that moment; with no item or no color list it shows nothing. Each bound view
 * gets its color, the shared unselected value of -1 and a tint resolved once from a themed
 * context. A view is marked selected when its color equals the item's selected color, and gets a
 * click listener that carries that color.
 */
package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS594S0100000_32
import listeners.IndexClickListener

class SelectableIndexAdapter(context: Context) : RecyclerAdapter() {
    @JvmField
    var selectListener: AwS594S0100000_32? = null

    @JvmField
    var item: ColorListItem? = null

    @JvmField
    val unselectedValue: Int = -1

    /**
     * Resolved once at construction from a theme attribute; it may be null, and that null is
     * passed on to every color view.
     */
    @JvmField
    val tintColor: Int? = ThemeAttrs.resolveColor(R.attr.za, ThemedContext(context, R.style.x2))

    /**
     * Example: an availableColors list of three colors gives 3, and a null item or a null list
     * gives 0.
     */
    override fun getItemCount(): Int {
        val current = item
        if (current != null) {
            val availableColors = current.availableColors
            if (availableColors != null) {
                return availableColors.size
            }
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AvatarViewHolder3
        val current = item
        if (current != null) {
            val availableColors = current.availableColors
            if (availableColors != null) {
                val selectedColor = current.selectedColor
                // If no color comes back for this position, the view is left untouched and no
                // listener is set.
                val color: Int? = ListUtils17.getOrNull(position, availableColors)
                if (color != null) {
                    val colorValue: Int = color
                    val avatarView = viewHolder.avatarView
                    avatarView.colorValue = colorValue
                    avatarView.unselectedValue = unselectedValue
                    avatarView.tintColor = tintColor
                    avatarView.invalidate()
                    // Every item but the last gets a 4dp gap
                    if (position != availableColors.size - 1) {
                        // Example: with three colors, positions 0 and 1 get the 4dp margin and
                        // position 2 does not; the remaining margin arguments are passed as null.
                        RtlUtils4.setMargins(
                            viewHolder.itemView, null, null,
                            DimensionUtils2.toDisplayPx(DpConverter2.dpToPx(4)), null, false, 27
                        )
                    }
                    // Selection is decided by value, so if the same color appears twice, both
                    // views show as selected.
                    avatarView.setSelect(selectedColor == colorValue)
                    val itemView = viewHolder.itemView
                    // The listener receives the color value, not the position.
                    ViewUtils5.setClickOn(IndexClickListener(this, colorValue, 3), itemView)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewUtils5.inflate(ViewUtils5.layoutInflaterOf(parent.context), R.layout.c65, parent, false)
        val holder: RecyclerView.ViewHolder = AvatarViewHolder3(view)
        try {
            val itemView: View? = holder.itemView
            itemView?.setTag(R.id.ec2, AdapterTags.ownerOf(parent))
        } catch (e: Throwable) {
            // tagging is best-effort
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // keep the default
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(AvatarViewHolder3::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    // Detach the recycled item view from its stale parent
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            CrashReporter.report(e)
            ExceptionMonitor.record(e)
        }
        ViewHolderTracker.lastHolderClassName = AvatarViewHolder3::class.java.name
        return holder
    }
}
