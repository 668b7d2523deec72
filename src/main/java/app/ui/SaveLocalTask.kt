/*
 * Saves an edited work to local storage as one step of a publish flow, then reports the outcome to
 * the task callback. `execute` takes the first `EditModelContainer` and the first
 * `PublishModelContainer` from the task parameters and stores them, with any `ModerationResult`,
 * in the fields. It may first copy the temp file to a cache path for silent sharing. It then saves
 * either photo-mode images or a single video to the media directory, MediaStore or gallery.
 * Finally it deletes the temp directory, completes the callback and records recent effects, in
 * that order.
 */
package app.ui

import callables.ImageModelCallable
import android.os.Build
import android.text.TextUtils
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.edit.EditSaveLocalModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.internal.IShareService
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel
import com.ss.android.ugc.aweme.shortvideo.ui.savelocal.SaveLocalHelper
import com.ss.android.vesdk.VEUtils
import appcontext.AccountService

/**
 * 保存本地任务
 */
class SaveLocalTask : PublishTask() {

    /**
     * Holds the edit container picked in `execute`; later steps read it with `!!` because it is
     * assigned before any of them run.
     */
    var editModelContainer: EditModelContainer? = null
    /**
     * Assigned from the first `PublishModelContainer`; the `!!` uses after that point rely on this
     * assignment.
     */
    var publishModel: PublishModel? = null
    /**
     * The first `ModerationResult` among the task parameters, or null when there is none.
     */
    var moderationResult: ModerationResult? = null

    /**
     * Identifies this task as the local-save step.
     */
    override fun getType(): TaskType {
        return TaskType.SAVE_LOCAL
    }

