/*
 * Writes the given bitmap into the scene's snapshot file through the fuzzy saver, bracketed by
 * trace markers.
 */
package app.ui

import android.graphics.Bitmap

// 将 bitmap 保存到场景的快照文件
suspend fun StoryBypassExitSaver(bitmap: Bitmap, scene: StoryShootPreviewScene) {
    TraceSection.begin("StoryGestureTransitionComponent@9bdd.bypassExit\$2\$2")
    val file = scene.snapshotFile
    FuzzyImageSaver.saveFuzzy(bitmap, file)
    TraceSection.end("StoryGestureTransitionComponent@9bdd.bypassExit\$2\$2")
}
