/*
 * Prepares the avatar stack, waits 1250L, then plays one loop step every 1300L through
 * DelayHelper.delay.
 */
package app.ui

suspend fun SearchAvatarLoopAnimationCoroutine(searchingAvatarStackView: SearchingAvatarStackView) {
    // No end marker follows, because the loop below never exits normally.
    TraceLogger.begin("SearchAvatarAnimationView@3712.startLoopAnimation$1")
    searchingAvatarStackView.prepareLoop()
    DelayHelper.delay(1250L)
    // Runs until the coroutine is cancelled.
    while (true) {
        searchingAvatarStackView.playLoopStep()
        DelayHelper.delay(1300L)
    }
}
