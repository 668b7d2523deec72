/*
 * Turns one image with its size, a title, a privacy level, tagged users and an optional music id
 * into a publish model, then runs the privacy sheet, the confirm dialog and the publish launch
 * around that model. configure stores the inputs, parses the music id and calls prepareEditModel,
 * which fills the shared editModel that every later method reads or changes. The privacy sheet
 * path sets editModel.isPrivate through applyPrivacy and keeps loadingStateData true from
 * beginPrivacyUpdate until onSheetDismiss. Publishing goes straight to publishDirectly when
 * requiresEdit is false; otherwise a music check runs first, and publishDirectly records publishId
 * and registers publishCallback under it.
 */
package app.ui

import lambdas.SharedRunnable
import lambdas.SharedStringRunnable
import android.content.DialogInterface
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.creative.model.AltTextChangeStatus
import com.ss.android.ugc.aweme.creative.model.EditPostModel
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageSurfaceData
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.creative.model.music.MusicCompatModel
import com.ss.android.ugc.aweme.creative.model.music.MusicObject
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.publish.privacy.PermissionConfigure
import com.ss.android.ugc.aweme.publish.privacy.PostBtnConfigure
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.CreateBaseAwemeResponse
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditPreviewInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoCutInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.tiktok.lite.R
import compliance.ComplianceConfig
import kotlin.jvm.internal.AwS409S0200000_15
import kotlin.jvm.internal.AwS542S0100000_15
import kotlin.jvm.internal.AwS577S0100000_15

/**
 * Methods that need a context read activityHost and return early when it is null.
 */
