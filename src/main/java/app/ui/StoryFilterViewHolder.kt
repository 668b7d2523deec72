/*
 * Holds a story filter cell's views and remembers the filter and state last bound to it. A click
 * passes those stored values to the selection callback, and resetDownloadIcon stops the download
 * spin.
 */
package app.ui

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.tiktok.lite.R

class StoryFilterViewHolder(
    itemView: View,
    val config: FilterPanelConfig,
    val onSelect: (FilterBean, FilterState) -> Unit,
) : RecyclerView.ViewHolder(itemView) {
    val filterView: ImageTextCell = itemView.findViewById(R.id.kn_)
    val downloadIcon: ImageView = itemView.findViewById(R.id.l05)
    var boundFilter: FilterBean? = null
    var boundState: FilterState = FilterState.FILTER_STATE_UNKNOWN
    var rotateAnimator: ObjectAnimator? = null

    init {
        itemView.setOnClickListener {
            // Before the first bind boundFilter is null, so a click does nothing.
            boundFilter?.let { onSelect(it, boundState) }
        }
    }

    fun resetDownloadIcon() {
        rotateAnimator?.let {
            if (it.isRunning) it.cancel()
        }
        // Resetting the rotation keeps a cancelled spin from leaving the icon tilted.
        downloadIcon.rotation = 0f
        // errorRes in FilterPanelConfig is always 0, so R.drawable.a_2 is always used here.
        downloadIcon.setImageResource(if (config.errorRes != 0) config.errorRes else R.drawable.a_2)
    }
}
