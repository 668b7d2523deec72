/*
 * Uploads a story thought: the animated avatar plus the extracted bitmaps from the story note
 * info, sent together through one ImageXUploader. A StoryImageUploadListener reports the upload
 * back to this task. start stores the edit model and callback and returns an empty final
 * UploadResultList when either input is absent. Otherwise it builds the ordered file list and
 * starts the upload. reportError retries below RetryLimit and fails at or above it.
 */
package app.ui

import com.ss.android.ugc.aweme.publish.model.UploadAuthKeyConfig
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class StoryThoughtUploadTask : PublishTask2() {
    override fun getTaskType(): TaskType10 {
        return TaskType10.STORY_THOUGHT_UPLOAD
    }

    var callback: TaskCallback3? = null
    var editModel: VideoPublishEditModel? = null

    override fun start(taskContext: TaskContext3, taskCallback: TaskCallback3) {
        editModel = (taskContext.items.filterIsInstance<EditModelContainer>().firstOrNull()
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.EditModelContainer"))
            .editModel
        callback = taskCallback
        // Both inputs are required: an empty or null avatar path, or a null bitmap list, ends the
        // task successfully with an empty list rather than an error.
        if (
            editModel?.creativeModel?.storyModel?.storyNoteInfoModel?.animatedAvatarFilePath?.isNotEmpty() != true ||
            editModel?.creativeModel?.storyModel?.storyNoteInfoModel?.extractedBitmapPath == null
        ) {
            callback?.complete(UploadResultList("", EmptyUploadList), true)
            return
        }

        // Read only after the input check, so a missing AuthKeyResult throws only when there is
        // something to upload.
        val key = (taskContext.items.filterIsInstance<AuthKeyResult>().firstOrNull()
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.story.AuthKeyResult"))
            .value as UploadAuthKeyConfig

        val uploadConfig = key.photoModeUploadConfig ?: key.frameUploadConfig
        val avatar = editModel?.creativeModel?.storyModel?.storyNoteInfoModel?.animatedAvatarFilePath!!
        // toMutableList copies the bitmap list, so inserting the avatar leaves the model's list
        // untouched. With bitmaps [b1, b2] the upload list is [avatar, b1, b2], and the count
        // passed below is 3.
        val files = (editModel?.creativeModel?.storyModel?.storyNoteInfoModel?.extractedBitmapPath!!).toMutableList()
        // The avatar goes first, followed by the extracted bitmaps
        files.add(0, avatar)
        // Without a photo-mode or frame config, the task completes with the same empty result as
        // when an input is missing.
        if (uploadConfig != null) {
            val uri = ValueBox<String>()
            uri.element = ""
            // Starts empty and is handed to the listener together with the uri box and the file
            // list.
            val tfs = mutableListOf<String>()
            val uploader = ImageXUploader(uploadConfig)
            uploader.activityClass = ToolsManager.applicationService.activityClass
            val configBuilder = ImageUploadConfigBuilder()
            configBuilder.setConfig(uploadConfig)
            uploader.uploadConfig = configBuilder.build()
            uploader.runOnUploader {
            }
            uploader.listener = StoryImageUploadListener(uploader, uri, tfs, this, files)
            uploader.upload(files.size, files.toTypedArray())
            uploader.activityClass = ToolsManager.applicationService.activityClass
            uploader.start()
        } else {
            callback?.complete(UploadResultList("", EmptyUploadList), true)
        }
    }

    fun reportError(b: ThoughtFailure) {
        // A null callback counts as attempt 0. Below RetryLimit the listener is cancelled and
        // finishAction runs with its exceptions ignored; otherwise fail gets the failure's
        // errorCode.
        if ((callback?.attempt ?: 0) < RetryLimit.get()) {
            callback?.listener?.cancel(null)
            try {
                callback?.finishAction?.invoke()
            } catch (e: Exception) {
            }
            return
        }

        callback?.fail(b.errorCode, b)
    }

    companion object {
        const val DEFAULT_VALUE = 0

    }
}
