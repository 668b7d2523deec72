/*
 * Builds an NLE model for a single image, either by restoring a serialized draft or by assembling
 * a new model from SingleImageData. The new-model path creates one track with a slot whose video
 * segment wraps the image file and a background canvas. applyImageTransform then sets the slot's
 * scale, offset, mirror and rotation, and sticker, color-filter and adjustment content is added
 * last. applyImageTransform also writes derived scale values and transform params back into the
 * image's EditImageInfo, so the passed SingleImageData is changed as a side effect. The canvas
 * ratio used throughout is fixed at construction.
 */
package app.ui;

import com.bytedance.ies.cutsame.util.Size;
import com.bytedance.ies.nle.editor_jni.NLEEditor;
import com.bytedance.ies.nle.editor_jni.NLEModel;
import com.bytedance.ies.nle.editor_jni.NLEResourceAV;
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo;
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAdjustInfo;
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo;
import com.ss.android.ugc.aweme.creative.model.edit.ImageTransformParams;
import com.ss.android.ugc.aweme.creative.model.edit.SingleAdjustInfo;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.StoryMultiImageParams;
import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel;
import com.ss.android.ugc.aweme.filter.FilterBean;
import com.ss.android.vesdk.VEEditor;
import com.ss.android.vesdk.VEUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class SingleImageModelFactory {
    /**
     * Output canvas in pixels. Its width and height set the model's canvas ratio and width, and
     * the fitted image width used in the scale math.
     */
    public final Size canvasSize;
    /**
     * Canvas width divided by height, computed once in the constructor; for example, 1080x1920
     * gives 0.5625. A zero height makes it infinite or NaN.
     */
    public final float aspectRatio;
    public final SingleImageData imageData;
    /**
     * When non-empty, buildModel restores the model from this draft and does not read stickers,
     * filter or adjustments.
     */
    public final String draftContent;
    /**
     * Read only on the new-model path; when false, no stickers are added.
     */
    public final boolean includeStickers;
    /**
     * A value of -1 selects a default of 10000. The chosen value is multiplied by 1000 for the
     * resource, segment and slot durations.
     */
    public final int durationSeconds;

    /**
     * No draft, no stickers and the -1 default duration.
     */
    public SingleImageModelFactory(SingleImageData imageData, Size canvasSize) {
        this(imageData, (String) null, canvasSize, false, -1);
    }

    public SingleImageModelFactory(SingleImageData imageData, String draftContent,
                                   Size canvasSize, boolean includeStickers, int durationSeconds) {
        this.imageData = imageData;
        this.draftContent = draftContent;
        this.canvasSize = canvasSize;
        this.includeStickers = includeStickers;
        this.durationSeconds = durationSeconds;
        // The float cast happens before the division, so the ratio keeps its fraction instead of
        // truncating as int division would (1080/1920 would be 0).
        this.aspectRatio = (float) canvasSize.width / canvasSize.height;
    }

    /**
     * Returns either the draft-restored model or a freshly assembled one. Only the new-model path
     * reads imageData, and it changes imageData's EditImageInfo through applyImageTransform.
     */
    public final NLEModel buildModel() {
        VEEditor.LJJJI();
        NLEModel nleModel;
        if (StringParser.isNotEmpty(this.draftContent)) {
            NLEEditor nleEditor = EditorFactory2.createEditor();
            // Draft path: the draft's canvas ratio and width are replaced with this factory's
            // canvas only when TrackUtils2.findLabel returns null for the loaded model; otherwise
            // the draft keeps its own canvas.
            nleEditor.LJIIL(this.draftContent);
            if (nleEditor.LJIIIIZZ() != null) {
                if (TrackUtils2.findLabel(nleEditor.LJIIIIZZ()) == null) {
                    nleEditor.LJIIIIZZ().setCanvasRatio((float) this.canvasSize.width / this.canvasSize.height);
                    TrackUtils2.setCanvasWidth(nleEditor.LJIIIIZZ(), this.canvasSize.width);
                }
            }
            nleEditor.LIZJ();
            nleModel = nleEditor.LJIIIIZZ();
            return nleModel;
        } else {
            NLEEditor nleEditor = EditorFactory2.createEditor();
            // The model is taken from a fresh editor; that same editor is used later to apply
            // stickers and adjustments.
            NLEModel model = nleEditor.LJIIIIZZ();
            model.setCanvasRatio((float) this.canvasSize.width / this.canvasSize.height);
            TrackUtils2.setCanvasWidth(model, this.canvasSize.width);
            NLETrack track = new NLETrack();
            track.LJJIFFI(true);
            NLETrackSlot slot = new NLETrackSlot();
            TrackUtils2.initSlot(slot);

            NLEStyCanvas canvas = new NLEStyCanvas();
            TrackUtils2.initCanvas(canvas, true);
            // Background colors are set only when the story params carry both a start and an end
            // color. Equal values give a solid COLOR fill, and different values give a
            // GRADIENT_COLOR from start to end. If either color is missing, the canvas stays as
            // initialized.
            StoryMultiImageParams multiImageParams = this.imageData.getEditImageInfo().getStoryMultiImageParams();
            if (multiImageParams != null) {
                Integer bgStart = multiImageParams.getBgColorStart();
                if (bgStart != null) {
                    int start = bgStart;
                    StoryMultiImageParams multiImageParamsCorrect = this.imageData.getEditImageInfo()
                            .getStoryMultiImageParams();
                    if (multiImageParamsCorrect != null) {
                        Integer bgEnd = multiImageParamsCorrect.getBgColorEnd();
                        if (bgEnd != null) {
                            int end = bgEnd;
                            if (start == end) {
                                canvas.LJI(ColorType2.COLOR);
                                canvas.LIZLLL(start);
                            } else {
                                canvas.LJI(ColorType2.GRADIENT_COLOR);
                                canvas.LJFF(start);
                                canvas.LJ(end);
                            }
                            canvas.LIZJ();
                        }
                    }
                }
            }

            NLESegmentVideo segment = new NLESegmentVideo();
            NLEResourceAV resource = new NLEResourceAV();
            String path = this.imageData.getSrcImageInfo().getPath();
            // The resource type is derived from the file path and later decides whether audio is
            // probed.
            ResourceType3 type = ChooseSceneHelper.getSingleImageType(path);
            ToolsLog.error(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("ImageNLEModelFactory singleImage: path ")
                    .append(path)));
            resource.LJIIIIZZ(path);
            resource.LJIIL(type);
            List<VEUtils.VEAudioFileInfo> audioFileInfos;
            boolean hasAudio = false;
            // Audio probing is skipped only for IMAGE resources while OverlayFeatureGate is
            // enabled. Otherwise every track's audio info is read, with a null path passed as an
            // empty string. hasAudio becomes true only for a non-null, non-empty result.
            if (!OverlayFeatureGate.isEnabled() || type != ResourceType3.IMAGE) {
                audioFileInfos = VEUtils.getAudioFileInfoForAllTracks(path != null ? path : "");
                if (audioFileInfos != null && !audioFileInfos.isEmpty()) {
                    hasAudio = true;
                }
            }

            resource.LJIJ(hasAudio);
            // With the -1 default this is 10000 * 1000 = 10,000,000, while a durationSeconds of 15
            // gives 15,000. The same value is recomputed for the segment and for the slot end, so
            // all three agree.
            resource.setDuration((this.durationSeconds == -1 ? 10000L : (long) this.durationSeconds) * 1000L);
            segment.LJIJJ(resource);
            segment.LJJIIJ(0L);
            // Speed 1.0 keeps the segment's played length equal to the slot span set below.
            segment.setAbsSpeed(1.0F);
            long duration = (this.durationSeconds == -1 ? 10000L : (long) this.durationSeconds) * 1000L;
            segment.LJJIII(duration);
            segment.LJJIJL(canvas);
            slot.LJJIZ(segment);
            slot.setStartTime(0L);
            duration = (this.durationSeconds == -1 ? 10000L : (long) this.durationSeconds) * 1000L;
            slot.setEndTime(duration);
            // Runs before the slot joins the track and sets its scale, offsets, mirror and
            // rotation. It also stores derived scale data back into imageData.
            applyImageTransform(slot);
            track.LIZIZ(slot);
            model.addTrack(track);
            if (this.includeStickers) {
                List<StickerItemModel> stickerListTemp = this.imageData.getStickerInfo().getStickers();
                ArrayList<StickerItemModel> stickerList = new ArrayList<>();
                Iterator<StickerItemModel> stickerIterator = stickerListTemp.iterator();

                // Stickers of type 2 are not added to the model
                while (stickerIterator.hasNext()) {
                    StickerItemModel item = stickerIterator.next();
                    if (item.type != 2) {
                        stickerList.add(item);
                    }
                }

                Iterator<StickerItemModel> filteredIterator = stickerList.iterator();

                // Each kept sticker becomes StickerParams. A non-empty utf8Code selects the
                // text-sticker applier; otherwise the image-sticker applier is used.
                while (filteredIterator.hasNext()) {
                    StickerItemModel sticker = filteredIterator.next();
                    StickerParams params = new StickerParams(0);
                    params.path = sticker.path;
                    params.uuid = sticker.uuid;
                    // The rotation sign is flipped between the sticker model and the params: a
                    // sticker angle of 30 becomes -30.
                    params.rotation = -sticker.rotateAngle;
                    params.scale = sticker.scale;
                    params.offsetX = sticker.currentOffsetX;
                    params.offsetY = sticker.currentOffsetY;
                    String utf8Code = sticker.utf8Code;
                    params.utf8Code = utf8Code;
                    if (utf8Code != null && utf8Code.length() != 0) {
                        TextStickerApplier applier = new TextStickerApplier(params);
                        applier.apply(nleEditor);
                    } else {
                        ImageStickerApplier applier = new ImageStickerApplier(params);
                        applier.apply(nleEditor);
                    }

                    // params.uuid is copied back after apply, so any value the applier stored
                    // there reaches the caller's sticker model.
                    sticker.uuid = params.uuid;
                }
            }

            // The color filter is added only when a filter id is set.
            if (this.imageData.getFilterInfo().getFilterId().length() > 0) {
                FilterParams filterParams = new FilterParams(FilterType.COLOR);
                ImageFilterInfo filterInfo = this.imageData.getFilterInfo();
                if (StringParser.isNotEmpty(filterInfo.getFilterId())) {
                    EditorConfig2 editorConfig = ServiceLocator30.getInstance().getSettings().getEditorConfig();
                    // The filter lookup falls back in order: by id across all filter data, then by
                    // the resource id of the stored filter bean, then a bean converted from the
                    // stored one. If all three fail, no filter track is added.
                    FilterBean filterBean = FilterUtilsKt.findFilterByIdFromAll(editorConfig.getFilterData(),
                            filterInfo.getFilterId());
                    filterBean = filterBean != null ? filterBean : (filterInfo.getFilterBean() != null && filterInfo.getFilterBean().getResId() != null ? FilterUtilsKt.findFilterByResId(editorConfig.getFilterData(), filterInfo.getFilterBean().getResId()) : null);
                    filterBean = filterBean != null ? filterBean : (filterInfo.getFilterBean() != null ? filterInfo.getFilterBean().convertToFilterBean() : null);
                    if (filterBean != null) {
                    String filterFolder = filterBean.getFilterFolder();
                    // An empty folder is filled from the stored bean's folder, or with an empty
                    // string, and the file path is then set to that same folder.
                    boolean filterEmpty = filterFolder == null || filterFolder.length() == 0;
                    if (filterEmpty) {
                        String beanFolder = filterInfo.getFilterBean() != null ? filterInfo.getFilterBean().getFilterFolder() : null;
                        filterBean.setFilterFolder(beanFolder != null ? beanFolder : "");

                        filterBean.setFilterFilePath(filterBean.getFilterFolder());
                    }

                    // The bean's folder is registered in the params under its resource id.
                    filterParams.setFolder(filterBean.getFilterFolder(), filterBean.getResId());
                    float filterIntensity = this.imageData.getFilterInfo().getFilterIntensityRatio();
                    String filterKey = FilterIntensity.getFilterKey(filterBean);
                    Float intensity = filterIntensity;
                    // The loop runs once, over a single pair of filter key and intensity ratio,
                    // and stores the intensity under the bean's folder.
                    for (Pair<String, Float> pair : Collections.singletonList(new Pair<>(filterKey, intensity))) {
                        String folder = filterBean.getFilterFolder();
                        String key = pair.getFirst();
                        filterParams.setIntensity(pair.getSecond(), folder, key);
                    }

                    if (filterBean.getExtra() != null) {
                        filterParams.setExtra(filterBean.getFilterFolder(), filterBean.getExtra());
                    }

                    // A new empty track, tagged with FilterTrackType set to the enum name of
                    // COLOR, is added to the model first. It is then handed to
                    // TrackLogger.addFilterTrack together with the params' first folder.
                    NLETrack nleTrack = new NLETrack();
                    nleTrack.setExtra("FilterTrackType", filterParams.type.name());
                    model.addTrack(nleTrack);
                    TrackLogger trackLogger = new TrackLogger(filterParams, CreativeAbRollChecker.isAbRollEnabled());
                    String firstFolder = ListUtils17.firstOf(filterParams.folders.keySet());
                    HashMap<String, FilterFolderEntry> folders = filterParams.folders;
                    // Takes the first folder key and its entry. If no entry exists for that key,
                    // an IllegalArgumentException ends the build.
                    FilterFolderEntry folderEntry = folders.get(ListUtils17.firstOf(folders.keySet()));
                    if (folderEntry == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    trackLogger.addFilterTrack(nleTrack, firstFolder, folderEntry);
                    }
                }
            }

            ImageAdjustInfo adjustInfo = this.imageData.getAdjustInfo();
            // Adjustments run only when the map is non-empty. Each entry's key serves both as the
            // folder key and as the input for resolving its FilterType. Its intensity is stored
            // under the key's alias from ADJUST_ALIAS_MAP, or under an empty string if there is
            // none.
            if (adjustInfo != null && !adjustInfo.getAdjustMap().isEmpty()) {
                Set<Map.Entry<String, SingleAdjustInfo>> entrySet = adjustInfo.getAdjustMap().entrySet();
                Iterator<Map.Entry<String, SingleAdjustInfo>> entryIterator = entrySet.iterator();

                while (entryIterator.hasNext()) {
                    Map.Entry<String, SingleAdjustInfo> entry = entryIterator.next();
                    String adjustType = entry.getKey();
                    SingleAdjustInfo singleAdjustInfo = entry.getValue();
                    FilterType filterType = AdjustItemMapper.resolveType(adjustType);
                    FilterParams filterParams2 = new FilterParams(filterType);
                    String unzipPath = singleAdjustInfo.getUnzipPath();
                    // A missing unzip path becomes an empty string, so setFolder and setIntensity
                    // get a non-null folder.
                    if (unzipPath == null) {
                        unzipPath = "";
                    }

                    filterParams2.setFolder(unzipPath, adjustType);
                    String alias = AdjustItemMapper.ADJUST_ALIAS_MAP.get(adjustType);
                    filterParams2.setIntensity(singleAdjustInfo.getIntensity(), unzipPath, alias != null ? alias : "");
                    // Each adjustment is applied through the editor, passing false where the color
                    // filter passes CreativeAbRollChecker.isAbRollEnabled().
                    TrackLogger adjustLogger = new TrackLogger(filterParams2, false);
                    adjustLogger.apply(nleEditor);
                }

                // These editor calls run once after all adjustments, and only when at least one
                // adjustment was applied.
                nleEditor.LIZJ();
                nleEditor.LJ();
            }

            return model;
        }
    }

    /**
     * Sets the slot's transform and records derived scales in EditImageInfo. With an existing
     * initial scale, it converts that scale to the NLE scale and then reuses or derives canvas
     * transform params. Without one, it computes a fresh fit scale from the story crop scale or
     * from the image and canvas ratios. The two branches use inverse formulas, so a scale stored
     * by the second branch is turned back into the same NLE scale by the first.
     */
    public final void applyImageTransform(NLETrackSlot slot) {
        Float initializeScaleValue = this.imageData.getEditImageInfo().getInitializeScaleValue();
        if (initializeScaleValue != null) {
            float defaultScale = 1.0F;
            // Width the image occupies when fitted into the canvas: the full canvas width when the
            // image ratio is at least the canvas ratio, otherwise canvas height times image ratio.
            // With a 1080x1920 canvas (0.5625), a ratio of 0.75 gives 1080 and a ratio of 0.5
            // gives 960.
            float srcHeight = this.imageData.getSrcImageInfo().getImageRatio() >= this.aspectRatio ?
                    (float) this.canvasSize.width : (float) this.canvasSize.height * this.imageData.getSrcImageInfo().getImageRatio();
            EditImageInfo editImageInfo = this.imageData.getEditImageInfo();
            Float scaleValue = this.imageData.getEditImageInfo().getInitializeScaleValue();
            if (scaleValue == null) {
                throw new IllegalArgumentException("Required value was null.");
            }

            // Converts the stored scale to the NLE scale; for example, 0.75 * 1440 / 960 = 1.125.
            // A fitted width of 0 yields infinity or NaN, which the next lines reset to 1.0.
            editImageInfo.setInitializeScaleValueNLE(scaleValue * (float) this.imageData.getSrcImageInfo().getWidth() / srcHeight);
            Float scaleValueNLE = this.imageData.getEditImageInfo().getInitializeScaleValueNLE();
            if (scaleValueNLE != null && Float.isInfinite(scaleValueNLE)) {
                this.imageData.getEditImageInfo().setInitializeScaleValueNLE(defaultScale);
            } else {
                scaleValueNLE = this.imageData.getEditImageInfo().getInitializeScaleValueNLE();
                if (scaleValueNLE != null && Float.isNaN(scaleValueNLE)) {
                    this.imageData.getEditImageInfo().setInitializeScaleValueNLE(defaultScale);
                }
            }

            Float currentScaleNLE = this.imageData.getEditImageInfo().getInitializeScaleValueNLE();
            // True when the NLE scale differs from 1 by more than 0.01: 1.005 gives false and
            // 1.125 gives true. A null scale counts as 1.
            boolean hasPreviewScaleDiff = Math.abs((currentScaleNLE != null ? currentScaleNLE : defaultScale) - defaultScale) > 0.01F;
            // Existing canvas params, or the absence of all three legacy fields (scaleAfterCrop,
            // offsetX, offsetY), mean no legacy conversion is done. The && terms bind tighter than
            // ||.
            if (this.imageData.getEditImageInfo().getCanvasTransformParams() != null || this.imageData.getEditImageInfo()
                            .getScaleAfterCrop() == null &&
                    this.imageData.getEditImageInfo().getOffsetX() == null &&
                    this.imageData.getEditImageInfo().getOffsetY() == null) {
                ImageTransformParams canvasParams = this.imageData.getEditImageInfo().getCanvasTransformParams();
                if (canvasParams == null || Float.valueOf(canvasParams.getRotation()) == null) {
                    canvasParams = this.imageData.getEditImageInfo().getCanvasTransformParams();
                    if (canvasParams != null) {
                        canvasParams.setRotation(360.0F - this.imageData.getRotation() % 360.0F);
                    }
                }
            } else {
                // Convert the legacy crop values (screen based) into canvas transform params
                EditImageInfo targetInfo = this.imageData.getEditImageInfo();
                float cropScale;
                EditImageInfo sourceInfo = this.imageData.getEditImageInfo();
                SingleImageData data = this.imageData;
                // Uses the same fit rule as above, but against the screen size instead of the
                // canvas.
                float screenFitWidth = data.getSrcImageInfo().getImageRatio() >= ImageSizeHelper.screenRatio ?
                        (float) ImageSizeHelper.screenWidth : (float) ImageSizeHelper.screenHeight * data.getSrcImageInfo().getImageRatio();
                if (sourceInfo.getScaleAfterCrop() == null) {
                    cropScale = 1.0F;
                } else {
                    Float scaleAfterCrop = sourceInfo.getScaleAfterCrop();
                    float scaleAfterCropValue = scaleAfterCrop != null ? scaleAfterCrop : 1.0F;
                    // The crop scale is relative to the screen-fitted width: a scaleAfterCrop of
                    // 0.5 on a 2160-wide image fitted to 1080 gives 1.0.
                    cropScale = scaleAfterCropValue * (float) data.getSrcImageInfo().getWidth() / screenFitWidth;
                }

                Float offset = sourceInfo.getOffsetX();
                // Offsets are normalized by screen width and height, and the Y sign is flipped. An
                // offsetX of 540 on a 1080-wide screen gives 0.5, and an offsetY of 234 on a
                // 2340-high screen gives -0.1. Missing offsets count as 0.
                float offsetX = (offset != null ? offset : 0.0F) / (float) ImageSizeHelper.screenWidth;
                offset = sourceInfo.getOffsetY();
                float offsetY = -(offset != null ? offset : 0.0F) / (float) ImageSizeHelper.screenHeight;
                // Rotation is stored inverted: 90 becomes 270, and 0 becomes 360.
                float offsetRotate = 360.0F - (data.getRotation() % 360.0F);
                targetInfo.setCanvasTransformParams(new ImageTransformParams(cropScale, offsetX, offsetY, offsetRotate,
                        false, false));
            }

            // Fallback when no params exist yet but the NLE scale is not 1: the params carry scale
            // only, with no offset, rotation or mirror.
            if (this.imageData.getEditImageInfo().getCanvasTransformParams() == null && hasPreviewScaleDiff) {
                this.imageData.getEditImageInfo().setCanvasTransformParams(new ImageTransformParams(
                        this.imageData.getEditImageInfo().getInitializeScaleValueNLE() != null ?
                                this.imageData.getEditImageInfo().getInitializeScaleValueNLE() : 1.0F,
                        0.0F, 0.0F, 0.0F, false,
                        false));
            }

            // Copies the params onto the slot, applying mirrorX but not mirrorY. Each field
            // re-reads the params and throws if they are null.
            if (this.imageData.getEditImageInfo().getCanvasTransformParams() != null) {
                ImageTransformParams transformParams = this.imageData.getEditImageInfo().getCanvasTransformParams();
               if (transformParams == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                slot.setScale(transformParams.getScale());
                transformParams = this.imageData.getEditImageInfo().getCanvasTransformParams();
               if (transformParams == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
               slot.setTransformX(transformParams.getTransformX());
               transformParams = this.imageData.getEditImageInfo().getCanvasTransformParams();
               if (transformParams == null) {
                    throw new IllegalArgumentException("Required value was null.");
               }
               slot.setTransformY(transformParams.getTransformY());
               transformParams = this.imageData.getEditImageInfo().getCanvasTransformParams();
               if (transformParams == null) {
                    throw new IllegalArgumentException("Required value was null.");
               }

               slot.setMirror_X(transformParams.getMirrorX());
               transformParams = this.imageData.getEditImageInfo().getCanvasTransformParams();
               if (transformParams == null) {
                    throw new IllegalArgumentException("Required value was null.");
               }

               // Rotation is inverted again here, so a legacy rotation of 90, stored as 270,
               // reaches the slot as 90.
               slot.setRotation(360.0F - transformParams.getRotation() % 360.0F);
            }

            // Extra entries are copied to the slot only in this branch.
            Iterator<Map.Entry<String, String>> extraIterator = this.imageData.getEditImageInfo().getExtraMap().entrySet().iterator();

            while (extraIterator.hasNext()) {
                Map.Entry<String, String> entry = extraIterator.next();
                slot.setExtra(entry.getKey(), entry.getValue());
            }
        } else {
            // No initial scale: a story crop scale, when present, is used directly as the NLE
            // scale, the canvas params scale and the slot scale.
            StoryMultiImageParams storyParams = this.imageData.getEditImageInfo().getStoryMultiImageParams();
            Float multiCropScale = storyParams != null ? storyParams.getCropScale() : null;
            if (multiCropScale != null) {
                this.imageData.getEditImageInfo().setInitializeScaleValueNLE(multiCropScale);
                this.imageData.getEditImageInfo().setCanvasTransformParams(new ImageTransformParams(multiCropScale, 0.0F, 0.0F, 0.0F, false, false));
                slot.setScale(multiCropScale);
                float fitWidth;
                if (this.imageData.getSrcImageInfo().getImageRatio() >= this.aspectRatio) {
                    fitWidth = (float) this.canvasSize.width;
                } else {
                    fitWidth = (float) this.canvasSize.height * this.imageData.getSrcImageInfo().getImageRatio();
                }

                // Derives the stored initial scale as the inverse of the NLE conversion above: a
                // fitted width of 1080, crop scale of 1.5 and source width of 4320 give 0.375.
                this.imageData.getEditImageInfo().setInitializeScaleValue(fitWidth * multiCropScale / (float) this.imageData.getSrcImageInfo().getWidth());
            } else {
                // Without a crop scale, the NLE scale is chosen by comparing the source
                // width-to-height ratio with the canvas ratio.
                float imageRatioSrc = (float) this.imageData.getSrcImageInfo().getWidth() / (float) this.imageData.getSrcImageInfo().getHeight();
                Float initializeScaleValueNLE = null;
                // Text-to-image sources use 1.0, as does the final fallback.
                if (!this.imageData.isText2Image()) {
                    if (!AutoCutConfig3.shouldSkipAutoCut()) {
                        // In full screen, the image is scaled up to cover the canvas whenever the
                        // ratios differ: with a 0.5625 canvas, a ratio of 0.75 gives 1.333 and a
                        // ratio of 0.5 gives 1.125. When not full screen, only an image narrower
                        // than the canvas is scaled, by the canvas ratio over the image ratio.
                        if (this.imageData.getEditImageInfo().isFullScreen()) {
                            if (imageRatioSrc != this.aspectRatio) {
                                initializeScaleValueNLE = imageRatioSrc > this.aspectRatio ? imageRatioSrc / this.aspectRatio : this.aspectRatio / imageRatioSrc;
                            }
                        } else if (imageRatioSrc < this.aspectRatio) {
                            initializeScaleValueNLE = this.aspectRatio / imageRatioSrc;
                        }
                    } else if (PhotoModeCropHelper.isPhotoModeCropTo3v4Enabled()) {
                        // When auto cut is skipped and 3:4 crop is on, only an image narrower than
                        // the canvas gets a scale. That scale is the edit ratio over the image
                        // ratio when the edit ratio lies between 0 and the canvas ratio, the
                        // canvas ratio over the image ratio for a larger positive edit ratio, and
                        // 1.0 otherwise. A wider image leaves the scale null.
                        initializeScaleValueNLE = imageRatioSrc < this.aspectRatio ?
                                (this.imageData.getEditImageInfo().getRatio() > 0.0F && this.imageData.getEditImageInfo().getRatio() < this.aspectRatio ?
                                this.imageData.getEditImageInfo().getRatio() / imageRatioSrc :
                                (imageRatioSrc < this.aspectRatio && this.imageData.getEditImageInfo().getRatio() > 0.0F ? this.aspectRatio / imageRatioSrc :
                                        1.0F)) : null;
                    } else {
                        initializeScaleValueNLE = 1.0F;
                    }
                } else {
                    initializeScaleValueNLE = 1.0F;
                }

                // A null or NaN scale leaves the slot scale and canvas params untouched. A zero
                // image or canvas ratio forces the scale to 1.0.
                if (initializeScaleValueNLE != null && !Float.isNaN(initializeScaleValueNLE)) {
                    if (imageRatioSrc == 0.0F || this.aspectRatio == 0.0F) {
                        initializeScaleValueNLE = 1.0F;
                    }

                    this.imageData.getEditImageInfo().setInitializeScaleValueNLE(initializeScaleValueNLE);
                    this.imageData.getEditImageInfo().setCanvasTransformParams(new ImageTransformParams(initializeScaleValueNLE,
                            0.0F, 0.0F, 0.0F, false, false));
                    slot.setScale(initializeScaleValueNLE);
                }

                float scaleValue;
                EditImageInfo editImageInfo;
                // Fitted width, computed as in the first branch.
                if (this.imageData.getSrcImageInfo().getImageRatio() >= this.aspectRatio) {
                    editImageInfo = this.imageData.getEditImageInfo();
                    scaleValue = (float) this.canvasSize.width;
                } else {
                    editImageInfo = this.imageData.getEditImageInfo();
                    scaleValue = (float) this.canvasSize.height * this.imageData.getSrcImageInfo().getImageRatio();
                }

                float finalScale = initializeScaleValueNLE != null ? initializeScaleValueNLE : 1.0F;
                // The stored initial scale is the inverse of the first branch's conversion, with a
                // null scale treated as 1. A fitted width of 960, scale of 1.125 and source width
                // of 1440 give 0.75, and 0.75 * 1440 / 960 gives back 1.125.
                editImageInfo.setInitializeScaleValue(scaleValue * finalScale / (float) this.imageData.getSrcImageInfo().getWidth());
            }
        }

    }
}
