/*
 * A swipe view pager whose horizontal swiping is gated by CustomFeedHolder and SwipeFlagHolder.
 * updateSwipeable combines those flags with the caller's condition and the adapter's page count.
 * canScrollHorizontally applies the same flags to scroll checks, and setAdapter attaches the
 * observer from observerHolder to the first adapter.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import kotlin.jvm.internal.AwS552S0100000_25

class SwipeableExplorePager : BaseSwipeViewPager {
    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    constructor() : super(null) {
        throw NullPointerException()
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        observerHolder = LazyFactory2.createLazy(AwS552S0100000_25(this, 571))
    }

    @JvmField
    var observerRegistered: Boolean = false

    @JvmField
    val observerHolder: DeferredValue2<ExploreViewPagerObserver>

    private fun getPagerAdapterObserver(): ExploreViewPagerObserver {
        return observerHolder.value
    }

    /**
     * Swiping is turned on only when rawCondition and both holders are true and the adapter has at
     * least two pages. For example, an adapter with count 1 leads to setSwipeable(false) whatever
     * the flags are.
     */
    fun updateSwipeable(rawCondition: Boolean) {
        val customEnabled = CustomFeedHolder.isEnabled() && rawCondition
        val enabled = customEnabled && SwipeFlagHolder.isEnabled()
        val adapter = getAdapter()
        val canSwipe = enabled && adapter != null && adapter.count > 1
        setSwipeable(canSwipe)
    }

    /**
     * With the custom feed on and the swipe flag off, horizontal scrolling is reported as
     * impossible. In every other case the base class decides.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        if (CustomFeedHolder.isEnabled()) {
            return if (SwipeFlagHolder.isEnabled()) {
                super.canScrollHorizontally(direction)
            } else {
                false
            }
        } else {
            return super.canScrollHorizontally(direction)
        }
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        // observerRegistered is set even when adapter is null. Registration is therefore tried
        // only on the first setAdapter call, and later adapters never get the observer.
        if (!observerRegistered) {
            if (adapter != null) {
                adapter.registerDataSetObserver(getPagerAdapterObserver())
            }
            observerRegistered = true
        }
    }
}
