/*
 * Finishes a successful cancel-upload when the draft was not ready at click time. It suspends
 * until draftJob completes, then reads the draft box. With a draft, it opens the draft for
 * editing, runs onResetStory and reports result 0. Without one, it posts a VideoEvent for the
 * aweme and reports result 1.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.services.external.IAVDraftService
import kotlinx.coroutines.Job

internal suspend fun storyCancelUploadJob(draftJob: Job, draft: ValueBox<AwemeDraft>, draftService: IAVDraftService?, context: Context, onResetStory: Function0<Any?>, enterFrom: String?, storyType: String?, enterPosition: String?, eventBus: EventBus7<VideoEvent>, aweme: Aweme) {
    TraceLogger.begin("StoryPublishHelper@650e.storyCancelUploadSheet\$1\$2")
    // Reading the box before join could find it still empty while the draft is loading.
    draftJob.join()
    val element = draft.element
    if (element != null) {
        if (draftService != null) {
            draftService.editPostedDraft(context, element)
        }
        onResetStory.invoke()
        CancelUploadEventReporter.reportCancelUploadResult(0, enterFrom, storyType, enterPosition)
    } else {
        eventBus.post(VideoEvent(2, aweme))
        CancelUploadEventReporter.reportCancelUploadResult(1, enterFrom, storyType, enterPosition)
    }
    TraceLogger.end("StoryPublishHelper@650e.storyCancelUploadSheet\$1\$2")
}
