/*
 * Runs a preview-and-submit flow for stripping music from the edited video. checkSaved opens the
 * preview and suspends in runStripFlow. That method waits for strip info, saves a restore snapshot
 * in stripState and applies the result. The user then either submits through onStripClick and
 * submitStripRequest, which hand a StripMusicRequest to IReplaceMusicService and relaunch the main
 * activity, or ends through muteStripMusic or completeStrip. Those two call resetAudioTrack, which
 * puts the snapshot back into the NLE model. UI flags (loading, previewPageVisible, isPlaying,
 * progress) live in the component state and change only through dispatchAction copies.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.edit.IMuteStripApiService
import com.ss.android.ugc.aweme.services.edit.IReplaceMusicService
import com.ss.android.ugc.aweme.services.edit.MusicEditScene
import com.ss.android.ugc.aweme.services.edit.OriginalAudioTrack
import com.ss.android.ugc.aweme.services.edit.OriginalAudioTrackEditType
import com.ss.android.ugc.aweme.services.edit.StripMusicPostType
import com.ss.android.ugc.aweme.services.edit.StripMusicRequest
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import java.time.Instant
import java.time.temporal.ChronoUnit
import ui.slot.UISlotComponent

/**
 * Implements AwaitableCheck, so a caller of checkSaved suspends until the strip flow ends; the
 * result is true only when strip info arrived.
 */
class StripMusicPreviewComponent(override val diContainer: DiContainer, private val sceneHost: SceneHost6) : UISlotComponent<AwaitableCheck, SceneFragment, StripMusicPreviewState, StripEvents>(sceneHost), AwaitableCheck, DiContainerOwner {
    val model: VideoPublishEditModel by diContainer.source(VideoPublishEditModel::class.java, null)
    private val editMusicApi: EditMusicApi? by diContainer.lazySource(EditMusicApi::class.java, null)
    private val toolbarApi: EditToolbarApi? by diContainer.lazySource(EditToolbarApi::class.java, null)
    private val titleBarApi: TitlebarApi by diContainer.source(TitlebarApi::class.java, null)
    val editPreviewApi: TiktokEditPreviewApi by diContainer.source(TiktokEditPreviewApi::class.java, null)
    private val musicController: IEditMusicController? by diContainer.lazySource(IEditMusicController::class.java, null)
    private val replaceManagerApi: ReplaceMusicToolbarApi? by diContainer.lazySource(ReplaceMusicToolbarApi::class.java, null)

    override val stateSupplier: () -> StripMusicPreviewState = ::StripMusicPreviewState
    override val eventSupplier: () -> StripEvents = { StripEvents(this) }
    override val sceneFactory: () -> SceneFragment = { SceneFragment(this) }
    /**
     * Snapshot of the music, template audio track and first main-track slot, taken before the
     * strip result is applied; it stays null until a runStripFlow succeeds, and resetAudioTrack
     * then skips the slot and track restore.
     */
    private var stripState: RestoreData? = null

