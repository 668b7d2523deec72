/*
 * Collects the avatar view's state flow with collectLatest, passing each value to
 * SocialAvatarIdDisplayCoroutine2 inside trace markers.
 */
package app.ui

// Outer coroutine for SocialAvatarIdDisplayStrategy observing state flow
internal class SocialAvatarIdDisplayCoroutine(private val view: MixStudioAvatarView) {
    suspend operator fun invoke() {
        TraceLogger.begin("SocialAvatarIdDisplayStrategy@22f9.<init>\$1")
        FlowUtils.collectLatest(view.stateFlow, SocialAvatarIdDisplayCoroutine2(view, null))
        TraceLogger.end("SocialAvatarIdDisplayStrategy@22f9.<init>\$1")
    }
}
