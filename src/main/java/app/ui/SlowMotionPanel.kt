/*
 * Shows the slow motion screen inside a host view and hides its header and back views once the
 * state is no longer empty. The host calls onViewCreated, which finds those views and the compose
 * view, then renders whatever stateSource holds. A coroutine started at construction on the main
 * dispatcher does the hiding on each non-empty state.
 */
package app.ui

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * slow motion主view
 */
class SlowMotionPanel(
    private val stateSource: StateFlow<PermissionStateMarker>, //主view state source
    private val callback: (Boolean) -> Unit, //点击回调
): AnimationCallback {

    /**
     * Null until onViewCreated runs; a non-empty state collected before then hides nothing, and a
     * StateFlow does not emit the same value again.
     */
    private var backView: View? = null
    private var headerView: View? = null

    init {
        CoroutineScope(Dispatchers.Main).launch {
            stateSource.collect { state ->  // 订阅state变化
                if ((state !is PermissionStateEmpty)) {
                    backView?.visibility = View.GONE
                    headerView?.visibility = View.GONE
                }
            }
        }
    }

    @Composable
    fun render(state: PermissionStateMarker) {
        when (state) {
            PermissionStateEmpty -> {}
            is SlowMotion -> {
                // Dark theme with a full-size column: the slow motion bar above the sound track.
                PlatformTheme(DarkColors()) {
                    Box {
                        Column(
                            modifier = Modifier.fillMaxSize()
                                .background(color = PLColors.backGround)
                        ) {
                            SlowMotionBar(state)

                            SoundTrack(state)
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        headerView = view.findViewById(R.id.lxt)
        backView = view.findViewById(R.id.lxi)
        val compose = view.findViewById<ComposeView>(R.id.ed3)
        compose.setContent {
            // collectAsState makes render recompose each time stateSource emits a new value.
            render(stateSource.collectAsState().value)
        }
    }
}