    companion object {
        @JvmStatic
        fun openStripPage(activity: Activity, intent: Intent) {
            // Runs the interception hook on the intent, then launches it through TextUtils6 with
            // an EncodedText argument.
            PlaceholderActivity.interceptInstrument(intent, activity)
            TextUtils6.startActivity(activity, intent, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0CJgTfHDFqUhUAoKGWUXuA3FnK+FxporwesngN5zPjOW/aw==", null))
        }
        @JvmStatic
        fun openPageWithMonitor(activity: Activity, intent: Intent) {
            // Reports the launch to the router page monitor before delegating to openStripPage.
            RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
            openStripPage(activity, intent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Listener binding comes before observers, so position updates can arrive before
        // visibility is first evaluated.
        bindPublishState()
        observeStates()
    }

    private fun bindPublishState() {
        val editorState =
            editPreviewApi.editorStateLiveData.value ?: return
        editorState.addPositionListener(StripResultListener(this, editorState))
    }

    private fun observeStates () {
        editPreviewApi.showSettingLiveData.observe(this) { updateVisibility() }
        // The setting chooses between getting TitlebarApi through a registry subscription and
        // using the injected one; in both cases a close event while RESUMED calls
        // removeAddedMusic.
        if(SettingsHolderD9.isEnabled) {
            diContainer.getComponent(ComponentRegistry4::class.java, null).subscribe(TitlebarApi::class.java) { titleBar ->
                titleBar.closeEvent.observeWithLifecycle(this, Lifecycle.State.RESUMED) { removeAddedMusic() }
            }
        } else {
            titleBarApi.closeEvent.observeWithLifecycle(this, Lifecycle.State.RESUMED) { removeAddedMusic() }
        }
    }

    /**
     * Undoes the preview in the live NLE model and commits once at the end; it returns silently
     * when the controller, editor state, session or model is missing.
     */
    private fun resetAudioTrack() {
        val session = editPreviewApi.audioEffectController?.editorState
            ?.let { NleModelProvider.resolveSession(it) } ?: return
        val editor = session.editor
        val nleModel = editor.LJIIIIZZ() ?: return
        // This return sits inside an inline let, so a missing main track exits resetAudioTrack and
        // skips every later step.
        stripState?.trackSlot?.let { slot ->
            val mainTrack = nleModel.getMainTrack() ?: return
            mainTrack.LJFF()
            mainTrack.LIZIZ(slot)
        }

        // Runs whether or not a snapshot exists.
        findOriginTrack(nleModel)?.LJFF()

        model.replaceMusicModel?.addedStrippedOriginSound = false
        model.replaceMusicModel?.strippedAudioVid = null
        // With no snapshot, applyMusic gets null music.
        ReplaceMusicUtils.applyMusic(stripState?.avMusic, false, model.creativeModel.musicBuzModel)

        stripState?.audioTrack?.let { track ->
            nleModel.removeTrack(findTemplateNode(nleModel))
            nleModel.addTrack(track)
        }
        // All edits above are committed together before the editor call that follows.
        session.editCommitter.commit(editor)
        editor.LIZJ()
    }
    fun removeAddedMusic() {
        (sceneHost as? EditRootScene)?.proceedToNextStep(
            openMusicPanel = false, closeVideoEditPage = false, force = false,
            showReplaceMusicPanel = false, closeClipPage = true, openClipPage = false,
            saveVideo = true, videoInitData = null
        )
        EventTracker43.trackEventAll(
            "click_remove_add_music",
            AwemeLogger.buildEventParams(model).params
        )
    }
    fun muteStripMusic() {
        // Sets the flag when the service is present, then restores the audio exactly like
        // completeStrip.
        pluggableSpi(IMuteStripApiService::class.java)?.setFlag()
        completeStrip()
    }
    override suspend fun checkSaved(): Boolean {
        // Disables the replace, music panel and dual toolbar controls before waiting;
        // completeStrip turns replace back on.
        dispatchAction { copy(previewPageVisible = true) }
        replaceManagerApi?.setReplaceEnabled(false)
        editMusicApi?.hide()
        toolbarApi?.setDualFlags(dualEnabled = false, false)
        return runStripFlow()
    }

    fun onStripClick() {
        val sceneContext = sceneContextOf(sceneHost) ?: return
        // Mode 1 skips both the post counter and the sheet.
        if (StripSettings.stripMode == 1) {
            submitStripRequest()
            return
        }

        val store = StripMusicStorage.musicStore
        val postCnt = store.value.getInt("user_post_cnt", 0) + 1
        // Example: a stored count of 2 gives postCnt 3. If the last sheet closed more than 7 days
        // ago, or never did (the default 0 is the epoch), the sheet replaces the direct submit.
        // The count is saved only on the direct path, so it stays at 2 while the sheet keeps
        // appearing.
        if (postCnt > 2 && Instant.ofEpochMilli(
                store.value.getLong("last_auto_strip_toast_showed_time", 0L)
            ).isBefore(Instant.now().minus(7L, ChronoUnit.DAYS))
        ) {
            val sheet = TextSheetBuilder(sceneContext).apply {
                setTitleRes(R.string.did)
                setMessageRes(R.string.dib)
                val imageView = ImageView(sceneContext).apply {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    adjustViewBounds = true
                    setImageDrawable(DrawableBuilder().apply {
                        drawableRes = R.drawable.sm
                    }.build(sceneContext))
                }
                setCustomView(imageView) { }
                // Confirming and cancelling both submit; only dismissal records the time, so the
                // 7-day window starts when the sheet closes.
                primary { submitStripRequest() }
                setOnCancel { submitStripRequest() }
                setOnDismiss {
                    store.value.storeLong("last_auto_strip_toast_showed_time", System.currentTimeMillis())
                }
            }
            TextSheetDialog(sheet).show()
            return
        }
        store.value.storeInt("user_post_cnt", postCnt)
        submitStripRequest()
    }

    fun openMusicMuteDetail() {
        // Without a URL or context, nothing is opened and nothing is tracked.
        val url = model.creativeModel.musicBuzModel.musicMuteDetailUrl ?: return
        val sceneContext = sceneHost.sceneContext ?: return
        val route: SmartRoute = SmartRouter.buildRoute(sceneContext, "//webview")
        route.withParam(UriProtector.parse(url))
        route.open()

        EventTracker43.trackEventAll(
            "click_violation_detail_page_entrance",
            AwemeLogger.buildEventParams(model).params
        )
    }

    fun completeStrip() {
        // Restores the audio first, then clears loading, hides the page, re-enables replace and
        // selects toolbar tab 1.
        resetAudioTrack()
        dispatchAction { copy(loading = false, previewPageVisible = false) }
        replaceManagerApi?.setReplaceEnabled(true)
        toolbarApi?.setTabIndex(1)
    }

    fun postStripResult(i: Int, function: () -> Unit) {
        // Posts a state built from 3, the given index and a StripResultCallback that wraps
        // function.
        editPreviewApi.resultLiveData.value = CollageStateFactory(3, i, StripResultCallback(this, function))
    }

    fun submitStripRequest() {
        val service = ServiceManager.get().getService(IReplaceMusicService::class.java)
        val nleModel = editPreviewApi.nleModel
        val replace = model.replaceMusicModel
        // Both models are required; the request is not built and no activity starts without them.
        if (nleModel == null) {
            ToolsLog.error(LogModule.MUSIC, "StripMusicPreviewComponent nleModel is null")
            return
        }
        if (replace == null) {
            ToolsLog.error(LogModule.MUSIC, "StripMusicPreviewComponent replace is null")
            return
        }
        val track = findOriginTrack(nleModel)
        val slot = track?.LJIILLIIL()?.firstSlotOrNull()

        // Volume comes from the first slot of the origin track and is 0f when any link in the
        // chain is missing.
        val originVolume = slot?.let { NLESegmentAudio.LJ(it.LJIJJLI()) }?.LJIJI() ?: 0f

        // A stripped vid takes priority over the plain audio vid. Volume is scaled by 50 and
        // truncated, so 0.8 gives 40. With neither vid the request carries no original track.
        val originalAudioTrack = when {
            replace.strippedAudioVid != null -> OriginalAudioTrack(
                (originVolume * 50).toInt(),
                false,
                null,
                replace.strippedAudioVid,
                OriginalAudioTrackEditType.ORIGINAL_AUDIO_TRACK_EDIT_TYPE_COPYRIGHT_INFRINGEMENT_REPLACEMENT.value
            )

            replace.audioVid != null -> OriginalAudioTrack(
                (originVolume * 50).toInt(),
                true,
                replace.audioVid,
                null,
                OriginalAudioTrackEditType.ORIGINAL_AUDIO_TRACK_EDIT_TYPE_KEEP_WITH_VOLUME.value
            )

            else -> null
        }
        val gson = ServiceLocator30.get().gson
        val request = StripMusicRequest().apply {
            itemID = replace.aid
            originalVid = replace.vid
            this.originalAudioTrack = originalAudioTrack
            multiMusicEditInfo = MusicEditUtils.buildMultiMusicEditInfo(nleModel, model.creativeModel.musicBuzModel)
            musicEditScene = MusicEditScene.MUSIC_EDIT_SCENE_VIDEO_GENERAL.value
            extra = GsonProtectorUtils.toJson(
                gson,
                mapOfPairs(
                    "add_song_only" to false,
                    "post_type" to StripMusicPostType.POST_FROM_ADD_SOUND
                )
            )
            version = 2
            stripAudioExist = replace.strippedAudioVid != null
        }
        // Every service field is set before startTargetActivity runs.
        service.replaceStartTime = System.currentTimeMillis()
        service.stripPostClicked = StripMusicPostType.POST_WITH_PREVIEW
        service.stripMusicRequest = request
        // False only in the else branch above; it feeds both the report and the mob params.
        val hasOriginalAudio = request.originalAudioTrack != null
        MusicEditReporter.report(model, "", null, hasOriginalAudio)
        service.stripMusicPostMobParams =
            AwemeLogger.buildStripPostParams(model, hasOriginalAudio)
        startTargetActivity()
    }

    private fun startTargetActivity() {
        ServiceManager.get().getService(IAVServiceProxy::class.java).applicationService_2
        val cls = MainPageResolver.mainActivityClass()
        // SINGLE_TOP with CLEAR_TOP reuses an existing main activity and clears the activities
        // above it.
        val intent = Intent(sceneHost.mActivity, cls).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        openPageWithMonitor(sceneHost.requireActivity(), intent)
    }

    private fun createLoadingDialog(): LoadingProgressHUD? {
        // A null here makes runStripFlow return false before loading is set.
        val sceneContext = sceneHost.sceneContext ?: return null
        return LoadingProgressHUD(sceneContext).apply {
            setMessage(sceneContext.getString(R.string.yct))
            setDismissOnComplete(false)
            setDimmed(false)
            setOnCancelListener(DialogCancelListener12(this@StripMusicPreviewComponent, 1))
            setOnDismissListener(null)
            ViewUtils5.attachDialog(this)
            // Starts at 20 without animation; awaitStripInfo updates it later.
            setProgress(20f, false)
        }
    }

    /**
     * Timing covers only the wait, and the HUD is dismissed and the duration logged before
     * branching on the result.
     */
    suspend fun runStripFlow(): Boolean {
        val startTime = SystemClock.elapsedRealtime()
        val dialog = createLoadingDialog() ?: return false
        dispatchAction { copy(loading = true) }

        val res = replaceManagerApi?.awaitStripInfo { progress -> dialog.setProgress(progress, false) }
        ViewUtils5.dismissDialog(dialog)
        AwemeLogger.logDuration(
            SystemClock.elapsedRealtime() - startTime,
            model,
            res != null
        )
        // A null result, including a missing replaceManagerApi, restores the audio and reports
        // failure.
        if (res == null) {
            completeStrip()
            return false
        }

        val nleModel = editPreviewApi.nleModel
        val music = extractAVMusic(model.creativeModel.musicBuzModel)
        // Clones are taken before setStripResult and updateMusic change the model, so the snapshot
        // keeps the pre-strip tracks.
        val cloneTemplateNode = nleModel?.let { findTemplateNode(it) }?.clone()

        val cloneOriginTrack = NLETrack.LJI(cloneTemplateNode)

        val cloneSlotNode = nleModel?.getMainTrack()?.LJIILLIIL()?.firstNodeOrNull()?.clone()
        val cloneTrackSlot = NLETrackSlot.LJIIL(cloneSlotNode)
        stripState = RestoreData(music, cloneOriginTrack, cloneTrackSlot)
        replaceManagerApi?.setStripResult(res)
        replaceManagerApi?.updateMusic(res.second, false)

        // Posts index 0 with a no-op callback; the HUD is already gone at this point.
        postStripResult(0) { }
        dispatchAction { copy(loading = false) }
        return true
    }

    fun applyStripState() {
        // The state posted depends on the value before the flip: a playing value of true posts
        // activeState and leaves isPlaying false.
        val playing = state.isPlaying
        editPreviewApi.resultLiveData.value =
            if (playing) CollageStateFactory.activeState() else CollageStateFactory.inactiveState()
        dispatchAction { copy(isPlaying = !playing) }
    }

    fun updateVisibility() {
        val pageRequested =
            (editPreviewApi.showSettingLiveData.value)?.isShow == true
        // Shows only when the setting asks for it and checkSaved has marked the preview visible;
        // completeStrip clears that mark.
        val needShow: Boolean = pageRequested && state.previewPageVisible
        when {
            needShow -> {
                show()
                toolbarApi?.setDualFlags(
                    dualEnabled = false,
                    false
                )
                // Rebinds, because the editor state may have been missing in onCreate.
                bindPublishState()
            }
            else -> hide()
        }
    }
    override fun dismiss() {
        // Hides unless both show conditions still hold.
        updateVisibility()
    }
}
