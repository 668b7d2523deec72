/*
 * Draws a half-transparent rounded panel whose bounds follow edit and crop rectangles from state.
 * Edit rect changes move it at once, and a new crop rect animates it from the edit bounds. The
 * animation value interpolates between the edit and crop rects. Hiding fades the view out while
 * shrinking the panel toward the edit rect scaled to 0.8.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class RoundedPanelFragment : BaseFragment<Photo2StickerPreviewMaskState, Photo2StickerPreviewMaskAction>() {
    val panelView by lazy<RoundCornerCropView> { findViewById(R.id.pnj) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup? = inflater.inflate(R.layout.qo, container, false) as ViewGroup?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.alpha = 0.5f
        // Read once at creation, not bound, so later radius changes do not reach the panel; a
        // radius of zero also leaves the border off.
        panelView.cornerRadius = stateFlow.state.cornerRadius
        panelView.showBorder = stateFlow.state.cornerRadius > 0f
        bindState(stateFlow, EditRectPropertyL, Lifecycle.State.STARTED) { rect ->
            panelView.updateBounds(rect)
        }

        bindState(stateFlow, CropRectPropertyL, Lifecycle.State.STARTED) { rect ->
            panelView.animateBounds(stateFlow.state.editBounds, rect)
        }

        bindState(stateFlow, CropAnimValuePropertyL, Lifecycle.State.STARTED) { value ->
            panelView.interpolation(stateFlow.state.editRect, stateFlow.state.cropRect, value)
        }

        bindState(stateFlow, VisibilityProperty, Lifecycle.State.STARTED) { hasShown ->
            if (hasShown) requireView().fadeIn() else {
                requireView().fadeOut()
                val state = stateFlow.state
                panelView.animateBounds(state.editRect.scale(0.8f).precise(), null)
            }
        }
    }
}
