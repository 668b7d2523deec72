/*
 * Turns a chosen photo template and the picked media into the data the edit page needs, then
 * starts that page. The template download and image decode run as parallel async tasks in the
 * given scope, and the sticker icon download starts once the template arrives. A first pass over
 * the copied template's pages summarizes their text and info stickers. A second pass builds one
 * SingleImageData per decoded image from its matching page model, which is rewritten and stored
 * through an editor. Music, volume, preview info and context values are packed into an Intent, and
 * the page is started on the main thread; an empty decode result reports failure instead.
 */
package app.ui

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLECollectionModel
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas
import com.bytedance.ies.nle.editor_jni.NLETemplateJNI
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.InfoStickerInfo
import com.ss.android.ugc.aweme.creative.model.NLETemplateData
import com.ss.android.ugc.aweme.creative.model.SingleTemplateData
import com.ss.android.ugc.aweme.creative.model.TextStickerInfo
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.TemplateFilterBean
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.property.AVSettingsWrapper
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.embed.EmbedHashTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.global.GlobalHashTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.hashtag.single.SingleHashTagStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.music.MusicStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.social.mention.MentionStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Body of PhotoModeTemplateChosenResultImpl.startUseTemplate: loads the template and decodes the chosen images
 * in parallel, turns every template page into a [SingleImageData] and opens the edit page.
 */
