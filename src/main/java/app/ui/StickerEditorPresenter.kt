/*
 * Drives sticker editing in the editor: adding, duplicating, deleting, replacing and updating info
 * stickers through injected panel, info-sticker and engine APIs. Editor state is read fresh
 * through getState() at each step. Adding and duplicating are capped at MAX_STICKER_COUNT slots
 * and show a toast once the cap is reached. Duplicating picks a track layer and shifts the copy by
 * a small offset measured against the preview. It then commits the copy through the engine with
 * playback locked, and selects and tags the new slot. onCreate registers for activity results and
 * observes the bottom-bar LiveData, and onActivityResult retries a returned custom sticker in the
 * panel.
 */
package app.ui

import android.content.Intent
import android.graphics.RectF

import androidx.lifecycle.MutableLiveData

import com.ss.android.ugc.aweme.infoSticker.customsticker.model.CustomStickerInfo
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

import Y.AObserverS195S0100000_8

/**
 * Acts as its own CaptionStatusOwner and apiComponent, and gets activity results from callbackHost
 * only after onCreate has registered it.
 */
class StickerEditorPresenter(
    override val diContainer: DiContainer,
    val callbackHost: EditorProScene?
) : LazyStateHolder(diContainer), CaptionStatusOwner, DiContainerOwner, ActivityResultListener2 {

    /**
     * Backs statusLiveData; because the setter swaps the instance, observers attached in onCreate
     * stay on the old one.
     */
    private var panelLiveData = MutableLiveData<StickerBottomBarClickEvent>()

    override val self: CaptionStatusOwner = this

    override var statusLiveData: MutableLiveData<StickerBottomBarClickEvent>
        get() = panelLiveData
        set(value) {
            panelLiveData = value
        }

    private val trackApi by lazyInject<TrackPanelApi>()
    private val editStickerPanelApi by lazyInject<EditStickerPanelApi>()
    private val editorProInfoStickerApi by lazyInject<EditorProInfoStickerApi>()
    /**
     * Resolved with lazyOrNullInject, so it may be null; duplicateSticker then gets no copied
     * sticker back.
     */
    private val editorProStickerEngineApi by lazyOrNullInject<EditorProStickerEngineApi>()
    /**
     * The lazy initializer always builds an instance, so applyEffect's let runs despite the
     * nullable type.
     */
    private val stickerHelper: StickerRepository3? by lazy { StickerRepository3() }

    override val apiComponent: ComponentMarker
        get() = self

    /**
     * Closes the panel through its back handling, then installs a fresh StickerEffectListener
     * bound to this presenter.
     */
    private fun resetPanel() {
        editStickerPanelApi.onBackPressed()
        editStickerPanelApi.setListener(StickerEffectListener(this))
    }

    private fun reloadPanel() {
        resetPanel()
    }

    /**
     * With checkLimit false, or with no state (count 0), the panel always opens. Example: 30 slots
     * reaches MAX_STICKER_COUNT, which shows toast k7t and returns.
     */
    fun onAddStickerClicked(checkLimit: Boolean) {
        if (checkLimit) {
            val currentState = getState()
            val stickerCount = currentState?.let {
                countStickerSlots(getNleModel(it))
            } ?: 0
            if (stickerCount >= MAX_STICKER_COUNT) {
                val activity = getActivity(this)
                val builder = CreativeToastBuilder()
                builder.messageRes(R.string.k7t)
                builder.isTuxToastLegacy(true)
                ToastHelper7.show(activity, 1035, builder)
                return
            }
        }
        // Taken before resetPanel, so the time reported to reportEffectUsage comes before the
        // panel reset.
        val startTime = System.currentTimeMillis()
        resetPanel()
        editStickerPanelApi.reportEffectUsage(
            true,
            "click_button",
            startTime
        )
    }

    /**
     * Runs the limit check unconditionally. If any state, selected slot, sorted track list or
     * sticker model is null, the copy ends without a message.
     */
    fun duplicateSticker() {
        val currentState = getState()
        val stickerCount = currentState?.let {
            countStickerSlots(getNleModel(it))
        } ?: 0
        if (stickerCount >= MAX_STICKER_COUNT) {
            val activity = getActivity(this)
            val builder = CreativeToastBuilder()
            builder.messageRes(R.string.k7t)
            builder.isTuxToastLegacy(true)
            ToastHelper7.show(activity, 1035, builder)
            return
        }
        val selectedState = getState() ?: return
        val selectedSlot = selectedState.getSelectedSlot() ?: return
        val stickerState = getState() ?: return
        val sortedTracks = getSortedStickerTracks(getNleModel(stickerState)) ?: return
        val freeTrackLayer = EditorProNleUtils.findFreeTrackLayer(
            selectedSlot,
            sortedTracks,
            false
        )
        // Without a free layer the copy goes above the highest existing track
        val trackLayer =
            freeTrackLayer ?: sortedTracks.map { it.layer }.maxOrNull()?.plus(1) ?: 0
        val stickerModel = editorProInfoStickerApi.findInfoSticker(selectedSlot.uuid) ?: return
        val editorModel = getState() ?: return
        val (translateX, translateY) = computeStickerOffset(stickerModel)
        val baseStickerModel = stickerModel.baseStickerModel
        // Positional copy: only the second argument (trackLayer + 1) and the translate pair differ
        // from the original.
        val updatedBaseStickerModel = baseStickerModel.copy(
            baseStickerModel.id,
            trackLayer + 1,
            baseStickerModel.type,
            baseStickerModel.left,
            baseStickerModel.top,
            baseStickerModel.centerX,
            baseStickerModel.centerY,
            baseStickerModel.width,
            baseStickerModel.height,
            baseStickerModel.containerLeft,
            baseStickerModel.containerTop,
            baseStickerModel.containerWidth,
            baseStickerModel.containerHeight,
            baseStickerModel.mediaWidth,
            baseStickerModel.mediaHeight,
            baseStickerModel.isEmbed,
            baseStickerModel.compilePath,
            baseStickerModel.centerXInVideo,
            baseStickerModel.centerYInVideo,
            baseStickerModel.widthInVideo,
            baseStickerModel.heightInVideo,
            translateX,
            translateY,
            baseStickerModel.scale,
            baseStickerModel.rotation,
            baseStickerModel.startTime,
            baseStickerModel.endTime,
            baseStickerModel.isManuallyClipped,
            baseStickerModel.uiStartTime,
            baseStickerModel.uiEndTime,
            baseStickerModel.visible,
            baseStickerModel.alpha,
            baseStickerModel.highlightState,
            baseStickerModel.stickerSource,
            baseStickerModel.keyframes,
            baseStickerModel.enableNLEChange
        )
        // Every field is taken from the original model except the second, which becomes an empty
        // string.
        val copiedStickerModel = stickerModel.copy(
            updatedBaseStickerModel,
            "",
            stickerModel.path,
            stickerModel.iconPath,
            stickerModel.stickerId,
            stickerModel.resId,
            stickerModel.effectType,
            stickerModel.type,
            stickerModel.extra,
            stickerModel.panel,
            stickerModel.imageStickerModel,
            stickerModel.isImageSticker,
            stickerModel.enableGesture,
            stickerModel.visible,
            stickerModel.enable,
            stickerModel.isPinning,
            stickerModel.sourceType,
            stickerModel.stickerType,
            stickerModel.isFromPUGCTemplate
        )
        // Playback is locked around the engine commit and again around the event dispatch, and is
        // released after each.
        editorModel.getPlayer().setPlaybackLocked(true)
        // Null when the engine API is absent or returns something other than an InfoStickerModel;
        // findSlot then receives an empty string.
        val copiedSticker =
            editorProStickerEngineApi?.replaceSticker(
                copiedStickerModel,
                CommitMode.COMMIT
            ) as? InfoStickerModel
        editorModel.getPlayer().setPlaybackLocked(false)
        val slot = getNleModel(editorModel).findSlot(copiedSticker?.uuid ?: "")
        // The selection event is posted even when no slot was found.
        editorModel.getEventBus().post(SelectSlotEvent(slot), "select_slot_event", true)
        val maxOrder =
            countMaxStickerOrder(getNleModel(editorModel))
        // With a null copiedSticker, the sticker_type extra becomes the text "null".
        if (slot != null) {
            slot.setExtra("ep_slot_add_order", maxOrder.toString())
            slot.setExtra("is_editor_pro_sticker", EditorMode.EDITOR_PRO.value.toString())
            slot.setExtra("sticker_type", (copiedSticker?.stickerType).toString())
        }
        editorModel.getPlayer().setPlaybackLocked(true)
        editorModel.dispatchEvent(
            GsonUtils5.toJson(ActionMsg(OperationType2.COPY_STICKER.nameId))
        )
        editorModel.getPlayer().setPlaybackLocked(false)
    }

    /**
     * Accepts only request 10004 with resultCode -1 (RESULT_OK) and both extras. Returns true once
     * these checks pass, even if the effect parcel is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (data == null || requestCode != 10004 || resultCode != -1 ||
            !data.hasExtra("custom_sticker") || !data.hasExtra("custom_sticker_image_info")
        ) {
            return false
        }
        val effect = data.getParcelableExtra<Effect>("custom_sticker")
        val imageInfo = data.getParcelableExtra<CustomStickerInfo>("custom_sticker_image_info")
        if (effect != null) {
            // A null image info hands null to parseExtra.
            editStickerPanelApi.retryEffect(effect, JsonMapUtils2.parseExtra(imageInfo?.map))
        }
        return true
    }

    /**
     * Needs a state with a selected track and slot. It pauses playback, hides the sticker,
     * commits, and removes empty INFO sticker tracks. It then dispatches the delete action, clears
     * the render target and posts the delete event.
     */
    fun deleteSticker() {
        val selectedState = getState() ?: return
        val selectedTrack = selectedState.getSelectedTrack() ?: return
        val selectedSlot = selectedState.getSelectedSlot() ?: return
        selectedState.getPlayer()?.pause(false)
        editorProInfoStickerApi.setStickerVisible(selectedSlot.uuid ?: "", false)
        selectedState.getOperator().applyChange(
            null,
            CommitMode.COMMIT,
            null
        )
        val nleModel = getNleModel(selectedState)
        val trackTypeValue = TrackType.STICKER
        removeEmptyTracks(nleModel, trackTypeValue, "INFO")
        selectedState.dispatchEvent(
            GsonUtils5.toJson(ActionMsg(OperationType2.DELETE_STICKER.nameId))
        )
        selectedState.getPlayer().setRenderTarget(null)
        selectedState.getEventBus().post(
            DeleteSlotEvent(trackTypeValue, selectedTrack, selectedSlot),
            "delete_slot_event",
            false
        )
        // Once no info stickers remain, trackApi adds a track.
        if (editorProInfoStickerApi.getInfoStickers().isEmpty()) {
            trackApi.addTrack(null, false, false)
        }
    }

    /**
     * Effects of type 10 are ignored; each other effect is processed in a newly created scope on
     * the default dispatcher.
     */
    fun applyEffect(effect: Effect, source: String) {
        if (effect.effectType == 10) {
            return
        }
        stickerHelper?.let {
            launch(
                scope = CoroutineScopeFactory2.create(
                    Dispatchers2.defaultDispatcher.plus(StickerSupervisorJob())
                ),
                block = ProcessRecentStickerContinuation(it, effect, source, null)
            )
        }
    }

    /**
     * With a selected slot the sticker is added; with no state or no selection, the info-sticker
     * API's replaceSticker is used.
     */
    fun addSticker(
        effectId: String,
        effectName: String,
        zIndex: Int,
        editorMode: Int,
        enable: Boolean,
        extraMap: Map<String, String>
    ) {
        val selectedState = getState()
        if (selectedState != null && selectedState.getSelectedSlot() != null) {
            editorProInfoStickerApi.addSticker(
                effectId,
                effectName,
                zIndex,
                editorMode,
                enable,
                extraMap
            )
        } else {
            editorProInfoStickerApi.replaceSticker(
                effectId,
                effectName,
                zIndex,
                editorMode,
                enable,
                extraMap
            )
        }
    }

    /**
     * Returns the copy's translate values. These are the original shifted by 24dp in
     * preview-relative units: right in LTR, left in RTL, and down in both. They fall back to (0,
     * 0) when the shifted box leaves the preview.
     */
    private fun computeStickerOffset(stickerModel: InfoStickerModel): Pair<Float, Float> {
        val previewPanelApi2 = PreviewServiceProvider.getPreviewService()?.getPreviewPanelApi()
        val size = previewPanelApi2?.getPreviewSource()?.getValue()
        val previewWidth = if (previewPanelApi2 == null || size == null) {
            0.0f
        } else {
            size?.width?.toFloat() ?: 0.0f
        }
        val previewHeight = if (previewPanelApi2 == null) {
            0.0f
        } else {
            previewPanelApi2.getPreviewSource()?.getValue()?.height?.toFloat() ?: 0.0f
        }
        val screenWidth = ScreenUtils.getScreenWidth(ServiceLocator30.appContext).toFloat()
        val editorSession = getState()?.getEditorSession()
        editorSession?.frameExtractor?.scaleProvider?.refresh()
        val scale =
            (getState()?.getEditorSession()?.frameExtractor?.scaleProvider?.scale ?: 1).toFloat()
        val scaledPreviewWidth = previewWidth / scale
        // Example: previewWidth 1080, scale 1 and 24dp = 72px give 72 / 1080 ≈ 0.0667.
        val density = DensityUtils5.dpToPx(24.0f) / scaledPreviewWidth
        val isRtl = RtlHelper.isContextRtl(
            ViewUtils5.getLocaleContext(ServiceLocator30.appContext)
        )
        var offsetX = if (isRtl) {
            stickerModel.baseStickerModel.translateX - density
        } else {
            stickerModel.baseStickerModel.translateX + density
        }
        var offsetY = stickerModel.baseStickerModel.translateY + density
        // Example: screen width 1080 and previewHeight 900 give a 90px margin.
        val extraHorizontalSpace = (screenWidth - previewHeight) / 2.0f
        val padding = DpUtils.dpToPx(10).toFloat()
        val normalizedWidth =
            stickerModel.baseStickerModel.width * stickerModel.baseStickerModel.scale * scaledPreviewWidth + padding
        val normalizedHeight =
            stickerModel.baseStickerModel.height * stickerModel.baseStickerModel.scale * scaledPreviewWidth + padding
        // Converts the shifted center to screen pixels: translate times scaledPreviewWidth, plus
        // half the preview extent, plus the margin for x.
        val baseX = (previewHeight / 2.0f) + offsetX * scaledPreviewWidth + extraHorizontalSpace
        val baseY = (previewWidth / 2.0f) + offsetY * scaledPreviewWidth
        // Bounding box of the scaled sticker, padded by 10dp, around that center.
        val rect = RectF(
            baseX - normalizedWidth / 2.0f,
            baseY - normalizedHeight / 2.0f,
            baseX + normalizedWidth / 2.0f,
            baseY + normalizedHeight / 2.0f
        )
        // Drop the offset when the shifted copy would leave the preview area
        if (rect.left >= previewHeight + extraHorizontalSpace ||
            rect.right <= extraHorizontalSpace
        ) {
            offsetX = 0.0f
            offsetY = 0.0f
        }
        // The same reset applies when the box lies wholly outside the vertical range 0 to
        // previewWidth.
        if (rect.top >= previewWidth || rect.bottom <= 0.0f) {
            offsetX = 0.0f
            offsetY = 0.0f
        }
        return offsetX to offsetY
    }

    /**
     * With a selected slot the effect is applied; with no state or no selection it goes through
     * updateEffect.
     */
    fun updateSticker(effect: Effect?, stickerId: String) {
        val editorModel = getState()
        if (editorModel != null && editorModel.getSelectedSlot() != null) {
            editorProInfoStickerApi.applyEffect(effect, stickerId)
        } else {
            editorProInfoStickerApi.updateEffect(effect, stickerId)
        }
    }

    /**
     * Registration is skipped when callbackHost is null; the observer is bound to this presenter
     * as lifecycle owner.
     */
    override fun onCreate() {
        super.onCreate()
        callbackHost?.activityResultListeners?.add(this)
        self.statusLiveData.observe(this, AObserverS195S0100000_8(this, 193))
    }

    companion object {
        /**
         * Slot count at which adding (when checked) and duplicating are refused.
         */
        private const val MAX_STICKER_COUNT = 30
    }
}
