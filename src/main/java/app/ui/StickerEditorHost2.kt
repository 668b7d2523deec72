/*
 * Keeps info and image stickers in step between the timeline model, the sticker engine and the
 * publish edit model. New stickers come in through applyEffect, updateEffect, addSticker or
 * replaceSticker. These either add a slot through the track manager and let applyPublishEdit build
 * engine models from it, or add to the engine first and then tag the matching slot.
 * applyPublishEdit reconciles the engine with the timeline slots by uuid. syncEditModel and
 * getStickerItem rebuild the publish model's sticker list from the engine models. Shared state is
 * the isReady gate, the isSyncing flag on the slot holder, the recorded maxTargetEnd and the
 * cached panel tracks.
 */
package app.ui

import android.util.Size
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLERectF
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.info.ImageStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.abs
import kotlin.math.min
import com.ss.android.ugc.aweme.editSticker.model.InfoStickerModel as EditInfoStickerModel

/**
 * Presenter for the sticker panel that also serves as its own LyricStickerApi component.
 */
class StickerEditorHost2(
    diContainer: DiContainer,
) : BasePanelPresenter(diContainer), LyricStickerApi, ApiComponentOwner {

    /**
     * Kept as a field so getDiContainer returns the same container the injected properties below
     * resolve from.
     */
    private val diContainer: DiContainer = diContainer
    override fun getDiContainer(): DiContainer = diContainer

    /**
     * Points at this instance, so getApiComponent and getHost both hand out the presenter itself.
     */
    private val apiComponent: LyricStickerApi = this
    override fun getApiComponent(): ApiComponent = apiComponent

    /**
     * Nullable; it is read only in the canvas-size fallback of updateEffect and replaceSticker,
     * and a null value skips that fallback.
     */
    private val videoSizeProvider: SizeProvider? by DiInject.injectOptional(diContainer, SizeProvider::class.java, null)

    private val epLoaderApi: EditorProLoaderApi? by DiInject.injectOptional(diContainer, EditorProLoaderApi::class.java, null)

    val editPreviewApi: EditPreviewController? by DiInject.inject(diContainer, EditPreviewController::class.java, null)

    val editorProStickerEngineApi: StickerEngineApi? by DiInject.injectOptional(diContainer, StickerEngineApi::class.java, null)

    private val previewPanelApi: CanvasController? by DiInject.injectOptional(diContainer, CanvasController::class.java, null)

    val textEditPanelApi: TextStickerEditor2? by DiInject.injectOptional(diContainer, TextStickerEditor2::class.java, null)

    /**
     * Built on first access and handed this presenter, like the other lazy helpers below.
     */
    val panelHolder: StickerPanelHolder by lazy { StickerPanelHolder(this) }

    private val consoleBar: ConsoleBarApi? by DiInject.injectOptional(diContainer, ConsoleBarApi::class.java, null)

    val stickerDataLoader: InfoStickerHandler2 by lazy { InfoStickerHandler2(this) }

    /**
     * Holds the editor context, canvas size, sticker engine and isSyncing flag that
     * applyPublishEdit works from.
     */
    private val trackSlotHolder: TrackSlotHolder2 by lazy { TrackSlotHolder2(this) }

    private val playerHolder: PlayerHolder by lazy { PlayerHolder(this) }

    val infoStickerConfig: InfoStickerConfig2 by lazy { InfoStickerConfig2() }

    /**
     * Registered with the sticker engine in setLocked.
     */
    val stickerListener = StickerPanelCallbacks(this)

    /**
     * Gates applyPublishEdit, which does nothing while this is false, and stops setLocked from
     * registering the listener again once it is true.
     */
    var isReady = false
    /**
     * Last end value read from the timeline model; clearStickers compares each new reading against
     * it.
     */
    var maxTargetEnd: Long? = null
    /**
     * Both flags are refreshed from the loader's config on every setLocked call.
     */
    var isEffectMultiTrackMode = false
    var hasChangeBanMusicMode = false
    /**
     * Filled only by refreshStickers; getTracks returns an empty list until then.
     */
    var cachedTracks: List<NLETrack>? = null

    override fun getEditorProvider(): TrackPanelCallback = PanelTrackCallbacks(this)
    override fun getHost(): LyricStickerApi = apiComponent

    companion object

    /**
     * When the switch is off or the provider has no model, every call builds a fresh empty model.
     * Values written through one call are then not seen by the next, as in the canvas-size
     * fallbacks further down.
     */
    fun getEditModel(): VideoPublishEditModel {
        if (EditModelSwitch.enabled) {
            val editModel = EditModelProvider.get().editModel
            if (editModel != null) {
                return editModel
            }
        }
        return VideoPublishEditModel()
    }

    /**
     * The first call only records the end value. Later calls read it again and, when it differs
     * from the recorded one (including a change to or from null), resync the engine through
     * applyPublishEdit(null) before storing the new value.
     */
    override fun clearStickers() {
        val currentEnd = maxTargetEnd
        if (currentEnd == null) {
            val nle = getEditorContext()
            maxTargetEnd = nle?.let { TrackTypeResolver.getNleModel(it).maxTargetEnd }
        } else {
            val nle2 = getEditorContext()
            val newEnd = nle2?.let { TrackTypeResolver.getNleModel(it).maxTargetEnd }
            if (newEnd != maxTargetEnd) {
                applyPublishEdit(null)
            }

            maxTargetEnd = newEnd
        }
    }

    /**
     * Empty when no sticker engine is available.
     */
    override fun getInfoStickers(): List<InfoStickerModel> =
        editorProStickerEngineApi?.getStickerModels(StickerType4.INFO)?.map { it as InfoStickerModel } ?: emptyList()

    /**
     * Caches the panel tracks so getTracks can answer without touching the editor context; a null
     * context clears the cache.
     */
    override fun refreshStickers() {
        val nle = getEditorContext()
        cachedTracks = nle?.let { TrackUtils.getPanelTracks(TrackTypeResolver.getNleModel(it)) }
    }

    override fun getTracks(): List<NLETrack> = cachedTracks ?: emptyList()

    // Layer just above the highest slot on the sticker, text and effect tracks
    private fun nextTopLayer(): Int {
        // Returns 1 when there is no context, no tracks or no slot. For example, slots at layers 2
        // and 5 give 6.
        val editorContext = getEditorContext() ?: return 1
        val tracks = TrackTypeResolver.getNleModel(editorContext).tracks ?: return 1
        val topNode = tracks.filter {
            TrackUtils.isStickerTrack(it) || TrackUtils.isTextTrack(it) || TrackUtils.isEffectTrack(it)
        }.flatMap { it.LJIILLIIL() }.maxByOrNull { it.layer }
        return topNode?.let { it.layer + 1 } ?: 1
    }

    /**
     * Makes the engine's INFO stickers match the info-sticker slots on the timeline. Slots with an
     * engine model of the same uuid are updated, slots without one are added, and engine models
     * with no slot are removed. The optional publish model only supplies extra fields for stickers
     * being added.
     */
    override fun applyPublishEdit(model: VideoPublishEditModel?) {
        if (!isReady) return
        val syncHolder = trackSlotHolder
        // Returns while another sync on the holder is running; the flag is set before the engine
        // calls and cleared after syncStickers.
        if (syncHolder.isSyncing) return
        val editorContext = syncHolder.editorContext ?: return
        val nleModel = TrackTypeResolver.getNleModel(editorContext)
        syncHolder.isSyncing = true
        /**
         * Media Model
         */
        val stickers = model?.creativeModel?.infoStickerModel?.stickers ?: emptyList()
        /**
         * Engine Model
         */
        val engineModels = syncHolder.stickerEngine?.getStickerModels(StickerType4.INFO)?.filterIsInstance<InfoStickerModel>()
        /**
         * Diff
         */
        val slotStickers = mutableListOf<Triple<NLETrack, NLETrackSlot, StickerItemModel?>>()
        val slotEngineStickers = mutableListOf<Triple<NLETrack, NLETrackSlot, InfoStickerModel>>()
        val diffEngineModels = mutableListOf<InfoStickerModel>()
        val slotUuids = mutableListOf<String>()

        // Only tracks whose type is STICKER take part, and only their info-sticker slots.
        nleModel.tracks.filter {
            it.LJIJ() == TrackType.STICKER
        }.forEach { track ->
            track.LJIILLIIL().forEach infoSticker@{ slot ->
                if (!TrackUtils.isInfoStickerSlot(slot)) return@infoSticker
                slotUuids.add(slot.uuid)
                // A slot goes to the update list when the engine already has a model with its
                // uuid. Otherwise it goes to the add list with the publish sticker of the same
                // uuid, which may be null.
                val engineModel = engineModels?.firstOrNull { em -> slot.uuid == em.uuid }
                if (engineModel != null) {
                    slotEngineStickers.add(Triple(track, slot, engineModel))
                    return@infoSticker
                }
                val sticker = stickers.firstOrNull { sticker -> sticker.uuid == slot.uuid }
                slotStickers.add(Triple(track, slot, sticker))
            }
        }
        // Engine models whose uuid matches no info-sticker slot are left over and removed further
        // down.
        engineModels?.forEach {
            if (it.uuid in slotUuids) return@forEach
            diffEngineModels.add(it)
        }
        /**
         * Add to Engine
         */
        if (slotStickers.isNotEmpty()) {
            // The JSON saved in the slot's "infoStickerModel" extra is the starting point.
            // Position, timing, size, paths and flags are then replaced with live values read from
            // the slot.
            slotStickers.map { (_, slot, sticker) ->
                val savedModel = GsonProtectorUtils.fromJson(
                    Gson(),
                    TrackUtils.getExtra(slot, "infoStickerModel", ""),
                    InfoStickerModel::class.java
                )
                // These keys are the ones getStickerItem reads back from imageStickerModel.extra;
                // the map stays empty when no publish sticker matched.
                val imgExtra = LinkedHashMap<String, String>()
                if (sticker != null) {
                    sticker.extra?.let { extra -> imgExtra["extra"] = extra }
                    sticker.extra2?.let { extra2 -> imgExtra["extra2"] = extra2 }
                    imgExtra["info_sticker_subtype"] = sticker.infoStickerSubtype.toString()
                    imgExtra["aigc_info"] = sticker.aigcInfo.toString()
                }
                // Used when the slot has no saved JSON or it cannot be parsed into a model.
                val baseModel = savedModel ?: InfoStickerModel(
                    baseStickerModel = BaseStickerModel(),
                    uuid = null,
                    path = "",
                    iconPath = "",
                    stickerId = "",
                    resId = "",
                    effectType = 0,
                    type = 0,
                    extra = null,
                    panel = null,
                    imageStickerModel = null,
                    isImageSticker = false,
                    enableGesture = true,
                    visible = true,
                    enable = true,
                    isPinning = false,
                    sourceType = EditorMode.EDITOR_PRO.value,
                    stickerType = StickerKind.NORMAL.toString(),
                    isFromPUGCTemplate = false
                )
                // Slot transforms are scaled by half the canvas size, with Y negated. Transform
                // 0.5 on a 1080x1920 canvas gives translateX 270 and translateY -480. Rotation is
                // negated before the remainder, so a slot rotation of 450 becomes -90.
                baseModel.copy(
                    baseStickerModel = BaseStickerModel(
                        zIndex = slot.layer,
                        type = StickerType4.INFO,
                        translateX = slot.transformX * syncHolder.canvasSize.getWidth() / 2f,
                        translateY = -slot.transformY * syncHolder.canvasSize.getHeight() / 2f,
                        scaleX = slot.scale,
                        rotation = -slot.rotation % 360,
                        startTime = TrackUtils.microsToMillis(slot.startTime),
                        endTime = TrackUtils.microsToMillis(slot.endTime),
                        visible = true,
                        alpha = TrackUtils.getAlpha(slot) ?: 1f,
                        stickerSource = sticker?.stickerSource ?: "0",
                    ),
                    uuid = slot.uuid,
                    path = TrackUtils.getSlotPath(slot) ?: "",
                    iconPath = TrackUtils.getExtra(slot, "previewIconPath", "") ?: "",
                    stickerId = TrackUtils.getSlotStickerId(slot) ?: "",
                    imageStickerModel = ImageStickerModel(
                        width = slot.relativeWidth,
                        height = slot.relativeHeight,
                        cutout = false,
                        extra = imgExtra
                    ),
                    isImageSticker = TrackUtils.isImageSticker(slot),
                    visible = true,
                    isPinning = TrackUtils.isPinned(slot),
                    sourceType = TrackUtils.getIntExtra(slot, "StickerSourceType", EditorMode.EDIT.value)
                        ?: EditorMode.EDIT.value,
                    stickerType = TrackUtils.getExtra(slot, "sticker_type", StickerKind.NORMAL.toString())
                        ?: StickerKind.NORMAL.toString(),
                    isFromPUGCTemplate = sticker?.isFromPugcTemplate() ?: false,
                )
            }.filterNotNull().let {
                syncHolder.stickerEngine?.addStickers(it, CommitMode.COMMIT)
            }
        }
        if (slotEngineStickers.isNotEmpty()) {
            val updateStickers = mutableListOf<InfoStickerModel>()
            // Controllers are matched to engine models by the base model id, not by uuid.
            val controllers = syncHolder.stickerEngine?.getStickerControllers() ?: emptyList()
            slotEngineStickers.forEach { (_, slot, engineSticker) ->
                val controller = controllers.firstOrNull { it.getStickerId() == engineSticker.baseStickerModel.id }
                // The controller's current base model is preferred over the one stored in the
                // engine model, and only the slot-derived fields are overwritten in it.
                val baseModel = controller?.getBaseModel() ?: engineSticker.baseStickerModel
                val imageStickerModel = engineSticker.imageStickerModel
                // Fields found in the slot's saved JSON take precedence over the engine's values;
                // each field falls back separately when the JSON is missing.
                val engineModel = GsonProtectorUtils.fromJson(
                    Gson(),
                    TrackUtils.getExtra(slot, "infoStickerModel", ""),
                    InfoStickerModel::class.java
                )

                updateStickers.add(
                    engineSticker.copy(
                        uuid = slot.uuid,
                        path = engineModel?.path ?: engineSticker.path,
                        iconPath = engineModel?.iconPath ?: engineSticker.iconPath,
                        stickerId = engineModel?.stickerId ?: engineSticker.stickerId,
                        panel = engineModel?.panel ?: engineSticker.panel,
                        extra = engineModel?.extra ?: engineSticker.extra,
                        resId = engineModel?.resId ?: engineSticker.resId,
                        effectType = engineModel?.effectType ?: engineSticker.effectType,
                        sourceType = engineModel?.sourceType ?: engineSticker.sourceType,
                        isFromPUGCTemplate = engineSticker.isFromPUGCTemplate,
                        baseStickerModel = baseModel.copy(
                            zIndex = slot.layer,
                            type = engineModel?.baseStickerModel?.type ?: engineSticker.baseStickerModel.type,
                            translateX = slot.transformX * syncHolder.canvasSize.getWidth() / 2f,
                            translateY = -slot.transformY * syncHolder.canvasSize.getHeight() / 2f,
                            scaleX = slot.scale,
                            rotation = -slot.rotation % 360,
                            startTime = TrackUtils.microsToMillis(slot.startTime),
                            endTime = TrackUtils.microsToMillis(slot.endTime)
                        ),
                        imageStickerModel = if (imageStickerModel != null) {
                            // When the engine sticker has image data, each field is merged on its
                            // own: saved value first, then the engine's.
                            ImageStickerModel(
                                width = engineModel?.imageStickerModel?.width ?: imageStickerModel.width,
                                height = engineModel?.imageStickerModel?.height ?: imageStickerModel.height,
                                cutout = engineModel?.imageStickerModel?.cutout ?: imageStickerModel.cutout,
                                extra = engineModel?.imageStickerModel?.extra ?: imageStickerModel.extra,
                            )
                        } else {
                            // Without engine image data, the saved image model is used as is, and
                            // may be null.
                            engineModel?.imageStickerModel
                        },
                        isPinning = TrackUtils.isPinned(slot),
                        isImageSticker = TrackUtils.isImageSticker(slot),
                        stickerType = TrackUtils.getExtra(
                            slot,
                            "sticker_type",
                            StickerKind.NORMAL.toString()
                        ) ?: StickerKind.NORMAL.toString()
                    )
                )
            }
            // One batch update with commit for all matched stickers.
            syncHolder.stickerEngine?.updateStickers(updateStickers, CommitMode.COMMIT)
        }
        /**
         * Remove From Engine
         */
        if (diffEngineModels.isNotEmpty()) {
            // Removal is by engine base model id.
            syncHolder.stickerEngine?.removeStickers(diffEngineModels.map {
                it.baseStickerModel.id
            }.toMutableList(), null, CommitMode.COMMIT)
        }
        // Pushes the INFO stickers through the engine's sync before the re-entry flag is cleared.
        syncHolder.stickerEngine?.syncStickers(StickerType4.INFO, true)
        syncHolder.isSyncing = false
    }

    /**
     * First engine model with the uuid, or null when none matches.
     */
    override fun findInfoSticker(uuid: String): InfoStickerModel? {
        return getInfoStickers().firstOrNull { it.uuid == uuid }
    }

    /**
     * The config flags are read on every call. The listener is registered only while isReady is
     * false, so repeated calls before readiness register it again each time.
     */
    override fun setLocked(locked: Boolean) {
        epLoaderApi?.getLoadState()?.value?.let {
            isEffectMultiTrackMode = it.config.effectMultiTrackMode
            hasChangeBanMusicMode = it.config.changeBanMusicMode != null
        }
        if (isReady) return
        editorProStickerEngineApi?.setStickerListener(stickerListener)
        // The observer has an empty body, so the events are subscribed to with this presenter as
        // owner but not acted on here.
        editorProStickerEngineApi?.getStickerEvents()?.observe(this) { }
    }

    /**
     * Matches the controller by base model id; when none matches, disposeSticker gets null and
     * nothing happens.
     */
    override fun removeSticker(model: InfoStickerModel) {
        val engineApi = editorProStickerEngineApi ?: return
        val targetSticker = engineApi.getStickerControllers()?.firstOrNull {
            it.getStickerId() == model.baseStickerModel.id
        }
        disposeSticker(targetSticker)
    }

    /**
     * Same as removeSticker, but matches on the controller model's uuid.
     */
    override fun removeSlot(slot: NLETrackSlot) {
        val engineApi = editorProStickerEngineApi ?: return
        val targetSticker = engineApi.getStickerControllers()?.firstOrNull {
            it.getModel().uuid == slot.uuid
        }
        disposeSticker(targetSticker)
    }

    fun isStickerSelectedAt(layer: Int): Boolean {
        // False when the engine has no INFO model at that layer or there is no engine.
        val model = editorProStickerEngineApi?.getStickerModel(layer) as? InfoStickerModel ?: return false
        return model.uuid == getEditorContext()?.getSelectedNode()?.uuid
    }

    /**
     * Builds the engine model for an effect, stacked one layer above the current top slot. The
     * binding id is stored in extra.
     */
    private fun buildInfoStickerModel(effect: Effect, bindingId: String): InfoStickerModel {
        val baseStickerModel = BaseStickerModel(
            zIndex = nextTopLayer(),
            type = StickerType4.INFO,
            stickerSource = "2"
        )
        // Checks run in this order, so an effect with both "date" and "time" tags becomes DATE,
        // and a magnifier wins over both.
        val stickerType = if (EffectTagUtils.isMagnifier(effect)) {
            StickerKind.MAGNIFIER.toString()
        } else if (effect.tags?.contains("date") == true) {
            StickerKind.DATE.toString()
        } else if (effect.tags?.contains("time") == true) {
            StickerKind.TIME.toString()
        } else {
            StickerKind.NORMAL.toString()
        }
        return InfoStickerModel(
            baseStickerModel = baseStickerModel,
            uuid = null,
            path = effect.unzipPath,
            iconPath = effect.iconUrl.urlList.firstOrNull() ?: "",
            stickerId = effect.effect_id,
            resId = effect.resource_id,
            effectType = effect.effectType,
            type = 0,
            extra = bindingId,
            panel = effect.panel,
            imageStickerModel = null,
            isImageSticker = false,
            enableGesture = true,
            visible = true,
            enable = true,
            isPinning = false,
            sourceType = EditorMode.EDITOR_PRO.value,
            stickerType = stickerType,
            isFromPUGCTemplate = false
        )
    }

    /**
     * Adds an effect sticker through the timeline: a slot is added, its model is saved in the
     * slot, its scale is clamped, the change is committed, and then applyPublishEdit(null) creates
     * the engine model from the slot. The new slot is selected last.
     */
    override fun applyEffect(effect: Effect, bindId: String) {
        val model = buildInfoStickerModel(effect, bindId)
        // When effectType is 10, templateId and panel are both null. Otherwise a null or empty
        // panel falls back to "infostickerv2".
        val addParam = InfoStickerParam(
            model.iconPath,
            model.path,
            model.stickerId,
            templateId = model.resId.takeIf { model.effectType != 10 },
            panel = model.panel.takeIf { model.effectType != 10 }?.takeIf { it.isNotEmpty() } ?: "infostickerv2".takeIf { model.effectType != 10 },
        )
        // The frame is hidden before the slot is added.
        previewPanelApi?.setFrameVisible(false)
        // Stops without committing when no slot could be added.
        val slot = getEditorContext()?.getStickerTrackManager()
            ?.addStickerSlot(StickerSlotType.INFO, addParam, CommitMode.COMMIT) ?: return
        // The model derived from the slot gets resId, effectType, extra and panel from the
        // effect-built model, since the slot does not carry them.
        val slotModel = StickerSlotUtils2.toInfoStickerModel(slot, getEditorContext())
        val finalModel = slotModel.copy(
            resId = model.resId,
            effectType = model.effectType,
            extra = model.extra,
            panel = model.panel,
        )
        getEditorContext()?.let {
            markSlotExtras(slot, effect, TrackTypeResolver.getNleModel(it))
        }
        // This saved JSON is what applyPublishEdit later reads as the sticker's starting model.
        slot.setExtra("infoStickerModel", StickerSlotUtils.toJson(finalModel))
        (previewPanelApi?.getPreviewSize()?.getValue() as Size?)?.let { size ->
            val maxSize = (size.width / 3).toFloat()
            val bound = getEditorContext()?.getPreviewContext()?.getStickerRenderer()
                ?.getStickerBoundingBox(slot.uuid, false) ?: NLERectF(0f, 0f, 0f, 0f)
            // Box extents are halved and scaled by the preview size. On a 1080x1920 preview, a box
            // 0.8 wide and 0.5 high gives w 432 and h 480.
            val boundHeight = abs(bound.LIZLLL() - bound.LIZ())
            val boundWidth = abs(bound.LIZJ() - bound.LIZIZ())
            val w = boundWidth / 2f * size.width
            val h = boundHeight / 2f * size.height
            // With those numbers maxSize is 360 and the scale becomes min(0.833, 0.75) = 0.75.
            // Smaller stickers keep their scale, and a missing box gives zero sizes and no change.
            if (w > maxSize || h > maxSize) {
                slot.scale = min((maxSize / w).toDouble(), (maxSize / h).toDouble()).toFloat()
            }
        }

        // Committed after the slot edits so they are part of this message.
        val params = EventParams(ActionMsg.REPLACE_STICKER.nameId)
        getEditorContext()?.let {
            TrackTypeResolver.commit(it, ModelConverter.toMessage(params))
        }
        // Creates the engine model from the new slot; this does nothing while isReady is false.
        applyPublishEdit(null)
        // Selection is posted last, after the engine has been synced.
        getEditorContext()?.let {
            it.getEventBus().post(SelectSlotEvent(slot), "select_slot_event", false)
        }
    }

    /**
     * Looks the sticker up by uuid and passes its engine id; unknown uuids are ignored.
     */
    override fun setStickerVisible(uuid: String, visible: Boolean) {
        findInfoSticker(uuid)?.let {
            editorProStickerEngineApi?.setVisible(it.id, visible, CommitMode.COMMIT)
        }
    }

    /**
     * Adds an effect sticker directly to the engine, then finds the slot with the same uuid to
     * clamp its scale, select it, tag its extras and save the model JSON.
     */
    override fun updateEffect(effect: Effect, bindId: String) {
        val engine = editorProStickerEngineApi ?: return
        // With 30 or more controllers, a toast is shown and nothing is added or committed.
        if (engine.getStickerControllers().size >= 30) {
            ToastHelper5.show(
                ActivityResolver3.getActivity(this),
                1035,
                CreativeToastBuilder().apply {
                    messageRes(R.string.k7t)
                    isTuxToastLegacy(true)
                }
            )
            return
        }
        previewPanelApi?.setFrameVisible(false)
        // A null or non-info result skips the slot work, but the ADD_STICKER commit below still
        // runs.
        val replaceSticker = engine.addSticker(buildInfoStickerModel(effect, bindId), CommitMode.COMMIT) as? InfoStickerModel
        if (replaceSticker != null) {
            val editorContext = getEditorContext()
            if (editorContext != null) {
                // The slot is found by the uuid the engine assigned; without it, clamping,
                // selection and tagging are skipped.
                val slot = NleSlotFinder.findSlot(TrackTypeResolver.getNleModel(editorContext), replaceSticker.uuid)
                if (slot != null) {
                    (previewPanelApi?.getPreviewSize()?.getValue() as Size?)?.let { size ->
                        val maxSize = (size.width / 3).toFloat()
                        val bound = editorContext.getPreviewContext()?.getStickerRenderer()
                            ?.getStickerBoundingBox(slot.uuid, false) ?: NLERectF(0f, 0f, 0f, 0f)
                        val boundHeight = abs(bound.LIZLLL() - bound.LIZ())
                        val boundWidth = abs(bound.LIZJ() - bound.LIZIZ())
                        val w = boundWidth / 2f * size.width
                        val h = boundHeight / 2f * size.height
                        if (w > maxSize || h > maxSize) {
                            // Same limit as in applyEffect, but the ratio goes through the engine
                            // as scaleX instead of being set on the slot.
                            val ratio = min((maxSize / w).toDouble(), (maxSize / h).toDouble()).toFloat()
                            engine.updateSticker(
                                replaceSticker.copy(
                                    baseStickerModel = replaceSticker.baseStickerModel.copy(scaleX = ratio)
                                ),
                                CommitMode.COMMIT
                            )
                        }
                    }
                    editorContext.getEventBus().post(SelectSlotEvent(slot), "select_slot_event", false)
                    markSlotExtras(slot, effect, TrackTypeResolver.getNleModel(editorContext))
                    // Saves the model returned by addSticker.
                    slot.setExtra("infoStickerModel", StickerSlotUtils.toJson(replaceSticker))
                    // Fill in a missing canvas size from the video size provider
                    if (CanvasSizeFallbackSetting.enabled.value &&
                        (getEditModel().videoCanvasWidth <= 0 || getEditModel().videoCanvasHeight <= 0)
                    ) {
                        // Runs only with the setting on and a non-positive canvas width or height;
                        // all four sizes come from the provider.
                        videoSizeProvider?.let { sizeProvider ->
                            getEditModel().videoCanvasWidth = sizeProvider.getCanvasWidth()
                            getEditModel().videoCanvasHeight = sizeProvider.getCanvasHeight()
                            getEditModel().outVideoWidth = sizeProvider.getOutVideoWidth()
                            getEditModel().outVideoHeight = sizeProvider.getOutVideoHeight()
                        }
                    }
                }
            }
        }
        // Committed whenever the engine existed and was under the limit, even if no sticker came
        // back.
        val params = EventParams(ActionMsg.ADD_STICKER.nameId)
        getEditorContext()?.let {
            TrackTypeResolver.commit(it, ModelConverter.toMessage(params))
        }
    }

    /**
     * Drops the listed sticker types from the publish model, then adds back one item per
     * info-sticker slot that has an engine model. Items built by getStickerItem get type 0 or 11,
     * so the next call removes and rebuilds them.
     */
    override fun syncEditModel(editModel: VideoPublishEditModel?, model: NLEModel) {
        if (editModel == null) return
        val iterator = editModel.infoStickerModel?.stickers?.iterator()
        while (iterator != null && iterator.hasNext()) {
            val sticker = iterator.next()
            if (listOf(29, 28, 11, 0, 31, 10).contains(sticker.type)) {
                iterator.remove()
            }
        }
        // The weight goes up for every info slot, including ones with no engine model. Three slots
        // where the middle one has no model give weights 0 and 2.
        var layerWeight = 0
        TrackUtils.getStickerTracks(model).forEach { track ->
            track.LJIIZILJ().filter { slot -> TrackUtils.isInfoStickerSlot(slot) }.forEach { slot ->
                getStickerItem(slot, layerWeight++)?.let {
                    // The container is created only when at least one item is added; its directory
                    // comes from the path adapter.
                    if (editModel.infoStickerModel == null) {
                        editModel.infoStickerModel = EditInfoStickerModel(
                            ServiceLocator13.get().getAvService().getPathAdapter().getInfoStickerDir(editModel)
                        )
                    }
                    editModel.infoStickerModel?.stickers?.add(it)
                }
            }
        }
    }

    /**
     * Null when the engine has no model with the slot's uuid. Timing, transform, scale and pin
     * state come from the slot; ids, paths and sizes come from the engine model.
     */
    override fun getStickerItem(slot: NLETrackSlot, layerWeight: Int): StickerItemModel? {
        return findInfoSticker(slot.uuid)?.let {
            val sourceType = TrackUtils.getIntExtra(slot, "StickerSourceType", EditorMode.EDIT.value)
            StickerItemModel(it.stickerId, it.path, it.extra, it.baseStickerModel.zIndex, false, it.baseStickerModel.startTime.toInt(), it.baseStickerModel.endTime.toInt(), it.type).apply {
                uuid = slot.uuid
                panel = it.panel
                x = slot.transformX
                y = slot.transformY
                // Maps slot transforms to 0..1 offsets with Y flipped. transformX -1, 0 and 1 give
                // 0, 0.5 and 1; transformY 1 gives 0.
                currentOffsetX = slot.transformX / 2f + 0.5f
                currentOffsetY = 0.5f - slot.transformY / 2f
                initWidth = it.baseStickerModel.width
                initHeight = it.baseStickerModel.height
                // 11 for image slots and 0 otherwise, overriding the engine type passed to the
                // constructor.
                type = if (TrackUtils.isImageSticker(slot)) 11 else 0
                scale = slot.scale
                rotateAngle = -slot.rotation
                // Slot times are microseconds, so 2,500,000 becomes 2500; the UI times copy them.
                startTime = (slot.startTime / 1000L).toInt()
                endTime = (slot.endTime / 1000L).toInt()
                uiStartTime = startTime
                uiEndTime = endTime
                isPin = TrackUtils.isPinned(slot)
                // Pin files set by the constructor are kept only for pinned slots.
                pinAlgorithmFile = if (isPin) pinAlgorithmFile else null
                pinAlgorithmMappingFile = if (isPin) pinAlgorithmMappingFile else null
                this.layerWeight = layerWeight
                // True only when the slot's source extra equals the EDITOR_PRO value.
                isFromEditorPro = sourceType != null && sourceType == EditorMode.EDITOR_PRO.value
                stickerSource = it.baseStickerModel.stickerSource
                // Reads the keys that applyPublishEdit writes into the image extra map. A missing
                // or non-numeric subtype becomes 0.
                extra = it.imageStickerModel?.extra?.get("extra")
                extra2 = it.imageStickerModel?.extra?.get("extra2")
                aigcInfo = AIGCInfo.parse(it.imageStickerModel?.extra?.get("aigc_info"))
                infoStickerSubtype = it.imageStickerModel?.extra?.get("info_sticker_subtype")?.toIntOrNull() ?: 0
                setFromPugcTemplate(it.isFromPUGCTemplate)
            }
        }
    }

    /**
     * Tags a slot with the next add order and the editor-pro marker. Normal stickers get no
     * "sticker_type" extra, so readers fall back to the NORMAL default.
     */
    private fun markSlotExtras(slot: NLETrackSlot?, effect: Effect, model: NLEModel) {
        if (slot == null) return
        slot.setExtra("ep_slot_add_order", TrackUtils.nextSlotAddOrder(model).toString())
        slot.setExtra("is_editor_pro_sticker", EditorMode.EDITOR_PRO.value.toString())
        if (EffectTagUtils.isMagnifier(effect)) {
            slot.setExtra("sticker_type", StickerKind.MAGNIFIER.toString())
        } else if (effect.tags?.contains("date") == true) {
            slot.setExtra("sticker_type", StickerKind.DATE.toString())
        } else if (effect.tags?.contains("time") == true) {
            slot.setExtra("sticker_type", StickerKind.TIME.toString())
        }
    }

    /**
     * Builds an image sticker model whose size is relative to the preview view. Entries from the
     * extra map are passed through whole as the image model's extra.
     */
    private fun buildImageStickerModel(stickerId: String, path: String, width: Int, height: Int, cutout: Boolean, extra: MutableMap<String, String>): InfoStickerModel {
        val extra1 = extra["extra"]
        val extra2 = extra["extra2"]
        val (videoWidth, videoHeight) = ImageSizeUtils.getDisplaySize(width, height)
        val previewView = previewPanelApi?.getPreviewView()
        // Without a preview view both divisors are 1, so the relative size equals the display
        // size.
        val viewWidth = previewView?.width ?: 1
        val viewHeight = previewView?.height ?: 1
        val relativeWidth = videoWidth / viewWidth
        val relativeHeight = videoHeight / viewHeight
        // stickerSource comes from the "sticker_source" entry, defaulting to "2".
        val baseStickerModel = BaseStickerModel(
            type = StickerType4.INFO,
            stickerSource = extra["sticker_source"] ?: "2"
        )
        return InfoStickerModel(
            baseStickerModel = baseStickerModel,
            uuid = null,
            path = path,
            iconPath = path,
            stickerId = stickerId,
            resId = "",
            effectType = 0,
            type = 0,
            extra = null,
            panel = null,
            imageStickerModel = ImageStickerModel(
                width = relativeWidth,
                height = relativeHeight,
                cutout = cutout,
                extra = extra
            ),
            isImageSticker = true,
            enableGesture = true,
            visible = true,
            enable = true,
            isPinning = false,
            sourceType = EditorMode.EDITOR_PRO.value,
            stickerType = StickerKind.CUSTOM.toString(),
            isFromPUGCTemplate = false
        )
    }

    /**
     * Adds an image slot only when a node is selected, then seeks the player to its current
     * position. The remaining work is handed to ImageStickerReplaceCallback with the new slot, the
     * measured height and the model.
     */
    override fun addSticker(stickerId: String, path: String, width: Int, height: Int, cutout: Boolean, extra: MutableMap<String, String>) {
        val node = getEditorContext()?.getSelectedNode() ?: return
        val model = buildImageStickerModel(stickerId, path, width, height, cutout, extra)
        // The relative width and height are passed as x and y.
        val addParam = InfoStickerParam(
            model.path,
            model.path,
            x = model.imageStickerModel?.width ?: 0.5f,
            y = model.imageStickerModel?.height ?: 0.5f
        )
        // Measured on the selected node before the new slot exists; an unknown box gives height 0.
        val bounds = getEditorContext()?.getPreviewContext()?.getStickerRenderer()
            ?.getStickerBoundingBox(node.uuid, false) ?: NLERectF(0f, 0f, 0f, 0f)
        val boundHeight = abs(bounds.LIZLLL() - bounds.LIZ())
        val slot = getEditorContext()?.getStickerTrackManager()
            ?.addStickerSlot(StickerSlotType.IMAGE, addParam, CommitMode.COMMIT) ?: return
        // Defaults to 0 when no player position is available.
        val posTime = getEditorContext()?.getPlayer()?.getCurrentPosition() ?: 0L
        getEditorContext()?.getPlayer()?.seek(posTime, ImageStickerReplaceCallback(this, slot, boundHeight, model))
    }

    /**
     * Image counterpart of updateEffect: adds the model to the engine, then selects and tags the
     * matching slot and saves the model JSON on the node found for it.
     */
    override fun replaceSticker(stickerId: String, path: String, width: Int, height: Int, cutout: Boolean, extra: MutableMap<String, String>) {
        val engine = editorProStickerEngineApi ?: return
        // Same 30-controller limit and toast as updateEffect.
        if (engine.getStickerControllers().size >= 30) {
            ToastHelper5.show(
                ActivityResolver3.getActivity(this),
                1035,
                CreativeToastBuilder().apply {
                    messageRes(R.string.k7t)
                    isTuxToastLegacy(true)
                }
            )
            return
        }
        val model = buildImageStickerModel(stickerId, path, width, height, cutout, extra)
        val replaceSticker = engine.addSticker(model, CommitMode.COMMIT) as? InfoStickerModel
        replaceSticker?.let {
            getEditorContext()?.let { editorContext ->
                val slot = NleSlotFinder.findSlot(TrackTypeResolver.getNleModel(editorContext), replaceSticker.uuid)
                editorContext.getEventBus().post(SelectSlotEvent(slot), "select_slot_event", false)
                val em = TrackTypeResolver.getNleModel(editorContext)
                val order = TrackUtils.nextSlotAddOrder(em)
                slot?.setExtra("ep_slot_add_order", order.toString())
                slot?.setExtra("is_editor_pro_sticker", EditorMode.EDITOR_PRO.value.toString())
                // The JSON goes on the node found from the engine model rather than directly on
                // the slot.
                val stickerNode = StickerSlotUtils.findNode(replaceSticker, em)
                stickerNode?.setExtra("infoStickerModel", StickerSlotUtils.toJson(replaceSticker))
                // Fill in a missing canvas size from the video size provider
                if (CanvasSizeFallbackSetting.enabled.value &&
                    (getEditModel().videoCanvasWidth <= 0 || getEditModel().videoCanvasHeight <= 0)
                ) {
                    // Same canvas-size fallback as in updateEffect.
                    videoSizeProvider?.let { sizeProvider ->
                        getEditModel().videoCanvasWidth = sizeProvider.getCanvasWidth()
                        getEditModel().videoCanvasHeight = sizeProvider.getCanvasHeight()
                        getEditModel().outVideoWidth = sizeProvider.getOutVideoWidth()
                        getEditModel().outVideoHeight = sizeProvider.getOutVideoHeight()
                    }
                }
            }
        }
        // Committed whenever the engine existed and was under the limit.
        val params = EventParams(ActionMsg.ADD_STICKER.nameId)
        getEditorContext()?.let {
            TrackTypeResolver.commit(it, ModelConverter.toMessage(params))
        }
    }

    /**
     * Removes the controller's element; a null controller or element does nothing.
     */
    private fun disposeSticker(model: StickerController?) {
        model?.apply {
            getElement()?.let {
                it.remove()
            }
        }
    }
}