internal class StartUseTemplateCoroutine(
    private val resultImpl: PhotoModeTemplateChosenResultImpl,
    private val context: ShortVideoContext,
    private val mediaList: ArrayList<MediaModel>,
    private val activity: HostActivity,
    private val templateId: String?
) {

    /**
     * Runs the whole flow inside the caller's scope, so the async tasks started below are children
     * of it and share its cancellation. Each of the three return paths calls MethodTracer.exit
     * with the same trace name that was passed to enter.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val traceName = "PhotoModeTemplateChosenResultImpl@e1dd.startUseTemplate\$1"
        MethodTracer.enter(traceName)
        // Template download and image decode are both started before anything is awaited, so they
        // run at the same time. The decode result is awaited only after the template and sticker
        // icon tasks are done.
        val templateDeferred = scope.async(block = DownloadTemplateTask(resultImpl, templateId, context))
        val imageDeferred = scope.async(block = DecodeTemplateTask(resultImpl, context, mediaList))
        // The template result destructures into a flag, the template model and a time. The model
        // may be null, which is checked only after the images have decoded.
        val (loaded, templateModel, loadTime) = templateDeferred.await()
        // The sticker icon download takes the template model, so it can start only after the
        // template await. It is awaited at once, so the icon task has finished before the images
        // are read.
        val stickerDeferred = scope.async(block = StickerIconDownloadTask(resultImpl, templateModel, context))
        stickerDeferred.await()
        // The decode result is the image list plus the decode time. The time is reported on both
        // the success path and the failure path.
        val (images, decodeTime) = imageDeferred.await()
        // A null or empty image list skips everything below and falls through to the failure
        // reports at the end of the method, even when the template loaded.
        if (!images.isNullOrEmpty()) {
            // Decode success is reported with status 0 before the template is checked, so a null
            // template gives a decode success report followed by onTemplateUseFailed.
            resultImpl.reportImageDecode(0, context.shootWay, decodeTime, "")
            if (templateModel == null) {
                resultImpl.onTemplateUseFailed(context)
                MethodTracer.exit(traceName)
                return
            }
            val copyTarget = NLECollectionModel()
            // NLECollectionModel_copyFrom is given the new empty model and the template's native
            // pointer. The pointer it returns, not copyTarget itself, becomes the collection model
            // used from here on.
            val copiedPtr = NLETemplateJNI.NLECollectionModel_copyFrom(
                copyTarget.swigCPtr, copyTarget, NLETemplateModel.getCPtr(templateModel), templateModel
            )
            // A returned pointer of 0 yields null here.
            val collectionModel = if (copiedPtr == 0L) null else NLECollectionModel(copiedPtr)
            val effectRepository = CoroutineInvoker.getEditor()
            // Later steps read the collection model, effect repository, decoded images (as
            // imageList), media list and context back through this object rather than through the
            // locals.
            val converter = TemplateEffectLogger(collectionModel, effectRepository, images, mediaList, context, activity)
            val creativeModel = context.creativeModel
            val photoModeTemplateData = creativeModel.photoModeTemplateData
            // Music id of the creative model's current music, or null when there is none. It is
            // stored with the template summary below.
            val musicId = extractAVMusic(creativeModel.musicBuzModel)?.musicId

            // Collect the text and info stickers of every template page.
            val templateDataList = ArrayList<SingleTemplateData>()
            // Pages are visited by index from 0 to the count minus one. A page whose native
            // pointer is 0 adds no entry, so the list can be shorter than the count: 3 pages with
            // one null pointer give 2 entries.
            val modelCount = NLETemplateJNI.NLECollectionModel_getNLEModelCount(collectionModel!!.swigCPtr, collectionModel)
            for (index in 0 until modelCount) {
                val pageModelPtr = NLETemplateJNI.NLECollectionModel_getNLEModel(
                    converter.collectionModel.swigCPtr, converter.collectionModel, index
                )
                if (pageModelPtr != 0L) {
                    val pageModel = NLEModel(pageModelPtr, true)
                    val textStickers = ArrayList<TextStickerInfo>()
                    val infoStickers = ArrayList<InfoStickerInfo>()
                    // Only sticker tracks matter in this first pass, and every other track type is
                    // ignored.
                    for (track in pageModel.tracks) {
                        when (track.getTrackType()) {
                            TrackType.STICKER -> {
                                // The first slot's main segment decides the track's kind. A text
                                // sticker first segment makes it a text track; otherwise the track
                                // is tried as an info sticker track.
                                val firstSegment = track.getSlots().getOrNull(0)?.getMainSegment()
                                if (NLESegmentTextSticker.dynamicCast(firstSegment) != null) {
                                    for (slot in track.getSlots()) {
                                        // Each slot is cast again, so slots whose segment is not a
                                        // text sticker, or whose content is null, add nothing.
                                        val sticker = NLESegmentTextSticker.dynamicCast(slot.getMainSegment())
                                        if (sticker != null) {
                                            val content = sticker.getContent()
                                            if (content != null) {
                                                textStickers.add(TextStickerInfo(content))
                                            }
                                        }
                                    }
                                    // Moves on to the next track, so a text track is never also
                                    // read as an info sticker track.
                                    continue
                                }
                                if (NLESegmentInfoSticker.dynamicCast(firstSegment) != null) {
                                    for (slot in track.getSlots()) {
                                        val sticker = NLESegmentInfoSticker.dynamicCast(slot.getMainSegment())
                                        if (sticker != null) {
                                            val node = sticker.getResource()
                                            if (node != null) {
                                                // The resource id is parsed into a pair whose two
                                                // parts go to findEffect. The pair may be null, and
                                                // both arguments are then null.
                                                val pair = CaptionPairParser.parse(node.getResourceId())
                                                val effect = converter.effectRepository.findEffect(pair?.first, pair?.second)
                                                // A slot whose effect cannot be found is logged with
                                                // the pair's text and removed from the track. No
                                                // info entry is added for it.
                                                if (effect == null) {
                                                    TemplateEffectLogger.logMissingEffect(pair.toString())
                                                    track.removeSlot(slot)
                                                    continue
                                                }
                                                // Only the effect id of each found info sticker is
                                                // kept for the summary.
                                                infoStickers.add(InfoStickerInfo(effect.effectId))
                                            }
                                        }
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }
                    // One entry per readable page, holding text contents and effect ids in slot
                    // order.
                    templateDataList.add(SingleTemplateData(textStickers, infoStickers))
                }
            }
            // The page summaries and the music id are stored on the creative model's photo mode
            // template data before the per-image pass starts.
            photoModeTemplateData.originTemplateData = NLETemplateData(templateDataList, musicId)

            val intent = Intent()
            // The decoded images travel with the intent as a parcelable list under this key.
            intent.putParcelableArrayListExtra("extra_image_model_media_list", images)
            val singleImageDataList = ArrayList<SingleImageData>()
            // Second pass: one SingleImageData per decoded image, in image order. The index feeds
            // the image id and the import info.
            converter.imageList.forEachIndexed { index, media ->
                val path = media.getFilePath()
                val imageId = ImageIdGenerator.generate(index)
                val srcImageInfo = SrcImageInfo(path, media.height, media.width, null, null)
                val editImageInfo = EditImageInfo(
                    null, null, 0, 0, false, false, -1, -1.0f, null, null, null,
                    null, null, null, null, null, false, HashMap<String, String>(), false, null, null
                )
                // Full screen is decided from width divided by height; for example, 1080 by 1920
                // gives 0.5625. Because the division is on floats, a zero height yields Infinity
                // or NaN instead of throwing.
                editImageInfo.isFullScreen = ScreenRatioUtils.isFullScreenRatio(media.width.toFloat() / media.height)
                // The decoded image is matched back to the picked media by id. Without a match,
                // the import info stays null.
                val matchedMedia = converter.mediaList.firstOrNull { it.id == media.id }
                val importVideoInfo = if (matchedMedia != null) ImportVideoInfoFactory.fromMedia(matchedMedia, index) else null
                val stickerInfoNewEngine = ImageStickerInfoNewEngine(
                    ArrayList<GlobalHashTagStickerModel>(),
                    ArrayList<SingleHashTagStickerModel>(),
                    ArrayList<EmbedHashTagStickerModel>(),
                    ArrayList<AddYoursStickerModel>(),
                    ArrayList<MusicStickerModel>(),
                    CopyOnWriteArrayList<TextStickerModel>(),
                    ArrayList<MentionStickerModel>(),
                    ArrayList<ArticleStickerModel>(),
                    MutableLiveData<Boolean>()
                )
                val aigcInfo = media.aigcInfo
                // Default filter info. The filter track step below overwrites it in place through
                // copy.
                val filterInfo = ImageFilterInfo("", null, -1.0f, false, null, false, null, "")
                val stickerInfo = ImageStickerInfo(ArrayList<StickerItemModel>(), null)
                // The new image data starts with an empty sticker item list. The page's text and
                // info stickers are appended to stickerInfo.stickers below.
                val imageData = SingleImageData(
                    imageId, "", srcImageInfo, null, editImageInfo, filterInfo, null, stickerInfo, stickerInfoNewEngine, null,
                    null, 0, aigcInfo, importVideoInfo, null, null, false, null, null, null, null, null
                )
                // The page for this image is the collection entry at the position of the asset
                // item whose uuid equals the image's slotId, so asset items and NLE models are
                // indexed alike. With no match, indexOfFirst returns -1, and that index is passed
                // on as is.
                val slotIndex = converter.collectionModel.mutableAssetItems.indexOfFirst { it.uuid == media.slotId }
                val imageModelPtr = NLETemplateJNI.NLECollectionModel_getNLEModel(
                    converter.collectionModel.swigCPtr, converter.collectionModel, slotIndex
                )
                // When no model comes back, the image still gets its data entry below, but no
                // track rewriting and no stored editor state.
                val imageModel = if (imageModelPtr == 0L) null else NLEModel(imageModelPtr, true)
                if (imageModel != null) {
                    val tracks = imageModel.tracks
                    if (tracks != null) {
                        for (track in tracks) {
                            when (track.getTrackType()) {
                                TrackType.STICKER -> {
                                    val firstSegment = track.getSlots().getOrNull(0)?.getMainSegment()
                                    // Text sticker tracks become StickerItemModel entries on the
                                    // image data. The track itself is removed from the model once
                                    // all its slots are read.
                                    if (NLESegmentTextSticker.dynamicCast(firstSegment) != null) {
                                        for (slot in track.getSlots()) {
                                            val sticker = NLESegmentTextSticker.dynamicCast(slot.getMainSegment())
                                            if (sticker != null) {
                                                val style = sticker.getStyle()
                                                if (style != null) {
                                                    val font = style.getFont()
                                                    // The font's resource id is parsed like the other
                                                    // resources and looked up as a font effect.
                                                    val pair = CaptionPairParser.parse(font?.getResourceId())
                                                    val effect = converter.effectRepository.findEffect(pair?.first, pair?.second)
                                                    // A slot is skipped only when its font effect is
                                                    // missing and the pair has a non-empty second part.
                                                    // With no pair, or an empty second part, the slot is
                                                    // kept and takes the default font type below.
                                                    if (effect == null && pair != null) {
                                                        val fontId = pair.second
                                                        if (!fontId.isNullOrEmpty()) {
                                                            TemplateEffectLogger.logMissingEffect(pair.toString())
                                                            continue
                                                        }
                                                    }
                                                    val itemModel = StickerItemModel()
                                                    itemModel.type = 2
                                                    itemModel.isImageStickerLayer = true
                                                    val textData = TextStickerData()
                                                    // Slot times are divided by 1000 and truncated to
                                                    // Int; for example, a start of 2,500,000 becomes
                                                    // 2500. Long.toInt keeps only the low 32 bits, so a
                                                    // quotient beyond Int range is not clamped.
                                                    textData.startTime = (slot.startTime / 1000L).toInt()
                                                    textData.endTime = (slot.endTime / 1000L).toInt()
                                                    // Position is converted from the slot's transform
                                                    // values into edit coordinates by
                                                    // CoordinateConverter, and the layer weight copies
                                                    // the slot's layer.
                                                    textData.x = CoordinateConverter.toEditX(slot.transformX)
                                                    textData.y = CoordinateConverter.toEditY(slot.transformY)
                                                    itemModel.layerWeight = slot.layer
                                                    textData.scale = slot.scale
                                                    // Rotation is stored with the opposite sign, so a
                                                    // slot rotation of 30 becomes -30. The info sticker
                                                    // path below does the same.
                                                    textData.rotation = -slot.rotation
                                                    // The content is read again from the slot's main
                                                    // segment, and an empty string replaces a null
                                                    // content.
                                                    textData.textStr =
                                                        NLESegmentTextSticker.dynamicCast(slot.getMainSegment())?.getContent() ?: ""
                                                    // The template's platform is read only to pass
                                                    // applyTextStyle a flag telling whether it equals
                                                    // iOS. A missing template info gives false.
                                                    val templateInfo = converter.collectionModel.templateInfo
                                                    val platform = if (templateInfo != null) {
                                                        NLETemplateJNI.TemplateInfo_getPlatform(templateInfo.swigCPtr, templateInfo)
                                                    } else {
                                                        null
                                                    }
                                                    TextStickerHelper.applyTextStyle(textData, style, converter.context, platform == "iOS")
                                                    if (effect != null) {
                                                        // With a found font effect, its JSON extra is parsed
                                                        // for the font file name, and its id, unzip path and
                                                        // resource id fill the font fields.
                                                        textData.fontType = GsonProtectorUtils.fromJson(
                                                            ServiceLocator13.get().gson, effect.extra, TextFontStyleData::class.java
                                                        ).fileName
                                                        textData.fontId = effect.effectId
                                                        textData.fontPath = effect.unzipPath
                                                        textData.fontResId = effect.resource_id
                                                    } else {
                                                        // Without a font effect, the font type is default
                                                        // and the other font fields stay unset.
                                                        textData.fontType = "default"
                                                    }
                                                    // The text data is serialized to JSON as the item's
                                                    // extra, which is how the text and its style reach
                                                    // the sticker item.
                                                    itemModel.extra = GsonProtectorUtils.toJson(ServiceLocator13.get().gson, textData)
                                                    imageData.stickerInfo.stickers.add(itemModel)
                                                }
                                            }
                                        }
                                        // The track is removed after every slot in it has been
                                        // converted.
                                        imageModel.removeTrack(track)
                                    }
                                    // Info sticker tracks, unlike text tracks, stay in the model.
                                    // They are tagged with a track extra, and each kept slot gets
                                    // its effect id as a slot extra.
                                    if (NLESegmentInfoSticker.dynamicCast(firstSegment) != null) {
                                        track.setExtra("StickerTrackType", "INFO")
                                        for (slot in track.getSlots()) {
                                            val sticker = NLESegmentInfoSticker.dynamicCast(slot.getMainSegment())
                                            if (sticker != null) {
                                                val node = sticker.getResource()
                                                if (node != null) {
                                                    val pair = CaptionPairParser.parse(node.getResourceId())
                                                    val effect = converter.effectRepository.findEffect(pair?.first, pair?.second)
                                                    // As in the first pass, a slot with no known effect
                                                    // is logged and removed, so it gets neither a
                                                    // sticker item nor an id extra.
                                                    if (effect == null) {
                                                        TemplateEffectLogger.logMissingEffect(pair.toString())
                                                        track.removeSlot(slot)
                                                        continue
                                                    }
                                                    var stickerPath = node.getResourceFile()
                                                    // Dynamic info stickers may be replaced by their static variant.
                                                    if (SettingsManager.getInstance().getBooleanValue(
                                                            31744, "convert_dynamic_info_sticker_to_static", true, false
                                                        ) && SettingsManager.getInstance().getBooleanValue(
                                                            31744, "convert_dynamic_info_sticker_to_static_in_multiple_photo", true, false
                                                        ) && ImageFormatUtils.isAnimatedImage(effect.iconUrl.urlList.firstOrNull())
                                                        && StickerEffectChecker.canConvertToStatic(effect)
                                                    ) {
                                                        // The static path is looked up by first-dash-second
                                                        // from the parsed pair; for example, the pair (a, b)
                                                        // gives the key a-b. A null pair gives null-null,
                                                        // because appending a null String writes the text
                                                        // null. With no entry, the node's own resource file
                                                        // is kept.
                                                        val staticPaths = converter.effectRepository.staticStickerPaths
                                                        val pathKey = StringBuilderPool.release(
                                                            StringBuilderPool.obtain().append(pair?.first).append('-').append(pair?.second)
                                                        )
                                                        stickerPath = staticPaths[pathKey] ?: node.getResourceFile()
                                                    }
                                                    // The chosen path is written back into the model
                                                    // node, so the node and the sticker item name the
                                                    // same file.
                                                    node.setResourceFile(stickerPath)
                                                    val itemModel = StickerItemModel()
                                                    itemModel.uuid = slot.uuid
                                                    itemModel.stickerId = effect.effectId
                                                    itemModel.path = stickerPath
                                                    itemModel.scale = slot.scale
                                                    itemModel.rotateAngle = -slot.rotation
                                                    // Start and end use the same divided-by-1000 form as
                                                    // the text stickers, and the UI start and end copy
                                                    // them.
                                                    itemModel.startTime = (slot.startTime / 1000L).toInt()
                                                    val endTime = (slot.endTime / 1000L).toInt()
                                                    itemModel.endTime = endTime
                                                    itemModel.uiStartTime = itemModel.startTime
                                                    itemModel.uiEndTime = endTime
                                                    itemModel.currentOffsetX = CoordinateConverter.toEditX(slot.transformX)
                                                    itemModel.currentOffsetY = CoordinateConverter.toEditY(slot.transformY)
                                                    itemModel.layerWeight = slot.layer
                                                    // The effect id is also written on the model slot
                                                    // under d_stickerId, which links the kept slot to
                                                    // its sticker item alongside the shared uuid.
                                                    slot.setExtra("d_stickerId", itemModel.stickerId)
                                                    imageData.stickerInfo.stickers.add(itemModel)
                                                }
                                            }
                                        }
                                    }
                                }
                                // Only the first slot of a filter track is read. A fresh default
                                // filter info is built and copied over the image's current one at
                                // the end of this branch. A track that does not qualify therefore
                                // resets the filter to defaults, and with several filter tracks
                                // the last one decides.
                                TrackType.FILTER -> {
                                    val currentFilterInfo = imageData.filterInfo
                                    val newFilterInfo = ImageFilterInfo("", null, -1.0f, false, null, false, null, "")
                                    val slot = track.getSlots().getOrNull(0)
                                    if (slot != null) {
                                        val segment = slot.getMainSegment()
                                        if (segment != null) {
                                            val filter = NLESegmentFilter.dynamicCast(segment)
                                            val filterResource = filter?.getFilterResource()
                                            val resourceType = filterResource?.getResourceType()
                                            // A filter counts as a color filter when its resource
                                            // type is COMPOSER or NONE and the track's
                                            // biz_extra_type is anything but normal_effect. A
                                            // composer segment tags the track COLOR; any other
                                            // segment tags it COLOR_NO_COMPOSER.
                                            if ((resourceType == ResourceType.COMPOSER || resourceType == ResourceType.NONE)
                                                && track.getExtra("biz_extra_type") != "normal_effect"
                                            ) {
                                                if (NLESegmentComposerFilter.dynamicCast(segment) != null) {
                                                    track.setExtra("FilterTrackType", "COLOR")
                                                } else {
                                                    track.setExtra("FilterTrackType", "COLOR_NO_COMPOSER")
                                                }
                                                val colorFilter = NLESegmentFilter.dynamicCast(segment)
                                                if (colorFilter != null) {
                                                    val pair = CaptionPairParser.parse(colorFilter.getFilterResource().getResourceId())
                                                    val effect = converter.effectRepository.findEffect(pair?.first, pair?.second)
                                                    // A missing effect is only logged, and the filter
                                                    // info then keeps its defaults.
                                                    if (effect == null) {
                                                        TemplateEffectLogger.logMissingEffect(pair.toString())
                                                    } else {
                                                        newFilterInfo.filterId = effect.effectId
                                                        newFilterInfo.filterLabel = effect.name
                                                        newFilterInfo.filterIntensityRatio = colorFilter.getIntensity()
                                                        newFilterInfo.isComposer = false
                                                        val bean = TemplateFilterBean(0L, "", "", "", null)
                                                        // A non-numeric effect id becomes 0 in the bean, so
                                                        // 123 gives 123 and abc gives 0.
                                                        bean.effectId = effect.effectId.toLongOrNull() ?: 0L
                                                        bean.name = effect.name
                                                        bean.filterFolder = effect.unzipPath
                                                        bean.resId = effect.resourceId
                                                        bean.extra = effect.extra
                                                        newFilterInfo.filterBean = bean
                                                        // For composer filters, the intensity comes from the
                                                        // Filter_intensity node value when present. It
                                                        // replaces the segment intensity set above.
                                                        val composerFilter = NLESegmentComposerFilter.dynamicCast(segment)
                                                        if (composerFilter != null) {
                                                            newFilterInfo.isComposer = true
                                                            val intensityPair = composerFilter.getNodeKeyValues()
                                                                .firstOrNull { it.getFirst() == "Filter_intensity" }
                                                            if (intensityPair != null) {
                                                                newFilterInfo.filterIntensityRatio = intensityPair.getSecond()
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // copy writes the new values into the image's existing filter
                                    // info object.
                                    currentFilterInfo.copy(newFilterInfo)
                                }
                                TrackType.VIDEO -> {
                                    val firstSlot = track.getSlots().getOrNull(0)
                                    // Only a main track whose first segment is a video is
                                    // rewritten. Its first slot is reset, given a new canvas and
                                    // made to show the picked image.
                                    if (NLESegmentVideo.dynamicCast(firstSlot?.getMainSegment()) != null && track.isMainTrack()) {
                                        val videoSlot = track.getSlots().getOrNull(0)
                                        if (videoSlot != null) {
                                            SlotHelper.resetSlot(videoSlot)
                                            val canvas = NLEStyCanvas()
                                            SlotHelper.initCanvas(canvas, true)
                                            val video = NLESegmentVideo.dynamicCast(videoSlot.getMainSegment())
                                            if (video != null) {
                                                // The main track shows the picked image instead of the template video.
                                                val imageResource = NLEResourceAV()
                                                // The resource points at the picked image's file
                                                // path, typed as an image with no audio.
                                                imageResource.setResourceFile(imageData.srcImageInfo.path)
                                                imageResource.setResourceType(ResourceType.IMAGE)
                                                imageResource.setHasAudio(false)
                                                // The resource and the clip both get a length of
                                                // 10000 * 1000 = 10,000,000, with clip start 0 and
                                                // speed 1, so the clip covers the whole resource.
                                                val duration = 10000 * 1000L
                                                imageResource.setDuration(duration)
                                                video.setAvFile(imageResource)
                                                video.setTimeClipStart(0L)
                                                video.setAbsSpeed(1.0f)
                                                video.setTimeClipEnd(duration)
                                                video.setCanvasStyle(canvas)
                                            }
                                            // Scale and transforms are set to 1, 0 and 0,
                                            // replacing whatever the template slot held.
                                            videoSlot.setScale(1.0f)
                                            videoSlot.setTransformX(0.0f)
                                            videoSlot.setTransformY(0.0f)
                                            val slotAigcInfo = imageData.aigcInfo
                                            // The image's aigc info is stored on the slot as JSON,
                                            // or as null when the image has none.
                                            videoSlot.setExtra(
                                                "aigc_info",
                                                if (slotAigcInfo != null) AigcInfoSerializer.toJson(slotAigcInfo) else null
                                            )
                                        }
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
                // Runs through the safe call whether or not a model was found.
                imageModel?.removeTransientExtraWithKey("IS_FROM_IOS")
                // The image data is added even when its page model is missing.
                singleImageDataList.add(imageData)
                if (imageModel != null) {
                    // The model is committed through a new editor, and store() is kept in the
                    // creative model's image edit map under the image id (an empty key when the id
                    // is null). This happens before the creative model is put into the intent.
                    imageModel.removeExtraWithKey("Canvas_Width")
                    val editor = EditorProvider.newEditor()
                    editor.setModel(imageModel)
                    editor.commit()
                    editor.done()
                    val imageEditMap = converter.shortVideoContext.creativeModel.imageEditModel.map
                    imageEditMap[imageData.id ?: ""] = editor.store()
                }
            }
            // The image data list is attached only after every image has been processed.
            intent.putParcelableArrayListExtra("extra_single_image_data_list", singleImageDataList)
            // A workspace is created only when missing. It is needed just below for the music path
            // and later as the workspace extra.
            if (context.cameraComponentModel.mWorkspace == null) {
                context.cameraComponentModel.mWorkspace = WorkspaceFactory.create(context.creativeInfo)
            }
            // When present and with a non-null file, the template's music segment replaces the
            // camera music path. Otherwise the path already held is kept.
            val musicPtr = NLETemplateJNI.NLECollectionModel_getMusic(converter.collectionModel.swigCPtr, converter.collectionModel)
            if (musicPtr != 0L) {
                val musicNode = NLESegmentAudio(musicPtr).getAudioFile()
                if (musicNode != null) {
                    val musicPath = musicNode.getResourceFile()
                    if (musicPath != null) {
                        context.cameraComponentModel.mMusicPath = musicPath
                    }
                }
            }
            val cameraComponentModel = context.cameraComponentModel
            // The workspace's music path is set even when the path is still null.
            cameraComponentModel.mWorkspace.setMusicPath(cameraComponentModel.mMusicPath)
            // Music is looked up again for the volume, and no music gives a volume of 0.
            val volumeMusicPtr = NLETemplateJNI.NLECollectionModel_getMusic(converter.collectionModel.swigCPtr, converter.collectionModel)
            val volume: Float
            if (volumeMusicPtr == 0L) {
                volume = 0.0f
            } else {
                val audio = NLESegmentAudio(volumeMusicPtr)
                // When the audio has a positive dB range, its volume is doubled and the range
                // cleared; for example, volume 0.4 with range 6.0 becomes 0.8 with range 0.0. The
                // resulting volume goes into the intent.
                if (NLEEditorJniJNI.NLESegmentAudio_getDbRange(audio.swigCPtr, audio) > 0.0) {
                    audio.setVolume(audio.getVolume() * 2.0f)
                    audio.setDbRange(0.0)
                }
                volume = audio.getVolume()
            }
            intent.putExtra("music_volume", volume)

            // The creative model is placed in the intent and read back. Later fields are set on
            // the read-back object, and some steps read it from the intent again.
            CreativeIntentHelper.putCreativeModel(intent, context.creativeModel)
            val intentCreativeModel = CreativeIntentHelper.getCreativeModel(intent)
            // The collection model is serialized as an algorithm template after both passes have
            // run.
            intentCreativeModel.nleInfoModel.nleData =
                AutoCutHelper.serializeModel(collectionModel, TemplateType.ALGORITHM_TEMPLATE.value)
            intent.putExtra("extra_request_code", 12346)
            val importVideoSize = AVSettingsWrapper.getImportVideoSize()
            // The preview size uses the import size setting only when it has exactly two entries,
            // so [1280, 720] gives 1280 by 720. Any other result, including null, falls back to
            // 1920 by 1080.
            val videoSize = if (importVideoSize != null && importVideoSize.size == 2) {
                Pair(importVideoSize[0], importVideoSize[1])
            } else {
                Pair(1920, 1080)
            }
            // Duration comes from the collection model, and the other values are fixed.
            val videoFileInfo = VideoFileInfo(videoSize.first, videoSize.second, collectionModel.duration, 30, 0, -1, -1, -1, 30)
            // The work directory and a new file name are joined with nothing between them. The
            // file is prepared before preview info is built for it.
            val videoPath = StringBuilderPool.release(
                StringBuilderPool.obtain().append(AutoCutHelper.getWorkDir(context.creativeInfo)).append(AutoCutHelper.newVideoFileName())
            )
            FileHelper.prepare(LocalFile(videoPath))
            // Preview info is built for a segment pointing at that new video path and stored on
            // the edit model.
            val previewInfo = EditViewPreviewUtils(videoSize.first, videoSize.second, 12)
                .buildPreviewInfo(EditVideoSegment(videoPath, null, videoFileInfo))
            intentCreativeModel.editModel.editPreviewInfo = previewInfo
            // When getAvetParameter returns null, none of the extras in this block are added. The
            // event, shoot-from and upload fields after it are still set.
            val parameter = context.getAvetParameter()
            if (parameter != null) {
                intent.putExtra("challenge", ChallengeStore.getInstance().challenge as Serializable)
                intent.putExtra("shoot_way", context.shootWay)
                CreativeInfoIntentUtils.putCreativeInfo(intent, context.creativeInfo)
                intent.putExtra("is_private", context.isPrivate)
                intentCreativeModel.recordData.shootMode = parameter.shootMode
                // Reuse sound extras are added only when the context has a reused original sound.
                if (context.hasReuseOriginalSound()) {
                    intent.putExtra("reuse_original_sound_id", context.getReuseOriginalSoundId())
                    intent.putExtra("reuse_original_sound_url", context.getReuseOriginalSoundUrl())
                    intent.putExtra("reuse_original_sound_length", context.getReuseOriginalSoundLength())
                }
                // Draft ids from the parameter go onto the draft info model read from the intent.
                val draftInfoModel = CreativeIntentHelper.getCreativeModel(intent).draftInfoModel
                draftInfoModel.newDraftId = parameter.newDraftId
                draftInfoModel.draftId = parameter.draftId
                intent.putExtra("origin", 0)
                intent.putExtra("content_source", "upload")
                intentCreativeModel.creativeFlowData = context.creativeFlowData
                intent.putExtra("share_id", context.mShareId)
                intent.putExtra("channel", context.clientId)
                intentCreativeModel.editStickerModel.commentVideoModel = context.getCommentVideoModel()
                CreativeIntentHelper.getCreativeModel(intent).ttsVoiceModel = context.ttsVoiceModel
                // Entry time into the edit page is the current wall clock time in milliseconds.
                intent.putExtra("extra_start_enter_edit_page", System.currentTimeMillis())
                intent.putExtra("use_music_before_edit", true)
                // Music extras need both a camera music path and a music model. The model is
                // extracted again for each extra that uses it.
                if (context.cameraComponentModel.mMusicPath != null
                    && extractAVMusic(context.creativeModel.musicBuzModel) != null
                ) {
                    intent.putExtra("path", context.cameraComponentModel.mMusicPath)
                    intent.putExtra(
                        "music_model",
                        ServiceLocator30.musicService.transformAVMusic(extractAVMusic(context.creativeModel.musicBuzModel))
                    )
                    intent.putExtra("music_origin", context.getMusicOrigin())
                    intent.putExtra("extra_need_add_recent", true)
                    intent.putExtra("id", extractAVMusic(context.creativeModel.musicBuzModel)?.musicId)
                }
                // The workspace created or kept above is passed along.
                intent.putExtra("workspace", context.cameraComponentModel.mWorkspace)
                // Each picked media becomes an import info with its index as a string id and end
                // minus start as its clip length; for example, start 1000 and end 4000 give 3000.
                // Both path fields take the media's file path.
                intentCreativeModel.albumModel.importInfoList = mediaList.mapIndexed { index, media ->
                    ImportVideoInfo(
                        media.width, media.height, 0, 0, index.toString(), media.endTime - media.startTime, media.duration,
                        null, null, 0, 1.0f, media.getFilePath(), media.getFilePath(), false, null, null, 0L
                    )
                }
                intent.putExtra("commerce_data_in_tools_line", context.extraSession.commerceData)
            }
            intentCreativeModel.eventData.shootEnterMethod = context.enterMethod
            intent.putExtra("shoot_from", context.mShootFrom)
            val albumModel = intentCreativeModel.albumModel
            // A null upload method is stored as an empty string, and the tab name list is copied
            // into a new ArrayList when present.
            albumModel.uploadMethod = context.uploadMethod ?: ""
            val uploadTabNameList = context.uploadTabNameList
            if (uploadTabNameList != null) {
                albumModel.uploadTabNameList = ArrayList(uploadTabNameList)
            }
            // Same empty-string default for a null next method.
            intent.putExtra("upload_next_method", context.albumPreviewNextMethod ?: "")
            // The edit page is started through a post to the main thread rather than directly, and
            // the reports below do not wait for it.
            MainThreadExecutor.postDelayed(0L) {
                resultImpl.startEditPage(activity, intent)
            }
            // Template use is reported with status 0, then stage 1, and the tracer is closed
            // before the success return.
            resultImpl.reportTemplateUse(context.shootWay, 0, null, null)
            resultImpl.reportStage(1, context)
            MethodTracer.exit(traceName)
            return
        }
        // Failure path for a null or empty image list: template failure, then a decode report with
        // status -2 and a template use report with -10003, each carrying the message decode image
        // failed.
        resultImpl.onTemplateUseFailed(context)
        resultImpl.reportImageDecode(-2, context.shootWay, decodeTime, "decode image failed")
        resultImpl.reportTemplateUse(context.shootWay, -10003, "decode image failed", null)
        MethodTracer.exit(traceName)
    }
}
