/*
 * Builds a full-size FrameLayout that holds one ComposeView placed at the state's target
 * rectangle, then wires that view to state collection and Compose content. onViewCreated reads the
 * ComposeView back as child 0, so onCreateView must keep it as the only or first child.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.AwS587S0100000_25
import kotlin.jvm.internal.AwS628S0100000_32

class StoryNoteOverlayFragment :
    BaseFragment2<Photo2StickerColorPickerState, Photo2StickerColorPickerAction>() {

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): ViewGroup {
        // 18 dp converted to pixels: at density 3.0 this is 54, and toInt truncates any fraction.
        val marginEnd = (requireSceneContext().resources.displayMetrics.density * 18).toInt()
        val targetRect = stateHolder().state.targetRect

        val composeView = ComposeView(requireSceneContext())

        // -2 is WRAP_CONTENT; the height matches the target rect's height, or wraps when there is
        // no rect.
        val layoutParams = FrameLayout.LayoutParams(
            -2,
            targetRect?.height() ?: -2
        )
        // Gravity.TOP | Gravity.END
        layoutParams.gravity = 8388661
        layoutParams.marginEnd = marginEnd
        // Aligns the view with the target rect's top, or 0 when there is no rect.
        layoutParams.topMargin = targetRect?.top ?: 0
        ViewUtils5.applyLayoutParams(composeView, layoutParams)

        val frameLayout = FrameLayout(requireSceneContext())

        // -1 is MATCH_PARENT in both directions.
        ViewUtils5.applyRootLayoutParams(
            frameLayout,
            ViewGroup.LayoutParams(-1, -1)
        )
        frameLayout.addView(composeView)
        return frameLayout
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val composeView = (view as ViewGroup).getChildAt(0) as ComposeView

        collectState(
            stateHolder(),
            VisibilityPropertyAccessor,
            Lifecycle.State.STARTED,
            AwS587S0100000_25(composeView, 290)
        )

        val colorPickerLambda = AwS628S0100000_32(this, 20)
        ComposeHostUtils.setViewContent(
            composeView,
            ComposableLambdaHolder(1499916358, colorPickerLambda, true)
        )
    }
}
