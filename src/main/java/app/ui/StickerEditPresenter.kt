/*
 * Drives sticker editing for one slot by resolving optional editor APIs through delegates,
 * registering extra components and services, and routing each selected effect to the handler for
 * its kind. onEffectSelected always prepares the editor, loads the effect's challenge and records
 * the effect before it branches. Branches run in a fixed order and return at the first match. When
 * nothing matches, the effect is either converted to a static sticker in the background or opened
 * in the effect editor. onActivityCreated fetches the volume task and attaches scene, click and
 * pause listeners that forward to eventHandler.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.componentservices.ImageEditComponentService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editor.services.ExternalImageEditComponentService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class StickerEditPresenter (
    diContainer: DiContainer,
    slotId: Int,
    sceneHost: StickerSceneHost,
): SlotController(diContainer, slotId, sceneHost = sceneHost) {
    /**
     * The optional delegates resolve from componentContainer and may give null, so every call
     * through them uses ?. and does nothing when the API is absent.
     */
    private val globalEditStickerNewEngineApi: GlobalStickerApi? by AlsDelegates.optionalApi(
        componentContainer, GlobalStickerApi::class.java, null
    )
    val editStickerApi: StickerComponent? by EditStickerApiDelegate(this, 3)
    val editAutoSaveDraftApi: StickerEventApi? by AlsDelegates.optionalApi(
        componentContainer, StickerEventApi::class.java, null
    )
    private val editToolbarApi: EditToolbarView? by AlsDelegates.optionalApi(
        componentContainer, EditToolbarApi::class.java, null
    )
    /**
     * Resolved from componentContainer on first access, not at construction.
     */
    private val editorHost: EditorHost? by lazy { componentContainer.get(null, EditorHost::class.java) }
    private val imageEditTempModel: ImageEditTempModel by AlsDelegates.api(
        diContainer, ImageEditTempModel::class.java, null
    )
    /**
     * Stays null until onActivityCreated assigns it.
     */
    private var volumeTask: VolumeTask? = null
    private val imageEditAddYoursStickerApi: AddYoursPanel2? by AlsDelegates.optionalApi(
        componentContainer, AddYoursPanel2::class.java, null
    )
    /**
     * Looked up lazily from the constructor's diContainer, not from componentContainer.
     */
    private val actionTarget: ActionTarget by lazy { diContainer.get(null, ActionTarget::class.java) }


    /**
     * With AB roll enabled, the list is rebuilt from the edit model's text sticker models on every
     * call, converting each one; otherwise the superclass list is returned.
     */
    override fun getTextStickers(): List<TextStickerData> {
        return if (isAbRollEnabled()) {
            editModel.creativeModel.stickerModel.textStickerModels.map {
                it.toTextStickerData()
            }
        } else {
            super.getTextStickers()
        }
    }

    /**
     * Each call returns a new TextStickerPolicy bound to this presenter.
     */
    override fun getPanelCallbacks(): StickerPanelCallbacks = TextStickerPolicy(this)

    override fun getActionTarget(): ActionTarget = actionTarget

    override fun registerServices(registry: ServiceRegistry) {
        // Passes a bound reference to the editModel property rather than its current value.
        registry.register(FakeFeedHost::class.java, null, this::editModel)
    }

    override fun registerComponents(attached: AttachedComponent) {
        // The base registrations run first, then the conditional ones below.
        super.registerComponents(attached)

        // The new text engine registers TextStickerEditor lazily under PlayerTask. The factory
        // builds it through componentRef.getOrCreate, not at registration time.
        if (editModel.useTextNewEngine()) {
            val mode = ComponentRegisterMode.LAZY
            AlsLogger.log("register component ${TextStickerEditor::class.java.name} api ${PlayerTask::class.java.name}")
            val componentRef = ComponentRef<TextStickerEditor>()
            attached.registry.register(
                attached.owner,
                mode,
                null,
                PlayerTask::class.java,
                TextStickerEditor::class.java
            ) { componentRef.getOrCreate { TextStickerEditor(attached, this) } }
        }

        // The inspiration component is registered the same lazy way, and only when the helper
        // allows the AI description for this model.
        if (PhotoModeAiDescHelper.canShowPhotoModeAiDesc(editModel)) {
            val mode = ComponentRegisterMode.LAZY
            AlsLogger.log("register component ${ImageInspirationComponent::class.java.name} api ${VolumeTask::class.java.name}")
            val componentRef = ComponentRef<ImageInspirationComponent>()
            attached.registry.register(
                attached.owner,
                mode,
                null,
                VolumeTask::class.java,
                ImageInspirationComponent::class.java
            ) { componentRef.getOrCreate { ImageInspirationComponent(attached, this) } }
        }

        // Each image-edit component service gets the chance to register its own components; a null
        // service list is skipped.
        ServiceManager.get().getServices(ImageEditComponentService::class.java, true)?.forEach { service ->
            service.registerComponents(attached, editModel, this, EditEntryType.STICKER)
        }

        ServiceManager.get().getServices(ExternalImageEditComponentService::class.java, true)
            ?.forEach { it.registerComponents(attached, editModel.creativeModel, this) }
    }

    /**
     * Does nothing while cacheMode is null.
     */
    override fun applyScreenSize() {
        cacheMode?.updateCanvasSize(StickerCanvasSize.width to StickerCanvasSize.height)
    }

    override fun onEffectSelected(effect: Effect, extra: String?) {
        prepareEditor()
        // Editor preparation runs before this null check, but the challenge load and recording
        // after it are skipped when there is no scene context.
        sceneContext ?: return

        val challengeManager = stickerChallengeManager
        val scene = findScene()
        ChallengeLoader(effect.toEffectModel(), scene)
            .loadChallenge(EffectChallengeListener(challengeManager, effect))

        recordEffect(effect, extra)

        // Info and external stickers are added straight from the extra payload, so a missing extra
        // ends the call after the effect has been recorded.
        if (DynamicStickerChecker.isInfoSticker(effect) ||
            EffectMapper.isExternalSticker(effect)
        ) {
            if (TextUtils.isEmpty(extra)) return

            // If the payload does not parse to a map, nothing is added. The width and height
            // strings go through CastIntegerProtector. A missing aigc_info entry becomes the text
            // "null", because toString on a null value returns that.
            extra.toConcurrentMap()?.let { map ->
                editorHost?.addExternalSticker(
                    stickerId = map["stickerId"] as String?,
                    path = map["path"] as String?,
                    width = CastIntegerProtector.parseInt(map["width"] as String?),
                    height = CastIntegerProtector.parseInt(map["height"] as String?),
                    isCutout = java.lang.Boolean.parseBoolean(map["cutout"] as String?),
                    extras = mapOf(
                        "aigc_info" to map["aigc_info"].toString(),
                        "sticker_source" to "2",
                        "info_sticker_subtype" to "29"
                    ),
                )
            }
            return
        }

        when {
            // Tag checks come before the type checks, so an effect tagged for hashtags never
            // reaches the add-yours, music, overlay or refresh branches.
            effect.tags?.contains("hashtag_global") == true -> {
                globalEditStickerNewEngineApi?.addGlobalHashtagSticker()
                return
            }

            effect.tags?.contains("hashtag_single") == true -> {
                editStickerApi?.addSingleHashtagSticker()
                return
            }

            effect.tags?.contains("hashtag_embed") == true -> {
                editStickerApi?.addEmbedHashtagSticker()
                return
            }

            DynamicStickerChecker.isAddYoursSticker(effect) -> {
                // A model that follows an existing add-yours sticker opens the follow panel; any
                // other model opens the new-sticker panel with its source label.
                if (VideoEditPageUtils.isFollowAddYoursSticker(editModel)) {
                    imageEditAddYoursStickerApi?.openFollowAddYoursPanel(null)
                } else {
                    imageEditAddYoursStickerApi?.openAddYoursPanel("edit_page_sticker")
                }
                return
            }

            DynamicStickerChecker.isMusicSticker(effect) -> {
                // The flag is set on the sticker model before the toolbar is told, so the toolbar
                // sees the pre-added state.
                editModel.creativeModel.stickerModel.musicStickerPreAdded = true
                editToolbarApi?.onMusicStickerAdded(1)
                return
            }

            DynamicStickerChecker.isOverlaySticker(effect) -> {
                editStickerApi?.addOverlaySticker()
                return
            }

            DynamicStickerChecker.isRefreshSticker(effect) -> {
                editStickerApi?.addRefreshSticker()
                return
            }
        }

        // The fallback path runs only for effects that matched no branch above, always marks the
        // source as "2" and carries the raw extra when one is present.
        val infoStickerExtras = mutableMapOf<String, String>()

        extra?.let {
            infoStickerExtras["extra"] = it
        }

        infoStickerExtras["sticker_source"] = "2"

        // Conversion needs every condition to hold: the entry is not story-only, both conversion
        // settings read true, the effect is statically convertible, its first icon URL is
        // non-empty, and it is a convertible dynamic sticker.
        if (!VideoEditPageUtils.isStoryOnlyEntry(editModel)
            && SettingsManager.getInstance().getBoolean(
                31744,
                "convert_dynamic_info_sticker_to_static",
                true,
                false,
            ) && SettingsManager.getInstance().getBoolean(
                31744,
                "convert_dynamic_info_sticker_to_static_in_multiple_photo",
                true,
                false,
            ) && StickerConvertHelper.isStaticConvertible(effect)
            && !effect.iconUrl.urlList.firstOrNull().isNullOrEmpty()
            && DynamicStickerChecker.isConvertibleDynamic(effect)
        ) {
            // A new scope with a SupervisorJob is created on each call and not stored, so nothing
            // in this class cancels the conversion once launched.
            CoroutineScope(
                BackgroundDispatcher + SupervisorJob())
                .launch {
                    // 转换为静态贴纸后再添加
                    StickerConvertHelper.convertAndAddStaticSticker(
                        this@StickerEditPresenter, effect, infoStickerExtras
                    )
            }
        } else {
            // Otherwise the effect goes straight to the effect editor with the same extras.
            editorHost?.openEffectEditor(
                effect, infoStickerExtras
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Throws if the logic container is not a FeatureAlsLogicContainer or its diContainer is
        // null.
        volumeTask = requireNotNull((findLogicContainer() as FeatureAlsLogicContainer).diContainer)
            .get(null, VolumeTask::class.java)

        // With AB roll on, scene actions pause editing when they start and hide the editor when
        // they end; with it off, both callbacks do nothing.
        stickerSceneHost.addListener(object : StickerSceneListener {
            override fun onActionEnd() {
                if (isAbRollEnabled()) {
                    eventHandler.hideEditor()
                }
            }

            override fun onActionStart() {
                if (isAbRollEnabled()) {
                    eventHandler.pauseEdit()
                }
            }
        })

        if (editModel.useTextNewEngine()) {
            // The listener is attached only when bindClickListeners is non-null and the sticker
            // module and component both resolve; otherwise nothing is registered.
            bindClickListeners?.let {
                diContainerOwner.getStickerModule()?.getStickerComponent()
            }?.addListener(
                object : StickerComponent.StickerOperateListenerAdapter() {
                    override fun onTileClick(view: View) {
                        eventHandler.onTileClick()
                    }

                    override fun onClick(stickerName: String?) {
                        eventHandler.onStickerClick(stickerName)
                    }
                }
            )
        } else {
            // The old engine instead pauses editing through a cacheMode pauser, if cacheMode
            // exists.
            cacheMode?.addPauser(
                object : Pauser {
                    override fun pause() {
                        eventHandler.pauseEdit()
                    }
                }
            )
        }
    }
}
