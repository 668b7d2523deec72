/*
 * Saves the cover on the IO dispatcher, then resumes the scene's single-mode action with the
 * scene's loading and pending state, all inside one trace section.
 */
package app.ui

suspend fun doCustomInSingleModeAction(
    scene: SocialEditRootScene,
    runnable: Runnable?,
    enable: Boolean,
    onClickListener: Runnable?,
    path: String?,
) {
    TraceSection.begin("SocialEditRootScene@8880.doCustomInSingleModeAction$1")
    CoroutineLauncher4.withContext(Dispatchers2.io) {
        saveCover(scene, path)
    }
    // This runs after saveCover returns, even when it stopped early because there was no cover
    // path or bitmap.
    scene.continueSingleModeAction(
        scene.loadingState,
        scene.pendingState,
        runnable,
        enable,
        onClickListener,
    )
    TraceSection.end("SocialEditRootScene@8880.doCustomInSingleModeAction$1")
}
