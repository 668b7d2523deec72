/*
 * Downloads the avatar's url into file in a coroutine launched on scope, waits on that job, then
 * resumes continuation, so the suspended caller continues only after the download attempt ends.
 */
package app.ui

import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

suspend fun downloadSocialAvatarBackground(scope: CoroutineContextHolder, continuation: Continuation<Unit>, socialAvatar: AvatarFileResult, file: File) {
    TraceLogger.begin("SocialAvatarStoryUtils@8e2e.downloadSocialAvatarBackground$2$1$2")
    val job = CoroutineLauncher6.launch(
        scope = scope,
        block = {
            TraceLogger.begin("SocialAvatarStoryUtils@8e2e.downloadSocialAvatarBackground$2$1$2$1")
            socialAvatar.url?.let {
                AssetDownloader.downloadFile(it, file)
            }
            TraceLogger.end("SocialAvatarStoryUtils@8e2e.downloadSocialAvatarBackground$2$1$2$1")
        }
    )
    job.await()
    // A Kotlin continuation can be resumed only once, so nothing else may resume it.
    continuation.resume(Unit)
    TraceLogger.end("SocialAvatarStoryUtils@8e2e.downloadSocialAvatarBackground$2$1$2")
}
