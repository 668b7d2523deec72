/*
 * Hosts the sticker layer of a video edit page. It adds a full-size FrameLayout over the root
 * layout, builds a StickerEngine from a per-type config list, and forwards the sticker panel
 * interface calls to that engine. Draft stickers move from the publish model's creative sticker
 * lists into the engine in loadDraftStickers. They move back through updateStickerModel and
 * reapplyStickers, which rewrite those draft lists from what the engine holds. onCreate must run
 * first because it creates the layer and the engine; loadDraftStickers then sets isReady and
 * drains the actions queued by runWhenReady.
 */
package app.ui

import android.graphics.RectF
import android.view.View
import android.widget.FrameLayout
import com.bytedance.als.LiveEvent
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.attributionlink.model.AttributionLinkShareFormat
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.CanvasEditModeUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.article.IArticleStickerComponentService
import com.ss.android.ugc.aweme.tools.sticker.core.attributionlink.AttributionLinkScenario
import com.ss.android.ugc.aweme.tools.sticker.core.attributionlink.AttributionLinkStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.liveevent.service.ILiveEventStickerService
import com.ss.android.ugc.aweme.tools.sticker.core.liveeventstory.service.ILiveEventStoryStickerService
import com.ss.android.ugc.aweme.tools.sticker.core.liveshare.ILiveShare
import com.ss.android.ugc.aweme.tools.sticker.core.social.sharedcomment.ISharedCommentStickerComponentProvider
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VESize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import preview.PreviewLayoutSettings
import kotlin.math.abs

/**
 * With legacyMode set, panel state is observed through the event bus once EditStickerApi registers
 * there; otherwise it is observed through the injected editStickerApi. scene is optional, and
 * without it no back-press handler is installed.
 */
