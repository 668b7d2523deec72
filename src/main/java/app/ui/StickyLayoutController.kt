/*
 * Pins list items in a sticky LinearLayout above a RecyclerView by moving each candidate item's
 * first child out of its FrameLayout holder into the sticky layout, and moving it back when the
 * list scrolls above them again. setPositions supplies two position lists, which are merged into
 * the candidate set. onScrolled and updateSticky work from the first visible position to decide
 * whether to attach, detach or slide the sticky layout, and reset clears everything. Index i of
 * attachedPositions names the holder that child i of stickyLayout came from, so both must change
 * together. Every entry point catches any Throwable and returns early.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.arch.MixStickyLayoutManager
import kotlin.math.abs

class StickyLayoutController(
    private val recyclerView: ItemListView,
    private val stickyLayout: LinearLayout,
    private val layoutManager: MixStickyLayoutManager,
) : MixScrollController {

    /**
     * Raw copies of the two lists passed to setPositions; only recomputeStickyPositions reads
     * them.
     */
    private val inputPositionsA = mutableListOf<Int>()
    private val inputPositionsB = mutableListOf<Int>()
    /**
     * Distinct, sorted positions from the second list only; the sliding helpers act only when the
     * first attached position equals its first entry.
     */
    private val sortedStickyPositions = mutableListOf<Int>()
    /**
     * Sorted union of both input lists without duplicates; these are the positions that get
     * attached.
     */
    private val stickyCandidates = mutableListOf<Int>()
    /**
     * Positions whose content currently lives in stickyLayout, in the order they were attached.
     */
    private val attachedPositions = mutableListOf<Int>()

    override fun reset() {
        try {
            stickyLayout.translationY = 0f
            stickyLayout.removeAllViews()

            inputPositionsA.clear()
            inputPositionsB.clear()

            stickyCandidates.clear()
            sortedStickyPositions.clear()
            attachedPositions.clear()
            stickyLayout.invisible()
        } catch (_: Throwable) {
            return
        }
    }

    override fun prepare() {
        // do nothing
    }

    override fun setPositions(a: List<Int>, b: List<Int>) {
        try {
            inputPositionsA.clear()
            inputPositionsA.addAll(a)
            inputPositionsB.clear()
            inputPositionsB.addAll(b)

            // Candidates are rebuilt at once, but nothing is attached until the next scroll or
            // updateSticky call.
            recomputeStickyPositions()
        } catch (_: Throwable) {
            return
        }
    }

    override fun updateSticky(recycler: RecyclerView.Recycler) {
        try {
            // Runs only when something is already attached; the first attach happens in
            // onScrolled.
            if (stickyCandidates.isEmpty() || attachedPositions.isEmpty()) {
                return
            }

            // With dy 0, findStickyPosition returns the first visible position directly.
            val currentStickyPosition = findStickyPosition(0)
            if (currentStickyPosition < 0) {
                return
            }

            // More than two rows past the last candidate (e.g. position 8 when the last candidate
            // is 5) leaves the sticky state untouched.
            if (currentStickyPosition > stickyCandidates.last() + 2) {
                return
            }

            // Once the list is back at the top (first completely visible position is 0), any
            // leftover slide offset is cleared.
            if (currentStickyPosition <= stickyCandidates.first() &&
                layoutManager.findFirstCompletelyVisibleItemPositions(null).first() == 0 &&
                stickyLayout.translationY != 0f
            ) {
                stickyLayout.translationY = 0f
            }

            // Scrolled above the first candidate, so the content goes back into its holders.
            if (currentStickyPosition < stickyCandidates.first()) {
                detachStickyViews()
                return
            }

            // Inside the candidate range all candidates are attached; attachStickyView skips those
            // already attached.
            if (currentStickyPosition in stickyCandidates) {
                val currentTopCandidate = stickyCandidates.first()
                val targetCandidate = stickyCandidates.last()
                attachStickyViews(recycler)
            }
        } catch (_: Throwable) {
            return
        }
    }

    override fun updateRows(updatedPositions: List<Int>) {
        // do nothing
    }

    /**
     * Returns -1 when there are no candidates or no position was found, 1 when scrolling down more
     * than two rows past the last candidate, and 0 otherwise, including upward scrolls and caught
     * errors.
     */
    override fun onScrolled(dy: Int, recycler: RecyclerView.Recycler): Int {
        try {
            if (stickyCandidates.isEmpty()) {
                return -1
            }

            val currentStickyPosition = findStickyPosition(dy)
            if (currentStickyPosition < 0) {
                return -1
            }

            if (dy > 0) {
                val baseCandidate = stickyCandidates.last()

                // With last candidate 5: position 8 or higher only slides the layout; 6 or 7
                // attach only if nothing is attached or the layout is empty; other positions
                // attach when they are candidates.
                if (currentStickyPosition > baseCandidate + 2) {
                    shiftStickyDown(dy)
                    return 1
                }

                if (currentStickyPosition < baseCandidate + 3 && currentStickyPosition >= baseCandidate + 1) {
                    // Both are cleared together so that attachedPositions matches the layout's
                    // children before reattaching.
                    if (attachedPositions.isEmpty() || stickyLayout.childCount == 0) {
                        attachedPositions.clear()
                        stickyLayout.removeAllViews()
                        val currentTopCandidate = stickyCandidates.first()
                        attachStickyViews(recycler)
                    }
                } else {
                    if (currentStickyPosition in stickyCandidates) {
                        val currentTopCandidate = stickyCandidates.first()
                        attachStickyViews(recycler)
                    }
                }
                shiftStickyDown(dy)
                return 0
            } else if (dy < 0) {

                // Scrolling up returns the content to its holders once the row after the last
                // candidate shows below the sticky area.
                if (isStickyHeaderVisible()) {
                    detachStickyViews()
                }

                shiftStickyUp(dy)
            }
        } catch (_: Throwable) {

            return 0
        }

        return 0
    }

    // ---------------------- Internal helpers ----------------------

    private fun recomputeStickyPositions() {
        // Example: a [3, 1] and b [5, 1, 5] give sortedStickyPositions [1, 5] and stickyCandidates
        // [1, 3, 5].
        val gSorted = inputPositionsB.distinct().sorted()
        val combined = gSorted + inputPositionsA
        val candidates = combined.distinct().sorted()

        sortedStickyPositions.clear()
        sortedStickyPositions.addAll(gSorted)

        stickyCandidates.clear()
        stickyCandidates.addAll(candidates)
    }

    private fun isStickyHeaderVisible(): Boolean {
        return try {
            if (stickyCandidates.isEmpty() || attachedPositions.isEmpty()) {
                return false
            }

            // Both the last candidate and the row after it must have views laid out.
            val topCandidate = stickyCandidates.last()
            val nextPosition = topCandidate + 1
            val nextView = layoutManager.findViewByPosition(nextPosition)

            // True when the next row's top is within 20 pixels of the sticky layout's height, or
            // below it; with height 120, a top of 105 counts and a top of 95 does not.
            nextView != null &&
                layoutManager.findViewByPosition(topCandidate) != null &&
                (abs(nextView.top - stickyLayout.height) <= 20 || nextView.top > stickyLayout.height)
        } catch (_: Throwable) {

            false
        }
    }

    private fun findStickyPosition(dy: Int): Int {
        return try {
            val firstVisible = layoutManager.findFirstVisibleItemPositions(null).first()
            // Without top padding, the first visible position is used as it is.
            if (recyclerView.paddingTop == 0) {

                return firstVisible
            }

            // returns the position whose item view should stay pinned, or null
            val stickyViewValidator = { position: Int, stickyH: Int ->
                val view = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
                if (view != null &&
                    view is FrameLayout &&
                    view.height >= recyclerView.paddingTop &&
                    (view.top + view.height - recyclerView.height) <= stickyH
                ) {
                    // An item taller than the list qualifies only once its top has reached the
                    // sticky height or above; shorter items qualify as soon as the outer checks
                    // pass.
                    if (view.height > recyclerView.height) {
                        if (view.top > stickyH) null else position
                    } else {
                        position
                    }
                } else {
                    null
                }
            }

            // Only downward scrolls with rows above the first visible one search for an earlier
            // pinned position.
            if (dy > 0 && firstVisible > 0) {
                val stickyHeight = stickyLayout.height
                // When the flag reads false, the search runs from firstVisible down to 0, so the
                // nearest qualifying row wins. Otherwise it runs from 0 upward, so the farthest
                // qualifying row wins.
                if (!SettingsManager.get().getBoolean(31744, "ec_shop_search_follow_finger_sticky_fix", true, false)) {
                    val downRange = firstVisible downTo 0
                    for (index in downRange) {
                        stickyViewValidator(index, stickyHeight)?.let { return it }
                    }
                    return firstVisible
                }
                // This range excludes firstVisible itself, which is the fallback.
                val upRange = 0 until firstVisible
                for (index in upRange) {
                    stickyViewValidator(index, stickyHeight)?.let { return it }
                }
                firstVisible
            } else {
                firstVisible
            }
        } catch (_: Throwable) {

            -1
        }
    }

    private fun shiftStickyUp(dy: Int) {
        try {
            if (stickyLayout.childCount <= 0 ||
                attachedPositions.isEmpty() ||
                sortedStickyPositions.isEmpty()
            ) {
                return
            }

            // Sliding back applies only when the first attached position is the first entry of the
            // second input list.
            if (attachedPositions[0] == sortedStickyPositions[0]) {
                if (stickyLayout.translationY < 0) {
                    val height = stickyLayout.getChildAt(0).height
                    val minHeight = 10.dpToPx().toIntPx()
                    // Children 10 dp tall or less are never slid.
                    if (height > minHeight) {
                        // dy is negative here, so subtracting it raises the translation:
                        // translation -40 with dy -15 gives -25, and anything above 0 is clamped
                        // to 0.
                        val targetTranslationY = stickyLayout.translationY - dy
                        stickyLayout.translationY = if (targetTranslationY > 0) {
                            0f
                        } else {
                            targetTranslationY
                        }
                    }
                }
            }
        } catch (_: Throwable) {

            return
        }
    }

    private fun shiftStickyDown(dy: Int) {
        try {
            if (stickyLayout.childCount <= 0 ||
                attachedPositions.isEmpty() ||
                sortedStickyPositions.isEmpty()
            ) {
                return
            }

            if (attachedPositions[0] != sortedStickyPositions[0]) {
                return
            }

            val height = stickyLayout.getChildAt(0).height
            val minHeight = 10.dpToPx().toIntPx()
            if (height <= minHeight) {
                return
            }

            // With child height 100, translation -30 and dy 20 give -50; translation -90 and dy 20
            // would reach 110, which is clamped to -100, so the layout never moves up by more than
            // one child height.
            if (abs(stickyLayout.translationY) < height) {
                val correction = dy + abs(stickyLayout.translationY)
                stickyLayout.translationY = if (correction > height) {
                    -height.toFloat()
                } else {
                    -correction
                }
            }
        } catch (_: Throwable) {

            return
        }
    }

    private fun attachStickyViews(recycler: RecyclerView.Recycler?) {
        try {
            for (position in stickyCandidates) {
                attachStickyView(position, recycler)
            }
            if (stickyLayout.isVisible.not()) {
                stickyLayout.visible()
            }
        } catch (_: Throwable) {
            return
        }
    }

    private fun detachStickyViews() {
        try {
            // Walking backwards keeps the remaining indices valid while children are removed from
            // stickyLayout and entries from attachedPositions.
            for (index in attachedPositions.indices.reversed()) {
                if (index < stickyLayout.childCount) {
                    val position = attachedPositions[index]
                    val holder = recyclerView.findViewHolderForAdapterPosition(position)
                    val view = holder?.itemView

                    // Content is returned only when the holder is currently laid out as a
                    // FrameLayout; otherwise that entry and its child stay in the sticky layout.
                    if (view != null && view is FrameLayout) {
                        view.let {
                            if (it.childCount > 0) {
                                // Anything already in the holder is removed, so the returned
                                // content is its only child.
                                it.removeAllViews()
                            }
                            val stickyChild = stickyLayout.getChildAt(index)
                            val childHeight = stickyChild.height
                            stickyLayout.removeView(stickyChild)
                            // The child's top inside the sticky layout is reset to 0 before it
                            // moves into the holder.
                            if (stickyChild.top != 0) {
                                stickyChild.top = 0
                            }
                            // Keeps the height measured in the sticky layout, at full width (-1 is
                            // MATCH_PARENT).
                            it.addView(stickyChild, FrameLayout.LayoutParams(-1, childHeight))
                            // Layout and redraw are posted so they run after the current pass.
                            HandlerHook.viewPost(it, Runnable {
                                stickyChild.requestLayout()
                                it.invalidate()
                            })
                            attachedPositions.remove(position)
                        }
                    }
                }
            }

            if (stickyLayout.isVisible) {
                stickyLayout.invisible()
            }
        } catch (_: Throwable) {
            return
        }
    }

    private fun attachStickyView(position: Int, recycler: RecyclerView.Recycler?) {
        try {
            // Positions already attached are skipped, so repeated calls do nothing for them.
            if (position in attachedPositions) {
                return
            }

            // The laid-out holder is preferred; otherwise a view is borrowed from the recycler,
            // and its shell is recycled afterwards.
            val holderView = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
            var tempView: View? = null
            var shouldRecycle = false

            if (holderView != null) {
                tempView = holderView
            } else if (recycler != null) {
                tempView = recycler.getViewForPosition(position)
                shouldRecycle = true
            }

            if (tempView == null) {

                return
            }

            val sourceFrame = tempView as? FrameLayout ?: return
            if (sourceFrame.childCount <= 0) {
                return
            }

            // Only the first child is moved; the emptied holder frame stays in the list.
            val contentView = sourceFrame.getChildAt(0)
            sourceFrame.removeView(contentView)

            // Full width, with height wrapping the content (-1 is MATCH_PARENT, -2 is
            // WRAP_CONTENT).
            val params = LinearLayout.LayoutParams(-1, -2)
            stickyLayout.addView(contentView, params)

            attachedPositions.add(position)

            // A view fetched from the recycler is handed back once its content has moved.
            if (shouldRecycle && recycler != null) {
                layoutManager.removeAndRecycleView(sourceFrame, recycler)
            }
        } catch (_: Throwable) {

            return
        }
    }
}
