/*
 * Uploads a story thought avatar image. start looks for avatar.png in the creative's adapted
 * directory. If the file exists, uploadThoughtAvatar sends it through an ImageXUploader whose
 * AvatarUploadListener reports back to this task. A missing edit model, file or upload config each
 * ends in an empty UploadResultEmpty marked final instead of a failure. reportError chooses
 * between cancelling for a retry and a final failure, based on the callback's attempt count.
 */
package app.ui

import com.ss.android.ugc.aweme.publish.model.UploadAuthKeyConfig

class StoryAvatarUploadTask : PublishTask2() {
    override fun getTaskType(): TaskType10 {
        return TaskType10.STORY_THOUGHT_AVATAR_WITH_CUSTOM_BACKGROUND_UPLOAD
    }

    var callback: TaskCallback3? = null

    override fun start(taskContext: TaskContext3, taskCallback: TaskCallback3) {
        val editModel = (taskContext.items.filterIsInstance<EditModelContainer>().firstOrNull()
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.EditModelContainer"))
            .editModel
        callback = taskCallback
        // A null edit model or a file that does not exist both give a null path, which leads to
        // the empty completion below.
        val avatarPath = editModel?.let {
            val file = LocalFile(ToolsManager.fileService.pathAdapter.getAdapterPath(it.creativeInfo), "avatar.png")
            if (file.exists()) {
                file.absolutePath
            } else {
                null
            }
        }

        if (avatarPath == null) {
            callback?.complete(UploadResultEmpty(""), true)
            return
        }

        uploadThoughtAvatar(taskContext, avatarPath)
    }

    private fun uploadThoughtAvatar(taskContext: TaskContext3, thoughtAvatarPath: String) {
        // The auth key is read only once the file exists, so a context without AuthKeyResult
        // throws only when there is something to upload.
        val key = (taskContext.items.filterIsInstance<AuthKeyResult>().firstOrNull()
            ?: throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.story.AuthKeyResult"))
            .value as UploadAuthKeyConfig

        // photoModeUploadConfig takes priority over frameUploadConfig whatever the creation mode.
        val uploadConfig = key.photoModeUploadConfig ?: key.frameUploadConfig
        val files = listOf(thoughtAvatarPath)
        if (uploadConfig != null) {
            // Starts empty and is handed to the listener along with the file list.
            val uri = ValueBox<String>()
            uri.element = ""

            val uploader = ImageXUploader(uploadConfig)
            uploader.activityClass = ToolsManager.applicationService.activityClass
            val configBuilder = ImageUploadConfigBuilder()
            configBuilder.setConfig(uploadConfig)
            uploader.uploadConfig = configBuilder.build()
            uploader.runOnUploader {
            }
            uploader.listener = AvatarUploadListener(uploader, uri, this, files)
            // Count and array both come from the same one-element list, so they always agree.
            uploader.upload(files.size, files.toTypedArray())
            uploader.activityClass = ToolsManager.applicationService.activityClass
            uploader.start()
        } else {
            callback?.complete(UploadResultEmpty(""), true)
        }
    }

    fun reportError(a: AvatarFailure) {
        // A null callback counts as attempt 0. Below RetryLimit the listener is cancelled and
        // finishAction runs with its exceptions ignored; otherwise fail receives the failure's
        // errorCode.
        if ((callback?.attempt ?: 0) < RetryLimit.get()) {
            callback?.listener?.cancel(null)
            try {
                callback?.finishAction?.invoke()
            } catch (e: Exception) {
            }
            return
        }

        callback?.fail(a.errorCode, a)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
