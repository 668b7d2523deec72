package app.ui

import android.text.TextUtils
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.aime.IAIMEService
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMediaPlayerManagerService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.draft.operate.DraftCopy
import com.ss.android.ugc.tiktok.lite.R
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AFwS284S0000000_7
import kotlin.jvm.internal.AFwS324S0000000_7
import kotlin.jvm.internal.AwS366S0200000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS569S0100000_7
import kotlin.jvm.internal.Ref

suspend fun saveLocal(
    editModel: VideoPublishEditModel,
    nleModel: NLEModel,
    draftSession: EditorState3?,
    isRestart: Boolean,
    isBackgroundSave: Boolean
) {
    TraceSection.begin("EditPageSaveLocalController@4472.saveLocal$1")
        EditModelSync.sync(editModel, nleModel)
        val editorDraft = draftSession?.let { NleModelProvider.provide(it) }
        EditModelSync.updateAigcState(editModel, editorDraft?.let { PublishEditUtils.hasAigcSlot(it) } == true)
        LiveRoomIdCollector.reset(editModel)
        SaveLocalManager.setRunning(false)
        ThreadDispatchHelper.postDelayed(0, AwS534S0100000_7(editModel, 705))
        if (isRestart) {
            SaveLocalManager.log("saveLocal task restart")
            SaveLocalManager.saveFlag.postValue(true)
            SaveLocalManager.resetOutput(editModel)
            val publishTaskState = SaveLocalManager.saveLocalInfo
            SaveLocalManager.saveLocalInfo =
                publishTaskState?.let { PublishTaskState.copyWith(it, null, false, null, false, null, 0, 3967) }
            SaveLocalManager.finishSave(editModel)
            TraceSection.end("EditPageSaveLocalController@4472.saveLocal$1")
            return
        }
        SaveLocalManager.prepareSave(editModel)
        val copiedModel = (draftSession as? NleVideoEditor)?.let { it.model.deepClone() }
        val flowId = editModel.creativeModel.editSaveLocalModel.flowId
        SaveLocalManager.saveLocalInfo = PublishTaskState(
            editModel.creationId,
            flowId,
            copiedModel,
            PublishEditHelper3.isPhotoCreationMode(editModel),
            isBackgroundSave,
            3290
        )
        SaveLocalManager.log(
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("click save local, saveLocalInfo: ").append(SaveLocalManager.saveLocalInfo))
        )
        SaveLocalManager.saveFlag.postValue(true)
        SaveLocalManager.deleteOldDraft()
        SaveLocalManager.log("delete old draft complete")
        if (editModel.outputFile == null || TextUtils.isEmpty(editModel.outputFile)) {
            SaveLocalManager.resetOutput(editModel)
        }
        val copyFailedHolder = Ref.BooleanRef()
        val failedCallback = AwS366S0200000_7(editModel, copyFailedHolder, 188)
        EditModelFactory("VEVideoPublishEditActivity")
        val draft = EditModelFactory.toDraft(editModel)
        draft.isLocalDraft = false
        draft.draftInfo.saveDraftAppVersion = ServiceLocator30.appInfo().versionCode
        DraftCopyHelper.prepareCopy(editModel, null)
        val copiedDraft = DraftCopy.copyDraft(
            editModel,
            draft,
            "SaveLocalDraftID",
            "DraftCopy",
            true,
            "edit_save_local_copy_draft",
            AFwS228S0000000_7.`get$arr$`(359),
            failedCallback
        )
        if (copyFailedHolder.element || copiedDraft == null) {
            val message = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("createTempDraft copyFailed: ").append(copyFailedHolder.element).append(", draft: ").append(copiedDraft)
            )
            SaveLocalManager.log(message)
            TraceSection.end("EditPageSaveLocalController@4472.saveLocal$1")
            return
        }
        SaveLocalManager.log("createTempDraft complete")
        EditModelFactory("save local")

        val copiedModel2 = EditModelFactory.toEditModel(copiedDraft, false)

        copiedModel2.outputFile = editModel.getOutputFile()
        copiedModel2.parallelUploadOutputFile = editModel.getParallelUploadOutputFile()
        copiedModel2.creativeModel.editSaveLocalModel.flowId = flowId
        SaveLocalManager.saveLocalInfo = SaveLocalManager.saveLocalInfo?.let {
            PublishTaskState.copyWith(it, null, false, copiedModel2, false, null, 0, 4079)
        }
        SaveLocalManager.log("begin real save")
        if ((copiedModel2.creationMode == 1 || copiedModel2.creativeModel.editSaveLocalModel.forceSaveToVideo) &&
            SaveLocalConfig.isSaveLocalSupported() &&
            MonitorGate.isValid(copiedModel2)
        ) {
            SaveLocalManager.showMessage(R.string.yiu, 2058)
        }
        if (PublishEditHelper3.isNowsNormalType(copiedModel2) && copiedModel2.canvasVideoData != null) {
            copiedModel2.extractFramesModel = null
        }
        if (PublishEditHelper3.isUltraFastAiSelf(copiedModel2.creativeModel) &&
            SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_save_local_image_with_aiself_watermark", true, false) &&
            !PublishEditHelper3.isPhotoCreationNotNows(copiedModel2) &&
            (!PublishEditHelper2.isAILivePhotoSaveLocalRevert(copiedModel2) || !copiedModel2.aiLivePhotoModel.isSaveEnabled()) &&
            !copiedModel2.creativeModel.editSaveLocalModel.forceSaveToVideo
        ) {
            val creativeModel = copiedModel2.creativeModel
            val styleIconUri = creativeModel.aiSelfModel.styleIconUri ?: ""
            val info = ServiceManager.get().getService(IAIMEService::class.java).getStyleIconInfo(
                ServiceLocator30.application,
                styleIconUri
            )
            val synthesisResult = ImageSynthesisResult(info.path, info.width, info.height, 0, null, null, null, null, null)
            val imageAlbumData = ImageAlbumData(
                null,
                0,
                false,
                null,
                0,
                0,
                null,
                null,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                false,
                null,
                0,
                1048575,
                null
            )
            imageAlbumData.setImageList(
                Collections.singletonList(
                    SingleImageData(
                        null,
                        "",
                        info,
                        null,
                        EditImageInfo(null, null, 0, 0, false, false, -1, -1.0f, null, null, null, null, null, null, null, null, false, HashMap<String, String>(), false, null, null),
                        ImageFilterInfo("", null, -1.0f, false, null, false, null, ""),
                        null,
                        ImageStickerInfo(ArrayList(), null),
                        null,
                        synthesisResult,
                        null,
                        0,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                )
            )
            copiedModel2.setImageAlbumData(imageAlbumData)
            creativeModel.creationTypeModel.creationMode = 2
            val editSaveLocalModel = creativeModel.editSaveLocalModel
            editSaveLocalModel.isAiSelf = true
            editSaveLocalModel.compileWatermark = false
            creativeModel.canvasVideoData = null
        }
        if (PublishEditHelper3.isPhotoCreationMode(copiedModel2) && SelectedImagesGate.isEnabled()) {
            val editSaveLocalModel = copiedModel2.creativeModel.editSaveLocalModel
            if (editSaveLocalModel.forceSaveToVideo) {
                if (MusicFeatureGate.isEnabled() && MusicPathUtils.isMusicPathValid(
                        copiedModel2.getMMusicPath()
                    )
                ) {
                    (pluggableSpi(IMediaPlayerManagerService::class.java) as? IMediaPlayerManagerService)?.prepareForSave(
                        copiedModel2.creativeModel.musicBuzModel,
                        "save_local",
                        true,
                        false
                    )
                }
                if (!PublishEditHelper3.isImageSaveReady(copiedModel2)) {
                    val wrapper = C2paManifestUtils.collectAigcInfo(copiedModel2)
                    editSaveLocalModel.aigcInfoList = wrapper.aigcInfos
                    editSaveLocalModel.aigcInfoUpdated = true
                    editSaveLocalModel.sourceWithoutAIGCInfoList = wrapper.sourceWithoutAigcInfos
                    NleEditorHelper.exportDefault(
                        NleEditorHelper(copiedModel2),
                        copiedModel2,
                        AFwS284S0000000_7.`get$arr$`(10),
                        AFwS324S0000000_7.`get$arr$`(3),
                        AwS569S0100000_7(copiedModel2, 652),
                        false,
                        null,
                        false,
                        112
                    )
                } else if (!PublishEditHelper3.isCanvasStaticEdit(copiedModel2)) {
                    val wrapper2 = C2paManifestUtils.collectAigcInfo(copiedModel2)
                    editSaveLocalModel.aigcInfoList = wrapper2.aigcInfos
                    editSaveLocalModel.aigcInfoUpdated = true
                    editSaveLocalModel.sourceWithoutAIGCInfoList = wrapper2.sourceWithoutAigcInfos
                    NleEditorHelper.exportDefault(
                        NleEditorHelper(copiedModel2),
                        copiedModel2,
                        AFwS284S0000000_7.`get$arr$`(11),
                        AFwS324S0000000_7.`get$arr$`(4),
                        AwS569S0100000_7(copiedModel2, 653),
                        false,
                        null,
                        false,
                        112
                    )
                } else {
                    PublishFlowLauncher.launch(copiedModel2)
                    SaveLocalManager.finishSave(copiedModel2)
                }
            } else {
                if (!editSaveLocalModel.isChoosePhotos) {
                    val imageModeSelectedItem = editSaveLocalModel.imageModeSelectedItem
                    if (imageModeSelectedItem != -1) {
                        val imageAlbumData2 = copiedModel2.imageAlbumData
                        val imageList = imageAlbumData2?.imageList
                        if (imageList != null) {
                            val item = ListProtector.get(imageList, imageModeSelectedItem)
                            if (item != null) {
                                val imageAlbumData3 = copiedModel2.imageAlbumData
                                imageAlbumData3?.setImageList(Collections.singletonList(item))
                            }
                        }
                    }
                } else {
                    val selectedImagesList = editSaveLocalModel.selectedImagesList
                    if (selectedImagesList != null) {
                        var index = 0
                        for (item2 in selectedImagesList) {
                            if (!item2.isSelected) {
                                val imageAlbumData4 = copiedModel2.imageAlbumData
                                val imageList2 = imageAlbumData4?.imageList
                                if (imageList2 != null) {
                                    val item3 = ListProtector.get(imageList2, index)
                                    if (item3 != null) {
                                        item3.srcImageInfo = SrcImageInfo("", 0, 0, null, null)
                                    }
                                }
                            }
                            index++
                        }
                    }
                    val imageAlbumData5 = copiedModel2.imageAlbumData
                    if (imageAlbumData5 != null) {
                        val imageData5 = copiedModel2.imageAlbumData
                        val imageList3 = imageData5?.imageList
                        val imageData6 = if (imageList3 != null) {
                            val filtered = ArrayList<SingleImageData>()
                            for (item4 in imageList3) {
                                if (item4.srcImageInfo.path.length > 0) {
                                    filtered.add(item4)
                                }
                            }
                            filtered
                        } else {
                            emptyList()
                        }
                        imageAlbumData5.setImageList(imageData6)
                    }
                }
                SaveLocalManager.finishSave(copiedModel2)
            }
        } else {
            SaveLocalManager.finishSave(copiedModel2)
        }
    TraceSection.end("EditPageSaveLocalController@4472.saveLocal$1")
}
