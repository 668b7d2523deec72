/*
 * Owns a sticker overlay FrameLayout inside an editor container and relays sticker operations to a
 * StickerEngine that is built on the first attachToLayout call. Until that call, stickerEditor and
 * overlayLayout are null, so nearly every method returns early or gives back an empty list, null,
 * false or zeros. attachToLayout sizes the layer from the player's video size, or from screen
 * width and canvas ratio when that size is unknown. It then builds a StickerManager with text,
 * info and lyric configurations, subscribes to live data, and diffs the engine's text stickers
 * against the edit model's before posting the results to a StickerEngineInitTask.
 * updateStickerScale and setPadding move the layer through scale, pivot and translation, and
 * getStickerIndices reads those values back as a rectangle.
 */
package app.ui

import Y.EventAdapter
import Y.ObserverAdapter
import Y.RunnableAdapter
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.PairIntInt
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.Ref
import unnamed.LazyStringKeyHolderC

/**
 * Hosts the sticker overlay of the editor and forwards sticker operations
 * to the sticker engine created on the first [attachToLayout] call.
 */
class StickerPanelHost(
    sceneHost: SceneHost6,
    container: DiContainer
) : LazyStateHolder(container), StickerPanelManager, DiContainerOwner {

    /**
     * Injected properties below resolve through this container via getDiContainer.
     */
    private val container: DiContainer = container
    /**
     * Set once by attachToLayout; every layout method checks it for null first.
     */
    var overlayLayout: FrameLayout? = null

    override fun getDiContainer(): DiContainer = container
    /**
     * Guards the one-time setup in attachToLayout and is set before the layer is built, so a
     * second call only redoes the text sticker diff and the posted tasks.
     */
    var overlayAdded: Boolean = false
    /**
     * Created in createStickerEditor; delegating methods use a safe call, so calls made before
     * attachToLayout do nothing.
     */
    var stickerEditor: StickerEngine? = null
    /**
     * observeLoading can replace this field, but the observer that attachToLayout registers stays
     * on whichever instance was current at registration.
     */
    private var loadingState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * observeVisibility replaces this field, and getSelectionState returns the replacement from
     * then on.
     */
    private var selectionState: MutableLiveData<Boolean> = MutableLiveData()

    // --- DI-injected sub-API hosts ---
    private val rootEditModel: VideoPublishEditModel? by DiProvider.injectLazy(
        getDiContainer(), VideoPublishEditModel::class.java, null
    )
    /**
     * Each injected API is looked up from the container on first access and may be null.
     */
    val textStickerApi: TextStickerEditorApi? by DiProvider.injectLazy(
        getDiContainer(), TextStickerEditorApi::class.java, null
    )
    val infoStickerApi: InfoStickerEditor? by DiProvider.injectLazy(
        getDiContainer(), InfoStickerEditor::class.java, null
    )
    val lyricStickerApi: LyricStickerStore? by DiProvider.injectLazy(
        getDiContainer(), LyricStickerStore::class.java, null
    )
    /**
     * Only used in attachToLayout, to subscribe to the dismiss event.
     */
    private val editorProStateApi: EditSceneStates? by DiProvider.injectLazy(
        getDiContainer(), EditSceneStates::class.java, null
    )

    // --- Internal editor state ---
    private val stickerHolder: GestureController = GestureController(sceneHost.requireActivity())
    /**
     * Built eagerly from whatever getEditModel5 returns at construction time, which is null when
     * the registry flag is off.
     */
    private val editModelBridge: EditActions = EditActions(
        getEditModel5()
    )
    /**
     * Created on first access; handed to StickerManager as sticker3 in createStickerEditor.
     */
    private val panelCallbacks: StickerSession by LazyFactory2.create(AwS535S0100000_8(this, 681))
    /**
     * Registered in onResume and unregistered in onPause, but only when the landscape post option
     * is enabled.
     */
    private val lifecycleObserver: LifecycleObserver2 = LifecycleObserver2(AwS535S0100000_8(this, 683))
    /**
     * Created lazily. The new layer uses it as its background, and setInteractive switches between
     * it and no background.
     */
    private val overlayBackground: Drawable by LazyFactory2.create(AwS535S0100000_8(this, 680))

    override fun getLoadingState(): MutableLiveData<Boolean> = this.loadingState

    override fun getSelectionState(): MutableLiveData<Boolean> = this.selectionState

    /**
     * Does nothing before attachToLayout has created the layer.
     */
    override fun setVisibility(visibility: Int) {
        val layout: FrameLayout? = this.overlayLayout
        layout?.let { view ->
            ViewUtils5.setViewVisibility(visibility, view)
        }
    }

    /**
     * Null until the engine exists.
     */
    override val stickerConfig: StickerPanelHost2?
        get() = stickerEditor?.getStickerConfig()

    override fun insertSticker(sticker: StickerModel, mode: CommitMode) {
        stickerEditor?.insertSticker(sticker, mode)
    }

    /**
     * Applies the flag as clipChildren on the layer, its parent and its grandparent, stopping at
     * the first ancestor that is not a ViewGroup. When the flag is false, stickers may draw past
     * all three bounds.
     */
    override fun setGestureEnabled(enabled: Boolean) {
        overlayLayout?.let { view ->
            view.setClipChildren(enabled)
            var parent = view.getParent()
            if (parent is ViewGroup) {
                parent.setClipChildren(enabled)
                val grandParent = parent.getParent()
                if (grandParent is ViewGroup) {
                    grandParent.setClipChildren(enabled)
                }
            }
        }
    }

    override fun getStickerRootContainer(): View? {
        return this.overlayLayout
    }

    /**
     * Takes the controller's model node: the stage node when ModelSlot reports a stage model,
     * otherwise a deep clone. dynamicCast yields null for a node that is not an NLEModel, and then
     * no task is run.
     */
    fun updateNleModel() {
        val controller: LightPlayerController? = this.state
        if (controller != null) {
            val nleNode: NLENode = EditorUtils.getModel(controller)
            val clonedModel = NLEModel.dynamicCast(
                if (ModelSlot.isStageModel()) nleNode.getStage() else nleNode.deepClone()
            )
            if (clonedModel != null) {
                TaskRunner.run(AwS402S0200000_8(this, clonedModel, 82))
            }
        }
    }

    /**
     * An enabled overlay shows overlayBackground; a disabled one has none.
     */
    override fun setInteractive(enabled: Boolean) {
        overlayLayout?.let { root ->
            root.setBackground(if (enabled) overlayBackground else null)
        }
    }

    /**
     * Sizes the layer to the player's video size and applies the optional scale, offset and pivot.
     * For example, a 1080x1920 video with newWidthVideo 960 gives a scale of 960/1920 = 0.5 on
     * both axes, because the divisor is the stage's second dimension.
     */
    override fun updateStickerScale(
        newWidthVideo: Int?,
        previewWidth: Float?,
        stagePaddingRight: Float?
    ) {
        // Resolve stage size
        val controller: LightPlayerController? = this.state
        val stageSize: PairIntInt = controller?.getPlayerController()?.getPlayer()?.getVideoSize()
            ?: PairIntInt(0, 0)

        // With no controller or an unknown video size, the stage is 0x0 and the layer is left
        // untouched.
        if (stageSize.LIZ() == 0 || stageSize.LIZIZ() == 0) return

        // 1. Size the container
        overlayLayout?.let { view ->
            view.getLayoutParams()?.let { lp -> lp.width = stageSize.LIZ() }
        }
        // These layout params take effect on the next layout pass, not immediately.
        overlayLayout?.let { view ->
            view.getLayoutParams()?.let { lp -> lp.height = stageSize.LIZIZ() }
        }

        // 2. Uniform scale if newWidthVideo is provided
        newWidthVideo?.let { width ->
            val scale = width.toFloat() / stageSize.LIZIZ()
            // The same factor goes to both axes, so the aspect ratio is kept.
            overlayLayout?.let { root ->
                ViewUtils5.setViewScaleX(root, scale)
                ViewUtils5.setViewScaleY(root, scale)
            }
        }

        // 3. Vertical offset if previewWidth is provided
        previewWidth?.let { anchorY ->
            val targetY = anchorY
            // previewWidth is applied as the vertical translation, and horizontal translation is
            // reset to 0.
            overlayLayout?.let { root ->
                ViewUtils5.setViewTranslationY(root, targetY)
                ViewUtils5.setViewTranslationX(root, 0.0f)
            }
        }

        // 4. Vertical pivot if stagePaddingRight is provided, horizontally centered
        stagePaddingRight?.let { pivotY ->
            val pivotVal = pivotY
            // stagePaddingRight becomes pivotY, and pivotX is taken from the width of the last
            // layout pass, not from the width set above.
            overlayLayout?.let { root ->
                root.setPivotY(pivotVal)
                root.setPivotX(root.getWidth().toFloat() / 2)
            }
        }
    }

    /**
     * Forwards to the engine; nothing happens before attachToLayout.
     */
    override fun removeStickers(
        stickerIds: List<Int>,
        resetText: String,
        mode: CommitMode
    ) {
        stickerEditor?.removeStickers(stickerIds, resetText, mode)
    }

    /**
     * Syncs a single sticker into the edit model. A sticker whose isNotEmptyModel is true is added
     * to the creative model's sticker model, and any other sticker is removed from it. Nothing
     * happens without an engine or when the edit model or its sticker model is null, for example
     * when the registry flag is off.
     */
    override fun addSticker(sticker: StickerModel) {
        if (this.stickerEditor == null) return

        if (sticker.isNotEmptyModel()) {
            val creativeModel = getEditModel5()?.creativeModel
            val stickerModel = creativeModel?.stickerModel
            if (stickerModel != null) {
                addStickerModel(stickerModel, sticker)
            }
        } else {
            val creativeModel = getEditModel5()?.creativeModel
            val stickerModel = creativeModel?.stickerModel
            if (stickerModel != null) {
                removeStickerModel(stickerModel, sticker)
            }
        }
    }

    /**
     * Returns null before the engine exists.
     */
    override fun replaceSticker(sticker: StickerModel, mode: CommitMode): StickerModel? {
        return stickerEditor?.replaceSticker(sticker, mode)
    }

    /**
     * Keeps only INFO refs that are InfoStickerView instances and drops refs of any other class.
     * Returns an empty list without an engine or refs.
     */
    override fun getStageTrackStickers(): List<InfoStickerView> {
        val editor: StickerEngine? = this.stickerEditor
        if (editor != null) {
            val stickerRefs = editor.getStickerRefs(StickerType4.INFO)
            if (stickerRefs != null) {
                val result = ArrayList<InfoStickerView>()
                for (ref in stickerRefs) {
                    if (ref is InfoStickerView) {
                        result.add(ref)
                    }
                }
                return result
            }
        }
        return emptyList()
    }

    override fun getGestureListener(): StickerGestureDetector.OnGestureListener? {
        return stickerEditor?.getGestureListener()
    }

    /**
     * Scales the layer so it spans right x bottom pixels, with its top-left corner at (left, top).
     * For example, a 1000x2000 layer with left 40, top 100, right 800, bottom 1600 gives scale
     * 0.8, pivot (500,1000), tx -60 and ty 100, so the scaled edges land at x 40 and y 100.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val layout = this.overlayLayout ?: return
        val scaleX = right.toFloat() / layout.getWidth()
        val scaleY = bottom.toFloat() / layout.getHeight()
        val pivot = PointF(
            layout.getWidth() / 2.0f,
            layout.getHeight() / 2.0f
        )
        // right / 2 and bottom / 2 are integer divisions, so odd values round down before the
        // float arithmetic.
        val tx = -(pivot.x - right / 2 - left)
        val ty = pivot.y - bottom / 2 - top

        layout.setPivotX(pivot.x)
        layout.setPivotY(pivot.y)
        ViewUtils5.setViewScaleX(layout, scaleX)
        ViewUtils5.setViewScaleY(layout, scaleY)
        ViewUtils5.setViewTranslationY(layout, -ty)
        // When the flag's value is true, only the vertical shift is applied and the layer stays
        // horizontally centered.
        ViewUtils5.setViewTranslationX(layout, if (LazyStringKeyHolderC.KEY.getValue() as Boolean) 0.0f else tx)
    }

    /**
     * Leaves the engine's list as it is and passes every engine sticker through addSticker. The
     * edit model's sticker model therefore gains each non-empty sticker and loses each empty one.
     */
    override fun clearStickers() {
        val editor = this.stickerEditor ?: return
        editor.getStickers()?.let { stickers ->
            var index = 0
            val size = stickers.size
            while (index < size) {
                this.addSticker(stickers[index])
                index++
            }
        }
    }

    override fun addListener(listener: StickerListener2) {
        stickerEditor?.addListener(listener)
    }

    override fun removeListener(listener: StickerListener2) {
        stickerEditor?.removeListener(listener)
    }

    /**
     * Exposes the GestureController, whose listener createStickerEditor sets to the engine's
     * listenerHub.
     */
    override val stickerPanel: StickerPanelState3
        get() = stickerHolder

    override fun registerCallbackAt(position: Int, callback: GestureAction) {
        stickerEditor?.registerCallbackAt(position, callback)
    }

    /**
     * Same filtering as getStageTrackStickers, but for TEXT refs that are TextStickerHolder
     * instances.
     */
    override fun getTextStage6Tracks(): List<TextStickerHolder> {
        val editor: StickerEngine? = this.stickerEditor
        var result: List<TextStickerHolder> = emptyList()
        if (editor != null) {
            val stickerRefs: List<StickerItem2<StickerModel>>? = editor.getStickerRefs(StickerType4.TEXT)
            if (stickerRefs != null) {
                val trackList = ArrayList<TextStickerHolder>()
                for (ref in stickerRefs) {
                    if (ref is TextStickerHolder) {
                        trackList.add(ref)
                    }
                }
                result = trackList
            }
        }
        return result
    }

    /**
     * Falls back to an empty list when there is no engine or the engine returns null for the type.
     */
    override fun findStickers(type: StickerType4): List<StickerModel> {
        val editor: StickerEngine? = this.stickerEditor
        if (editor != null) {
            val stickers = editor.getStickersByType(type)
            if (stickers != null) {
                return stickers
            }
        }
        return emptyList()
    }

    /**
     * Compares uuids only for text, info and lyric models, so stickers of other classes never
     * match. The first match in engine order is returned.
     */
    override fun findStickerById(id: String): StickerModel? {
        val editor: StickerEngine? = this.stickerEditor
        if (editor != null) {
            val stickers = editor.getStickers()
            if (stickers != null) {
                var i = 0
                val size = stickers.size
                while (i < size) {
                    val sticker = stickers[i]
                    if (
                        (sticker is TextStickerModel && sticker.getUuid() == id) ||
                        (sticker is InfoStickerModel && sticker.getUuid() == id) ||
                        (sticker is LyricStickerModel && sticker.getUuid() == id)
                    ) {
                        return sticker
                    }
                    i++
                }
            }
        }
        return null
    }

    /**
     * Swaps the stored live data; observers already attached to the old instance stay there.
     */
    override fun observeVisibility(liveData: MutableLiveData<Boolean>) {
        this.selectionState = liveData
    }

    /**
     * Forwards to the engine's addSticker with a null second argument.
     */
    override fun selectStickerById(id: Int, animate: Boolean, mode: CommitMode) {
        stickerEditor?.addSticker(id, null, animate, mode)
    }

    override fun unregisterCallback(callback: GestureAction) {
        stickerEditor?.unregisterCallback(callback)
    }

    /**
     * The transform runs only when a sticker with this id exists, but updateSticker is called for
     * the id either way.
     */
    override fun updateStickerAt(id: Int, transform: (StickerModel) -> Unit) {
        val editor = this.stickerEditor
        if (editor != null) {
            Collections.singletonList(transform)
            editor.getStickerById(id)?.let(transform)
            editor.updateSticker(id)
        }
    }

    override fun loadStickers(type: StickerType4, callback: GestureAction) {
        stickerEditor?.bindPanel(type, callback)
    }

    /**
     * Passes null for the engine's second and third arguments.
     */
    override fun forEachSticker(type: StickerType4, key: String, action: (StickerModel) -> Unit) {
        stickerEditor?.forEachSticker(type, null, null, key, action)
    }

    override fun getStickerAt(id: Int): StickerModel? {
        val editor = this.stickerEditor
        if (editor != null) {
            return editor.getStickerById(id)
        }
        return null
    }

    override fun addStickers(stickers: List<StickerModel>, mode: CommitMode) {
        stickerEditor?.addStickers(stickers, mode)
    }

    /**
     * clearStickers runs even without an engine, in which case it returns at once; otherwise it
     * writes the whole engine list into the edit model after the append.
     */
    override fun appendStickers(stickers: List<StickerModel>, mode: CommitMode) {
        val editor = this.stickerEditor
        if (editor != null) {
            editor.appendStickers(stickers, mode)
        }
        this.clearStickers()
    }

    /**
     * Sets every ref of the type to the given visibility, passing each ref its own sticker.
     */
    override fun setStickerVisible(type: StickerType4, visible: Boolean) {
        val editor: StickerEngine? = this.stickerEditor
        if (editor != null) {
            val stickerRefs = editor.getStickerRefs(type)
            if (stickerRefs != null) {
                var i = 0
                val size = stickerRefs.size
                while (i < size) {
                    val ref = stickerRefs[i]
                    ref.setVisible(ref.getSticker(), visible)
                    i++
                }
            }
        }
    }

    /**
     * Returns [x, y, width, height] of the layer as transformed by scale and translation. With the
     * setPadding example (1000x2000, scale 0.8, translation -60 and -100), the centered branch
     * gives 500-400-60 = 40 and 1000-800-100 = 100, which are the left and top that were passed
     * in.
     */
    override fun getStickerIndices(): IntArray {
        val layout = this.overlayLayout
        if (layout != null) {
            val center = PointF(layout.getWidth() / 2.0f, layout.getHeight() / 2.0f)
            val scaledWidth = layout.getWidth() * layout.getScaleX()
            val scaledHeight = layout.getHeight() * layout.getScaleY()
            val xOffset = layout.getTranslationX()
            val yOffset = -layout.getTranslationY()
            // A pivotY of 0 means scaling is anchored at the top edge, so the layer's x and the
            // negated translationY are used directly.
            return if (layout.getPivotY().toInt() == 0) {
                intArrayOf(
                    layout.getX().toInt(),
                    yOffset.toInt(),
                    scaledWidth.toInt(),
                    scaledHeight.toInt()
                )
            } else {
                intArrayOf(
                    (center.x - scaledWidth / 2.0f + xOffset).toInt(),
                    (center.y - scaledHeight / 2.0f - yOffset).toInt(),
                    scaledWidth.toInt(),
                    scaledHeight.toInt()
                )
            }
        }
        // Zeros when the layer has not been created yet.
        return intArrayOf(0, 0, 0, 0)
    }

    /**
     * Calls onBackPressed on every item, without stopping early, and then returns true if any of
     * them returned true. Null items and null results count as not handled.
     */
    override fun onBackPressed(): Boolean {
        val editor = this.stickerEditor
        if (editor != null) {
            val items = editor.getStickerItems()
            if (items != null) {
                val results = mutableListOf<Boolean?>()
                for (i in items) {
                    results.add(i?.onBackPressed())
                }
                var result: Boolean? = null
                for (entry in results) {
                    if (entry == true) {
                        result = entry
                        break
                    }
                }
                val backPressed = result
                if (backPressed != null) {
                    return backPressed
                }
            }
        }
        return false
    }

    override fun observeLoading(liveData: MutableLiveData<Boolean>) {
        this.loadingState = liveData
    }

    /**
     * Removes each ref's owner; the list is read once, by size, before the removals run.
     */
    override fun removeStickersByType(type: StickerType4) {
        val editor: StickerEngine? = this.stickerEditor
        if (editor != null) {
            val stickerRefs = editor.getStickerRefs(type)
            if (stickerRefs != null) {
                var i = 0
                val size = stickerRefs.size
                while (i < size) {
                    val ref = stickerRefs[i]
                    ref.getOwner().remove()
                    i++
                }
            }
        }
    }

    /**
     * The value from asApiHost is discarded and the host itself is returned.
     */
    override fun getApiComponent(): ComponentMarker {
        asApiHost()
        return this
    }

    /**
     * Safe to call repeatedly: the layer, engine and observers are set up only while overlayAdded
     * is false, while the text sticker diff and the two posted tasks run on every call.
     */
    override fun attachToLayout(
        overlay: FrameLayout,
        variant: FrameLayout,
        stickerPanel: CreativeInfo?,
        layoutConfig: ClipHost,
        shouldClip: Boolean
    ) {
        // Resolve stage size
        val stageSize = Ref.ObjectRef<PairIntInt>()
        // Held in an ObjectRef so that StickerEngineInitTask receives the same holder that the
        // fallback below may overwrite.
        stageSize.element = this.state?.getPlayerController()?.getPlayer()?.getVideoSize() ?: PairIntInt(0, 0)

        // Without a video size, width is the screen width and height is that width divided by the
        // canvas ratio, with 0.5625 used when there is no controller. For example, 1080 / 0.5625
        // gives 1920.
        if (stageSize.element.LIZ() == 0 || stageSize.element.LIZIZ() == 0) {
            val controller = this.state
            var aspectRatio = 0.5625f
            if (controller != null) {
                aspectRatio = EditorUtils.getModel(controller).getCanvasRatio()
            }
            stageSize.element = PairIntInt(
                ScreenUtils3.getScreenWidth(overlay.getContext()),
                (ScreenUtils3.getScreenWidth(overlay.getContext()) / aspectRatio).toInt()
            )
        }

        // Add overlay container on first call
        if (!this.overlayAdded) {
            editorProStateApi?.getDismissEvent()?.LIZ(this, EventAdapter(this, 197))
            this.overlayAdded = true

            val layer = FrameLayout(overlay.getContext()).apply {
                setId(R.id.gfg)
                setBackground(overlayBackground)
            }

            // Gravity 1 is Android's CENTER_HORIZONTAL, so the stage-sized layer is centered
            // across the overlay.
            val lp = FrameLayout.LayoutParams(stageSize.element.LIZ(), stageSize.element.LIZIZ())
            lp.gravity = 1
            ViewUtils5.applyLayoutParams(layer, lp)
            overlay.addView(layer)
            this.overlayLayout = layer

            ViewUtils5.initOverlayView(layer)
            // The stage width becomes availableWidth, and a fresh CreativeInfo with a generated id
            // is used when none is supplied.
            stickerEditor = createStickerEditor(
                layer,
                variant,
                stickerPanel
                    ?: CreativeInfo(CreativeIdGenerator.generate(), 0, null),
                stageSize.element.LIZ()
            )

            // Observe selected track slot
            this.state?.getLiveDataHub()?.getLiveData("selected_nle_track_slot")?.observe(this, ObserverAdapter(this, 190))
            // Observe sticker visibility
            this.state?.getLiveDataHub()?.getLiveData("set_sticker_visible")?.observe(this, ObserverAdapter(this, 191))
            // Observe loading state
            getLoadingState().observe(this, ObserverAdapter(this, 192))
        }

        // Diff text stickers between editor state and edit model
        val editor = this.stickerEditor
        // The diff below compares stickers by uuid only.
        val textStickers: List<StickerModel>? = editor?.getStickersByType(StickerType4.TEXT)

        var newStickers: ArrayList<TextStickerModel>? = null
        if (editor != null && textStickers != null) {
            val result = ArrayList<TextStickerModel>()
            for (sticker in textStickers) {
                if (sticker is TextStickerModel) {
                    result.add(sticker)
                }
            }
            newStickers = result
        }

        val editModel = this.getEditModel5()
        val editModelTextStickers: List<TextStickerModel>? =
            editModel?.creativeModel
                ?.stickerModel
                ?.textStickerModels

        // Engine text stickers missing from the edit model. When the edit model list is null,
        // every engine text sticker lands here.
        var toAdd: ArrayList<TextStickerModel>? = null
        if (newStickers != null) {
            val result = ArrayList<TextStickerModel>()
            for (sticker in newStickers) {
                val found = editModelTextStickers?.any { it.getUuid() == sticker.getUuid() } ?: false
                if (!found) {
                    result.add(sticker)
                }
            }
            toAdd = result
        }

        // Edit model stickers that the engine also holds. For example, engine {A,B} and model
        // {B,C} give toAdd {A}, toUpdate {B} and toRemove {C}.
        var toUpdate: ArrayList<TextStickerModel>? = null
        if (editModelTextStickers != null) {
            val result = ArrayList<TextStickerModel>()
            for (sticker in editModelTextStickers) {
                val found = newStickers?.any { it.getUuid() == sticker.getUuid() } ?: false
                if (found) {
                    result.add(sticker)
                }
            }
            toUpdate = result
        }

        // Edit model stickers missing from the engine; the list is all of them when the engine
        // list is null. Each membership test is a linear scan, so the cost grows with the product
        // of both sizes.
        var toRemove: ArrayList<TextStickerModel>? = null
        if (editModelTextStickers != null) {
            val result = ArrayList<TextStickerModel>()
            for (sticker in editModelTextStickers) {
                val found = newStickers?.any { it.getUuid() == sticker.getUuid() } ?: false
                if (!found) {
                    result.add(sticker)
                }
            }
            toRemove = result
        }

        // Returns without posting anything if the layer was never created.
        val overlayLayout = this.overlayLayout ?: return

        // The layer is made fully transparent before the two tasks are posted: first the init task
        // on the overlay, then the layer's own runnable.
        ViewUtils5.setViewAlpha(overlayLayout, 0.0f)
        HandlerHook.viewPost(
            overlay,
            StickerEngineInitTask(
                overlay,
                overlayLayout,
                stageSize,
                this,
                shouldClip,
                layoutConfig,
                toAdd,
                toRemove,
                toUpdate
            )
        )
        HandlerHook.viewPost(
            overlayLayout,
            RunnableAdapter(overlayLayout, this, 30)
        )
    }

    /**
     * Returns the current edit model when the flag is enabled, otherwise null.
     */
    fun getEditModel5(): VideoPublishEditModel? {
        // Every sticker-to-edit-model sync in this class depends on this flag; when it is off they
        // all see null and skip.
        return if (ViewModelRegistry.flagEnabled) {
            schemaMap.getEditModelProvider().getEditModel()
        } else {
            null
        }
    }

    fun createEditorCallback(): StickerSession {
        return StickerEditorCallbacks(this)
    }

    private fun createStickerListener(): StickerListener2 {
        return StickerEventListener2(this)
    }

    override fun getStickers(): List<StickerModel> {
        val editor = this.stickerEditor
        var stickers: List<StickerModel>? = null
        if (editor != null) {
            val result = editor.getStickers()
            if (result != null) stickers = result
        }
        return stickers ?: emptyList()
    }

    /**
     * Builds one configuration each for text, info and lyric stickers, wraps them in an EDITOR_PRO
     * engine configuration, and creates the StickerManager with this host as its ready callback.
     */
    private fun createStickerEditor(
        panelContainer: FrameLayout,
        slidingContainer: FrameLayout,
        stickerPanel: CreativeInfo,
        availableWidth: Int
    ): StickerEngine {
        val configs = mutableListOf<StickerConfig>()

        // 1. TEXT
        val textConfig = StickerConfig(
            type = StickerType4.TEXT,
            singletonType = 0,
            magnetic = false,
            allowMultiSelect = false,
            eventPanel = false,
            imageAdjust = AbFlags.enabled.getValue() as Boolean,
            allowHorizontalPan = true,
            animationTypes = arrayListOf(),
            spaceRatio = Pair(0.2f, 10.0f),
            expanded = false,
            isAnimation = getEditModel5()?.let { EditModelHelper.isTemplateLikeFlow(it) } == true,
            useEnhancedGesture = true,
            policyEnabled = false,
            borderEnabled = false,
            allowBorderChecked = false,
            hostCallback = StickerComponentFactory2(42),
            disableScreenExceedCheck = false
        )
        // Text stickers allow horizontal pan, and they animate only when the edit model is in a
        // template-like flow.
        configs.add(textConfig)

        // 2. INFO
        val infoConfig = StickerConfig(
            type = StickerType4.INFO,
            singletonType = 0,
            magnetic = false,
            allowMultiSelect = false,
            eventPanel = false,
            imageAdjust = AbFlags.enabled.getValue() as Boolean,
            allowHorizontalPan = false,
            animationTypes = arrayListOf(),
            spaceRatio = Pair(0.2f, 10.0f),
            expanded = false,
            isAnimation = true,
            useEnhancedGesture = true,
            policyEnabled = false,
            borderEnabled = false,
            allowBorderChecked = false,
            hostCallback = StickerComponentFactory2(40),
            disableScreenExceedCheck = false
        )
        // Info stickers differ from text ones in having horizontal pan off and animation always
        // on.
        configs.add(infoConfig)

        // 3. LYRIC_STICKER
        val lyricConfig = StickerConfig(
            type = StickerType4.LYRIC_STICKER,
            singletonType = 0,
            magnetic = false,
            allowMultiSelect = false,
            eventPanel = false,
            imageAdjust = true,
            allowHorizontalPan = true,
            animationTypes = arrayListOf(),
            spaceRatio = Pair(0.2f, 10.0f),
            expanded = false,
            isAnimation = true,
            useEnhancedGesture = true,
            policyEnabled = false,
            borderEnabled = false,
            allowBorderChecked = false,
            hostCallback = StickerComponentFactory2(41),
            disableScreenExceedCheck = false
        )
        // Lyric stickers always enable image adjust instead of following the flag.
        configs.add(lyricConfig)

        // Sticker image data is stored under the path resolved for this CreativeInfo in the image
        // sticker scene.
        val storagePath = ServiceLocator30.getInstance()
            .getServices()
            .getPathService()
            .resolvePath(stickerPanel, PathScene.IMAGE_STICKER, "", true)

        // The stage width is passed as editorMode.
        val stickerConfig = StickerConfig2(
            editorMode = availableWidth,
            dataDir = storagePath,
            categoryId = null,
            width = 0,
            configJson = null,
            videoInfo = null,
            preserveOriginal = false,
            isMagnetic = false,
            enabled = false,
            draggable = false,
            supportedStickerTypes = configs,
            editorStickerMode = EditorMode3.EDITOR_PRO,
            sessionReady = true,
            gestureEnabled = false,
            borderEnabled = false,
            allowBorderChecked = false,
            availableHeight = 0,
            halfPageLayout = false,
            disableEditLoad = false
        )

        val editActivity = getActivity(this)
        val editor = StickerManager(
            context = editActivity,
            panelContainer = panelContainer,
            slidingContainer = slidingContainer,
            stickerConfig = stickerConfig,
            sticker3 = this.panelCallbacks,
            readyCallback = this
        )
        // The listener and the gesture controller's hub are wired before initService, so they are
        // in place when the service starts.
        editor.addListener(createStickerListener())
        stickerHolder.listener = editor.listenerHub
        editor.initService()
        return editor
    }

    override fun onPause() {
        super.onPause()
        // The lifecycle observer is attached only while resumed, and only when the landscape post
        // option is enabled.
        if (LandscapePostOptions.isLandscapePostOptEnabled()) {
            val controller = this.state
            controller?.unregisterListener(lifecycleObserver)
        }
    }

    override fun onResume() {
        super.onResume()
        if (LandscapePostOptions.isLandscapePostOptEnabled()) {
            val controller = this.state
            controller?.registerListener(lifecycleObserver)
        }
    }

    override fun setGestureListener(listener: GestureHandler) {
        stickerEditor?.setListener(listener)
    }

    override fun asApiHost(): StickerPanelManager {
        return this
    }

    /**
     * Returns an empty model when the flag is off. Otherwise it builds the avatar, the author name
     * (prefixed with '@' under text option A), a font size of 17 under option B or 15 otherwise,
     * and a creator name taken from formatName. The current user is looked up again for each part.
     */
    fun buildCreatorInfo(): StickerFakeFeedModel {
        if (!(AbFlags.enabled.getValue() as Boolean)) {
            return StickerFakeFeedModel(null, null, 0.0f, null)
        }
        val currentUser = ServiceLocator30.getInstance().getAccountService().getCurrentUser()
        val avatar: UrlModel? = currentUser?.getAvatarThumb()
        val authorName: String? = if (AuthorInfoTextOpt.isTextOptA()) {
            val builder = StringBuilderUtils.newBuilder().append('@')
            val user = ServiceLocator30.getInstance().getAccountService().getCurrentUser()
            val resources = getContext(this).getResources()
            StringBuilderUtils.toText(builder.append(UserNameFormatter3.formatNameWithResources(user, resources)))
        } else {
            val user = ServiceLocator30.getInstance().getAccountService().getCurrentUser()
            val resources = getContext(this).getResources()
            UserNameFormatter3.formatNameWithResources(user, resources)
        }
        val nameSize = if (AuthorInfoTextOpt.isTextOptB()) 17.0f else 15.0f
        val creatorName = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("").append(UserNameFormatter3.formatName(getContext(this), ServiceLocator30.getInstance().getAccountService().getCurrentUser())))
        return StickerFakeFeedModel(avatar, authorName ?: "", nameSize, creatorName)
    }

}
