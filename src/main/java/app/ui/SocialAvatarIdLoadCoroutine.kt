package app.ui

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the self user's avatar status flow with IdProgressPollingCoroutine, which restarts on
 * each new value. It returns early when the plugin service is absent.
 */
suspend fun SocialAvatarIdData.loadSocialAvatarIds() {
    TraceLogger.begin("SocialAvatarIdData@ba07.<init>\$1")
    val service = socialAvatarService.value
    if (service == null) {
        TraceLogger.end("SocialAvatarIdData@ba07.<init>\$1")
        return
    }
    val flow = service.getAvatarStatusFlow(selfUserId())
    flow.collectLatest(IdProgressPollingCoroutine(this, service))
    TraceLogger.end("SocialAvatarIdData@ba07.<init>\$1")
}
