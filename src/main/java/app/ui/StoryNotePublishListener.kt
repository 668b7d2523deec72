/*
 * Publish callback for story notes. Its one effect is on success, when the avatar flag is enabled:
 * it saves the config's avatar generation task id against the new aweme id through the thought
 * draft service.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.CreateBaseAwemeResponse
import com.ss.android.ugc.aweme.shortvideo.publish.CreateAwemeResponse
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.story.note.draft.IStoryThoughtDraftService

class StoryNotePublishListener(val config: StoryNoteConfig) : EmptyPublishCallback() {
    override fun onPublishError(error: PublishException2?, model: PublishModel?) {
        if (error != null) {
            if (error.retrieveServerErrorInfo().first != true && !error.isCauseByNoSpaceLeft()) {
                error.isUserNetworkBad()
            }
        }
    }

    override fun onPublishSuccess(response: CreateBaseAwemeResponse?, flag: Boolean, model: PublishModel?) {
        if (AvatarFlag.isEnabled()) {
            // Only a CreateAwemeResponse carries an aweme, so other response types end the
            // handling here.
            val aweme: Aweme? = (response as? CreateAwemeResponse)?.aweme
            val taskId = config.avatarGenerationTaskId
            // The draft is saved only for an avatar thought aweme with a non-empty task id.
            if (aweme != null && AvatarThoughtBubbleUtils.instance.isAvatarThoughtAweme(aweme) && isNotEmpty(taskId)) {
                val draftService = pluggableSpi(IStoryThoughtDraftService::class.java)
                draftService?.saveThought(taskId, aweme.aid)
            }
        }
    }

    /**
     * Progress updates are ignored.
     */
    override fun onPublishProgress(progress: Int, info: PublishProgressInfo?) {
    }
}
