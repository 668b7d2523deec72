/*
 * Drives a pull-down panel through the states CLOSED, OPENED and EXCEEDED_REDIRECTION, using the
 * touch callbacks that PullDownLayout2 forwards. onTouchIntercept filters downs, onInterceptTouch
 * decides whether to take the gesture, and onTouchMove turns the layout's deltaY, maxMoveDistance
 * and yVelocity into state changes. Every state assignment goes through setState, which notifies
 * stateChanged and then animates translationY to 0 or to slideConfig.totalOffset through
 * animateToState, or snaps it shut. previousState and dragConsumed are set at each down and hold,
 * until release, the gesture's starting state and whether this handler owns the drag.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * canIntercept is asked with true for a downward pull from closed and with false for a downward
 * drag while open. canPull and headerProvider decide, in onTouchMove, whether the simpler boundary
 * handling applies.
 */
class SkylightManager(
    view: PullDownLayout2,
    private val slideConfig: SkylightSlideConfig,
    private val stateChanged: (
        (
        state: PullDownState, closedReason: String, roi: Boolean, isUser: Boolean, enterReason: String?
    ) -> Unit
    )?,
    private val onOffsetChanged: ((Float) -> Unit)?,
    private val onActionStart: () -> Unit,
    private val canIntercept: ((Boolean) -> Boolean)?,
    private val onVisibilityChanged: ((Boolean) -> Unit)?,
    private val canPull: () -> Boolean,
    private val headerProvider: () -> StorySkylightCellClickData?
) : TouchGestureHandler3(view) {
    private val context = view.context
    /**
     * Resting translation while open. Rubber-band offsets are added on top of it, and it is reset
     * to totalOffset whenever a gesture on an open panel passes the slop.
     */
    private var settledOffset = slideConfig.totalOffset

    private var state = PullDownState.CLOSED

    private fun setState(
        newState: PullDownState,
        closeReason: String,
        shouldAnimate: Boolean = true,
        isUser: Boolean = false,
        disableCb: Boolean = false,
        prevState: Boolean = false,
        enterReason: String? = null
    ) {
        // With an unchanged state nothing moves. The callback fires only when prevState is set;
        // its fourth argument is then true under disableCb and otherwise equals shouldAnimate.
        if (newState == state) {
            if (prevState) {
                if (!disableCb) {
                    if (shouldAnimate) stateChanged?.invoke(
                        newState,
                        closeReason,
                        isUser,
                        true,
                        enterReason
                    )
                    else stateChanged?.invoke(
                        newState,
                        closeReason,
                        isUser,
                        false,
                        enterReason
                    )
                } else {
                    stateChanged?.invoke(
                        newState, closeReason, isUser, true,
                        enterReason
                    )
                }
            }
            return
        }
        state = newState
        // disableCb does not silence the callback. It only skips the animation and the closing
        // snap here, so callers such as closedState and openedState call animateToState
        // themselves.
        if (!disableCb) {
            if (shouldAnimate) {
                stateChanged?.invoke(newState, closeReason, isUser, true, enterReason)
                animateToState()
            } else {
                stateChanged?.invoke(newState, closeReason, isUser, false, enterReason)
                // Closing without animation snaps translationY to 0 and reports offset 0 and
                // visibility false, since isActive is already false once state is CLOSED.
                if (state == PullDownState.CLOSED) {
                    view.resetJankyState()
                    view.translationY = 0F
                    onOffsetChanged?.invoke(view.translationY)
                    onVisibilityChanged?.invoke(isActive())
                }
            }
        } else {
            stateChanged?.invoke(newState, closeReason, isUser, true, enterReason)
        }
    }

    /**
     * PullDownLayout2 keeps this manager across gestures while this returns true.
     */
    override fun isActive() = state != PullDownState.CLOSED

    /**
     * setState animates to 0 only if the state was not already CLOSED. settle then animates to 0
     * again, so a reset always ends with the view heading back to 0.
     */
    override fun reset() {
        setState(PullDownState.CLOSED, "auto")
        settle()
    }

    override fun settle() {
        // A release beyond the redirection point settles as OPENED, which animates back to
        // totalOffset.
        if (state == PullDownState.EXCEEDED_REDIRECTION) {
            setState(PullDownState.OPENED, "auto", isUser = true)
            return
        }
        animateToState()
    }

    private fun animateToState() {
        // EXCEEDED_REDIRECTION has no target offset, so the view stays at its current translation.
        if (state == PullDownState.EXCEEDED_REDIRECTION) {
            return
        }
        val offset = when (state) {
            PullDownState.CLOSED -> 0
            else -> slideConfig.totalOffset
        }
        val endListener = object :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                if (view.translationY == 0F) PerfMonitorFactory.INSTANCE.perfMonitor("skylight_close_end")
                    .perfMetric(
                        "touch_jitter_count",
                        view.jankyCount()
                    )
            }
        }
        val animator = view
            .animate()
            .translationY(offset.toFloat())
            .setDuration(slideConfig.delayMillis)
            .setInterpolator(Interpolators.decelerate)
        // The end is detected in the update listener at animatedFraction 1. The listener then
        // detaches itself and runs endListener directly, and the jitter metric is sent only when
        // the view ended at translation 0.
        animator.setUpdateListener {
            onOffsetChanged?.invoke(view.translationY)
            if (it.animatedFraction >= 1F) {
                animator.setUpdateListener(null)
                endListener.onAnimationEnd(it)
            }
        }
        animator.start()
    }

    /**
     * Read from the session preference once, on the first haptic request.
     */
    private val pullMode: Boolean by lazy { sessionSharedPreference(PrefKeys2.VIBRATE_WHEN_PULL_MODE) }
    private fun performHaptic() {
        if (!pullMode) {
            return
        }
        VibratorHelper2(context).playPattern(0)
    }

    private var previousState = PullDownState.CLOSED
    private var dragConsumed = false

    private var lastSettleTime = 0L
    override fun onInterceptTouch(ev: MotionEvent): Boolean {
        // On level one, two fingers on an open panel are always taken, before any per-action
        // handling.
        if ((SettingsHolder.isLevelOne() && state == PullDownState.OPENED && ev.pointerCount == 2)) {
            return true
        }


        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each down records the starting state and clears ownership, so both values
                // describe only the current gesture.
                previousState = state
                dragConsumed = false
            }
            MotionEvent.ACTION_MOVE -> {
                val absDeltaY = abs(view.deltaY)
                // From CLOSED, only a downward pull past the slop can be taken. That needs
                // SceneVM.flag to be 1, and level one and the homepage_hot feature must not both
                // apply. Upward moves fall through to false.
                if (state == PullDownState.CLOSED && absDeltaY > touchSlop) {
                    if (view.deltaY > 0) {
                        if (!SettingsHolder.isLevelOne() || !LazyInstanceProvider.getInstance().isFeatureEnabled("homepage_hot")) {

                            if (SceneVM.flag.value == 1) {
                                dragConsumed =
                                    canIntercept?.invoke(true) ?: false
                                return dragConsumed
                            }
                        }
                        return false
                    }
                } else if (state != PullDownState.CLOSED && absDeltaY > touchSlop) {
                    // Once open, upward drags past the slop are always owned; for example, deltaY
                    // -20 with a slop of 8 returns true. Downward drags depend on
                    // canIntercept(false).
                    settledOffset = slideConfig.totalOffset
                    if (view.deltaY > 0) {
                        dragConsumed = canIntercept?.invoke(false) ?: false
                        return dragConsumed
                    } else {
                        dragConsumed = true
                        return true
                    }
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // While open, the release is always taken and handled here. When closed, it only
                // drops ownership.
                if (state != PullDownState.CLOSED) {
                    handleActionUp(ev)
                    return true
                } else {
                    dragConsumed = false
                }
            }
        }
        return false
    }

    override fun onTouchMove(ev: MotionEvent): Boolean {
        // Moves are acted on only after onInterceptTouch granted ownership through dragConsumed.
        if (dragConsumed) {
            val tabType = TabTypeHolder.flag.value
            // boundary depends on TabTypeHolder.flag values 4, 3 and 1 together with canPull and
            // headerProvider. When true, it selects threshold-only handling with callbacks
            // enabled, no rubber band and no redirection.
            val boundary = tabType == 4 ||
                    (tabType == 3 && !canPull() && headerProvider()?.uid == null) ||
                    (tabType == 1 && !canPull())
            if (boundary) {
                val deltaY = view.deltaY
                when (state) {
                    PullDownState.CLOSED -> closedState(deltaY)
                    PullDownState.OPENED -> openedState(deltaY)
                    PullDownState.EXCEEDED_REDIRECTION -> {
                    }
                }

                when (ev.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // Close when the finger barely moved, or pulled down where pulling is not allowed.
                        if (view.maxMoveDistance < touchSlop ||
                            (!canPull() && deltaY > 0)
                        ) {
                            setState(PullDownState.CLOSED, "pull_down")
                            return true
                        }
                    }
                }
            } else {
                when (previousState) {
                    PullDownState.OPENED -> {
                        when (state) {
                            PullDownState.OPENED -> {
                                // Only downward drags that began and stay OPENED stretch the view.
                                // target builds on the translation at the down, and any target not
                                // beyond settledOffset is pinned to it.
                                if (view.deltaY > 0) {
                                    val target = view.downTranslationY + view.deltaY
                                    if (target <= settledOffset) {
                                        view.resetJankyState()
                                        view.translationY = settledOffset
                                        onOffsetChanged?.invoke(settledOffset)
                                    } else {
                                        // The rubber band grows slowly with the drag. For example,
                                        // downY 500 and deltaY 100 give 600, and r = 1 - 1/(1 +
                                        // 0.2*100/600) ≈ 0.032, so the view sits about 19 px below
                                        // settledOffset.
                                        val r = 1 - 1 / (1 + 0.2 * view.deltaY / (view.downY + view.deltaY))
                                        val offset = settledOffset + (r * (view.downY + view.deltaY)).toFloat()
                                        view.resetJankyState()
                                        view.translationY = offset
                                        onOffsetChanged?.invoke(offset)
                                    }
                                }
                            }

                            else -> {

                            }
                        }
                    }

                    else -> {

                    }
                }

                val deltaY = view.deltaY
                // Only gestures that started open can reach EXCEEDED_REDIRECTION through
                // openedState. With disableCb the callbacks still fire, but setState neither
                // animates nor snaps.
                var hasRedirectionScroll = previousState != PullDownState.CLOSED

                when (state) {
                    PullDownState.CLOSED -> closedState(deltaY, disableCb = true)
                    PullDownState.OPENED -> openedState(deltaY, hasRedirectionScroll, disableCb = true)
                    PullDownState.EXCEEDED_REDIRECTION -> exceededRedirectionState(deltaY)
                }
                val yv = view.yVelocity
                // A fast pull from closed jumps straight to EXCEEDED_REDIRECTION when deltaY is at
                // least settleThreshold and yVelocity, converted to dp per second, exceeds
                // velocityCloseToRedirection. Clearing dragConsumed makes onTouchMove ignore the
                // rest of this gesture.
                if (previousState == PullDownState.CLOSED) {
                    if (deltaY >= slideConfig.settleThreshold &&
                        yv.toDp(context) > slideConfig.velocityCloseToRedirection
                    ) {
                        launchTracker()
                        setState(PullDownState.EXCEEDED_REDIRECTION, "pull_down", false)
                        dragConsumed = false
                    }
                }
                when (ev.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        // On release, the duration tracker is launched again when the gesture ends
                        // in EXCEEDED_REDIRECTION.
                        handleActionUp(ev)
                        if (state == PullDownState.EXCEEDED_REDIRECTION) {
                            launchTracker()
                            return true
                        }
                    }
                }
            }
            return true
        }
        return false
    }

    override fun onTouchIntercept(ev: MotionEvent?): Boolean {
        // Returning false makes PullDownLayout2.dispatchTouchEvent drop the event, so a down
        // refused here reaches neither the children nor this manager. Null events and events other
        // than a down pass.
        return ev?.run {
            if (action == MotionEvent.ACTION_DOWN) {
                // A down inside the top touch zone is not taken by the layout.
                !(y >= 0 && y < TouchZoneConfig.touchZoneHeight)
            } else {
                true
            }
        } ?: (true)
    }

    private fun handleActionUp( ev: MotionEvent,) {
        // A gesture that began and stayed OPENED is animated back to totalOffset, which undoes any
        // rubber-band stretch.
        if (previousState == PullDownState.OPENED &&
            state == PullDownState.OPENED
        ) {
            animateToState()
        }
        // A cancel stops after that snap-back; only a real UP can close the panel on a tap.
        if (ev.action == MotionEvent.ACTION_CANCEL) {
            return
        }
        // A release without a real drag closes the skylight.
        if (view.maxMoveDistance < touchSlop) {
            setState(PullDownState.CLOSED, "pull_down")
        }
    }

    private var scope: CoroutineScope? = null
    private fun launchTracker() {
        // start is taken at launch and the duration is read when the block runs on the main
        // dispatcher, so the value measures the delay until that block runs.
        val start = AnimationUtils.currentAnimationTimeMillis()
        val block: suspend CoroutineScope.() -> Unit = {
            AnalyticsTracker("skylight_inbox_enter_homepage_duration")
                .addCommonParam("stage_status", "finish")
                .addCommonParam("type", "guide")
                .addCommonParam("duration", AnimationUtils.currentAnimationTimeMillis() - start)
                .onTrack()
        }
        // The scope is created on first use and reused for later launches.
        if (scope == null) {
            scope = CoroutineScope(Dispatchers.Main)
        }
        scope?.launch(block = block)
    }

    private fun closedState(deltaY: Float, disableCb: Boolean = false) {
        // Past openThreshold the state becomes OPENED without setState's own animation.
        // animateToState then moves the view to totalOffset, and lastSettleTime records that
        // moment.
        if (deltaY > slideConfig.openThreshold) {
            setState(PullDownState.OPENED, "pull_down", shouldAnimate = false, disableCb = disableCb)
            performHaptic()
            lastSettleTime = AnimationUtils.currentAnimationTimeMillis()
            animateToState()
        }
    }

    private fun openedState(deltaY: Float,hasRedirectionScroll:Boolean = false, disableCb: Boolean = false) {
        // Dragging below openToCloseSkylightDistance closes the panel; for example, with a
        // distance of -50, a deltaY of -60 closes it. setState runs the close animation unless
        // disableCb is set, and animateToState runs again either way.
        if (slideConfig.openToCloseSkylightDistance > deltaY) {
            setState(
                PullDownState.CLOSED,
                "pull_down", shouldAnimate = !disableCb, disableCb = disableCb
            )
            performHaptic()
            animateToState()
        } else if (deltaY > slideConfig.redirectionThreshold && hasRedirectionScroll) {
            setState(
                PullDownState.EXCEEDED_REDIRECTION,
                "pull_down", shouldAnimate = false, disableCb = disableCb
            )
            performHaptic()
            animateToState()
        }
    }

    private fun exceededRedirectionState(deltaY: Float) {
        // Falling back under redirectionThreshold returns the state to OPENED and animates the
        // view to totalOffset. The callback still fires, because disableCb does not silence it.
        if (slideConfig.redirectionThreshold > deltaY) {
            setState(
                PullDownState.OPENED,
                "pull_down", shouldAnimate = false, disableCb = true
            )
            animateToState()
        }
    }
}
