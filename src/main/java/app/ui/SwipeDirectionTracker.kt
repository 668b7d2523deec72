/*
 * Tracks one horizontal gesture and decides whether a page switch in a requested direction may
 * proceed. onTouchEvent records the down x, the last x and the latest step's movement. canSwitch
 * locks the first requested direction for the gesture. It allows a later request only if it
 * matches the lock, or if the finger has moved back past the paging touch slop. The current page
 * key follows the state manager's live data, observed with the context as lifecycle owner.
 * canSwitch relies on onTouchEvent having seen the gesture's ACTION_DOWN.
 */
package app.ui

import android.view.MotionEvent
import android.view.ViewConfiguration
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.scope.MainActivityScope

class SwipeDirectionTracker(
    val context: HostActivity,
    val stateManager: ScrollSwitchStateManager?
) {
    /**
     * Empty until the live data first emits, and stays empty when there is no state manager.
     */
    var currentPageKey: String = ""
    var downRawX = -1f
    var lastRawX = 0f
    /**
     * Movement of the latest event only. This differs from the local deltaX in canSwitch, which is
     * the total displacement since down.
     */
    var deltaX = 0f
    var direction = 0

    val excludedPages = ArrayUtils.toSet("Shop", "Nearby", "homepage_explore")

    val pagerThreshold: LazyValue = LazyFactory.create {
        ViewConfiguration.get(context).scaledPagingTouchSlop
    }

    val homeTabAbility: LazyValue = LazyFactory.create {
        ScopeLookup.findScope(ScopeOwnerFinder.find(context, null), MainActivityScope::class.java)
            ?.getAbility(HomeTabAbility::class.java) as? HomeTabAbility
    }

    init {
        // Keeps track of the page the scroll switch manager currently shows.
        if (stateManager != null) {
            stateManager.currentPageLiveData.observe(context) { currentPageKey = it }
        }
    }

    fun canSwitch(direction: Int): Boolean {
        // Under the HOME anchor, switching is blocked on page_profile when the current tab is one
        // of the excluded pages. Under any other anchor, it is blocked on page_sidebar.
        if (stateManager?.anchorId == "HOME") {
            val tabAbility = homeTabAbility.value as HomeTabAbility?
            if (ListUtils17.contains(excludedPages, tabAbility?.getCurrentTab()) && currentPageKey == "page_profile") {
                return false
            }
        } else if (currentPageKey == "page_sidebar") {
            return false
        }

        // The first direction asked for during a gesture is kept for the rest of it.
        if (this.direction == 0) {
            this.direction = direction
        }
        val currentDirection = this.direction

        // Total displacement since down, sign-flipped for RTL. For example, in LTR, down 500 and
        // last 400 gives -100.
        val deltaX = if (RtlUtils.isRtl(context)) {
            downRawX - lastRawX
        } else {
            lastRawX - downRawX
        }

        // With direction 1 locked and the last step moving negative, the total displacement must
        // reach the slop. For example, with a slop of 16, a total of 10 returns false. Otherwise
        // the request must match the lock.
        if (currentDirection == 1) {
            if (this.deltaX < 0f) {
                if (deltaX < (pagerThreshold.value as Number).toInt()) return false
            } else if (currentDirection != direction) {
                return false
            }
        } else if (this.deltaX > 0f) {
            if (-deltaX < (pagerThreshold.value as Number).toInt()) return false
        } else if (currentDirection != direction) {
            return false
        }
        return true
    }

    fun onTouchEvent(event: MotionEvent?) {
        if (event == null) return
        // Each ACTION_DOWN clears the lock and the step delta. The lines below then give a delta
        // of 0 for the down event itself.
        if (event.action == 0) {
            direction = 0
            deltaX = 0f
            lastRawX = event.rawX
            downRawX = lastRawX
        }
        deltaX = event.rawX - lastRawX
        lastRawX = event.rawX
    }
}
