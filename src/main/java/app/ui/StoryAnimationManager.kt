/*
 * Sets up the window transitions between the story screen and the home page, naming anchor views
 * "story_fyp_transition_anchor-i" by index so both activities match. createTransitionBundle names
 * the anchors and builds the launch options. configContentTransition installs enter and return
 * transitions on the opened activity, and setupReenter installs the reenter transition on the
 * host. All three do nothing while disabled is true.
 */
package app.ui

import android.app.Activity
import android.app.ActivityOptions
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import android.util.Pair
import android.view.View
import com.ss.android.ugc.tiktok.lite.R

/**
 * 封装 Story 与 homepage 切换的转场动画
 */
object StoryAnimationManager : SharedElementTransitionHelper {

    /**
     * Computed once per process; true below Lollipop, in performance mode 2, for any non-zero
     * sticker type, or when the new float UI sticker test is on.
     */
    private val disabled by lazy {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ||
            PerformanceOptExperiment.instance.mode == 2 ||
            FloatAddShareStickerSettings.INSTANCE.getStickerType() != 0 ||
            NewFloatUIStickerAbTest.INSTANCE.isEnabled()
    }

    fun buildTransitionSet(
        reverse: Boolean,
        mode: Int,
        listener: ThreeArgCallback<Boolean, Boolean, Transition, Unit>?
    ): TransitionSet? {
        val set = TransitionSet()

        // reverse 且 mode 为 2 时不使用共享元素转场
        if (reverse && mode == 2) return null

        // Every non-null set starts with scale and corner-radius transitions, both told which
        // direction they run.
        set.addTransition(StoryScaleTransition().also { it.reverse = reverse })
            .addTransition(CornerRadiusTransition().also { it.reverse = reverse })

        // For example, reverse=true with mode=1 adds a fade (three children), reverse=false with
        // mode=2 adds a slide-out, and all other cases keep only the two base transitions.
        when {
            reverse && mode == 1 -> {
                set.addTransition(FadeTransition().also { it.reverse = reverse })
            }
            !reverse && mode == 2 -> {
                set.addTransition(SlideOutTransition())
            }
            else -> { }
        }

        set.duration = TransitionDurationConfig.durationValue.toLong()
        // The listener is wrapped with the direction flag so the caller can tell return from enter
        // when a transition ends.
        set.addListener(ReversibleTransitionListener(listener, reverse))
        return set
    }
    /**
     * Mode 0 always gives null. With mode 2, a Fade is returned only for isEnter=true,
     * reverse=false. With isEnter=false, reverse=true the result is null for every mode, so
     * configContentTransition's enterTransition is always null.
     */
    fun createFadeTransition(mode: Int, isEnter: Boolean, reverse: Boolean): Transition? {
        return if (mode == 0) {
            null
        } else if (isEnter || !reverse) {
            if (mode != 2 || isEnter && !reverse) {
                Fade().apply {
                    duration = TransitionDurationConfig.durationValue.toLong()
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * 为 anchor 设置 transitionName，生成共享元素转场的 Bundle
     */
    override fun createTransitionBundle(c: HostActivity, views: Array<View>): Bundle? {
        if (disabled) return null

        // An empty array means there is nothing to share, so no options bundle is made.
        if (views.isEmpty()) {
            Logger.error("StoryAnimationManager", "anchor is null")
            return null
        }
        val anchors = views.mapIndexed { index, view ->
            val anchorTransition = "story_fyp_transition_anchor-$index"
            // Names are set on the views before the bundle is built, since scene transitions match
            // shared elements by transition name.
            ViewSupport.setTransitionName(view, anchorTransition)

            Pair(view, anchorTransition)
        }

        // The list of android.util.Pair values is spread into the varargs, each pairing a view
        // with its name.
        return ActivityOptions.makeSceneTransitionAnimation(
            c,
            *anchors.toTypedArray()
        ).toBundle()
    }

    /**
     * 配置 reenter 转场
     */
    override fun setupReenter(
        c: HostActivity,
        views: Array<View>,
        mode: Int,
        listener: ThreeArgCallback<Boolean, Boolean, Transition, Unit>?
    ) {
        if (disabled) return

        views.forEachIndexed { i, view ->
            ViewSupport.setTransitionName(view, "story_fyp_transition_anchor-$i")
            // Only indices 0 and 1 get tags (vn1 and vn3); further anchors are only named.
            when (i) {
                0 -> view.setTag(R.id.vn1, true)
                1 -> view.setTag(R.id.vn3, true)
            }
        }

        // Shared elements are drawn in their own view hierarchy rather than in the window overlay
        // during reenter.
        c.window.setSharedElementsUseOverlay(false)
        // This set has no child transitions, only a duration and a listener that reports when
        // reenter runs.
        val reenterSet = TransitionSet()
        reenterSet.duration = TransitionDurationConfig.durationValue.toLong()
        reenterSet.addListener(ReenterTransitionListener(listener))
        c.window.sharedElementReenterTransition = reenterSet

        // isEnter=true, reverse=true gives a Fade for mode 1 and null for modes 0 and 2.
        c.window.reenterTransition = createFadeTransition(mode, true, true)

        ClassMetadata.of(c.javaClass).resolve()
        // Both callbacks are given a null function.
        c.setExitSharedElementCallback(FunctionSharedElementCallback(null))
        ClassMetadata.of(c.javaClass).resolve()
        c.setEnterSharedElementCallback(FunctionSharedElementCallback(null))
    }

    /**
     * 配置 enter 与 return 转场
     */
    override fun configContentTransition(
        activity: Activity?,
        views: Array<View>,
        mode: Int,
        listener: ThreeArgCallback<Boolean, List<String>, Map<String, View>, Unit>?,
        transitionEndListener: ThreeArgCallback<Boolean, Boolean, Transition, Unit>?
    ) {
        if (disabled) return

        if (activity == null) {
            Logger.error("StoryAnimationManager", "configContentTransition return due to null parameters. $activity")
            return
        }

        views.forEachIndexed { i, view ->
            ViewSupport.setTransitionName(view, "story_fyp_transition_anchor-$i")
            when (i) {
                0 -> view.setTag(R.id.vn1, true)
                1 -> view.setTag(R.id.vn3, true)
            }
        }

        // Built with reverse=true, so mode 2 yields null here and no shared-element return
        // transition is set.
        activity.window.sharedElementReturnTransition =
            buildTransitionSet(true, mode, transitionEndListener)
        activity.window.allowReturnTransitionOverlap = true
        // isEnter=false, reverse=false gives a Fade for mode 1 and null for modes 0 and 2.
        activity.window.returnTransition = createFadeTransition(mode, false, false)

        activity.window.sharedElementEnterTransition =
            buildTransitionSet(false, mode, transitionEndListener)
        activity.window.enterTransition = createFadeTransition(mode, false, true)

        activity.window.allowEnterTransitionOverlap = true

        ClassMetadata.of(activity.javaClass).resolve()
        // The exit callback reports false and the enter callback reports true, passing along the
        // mapped names and shared-element map.
        activity.setExitSharedElementCallback(
            FunctionSharedElementCallback { names, sharedElements ->
                listener?.invoke(false, names, sharedElements)
            }
        )

        ClassMetadata.of(activity.javaClass).resolve()
        activity.setEnterSharedElementCallback(
            FunctionSharedElementCallback { names, sharedElements ->
                listener?.invoke(true, names, sharedElements)
            }
        )
    }
}
