/*
 * Tracks which list rows become visible and reports them through onExposure. Three position-keyed
 * TreeMaps carry the state: positionItems holds attached views, pendingItems holds those
 * updateVisibility found at least partly visible, and enteredItems holds those that joined
 * pendingItems since the last report. checkAndReport re-keys these by current adapter position and
 * then clears enteredItems. Nothing is reported until triggerManual sets tracking, and reset turns
 * it off again.
 */
package app.ui

import Y.ARunnableS118S0100000_33
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS600S0100000_3
import java.util.TreeMap

class SongExposureTracker(
    recyclerView: GiftPanelRecycler,
    onExposure: AwS600S0100000_3
) {
    val recyclerView: RecyclerView = recyclerView
    val onExposure: (TreeMap<Int, ViewPosition>, TreeMap<Int, ViewPosition>) -> Unit = onExposure
    val positionItems = TreeMap<Int, ViewPosition>()
    val pendingItems = TreeMap<Int, ViewPosition>()
    val enteredItems = TreeMap<Int, ViewPosition>()
    var enabled = false
    var tracking = false
    var scrolling = false
    var scheduled = false
    var skipNext = false
    var eventCounter = 0L
    var pendingCount = 0
    var lastCheckTime = 0L

    val manualRunnable = ARunnableS118S0100000_33(this, 135)
    val checkRunnable = ARunnableS118S0100000_33(this, 138)

    /**
     * All three listeners registered here receive this tracker and share its maps and flags. The
     * data observer is registered only if an adapter is already set.
     */
    init {
        recyclerView.addOnScrollListener(ScrollTrigger3(this, 2))
        recyclerView.adapter?.registerAdapterDataObserver(KaraokeSongObserver(this))
        recyclerView.addOnChildAttachStateChangeListener(ExposureAttachListener(this))
    }

    fun checkAndReport() {
        if (!tracking) return
        MainHandlerProvider.get().removeCallbacks(checkRunnable)
        // Throttled: with lastCheckTime 1000 and now 1080, the call returns without reporting,
        // though any queued checkRunnable has already been removed above.
        if (pendingItems.isEmpty() || System.currentTimeMillis() - lastCheckTime <= 100L) return

        lastCheckTime = System.currentTimeMillis()
        val allEntries = TreeMap<Int, ViewPosition>()
        val newEntries = TreeMap<Int, ViewPosition>()

        // Entries are re-keyed by the view's current position because items may have moved, while
        // enteredItems is still looked up by the stored key. TreeMap keeps both result maps in
        // ascending position order.
        for (entry in pendingItems.entries) {
            val pos = recyclerView.layoutManager?.getPosition(entry.value.view!!) ?: continue
            val vp = ViewPosition(pos, entry.value.view!!)
            allEntries[pos] = vp
            if (enteredItems.containsKey(entry.key)) {
                newEntries[pos] = vp
            }
        }
        onExposure(newEntries, allEntries)
        enteredItems.clear()
    }

    fun updateVisibility() {
        for (entry in positionItems.entries) {
            val view = entry.value.view
            if (view != null) {
                val percent = run {
                    val r1 = android.graphics.Rect()
                    val h = if (view.getGlobalVisibleRect(r1)) r1.height() else 0
                    val r2 = android.graphics.Rect()
                    if (view.getGlobalVisibleRect(r2)) r2.width()
                    val totalH = view.measuredHeight
                    if (totalH == 0) 0.0
                    else (h.toDouble() / totalH) * 100
                }
                view.measuredWidth
                // Any visible pixel counts. A row stays pending while its percent is above 0 and
                // is dropped once fully hidden, so it enters enteredItems again the next time it
                // shows.
                if (percent > 0.0) {
                    entry.value.visiblePercent = percent
                    if (!pendingItems.containsKey(entry.key)) {
                        enteredItems[entry.key] = entry.value
                    }
                    pendingItems[entry.key] = entry.value
                } else {
                    pendingItems.remove(entry.key)
                }
            }
        }
    }

    /**
     * positionItems and checkRunnable are left as they are; only tracking state and the manual run
     * are cleared.
     */
    fun reset() {
        tracking = false
        MainHandlerProvider.get().removeCallbacks(manualRunnable)
        scrolling = false
        eventCounter = 0L
        pendingItems.clear()
        enteredItems.clear()
    }

    fun triggerManual(checkVisibility: Boolean) {
        Logger20.log("livesdk_live_karaoke_song_show:manual", "$checkVisibility, ${hashCode()}")
        pendingCount = 0
        tracking = true
        // With checkVisibility, manualRunnable is posted 500 ms later instead. Otherwise
        // visibility is measured and reported at once, in that order, because checkAndReport reads
        // the pendingItems and enteredItems that updateVisibility fills.
        if (checkVisibility) {
            MainHandlerProvider.postDelayed(manualRunnable, 500L)
        } else {
            updateVisibility()
            checkAndReport()
        }
    }
}
