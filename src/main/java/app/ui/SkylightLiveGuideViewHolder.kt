/*
 * A list row for a live-guide banner whose close icon reports RemoveAction through the constructor
 * callback. Item updates change nothing in the row, and it reports an empty title.
 */
package app.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.notification.banner.vh.SkylightLiveGuideBannerItem
import com.ss.android.ugc.tiktok.lite.R

class SkylightLiveGuideViewHolder(
    view: View,
    callback: (BannerActionEvent) -> Unit
) :
    RecyclerView.ViewHolder(view), IndexedCallback<SkylightLiveGuideBannerItem>, TitleProvider {
    private val rootView = view

    init {
        // The listener is attached once at construction, so the row keeps the same callback across
        // every rebind.
        view.findViewById<TuxIconView>(R.id.bi6).setIconClickListener {
            callback.invoke(BannerActionEvent.RemoveAction)
        }
    }

    /**
     * Binding is a no-op; the row keeps its inflated content whatever item arrives.
     */
    override fun onItemChanged(adapterPosition: Int, item: DiffItem) {
    }

    override fun getTitle() = ""
}
