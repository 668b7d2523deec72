/*
 * Shows one album image for editing and drives its preview, switching from a static image view to
 * a player surface once a player is available. Arguments supply the image, album and publish
 * models, which are read lazily and then changed in place. onViewCreated picks the first-frame
 * bitmap and posts onCanvasSizeChanged, which stores the canvas size in ImageScaleConfig and then
 * runs applyPhotoTemplateStickers to rescale template stickers and draft models to that canvas.
 * Each player emission attaches the surface and runs prepareNleModel, which builds or reuses a
 * cached NLEModel keyed by image id and starts playback.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.cutsame.util.Size
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.google.gson.s
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageSurfaceData
import com.ss.android.ugc.aweme.creative.model.edit.ImageTransformParams
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.VEUtils

/**
 * Keeps per-screen canvas size and view references in mutable fields, while heavier objects are
 * created lazily from the fragment arguments on first access.
 */
class SingleImageEditFragment : BaseFragment2<CommentImageEditPreviewUIStates, CommentImageEditPreviewUIActions>() {

    /**
     * Canvas size in pixels: first derived from ImageScaleConfig in onViewCreated, then reassigned
     * by onCanvasSizeChanged; updateCanvasRatio divides width by height.
     */
    @JvmField
    var canvasWidth = 0
    @JvmField
    var canvasHeight = 0

    /**
     * Set true on the first onCanvasSizeChanged call and never reset here.
     */
    @JvmField
    var isSizeInitialized = false

