/*
 * Turns touch streams into expand and collapse requests for a skylight panel owned by the gesture
 * handler. On DOWN, onInterceptTouch records the start point and arms either a pending slide or a
 * tap, then claims the stream once a drag or tap is armed. onTouchEvent then drives the drag,
 * asking the handler to animate open or closed, or scrolling it when it cannot expand. Both paths
 * share the coordinate and flag fields, which are cleared on DOWN and by resetTouchState.
 * setExpanded refuses to collapse while the handler can still scroll up.
 */
package app.ui

import android.view.MotionEvent
import android.view.ViewConfiguration
import com.bytedance.android.livesdk.livesetting.feed.BottomLiveTabDataCacheConfigSettingV2
import com.bytedance.android.livesdk.livesetting.feed.BottomLiveTabOptConfigSetting
import kotlin.math.abs

internal class SlideTouchHelper(val host: HostActivity, gestureHandler: SkylightStateController) :
    SlideTouchDelegate {
    val gestureHandler: SkylightStateDelegate = gestureHandler

    /**
     * Invoked on each intercepted DOWN with true only when the panel is expanded and the handler
     * wants to intercept.
     */
    var slideListener: ((Boolean) -> Unit)? = null

    override val isAnimating: Boolean
        get() = gestureHandler.isAnimating
    val isExpanded: Boolean
        get() = gestureHandler.isExpanded

    /**
     * These are the raw screen coordinates of the DOWN event. lastRawY tracks the previous MOVE so
     * per-move deltas can be computed.
     */
    var rawDownX: Float = 0.0f
    var rawDownY: Float = 0.0f
    var lastRawY: Float = 0.0f

    /**
     * Set by updateDrag once a vertical drag qualifies. Both handlers return it to claim the
     * stream.
     */
    var dragStarted: Boolean = false
    /**
     * While it is set and the panel is expanded, both handlers return false. Every DOWN clears it
     * before that check.
     */
    var touchBlocked: Boolean = false
    /**
     * Armed on an intercepted DOWN when no slide is pending. It makes interception claim the
     * stream and makes onTouchEvent collapse the panel on DOWN.
     */
    var tapArmed: Boolean = false
    /**
     * Marks that this drag already requested an animation, which prevents repeat requests and the
     * fallback on UP.
     */
    var dragTriggered: Boolean = false
    /**
     * Set when an expanded panel is dragged downward past the slop, which blocks an upward drag
     * from starting later in the same gesture.
     */
    var pastThreshold: Boolean = false
    val touchSlop: Int by lazy { ViewConfiguration.get(host).scaledTouchSlop }

    // Armed on DOWN; released without moving past the slop, it collapses the panel.
    var pendingSlide: Boolean = false

    /**
     * Together with canSlideUp, this gates whether DOWN arms pendingSlide and whether UP or an
     * upward drag collapses the panel.
     */
    var canSlideDown: Boolean = false

    var canSlideUp: Boolean = false

    override fun collapse() = gestureHandler.collapse()

    override fun onInterceptTouch(event: MotionEvent?): Boolean {
        // A null event reports the current claim state without changing anything.
        if (event == null) return (dragStarted || tapArmed)
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchBlocked = false
        }
        if (touchBlocked && isExpanded) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dragStarted = false
                tapArmed = false
                pendingSlide = false
                pastThreshold = false
                touchBlocked = false
                rawDownX = event.rawX
                rawDownY = event.rawY
                lastRawY = rawDownY

                // A slide or tap is armed only when the panel is expanded and no handler check
                // claims the event. The cancel check runs only with optRetryOnNetError on, and the
                // checks stop at the first true result.
                if (isExpanded
                    && !gestureHandler.onInterceptTouch(event)
                    && !gestureHandler.shouldIntercept(event)
                    && !gestureHandler.onTouchUp(event)
                    && (!BottomLiveTabDataCacheConfigSettingV2.value.optRetryOnNetError || !gestureHandler.onTouchCancel(event))
                    && !gestureHandler.onTouchMove(event)
                    && !gestureHandler.onFling(event)
                    && !gestureHandler.onTouchDown(event)
                ) {
                    // Sliding up arms unconditionally. Sliding down also needs the panel to be
                    // collapsible and the content to be unable to scroll up.
                    if (canSlideUp) {
                        pendingSlide = true
                    } else if (canSlideDown && gestureHandler.canCollapse() && !gestureHandler.canScrollUp()) {
                        pendingSlide = true
                    } else {
                        tapArmed = true
                    }
                }
                slideListener?.invoke(
                    isExpanded && gestureHandler.shouldIntercept(event)
                )
                // An expanded panel is asked to collapse on every intercepted DOWN.
                if (isExpanded) {
                    gestureHandler.collapse()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.rawX - rawDownX
                val deltaY = event.rawY - rawDownY

                lastRawY = event.rawY

                // Drifting past the slop on the relevant axis cancels a pending slide: with a slop
                // of 8 px, a 12 px vertical move disarms slide-down.
                if (canSlideDown && abs(deltaY) > touchSlop) pendingSlide = false
                if (canSlideUp && abs(deltaX) > touchSlop) pendingSlide = false

                // When collapsed, half of |dy| must exceed |dx|: dy=30 with dx=14 qualifies (15 >
                // 14), but dx=16 does not. When expanded, any vertical move past the slop counts.
                if ((abs(deltaY) > touchSlop && ((!isExpanded && 0.5f * abs(deltaY) > abs(deltaX)) || isExpanded))) {
                    updateDrag(deltaY)
                }
            }

            MotionEvent.ACTION_UP -> {
                // Releasing with a slide still armed collapses the panel and consumes the UP.
                if ((canSlideDown || canSlideUp) && pendingSlide) {
                    setExpanded(
                        expanded = false,
                        refreshMode = SkylightRefreshMode.NULL,
                        eventSource = SkylightEventSource.DRAW
                    )
                    return true
                }
            }
        }

        return (dragStarted || tapArmed)
    }

    /**
     * An event passes through only when none of the handler's checks claims it.
     */
    override fun isPassThrough(event: MotionEvent): Boolean {
        return !(
            gestureHandler.onInterceptTouch(event)
                || gestureHandler.shouldIntercept(event)
                || gestureHandler.onTouchUp(event)
                || gestureHandler.onTouchMove(event)
                || gestureHandler.onFling(event)
                || gestureHandler.onTouchDown(event)
            )
    }

    fun updateDrag(deltaY: Float) {
        if (isExpanded && deltaY > touchSlop) {
            pastThreshold = true
        }
        // A downward drag starts when the panel is collapsed and collapsible. An upward drag
        // starts when it is expanded and has not first been pulled down past the slop.
        if (!dragStarted && (deltaY > 0 && gestureHandler.canCollapse() && !isExpanded || deltaY < 0 && isExpanded && !pastThreshold)) {
            dragStarted = true
        }
    }

    /**
     * pendingSlide and lastRawY are left as they are; the next DOWN resets them.
     */
    fun resetTouchState() {
        dragStarted = false
        dragTriggered = false
        pastThreshold = false
        tapArmed = false
        touchBlocked = false
        rawDownX = 0.0f
        rawDownY = 0.0f
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchBlocked = false
            }
            if (touchBlocked && isExpanded) return false
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    dragStarted = false
                    touchBlocked = false
                    rawDownX = event.rawX
                    rawDownY = event.rawY
                    lastRawY = rawDownY

                    // A tap armed during interception collapses the panel as soon as the DOWN
                    // reaches this handler.
                    if (tapArmed) {
                        setExpanded(
                            expanded = false,
                            refreshMode = SkylightRefreshMode.NULL,
                            eventSource = SkylightEventSource.DRAW
                        )
                        return true
                    }
                    return dragStarted
                }

                MotionEvent.ACTION_MOVE -> {
                    val deltaX = event.rawX - rawDownX
                    val deltaY = event.rawY - rawDownY
                    // Delta from the previous MOVE, used for incremental scrolling rather than the
                    // distance from DOWN.
                    val deltaYLast = event.rawY - lastRawY

                    lastRawY = event.rawY

                    // Once a tap is armed, moves are consumed without dragging.
                    if (tapArmed) return true

                    // Stricter than the intercept rule: full vertical dominance, so dy=30 with
                    // dx=20 qualifies but dx=31 does not.
                    if (abs(deltaY) > touchSlop && abs(deltaY) > abs(deltaX)) {
                        updateDrag(deltaY)
                        if (dragStarted) {
                            // An upward or zero drag on an expanded panel collapses it, provided a
                            // slide flag is set.
                            if ((canSlideDown || canSlideUp) && deltaY <= 0 && isExpanded) {
                                dragTriggered = true
                                setExpanded(
                                    expanded = false,
                                    refreshMode = SkylightRefreshMode.NULL,
                                    eventSource = SkylightEventSource.DRAW
                                )
                            } else if (!dragTriggered) {
                                // The panel is expanded at most once per drag. When the handler
                                // cannot expand, the drag scrolls its content by the per-move
                                // delta instead.
                                if (gestureHandler.canExpand()) {
                                    if (!isExpanded) {
                                        dragTriggered = true
                                        setExpanded(
                                            expanded = true,
                                            refreshMode = SkylightRefreshMode.DRAW,
                                            eventSource = SkylightEventSource.NULL
                                        )
                                    }
                                } else {
                                    gestureHandler.scrollBy(deltaYLast)
                                    gestureHandler.resetState()
                                }
                            }
                        }
                    }
                    return dragStarted
                }

                MotionEvent.ACTION_UP -> {
                    val deltaX = event.rawX - rawDownX
                    val deltaY = event.rawY - rawDownY
                    // If the drag never requested an animation, the decision falls to UP: an
                    // upward drag or an expanded panel collapses, otherwise the panel expands.
                    if (dragStarted && !dragTriggered) {
                        if (deltaY < 0 || isExpanded) {
                            setExpanded(
                                expanded = false,
                                refreshMode = SkylightRefreshMode.NULL,
                                eventSource = SkylightEventSource.DRAW
                            )
                        } else {
                            setExpanded(
                                expanded = true,
                                refreshMode = SkylightRefreshMode.DRAW,
                                eventSource = SkylightEventSource.NULL
                            )
                        }
                    }
                    resetTouchState()
                    // The return value is false because resetTouchState has just cleared
                    // dragStarted.
                    return dragStarted
                }

                MotionEvent.ACTION_CANCEL -> {
                    resetTouchState()
                    return dragStarted
                }
            }
        }

        // This path covers a null event or any other action; state is reset only when the
        // fixSkylightSlideState setting is off.
        if (!BottomLiveTabOptConfigSetting.fixSkylightSlideState()) {
            resetTouchState()
        }

        return dragStarted
    }

    fun setExpanded(expanded: Boolean, refreshMode: SkylightRefreshMode, eventSource: SkylightEventSource) {
        // A collapse request is dropped while the handler can still scroll up. Expand requests are
        // always forwarded.
        if (isExpanded && !expanded && gestureHandler.canScrollUp()) return
        gestureHandler.animateTo(expanded, refreshMode, eventSource)
    }
}