class StickerEditPage(
    private val diContainerProvider: DiContainer,
    private val scene: Scene?,
    private val rootLayout: FrameLayout,
    private val overlayLayout: FrameLayout,
    private val legacyMode: Boolean,
    private val sceneHost: StickerSceneHost
) : BaseComponent2(), StickerPanelView2, ApiComponentOwner {

    /**
     * Filled in asynchronously when the event bus reports that EditPanelApi has registered, and
     * stays null until then.
     */
    private var editPanelApi: EditPanelApi? = null
    private lateinit var stickerLayer: FrameLayout
    private lateinit var stickerEngine: StickerEngine
    /**
     * Becomes true only at the end of loadDraftStickers. Until then reapplyStickers returns at
     * once and runWhenReady queues its actions instead of running them.
     */
    private var isReady = false
    /**
     * Set by restoreDraftStickers(true) so that the following onResume returns before restoring
     * Add Yours stickers again; that onResume clears it, so only one resume is skipped.
     */
    private var resumeSkipped = false
    /**
     * Current registration with the gesture service. setGestureEnabled treats null as not
     * registered and uses it to avoid adding a second item.
     */
    var gestureItem: GestureInteractItem? = null

    /**
     * Fields built with injectOptional have nullable types, and this class reaches the ones it
     * uses only through safe calls. As a result, an absent API turns the matching hook into a
     * no-op instead of a failure.
     */
    private val editAdapterApi: EditAdapterApi? by DiInjection.injectOptional(
        getDiContainer(), EditAdapterApi::class.java, null
    )
    val editPreviewApi: TiktokEditPreviewApi by DiInjection.inject(
        getDiContainer(), TiktokEditPreviewApi::class.java, null
    )
    val editStickerApi: EditStickerApi by DiInjection.inject(
        getDiContainer(), EditStickerApi::class.java, null
    )
    val publishEditModel: VideoPublishEditModel by DiInjection.inject(
        getDiContainer(), VideoPublishEditModel::class.java, null
    )
    private val gestureService: IGestureService by DiInjection.inject(
        getDiContainer(), IGestureService::class.java, null
    )
    private val editorProApi: EditorProApi? by DiInjection.injectOptional(
        getDiContainer(), EditorProApi::class.java, null
    )
    private val guideCallback = StickerEditCallback2(publishEditModel)
    /**
     * Built on first use, which is the StickerManager construction in initStickerManager; the same
     * instance later supplies getTextEditPanel. createStickerEditorProvider does not return this
     * instance and builds a new host on each call.
     */
    private val stickerSession: StickerEditorProvider by lazy {
        StickerSessionHost(this)
    }
    /**
     * Click handlers keyed by sticker type, filled in initStickerManager. Writing a type that is
     * already present replaces its handler.
     */
    private val stickerCallbacks =
        mutableMapOf<StickerType4, (StickerModel) -> Unit>()
    val addYoursStickerApi: EditAddYoursStickerApi? by DiInjection.injectOptional(
        getDiContainer(), EditAddYoursStickerApi::class.java, null
    )
    val liveCountDownStickerApi: EditLiveCountDownStickerApi? by DiInjection.injectOptional(
        getDiContainer(), EditLiveCountDownStickerApi::class.java, null
    )
    val mentionStickerNewApi: EditMentionStickerNewApi? by DiInjection.injectOptional(
        getDiContainer(), EditMentionStickerNewApi::class.java, null
    )
    val textPovApi: EditTextPovApi? by DiInjection.injectOptional(
        getDiContainer(), EditTextPovApi::class.java, null
    )
    val hashTagStickerNewApi: EditHashTagStickerNewApi? by DiInjection.injectOptional(
        getDiContainer(), EditHashTagStickerNewApi::class.java, null
    )
    private val editTextAdapterApi: EditTextAdapterApi by DiInjection.inject(
        getDiContainer(), EditTextAdapterApi::class.java, null
    )
    private val musicStickerApi: EditMusicStickerApi? by DiInjection.injectOptional(
        getDiContainer(), EditMusicStickerApi::class.java, null
    )
    val editTextMentionApi: EditTextMentionApi? by DiInjection.injectOptional(
        getDiContainer(), EditTextMentionApi::class.java, null
    )
    val lyricStickerApi: LyricStickerEditPageApi? by DiInjection.injectOptional(
        getDiContainer(), LyricStickerEditPageApi::class.java, null
    )
    val interactiveEmojiStickerApi: EditInteractiveEmojiStickerApi? by DiInjection.injectOptional(
        getDiContainer(), EditInteractiveEmojiStickerApi::class.java, null
    )
    val emojiSliderStickerApi: EditEmojiSliderStickerApi? by DiInjection.injectOptional(
        getDiContainer(), EditEmojiSliderStickerApi::class.java, null
    )
    val linkStickerApi: EditLinkStickerApi? by DiInjection.injectOptional(
        getDiContainer(), EditLinkStickerApi::class.java, null
    )
    val articleStickerApi: IArticleStickerManagerComponent? by DiInjection.injectOptional(
        getDiContainer(), IArticleStickerManagerComponent::class.java, null
    )
    val editSecondPageState: EditSecondPageState? by DiInjection.injectOptional(
        getDiContainer(), EditSecondPageState::class.java, null
    )
    val editPrePublishApi: EditPrePublishApi? by DiInjection.injectOptional(
        getDiContainer(), EditPrePublishApi::class.java, null
    )
    private val editUILayerGroupApi: EditUILayerGroupApiComponent? by DiInjection.injectOptional(
        getDiContainer(), EditUILayerGroupApiComponent::class.java, null
    )
    /**
     * Fallback for currentEditor, created only the first time the preview LiveData holds no
     * editor; the created session is then reused for later fallbacks.
     */
    private val nleSession: VideoEditor? by lazy {
        DraftSession.SessionHolder(getDiContainer()).create(null)
    }
    private val publishEditComponent2 by lazy {
        PublishEditComponent2(getDiContainer())
    }
    /**
     * On each editor read event, rewrites the whole draft from the engine, with no media-size
     * change and no type filter. It is only attached while LandscapePostOptions is enabled.
     */
    private val nleConsumer = ReadEventConsumer {
        reapplyStickers(null, null)
    }
    /**
     * Recomputes the layer size on any layout change of stickerLayer, whatever the old and new
     * bounds are.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        updateLayoutSize()
    }
    /**
     * Holds actions queued by runWhenReady before drafts are loaded. loadDraftStickers runs them
     * in insertion order and then clears the list.
     */
    private val pendingActions = CopyOnWriteArrayList<Runnable>()
    /**
     * Consumed by the first onResume that finds StickerHandler.recordSticker nonzero; that resume
     * returns without calling restoreDraftStickers. While recordSticker is zero the flag stays
     * set.
     */
    private var skipFirstResume = true
    /**
     * Kept private as the writable channel and published as stickerEvents, typed as LiveEvent, so
     * callers see only the observing side.
     */
    private val stickerEventChannel = EventChannel<Boolean>()
    override val stickerEvents: LiveEvent<Boolean> = stickerEventChannel
    private var previewSize: Pair<Int, Int> = 0 to 0

    override fun getDiContainer(): DiContainer = diContainerProvider

    override fun onCreate() {
        super.onCreate()
        // Registers this page with the adapter API; onDestroy passes null to undo it.
        editAdapterApi?.setStickerApi(this)

        // The layer must exist before initStickerManager, which hands it to StickerManager, and
        // before any observer below calls updateLayoutSize.
        initStickerLayer()
        stickerEngine = initStickerManager()
        // visibilityEvent() is called twice, once for the check and once to observe. When the
        // setting is off or there is no visibility event, the host's height data drives relayout
        // instead; if that is null too, neither source is observed.
        if (SettingsHolderD9.isEnabled() && sceneHost.visibilityEvent() != null) {
            sceneHost.visibilityEvent()?.observe(this) {
                updateLayoutSize()
            }
        } else {
            sceneHost.heightData()?.observe(this) {
                updateLayoutSize()
            }
        }
        if (legacyMode) {
            // In legacy mode, observation waits until EditStickerApi registers on the event bus
            // and then uses the registered instance, not the injected field.
            getDiContainer().get(CameraEventBus::class.java, null)
                .doOnRegistered(EditStickerApi::class.java) { api ->
                    api.stickerPanelState().observe(this) {
                        updateLayoutSize()
                    }
                }
        } else {
            editStickerApi.stickerPanelState().observe(this) {
                updateLayoutSize()
            }
        }

        // The panel API is captured whenever it registers, so editPanelApi can still be null if
        // this page is used before that happens.
        getDiContainer().get(CameraEventBus::class.java, null)
            .doOnRegistered(EditPanelApi::class.java) {
                editPanelApi = it
            }
    }

    override fun onResume() {
        super.onResume()

        // The NLE consumer and layout listener are only wired up under LandscapePostOptions.
        // onPause undoes both under the same flag.
        if (LandscapePostOptions.isEnabled()) {
            currentEditor()?.let { editor ->
                NleSessions.find(editor)?.nleEditor?.addConsumer(nleConsumer)
            }
            stickerLayer.addOnLayoutChangeListener(layoutChangeListener)
        }

        // The consumer and listener above are attached before these early returns, so a skipped
        // resume still wires them. For example, the first resume with recordSticker nonzero only
        // clears skipFirstResume. After restoreDraftStickers(true), the next resume only clears
        // resumeSkipped, and any other resume restores Add Yours without setting the skip flag
        // again.
        if (StickerHandler.recordSticker != 0) {
            if (skipFirstResume) {
                skipFirstResume = false
                return
            }
            if (resumeSkipped) {
                resumeSkipped = false
                return
            }
            restoreDraftStickers(false)
        }
    }

    override fun onPause() {
        super.onPause()
        if (LandscapePostOptions.isEnabled()) {
            currentEditor()?.let { editor ->
                NleSessions.find(editor)?.nleEditor?.removeConsumer(nleConsumer)
            }
            stickerLayer.removeOnLayoutChangeListener(layoutChangeListener)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        editAdapterApi?.setStickerApi(null)
        // publishEditComponent2 is lazy, so reading editor here creates the component if nothing
        // used it earlier. The editor is unregistered and released only when both it and a current
        // draft id exist; with no draft id it is left as is.
        val editor = publishEditComponent2.editor
        if (editor != null) {
            val draftId = NleDraftRegistry.currentDraftId
            if (draftId != null) {
                NleSessions.find(editor)?.stickerRegistry()?.unregister(draftId)
                editor.release()
            }
        }
    }

    private fun initStickerLayer() {
        // Added to rootLayout at MATCH_PARENT after its existing children, so it starts at the
        // root's size until updateLayoutSize changes its params.
        stickerLayer = FrameLayout(ActivityResolver3.requireContext(this))
        val layoutParam = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        rootLayout.addView(stickerLayer, layoutParam)
    }

    private fun initStickerManager(): StickerEngine {
        // Canvas mode is on when the model is a canvas video or carries canvas data.
        // grayScaleEnable additionally requires AdaptiveFlag to equal 1.
        val v1Enable = CanvasEditModeUtils.isCanvasVideo(publishEditModel)
            || CanvasDataChecker.hasCanvas(publishEditModel.getCanvasVideoData())
        val grayScaleEnable = v1Enable && AdaptiveFlag.value == 1
        val stickerList = buildStickerList()
        // The workspace path for info stickers is resolved from the creative info, with an empty
        // name segment and a final true flag passed to the path service.
        val editContainerPath = ServiceLocator13.get().editorServices().getPathService().getWorkspacePath(
            publishEditModel.getCreativeInfo(),
            PathType.INFO_STICKER, "", true
        )
        // These are positional arguments. With grayScaleEnable false, the four numeric slots are
        // null, 164, null, null and the two flags after the leading true are false and true. With
        // it true, the slots are 62, 62, 12, 12 and the flags flip. The built config list goes in
        // the eleventh position.
        val stickerCallbacks = StickerCallbacks(
            0,
            editContainerPath,
            if (grayScaleEnable) 62 else null,
            if (grayScaleEnable) 62 else 164,
            if (grayScaleEnable) 12 else null,
            if (grayScaleEnable) 12 else null,
            true,
            grayScaleEnable,
            !grayScaleEnable,
            false,
            stickerList,
            null,
            false,
            false,
            false,
            false,
            0,
            false,
            false
        )
        val stickerManager = StickerManager(
            context = ActivityResolver3.requireActivity(this),
            stickerLayer = stickerLayer,
            rootLayer = overlayLayout,
            stickerCallbacks = stickerCallbacks,
            mEditStickerApi = this.stickerSession,
            scene = scene
        )

        // The four handlers below are always registered and make a safe call to their API, so a
        // click does nothing when that API is absent. Music and text handlers are added only if
        // their modules supply a listener, and both live countdown types only when
        // liveCountDownStickerApi exists.
        this.stickerCallbacks[StickerType4.ADD_YOURS] = {
            addYoursStickerApi?.onStickerClick(it)
        }
        this.stickerCallbacks[StickerType4.INTERACTIVE_EMOJI] = {
            interactiveEmojiStickerApi?.onStickerClick(it)
        }

        this.stickerCallbacks[StickerType4.EMOJI_SLIDER] = {
            emojiSliderStickerApi?.onStickerClick(it)
        }

        this.stickerCallbacks[StickerType4.LINK] = {
            linkStickerApi?.onStickerClick(it)
        }

        musicStickerApi?.getStickerClickListener()?.let {
            this.stickerCallbacks[StickerType4.MUSIC_STICKER] = it
        }
        getTextStickerModule()?.getStickerClickListener()?.let {
            this.stickerCallbacks[StickerType4.TEXT] = it
        }

        liveCountDownStickerApi?.let { liveApi ->
            this.stickerCallbacks[StickerType4.LIVE_COUNTDOWN] =
                { liveApi.onLiveCountDownStickerClick(it) }
            this.stickerCallbacks[StickerType4.LIVE_EVENT_COUNTDOWN] =
                { liveApi.onLiveEventCountDownStickerClick(it) }
        }

        // The event listener is added before initService, so callbacks raised during service setup
        // are delivered.
        stickerManager.addCallback(createStickerEventListener())
        // The same item is stored in gestureItem so that setGestureEnabled(false) can remove it
        // later and setGestureEnabled(true) sees it is already present.
        GestureInteractItem(550, stickerManager.gestureListener).also {
            gestureItem = it
            gestureService.addInteractItem(it)
        }
        stickerManager.initService()
        val contextScene = this.scene
        // Back handling is tied to the given scene and forwards to the manager. Without a scene,
        // back presses never reach the sticker manager.
        if (contextScene != null) {
            NavigationHelper.getNavigationScene(contextScene)
                ?.addOnBackPressedListener(contextScene) {
                    stickerManager.onBackPressed()
                }
        }
        // Closes a text edit panel that the session host reports as showing, passing null for both
        // dismiss arguments.
        stickerSession.getTextEditPanel()?.let {
            if (it.isShowing()) {
                it.dismiss(null, null)
            }
        }
        return stickerManager
    }

    /**
     * The returned list keeps the order of appending, which differs from the order of the local
     * declarations; for example, the emoji slider config is built early but appended after the
     * article entry. The article, live event countdown, live share, shared comment and live event
     * story entries are present only when their service or provider resolves to non-null.
     */
    private fun buildStickerList(): List<StickerConfig> {
        // One scale range is shared by the mention and hashtag configs; the other configs use
        // fixed pairs or null.
        val socialStickerScale = MainThreadHelper.getScaleRange()
        val stickerList = mutableListOf<StickerConfig>()
        stickerList += StickerConfig(
            StickerType4.DONATION, 0, false, false, false, false, true,
            arrayListOf(3), 0.2f to 10f,
            false, false, true, false, false, false,
            StickerComponentFactory2(23), false
        )
        val aiCaptionTagSticker = StickerConfig(
            StickerType4.AI_CAPTION_TAG, 0, false, false, false, false, false,
            null, null,
            false, false, true, false, false, false,
            StickerComponentFactory2(31), false
        )
        val musicSticker = StickerConfig(
            StickerType4.MUSIC_STICKER, 0, false, false, false, false, false,
            null, null,
            false, false, false, false, false, false,
            StickerComponentFactory2(38), false
        )
        val memeSongText = StickerConfig(
            StickerType4.MEME_SONG_TEXT, 0, false, false, false, false, false,
            null, null,
            false, true, false, false, false, false,
            StickerComponentFactory2(37), false
        )
        val lyricSticker = StickerConfig(
            StickerType4.LYRIC_STICKER, 0, false, false, false, true, true,
            ArrayList(), 0.2f to 10f,
            false, true, true, false, false, false,
            StickerComponentFactory2(36), false
        )
        if (!AutoCaptionFlag.isEnabled()) {
            stickerList += AddYoursStickerHelper2.createDefaultSticker()
        }
        val locationSticker = StickerConfig(
            StickerType4.LOCATION, 0, false, false, false, false, false,
            null, 0.6f to 1.2f,
            false, false, true, false, false, false,
            StickerComponentFactory2(35), false
        )
        // The sixth argument is true only when the canvas is not fixed, the model was not entered
        // from DM, and it is not the case that bulletin settings are on and it was entered from
        // bulletin. For example, a bulletin entry with the setting on gets false there and the
        // one-item list arrayListOf(2). With the setting off, the same entry keeps the 4, 3, 2
        // list. The zoom flag comes from EditModelHelper.supportsTextZoom.
        val textSticker = StickerConfig(
            StickerType4.TEXT, 0, true, true, true,
            !ContentInfoUtils.isFixedCanvas(publishEditModel)
                && !publishEditModel.isEnterFromDM()
                && !(BulletinCameraSettings.isEnabled() && publishEditModel.isEnterFromBulletin()),
            true,
            if (BulletinCameraSettings.isEnabled() && publishEditModel.isEnterFromBulletin())
                arrayListOf(2)
            else
                arrayListOf(4, 3, 2),
            0.4f to 11f,
            true, EditModelHelper.supportsTextZoom(publishEditModel), true, false, true, true,
            StickerComponentFactory2(39), false
        )
        val interactiveEmojiSticker = StickerConfig(
            StickerType4.INTERACTIVE_EMOJI, 0, false, false, false, false, true,
            arrayListOf(3, 2), null,
            false, false, true, false, false, false,
            StickerComponentFactory2(33), false
        )
        stickerList += AddYoursStickerHelper2.createDefaultSticker()
        val emojiSliderSticker = StickerConfig(
            StickerType4.EMOJI_SLIDER, 0, false, false, true, false, true,
            arrayListOf(3, 2), 0.6f to 10f,
            false, false, true, false, false, false,
            StickerComponentFactory2(32), false
        )
        stickerList += StickerConfig(
            StickerType4.LINK, 0, false, false, false, false, false,
            null, 0.5f to 3f,
            false, false, false, true, false, false,
            StickerComponentFactory2(34), false
        )
        // Appended only when the article service exists and supplies a factory; that factory takes
        // the place of a StickerComponentFactory2.
        IArticleStickerComponentService.instance?.stickerComponentFactory()?.let {
            stickerList.add(
                StickerConfig(
                    StickerType4.ARTICLE, 0, false, false, false, false, true,
                    arrayListOf(3, 2), 0.75f to 3f,
                    false, false, true, false, false, false,
                    it, false
                )
            )
        }
        stickerList += emojiSliderSticker
        stickerList += aiCaptionTagSticker
        stickerList += StickerConfig(
            StickerType4.LIVE_COUNTDOWN, 0, false, false, false, false, true,
            arrayListOf(3, 2), 0.2f to 10f,
            false, false, true, false, false, false,
            StickerComponentFactory2(24), false
        )
        // entryEnabled falls back to false when liveCountDownStickerApi is absent. The fifth and
        // seventh flags take its negation, so with no API both are true.
        if (pluggableSpi(ILiveEventStickerService::class.java, fromPlugin = false, allowNull = true) != null) {
            val entryEnabled =
                liveCountDownStickerApi?.isLiveEventEntryEnabled() ?: false
            stickerList += StickerConfig(
                StickerType4.LIVE_EVENT_COUNTDOWN, 0, false, false, entryEnabled.not(), false, entryEnabled.not(),
                arrayListOf(3, 2), 0.2f to 10f,
                false, false, true, false, false, false,
                StickerComponentFactory2(25), false
            )
        }
        stickerList += StickerConfig(
            StickerType4.TIME_PORTAL, 0, false, false, false, false, false,
            null, null,
            false, false, false, false, false, false,
            StickerComponentFactory2(26), false
        )
        stickerList += memeSongText
        stickerList += lyricSticker
        stickerList += StickerConfig(
            StickerType4.COMMENT, 0, false, false, false, false, false,
            listOf(3), null,
            false, false, true, false, false, false,
            StickerComponentFactory2(44), false
        )
        stickerList += locationSticker
        stickerList += musicSticker
        stickerList += StickerConfig(
            StickerType4.MENTION, 0, false, false, false, false, true,
            arrayListOf(3, 2), socialStickerScale,
            false, false, true, true, false, false,
            StickerComponentFactory2(27), false
        )
        stickerList += StickerConfig(
            StickerType4.HASH_TAG, 0, false, false, false, false, true,
            arrayListOf(3, 2), socialStickerScale,
            false, false, true, true, false, false,
            StickerComponentFactory2(28), false
        )
        stickerList += StickerConfig(
            StickerType4.POLL, 0, false, false, false, false, true,
            arrayListOf(3, 2), 0.2f to 10f,
            false, false, true, false, false, false,
            StickerComponentFactory2(29), false
        )
        stickerList += StickerConfig(
            StickerType4.ATTRIBUTION_LINK, 1, false, false, false, false, false,
            null, null,
            false, false, false, false, false, false,
            StickerComponentFactory2(30), false
        )
        if (pluggableSpi(ILiveShare::class.java, fromPlugin = false, allowNull = true) != null) {
            stickerList += StickerConfig(
                StickerType4.LIVE_SHARE, 0, false, false, false, false, false,
                null, null,
                false, false, false, false, false, false,
                StickerComponentFactory2(18), false
            )
        }
        stickerList += interactiveEmojiSticker
        stickerList += textSticker

        val sharedCommentStickerComponentProvider: ISharedCommentStickerComponentProvider? =
            pluggableSpi(ISharedCommentStickerComponentProvider::class.java)

        // The provider builds the whole config itself; nothing is added when the provider or its
        // config is null.
        sharedCommentStickerComponentProvider?.createStickerConfig()
            ?.let { stickerList += it }
        stickerList += StickerConfig(
            StickerType4.SECRET_REPLIES, 1, true, false, false, false, true,
            null, 0.4f to 3f,
            false, false, false, false, false, false,
            StickerComponentFactory2(19), false
        )
        stickerList += StickerConfig(
            StickerType4.SECRET_REPLIES_RESPONSE, 1, true, false, false, false, false,
            arrayListOf(1), 0.4f to 3f,
            false, false, false, false, false, false,
            StickerComponentFactory2(20), false
        )

        stickerList += StickerConfig(
            StickerType4.SOCIAL_AVATAR, 0, false, false, false, false, false,
            arrayListOf(3), null,
            false, false, true, false, false, false,
            StickerComponentFactory2(21), false
        )

        if (pluggableSpi(ILiveEventStoryStickerService::class.java, fromPlugin = false, allowNull = true) != null) {
            stickerList += StickerConfig(
                StickerType4.LIVE_EVENT_STORY, 0, false, false, false, false, false,
                null, null,
                false, false, false, false, false, false,
                StickerComponentFactory2(22), false
            )
        }

        // This entry's factory is a DmGroupChatHandler bound to this page, unlike the
        // StickerComponentFactory2 instances used elsewhere.
        stickerList += StickerConfig(
            StickerType4.DM_GROUP_CHAT, 0, false, false, false, false, false,
            arrayListOf(3, 9, 10), 0.6f to 1.2f,
            false, false, true, false, false, false,
            DmGroupChatHandler(this), false
        )

        return stickerList
    }

    private fun computeAvailableHeight(): Int {
        // Screen height minus the converted 218, the status bar and the navigation bar. For
        // example, with a 2400 screen, 218 converting to 654, an 80 status bar and a 130
        // navigation bar, the result is 1536. Nothing clamps it, so small screens can give a small
        // or negative value.
        val screenHeight = ScreenUtils4.screenHeight(ActivityResolver3.requireContext(this))
        val previewAreaHeight = (screenHeight
                - DimenUtils3.roundToInt(DpConverter.toPx(218))
                - ScreenUtils4.statusBarHeight(ActivityResolver3.requireContext(this))
                - ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(
            ActivityResolver3.requireActivity(this)
        ))
        return previewAreaHeight
    }

    private fun createStickerEventListener(): StickerEventListener = StickerEventListener2(this)

    // Snaps sticker end times that lie within 20 ms of the video end to the video duration.
    private fun alignStickerEndTimes() {
        // Without an editor there is no duration to compare against, so end times are left
        // unchanged.
        val editor = currentEditor() ?: return
        val duration = editor.getDuration()
        for (model in StickerChecks.allStickers(publishEditModel.creativeModel.stickerModel)) {
            val endTime = model.baseModel.endTime
            val videoEnd = duration.toFloat()
            // For example, with duration 15000, an endTime of 14985 differs by 15 and becomes
            // 15000, while 14970 differs by 30 and is kept. An end just past the duration, such as
            // 15010, is also pulled back to 15000.
            if (abs(endTime - videoEnd) < 20.0f) {
                model.baseModel.endTime = videoEnd
            }
        }
    }

    override fun loadDraftStickers() {
        // Falls back to 720x1080 when no editor is available. That size goes to
        // StickerPositionAdapter.fitToCanvas before any sticker is added to the engine.
        val videoSize = currentEditor()?.getCanvasSize() ?: VESize(720, 1080)
        StickerPositionAdapter.fitToCanvas(publishEditModel.creativeModel, videoSize.width, videoSize.height)
        val avatarHelper = publishEditComponent2
        val canvasWidth = videoSize.width
        val canvasHeight = videoSize.height
        // Text is generated only for change-avatar entries where either the source is social
        // avatar and there is no text sticker yet, or the model is not a draft (or came from a
        // crash) and this is the first entry into edit. For example, a social-avatar entry that
        // already has text and is reopened from a saved draft meets neither case and gets no new
        // text.
        if (avatarHelper.publishEditModel.creativeModel.changeAvatarModel.isFromChangeAvatar &&
            (avatarHelper.publishEditModel.creativeModel.changeAvatarModel.isFromSocialAvatar &&
                !avatarHelper.publishEditModel.hasTextSticker() ||
                (!avatarHelper.publishEditModel.creativeModel.draftInfoModel.isDraft ||
                    avatarHelper.publishEditModel.isFromCrash()) &&
                avatarHelper.publishEditModel.creativeModel.changeAvatarModel.firstEnterEdit)
        ) {
            avatarHelper.publishEditModel.hasTextSticker()
            val text = if (avatarHelper.publishEditModel.creativeModel.changeAvatarModel.isFromSocialAvatar) {
                ResourceHelper.getString(R.string.do8)
            } else {
                "\u2728" + ResourceHelper.getString(R.string.q_z)
            }
            val builder = AvatarTextStickerBuilder()
            val activity = requireNotNull(avatarHelper.activity)
            // Each built sticker gets its list index as idInNewEngine and is converted with the
            // point (canvasWidth / 2, canvasHeight / 2), which is (360, 540) on the 720x1080
            // fallback.
            val textStickers = builder.buildTextStickers(activity, avatarHelper.publishEditModel, text)
                .mapIndexed { index, data ->
                    data.idInNewEngine = index
                    TextStickerConverter.toStickerModel(data, true, Pair(canvasWidth / 2, canvasHeight / 2))
                }
            // These texts go into the draft's text sticker list only; no engine call here adds
            // them.
            avatarHelper.publishEditModel.creativeModel.stickerModel.textStickerModels.addAll(textStickers)
            if (avatarHelper.publishEditModel.creativeModel.changeAvatarModel.isFromSocialAvatar &&
                SocialAvatarTextSetting.isEnabled()
            ) {
                // Runs in a new CoroutineScope on the IO dispatcher, so preloading does not hold
                // up the sticker restoration below.
                CoroutineScope(Dispatchers.IO).launch {
                    avatarHelper.preloadSocialAvatarResources()
                }
            }
        }
        // Runs after the avatar texts are appended and before the draft models are handed to the
        // engine, so the engine receives the snapped end times.
        alignStickerEndTimes()
        val attributionLinkStickerStruct =
            publishEditModel.mainBusinessContext?.shareContext?.attributionLinkStickerStruct
        // Only a green-screen share format adds the sticker. The new model takes the title and
        // media size from the share struct, while its own scenario and share format are set to the
        // UNKNOWN values.
        if (attributionLinkStickerStruct != null && attributionLinkStickerStruct.shareFormat ==
            AttributionLinkShareFormat.ATTRIBUTION_LINK_SHARE_FORMAT_GREEN_SCREEN.value
        ) {
            stickerEngine.addSticker(
                AttributionLinkStickerModel(
                    BaseStickerModel(),
                    true,
                    false,
                    false,
                    AttributionLinkScenario.ATTRIBUTION_LINK_SCENARIO_UNKNOWN,
                    attributionLinkStickerStruct.title,
                    null,
                    AttributionLinkShareFormat.ATTRIBUTION_LINK_SHARE_FORMAT_UNKNOWN,
                    attributionLinkStickerStruct.mediaSize
                ),
                CommitMode.COMMIT
            )
        }
        // Add Yours drafts are restored only when AutoCaptionFlag is off, the same condition under
        // which buildStickerList adds its first Add Yours config.
        if (!AutoCaptionFlag.isEnabled()) {
            for (model in publishEditModel.creativeModel.stickerModel.addYoursStickerModels) {
                stickerEngine.addSticker(model, CommitMode.COMMIT)
            }
        }
        if (MusicStickerRestoreHelper.shouldRestore(publishEditModel)) {
            for (model in publishEditModel.creativeModel.stickerModel.musicStickerModels) {
                stickerEngine.addSticker(model, CommitMode.COMMIT)
            }
        }
        // The `!= true` check treats an absent editorProApi the same as a hidden one, so template
        // texts are still added in that case.
        if (editorProApi?.isShowing() != true && EditModelHelper.hasTemplateTexts(publishEditModel)) {
            val templateTexts = EditModelHelper.templateTextStickers(publishEditModel)
            stickerEngine.addStickers(templateTexts, CommitMode.COMMIT)
        }
        for (model in publishEditModel.creativeModel.stickerModel.timePortalStickers) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        // Unlike the other lists here, this read is null-safe and falls back to an empty list, so
        // a missing list restores nothing instead of throwing.
        val memeSongTextStickerModels =
            publishEditModel.creativeModel?.stickerModel?.memeSongTextStickerModels ?: ArrayList()
        for (model in memeSongTextStickerModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        val lyricStickerModels = publishEditModel.creativeModel.stickerModel.lyricStickerModels
        // Lyrics are added in one batch, and only when at least one exists.
        if (!lyricStickerModels.isEmpty()) {
            stickerEngine.addStickers(lyricStickerModels, CommitMode.COMMIT)
        }
        for (model in publishEditModel.creativeModel.stickerModel.locationStickerModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        for (model in publishEditModel.creativeModel.stickerModel.interactiveEmojiStickerModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        for (model in publishEditModel.creativeModel.stickerModel.emojiSliderStickerModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        for (model in publishEditModel.creativeModel.stickerModel.linkStickerModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        for (model in publishEditModel.creativeModel.stickerModel.articleStickers) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        for (model in publishEditModel.creativeModel.stickerModel.pollStickers) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        for (model in publishEditModel.creativeModel.stickerModel.liveCountDownStickerModel) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        for (model in publishEditModel.creativeModel.stickerModel.liveEventCountDownStickerModel) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        for (model in publishEditModel.creativeModel.stickerModel.donationStickers) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        // Takes a copy and empties the draft list before adding. The loop then runs over the copy,
        // whatever the add calls do to the draft list. Hashtags below follow the same pattern.
        val mentionStickers = publishEditModel.creativeModel.stickerModel.mentionStickerModel.toList()
        publishEditModel.creativeModel.stickerModel.mentionStickerModel.clear()
        for (model in mentionStickers) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        val hashtagStickers = publishEditModel.creativeModel.stickerModel.hashtagStickerModel.toList()
        publishEditModel.creativeModel.stickerModel.hashtagStickerModel.clear()
        for (model in hashtagStickers) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        // Comment stickers stay out of the engine when ContentInfoUtils says to hide them, but
        // they remain in the draft list.
        if (!ContentInfoUtils.hideCommentSticker(publishEditModel)) {
            for (model in publishEditModel.creativeModel.stickerModel.commentStickerModels) {
                stickerEngine.addSticker(model, CommitMode.COMMIT)
            }
        }
        for (model in publishEditModel.creativeModel.stickerModel.liveShareStickerModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        for (model in publishEditModel.creativeModel.stickerModel.sharedCommentStickerModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        for (model in publishEditModel.creativeModel.stickerModel.secretRepliesStickerModel) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        for (model in publishEditModel.creativeModel.stickerModel.secretRepliesResponseStickerModel) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        for (model in publishEditModel.creativeModel.stickerModel.socialAvatarStickerModels) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        for (model in publishEditModel.creativeModel.stickerModel.liveEventStoryStickerModel) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        for (model in publishEditModel.creativeModel.stickerModel.dmGroupChatStickerModel) {
            stickerEngine.addSticker(model, CommitMode.COMMIT)
        }
        // Layout is sized once all stickers are in. isReady is set before the drain, so any
        // runWhenReady call made inside a queued action runs immediately instead of being queued
        // again.
        updateLayoutSize()
        isReady = true
        for (runnable in pendingActions) {
            runnable.run()
        }
        pendingActions.clear()
    }

    override fun restoreDraftStickers(dispatchAddYoursEvent: Boolean) {
        // Only the first draft Add Yours model matters. If the draft has none, every Add Yours
        // sticker in the engine is removed. If the engine has none, the draft one is added. If the
        // engine's first one has the same id, it is refreshed in place; otherwise the engine's set
        // is replaced. For example, draft id 7 with engine ids [3] removes 3 and adds 7.
        if (StickerHandler.recordSticker != 0) {
            val draftSticker =
                publishEditModel.creativeModel.stickerModel.addYoursStickerModels.firstOrNull()
            if (draftSticker == null) {
                stickerEngine.removeStickersByType(StickerType4.ADD_YOURS)
            } else {
                val current = stickerEngine.getStickersByType(StickerType4.ADD_YOURS)
                if (current.isEmpty()) {
                    stickerEngine.addSticker(draftSticker, CommitMode.COMMIT)
                } else {
                    val first = current.firstOrNull()
                    if (first != null && first.id == draftSticker.id) {
                        stickerEngine.refreshSticker(draftSticker)
                    } else {
                        stickerEngine.removeStickersByType(StickerType4.ADD_YOURS)
                        stickerEngine.addSticker(draftSticker, CommitMode.COMMIT)
                    }
                }
            }
            // Only a true argument marks the next onResume to be skipped; false leaves any earlier
            // mark in place.
            if (dispatchAddYoursEvent) {
                resumeSkipped = true
            }
        }
    }

    override fun updateStickerModel(withValue: StickerModel) {
        // Calls made before onCreate creates the engine are dropped without touching the draft.
        if (!::stickerEngine.isInitialized) return
        // Models that are not empty are added to the draft and empty ones are removed from it, so
        // clearing a sticker's content removes its draft entry.
        if (withValue.isNotEmptyModel()) {
            StickerChecks.addToDraft(
                publishEditModel.creativeModel.stickerModel,
                withValue,
            )
        } else {
            StickerChecks.removeFromDraft(
                publishEditModel.creativeModel.stickerModel,
                withValue,
            )
        }
    }

    /**
     * Unlike the guarded getters around it, this reads stickerEngine directly and so requires
     * onCreate to have run; the lateinit access fails before that. The same holds for the other
     * unguarded forwards below.
     */
    override fun getStickerAt(index: Int): StickerModel? =
        stickerEngine.getStickerAt(index)

    /**
     * Returns null before the engine exists, and the type argument is left for the engine to
     * satisfy.
     */
    override fun <T> getStickerOfType(type: StickerType4): T? =
        if (::stickerEngine.isInitialized) stickerEngine.getStickerOfType(type) else null

    override fun getStickersOfType(type: StickerType4): List<StickerModel> =
        stickerEngine.getStickersByType(type)

    override fun getStickerHandles(type: StickerType4): List<StickerHandle<StickerModel>> =
        if (::stickerEngine.isInitialized) stickerEngine.getStickerHandles(type) else emptyList()

    override fun getStickerList(): List<StickerModel> =
        if (::stickerEngine.isInitialized) stickerEngine.getAllStickers() else emptyList()

    override fun getStickerHandle(layer: Int): StickerHandle<StickerModel>? =
        if (::stickerEngine.isInitialized) stickerEngine.getStickerHandle(layer) else null

    override fun addStickersByIds(ids: List<Int>, type: String, commitMode: CommitMode) {
        stickerEngine.addStickersByIds(ids, type, commitMode)
    }

    override fun moveSticker(layer: Int, index: Int) {
        if (::stickerEngine.isInitialized) {
            stickerEngine.controller().moveLayer(layer, index)
        }
    }

    override fun createGestureHelper(): GestureHelper2 = GestureHelperImpl(this)

    override fun stopPlayback() { stickerEngine.stopPlayback() }

    override fun updateLayoutSize() {
        // Uses the same 720x1080 fallback as loadDraftStickers when no editor is available.
        val videoSize = currentEditor()?.getCanvasSize() ?: VESize(720, 1080)
        StickerSurfaceOffsetCalculator.applyCanvasSize(videoSize.width, videoSize.height, stickerLayer)
        // Only a fixed canvas sets explicit pixel width and height on the layer's existing params;
        // otherwise they stay MATCH_PARENT.
        if (ContentInfoUtils.isFixedCanvas(publishEditModel)) {
            stickerLayer.layoutParams.also {
                it.width = videoSize.width
                it.height = videoSize.height
            }
        }
        // Is true only when is9To16Ratio is explicitly false. With no shoot model or no extra, the
        // comparison is null == false, which is false, so the 20 offset applies.
        val isNew916Mode = publishEditModel.creativeModel.nowsShootModel?.nowsExtra?.is9To16Ratio == false
        if (isNew916Mode) {
            ImageScaleApplier.applyOffset(stickerLayer, DpUtils.dp2px(28f))
        } else {
            ImageScaleApplier.applyOffset(stickerLayer, DpUtils.dp2px(20f))
        }
        // Passes the same canvas size to the UI layer group, when that group is present.
        editUILayerGroupApi?.initUIStickerWidthHeightRatio(videoSize)
    }

    override fun addCallback(callback: StickerEventListener) {
        if (::stickerEngine.isInitialized) {
            stickerEngine.addCallback(callback)
        }
    }

    override fun removeCallback(callback: StickerEventListener) {
        if (::stickerEngine.isInitialized) {
            stickerEngine.removeCallback(callback)
        }
    }

    override fun applyStickerStyle(
        useThreeLineBg: Boolean,
        materialId: String,
        stickerWidth: Int,
        materialBinder: StickerMaterialBinder,
        paddingTop: Int?,
        paddingRight: Int?,
        paddingBottom: Int?,
        paddingLeft: Int?,
        callback: StickerHelpBoxCallback
    ) {
        // Before the engine exists, the style request is dropped and callback is not called from
        // here.
        if (::stickerEngine.isInitialized) {
            stickerEngine.controller().applyStickerStyle(
                useThreeLineBg,
                materialId,
                stickerWidth,
                materialBinder,
                paddingTop,
                paddingRight,
                paddingBottom,
                paddingLeft,
                callback
            )
        }
    }

    override fun applyStickerAnim(
        animationResId: Int,
        holder: StickerMaterialBinder
    ) {
        if (::stickerEngine.isInitialized) {
            stickerEngine.controller().setStickerAnimation(animationResId, holder)
        }
    }

    fun buildAuthorInfo(): StickerVisualState {
        val user = ServiceLocator13.get().getAccountService().getCurrentUser()
        val avatarThumb = user?.getAvatarThumb()
        // Both branches format the same current user; the setting only decides whether "@" is
        // prepended.
        val userName = if (AuthorInfoTextOpt.showAtPrefix()) {
            "@" + UserNameFormatter3.displayName(
                ServiceLocator13.get().getAccountService().getCurrentUser(),
                ActivityResolver3.requireContext(this).resources
            )
        } else {
            UserNameFormatter3.displayName(
                ServiceLocator13.get().getAccountService().getCurrentUser(),
                ActivityResolver3.requireContext(this).resources
            )
        }
        // 17 with the large-font option and 15 otherwise.
        val fontSize = if (AuthorInfoTextOpt.useLargeFont()) 17.0f else 15.0f
        // Prepending "" makes the subtitle a String regardless of the formatter's return type.
        val subtitle = "" + UserNameFormatter3.subtitle(
            ActivityResolver3.requireContext(this),
            ServiceLocator13.get().getAccountService().getCurrentUser()
        )
        // The avatar thumb can be null when there is no current user, and the name falls back to
        // an empty string.
        return StickerVisualState(avatarThumb, userName ?: "", fontSize, subtitle)
    }

    override fun getDeleteModel(): StickerDeleteModel =
        if (::stickerEngine.isInitialized) stickerEngine.controller().deleteModel() else StickerDeleteModel()

    override fun updateStickers(dataList: List<StickerModel>, commitMode: CommitMode) { stickerEngine.updateStickers(dataList, commitMode) }

    override fun addStickers(dataList: List<StickerModel>, commitMode: CommitMode): List<StickerModel>? =
        stickerEngine.addStickers(dataList, commitMode)

    override fun addSticker(data: StickerModel, commitMode: CommitMode): StickerModel? =
        stickerEngine.addSticker(data, commitMode)

    /**
     * Removal goes by id only, so any engine sticker with data.id is removed even if other fields
     * differ.
     */
    override fun removeSticker(data: StickerModel) { stickerEngine.removeStickerById(data.id) }

    override fun updateSticker(data: StickerModel, commitMode: CommitMode) { stickerEngine.updateSticker(data, commitMode) }

    override fun showStickerOptions(
        type: StickerType4,
        stickers: List<StickerModel>,
        selectedId: String?,
        confirmAction: () -> Unit,
        cancelAction: () -> Unit
    ) {
        if (::stickerEngine.isInitialized) {
            stickerEngine.showStickerOptions(type, stickers, selectedId, confirmAction, cancelAction)
        }
    }

    /**
     * The sticker layer itself is the preview view; calling this before onCreate fails on the
     * lateinit field.
     */
    override fun getPreviewView(): View = stickerLayer

    override fun getApiComponent(): ApiComponent {
        // asStickerApi only returns this, so the call has no effect and the component returned is
        // this page.
        asStickerApi()
        return this
    }

    fun asStickerApi(): StickerPanelView2 = this

    override fun registerCallback(
        overlayId: Int,
        callback: GestureHandler
    ) {
        stickerEngine.registerCallback(overlayId, callback)
    }

    override fun onGestureAction(overlayId: Int, value: GestureAction) {
        stickerEngine.onGestureAction(overlayId, value)
    }

    override fun setStickersVisible(data: Boolean) {
        stickerEngine.setStickersVisible(data)
    }

    override fun getTrackState(): StickerTrackState? =
        if (::stickerEngine.isInitialized) stickerEngine.controller().trackState() else null

    override fun restorePreviewState() {
        if (LandscapePostOptions.isEnabled()) {
            stickerEngine.controller().previewHelper().restorePreview()
        }
    }

    override fun clearPreviewState() {
        if (LandscapePostOptions.isEnabled()) {
            stickerEngine.controller().previewHelper().clearPreview()
        }
    }

    override fun setHelpBoxConfig(edit: StickerHelpBoxConfig) {
        stickerEngine.setHelpBoxConfig(edit)
    }

    override fun getEditorCallbackData(): StickerEditorCallbackData? =
        if (::stickerEngine.isInitialized) stickerEngine.controller().editorCallbackData() else null

    override fun isStickerActive(): Boolean {
        // Requires an initialized engine, and the current params must carry StickerTrackParams;
        // the cast fails otherwise.
        val trackParams = stickerEngine.controller().trackState().currentParams().data as StickerTrackParams
        return trackParams.isActive
    }

    override fun getPreviewSize(): Pair<Int, Int> {
        // Reports the layer's layout params. Outside fixed-canvas mode, these are still the
        // MATCH_PARENT constants rather than measured pixels.
        return Pair(stickerLayer.layoutParams.width, stickerLayer.layoutParams.height)
    }

    override fun mapPreviewRect(rectF: RectF): Pair<Float, Float> {
        if (LandscapePostOptions.isEnabled()) {
            return stickerEngine.controller().previewHelper().mapRect(rectF, false)
        }
        // Returns the pair 0f to 1f when the landscape option is off, without consulting the
        // engine.
        return 0f to 1f
    }

    override fun getTimelineInfo(): StickerSessionInfo? {
        return if (::stickerEngine.isInitialized) stickerEngine.controller().sessionInfo() else null
    }

    override fun isPlaybackActive(): Boolean {
        return stickerEngine.controller().isPlaying()
    }

    override fun setStickerScale(scale: Float) {
        // The scale is applied to rootLayout, the parent of stickerLayer, not to the sticker layer
        // itself.
        SurfaceCalc.setScale(rootLayout, scale)
    }

    override fun setGestureEnabled(enabled: Boolean) {
        // Enabling twice does nothing the second time. The new item uses the same priority value
        // as in initStickerManager but takes gestureTarget() from the engine rather than the
        // manager's gestureListener.
        if (enabled) {
            if (gestureItem != null) {
                return
            }
            val item = GestureInteractItem(550, stickerEngine.gestureTarget())
            gestureItem = item
            gestureService.addInteractItem(item)
        } else {
            // Disabling when nothing is registered does nothing; otherwise the item is removed and
            // the field cleared, so a later enable registers a fresh item.
            val item = gestureItem
            if (item != null) {
                gestureService.removeInteractItem(item)
                gestureItem = null
            }
        }
    }

    override fun refreshStickers(layer: Int, callbacks: List<(StickerModel) -> Unit>) {
        stickerEngine.refreshLayer(layer)
    }

    override fun editSticker(
        type: StickerType4,
        mTargetSticker: StickerHandle<out StickerModel>,
        extraValue: String?,
        callback: (StickerModel) -> Unit
    ) {
        // The editor opens with null in the slot between the target sticker and extraValue.
        stickerEngine.openEditor(type, mTargetSticker, null, extraValue, callback)
    }

    override fun updateStickerContent(index: Int, content: String, commitMode: CommitMode) {
        // The content update always passes true for the engine's third argument.
        stickerEngine.updateContent(index, content, true, commitMode)
    }

    override fun removeStickers(overlayId: Int, value: StickerType4) {
        stickerEngine.removeStickers(overlayId, value)
        // After removing from the engine, only that type's draft list is rebuilt, so the other
        // draft lists keep their entries.
        reapplyStickers(null, value)
    }

    override fun reapplyStickers(viewSize: Pair<Int, Int>?, stickerType: StickerType4?) {
        // Before drafts are loaded, clearing draft lists and refilling them from an engine that
        // does not yet hold those stickers would drop them, so the call returns early.
        if (!::stickerEngine.isInitialized || !isReady) return
        var stickers = stickerEngine.getAllStickers()
        // A null type clears every draft list and re-adds all engine stickers. A given type clears
        // and refills only that type's list, using engine stickers filtered by stickerType.
        if (stickerType == null) {
            StickerChecks.clearAll(
                publishEditModel.creativeModel.stickerModel
            )
        } else {
            val filtered = stickers.filter { it.stickerType == stickerType }
            StickerChecks.clearType(
                publishEditModel.creativeModel.stickerModel,
                stickerType
            )
            stickers = filtered
        }
        for (sticker in stickers) {
            var model = sticker
            // With a view size, each model is replaced by the copy returned from updateMediaSize
            // before it is stored.
            if (viewSize != null) {
                model = model.updateMediaSize(viewSize)
            }
            // Empty Add Yours models are not written back, which matches updateStickerModel
            // removing empty models from the draft.
            if (model is AddYoursStickerModel && !model.isNotEmptyModel()) {
                continue
            }
            StickerChecks.addToDraft(
                publishEditModel.creativeModel.stickerModel,
                model
            )
        }
    }

    override fun runWhenReady(action: () -> Unit) {
        // Runs synchronously on the caller's thread once ready; before that, the action waits in
        // pendingActions for loadDraftStickers.
        if (isReady) {
            action()
            return
        }
        pendingActions.add(Runnable { action() })
    }

    override fun hide() {
        // hide and show always switch stickerLayer and overlayLayout together, so they stay in the
        // same visibility state.
        SurfaceCalc.setVisibility(4, stickerLayer)
        SurfaceCalc.setVisibility(4, overlayLayout)
    }

    override fun show() {
        SurfaceCalc.setVisibility(0, stickerLayer)
        SurfaceCalc.setVisibility(0, overlayLayout)
    }

    fun currentEditor(): VideoEditor? {
        // The preview's LiveData editor wins whenever it is set; otherwise the lazily created
        // session is used, which may itself be null.
        return editPreviewApi.editorLiveData().value ?: nleSession
    }

    fun syncNleModel() {
        // Copies the current editor model with default options and hands it to the pre-publish API
        // on the UI thread; with no editor nothing happens.
        currentEditor()?.copyModel(NleCopyOptions.defaultOptions())?.let { model ->
            UiThreadRunner.run {
                editPrePublishApi?.preloadNleModel(model)
            }
        }
    }

    fun adjustPreview(fullScreen: Boolean) {
        // Both modes use a top margin of status bar height plus the converted 30, and a bottom
        // margin of the converted 218. For example, a 80 status bar with 30 converting to 90 gives
        // 170. The modes differ in chrome flags, background color source and layout params.
        if (fullScreen) {
            editPreviewApi.updateChrome(true, false, true, true)
            val previewApi = editPreviewApi
            val backgroundColor = ThemeColors.resolveAttr(R.attr.dr, ActivityResolver3.requireContext(this))
            val topOffset = DimenUtils3.roundToInt(DpConverter.toPx(30))
            val topMargin = ScreenUtils4.statusBarHeight(ActivityResolver3.requireContext(this)) + topOffset
            val bottomMargin = DimenUtils3.roundToInt(DpConverter.toPx(218))
            val availableHeight = computeAvailableHeight()
            PreviewLayoutSettings.ensureLoaded()
            previewApi.setPreviewParams(
                PreviewLayoutParams.fullScreen(backgroundColor, topMargin, bottomMargin, availableHeight)
            )
        } else {
            editPreviewApi.updateChrome(false, false, false, false)
            val previewApi = editPreviewApi
            val backgroundColor = EditBackgroundColor.resolve(true, false, false, false)
            val topOffset = DimenUtils3.roundToInt(DpConverter.toPx(30))
            val topMargin = ScreenUtils4.statusBarHeight(ActivityResolver3.requireContext(this)) + topOffset
            val bottomMargin = DimenUtils3.roundToInt(DpConverter.toPx(218))
            val availableHeight = computeAvailableHeight()
            PreviewLayoutSettings.ensureLoaded()
            previewApi.setPreviewParams(
                PreviewLayoutParams.standard(backgroundColor, topMargin, bottomMargin, availableHeight, false, false)
            )
            // Only leaving full screen marks the editor for refresh.
            currentEditor()?.setNeedRefresh(true)
        }
    }

    /**
     * Resolved on every call from the text adapter API, so it can be null, and initStickerManager
     * then registers no text click handler.
     */
    fun getTextStickerModule(): TextStickerModule? = editTextAdapterApi.getTextModule()

    /**
     * Returns a new host on every call, separate from the stickerSession instance given to
     * StickerManager.
     */
    fun createStickerEditorProvider(): StickerEditorProvider = StickerSessionHost(this)

    companion object
}
