/*
 * Shows a list of rich texts as single text rows in a RecyclerView and reports taps through
 * onRichTextClick. Each row is a TuxTextView built in code rather than inflated, and that one view
 * serves as both the holder's item view and its text view. Binding renders the rich text under a
 * fixed module tag and sets a click listener built from the adapter, the item and its position.
 * Holder creation then tags the view and, if a setting allows, detaches it from any earlier
 * parent.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ecommerce.clicks.MultiActionClickListener
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.v3.SeaPdpRichText
import com.ss.android.ugc.tiktok.lite.R

class SeaPdpRichTextAdapter(
    richTexts: List<SeaPdpRichText>,
    onRichTextClick: (Int, SeaPdpRichText) -> Unit,
) : RecyclerAdapter() {
    @JvmField
    val richTexts: List<SeaPdpRichText> = richTexts

    @JvmField
    val onRichTextClick: Function2<Int, SeaPdpRichText, Unit> = onRichTextClick

    override fun getItemCount(): Int {
        return richTexts.size
    }

    /**
     * The same position picks the item and goes into the listener, so a tap reports the rich text
     * shown by this bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SeaPdpRichTextHolder
        val item = ListProtector.get(richTexts, position)
        RichTextViews.bindRichText(viewHolder.textView, item.richText, "sea_pdp_user_right_v3_item", null)
        val view = viewHolder.textView
        ViewUtils5.setClickOn(MultiActionClickListener(this, item, position, 6), view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = TuxTextView(parent.context, null, 6, 0)
        // Fixed row height of 16dp converted to pixels; gravity 16 is Gravity.CENTER_VERTICAL, so
        // the text is centered vertically in the row.
        view.setHeight(DimensionUtils2.toDisplayPx(DpConverter2.dpToPx(16)))
        view.setGravity(16)
        view.setTuxFont(71)
        val holder: RecyclerView.ViewHolder = SeaPdpRichTextHolder(view, view)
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
                    // Defaults to true, and also stays true when the settings lookup throws.
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // keep the default
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(SeaPdpRichTextHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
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
        // Records the holder class on every path, including after a caught exception.
        ViewHolderTracker.lastHolderClassName = SeaPdpRichTextHolder::class.java.name
        return holder
    }
}