    override fun onCreateView_2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return inflateView(inflater, R.layout.eru, container, false) as ViewGroup
    }

    @JvmField
    var imageView: DraweeImageView? = null

    @JvmField
    var editOverlay: CropFrameView? = null

    /**
     * Nullable: a missing "single_image_data" argument yields null, so every reader goes through
     * safe calls; requireArguments throws if the fragment has no arguments at all.
     */
    @JvmField
    val singleImageData = lazy<SingleImageData?> {
        requireArguments().getParcelable("single_image_data")
    }

    /**
     * One controller per fragment; applyPhotoTemplateStickers sets intensityApplied on it whenever
     * an image needed a render.
     */
    @JvmField
    val renderStateHolder = lazy<ImageFilterController?> { ImageFilterController() }

    /**
     * Throws IllegalArgumentException on first access when the argument is missing, so reading it
     * before arguments are set fails fast.
     */
    @JvmField
    val publishEditModel = lazy {
        requireArguments().getParcelable<VideoPublishEditModel>("publish_edit_model")
                ?: throw IllegalArgumentException("Required value was null.")
    }

    @JvmField
    var frameContainer: FrameLayout? = null
    @JvmField
    var surfaceView: SurfaceView? = null

    /**
     * Same contract as publishEditModel: a missing argument throws on first read.
     */
    @JvmField
    val imageAlbumData = lazy {
        requireArguments().getParcelable<ImageAlbumData>("image_album_data")
                ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Guards the large-image branch so a decoded bitmap is only pushed to imageView the first time
     * through.
     */
    @JvmField
    var bitmapApplied = false

    /**
     * Holds the per-image NLEModel cache and the draft JSON map that prepareNleModel and
     * applyPhotoTemplateStickers read and write.
     */
    @JvmField
    val editModelHolder = lazy<EditState4?> { EditState4() }

    fun getPublishEditModel(): VideoPublishEditModel = publishEditModel.value

    @JvmField
    var overlayView: View? = null

    fun getSingleImageData(): SingleImageData? = singleImageData.value

    fun getImageAlbumData(): ImageAlbumData = imageAlbumData.value

    /**
     * Null until the state holder's nleEditor LiveData holds a value, so every player call below
     * is skipped before then.
     */
    fun getCurrentPlayer(): PlayerManager? = stateHolder().value.nleEditor?.value

    fun getEditModelHolder(): EditState4? = editModelHolder.value

    /**
     * Runs once per publish model: only for templates from an anchor, and only while isInit is
     * false, which is set at the end. Each image's text stickers, info stickers and saved draft
     * model are remapped to the current canvas size, so ImageScaleConfig must already hold that
     * size (onCanvasSizeChanged sets it first).
     */
    fun applyPhotoTemplateStickers() {
        val publishEditModel = getPublishEditModel()
        if (!publishEditModel.creativeModel.photoModeTemplateData.isTemplateFromAnchor) return
        if (publishEditModel.creativeModel.photoModeTemplateData.isInit) return
        val dataList = publishEditModel.getImageAlbumData()?.imageList

        // Any image with a filter id is flagged for rendering; the flag is consumed further down
        // in the same pass.
        dataList?.forEach { data ->
            if (data.filterInfo.filterId.isNotEmpty()) {
                data.filterInfo.needRender = true
            }

            data.stickerInfo.stickers.forEach { sticker ->
                when {
                    sticker.isNormalTextSticker() -> {
                        // Unparseable or null sticker JSON skips just this sticker; the forEach
                        // label continues with the next one.
                        val stickerData = try {
                            GsonProtectorUtils.fromJson(GsonHolder.getInstance().gson, sticker.extra,
                                    TextStickerData::class.java) ?: return@forEach
                        } catch (e: s) {
                            return@forEach
                        }

                        // A sticker with both video dimensions already set counts as laid out and
                        // is left alone, which keeps a second pass from scaling it twice.
                        if (stickerData.videoWidth != 0 && stickerData.videoHeight != 0) {
                            return@forEach
                        }

                        stickerData.layoutWidth = ImageScaleConfig.targetWidth
                        stickerData.layoutHeight = ImageScaleConfig.sampleIndex
                        stickerData.videoWidth = ImageScaleConfig.targetWidth
                        stickerData.videoHeight = ImageScaleConfig.sampleIndex
                        // x is multiplied by the new video width, e.g. 0.5 with a width of 1080
                        // becomes 540.
                        stickerData.x = stickerData.x * stickerData.videoWidth
                        stickerData.y = textStickerYInView(
                                stickerData,
                                data.imageRatio,
                                ImageSurfaceData(ImageScaleConfig.targetWidth, ImageScaleConfig.sampleIndex, 0)
                        )
                        stickerData.editCenterPoint = Point(ImageScaleConfig.targetWidth / 2, ImageScaleConfig.sampleIndex / 2)

                        // Text wrapping is rebuilt against the new layout size so line breaks
                        // match the canvas the sticker now uses.
                        stickerData.textWrapList = listOf(TextWrapUtils.buildWrapList(TextWrapUtils.createTextWrapLayout(stickerData, requireSceneContext())))

                        // The updated data is written back into the sticker's extra JSON, which is
                        // the only place the change persists.
                        sticker.extra = GsonProtectorUtils.toJson(GsonProvider.getInstance().gson, stickerData)
                    }
                    // Info stickers only need their vertical offset remapped for the image ratio;
                    // this also forces a render for the image.
                    sticker.isNormalInfoSticker() -> {
                        sticker.currentOffsetY = infoStickerOffsetY(
                                sticker.currentOffsetY,
                                data.imageRatio,
                                ImageSurfaceData(ImageScaleConfig.targetWidth, ImageScaleConfig.sampleIndex, 0)
                        )
                        data.filterInfo.needRender = true
                    }
                }
            }

            // The flag is cleared per image, but intensityApplied stays true on the shared
            // controller once any image needed a render.
            if (data.filterInfo.needRender) {
                data.filterInfo.needRender = false
                renderStateHolder.value?.intensityApplied = true
            }

            val editState = getEditModelHolder()
            if (editState != null) {
                // Drafts are keyed by image id, with a null id mapped to the empty-string key.
                val draftJson = editState.publishEditModel?.creativeModel?.imageEditModel?.map?.get(data.id ?: "")
                if (draftJson != null) {
                    val nleEditor = EditorFactory2.createEditor()
                    nleEditor.LJIIL(draftJson)
                    // Only tracks of type STICKER are visited, and within each only its first
                    // slot; the Y transform is converted to an offset, remapped, then converted
                    // back.
                    nleEditor.LJIIIIZZ()?.tracks?.filter { (it as NLETrack).LJIJ() == TrackType.STICKER }
                            ?.forEach { track ->
                                val slot = (track as NLETrack).LJIILLIIL().getOrNull(0) as NLETrackSlot?
                                if (slot != null && NLESegmentInfoSticker.LJIIIIZZ(slot.LJIJJLI()) != null) {
                                    slot.transformY = CoordinateConverter.toTransformY(infoStickerOffsetY(
                                            CoordinateConverter.fromTransformY(slot.transformY),
                                            data.imageRatio,
                                            ImageSurfaceData(
                                                    ImageScaleConfig.targetWidth,
                                                    ImageScaleConfig.sampleIndex,
                                                    0
                                            )
                                    ))
                                }
                            }
                    // A ratioMode of -1 skips the canvas rescale, leaving the main track's first
                    // node at its saved scale.
                    if (data.editImageInfo.ratioMode != -1) {
                        nleEditor.LJIIIIZZ()?.mainTrack?.let {
                            val node = it.LJIILLIIL().getOrNull(0) as NLETimeSpaceNode?
                            if (node != null) {
                                // Prefers the recorded surface size and falls back to the
                                // ImageScaleConfig size when no surface width was stored.
                                val imgSize = if (getImageAlbumData().surfaceData.surfaceViewWidth != 0) Size(getImageAlbumData().surfaceData.surfaceViewWidth, getImageAlbumData().surfaceData.surfaceViewHeight) else Size(ImageScaleConfig.targetWidth, ImageScaleConfig.sampleIndex)
                                val imgRatio = data.srcImageInfo.width.toFloat() / data.srcImageInfo.height
                                val canvasRatio = ImageScaleConfig.canvasRatio
                                // Null means the image already fits and no scale is written. Full
                                // screen example: a 1000x2000 image (ratio 0.5) on a 0.5625 canvas
                                // gets 0.5625 / 0.5 = 1.125, which stretches it to fill the canvas
                                // height.
                                var scale: Float? = when {
                                    data.isText2Image -> 1f
                                    ratioFramework.shouldSkipAutoCut() -> {
                                        when {
                                            // With auto-cut skipped, wide images keep their size;
                                            // narrow ones scale to the edited ratio when it is
                                            // positive and below the canvas ratio, otherwise to
                                            // the canvas ratio.
                                            imgRatio >= canvasRatio -> null
                                            else -> if (data.editImageInfo.ratio > 0f && data.editImageInfo.ratio < canvasRatio) data.editImageInfo.ratio / imgRatio else if (imgRatio < canvasRatio && data.editImageInfo.ratio > 0f) canvasRatio / imgRatio else 1f
                                        }
                                    }
                                    data.editImageInfo.isFullScreen -> {
                                        when {
                                            imgRatio == canvasRatio -> null
                                            imgRatio > canvasRatio -> imgRatio / canvasRatio
                                            else -> canvasRatio / imgRatio
                                        }
                                    }
                                    else -> {
                                        if (imgRatio >= canvasRatio) {
                                            null
                                        } else {
                                            canvasRatio / imgRatio
                                        }
                                    }
                                }
                                // A zero image width gives imgRatio 0 and a scale of Infinity,
                                // which passes the NaN check; resetting to 1 here keeps that value
                                // out of the model.
                                if (scale != null && !scale.isNaN()) {
                                    if (imgRatio == 0f || canvasRatio == 0f) {
                                        scale = 1f
                                    }
                                    data.editImageInfo.initializeScaleValueNLE = scale
                                    data.editImageInfo.canvasTransformParams = ImageTransformParams(scale, 0f, 0f, 0f, false, false)
                                    node.scale = scale
                                }
                                // Displayed width before scaling. Example: surface 1080x1920,
                                // image ratio 0.5 below the canvas ratio gives 1920 * 0.5 = 960;
                                // with scale 1.125 that is 1080, and for a 1000-pixel-wide source
                                // initializeScaleValue is 1.08.
                                val baseSize: Float = if (data.srcImageInfo.imageRatio >= ImageScaleConfig.canvasRatio) {
                                    imgSize.width.toFloat()
                                } else {
                                    imgSize.height * data.srcImageInfo.imageRatio
                                }
                                data.editImageInfo.initializeScaleValue = baseSize * (scale ?: 1f) / data.srcImageInfo.width
                            }
                        }
                    }
                    nleEditor.LIZJ()
                    nleEditor.LJ()

                    // The edited model is serialized and stored back under the same image key,
                    // replacing the draft read at the start.
                    getEditModelHolder()?.let { holder ->
                        val key = data.id ?: ""
                        val json = nleEditor.LJIILL()
                        holder.publishEditModel?.creativeModel?.imageEditModel?.map?.put(key, json)
                    }
                }
            }
        }

        publishEditModel.creativeModel.photoModeTemplateData.isInit = true
    }

    /**
     * INVISIBLE rather than GONE keeps the surface in layout; the warning fires whenever the
     * surface ends up invisible after the call.
     */
    fun setSurfaceVisible(b: Boolean) {
        surfaceView?.let { setViewVisibility(it, if (b) View.VISIBLE else View.INVISIBLE) }
        if (surfaceView?.visibility == View.INVISIBLE) {
            KLogger.warn("change surface surface is invisible")
        }
    }

    /**
     * Always true, so every nleEditor emission reattaches the surface.
     */
    @JvmField
    val surfaceCallbackEnabled: Boolean = true

    /**
     * Detaches the surface from the player so it no longer holds this fragment's view after the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        getCurrentPlayer()?.setSurfaceView(null)
    }

    @JvmField
    val stickerCollector = StickerItemCollection()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageView = requireViewById(R.id.l7x)
        imageView?.let { setOnClickListenerCompat(it, NoOpClickListener13) }
        // The edit overlay is the mask view owned by the shared state holder, not a view in this
        // layout.
        editOverlay = stateHolder().value.maskView
        frameContainer = requireViewById(R.id.w3s)
        surfaceView = requireViewById(R.id.w3i)
        // The actions holder is told about the surface before any player is attached to it.
        actionsHolder().onSurfaceViewCreated(surfaceView)
        overlayView = requireViewById(R.id.jzu)
        if (getPublishEditModel().isFromRestoreRecover()) {
            getSingleImageData()?.filterInfo?.filterId
        }

        // Tied to the view lifecycle, so emissions after onDestroyView are ignored; each new
        // player value reattaches the surface and prepares the model.
        stateHolder().value.nleEditor?.observe(viewLifecycleOwner) {
            if (surfaceCallbackEnabled) {
                attachPlayerSurface()
            }
        }

        val querySynthesisPath = getSingleImageData()?.editImageInfo?.tempSynthesisPath
        // A stored temporary image is used for the first frame only when its path is non-empty and
        // the remote setting (default true) allows it.
        val canUseTempBitmap = querySynthesisPath != null && TextChecks.isNotEmpty(querySynthesisPath)
                && SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "image_first_frame_use_temp", true, true)
        if (canUseTempBitmap) {
            imageView?.setImageURI(getSingleImageData()?.editImageInfo?.tempSynthesisPath?.let { UriProtector.parse(it) }
                    ?: Uri.EMPTY)
            imageView?.let { setImageViewVisibility(it, View.VISIBLE) }
        } else {
            // ImageScaleConfig's current width and sampleIndex set the decode target and the area
            // threshold.
            val surfaceWidth = ImageScaleConfig.targetWidth
            val surfaceHeight = ImageScaleConfig.sampleIndex
            val previewAreaAboveThreshold = surfaceWidth * surfaceHeight
            // Album video dimensions win over the source image's dimensions, and 0 is used when
            // neither is known.
            val targetWidth = getSingleImageData()?.originAlbumImageData?.videoWidth
                    ?: (getSingleImageData()?.srcImageInfo?.width ?: 0)

            val targetHeight = getSingleImageData()?.originAlbumImageData?.videoHeight
                    ?: (getSingleImageData()?.srcImageInfo?.height ?: 0)

            // Sources larger than the target area are decoded downsampled instead of being loaded
            // by URI; e.g. 4000x3000 is 12,000,000 pixels, above the 2,073,600 of a 1080x1920
            // target.
            if (targetWidth * targetHeight > previewAreaAboveThreshold) {
                // Paths ending in ".raw" (case-sensitive) go through the raw loader; others are
                // decoded as RGB_565, which uses two bytes per pixel.
                val targetBitmap = if (getSingleImageData()?.srcImageInfo?.path?.endsWith(".raw", false) == true) {
                    val path = getSingleImageData()?.srcImageInfo?.path ?: ""
                    MediaEditDataBuilder.loadRawBitmap(path, surfaceWidth, surfaceHeight)
                } else {
                    val path = getSingleImageData()?.srcImageInfo?.path
                    BitmapSaver5.loadBitmap(path, surfaceWidth, surfaceHeight, Bitmap.Config.RGB_565)
                }
                if (!bitmapApplied) {
                    bitmapApplied = true
                    if (targetBitmap != null) {
                        imageView?.setImageBitmap(targetBitmap)
                        imageView?.let { setImageViewVisibility(it, View.VISIBLE) }
                    }
                }
            } else {
                // Small images load straight from their source path; a missing path becomes
                // Uri.EMPTY.
                imageView?.setImageURI(getSingleImageData()?.srcImageInfo?.path?.let { UriProtector.parse(it) }
                        ?: Uri.EMPTY)
                imageView?.let { setImageViewVisibility(it, View.VISIBLE) }
            }
        }

        imageView?.let { applyViewState(View.VISIBLE, it) }
        val surfaceHeight2 = ImageScaleConfig.sampleIndex
        if (surfaceHeight2 > 0) {
            // The canvas height is the sampleIndex value minus the top inset and ratioScale;
            // nothing changes when sampleIndex is not positive.
            canvasHeight = surfaceHeight2 - ImageScaleConfig.topInset - ImageScaleConfig.ratioScale
            canvasWidth = ImageScaleConfig.targetWidth
        }

        imageView?.let {
            // Runs onCanvasSizeChanged through a Runnable posted via the image view rather than
            // inline in onViewCreated.
            HandlerHook.viewPost(it, Runnable {
                onCanvasSizeChanged(canvasWidth, canvasHeight)
            })
        }

        // Appends this image's stickers to the collector; an image with no sticker info adds
        // nothing.
        stickerCollector.items.addAll(getSingleImageData()?.stickerInfo?.stickers ?: emptyList())

        // Each binding forwards a state-holder event to the matching method: surface visibility,
        // edit rect refresh and canvas ratio update.
        bindState(stateHolder(), ChangeSurfaceVisibleProperty) {
            setSurfaceVisible(it)
        }

        this.bindState(stateHolder(), UpdateMaskViewEventProperty) {
            updateEditRect()
        }

        this.bindState(stateHolder(), UpdatePreviewLayoutEventProperty) {
            updateCanvasRatio()
        }

    }

    /**
     * Nothing happens without a player. The remote flag (default false) only adds making the
     * surface visible before the model is prepared; both paths call prepareNleModel.
     */
    fun attachPlayerSurface() {
        val player = getCurrentPlayer()
        if (player != null) {
            player.setSurfaceView(surfaceView)
            if (SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "fix_flash_by_surface_created_callback", true, false)) {
                setSurfaceVisible(true)
                prepareNleModel()
            } else {
                prepareNleModel()
            }
        }
    }

    /**
     * Runs on every player emission, but a model is built only when the cache has no entry for
     * this image id; later calls reuse the cached model and only restart playback.
     */
    fun prepareNleModel() {
        val currentPlayer = getCurrentPlayer()
        if (currentPlayer != null) {
            val oldCanvasRatio = getSingleImageData()?.photoTemplateInfo?.canvasRatio
            // When the template's stored canvas ratio differs from the current one, sticker
            // offsets are scaled by new / old in transform space, e.g. 0.5625 / 0.75 = 0.75.
            // Clearing the stored ratio keeps this from running twice.
            if (oldCanvasRatio != null) {
                val newCanvasRatio = ImageScaleConfig.canvasRatio
                if (newCanvasRatio != oldCanvasRatio) {
                    val scaleRatio = newCanvasRatio / oldCanvasRatio

                    getSingleImageData()?.stickerInfo?.stickers?.forEach {
                        it.currentOffsetY = CoordinateConverter.fromTransformY(CoordinateConverter.toTransformY(it.currentOffsetY) * scaleRatio)
                    }

                    getSingleImageData()?.photoTemplateInfo?.canvasRatio = null
                }
            }
            // Throws IllegalArgumentException when the holder or image id is missing, before any
            // model is built.
            val editState = requireNotNull(getEditModelHolder())
            val id = requireNotNull(getSingleImageData()?.id)
            // The draft JSON for this image, if any; a non-empty draft is restored instead of
            // building a fresh model.
            val audioDroidF = getEditModelHolder()?.publishEditModel?.creativeModel?.imageEditModel?.map?.get(getSingleImageData()?.id ?: "")
            val data = getSingleImageData()
            val imgSize = if (getImageAlbumData().surfaceData.surfaceViewWidth != 0) Size(getImageAlbumData().surfaceData.surfaceViewWidth, getImageAlbumData().surfaceData.surfaceViewHeight) else Size(ImageScaleConfig.targetWidth, ImageScaleConfig.sampleIndex)
            val enterFromPhotoTemplateApplied = getPublishEditModel().creativeModel.imageEditModel.enterFromPhotoTemplateApplied
            var media = editState.nleModels[id]
            if (media == null) {
                val nleModels = editState.nleModels
                val holder = SingleImageHolder(data, audioDroidF, imgSize, enterFromPhotoTemplateApplied, -1)
                val newModel: NLEModel
                if (data == null) {
                    newModel = NLEModel()
                } else {
                    VEEditor.LJJJI()
                    if (TextChecks.isNotEmpty(audioDroidF)) {
                        val editor = EditorFactory2.createEditor()
                        editor.LJIIL(audioDroidF)
                        // A restored draft without a canvas width gets its ratio and width from
                        // the surface size.
                        if (editor.LJIIIIZZ() != null && NleModelUtils.getCanvasWidth(editor.LJIIIIZZ()) == null) {
                            editor.LJIIIIZZ().setCanvasRatio(imgSize.width.toFloat() / imgSize.height)
                            NleModelUtils.setCanvasWidth(editor.LJIIIIZZ(), imgSize.width)
                        }
                        editor.LIZJ()
                        newModel = editor.LJIIIIZZ()
                    } else {
                        // Fresh model: one main track with a single slot holding a video segment
                        // built from the source path.
                        val editor = EditorFactory2.createEditor()
                        newModel = editor.LJIIIIZZ()
                        newModel.setCanvasRatio(imgSize.width.toFloat() / imgSize.height)
                        NleModelUtils.setCanvasWidth(newModel, imgSize.width)
                        val track = NLETrack()
                        track.LJJIFFI(true)
                        val slot = NLETrackSlot()
                        NleModelUtils.initMainSlot(slot)
                        val canvas = NLEStyCanvas()
                        NleModelUtils.initCanvasStyle(canvas, true)
                        val video = NLESegmentVideo()
                        val av = NLEResourceAV()
                        val path = data.srcImageInfo.path
                        val resourceType = MediaTypeDetector.detect(path)
                        NleLog.info("ImageNLEModelFactory singleImage: path $path")
                        av.LJIIIIZZ(path)
                        av.LJIIL(resourceType)
                        // Probe audio tracks unless the resource is an image and probing images is skipped
                        val hasAudio = if (!AudioCheckConfig.skipImageAudioProbe() || resourceType != MediaResourceType.IMAGE) {
                            val audioFileInfos = VEUtils.getAudioFileInfoForAllTracks(path ?: "")
                            audioFileInfos != null && !audioFileInfos.isEmpty()
                        } else {
                            false
                        }
                        av.LJIJ(hasAudio)
                        // 10000 * 1000 = 10,000,000, used as the resource duration, the segment
                        // end and the slot end so the still image spans the whole timeline.
                        val duration = 10000 * 1000L
                        av.setDuration(duration)
                        video.LJIJJ(av)
                        video.LJJIIJ(0L)
                        video.setAbsSpeed(1.0f)
                        video.LJJIII(duration)
                        video.LJJIJL(canvas)
                        slot.LJJIZ(video)
                        slot.setStartTime(0L)
                        slot.setEndTime(duration)
                        track.LIZIZ(slot)
                        newModel.addTrack(track)
                        if (enterFromPhotoTemplateApplied) {
                            // Only when entering from an applied template; stickers of type 2 are
                            // skipped, and the rotation angle is negated on the way in.
                            data.stickerInfo.stickers.filter { it.type != 2 }.forEach { sticker ->
                                val params = InfoStickerParams(0)
                                params.path = sticker.path
                                params.uuid = sticker.uuid
                                params.rotateAngle = -sticker.rotateAngle
                                params.scale = sticker.scale
                                params.offsetX = sticker.currentOffsetX
                                params.offsetY = sticker.currentOffsetY
                                val utf8Code = sticker.utf8Code
                                params.utf8Code = utf8Code
                                // A non-empty utf8Code selects the emoji adder; anything else goes
                                // through the info-sticker adder.
                                if (!utf8Code.isNullOrEmpty()) {
                                    EmojiStickerAdder(params).addTo(editor)
                                } else {
                                    InfoStickerAdder(params).addTo(editor)
                                }
                                // The uuid from the params is copied back to the sticker, so any
                                // value set by the adder is kept.
                                sticker.uuid = params.uuid
                            }
                        }
                        val holderData = holder.data
                        // A filter track is added only for a non-empty filter id whose bean
                        // resolves; otherwise the model has no filter.
                        if (holderData != null && holderData.filterInfo.filterId.length > 0) {
                            val builder = FilterTrackBuilder(FilterKind.COLOR)
                            val bean = MediaEditDataBuilder.toFilterBean(holderData.filterInfo)
                            if (bean != null) {
                                builder.setFilter(bean.filterFolder, bean.resId)
                                val filterIntensityRatio = holderData.filterInfo.filterIntensityRatio
                                val intensityKey = FilterKeys.intensityKey(bean)
                                // A single key/ratio pair, so the loop sets exactly one intensity.
                                for (pair in listOf(Pair(intensityKey, filterIntensityRatio))) {
                                    builder.setIntensity(pair.second, bean.filterFolder, pair.first)
                                }
                                if (bean.extra != null) {
                                    builder.setExtra(bean.filterFolder, bean.extra)
                                }
                                val filterTrack = NLETrack()
                                filterTrack.setExtra("FilterTrackType", builder.kind.name)
                                newModel.addTrack(filterTrack)
                                val applier = FilterTrackApplier(builder, false)
                                // first() throws NoSuchElementException if the builder produced no
                                // params, and the requireNotNull below guards a null value for
                                // that key.
                                val paramKey = builder.filterParams.keys.first()
                                val filterParams = builder.filterParams
                                val param = requireNotNull(filterParams[filterParams.keys.first()])
                                applier.apply(filterTrack, paramKey, param)
                            }
                        }
                    }
                }
                // The model is cached before modelReady is raised, so observers of modelReady find
                // it in nleModels.
                nleModels[id] = newModel
                editState.modelReady.value = true
                media = requireNotNull(editState.nleModels[id])
            }
            currentPlayer.setNleModel(media)
            // Fit scaling is set before prepare and play, and the render callback is added after
            // playback starts.
            NleModelProvider.provide(currentPlayer)?.session?.playerController?.scaleMode = ScaleMode4.FIT
            NleModelProvider.provide(currentPlayer)?.session?.playbackController?.prepare()
            NleModelProvider.provide(currentPlayer)?.session?.playbackController?.play()
            currentPlayer.addRenderCallback(0, NleReadyCallback(this, currentPlayer))
        }
    }

    /**
     * touchMode is reset to -1 before the overlay gets a new rect.
     */
    fun updateEditRect() {
        editOverlay?.touchMode = -1
        getSingleImageData()?.editImageInfo?.ratio
        val currentImageView = imageView
        val rect = if (currentImageView != null) {
            val path = getSingleImageData()?.srcImageInfo?.path ?: ""
            // inJustDecodeBounds reads only the image size without allocating pixels; a failed
            // decode leaves outWidth and outHeight at -1.
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            DisplayRectHelper.computeRect(options.outWidth, options.outHeight, currentImageView)
        } else {
            Rect()
        }
        editOverlay?.setEditRect(rect)
        actionsHolder().onEditRectChanged(rect)
        val overlay = editOverlay
        // A GONE overlay is shown and the visibility tracker gets the old and new values; an
        // already shown overlay is just redrawn.
        if (overlay != null && overlay.visibility == View.GONE) {
            editOverlay?.let {
                val visibility = it.visibility
                it.visibility = View.VISIBLE
                VisibilityTracker.onVisibilityChanged(visibility, View.VISIBLE, it)
            }
        } else {
            editOverlay?.invalidate()
        }
    }

    /**
     * Only acts while the edited ratio is unset or not positive, so a ratio chosen earlier is
     * kept.
     */
    fun updateCanvasRatio() {
        var imageRatio = 0f
        val editImageInfo = getSingleImageData()?.editImageInfo
        if (editImageInfo == null || editImageInfo.ratio <= 0f) {
            val width = getSingleImageData()?.srcImageInfo?.width ?: 0
            val height = getSingleImageData()?.srcImageInfo?.height ?: 0
            val screenWidth = ScreenUtils.getScreenSize(mActivity).first
            val screenHeight = ScreenUtils.getScreenSize(mActivity).second
            // Overwrites the source width and height with a size fitted to the screen, so later
            // reads of srcImageInfo see the fitted values.
            val fitSize = ImageSizeUtils.fitSize(width, height, screenWidth, screenHeight)
            getSingleImageData()?.srcImageInfo?.width = fitSize.first
            getSingleImageData()?.srcImageInfo?.height = fitSize.second
            getSingleImageData()?.editImageInfo?.let {
                // View ratio from the canvas fields, e.g. 1080 / 1600 = 0.675; a zero canvasHeight
                // gives Infinity.
                val viewRatio = canvasWidth.toFloat() / canvasHeight
                it.ratio = ImageSizeUtils.resolveRatio(viewRatio, getSingleImageData()?.srcImageInfo?.imageRatio ?: 0f)
            }
            getSingleImageData()?.srcImageInfo?.let {
                imageRatio = it.imageRatio
            }
            if (ImageScaleConfig.isFullScreenRatio(imageRatio)) {
                getSingleImageData()?.editImageInfo?.isFullScreen = true
            }
            getSingleImageData()?.editImageInfo?.isFullScreen = false
        }
        getSingleImageData()?.editImageInfo?.isFullScreen
    }

    /**
     * Makes the given size the shared canvas size: sampleIndex takes the height, targetWidth the
     * width, and canvasRatio their quotient. Template stickers are then rescaled, so this has to
     * run after the size is known.
     */
    fun onCanvasSizeChanged(width: Int, height: Int) {
        canvasWidth = width
        canvasHeight = height
        ImageScaleConfig.sampleIndex = height
        ImageScaleConfig.targetWidth = width
        ImageScaleConfig.canvasRatio = width.toFloat() / height
        ImageScaleConfig.isFullScreenRatio(ImageScaleConfig.fullScreenRatio)
        val surfaceData = getPublishEditModel().getImageAlbumData()?.surfaceData
        // Surface data is filled in only when it is absent or has no height and the new size is
        // positive; when the album has no surface data, the let does nothing.
        if ((surfaceData == null || surfaceData.surfaceViewHeight <= 0)
                && ImageScaleConfig.targetWidth > 0 && ImageScaleConfig.sampleIndex > 0) {
            getPublishEditModel().getImageAlbumData()?.surfaceData?.let {
                MediaEditDataBuilder.initSurfaceData(it)
            }
        }
        renderStateHolder.value
        applyPhotoTemplateStickers()
        if (!isSizeInitialized) {
            isSizeInitialized = true
        }
    }
}
