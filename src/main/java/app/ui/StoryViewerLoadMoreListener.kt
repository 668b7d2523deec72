/*
 * Records the furthest last-visible item position of the viewer list into the view model state on
 * each load-more check.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListAssem

class StoryViewerLoadMoreListener(private val assem: StoryViewerListAssem) : ChildAttachListener5 {
    override fun onDetached(view: View) {
    }

    override fun onLoadMoreCheck(view: View) {
        val viewersShowCount = if (assem.listView.layoutManager is LinearLayoutManager) {
            val manager = assem.listView.layoutManager as LinearLayoutManager
            manager.findLastVisibleItemPosition()
        } else 0
        with(assem.viewModel) {
            // Only raises the count: with 5 stored and 8 last visible it sets 8; scrolling back to
            // 3 keeps 8.
            if (viewersShowCount > state.viewersShowCount) {
                setState {
                    copy(viewersShowCount = viewersShowCount)
                }
            }
        }
    }
}
