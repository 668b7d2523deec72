/*
 * Tells a finished animation from a cancelled one: a cancel pushes an update built from startScale
 * to the state holder, and only an uncancelled end notifies the presenter with "Exiting".
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import kotlin.jvm.internal.AwS4S0000001_8

class StickerExitAnimatorListener(
    val presenter: AddYoursRecommendPresenter,
    val stateHolder: ObservableState3<BaseStickerModel>,
    val startScale: Float
) : AnimatorListenerAdapter() {
    var exiting = false

    /**
     * Cleared on each start so a listener reused across runs judges each run on its own.
     */
    override fun onAnimationStart(animation: Animator) {
        exiting = false
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!exiting) presenter.update("Exiting", false)
    }

    /**
     * Android calls onAnimationEnd right after a cancel, so this flag keeps that end from
     * notifying the presenter.
     */
    override fun onAnimationCancel(animation: Animator) {
        exiting = true
        stateHolder.update(AwS4S0000001_8(startScale, 7), true)
    }
}
