/*
 * A RecyclerView adapter that puts each string in its row's title, fills every row's description
 * with the shared DownloadManager.descriptionText, and hides rows whose string is empty. Row
 * creation inflates one layout and applies the same tagging and already-parented-view guard as
 * CenterHeaderRecyclerView's HeaderAdapter.
 */
package app.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class StringListAdapter3(@JvmField var items: List<String>) : RecyclerAdapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val itemHolder = holder as EffectItemViewHolder
        // A null title or description view is left untouched.
        val view: TextView? = itemHolder.titleView
        if (view != null) {
            view.text = ListProtector.get(this.items, i)
        }
        val view2: TextView? = itemHolder.descriptionView
        if (view2 != null) {
            view2.text = DownloadManager.descriptionText
        }
        // An empty string passes 4 (View.INVISIBLE), so the row keeps its space; any other string
        // passes 0 (View.VISIBLE), which also restores a recycled row that had been hidden.
        if (ListProtector.get(this.items, i) == "") {
            ViewUtils2.setVisibility(4, itemHolder.itemView)
        } else {
            ViewUtils2.setVisibility(0, itemHolder.itemView)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The viewType i does not choose the layout; every row uses the same layout and holder
        // class, and i only appears in the crash report.
        val viewHolder = EffectItemViewHolder(ViewUtils2.inflate(ViewUtils2.from(viewGroup.getContext()), R.layout.gp3, viewGroup, false))
        try {
            if (viewHolder.itemView != null) {
                viewHolder.itemView.setTag(R.id.ec2, FragmentFinder.find(viewGroup))
            }
        } catch (e: Throwable) {
        }
        viewHolder.itemView.setTag(R.id.xrv, Integer.valueOf(viewGroup.hashCode()))
        try {
            // An item view that already has a parent is detached before it is handed out
            if (viewHolder.itemView.getParent() != null) {
                var shouldCatch: Boolean
                try {
                    // An exception from this lookup or from the flag read makes detaching the
                    // default.
                    SettingsManager.LIZLLL().javaClass
                    shouldCatch = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    shouldCatch = true
                }
                if (shouldCatch) {
                    ErrorReporter19.report(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ").append(EffectItemViewHolder::class.java.getName()).append(" parent ").append(viewGroup.javaClass.getName()).append(" viewType ").append(i).toString())
                    val parent = viewHolder.itemView.getParent() as ViewGroup?
                    if (parent != null) {
                        ViewUtils2.removeFromParent(viewHolder.itemView, parent)
                    }
                }
            }
        } catch (e: Exception) {
            // Guard failures are reported and logged, but the holder is still returned.
            ExceptionReporter.report(e)
            ErrorLogger3.log(e)
        }
        CrashContext.holderName = EffectItemViewHolder::class.java.getName()
        return viewHolder
    }
}