    /**
     * Only the first `EditModelContainer` and the first `PublishModelContainer` are processed,
     * because the inner loop returns. If no edit container is found, the outer loop ends and a
     * `NullPointerException` is thrown. If an edit container is found but no publish container,
     * the inner loop ends and a different `NullPointerException` is thrown.
     */
    override fun execute(
        taskContext: TaskContext3,
        callback: TaskCallback
    ) {
        // 读取 mock_save_local_failed 配置，结果未使用
        SettingsManager2.getPrimaryProvider().getBoolean(
            31744,
            "mock_save_local_failed",
            true,
            false
        )
        // Stays false on every path that skips saving, so the callback then reports failure.
        var saveResult = false

        for (container in taskContext.taskParams) {
            if (container !is EditModelContainer) {
                continue
            }
            editModelContainer = container
            moderationResult = taskContext.taskParams
                .firstOrNull { it is ModerationResult } as? ModerationResult
            val model = editModelContainer!!.editModel
            
            // 检查 saveModel 是否为 null，如果为 null 则不保存
            val saveModel = model.saveModel
            // A null save model is only logged. Execution continues, but the silent-share copy and
            // the video save both need a non-null save model and are skipped.
            if (saveModel == null) {
                ServiceLocator.services().publishService.publishLogger.log("post_save_local", "save model is null, will not save")
            }
            
            val tempPath = model.localTempPath
            val isSaveSilentShare = model.isSilentShare
            var divertSuccess = false
            // 静默分享时，把临时文件复制到缓存目录
            if (saveModel != null &&
                    !TextUtils.isEmpty(tempPath) && LocalFile(
                    tempPath!!
                ).exists() && LocalFile(
                    tempPath
                ).length() > 0) {
                val filename = LocalFile(tempPath).name
                if (isSaveSilentShare) {
                    val finalPath = StringBuilderUtils.toStringValue(
                        StringBuilderUtils.newBuilder().append(CacheDirectoryProvider.getDirectory(ServiceLocator.getApplication()))
                            .append(filename)
                    )
                    val instance =
                        ServiceManager.get()
                            .getService(IShareService::class.java)
                    // The share format for this save type decides whether the video track is
                    // extracted or the file is copied byte for byte.
                    if (SaveFormatChecks.shouldExtractVideo(
                            model,
                            instance.getShareFormat(saveModel.saveType)
                        )
                    ) {
                        VEUtils.extractVideo(tempPath, finalPath)
                    } else {
                        FileCopier.copyFile(tempPath, finalPath)
                    }
                    // Set only here, so it is true only when a silent-share copy was made; it is
                    // logged later as `isSaveSilentShare`.
                    divertSuccess = true
                    saveModel.localSilentSharePath = finalPath
                }
            }

            for (params in taskContext.taskParams) {
                if (params !is PublishModelContainer) {
                    continue
                }
                publishModel = params.publishModel
                val editModel = editModelContainer!!.editModel
                var moderationWithSaveLocal = false
                val isSaveModerationSwitchOpen = SettingsManager2.getPrimaryProvider()
                    .getBoolean(
                        31744,
                        "studio_save_local_after_moderation",
                        true,
                        false
                    )
                // Both the switch and the watermark flag must be true; otherwise saving is not
                // restricted by moderation.
                if (isSaveModerationSwitchOpen && editModel.isSaveLocalWithWaterMark) {
                    moderationWithSaveLocal = true
                }
                // 开关打开且需要带水印保存时，只有编辑页或 TTEP 保存才继续执行保存
                if (!moderationWithSaveLocal || publishModel!!.isEditSave || publishModel!!.isTTEPSave) {
                    if (publishModel!!.isEditSave) {
                        if (DmChecker.isDmEnter(editModel.isEnterFromDM)) {
                            val editSaveLocalModel: EditSaveLocalModel =
                                editModelContainer!!.editModel.creativeModel.editSaveLocalModel
                            // True only when a moderation result exists and its value equals 2.
                            // Without a result, the moderation value below is stored as null.
                            editSaveLocalModel.forceSaveWithWatermark = moderationResult != null && moderationResult!!.value == 2
                            editModelContainer!!.editModel.creativeModel.editSaveLocalModel.moderationResult =
                                if (moderationResult != null) moderationResult!!.value else null
                            if (PublishEditHelper3.isPhotoCreationMode(editModelContainer!!.editModel)) {
                                // Paths are rebuilt only when the watermark is not forced.
                                if (!editModelContainer!!.editModel.creativeModel.editSaveLocalModel.forceSaveWithWatermark) {
                                    // 仅非强制加水印图片需要复制本地文件
                                    val imageAlbumData =
                                        editModelContainer!!.editModel.imageAlbumData
                                    val imageList = imageAlbumData?.imageList
                                    if (imageList != null) {
                                        // Entries are null for images that have no synthesis data.
                                        val paths = ListUtils.toUnmodifiableList(
                                            imageList.map { singleImageData -> singleImageData.synthesisData?.path }
                                        )
                                        val saveModel2 =
                                            editModelContainer!!.editModel.saveModel
                                        saveModel2?.imageModeLocalPaths =
                                            SaveLocalHelper.buildImageModePaths(
                                                editModelContainer!!.editModel,
                                                paths,
                                                false
                                            )
                                    }
                                }
                            }
                        }
                    }
                    if (PublishEditHelper3.isPhotoCreationMode(editModelContainer!!.editModel)) {
                        val model2 = editModelContainer!!.editModel
                        // The image-model callable is submitted before the local save, whatever
                        // the save settings are.
                        ACallableHolder.submit(
                            ImageModelCallable(
                                model2,
                                25
                            )
                        )
                        if (model2.isSaveLocal) {
                            val enterFrom = model2.isSaveToLocalPathInsteadOfAlbum
                            val isSilentShare = model2.isSilentShare
                            var saveToAlbum = true
                            // The album is skipped only when `isSaveToAlbum` is false and the save
                            // goes to a local path instead of the album.
                            if (!model2.isSaveToAlbum && enterFrom) {
                                saveToAlbum = false
                            }
                            val imageSavePaths = model2.saveModel?.imageModeLocalPaths
                            // Silent shares that do not go to the album are skipped. For example,
                            // `isSilentShare` true with `saveToAlbum` false skips the save and
                            // leaves `saveResult` false.
                            if (imageSavePaths != null && imageSavePaths.isNotEmpty() &&
                                (!isSilentShare || saveToAlbum)
                            ) { // 图片合成完毕，直接保存本地
                                val albumPaths = ArrayList<String>()
                                model2.saveModel?.imageModeLocalPaths?.forEachIndexed { index, path ->
                                    val imageList = model2.imageAlbumData?.imageList
                                    // Only paths whose index has a matching image entry are
                                    // processed. Each image is processed in place, with the same
                                    // path as both source and target.
                                    if (imageList != null && index < imageList.size) {
                                        ImageFileProcessor.processImage(
                                            path,
                                            path,
                                            ImageSaveCallback(model2, path)
                                        )
                                    }
                                }
                                // On Android Q and above, with MediaUri support, files go to
                                // MediaStore. Only files whose insert throws are copied to the
                                // media directory and collected in `albumPaths`.
                                if (MediaUriSupportCheck.isSupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    for (path in imageSavePaths) {
                                        try {
                                            // The `.mp4` suffix alone decides whether MediaStore
                                            // treats the entry as a video.
                                            val isVideo = path.endsWith(".mp4")
                                            UriUtils.saveToMediaStore(
                                                ServiceLocator.getApplication(),
                                                path,
                                                LocalFile(path).name,
                                                isVideo
                                            )
                                        } catch (e: Exception) {
                                            MediaLogger.error(
                                                "saveToAlbumAndReportEventTrack saveFileToMediaStore error",
                                                e
                                            )
                                            val finalPath = StringBuilderUtils.toStringValue(
                                                StringBuilderUtils.newBuilder()
                                                    .append(AppPaths.mediaDir()).append(LocalFile(path).name)
                                            )
                                            albumPaths.add(finalPath)
                                            FileCopier.copyFile(path, finalPath)
                                        }
                                    }
                                } else {
                                    // Without MediaStore, every image is copied to the media
                                    // directory and collected for the gallery step.
                                    for (path in imageSavePaths) {
                                        val finalPath = StringBuilderUtils.toStringValue(
                                            StringBuilderUtils.newBuilder()
                                                .append(AppPaths.mediaDir()).append(LocalFile(path).name)
                                        )
                                        albumPaths.add(finalPath)
                                        FileCopier.copyFile(path, finalPath)
                                    }
                                }
                                // Only the collected media-directory copies are added to the
                                // gallery. Files that MediaStore accepted are not in this list.
                                if (saveToAlbum) {
                                    for (path in albumPaths) {
                                        AudioManagerHolder.addToGallery(
                                            AccountService.application,
                                            path
                                        )
                                    }
                                }
                                // Sums the file sizes. For example, files of 1000 and 2500 bytes
                                // report 3500. An empty list would give 0, but the check above
                                // already requires at least one path.
                                val totalSize = imageSavePaths
                                    .map { LocalFile(it).length() }
                                    .reduceOrNull { acc, size -> acc + size } ?: 0L
                                SaveLocalHelper.reportSaved(
                                    totalSize,
                                    model2.creationId
                                )
                                // Marks success once the image branch runs, whatever happened to
                                // individual files.
                                saveResult = true
                            }
                        }
                    } else {
                        val model2 = editModelContainer!!.editModel
                        val editModel = publishModel
                        // With automation reporting enabled, the video save is skipped and the
                        // task still reports success.
                        if (!AutomationReporter.reporter.isEnabled()) {
                            val videoSaveModel = model2.saveModel
                            if (videoSaveModel != null) {
                                // The publish state is reset before any file work, but only when a
                                // save model exists.
                                ServiceLocator.services().publishService.resetPublishState()
                                // Holds a boolean: true for anchor-type models or edit-page saves,
                                // and only then is a file saved.
                                val fragmentResultBundleKey =
                                    AnchorTypeHelper.isAnchorType(model2) ||
                                            editModel!!.isEditSave
                                if (fragmentResultBundleKey) {
                                    var path: String? = model2.localTempPath
                                    // `&&` binds tighter than `||`, so the output file is used
                                    // either for a DM edit save without forced watermark, or
                                    // whenever the lazy switch is true.
                                    if (DmChecker.isDmEnter(model2.isEnterFromDM) && editModel!!.isEditSave && !model2.creativeModel.editSaveLocalModel.forceSaveWithWatermark ||
                                        OutputFileSwitch.lazyValue.value as Boolean
                                    ) {
                                        path = model2.outputFile
                                    }
                                    var saveIntoAlbum = true
                                    val storeToLocal = model2.isSaveToLocalPathInsteadOfAlbum
                                    // Same album rule as the image branch.
                                    if (!model2.isSaveToAlbum && storeToLocal) {
                                        saveIntoAlbum = false
                                    }
                                    // The length is read before the existence check. A missing
                                    // file has length 0, so the > 0 test also rejects it. A null
                                    // path counts as length 0.
                                    val expectedSize = if (path != null) LocalFile(
                                        path
                                    ).length() else 0L
                                    if (path != null && StringUtils5.isNotEmpty(path) && LocalFile(
                                            path
                                        ).exists() && expectedSize > 0
                                    ) {
                                        val filename = LocalFile(path).name
                                        val finalPath = StringBuilderUtils.toStringValue(
                                            StringBuilderUtils.newBuilder()
                                                .append(AppPaths.mediaDir()).append(filename)
                                        )
                                        val shareService =
                                            ServiceManager.get()
                                                .getService(IShareService::class.java)
                                        val format = shareService.getShareFormat(
                                            videoSaveModel.saveType
                                        )
                                        // Extraction comes first. Otherwise MediaStore is used on
                                        // Android Q and above when supported, falling back to a
                                        // plain copy if it throws. Any other case gets a plain
                                        // copy.
                                        if (SaveFormatChecks.shouldExtractVideo(model2, format)) {
                                            VEUtils.extractVideo(path, finalPath)
                                        } else if (MediaUriSupportCheck.isSupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            try {
                                                UriUtils.saveToMediaStore(
                                                    ServiceLocator.getApplication(),
                                                    path,
                                                    filename,
                                                    true
                                                )
                                            } catch (e: Exception) {
                                                FileCopier.copyFile(path, finalPath)
                                                ServiceLocator.services().debugLogger.info(
                                                    StringBuilderUtils.toStringValue(
                                                        StringBuilderUtils.newBuilder()
                                                            .append("saveVideoToMediaStore exception ")
                                                            .append(e.message)
                                                    )
                                                )
                                            }
                                        } else {
                                            FileCopier.copyFile(path, finalPath)
                                        }
                                        // `finalPath` is recorded in each of the three branches
                                        // above.
                                        videoSaveModel.localFinalPath = finalPath

                                        if (saveIntoAlbum) {
                                            AudioManagerHolder.addToGallery(
                                                ServiceLocator.getApplication(),
                                                finalPath
                                            )
                                        }
                                        // Reports the length measured before saving, not the size
                                        // of the saved file.
                                        SaveLocalHelper.reportSaved(
                                            expectedSize,
                                            model2.creationId
                                        )
                                    }
                                }
                                // The result follows only the anchor or edit-save flag, so it can
                                // be true even when the file check above failed and nothing was
                                // written.
                                saveResult = fragmentResultBundleKey
                            }
                        } else {
                            saveResult = true
                        }
                    }
                }
                
                // 清理临时目录
                try {
                    // Deletes the temp directory after saving, so the saves above must finish
                    // first. Any exception here is swallowed so that the callback still runs.
                    val dirPath = TempPaths.tempDirPath
                    FileCopier.deleteRecursively(dirPath)
                    getFileManager().clear()
                    TaskLogger2.info(
                        "SaveLocalTask",
                        StringBuilderUtils.toStringValue(
                            StringBuilderUtils.newBuilder().append("removeDir:")
                                .append(dirPath)
                        )
                    )
                } catch (e: Exception) {
                    // 清理失败时忽略
                }

                // The file manager is cleared again here, so it happens even when the cleanup
                // above threw before its own clear.
                getFileManager().clear()
                TaskLogger2.info(
                    "SaveLocalTask",
                    StringBuilderUtils.toStringValue(
                        StringBuilderUtils.newBuilder().append("will save to gallery: ")
                            .append(saveResult)
                            .append(". ModerationSwitchOpen: ")
                            .append(moderationWithSaveLocal)
                            .append(", isSaveSilentShare: ")
                            .append(divertSuccess)
                            .append(", imageMode: ")
                            .append(PublishEditHelper3.isPhotoCreationMode(
                                editModelContainer!!.editModel
                            ))
                            .append(", is edit page save: ")
                            .append(publishModel!!.isEditSave)
                    )
                )
                
                // Passes the result and its negation. Recent effects are saved after the callback,
                // and the return then ends both loops.
                callback.complete(SaveLocalResult(saveResult), !saveResult)

                val creativeModel: CreativeModel =
                    editModelContainer!!.editModel.creativeModel
                RecentEffectHelper.saveDraftRecentEffects(creativeModel)
                return
            }
            throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.PublishModelContainer")
        }
        throw NullPointerException("null cannot be cast to non-null type com.ss.android.ugc.aweme.wavepublish.model.EditModelContainer")
    }

}