class StoryPublishPresenter(
    val fragment: androidx.fragment.app.Fragment?,
    val activityHost: HostActivity?,
    val entryPoint: String?,
    val requiresEdit: Boolean
) : PublishComponent2 {

    var resultListener: FourArgCallback<in Int, in String, in String, in String, Unit>? = null
    var onResult: Function1<in String, Unit>? = null

    /**
     * Starts false. beginPrivacyUpdate sets it to true and onSheetDismiss sets it back to false,
     * so observers of getLoadingState see true while the privacy sheet is open.
     */
    private val loadingStateData = MutableLiveData<Boolean>(false)
    override fun getLoadingState(): LiveData<Boolean> = loadingStateData

    private var title: String = ""
    private var imagePath: String = ""
    private var imageWidth: Int = 0
    private var imageHeight: Int = 0
    /**
     * Stays -1 until configure sets it; prepareEditModel maps any value other than 0, 1 or 2 to
     * -1.
     */
    private var privacyLevel: Int = -1
    private var extraParams: Map<String, String>? = null
    private var hashTagUsers: List<LiveHighlightingTagModel>? = null
    private var musicId: Long = 0L
    private var shareTitle: String? = ""
    private var shareDescription: String? = ""
    /**
     * Default source used in the privacy logs; prepareEditModel replaces it with a non-empty
     * enter_from param.
     */
    private var pageSource = "live_high_light_image"
    private var editModel = VideoPublishEditModel()
    /**
     * Snapshot of editModel.isPrivate taken when the settings sheet opens, passed as the previous
     * level when applyPrivacy logs a change.
     */
    private var originalPrivacy = -1
    /**
     * Evaluated once at construction; when true, the tagged-user toast shows nicknames instead of
     * unique ids.
     */
    private val useNickname: Boolean = run {
        ServiceLocator30.services().getRegionService()
        RegionUtils.preferNickname()
    }
    private var privacySheet: TuxSheet? = null
    private var publishId: String = ""
    private var publishCallback: PublishCallback5<CreateBaseAwemeResponse>? = null

    private fun prepareEditModel() {
        editModel.creationMode = 2
        editModel.title = title
        // maps the caller's privacy level to the model's visibility code
        editModel.isPrivate = when (privacyLevel) {
            0 -> 0
            // Levels 1 and 2 swap: 1 becomes 2 and 2 becomes 1, while 0 stays 0.
            1 -> 2
            2 -> 1
            else -> -1
        }
        val externalService = pluggableSpi(IExternalService::class.java)
        val publishService = externalService?.publishService()
        // Falls back to an empty list when the service is unavailable, so the merge below still
        // proceeds with user mentions only.
        val highlightingTags = publishService?.getMetaDataHashTag(title) ?: ArrayList()
        val userTags = ArrayList<AVTextExtraStruct>()
        val highLightingTags = hashTagUsers
        if (highLightingTags != null) {
            for (model in highLightingTags) {
                // Only type 0 entries become mention ranges; other entries are ignored.
                if (model.type == 0) {
                    val labelText = StringBuilderPool.release(StringBuilderPool.obtain().append('@').append(model.tagName))
                    // Only the first case-sensitive occurrence is found, and a mention missing
                    // from the title is skipped. For title "hi @ann" and tagName "ann", index is 3
                    // and end is 3 + 4 = 7.
                    val index = title.indexOf(StringBuilderPool.release(StringBuilderPool.obtain().append('@').append(model.tagName)), 0, false)
                    if (index >= 0) {
                        val tag = AVTextExtraStruct().apply {
                            type = 0
                            start = index
                            end = index + labelText.length
                            hashTagName = labelText
                            userId = model.userId
                            setSecUid(model.secUid ?: "")
                        }
                        userTags.add(tag)
                    }
                }
            }
        }
        val allTags = ArrayList<AVTextExtraStruct>()
        allTags.addAll(userTags)
        allTags.addAll(highlightingTags)
        // Orders the merged mention and hashtag ranges by start offset before buildFakeMarkupText
        // consumes them.
        val sortedTags = ListUtils10.sortList(Comparator<AVTextExtraStruct> { a, b -> a.start - b.start }, allTags)
        val publishServiceRef = pluggableSpi(IExternalService::class.java)?.publishService()
        publishServiceRef?.buildFakeMarkupText(title, sortedTags, editModel)
        val imageImport = ImportVideoInfo(0, 0, 0, 0, null, 0, 0, null, null, 0, 1f, null, null, false, null, null, 0)
        imageImport.originImportPath = imagePath
        imageImport.realImportPath = imagePath
        val imageSynthesis = ImageSynthesisResult(imagePath, imageWidth, imageHeight, 0, null, null, null, null, null)
        val imageEntries = ArrayList<SingleImageData>()
        // The image id joins creationId and the current time in milliseconds, so creationId "abc"
        // at time 1000 gives "abc_1000".
        val imageData = SingleImageData(
            StringBuilderPool.release(StringBuilderPool.obtain().append(editModel.creationId).append('_').append(System.currentTimeMillis())),
            "",
            SrcImageInfo(imagePath, imageHeight, imageWidth, null, null),
            null,
            EditImageInfo(null, null, 0, 0, false, false, -1, -1f, null, null, null, null, null, null, null, null, false, HashMap<String, String>(), false, null, null),
            ImageFilterInfo("", null, -1f, false, null, false, null, ""),
            null,
            ImageStickerInfo(ArrayList(), null),
            null,
            imageSynthesis,
            null,
            0,
            null,
            imageImport,
            null,
            null,
            false,
            null,
            null,
            null,
            null,
            null
        )
        val surfaceData = ImageSurfaceData(imageWidth, imageHeight, 0)
        imageEntries.add(imageData)
        editModel.setImageAlbumData(
            ImageAlbumData(
                imageEntries,
                0,
                false,
                surfaceData,
                ImageSizeHelper.defaultSize(),
                ImageSizeHelper.defaultSize(),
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
                1048518,
                null
            )
        )
        val creativeModel = editModel.creativeModel
        // A post model is created only when none exists, so a second configure keeps the earlier
        // one and only overwrites its heading.
        if (creativeModel.editPostModel == null) {
            creativeModel.editPostModel = EditPostModel(false, null, null, null, "", "", null, null, null, null, 0, null, null, 0, false, -1, -1, null, null, null, null, null, null, null, null, AltTextChangeStatus(false, 0, 0, 0), null, null, null, null, null)
        }
        editModel.creativeModel.editPostModel?.photoModeHeading = title
        editModel.creativeModel.creationTypeModel.videoEditorType = 12
        val enterFrom = extraParams?.get("enter_from") ?: ""
        val enterMethod = extraParams?.get("enter_method") ?: ""
        // An empty enter_from leaves pageSource at its previous value, but the model still
        // receives the empty string below.
        if (!TextUtils.isEmpty(enterFrom)) {
            pageSource = enterFrom
        }
        editModel.mShootWay = enterFrom
        editModel.setShootFrom(enterMethod)
        editModel.setEnterFrom(enterFrom)
        editModel.setShootEnterMethod(enterMethod)
        editModel.creativeModel.initialModel.highLightVideoParametersModel.enterFromPage = enterFrom
        // Each image becomes a still segment sharing a 10000 ms total by integer division: one
        // image gets 10000, two get 5000 each, and each cut spans its full duration.
        val segments = ArrayList<EditVideoSegment>(CollectionUtils2.collectionSizeOrDefault(imageEntries, 10))
        for (entry in imageEntries) {
            val fileInfo = VideoFileInfo(entry.srcImageInfo.width, entry.srcImageInfo.height, 10000L / imageEntries.size, -100, 0, -1, -1, -1, -100)
            val segment = EditVideoSegment(entry.srcImageInfo.path, null, fileInfo)
            segment.setImage(true)
            segment.videoCutInfo = VideoCutInfo(0L, segment.videoFileInfo.duration, 1f, 0)
            segments.add(segment)
        }
        val segmentsCopy = ArrayList<EditVideoSegment>(segments)
        editModel.previewInfo = EditPreviewInfo(segmentsCopy, imageWidth, imageHeight, 0L, 0L, "")
        editModel.setVideoCoverPath(imagePath)
        // Output paths come from a workspace built from editModel, which by this point already
        // carries the title, images and preview info set above.
        val workspace = WorkspaceFactory2.create(editModel)
        editModel.outputFile = workspace.getOutputVideoFile().getPath()
        editModel.parallelUploadOutputFile = workspace.getParallelUploadFile().getPath()
        val musicModelId = musicId
        // A musicId of 0, whether from empty input or never parsed, skips music setup; a positive
        // id attaches a music object ending at 60000 ms.
        if (musicModelId > 0L) {
            val musicModel = MusicObject(musicModelId, null, null, 0, 0, 0, null, null, null, false, null, null, false, false, null, false, false, "", null, null, 0L, 0, null, null, 0, false, false, null, 0, 0, null, 1, false, false, null, null, false, 0f, null, null, 0, null, 60000, 0, false, false, null, null, null, 0, false, false, null, null, null, false, 0, false, null, 0L, 0L, MusicCompatModel(null))
            val buzModel = editModel.creativeModel.musicBuzModel
            buzModel.music = musicModel
            buzModel.isPhotoMvModeMusic = true
            buzModel.changeTone = true
            buzModel.musicEnd = 60000
            buzModel.musicType = 1
        }
    }

    /**
     * Later methods read editModel, which prepareEditModel fills from the values stored here.
     * Calling again overwrites the inputs and rebuilds on the same editModel instance.
     */
    fun configure(
        imagePath: String,
        width: Int,
        height: Int,
        title: String,
        privacyLevel: Int,
        params: Map<String, String>?,
        tagUsers: List<LiveHighlightingTagModel>?,
        musicParam: String?
    ) {
        imageWidth = width
        imageHeight = height
        this.imagePath = imagePath
        this.title = title
        this.privacyLevel = privacyLevel
        this.extraParams = params
        this.hashTagUsers = tagUsers
        // Parsed before prepareEditModel because that method reads musicId.
        parseMusicId(musicParam)
        prepareEditModel()
    }

    private fun parseMusicId(p: String?) {
        try {
            // Null or empty input resets the id to 0; "123" gives 123.
            musicId = if (p != null && p.length > 0) CastLongProtector.parseLong(p) else 0L
        } catch (e: Exception) {
            // an unparsable id keeps the previous value
        }
    }

    /**
     * Closes the privacy sheet stored by dismissPanel; nothing happens if that sheet was never
     * shown.
     */
    override fun onBackPressed() {
        privacySheet?.dismiss()
    }

    override fun showConfirmDialog(
        callback: Function0<Unit>?,
        flag: Boolean,
        showIcon: Boolean
    ): Deferred2<*>? {
        // Returns null without an activity host. Otherwise the config enables the post button and
        // carries the privacy hint only when flag is true.
        val hostActivity = activityHost ?: return null
        ServiceLocator30.services().getPublishService().getPrivacyDialogFactory()
        val permissionConfig = buildPermissionConfig(true, flag)
        val dialogEditText = PrivacyDialogFactory.createConfirmDialog(hostActivity, editModel, permissionConfig, ConfirmCallbacks(this, 3), AwS409S0200000_15(callback, this, 84), AwS577S0100000_15(this, 423), showIcon, DismissCallbacks(this, 6))
        return dialogEditText
    }

    /**
     * Opens the privacy settings as a bottom sheet on the host activity, provided the host is
     * available.
     */
    override fun dismissPanel() {
        val hostActivity = activityHost ?: return
        if (hostActivity is HostActivity && hostActivity != null) {
            if (ContextUtils2.isUnavailable(hostActivity, null)) {
                return
            }
            var showContributions = false
            // The pending compliance flag is consumed only when the holder is enabled and a value
            // is pending.
            if (ComplianceConfigHolder.isEnabled()) {
                showContributions = ComplianceConfig.isPending()
            }
            if (showContributions) {
                ComplianceConfig.consume()
            }
            val publishService = ServiceLocator30.services().publishService
            val w = publishService.getPrivacyDialogFactory()
            // Records the current level so applyPrivacy can log the old and new values.
            originalPrivacy = editModel.isPrivate
            val dialog = PrivacyDialogFactory.createSettingsFragment(buildPermissionConfig(false, false), AwS577S0100000_15(this, 425))
            val builder = SheetBuilder2(false, 0)
            builder.sheet.contentFragment = dialog
            val themeAttr = ThemeAttrResolver2.resolveColor(R.attr.yz, hostActivity)
            val sheet = builder.sheet
            sheet.backgroundColor = themeAttr
            sheet.dismissListener = DismissChain(this, dialog, w, 2)
            sheet.cancelListener = DismissCallbacks(this, 7)
            builder.setState(1)
            // Caps the sheet at 65% of the screen height, so a 2000 px screen gives 1300.
            val maxHeight = (ScreenSizeUtils5.getScreenHeight() * 0.65).toInt()
            val tuxSheet = builder.sheet
            tuxSheet.maxHeight = maxHeight
            // Kept so onBackPressed can dismiss it.
            privacySheet = tuxSheet
            tuxSheet.show(hostActivity.supportFragmentManager, "PrivacySettingSheet")
            // Sets the loading flag to true right after showing; onSheetDismiss sets it back to
            // false.
            beginPrivacyUpdate()
            val gdprService = ComplianceServiceProvider.getService()
            gdprService.reportPermission(1, "content_reuse_permission")
        }
    }

    /**
     * Writes the chosen level into the model and clears subscribe-only. It then prunes tagged
     * users and playlist data through showTaggedUsersToast, caches the level and logs it against
     * originalPrivacy.
     */
    fun applyPrivacy(i: Int) {
        val publishService = ServiceLocator30.services().publishService
        publishService.getPrivacyDialogFactory()
        editModel.isPrivate = i
        editModel.creativeModel.privacySettingModel.isSubscribeOnly = false
        showTaggedUsersToast(i)
        PrivacyCache.update(i)
        ServiceLocator30.services().publishService.getPrivacyDialogFactory()
        LiveHighlightingPublish.logPrivacyChange(editModel, pageSource, i, originalPrivacy, null)
    }

    /**
     * Besides showing the toast, this changes editModel: any non-zero level drops the playlist,
     * level 1 removes all tagged users, and level 2 removes those whose followStatus is not 2.
     */
    private fun showTaggedUsersToast(i: Int) {
        val ctx = activityHost ?: return
        if (i != 0) {
            editModel.playlist_id = null
            editModel.playlist_name = null
        }
        val taggedUsers = editModel.tagUserList
        if (taggedUsers == null || taggedUsers.isEmpty()) {
            return
        }
        val usersList = ArrayList<String>()
        when (i) {
            1 -> {
                for (u in taggedUsers) {
                    val str = if (!useNickname) u.uniqueId else u.nickname
                    usersList.add(str)
                }
                editModel.tagUserList?.clear()
            }
            2 -> {
                val iterator = taggedUsers.iterator()
                while (iterator.hasNext()) {
                    val u = iterator.next()
                    val userNickname = u.nickname
                    val src = u.uniqueId
                    if (u.followStatus == 2) {
                        continue
                    }
                    val str = if (!useNickname) src else userNickname
                    usersList.add(str)
                    // Removing through the iterator keeps the list consistent while it is being
                    // walked.
                    iterator.remove()
                }
            }
            else -> {}
        }
        // An empty list prints as "[]", two characters. The substring below strips the brackets,
        // so a list of "a" and "b" yields "a, b".
        if (ListUtils3.isNullOrEmpty(usersList) || usersList.toString().length < 2) {
            return
        }
        val mentions = usersList.toString()
        val message = ViewUtils2.formatString(ctx.getString(R.string.tfh), mentions.substring(1, mentions.length - 1))
        val toast = CreativeToastBuilder()
        toast.message(message)
        ToastHelper5.show(activityHost, 2031, toast)
    }

    /**
     * Always uses the model's current isPrivate; the button text is a resource string only when
     * showPrivacy is true and empty otherwise.
     */
    private fun buildPermissionConfig(enabled: Boolean, showPrivacy: Boolean): PermissionConfigure {
        return PermissionConfigure(editModel.isPrivate, editModel, PostBtnConfigure(enabled, if (showPrivacy) ServiceLocator30.context.getResources().getString(R.string.t53) else ""), "")
    }

    fun setShareText(s1: String?, s2: String?) {
        shareTitle = s1
        shareDescription = s2
    }

    /**
     * Called after the sheet is shown; logs the panel show with the current level.
     */
    fun beginPrivacyUpdate() {
        loadingStateData.value = true
        ServiceLocator30.services().publishService.getPrivacyDialogFactory()
        LiveHighlightingPublish.logPrivacyPanelShow(editModel.isPrivate, editModel, pageSource, AwS577S0100000_15(this, 424))
    }

    /**
     * Resets the loading flag and logs the close with whatever level the sheet left in the model.
     */
    fun onSheetDismiss(dialog: DialogInterface) {
        val pns = TuxSheet._pnsPageId
        val pnsFromDialog = DialogUtils5.getPnsPage(dialog)
        loadingStateData.value = false
        ServiceLocator30.services().publishService.getPrivacyDialogFactory()
        LiveHighlightingPublish.logPrivacyPanelClose(editModel.isPrivate, "video_edit_page", editModel.creativeModel.transientPostPageModel.enterPage ?: "", pnsFromDialog)
    }

    /**
     * Requires an activity host. The bundle is flagged for direct publish only, and startPublish
     * returns the id under which the callback is registered, or "0" when the service is missing.
     */
    fun publishDirectly() {
        val ctx = activityHost ?: return
        val bundle = BundleFactory.create(editModel)
        bundle.putBoolean("directly_publish_only", true)
        editModel.ttStoryUploadModel?.setStartPublishTime(System.currentTimeMillis())
        val externalService = pluggableSpi(IExternalService::class.java)
        val publishService = externalService?.publishService()
        publishId = publishService?.startPublish(ctx, bundle) ?: "0"
        val w = ServiceLocator30.services().publishService.getPublishLauncher()
        w.launch(ctx, editModel, false, false, null, fragment?.arguments, pageSource)
        // Created after launch and before registration, so addPublishCallback receives a non-null
        // callback.
        createPublishCallback()
        val distribWrapper = pluggableSpi(IExternalService::class.java)
        val distribService = distribWrapper?.publishService()
        if (distribService != null) {
            distribService.addPublishCallback(publishCallback, publishId)
        }
    }

    fun startPublishWithChecker() {
        if (editModel == null) {
            return
        }
        val ctx = activityHost ?: return
        ToolsLog.info(EffectLogLevel.TAG, "start publish story with checker")
        // When no editing is required, the music check is skipped and the post is published at
        // once.
        if (!requiresEdit) {
            publishDirectly()
            return
        }
        val cameraHolder = ImageEditRootScene()
        val musicDownloader = MusicServiceHolder.getChecker()
        // activityHost is non-null at this point, so showConfirmDialog returns its dialog rather
        // than null when the checker is built.
        musicDownloader.check(ListUtils17(cameraHolder, ctx, editModel, ctx, showConfirmDialog(null, false, true), cameraHolder, cameraHolder, AwS542S0100000_15(this, 648), true))
    }

    fun postCallbackMessage(msg: String?) {
        // Posts through a handler on the main looper, so the runnable runs on the UI thread
        // whatever thread calls this.
        ViewUtils2.postToHandler(BPEAHandler(Looper.getMainLooper()), SharedStringRunnable(this, msg, 2))
    }

    fun postOnMainThread() {
        // Same main-looper posting as postCallbackMessage, but without a message argument.
        ViewUtils2.postToHandler(BPEAHandler(Looper.getMainLooper()), SharedRunnable(this, 97))
    }

    private fun createPublishCallback() {
        publishCallback = CallbackBindingsB(this)
    }

    fun onDetach() {
    }

    companion object {
        const val cameraDelegateHolder = 8
    }
}
