/*
 * Runs one upload for a frame task and always ends in onUploadFinish, with a result or with an
 * error message. When the config is enabled, it first gives the task the oldest queued pre-upload
 * cache, under a lock. Then it cleans directories, builds the zip and fetches the auth key in
 * parallel, and uploads the zip within a configurable timeout. Each failure records an error stage
 * before finishing.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

suspend fun BaseAIMusicUploadFrameTask.startUpload(scope: CoroutineScope) {
    val defaultDispatcher = Dispatchers.Default
    this.startTime = System.currentTimeMillis()

    if (StoryConfigsReleased.isEnabled()) {
        if (stageListener == null) {
            stageListener = UploadTaskFinisher(this)
        }

        stageListener?.let { stageListener2 ->
            val readLock = AiMusicConfigOptHelper.uploaderLock.writeLock()
            readLock.lock()
            try {
                val uploaderTasks = AiMusicConfigOptHelper.uploaderTasks
                // The queue is first in, first out: index 0 is consumed and refilling is
                // requested. When the list is empty, the task goes on without a packageCache.
                if (!uploaderTasks.isEmpty()) {
                    val packageCache = uploaderTasks[0]
                    ToolsLog.error(
                        "AIMusicConfigOptHelper",
                        "onConsumed before preUploadFrameTask:${packageCache.hashCode()}, size:${uploaderTasks.size}"
                    )
                    uploaderTasks.removeAt(0)

                    ToolsLog.error(
                        "AIMusicConfigOptHelper",
                        "onConsumed after preUploadFrameTask:${packageCache.hashCode()}, size:${uploaderTasks.size}"
                    )
                    stageListener2.task.packageCache = packageCache
                    AiMusicConfigOptHelper.scheduleGenerateTasksIfNeeded()
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                ToolsLog.debug(
                    "AIMusicConfigOptHelper",
                    "resetUploaderPairs occur ArrayIndexOutOfBoundsException"
                )
            } catch (e: Exception) {
                ToolsLog.debug(
                    "AIMusicConfigOptHelper",
                    "resetUploaderPairs Unexpected error msg: ${e.message}"
                )
            } finally {
                readLock.unlock()
            }
        }


    }

    // Cleaning finishes on this thread before the zip and auth jobs start.
    runBlocking(defaultDispatcher, CleanDirIfNeedCoroutine(this, null))
    ListLayoutHelper.selectType = uploadConfig.selectType
    ListLayoutHelper.panelType = uploadConfig.panelType

    // Both jobs start before either is awaited, so they run at the same time.
    val startAsync =
        scope.async(block = ZipPathDeferFunction(this, null))

    /// 获取上传凭证
    val authKeyResult =
        scope.async(block = AuthConfigLambda(this, null))
    val zipPath: String? = try {
        startAsync.await()
    } catch (ae: Throwable) {
        null
    }

    if (zipPath.isNullOrEmpty()) {
        // Listeners are told "" so they do not wait for a path.
        ZipPathNotifier.notifyZipPath(getTaskKey(), "")
        recordError(-2, "zipPath is empty", "")
        uploadTrackInfo.errorStage = ErrorStage.FRAME.value
        onUploadFinish("", "zipPath is empty")
        return
    }
    ZipPathNotifier.notifyZipPath(getTaskKey(), zipPath)
    val authKeyConfig = authKeyResult.await()

    // A missing auth key only marks the error stage, and the upload is still tried.
    if (authKeyConfig?.first == null) {
        uploadTrackInfo.errorStage = ErrorStage.AUTH_KEY.value
    }

    val uploadStart = System.currentTimeMillis()
    val timeout = SettingsProvider.getPrimaryProvider().getLongValue(31744, 5000L, "ai_music_upload_frame_timeout", true)
    // The result is null on timeout. uploadCost is still recorded for that case.
    val rst = withTimeoutOrNull(timeout) {
        uploadRes(this@startUpload, zipPath, authKeyConfig)
    }
    ToolsLog.info(logTag, "BaseAIMusicUploadFrameTask zipPath:$zipPath")
    monitorData.uploadCost = System.currentTimeMillis() - uploadStart

    if (rst == null) {
        recordError(-5, "uploadZip timeout", "authKeyConfig:${authKeyConfig?.first}")
        uploadTrackInfo.errorStage = ErrorStage.UPLOAD.value
        onUploadFinish("", "uploadZip timeout")
        return
    }


    // When the check passes with rst.second "e1" and a null auth message, the result is "e1_null".
    val errorMsg =
        if (StringParser.isNotEmpty(rst.second) || StringParser.isNotEmpty(authKeyConfig?.second))
            "${rst.second}_${authKeyConfig?.second}"
        else
            ""
    ToolsLog.error("MusicCapsuleProcessTracker", "errorMsg:$errorMsg")
    // The result maps to its zip path only when the upload returned a non-null first.
    rst.first?.let {
        BaseAIMusicUploadFrameTask.stringCache.put(
            it,
            zipPath
        )
    }
    onUploadFinish(rst.first ?: "", errorMsg)
}
