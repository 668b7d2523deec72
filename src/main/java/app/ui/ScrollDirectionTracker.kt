/*
 * Tracks vertical scroll deltas to toggle a hint's visibility and to post the given action on the
 * main thread, with at least 800 ms between posts. scrollOffset builds up with downward scrolling
 * until it passes a 40 dp threshold, and upward scrolling drains it below zero. lastScrollTime is
 * shared by all three posting paths.
 */
package app.ui

import Y.ARunnableS13S0101000_3
import Y.ARunnableS88S0100000_3
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import kotlin.jvm.internal.AwS530S0100000_3

class ScrollDirectionTracker {
    var lastScrollTime = 0L
    var scrollOffset = 0
    val lazyAction = LazyFactory.createLazy(AwS530S0100000_3(this, 165))

    /** 滚动阈值 */
    val scrollThreshold = DimensionUtils.toIntSize(DpConverter.dpToPx(40))

    /** 提示视图显示状态 */
    val hintVisible = MutableLiveData(false)

    val mainHandler = BPEAHandler(Looper.getMainLooper())

    fun onScrollDelta(dy: Int?, action: ((Int) -> Unit)?) {
        if (dy != null) {
            val absDy = Math.abs(dy)
            // Only a dy above zero counts as downward, so a dy of zero takes the upward branch.
            when (if (dy > 0) ScrollFlag.FLAG_SCROLL_DOWN else ScrollFlag.FLAG_SCROLL_UP) {
                ScrollFlag.FLAG_SCROLL_DOWN -> {
                    // Example with a 120 px threshold: three 50 px down deltas raise the offset to
                    // 150 while showing the hint, and the fourth hides it and may post.
                    if (scrollOffset > scrollThreshold) {
                        hintVisible.postValue(false)
                        if (System.currentTimeMillis() - lastScrollTime > 800L) {
                            ViewUtils.postRunnable(mainHandler, ARunnableS13S0101000_3(dy, action, 9))
                            lastScrollTime = System.currentTimeMillis()
                        }
                    } else {
                        scrollOffset += absDy
                        hintVisible.postValue(true)
                    }
                }
                ScrollFlag.FLAG_SCROLL_UP -> {
                    if (scrollOffset < 0) {
                        hintVisible.postValue(false)
                        if (System.currentTimeMillis() - lastScrollTime > 800L) {
                            ViewUtils.postRunnable(mainHandler, ARunnableS13S0101000_3(dy, action, 10))
                            lastScrollTime = System.currentTimeMillis()
                        }
                    } else {
                        scrollOffset -= absDy
                        hintVisible.postValue(true)
                    }
                }
                else -> {}
            }
        } else if (System.currentTimeMillis() - lastScrollTime > 800L) {
            // A null dy skips the offset logic and only posts the action, still kept to the 800 ms
            // gap.
            ViewUtils.postRunnable(mainHandler, ARunnableS88S0100000_3(action, 95))
            lastScrollTime = System.currentTimeMillis()
        }
    }
}
