/*
 * Collects the selection state flow from the scene's view model with a SceneFlowAction9 created
 * for that scene, between begin and end trace markers that share one fixed label.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.MaterialSelectPagingScene

class SceneFlowCollector9(private val scene: MaterialSelectPagingScene) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("MaterialSelectPagingScene@7b25.setupListContainer$3$9")
        FlowUtils.collectFlow(
            scene.viewModel.selectionStateFlow,
            SceneFlowAction9(scene, null)
        )
        TraceLogger.end("MaterialSelectPagingScene@7b25.setupListContainer$3$9")
    }
}
