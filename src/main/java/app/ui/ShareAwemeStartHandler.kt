/*
 * Handles the start of a share for the assem's current item. It moves the aid from the pending set
 * to the active set and cancels any running enter animation. It then plays a 300 ms exit that
 * fades the animated view out while animating its bottom margin from its current value to minus
 * the content height. The running set is stored as the exit animator, so a later start while it
 * runs does not restart the animation. Listeners on the set receive the view, its layout params,
 * the target margin and an interceptor.
 */
package app.ui

import Y.AAListenerS23S0301000_5
import Y.AAListenerS307S0100000_11
import Y.AUListenerS139S0300000_1
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.internalshare.impl.feedquickshare.QuickShareButtonAssem
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AwS538S0100000_11

class ShareAwemeStartHandler : Function2<QuickShareButtonAssem, ShareCompleteEvent?, Unit> {

    override fun invoke(assem: QuickShareButtonAssem, event: ShareCompleteEvent?) {
        if (event == null) return
        // Requires a bound VideoItemParams; the later non-null casts throw if no holder is bound.
        if (event.aid != (AssemItems.getItem(assem) as VideoItemParams).aweme.aid) return

        QuickShareLogger.log("QuickShareAssem", "shareAwemeStartEvent ${QuickShareButtonAssem.describe(assem.itemHolder?.params as VideoItemParams?)}")
        val aid = (assem.itemHolder?.params as VideoItemParams).aweme.aid
        if (aid != null) {
            // Aid bookkeeping happens before any early return below, so the sets change even when
            // no animation plays.
            QuickShareRepostHelper.pendingShareAids.remove(aid)
        }
        val sharedAid = (assem.itemHolder?.params as VideoItemParams).aweme.aid
        if (sharedAid != null) {
            QuickShareRepostHelper.activeShareAids.add(sharedAid)
        }

        val animatorProvider = assem.animators.getValue() as TransitionAnimators
        val animatedView = assem.getAnimatedView()
        val sourceHeight = assem.contentView.height
        val interceptor = AwS538S0100000_11(assem, 640)

        val enterAnimator = animatorProvider.enterAnimator
        // Cancelling first keeps the enter animation from running against the exit.
        if (enterAnimator != null && enterAnimator.isRunning()) {
            enterAnimator.cancel()
        }

        // A gone view, an exit already running or a parent that is not a ViewGroup ends the call
        // without animating.
        if (animatedView.visibility == View.GONE) return
        if (animatorProvider.exitAnimator?.isRunning == true) return
        val parent = animatedView.parent
        if (parent !is ViewGroup) return

        val marginLayoutParams = ViewHelper3.getMarginLayoutParams(animatedView)
        // Without margin layout params, the animation starts from a margin of 0.
        val originalMarginBottom = marginLayoutParams?.bottomMargin ?: 0
        // For example, a content height of 120 gives a target margin of -120, one full content
        // height past zero.
        val targetHeight = -sourceHeight

        val alphaAnimator = ObjectAnimator.ofFloat(animatedView, View.ALPHA, 1f, 0f)
        alphaAnimator.interpolator = animatorProvider.alphaInterpolator.getValue() as Interpolator
        alphaAnimator.duration = 300L

        "transitOut sourceHeight=$sourceHeight   originalMarginBottom=$originalMarginBottom"

        // Both animators last 300 ms and run together, each with an interpolator taken from the
        // provider.
        val marginAnimator = ValueAnimator.ofInt(originalMarginBottom, targetHeight)
        marginAnimator.interpolator = animatorProvider.sizeInterpolator.getValue() as Interpolator
        marginAnimator.duration = 300L
        marginAnimator.addUpdateListener(
            AUListenerS139S0300000_1(
                marginAnimator,
                animatedView,
                marginLayoutParams,
                0
            )
        )

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(alphaAnimator, marginAnimator)
        animatorSet.addListener(AAListenerS307S0100000_11(animatedView, 14))
        animatorSet.addListener(
            AAListenerS23S0301000_5(
                animatedView,
                marginLayoutParams,
                targetHeight,
                interceptor,
                0
            )
        )
        animatorSet.addListener(
            AAListenerS23S0301000_5(
                animatedView,
                marginLayoutParams,
                targetHeight,
                interceptor,
                1
            )
        )
        // Stored before start so that the running check above sees it when the next event arrives.
        animatorProvider.exitAnimator = animatorSet
        animatorSet.start()
    }
}
