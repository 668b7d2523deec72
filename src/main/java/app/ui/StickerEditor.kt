/*
 * Edits text stickers and a background image on a canvas held in an NLE editor, and maps them to
 * screen coordinates using a preview player session and the host's surface view. Touches are
 * resolved with hitTestSticker, property changes go through applyUpdate, and copy or delete go
 * through performOperation. Those edits then call updateOperationLog, which stores the editor's
 * current node UUID in stickerState, and sendEditEvent, which may post an EditEvent on the data
 * channel. The editor, playerSession and stickerState fields are set from outside; while any is
 * null, the calls that depend on it do nothing. The first instance created also sets up the NLE
 * library through a flag kept in StickerConfigHolder3.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Build
import android.view.MotionEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.EditEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.multicanvas.tools.MultiCanvasUtils
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestNoticeBoardNLESwing
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestNoticeboardEditorSetting
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEMediaJniJNI
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R
import java.io.File

class StickerEditor(
    val host: NoticeBoardDialog2,
    val channel: DataChannel?
) {

    /**
     * Not read or written by any method in this class.
     */
    val operationLog = DisposableBag()
    var undoStack: Disposable5? = null
    var dirty: Boolean = false
    /**
     * Draft record shared with the host: findStickerSlot adds items, sendEditEvent reads and
     * resets draftVersion, and the save paths write nodeUuid and imagePath.
     */
    var stickerState: DraftItem2? = null
    /**
     * Nearly every method reaches the canvas through this editor, so while it is null they skip
     * their editor work without error.
     */
    var editor: NLEEditor? = null
    var stickerKey: String? = null
    /**
     * Supplies the bounding boxes read by getStickerRect and the render and fps settings changed
     * by setInteractionLocked.
     */
    var playerSession: PlayerSession3? = null
    var pendingUpdate: TemplatePreviewListener? = null

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Adds the first item of a new default text-sticker model at the canvas centre (0.5, 0.5) and
     * records that item in stickerState. It then returns slot 0 of the first sticker track, which
     * may not be the slot just added. It returns null if there is no editor or no sticker track.
     */
    fun findStickerSlot(): NLETrackSlot? {
        val i = DraftItem2.cachedValue
        val qy = TextStickerFactory3.createDefaultModel()
        val r = ListUtils10.getListItemSafe(INITIAL_INDEX, qy.items) as TextItem17?
        val node = MultiCanvasUtils.addTextStickerNode(
            r,
            editor,
            0.5f,
            0.5f,
            false,
            0.0f,
            1.0f,
            -0x1
        )
        if (ListUtils10.getListItemSafe(INITIAL_INDEX, qy.items) != null && node != null) {
            node.getUUID()
        }
        val o = ListUtils10.getListItemSafe(INITIAL_INDEX, qy.items)
        if (o != null) {
            stickerState?.items?.add(o)
        }
        return editor?.LJIIIIZZ()
            ?.getTracks()
            ?.firstOrNull { it.LJIIIIZZ() == TrackType.STICKER }
            ?.LJIILLIIL()
            ?.elementAtOrNull(INITIAL_INDEX)
    }

    /**
     * Only enabled slots are tested. The result is null when no sticker is under the touch.
     * Because the z comparison is strict, a tie keeps the sticker that comes earlier in
     * host.textStickers.
     */
    fun hitTestSticker(event: MotionEvent): TextStickerViewModel? {
        var qp: TextStickerViewModel? = null
        for (qp1 in host.textStickers) {
            if (qp1.slot.getEnable()) {
                val rl = qp1.borderLayout
                val detectiveView = rl.getDetectiveView()
                if (MultiCanvasUtils.isTouchInRotatedView(event, rl)) {
                    // Prefer the topmost sticker under the touch point
                    if (qp == null || qp1.slot.getTransformZ() > qp.slot.getTransformZ()) {
                        qp = qp1
                    }
                }
            }
        }
        return qp
    }

    /**
     * Grouping by the sticker-type test keeps only sticker tracks, in their original order. Slot 0
     * is taken from each one, and tracks with no slots add nothing.
     */
    fun getStickerSlots(): List<NLETrackSlot> {
        val list = ArrayList<NLETrackSlot>()
        editor?.LJIIIIZZ()?.getTracks()?.groupBy { track ->
            track.LJIIIIZZ() == TrackType.STICKER
        }?.get(true)?.forEach { track ->
            ListUtils10.getListItemSafe(INITIAL_INDEX, track.LJIILLIIL())?.let { slot ->
                list.add(slot)
            }
        }
        return list
    }

    // Captures the surface, retrying with one attempt less until a valid bitmap is obtained
    fun findValidBitmap(i: Int): Bitmap? {
        var bitmap: Bitmap? = null
        // Example: i = 2 allows up to three captures (i = 2, 1, 0), and the call with i = -1
        // returns null without capturing.
        if (i >= 0) {
            val view = host.surfaceView
            bitmap = view?.let { MultiCanvasUtils.captureSurfaceView(it) }
            if (!MultiCanvasUtils.isValidBitmap(bitmap)) {
                bitmap = findValidBitmap(i - 1)
            }
        }
        return bitmap
    }

    fun getStickerRect(slot: NLETrackSlot): RectF {
        // With the swing setting on, the player is seeked to its own current position with the
        // swing-sync flag and resumed before the box is read, so the box reflects the latest edit.
        if (MultiGuestNoticeBoardNLESwing.isEnable) {
            val previewPlayer = playerSession
            previewPlayer?.getPlaybackController()?.let { player ->
                player.seek(
                    player.getCurrentPosition(),
                    SeekFlag.EDITOR_SEEK_FLAG_LAST_UpdateSwingSync
                )
                player.play()
            }
        }
        val f = playerSession?.getStateController()?.getInfoBoundingBox(slot.getUUID(), false)
        val view = host.surfaceView
        // If the player has no bounding box for this slot's UUID, or there is no surface view, an
        // empty RectF is returned.
        return if (f == null || view == null) {
            RectF()
        } else {
            if (MultiGuestNoticeBoardNLESwing.isEnable) {
                // Negate bottom and top of the bounding box
                NLEMediaJniJNI.NLERectF_bottom_set(f.LIZ, f, -f.LIZ())
                NLEMediaJniJNI.NLERectF_top_set(f.LIZ, f, -f.LIZLLL())
            }
            val i = ViewSizeUtils4.getWidth(view)
            val i2 = ViewSizeUtils4.getHeight(view)
            val f2 = RectF()
            // Each edge is the box edge plus the slot's transform, normalised and then scaled by
            // the view's width or height to give pixels.
            f2.left = CoordinateConverter.normalizeX(f.LIZIZ() + slot.getTransformX()) * i.toFloat()
            f2.top = CoordinateConverter.normalizeY(f.LIZLLL() + slot.getTransformY()) * i2.toFloat()
            f2.right = CoordinateConverter.normalizeX(f.LIZJ() + slot.getTransformX()) * i.toFloat()
            f2.bottom = CoordinateConverter.normalizeY(f.LIZ() + slot.getTransformY()) * i2.toFloat()
            // Mirror horizontally for right-to-left layouts
            if (ViewPaddingUtils.isRtl(ServiceLocator7.current().context()) &&
                !MultiCanvasUtils.hasStickerText(slot)
            ) {
                // Example: view width 1000, left 100, right 300 becomes left 700, right 900. A
                // copy is taken so that the old right edge is still available after left is
                // overwritten.
                val rectF2 = RectF(f2)
                f2.left = i.toFloat() - rectF2.right
                f2.right = i.toFloat() - rectF2.left
            }
            f2
        }
    }

    fun setInteractionLocked(locked: Boolean) {
        // Locking switches to direct render mode and forces 60 fps. Unlocking turns direct render
        // off and passes -1 to setPreviewFps.
        if (locked) {
            playerSession?.getPlaybackController()?.setDirectRenderMode(true)
            playerSession?.getSpeedController()?.setPreviewFpsForced(60, true)
        } else {
            playerSession?.getPlaybackController()?.setDirectRenderMode(false)
            playerSession?.getSpeedController()?.setPreviewFps(-1)
        }
    }

    fun performOperation(
        qt: NoticeBoardActionType,
        qp: TextStickerViewModel,
        function: ((NLETrackSlot) -> Unit)?
    ) {
        when (qt) {
            NoticeBoardActionType.COPY -> {
                // Copying stops with a toast once the count of stickers on the host reaches the
                // configured limit. In that case no slot is cloned and no event is sent.
                if (host.textStickers.size >= MultiGuestNoticeboardEditorSetting.getTextStickerCountLimited()) {
                    ToastUtils.show(
                        ResourceUtils4.getStringFormatted(
                            R.string.w7e,
                            MultiGuestNoticeboardEditorSetting.getTextStickerCountLimited()
                        )
                    )
                    return
                }
                val cloned = MultiCanvasUtils.cloneSlotToNewTrack(
                    editor,
                    qp.slot
                )
                val view = host.surfaceView
                // Falls back to a height of 0 when there is no surface view.
                val i = view?.height ?: INITIAL_INDEX
                // Place the copy 16dp below the original
                val q = DpConverter.dpToPx(16)
                // The clone's y is turned into a pixel position, the offset is added, and the sum
                // is divided by the height and converted back into a transform value.
                cloned.setTransformY(
                    CoordinateConverter.denormalizeY(
                        (CoordinateConverter.normalizeY(cloned.getTransformY()) * i.toFloat() + DimenUtils3.toNormalized(
                            q
                        )) / i.toFloat()
                    )
                )
                editor?.let { updateOperationLog(it) }
                function?.invoke(cloned)
            }
            // Finds the sticker track whose first slot is this sticker's slot and removes the
            // whole track. If no track matches, the method returns early, so sendEditEvent is not
            // called.
            NoticeBoardActionType.DELETE -> {
                (editor?.LJIIIIZZ()?.getTracks()?.firstOrNull { track ->
                    track.LJIIIIZZ() == TrackType.STICKER &&
                            !track.LJIILLIIL().isEmpty() &&
                            track.LJIILLIIL()[INITIAL_INDEX] == qp.slot
                })?.let {
                    editor?.LJIIIIZZ()?.removeTrack(it)
                    editor?.let { it2 -> updateOperationLog(it2) }
                } ?: return
            }
        }
        sendEditEvent()
    }

    // Only states 2, 4 and 5 post an edit event; the state is then set to 1
    fun sendEditEvent() {
        stickerState?.draftVersion?.let { i ->
            if (i == 5 || i == 4 || i == 2) {
                channel?.bG2(EditEvent::class.java)
                stickerState?.draftVersion = 1
            }
        }
    }

    /**
     * The UUID is read through the editor property, not through the parameter. A null anywhere in
     * the chain stores an empty string.
     */
    fun updateOperationLog(editor: NLEEditor) {
        editor.LIZJ()
        stickerState?.nodeUuid = this.editor?.LJII()?.LIZ()?.getUUID().orEmpty()
    }

    fun saveBackgroundImage(imagePath: String?, notify: Boolean) {
        val surfaceView = host.surfaceView
        // Nothing happens, including the notify event, when the host has no surface view.
        surfaceView?.let { view ->
            val canvas = ServiceLocator12.getService(IHostMultiCanvas::class.java)
            val path =
                buildString { append(File.separator); append("bg_image") }
            val file = canvas.AB2(path, false)
            // Deletes the bg_image folder returned for this path, so older saved backgrounds are
            // cleared before the new one is written.
            if (file.exists()) {
                MultiCanvasUtils.deleteRecursively(file)
            }
            val i = ViewSizeUtils4.getWidth(view)
            val i2 = ViewSizeUtils4.getHeight(view)
            // The picture is center-cropped to the view's current width and height, so the saved
            // background matches the surface size.
            val bitmapLoadCenterCropBitmap = MultiCanvasUtils.loadCenterCropBitmap(
                size = i,
                i2,
                path = imagePath
            )
            val savePath = buildString {
                append(File.separator)
                append("bg_image")
                append(File.separator)
                // The timestamp gives each save a new file name inside the cleared folder.
                append(System.currentTimeMillis())
                append(".webp")
            }
            val cropAndSaveBitmap = MultiCanvasUtils.cropAndSaveBitmap(
                inputBitmap = bitmapLoadCenterCropBitmap,
                targetWidth = ViewSizeUtils4.getWidth(view),
                height = ViewSizeUtils4.getHeight(view),
                outputPath = savePath,
                format = if (Build.VERSION.SDK_INT < 30) Bitmap.CompressFormat.WEBP else Bitmap.CompressFormat.WEBP_LOSSLESS
            )
            MultiCanvasUtils.addImageCanvasTrack(editor, cropAndSaveBitmap)
            editor?.let { nleEditor ->
                nleEditor.LIZJ()
                nleEditor.LJ()
                stickerState?.nodeUuid = nleEditor.run {
                    LJII()?.LIZ()?.getUUID().orEmpty()
                }
            }
            stickerState?.imagePath = imagePath
            if (notify) {
                sendEditEvent()
            }
        }
    }

    fun applyUpdate(update: UpdateTextParams) {
        val slot = update.textViewModel.slot
        // In each branch a null field in the update leaves that property of the slot unchanged.
        // Position values are denormalised, while scale and rotation are set directly.
        when (update.updateType) {
            ActionKind3.TRANSFORM -> {
                update.transformX?.let { trackSlot ->
                    slot.setTransformX(CoordinateConverter.denormalizeX(trackSlot))
                }
                update.transformY?.let { value2 ->
                    slot.setTransformY(CoordinateConverter.denormalizeY(value2))
                }
            }
            ActionKind3.SCALE -> {
                update.scale?.let { value ->
                    slot.setScale(value)
                }
            }
            ActionKind3.ROTATE -> {
                update.rotation?.let { value2 ->
                    slot.setRotation(value2)
                }
            }
            ActionKind3.TEXT, ActionKind3.TEXT_COLOR, ActionKind3.TEXT_STYLE -> {
                // Text edits apply only when the slot's segment yields a text sticker; otherwise
                // this branch changes nothing.
                val sticker = NLESegmentTextSticker.LJIIIIZZ(slot.LJIJJLI())
                if (sticker != null) {
                    MultiCanvasUtils.updateStickerText(
                        update.textViewModel.textStickerItem,
                        sticker,
                        editor
                    )
                }
            }
            // POS applies position, rotation and scale together in a single update.
            ActionKind3.POS -> {
                update.transformX?.let { value ->
                    slot.setTransformX(CoordinateConverter.denormalizeX(value))
                }
                update.transformY?.let { value2 ->
                    slot.setTransformY(CoordinateConverter.denormalizeY(value2))
                }
                update.rotation?.let { value3 ->
                    slot.setRotation(value3)
                }
                update.scale?.let { value4 ->
                    slot.setScale(value4)
                }
            }
            // DEFAULT_TEXT applies the text and the position, but not scale or rotation.
            ActionKind3.DEFAULT_TEXT -> {
                val sticker = NLESegmentTextSticker.LJIIIIZZ(slot.LJIJJLI())
                if (sticker != null) {
                    MultiCanvasUtils.updateStickerText(
                        update.textViewModel.textStickerItem,
                        sticker,
                        editor
                    )
                }
                update.transformX?.let { value2 ->
                    slot.setTransformX(CoordinateConverter.denormalizeX(value2))
                }
                update.transformY?.let { value2 ->
                    slot.setTransformY(CoordinateConverter.denormalizeY(value2))
                }
            }
        }
        // If the callback is absent or returns false, the node UUID is refreshed and an edit event
        // may be sent. If it returns true, only LIZJ runs, so nodeUuid keeps its old value and no
        // event is posted.
        val function = update.doNotSaveMediaNodeId
        if (function == null || !function.invoke()) {
            editor?.let { updateOperationLog(it) }
            sendEditEvent()
        } else {
            editor?.let { nleEditor ->
                nleEditor.LIZJ()
            }
        }
    }

    /**
     * The shared flag stays false if initNleWithRetry returns false, so the next StickerEditor
     * constructed tries again.
     */
    init {
        if (!StickerConfigHolder3.initialized) {
            StickerConfigHolder3.initialized = MultiCanvasUtils.initNleWithRetry(2, false)
        }
    }
}
