/*
 * Runs one draft save as a suspendable function object. invoke opens a trace span and runs
 * execute. It then passes either execute's result or the result handleError builds from a thrown
 * error through finish. execute keeps a single result record and, after each stage (pre-process,
 * field check, file save, database save), replaces it with a copy that carries that stage's
 * outcome. After a successful database save it may delete the previously stored copy, queue a
 * cleanup, and run several follow-up calls whose failures are swallowed.
 */
package app.ui

import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.DraftSaveResult
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.aweme.port.internal.IPublishGuideDraftService
import com.ss.android.ugc.aweme.service.IDraftOfflineMonitorService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope

/**
 * Saves a draft step by step (pre-process, check, files, database) and stops at the first
 * step that fails; every outcome is reported.
 */
class SaveDraftInternalLambda2(
    private val draft: AwemeDraft,
    private val sceneOptions: DraftExtraInfo,
    private val model: VideoPublishEditModel?,
    private val sourceTag: String,
) : suspend (CoroutineScope) -> DraftSaveResult2 {

    /**
     * Both the normal and the error path end in finish, which closes the trace span opened here
     * and checks previewInfo once more.
     */
    override suspend fun invoke(scope: CoroutineScope): DraftSaveResult2 {
        TraceLogger.begin("DraftSaveOpKt@48ea.saveDraftInternal\$2")
        var result: DraftSaveResult2
        try {
            result = execute()
        } catch (t: Throwable) {
            return finish(handleError(t))
        }
        return finish(result)
    }

    private fun execute(): DraftSaveResult2 {
        // The flag is true only when MediaKeyHolder's flag is on, the scene is 4, 19 or 22, and
        // DraftFlagHolder's flag is on or the draft is neither marked as draft nor holding
        // nleData. Example: MediaKeyHolder on, DraftFlagHolder off, isDraft false, nleData null,
        // scene 19 gives true; the same values in scene 5 give false. A lazy value that is not a
        // Boolean throws ClassCastException, which invoke sends to handleError.
        val isResetLrcInfoEnabled: Boolean = if (MediaKeyHolder.flag.value as Boolean) {
            val flag: Lazy<Any> = DraftFlagHolder.flag
            (flag.value as Boolean || !draft.creativeModel.draftInfoModel.isDraft)
                && (flag.value as Boolean || draft.creativeModel.editorProDraftModel.nleData == null)
                && listOf(4, 19, 22).contains(sceneOptions.sceneType)
        } else {
            false
        }
        // The text is a newline followed by validateField's output for the draft's stored path; it
        // becomes the third argument of buildResult.
        val text =
            ("\n" + CreativeFieldValidator.validateField(1, LocalFile(ServiceLocator30.get()
                .getCoreService()
                .getPathService().getPath(draft.getDraftInfo()))))
        ServiceManager.get().getService(IToolsDebugGpService::class.java)
            .isOpen()
        // objectRef holds the current result. Each stage stores a copy with its own field set, so
        // the fields filled earlier carry over into the reported record.
        val objectRef = ObjectRef<DraftSaveResult>()
        // Code 1 is used on this path, while handleError builds its record with code 2 and the
        // throwable.
        val result = DraftUtils.buildResult(draft, null, text, 1)
        // The model fields are filled only when a model is given; without one they keep whatever
        // buildResult set.
        if (model != null) {
            // first is used as the video count and second as the picture count.
            val originCounts = PublishEditUtils2.getOriginCounts(model)
            val intValue: Int = originCounts.first
            val intValue2: Int = originCounts.second
            result.contentType = PublishEditHelper3.getContentTypeStr(model)
            result.contentSource = PublishEditHelper3.getContentSourceType(model)
            result.videoCount = intValue
            result.picCount = intValue2
            val livePhotoModel = model.creativeModel.livePhotoModel
            val importedLivePhotoList =
                livePhotoModel?.importedLivePhotoList
            // The count is null when there is no live photo model or no imported list; an empty
            // list gives 0.
            result.livePhotoCount =
                if (livePhotoModel != null && importedLivePhotoList != null)
                    importedLivePhotoList.size
                else
                    null
            val livePhotoModel2 = model.creativeModel.livePhotoModel
            val isLiveVideo =
                livePhotoModel2?.let { LivePhotoHelper.getLiveVideo(it) }
            result.isLiveVideo = isLiveVideo
            val livePhotoModel3 = model.creativeModel.livePhotoModel
            // Three outcomes: null without a live photo model, an empty string when live mode is
            // off, otherwise the mode derived from previewMode.
            val liveMode: String? = if (livePhotoModel3 != null) {
                if (!livePhotoModel3.enableLiveMode) {
                    ""
                } else {
                    LivePhotoHelper.getLiveMode(livePhotoModel3.previewMode, true)
                }
            } else {
                null
            }
            result.liveMode = liveMode
            val uploadTabNameList = model.getUploadTabNameList()
            // The tab names are joined with commas, so ["a", "b"] becomes "a,b"; a null list
            // leaves the field null.
            result.uploadTabName = uploadTabNameList?.joinToString(",")
        }
        objectRef.element = result
        // Pre-processing runs after the metadata is filled, so a failure report still carries the
        // counts and content type.
        val draftSaveResult = DraftPreProcessor.preProcess(
            draft,
            isResetLrcInfoEnabled,
        )
        val saveDraftResult = objectRef.element
        objectRef.element = saveDraftResult.copy(preProcessResults = draftSaveResult)
        // When a stage fails, the record is reported and returned with the results up to this
        // stage; later stage fields are never set here.
        if (!draftSaveResult.isSuc()) {
            DraftUtils.reportSaveResult(objectRef.element)
            return DraftSaveResult2(
                objectRef.element,
                draft
            )
        }
        // The paths are stored as their toString text only when non-empty. This writes into the
        // held record directly instead of copying it.
        val notStandardPaths = AnnotationProcessor.collectPaths(draft)
        if (notStandardPaths != null && !notStandardPaths.isEmpty()) {
            objectRef.element.notStandardsPath = notStandardPaths.toString()
            ServiceManager.get().getService(
                IToolsDebugGpService::class.java
            ).isOpen()
        }
        // Annotation runs only under the guard, and before check, so the check sees the annotated
        // draft.
        val guardEnabled = DraftSingleImageCrashGuard.isDraftSingleImageCrashGuardEnabled()
        if (guardEnabled) {
            AnnotationProcessor.annotate(draft)
        }
        val checkResult = CreativeFieldValidator.check(draft)
        objectRef.element = objectRef.element.copy(checkResult = checkResult)
        if (!checkResult.isSuc()) {
            DraftUtils.reportSaveResult(objectRef.element)
            return DraftSaveResult2(
                objectRef.element,
                draft
            )
        }
        val fileResults = AnnotationProcessor.processFiles(
            draft,
            isResetLrcInfoEnabled,
        )
        objectRef.element = objectRef.element.copy(saveFileResults = fileResults)
        if (!fileResults.isSuc()) {
            DraftUtils.reportSaveResult(objectRef.element)
            return DraftSaveResult2(
                objectRef.element,
                draft
            )
        }
        // Cleaning runs only after files were saved successfully, and before the stored copy is
        // queried.
        DraftFileCleaner.clean(draft)
        val objectRef2 = ObjectRef<AwemeDraft>()
        // The stored copy is read before the database save, so it holds the old state. It is used
        // for the version comparison below and is passed to onDraftSaved; when it is null,
        // reportMissing is called.
        objectRef2.element = CursorUtils.query(
            DraftQuerySqlParams(
                draft.getDraftInfo(),
            )
        )
        if (objectRef2.element == null) {
            ServiceLocator30.get()
                .reportMissing()
        }
        if (draft.previewModel.previewInfo == null) {
            ErrorReporter22.report(
                CreativeException(
                    null
                )
            )
        }
        val dbResult = DraftDbSaver.save(
            DraftUpdateDbParams(
                draft,
                sceneOptions,
            )
        )
        // A database failure returns early, so deletion, cleanup and the follow-up calls below run
        // only after a successful write.
        objectRef.element = objectRef.element.copy(saveDBResult = dbResult)
        if (!dbResult.isSuc()) {
            DraftUtils.reportSaveResult(objectRef.element)
            return DraftSaveResult2(
                objectRef.element,
                draft
            )
        }
        // A loss-monitor event is stored only when the gate is on and the result's scene is in
        // DraftSceneSet.
        val isEnabled = DraftLossMonitorGate.isEnabled()
        if (isEnabled) {
            val draftScene = objectRef.element.draftScene
            val sceneSet = DraftSceneSet.get()
            val containsScene = sceneSet.contains(draftScene)
            if (containsScene) {
                val event = DraftEventBuilder.build(objectRef.element, draft.getDraftInfo())
                DraftEventStore.storeEvent(event)
            }
        }
        // An older stored copy with another version is removed, except in scenes 19 and 22.
        val oldDraft = objectRef2.element
        // The delete goes through the monitor's submitTask when that service is present and
        // otherwise runs inline. The incrementDisabled gate turns the version check off.
        if (oldDraft != null) {
            val incrementDisabled = DraftVersionGate.isDraftVersionIncrementDisabled()
            if (!incrementDisabled && oldDraft.getDraftInfo().version != draft.getDraftInfo().version) {
                val sceneType = sceneOptions.sceneType
                if (sceneType != 19 && sceneType != 22) {
                    val monitorService =
                        pluggableSpi(
                            IDraftOfflineMonitorService::class.java
                        )
                    if (monitorService != null) {
                        monitorService.submitTask {
                            DraftDeleteOp.deleteDraft(
                                DraftDeleteParams(
                                    objectRef2.element,
                                    DraftDeleteExtraInfo("DraftSaveOpt oldDraft")
                                )
                            )
                        }
                    } else {
                        DraftDeleteOp.deleteDraft(
                            DraftDeleteParams(
                                objectRef2.element,
                                DraftDeleteExtraInfo("DraftSaveOpt oldDraft")
                            )
                        )
                    }
                    // Failures while logging the version change are ignored.
                    try {
                        DraftLogHelper.logSave(
                            draft.getCreationId(),
                            objectRef.element.draftScene,
                            mapOf(
                                "oldVersion" to oldDraft.getDraftInfo().version,
                                "newVersion" to draft.getDraftInfo().version,
                            )
                        )
                    } catch (ignored: Throwable) {
                    }
                }
            }
        }
        // This cleanup does not depend on an old stored copy, but uses the same gate and the same
        // exclusion of scenes 19 and 22; it too runs through the monitor when one is present.
        val gateDisabled = DraftVersionGate.isDraftVersionIncrementDisabled()
        if (!gateDisabled) {
            val sceneType = sceneOptions.sceneType
            if (sceneType != 19 && sceneType != 22) {
                val offlineMonitor =
                    pluggableSpi(
                        IDraftOfflineMonitorService::class.java
                    )
                if (offlineMonitor != null) {
                    offlineMonitor.submitTask {
                        CreativeFieldValidator.cleanup(draft.getDraftInfo())
                    }
                } else {
                    CreativeFieldValidator.cleanup(draft.getDraftInfo())
                }
            }
        }
        DraftUtils.reportSaveResult(objectRef.element)
        // Cache trimming and size calculation are skipped for scenes 4, 19 and 22 and for the
        // local-copy save scene. Example: scene 7 with saveDraftScene "edit_save_local_copy_draft"
        // is skipped; scene 7 with any other value runs both.
        val isC2paScene = listOf(4, 19, 22).contains(sceneOptions.sceneType)
        val isLocalCopyScene =
            draft.creativeModel.draftInfoModel.saveDraftScene ==
                    "edit_save_local_copy_draft"
        val isLocalCopy = isLocalCopyScene
        if (!isC2paScene && !isLocalCopy) {
            C2paCacheManager.trimCache(draft.getCreationId())
            try {
                val publishGuideDraftService =
                    pluggableSpi(IPublishGuideDraftService::class.java)
                if (publishGuideDraftService != null) {
                    publishGuideDraftService.getSizeCalculator()?.calculate()
                }
            } catch (ignored: Throwable) {
            }
        }
        // Trimming passes true on this success path, while handleError passes false.
        try {
            DraftTrimmer.trim(draft, true)
        } catch (ignored: Throwable) {
        }
        // onDraftSaved receives the final record, the old stored copy (possibly null), the draft
        // and sourceTag; any failure is ignored.
        try {
            val moduleSaver = ServiceLocator30.get().getDraftModule()
            moduleSaver.getSaver().onDraftSaved(
                objectRef.element,
                objectRef2.element,
                draft,
                sourceTag,
            )
        } catch (ignored: Throwable) {
        }
        // Once the draft is saved, the draft service, if present, is asked to delete by the
        // draft's creativeModel; errors are ignored.
        try {
            val draftService = DraftServiceProvider.getDraftService()
            if (draftService != null) {
                draftService.deleteDraft(draft.creativeModel)
            }
        } catch (ignored: Throwable) {
        }
        return DraftSaveResult2(
            objectRef.element,
            draft
        )
    }

    /**
     * Builds and reports a failure record with code 2 and trims with false. If any of these steps
     * throws, the previewInfo check runs and the second exception propagates. finish is then
     * skipped, so the trace span stays open.
     */
    private fun handleError(throwable: Throwable): DraftSaveResult2 {
        try {
            ServiceManager.get().getService(
                IToolsDebugGpService::class.java
            ).isOpen()
            val result = DraftUtils.buildResult(draft, throwable, null, 2)
            DraftUtils.reportSaveResult(result)
            try {
                DraftTrimmer.trim(draft, false)
            } catch (ignored: Throwable) {
            }
            return DraftSaveResult2(result, draft)
        } catch (exception: Throwable) {
            if (draft.previewModel.previewInfo == null) {
                ErrorReporter22.report(
                    CreativeException(
                        "draft.previewInfo is null, scene: draft.saved"
                    )
                )
                val debugFlags = AdDebugFlags.check()
                if (debugFlags && DraftSwitch.isOn()) {
                    throw CreativeException(
                        "draft.previewInfo is null, scene: draft.saved"
                    )
                }
            }
            throw exception
        }
    }

    /**
     * A null previewInfo is always reported. It throws only when both AdDebugFlags.check and
     * DraftSwitch are on; otherwise the result is returned unchanged after the span ends.
     */
    private fun finish(result: DraftSaveResult2): DraftSaveResult2 {
        if (draft.previewModel.previewInfo == null) {
            ErrorReporter22.report(
                CreativeException(
                    "draft.previewInfo is null, scene: draft.saved"
                )
            )
            val debugFlags = AdDebugFlags.check()
            if (debugFlags && DraftSwitch.isOn()) {
                throw CreativeException(
                    "draft.previewInfo is null, scene: draft.saved"
                )
            }
        }
        TraceLogger.end("DraftSaveOpKt@48ea.saveDraftInternal\$2")
        return result
    }
}
