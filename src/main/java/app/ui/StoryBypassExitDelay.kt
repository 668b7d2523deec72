/*
 * After a fixed 300 ms wait, whatever duration is, passes duration and function to the scene's
 * bitmap-ready handler with null as the last argument.
 */
package app.ui

import kotlinx.coroutines.delay

// 延迟 300 毫秒后继续退出流程
suspend fun StoryBypassExitDelay(scene: StoryShootPreviewScene, duration: Long, function: () -> Unit) {
    TraceSection.begin("StoryGestureTransitionComponent@9bdd.bypassExit\$1")
    delay(300L)
    StoryShootPreviewScene.onBitmapReady(scene, duration, function, null)
    TraceSection.end("StoryGestureTransitionComponent@9bdd.bypassExit\$1")
}
