/*
 * Drives publishing a story from the edit page. publishStory logs the start and runs a checker
 * chain, preparePublish trims and resets the shared VideoPublishEditModel and routes a
 * single-image or album publish flow, and startStoryPublish builds the publish bundle and starts
 * the story publish launcher. Collaborators come from the DiContainer, and the optional ones may
 * be null, so every use of them goes through a safe call. startPublishAnimation decides whether a
 * publish animation plays and records that in shouldAnimateOnPause, which onPause reads to pick
 * the exit transition.
 */
package app.ui

import Y.ACallableS407S0100000_15
import Y.ARunnableS100S0100000_15
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.creative.model.StoryLivePhotoMode
import com.ss.android.ugc.aweme.creative.model.publish.CaptionModel
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.publish.publishcheck.CheckManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.story.service.IStoryMentionShareService
import com.ss.android.ugc.aweme.utils.HashTagService
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS409S0200000_15
import kotlin.jvm.internal.AwS469S0200000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS94S1000000_15

/**
 * Subclasses supply only getEnterFromPage. All publish state lives in the injected model, so every
 * method here reads and mutates the same VideoPublishEditModel instance.
 */
abstract class StoryPublishPage(override val diContainer: DiContainer) :
    BaseComponent2(),
    OnThisDayStoryPublishApi,
    DiContainerOwner {

    var pendingDirect: Boolean = false

    /**
     * Stays false until startPublishAnimation builds an animator, so onPause applies no custom
     * exit transition by default.
     */
    var shouldAnimateOnPause = false

    /**
     * Returned by both publishApi and getApiComponent, so subclasses that override publishApi do
     * not change what getApiComponent returns.
     */
    val self: OnThisDayStoryPublishApi = this

    /**
     * Used as the checker host when ComponentKeyH is enabled, as the source of launcher arguments,
     * and to set the result and finish in finishDirectly.
     */
    private val rootScene: TikTokSAARootGroupScene by DiDelegates.required(diContainer, TikTokSAARootGroupScene::class.java, null)
    private val activity: FragmentActivity by DiDelegates.required(diContainer, FragmentActivity::class.java, null)
    val model: VideoPublishEditModel by DiDelegates.required(diContainer, VideoPublishEditModel::class.java, null)
    private val musicController: IEditMusicController? by DiDelegates.optional(diContainer, IEditMusicController::class.java, null)
    private val editPreviewApi: EditPreviewApi? by DiDelegates.optional(diContainer, EditPreviewApi::class.java, null)
    /**
     * Resolved through ApiLookup rather than the DiContainer. When it is absent, the lightning
     * check passed to the checker is null.
     */
    private val publishChecker: PublishComponent2? by ApiLookup.lazyApi(this, PublishComponent2::class.java)
    private val editPrePublishApi: EditPrePublishApi? by DiDelegates.optional(diContainer, EditPrePublishApi::class.java, null)
    private val storyEditSpeedTestApi: StoryEditSpeedTestApi? by DiDelegates.optional(diContainer, StoryEditSpeedTestApi::class.java, null)

    /**
     * Used as the model's enterFrom for celebration albums, and as the launcher's entry unless
     * enterFrom is already "chat_page".
     */
    abstract fun getEnterFromPage(): String

    open fun publishApi(): OnThisDayStoryPublishApi = self

    override fun getApiComponent(): ApiComponent = self

    /**
     * Returns true only when the feature gate is on and the model is an image album whose
     * imageAlbumData exists and is not in temp image mode. For example, with the gate on, a
     * temp-mode album gives false and a regular album gives true.
     */
    private fun isNonTempImageAlbum(): Boolean {
        if (!PublishFeatureGate.isEnabled()) {
            return false
        }
        if (EditModelUtils.isImageAlbum(model) && model.imageAlbumData != null) {
            val imageAlbumData = model.imageAlbumData
            if (imageAlbumData == null || !imageAlbumData.isTempImageMode) {
                return true
            }
        }
        return false
    }

    /**
     * The caller's function is not run here. It is carried into the checker's success callback, so
     * it only runs once all the checks pass.
     */
    override fun publishStory(function: () -> Unit) {
        ServiceLocator13.get().publishService.onStoryPublishStart()
        val creationId = model.creationId
        PublishLogger2.logPublishStart(EditModelUtils.getCreationScene(model), creationId)
        startPublishChecks(function)
    }

    fun preparePublish(function: () -> Unit) {
        // With preventRepeatPublish on, the first call sets storyPublishing, and later calls
        // return before doing any work. Nothing in this method clears the flag again.
        if (ParamsHolder91.preventRepeatPublish.value as Boolean) {
            if (model.creativeModel.transientPostPageModel.storyPublishing) {
                return
            }
            model.creativeModel.transientPostPageModel.storyPublishing = true
        }
        // In photo mode only text-to-image entries survive, so [photo, text2image, photo] becomes
        // [text2image]. A null image list becomes empty, and a null imageAlbumData skips the
        // assignment entirely.
        if (EditModelUtils.isPhotoMode(model)) {
            model.imageAlbumData?.imageList = model.imageAlbumData?.imageList?.filter {
                it.isText2Image
            } ?: emptyList()
        }
        // For supported targets the preview is stopped, except for non-temp image albums, which
        // keep previewing. Otherwise, a gated temp-mode image album cancels its pre-publish.
        if (PublishEditTarget.isSupported(model)) {
            if (!isNonTempImageAlbum()) {
                (editPreviewApi as? StoryEditPreviewApi)?.stopPreview()
            }
        } else if (PublishFeatureGate.isEnabled() && EditModelUtils.isImageAlbum(model)) {
            val imageAlbumData = model.imageAlbumData
            if (imageAlbumData != null && imageAlbumData.isTempImageMode) {
                editPrePublishApi?.cancelPrePublish("not allow story post single image")
            }
        }

        val saveModel = model.saveModel
        // The grouping is ((save-local on the save model) or (the auto-save setting equals 1)),
        // and then every remaining condition must also hold for the toast to show.
        if ((saveModel != null && saveModel.isSaveLocal ||
                SettingsProvider.getInstance().getIntValue(31744, 0, "story_ai_live_photo_auto_save_local", true) == 1) &&
            DeviceChecks.isSupported() &&
            ServiceLocator13.get().publishService.isAiLivePhoto(model) &&
            model.creationMode == 1
        ) {
            val target = ActivityStack3.getTopActivityRef()?.target
            // If the top activity is missing or is not a FragmentActivity, the toast is skipped
            // and publishing continues.
            if (target is FragmentActivity) {
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.yiu)
                CreativeToast.show(target, 2058, builder)
            }
        }

        // Clears the post settings unless they are kept
        val editModel = model
        // The privacy and comment settings are reset to 0 only when StoryPrivacyUtils does not
        // keep them. Every other field below is cleared whenever the gate is off.
        if (!KeepPostSettingsGate.isEnabled()) {
            if (!StoryPrivacyUtils.keepPrivacy(editModel)) {
                editModel.isPrivate = 0
                editModel.commentSetting = 0
            }
            editModel.setTitle(null)
            editModel.setStructList(null)
            editModel.challenges = null
            editModel.resetCompileProbeResult()
            editModel.resetStrategiesResult()
            editModel.autoCaptionLang = null
            editModel.allowDownloadSetting = 0
            editModel.setMicroAppId(null)
            editModel.setMicroAppModel(null)
            editModel.setChain(null)
            editModel.setDisableDeleteChain(false)
            editModel.geofencingSetting = null
            editModel.setDraftMusicIllegal(false)
            editModel.playlist_id = null
            editModel.playlist_name = null
            // Setting the audio record index to -1 happens only when a recorder param exists,
            // which avoids dereferencing null.
            if (editModel.veAudioRecorderParam != null) {
                editModel.veAudioRecorderParam.setAudioRecordIndex(-1)
            }
            editModel.creativeModel.postPageModel.captionModel = CaptionModel()
            editModel.creativeModel.postPageModel.markupCaption = ""
            editModel.commerceData = null
            editModel.setVideoCoverStartTm(0.0f)
            // The new cover model starts empty apart from needExpandCompiledSize, which is copied
            // from the old cover model.
            val coverPublishModel = CoverPublishModel()
            coverPublishModel.setNeedExpandCompiledSize(editModel.coverPublishModel.needExpandCompiledSize)
            editModel.setCoverPublishModel(coverPublishModel)
        }

        val imageList = if (EditModelUtils.isImageAlbum(model)) model.imageAlbumData?.imageList else null
        // More than one image selects the album flow. For example, three images go to
        // AlbumStoryPublishFlow, while one image, a null list or a non-album go to
        // SingleStoryPublishFlow.
        val publishDelegate: PublishFlow<Unit> = if (imageList != null && imageList.size > 1) {
            if (ForwardCelebrationGate.hasCelebration(model.creativeModel)) {
                model.enterFrom = getEnterFromPage()
            }
            // The music state falls back to 1 when there is no music controller. The caller's
            // function is not passed to this flow.
            AlbumStoryPublishFlow(activity, model, musicController?.getMusicState() ?: 1, AwS542S0100000_15(this, 643))
        } else {
            // A single live-photo edit is marked as LIVE_PHOTO mode before the single flow reads
            // the model.
            if (model.isImageLivePhotoEdit && CelebrationPreviewType.isEnabled()) {
                model.creativeModel.storyModel.storyLivePhotoMode = StoryLivePhotoMode.LIVE_PHOTO
            }
            SingleStoryPublishFlow(activity, model, AwS469S0200000_15(this, function, 1))
        }
        // The trace starts before routing, so the routed flow runs inside it.
        StoryPublishLogger.startTrace("edit_page_publish_story")
        VideoPublishEditRouter.run(publishDelegate)
    }

    /**
     * Returns early unless the compliance gate wants a notice. Once the gate passes,
     * notifyPublished always runs, whether or not the runnable could be posted.
     */
    fun checkAndPostCompliance() {
        val editModel = model
        activity
        if (!ComplianceNoticeGate.shouldNotify(editModel)) {
            return
        }
        ServiceManager.get().getService(IAVServiceProxy::class.java).getApplicationService_2()
        val activityClass = ReplaceMusicHandler.getTargetActivityClass()
        val foundActivity = ServiceLocator13.get().getActivityMonitor().findActivityInstance(activityClass)
        // The post is skipped when no matching activity instance is found or it has no window.
        foundActivity?.window?.decorView?.let { decorView ->
            HandlerHook.viewPost(
                decorView,
                ARunnableS100S0100000_15(foundActivity, 95)
            )
        }
        ComplianceServiceProvider.get().notifyPublished()
    }

    private fun startPublishChecks(function: () -> Unit) {
        // Models without lightning-publish support must still pass canPublishWithChecker.
        // Otherwise the method returns and nothing is published and no callback runs.
        if (!EditModelUtils.supportsLightningPublish(model)) {
            if (!LightningPublishRules.canPublishWithChecker(model)) {
                return
            }
        }
        Logger6.i(EffectLogLevel.TAG, "start publish story with checker")
        val checker = CheckManager.createChecker(if (ComponentKeyH.isEnabled()) rootScene else activity, "EditPageLightningPublishChecker")
        // Checks are added in this order: activity alive, privacy confirmation, the lightning
        // check from publishChecker, then CreativeHolder.
        checker.addCheck(ActivityAliveCheck(activity))
        checker.addCheck(PrivacyConfirmCheck(activity, model))
        checker.addCheck(publishChecker?.createLightningCheck(AwS542S0100000_15(this, 642), true, true))
        checker.addCheck(CreativeHolder(model))
        val onPass = AwS409S0200000_15(this, function, 82)
        // The success callback is attached only while the checker is still NEW, and it is set
        // before start so it is in place when the checks run.
        if (checker.state == CheckState.NEW) {
            checker.onSuccess = onPass
        }
        checker.start()
    }

    /**
     * When withPostPage is false, the bundle carries directly_publish_only. The steps run in a
     * fixed order: tags are appended and the reshare setting synced before startPublish and the
     * launcher see the model.
     */
    private fun startStoryPublish(withPostPage: Boolean) {
        storyEditSpeedTestApi?.markStage("lightening_publish")
        // Runs before BundleFactory.create, so the bundle is built from the model with the tags
        // already in it.
        appendCelebrationTags()
        val bundle = BundleFactory.create(model, false)
        if (!withPostPage) {
            bundle.putBoolean("directly_publish_only", true)
        }
        // The start time is recorded only when the model has a TikTok story upload model.
        model.ttStoryUploadModel?.startPublishTime = System.currentTimeMillis()
        syncStoryReshareSetting()
        ServiceManager.get().getService(IExternalService::class.java).publishService()
            .startPublish(activity, bundle)

        val launcher = ServiceLocator13.get().publishService.getStoryPublishLauncher()
        val publishActivity = activity
        val publishModel = model
        musicController?.getMusicState()
        // The last argument keeps "chat_page" as the entry when the model came from chat. Every
        // other case uses getEnterFromPage.
        launcher.launch(
            publishActivity,
            publishModel,
            EditModelUtils.getPublishScene(model),
            false,
            null,
            rootScene.mArguments,
            if (model.enterFrom != "chat_page") getEnterFromPage() else "chat_page"
        )
    }

    /**
     * The two tag insertions are independent, so a model from an On This Day celebration whose
     * type is a hashtag type gets both tags.
     */
    private fun appendCelebrationTags() {
        if (ForwardCelebrationGate.hasCelebration(model.creativeModel) && model.creativeModel.onThisDayData.isFromOnThisDay) {
            HashTagInserter.insert(model, HashTagService.getInstance().getTagWithoutPrefix(activity.getString(R.string.a79)))
        }
        // A missing celebrationData counts as type 0 and is then checked like any other type.
        val celebrationType = model.creativeModel.celebrationData?.celebrationType ?: 0
        if (CelebrationParamsProvider.isHashTagType(celebrationType)) {
            HashTagInserter.insert(model, HashTagService.getInstance().getTagWithoutPrefix(activity.getString(R.string.ijp)))
        }
    }

    /**
     * Without the mention-share service nothing happens. Reshare types other than ENABLE or
     * DISABLE leave the service setting unchanged.
     */
    private fun syncStoryReshareSetting() {
        val service = pluggableSpi(IStoryMentionShareService::class.java) ?: return
        val reshareType = model.creativeModel.storyModel.privateAccountAllowReshareStoryType
        when (reshareType) {
            StoryShootSource.ENABLE.value -> service.setAllowReshare(true)
            StoryShootSource.DISABLE.value -> service.setAllowReshare(false)
        }
    }

    /**
     * Sets the publish type to 1, publishes with the post page, then runs the compliance notice.
     */
    fun publishDirectly() {
        EarlyFlowParams.getInstance().setPublishType(1)
        startStoryPublish(true)
        checkAndPostCompliance()
    }

    /**
     * Publishes without the post page, returns result code 9 carrying the new avatar uri and url,
     * and finishes the activity through ICreativeSAAService when that service exists.
     */
    fun finishWithResult() {
        model.creativeModel.postLandingModel.landingBack = false
        startStoryPublish(false)
        val result = Intent()
        result.putExtra("new_uri", model.creativeModel.changeAvatarModel.avatarStruct.newAvatarUri)
        result.putExtra("new_url", model.creativeModel.changeAvatarModel.newAvatarUrl)
        rootScene.setResult(9, result)
        pluggableSpi(ICreativeSAAService::class.java)?.finishActivitySafely(activity)
    }

    /**
     * Same result as finishWithResult, but it closes the root scene directly and leaves
     * landingBack untouched.
     */
    fun finishDirectly() {
        startStoryPublish(false)
        val result = Intent()
        result.putExtra("new_uri", model.creativeModel.changeAvatarModel.avatarStruct.newAvatarUri)
        result.putExtra("new_url", model.creativeModel.changeAvatarModel.newAvatarUrl)
        rootScene.setResult(9, result)
        rootScene.finish()
    }

    fun startPublishAnimation() {
        // Animation level 3 or higher is needed. Below that, shouldAnimateOnPause keeps its
        // previous value and no event is posted.
        if (ToolsFlags.getPublishAnimLevel() >= 3) {
            var animationStarted = false
            val shootEnterMethod = model.creativeFlowData.shootExtraData?.shootEnterMethod
            model.shootEnterMethod
            EventBus2.post(StoryPublishAnimEvent(shootEnterMethod))
            val param = PublishAnimHelperParam(activity, editPreviewApi?.getVeEditorLiveData()?.value, editPreviewApi, model)
            val previewApi = param.editPreviewApi
            var animator: PublishAnimator? = null
            if (ToolsFlags.getPublishAnimLevel() >= 3 && previewApi != null) {
                val enterMethod = param.model.creativeFlowData.shootExtraData?.shootEnterMethod
                val creationSource = EditModelUtils.getCreationSource(param.model)
                val uploadEnterMethod = param.model.shootEnterMethod
                // Only some shoot or upload entries play the publish animation
                val matched = (enterMethod != null && enterMethod in PublishAnimHelper.shootEnterMethods) ||
                    (creationSource == "upload" && uploadEnterMethod != null && uploadEnterMethod in PublishAnimHelper.uploadEnterMethods)
                // A shoot entry in shootEnterMethods matches. An upload also matches when its
                // upload entry is in uploadEnterMethods, even if the shoot entry is null.
                if (matched) {
                    animator = PublishAnimator(
                        param.activity,
                        previewApi.getVeEditorLiveData().value,
                        previewApi,
                        AnchorViewConfig(AnchorPositionProvider(enterMethod, uploadEnterMethod))
                    )
                    animationStarted = true
                }
            }
            // This is recomputed on every run at level 3 or higher, so a later call with no match
            // turns the exit transition back off.
            shouldAnimateOnPause = animationStarted
            // When the animator needs no preparation, an already finished task stands in for it.
            // Either way, the continuation runs on the UI thread executor.
            if (animator != null) {
                val onFinished = AwS94S1000000_15(shootEnterMethod, 0)
                ThreadTasks.whenAll(
                    listOf(
                        if (!animator.shouldPrepare) ThreadTasks.forResult(Unit)
                        else ThreadTasks.call(ACallableS407S0100000_15(animator, 26))
                    )
                ).continueWith(PublishAnimContinuation(animator, onFinished, 2), ThreadTasks.UI_THREAD_EXECUTOR, null)
            }
        }
    }

    /**
     * The custom exit transition is applied only after startPublishAnimation has built an
     * animator.
     */
    override fun onPause() {
        super.onPause()
        if (shouldAnimateOnPause) {
            ActivityComponents.applyExitTransition(activity, R.anim.gf)
        }
    }

    companion object
}
