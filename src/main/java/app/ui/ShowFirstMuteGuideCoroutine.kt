/*
 * Runs the store's first-mute-guide sync between begin and end trace markers, as a suspend lambda
 * for a coroutine launch.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class ShowFirstMuteGuideCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("MuteTheirPostsManager@e4c1.showFirstMuteGuide\$1\$2\$1")
        // Runs on the IO dispatcher inside the store
        MutePostsStore.syncFirstMuteGuide()
        TraceLogger.end("MuteTheirPostsManager@e4c1.showFirstMuteGuide\$1\$2\$1")
    }
}
