/*
 * Adapts a list of SuggestionItemBean rows for a RecyclerView: each bound row shows its title,
 * shows or hides a loading view from isLoading, and passes taps to onItemClick with its position.
 * Holders are inflated from one layout and tagged with data about the parent. A holder's view is
 * detached from any existing parent when a settings flag allows it. Exceptions in the parent-tag
 * lookup and in the detach step are caught, so the holder is still returned.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class SuggestionListAdapter(
    private val onItemClick: (position: Int) -> Unit
) : RecyclerAdapter() {

    /**
     * This list is replaced by plain assignment, and getItemCount and onBindViewHolder read
     * whichever list is held at the time.
     */
    var items: List<SuggestionItemBean> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as TextFontViewHolder
        val item = ListProtector.get(items, position)
        vh.titleView.text = item.title
        // Only isLoading == 1 shows the loading view; 0 or any other value hides it with GONE.
        ViewUtils.setVisibility(
            vh.loadingView,
            if (item.isLoading == 1) View.VISIBLE else View.GONE,
        )
        // The listener passes the position given to this bind call, not a position looked up when
        // the click happens.
        ViewUtils.setOnClickView({
            onItemClick(position)
        }, vh.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = ViewUtils.getInflater(parent.context)
        val holder: RecyclerView.ViewHolder = TextFontViewHolder(
            ViewUtils.inflate(
                inflater,
                R.layout.czm,
                parent,
                false
            ),
        )
        try {
            holder.itemView?.setTag(R.id.ec2, ParentTagProvider.get(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // An item view that already has a parent is detached before it is handed to the RecyclerView
        try {
            if (holder.itemView.parent != null) {
                // This stays true if the settings calls throw, so the view is still detached in
                // that case.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(TextFontViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils.removeView(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception from the detach step is reported to both reporters, and the holder is
            // still returned.
            ExceptionReporter.report(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.holderName = TextFontViewHolder::class.java.name
        return holder
    }
}
