/*
 * Shows a full-screen tap-to-next-video guide over the feed. show looks for a FrameLayout
 * container, creates a TapGuideHelper and takes the inflated guide from it. It sets
 * direction-dependent text, mirrors the gesture for right-to-left layouts, attaches the guide,
 * plays the Lottie animation and fades the guide in. It then launches a main-thread job that calls
 * hideGuide, which fades the guide out, removes it and calls onForward. Any missing piece
 * dismisses through the state machine. dismiss cancels the job and hides the guide.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference

@PopupTag("story2_tap_to_next_video_guide")
class TapToNextVideoGuide(
    layout: ConstraintLayout,
    private val onForward: () -> Unit,
) : TooltipBase("tap_to_forward") {
    /**
     * Held weakly so the guide does not keep the feed layout alive.
     */
    private val layoutRef = WeakReference(layout)

    override val priority: Int = 7001

    /**
     * Set at the end of show whenever a container was found, including when a later step failed,
     * and dismiss hides through it.
     */
    private var guideHelper: TapGuideHelper? = null

    override fun show(rd: PopupRequest?, ad: PopupStateMachine?) {
        val act = rd?.activity
        // Without an activity the popup is dismissed, not rejected.
        if (act == null) {
            ad?.dismiss()
            return
        }

        // Prefer the feed fragment's root; fall back to the window's decor view
        val optContainer = run {
            // Each lookup result must be a FrameLayout, or the next fallback is used. A collected
            // layout passes null to findFragment.
            pluggableSpi(IDetailFeedSafService::class.java)?.findFragment(layoutRef.get())?.view as? FrameLayout
                ?: act.window.decorView as? FrameLayout
        }

        if (optContainer == null) {
            ad?.dismiss()
            return
        }
        val container = WeakReference<View>(optContainer)
        // The same failure action is used by the helper and by every check below.
        val onFail: () -> Unit = { ad?.dismiss() }

        val helper = TapGuideHelper(
            act,
            container,
            onFail,
            { onForward() },
        )
        val guide = helper.guideView.value
        if (guide == null) {
            onFail()
        } else {
            // Null when the container has been collected since it was found.
            val group = container.invokeIfAlive { it } as ViewGroup?
            if (group == null) {
                onFail()
            } else {
                val animationView = guide.findViewById<GuideAnimationView>(R.id.avj)
                if (animationView == null) {
                    onFail()
                } else {
                    ViewTestTags.setTag(guide, "439")
                    // The text resource is chosen by layout direction.
                    guide.findViewById<TextView>(R.id.iyp)?.setText(
                        guide.resources.getString(if (RtlUtils.isRtl()) R.string.t2c else R.string.t2d)
                    )
                    // Mirror the gesture animation for right-to-left layouts
                    guide.findViewById<View>(R.id.avj)?.let {
                        ViewProxy.setScaleX(it, if (RtlUtils.isRtl()) -1.0f else 1.0f)
                    }
                    // -1 is MATCH_PARENT for both width and height, so the guide covers the whole
                    // container.
                    ViewProxy.setLayoutParams(guide, FrameLayout.LayoutParams(-1, -1))
                    group.addView(guide)
                    ViewMonitor.instance.observer().attach(guide)
                    animationView.setAnimation(R.raw.tux_lottie_tux_gestures_only_tt_tap)
                    animationView.playAnimation()
                    // The guide starts transparent and fades to opaque over 250 ms.
                    // setListener(null) clears any listener already on the view's animator.
                    ViewProxy.setAlpha(guide, 0.0f)
                    guide.animate().alpha(1.0f).setDuration(250L).setListener(null)
                    // The job calls hideGuide once it runs on the main dispatcher. It is stored on
                    // the helper so dismiss can cancel it.
                    helper.animationJob = launch(AppCoroutineScope.scope, UiDispatchers.main) {
                        helper.hideGuide()
                    }
                }
            }
        }
        guideHelper = helper
    }

    override fun dismiss() {
        val helper = guideHelper
        if (helper != null) {
            // The job is cancelled before hiding, so a pending job cannot start a second hide
            // after dismiss.
            helper.animationJob?.cancel()
            helper.animationJob = null
            helper.hideGuide()
        }
    }
}
