/*
 * Plays show and hide animations on the sheet view. Show uses the scene's explicit resource or one
 * chosen by height mode, and reports its start and end through the scene counter. Hide animates
 * only when a hide resource exists and the lifecycle is resumed.
 */
package app.ui

import android.view.animation.AnimationUtils
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class SheetAnimator(
    private val sheetScene: TuxSheetScene
) : SheetListener {

    override fun playShowAnimation(
        sheetView: BottomSheetContainerView2,
        onShown: () -> Unit
    ) {
        // With no activity nothing loads and neither callback runs.
        val activity = sheetScene.mActivity ?: return

        // Fixed and dynamic modes derive a slide resource from their pixel heights.
        val animRes = sheetScene.showAnimRes ?: when (sheetScene.sheetSizeMode) {
            SheetHeightMode.FIXED          -> sheetScene.resolveSlideAnimRes(sheetScene.fixedHeightPx)
            SheetHeightMode.DYNAMIC        -> sheetScene.resolveSlideAnimRes(sheetScene.dynamicPeekHeightPx)
            SheetHeightMode.FREEDOM_HEIGHT -> R.anim.hz
            SheetHeightMode.AUTO_SIZE      -> R.anim.hz
            SheetHeightMode.FULLSCREEN     -> R.anim.hv
        }

        val anim = AnimationUtils.loadAnimation(activity, animRes)


        anim.setAnimationListener(
            AnimationCounterListener(
                sheetScene,
                anim,
                onShown
            )
        )

        val baseInterpolator = anim.interpolator
        // The wrapper receives both the scene and the interpolator loaded from the resource.
        anim.interpolator = SheetInterpolator(sheetScene, baseInterpolator)

        sheetView.startAnimation(anim)
    }

    override fun playHideAnimation(
        sheetView: BottomSheetContainerView2,
        onHidden: () -> Unit
    ) {
        val activity = sheetScene.mActivity ?: return
        val animRes  = sheetScene.hideAnimRes

        if (animRes == null ||
                    sheetScene.lifecycle.currentState !== Lifecycle.State.RESUMED) {
            // Still signals completion, so callers finish hiding without the animation.
            onHidden.invoke()
            return
        }

        val anim = AnimationUtils.loadAnimation(activity, animRes)

        anim.setAnimationListener(
            HideAnimationListener3(sheetScene, onHidden)
        )

        sheetView.startAnimation(anim)
    }
}
