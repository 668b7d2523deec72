/*
 * Hosts a player view that is laid out again whenever the view model's relayout or margin state
 * changes. On a debounced tap it stops playback and notifies the scene. onCreateView inflates the
 * layout and fills the view fields that onActivityCreated then uses; a field left null just skips
 * its setup.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.tiktok.lite.R

/**
 * 模板播放 Fragment。
 */
class TemplatePlayerFragment : BaseFragment2<TextToImageCameraStates, SceneActionHolder>() {

    var pendingIndex: Int = 0
    var playerView: PlayerView4? = null
    var layoutContainer: FrameLayout? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        layoutContainer?.let { ViewUtils5.setVisibility(0x0, it) }

        bindState(viewModel(), RelayoutEventProperty) { evt ->
            val props = evt.props
            layoutPlayer(props.width, props.height, props.width, props.height, props.top, props.bottom)
        }
        // A margin state with no clip is ignored, which leaves the current layout as it is.
        bindState(viewModel(), MarginStateProperty) { state ->
            val clip = state.props.clip ?: return@bindState
            layoutPlayer(
                clip.playerWidth, clip.playerHeight,
                clip.playerLeft, clip.playerTop,
                clip.playerTop, clip.playerBottom,
            )
        }
        playerView?.let { pv ->
            ViewClickUtil.setDebouncedClickListener(pv) {
                // Playback stops before onAddClipInvalidate runs.
                stopPlayer()
                sceneActions().onAddClipInvalidate()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        val fragmentView = ViewUtils5.inflate(inflater, R.layout.ewq, container, false) as ViewGroup
        layoutContainer = fragmentView.findViewById(R.id.x21)
        playerView = fragmentView.findViewById(R.id.x22)
        return fragmentView
    }
}
