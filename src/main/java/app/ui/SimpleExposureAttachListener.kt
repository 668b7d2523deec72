/*
 * A lighter variant for ViewImpressionTracker2. Each attached row is tagged and stored in
 * trackedItems by adapter position, and detach removes the entry with the matching tag from
 * trackedItems and visibleItems.
 */
package app.ui

import android.view.View

class SimpleExposureAttachListener(
    val tracker: ViewImpressionTracker2
) : ChildAttachListener5 {

    override fun onChildViewAttachedToWindow(view: View) {
        val pos = tracker.recyclerView.layoutManager?.getPosition(view) ?: -1
        if (pos >= 0) {
            view.tag = tracker.lastEventTime++
            tracker.trackedItems[pos] = ViewPosition(pos, view)
        }
        // Only while dataChanged is set does an attach replace any queued immediateReportTask with
        // one 200 ms after this attach.
        if (tracker.dataChanged) {
            val handler = MainHandlerProvider.get()
            handler.removeCallbacks(tracker.immediateReportTask)
            ViewUtils2.scheduleDelayed(200L, handler, tracker.immediateReportTask)
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        val entry = tracker.trackedItems.entries.find { it.value.view!!.tag == view.tag }
        entry?.let {
            val pos = it.key
            if (pos >= 0) {
                tracker.trackedItems.remove(pos)
                tracker.visibleItems.remove(pos)
            }
        }
    }
}
