/*
 * Copies the text stickers and crop of the first image in one edit model's photo album onto
 * another edit model. The target's text stickers are cleared first. If the first image has no text
 * stickers of its own, the target takes the source's sticker list. Otherwise each non-excluded
 * sticker is copied, given a fixed end time and a default template model, optionally recoloured
 * and realigned from its template parameters, and appended. Each appended sticker's font style
 * data and typeface are then registered with the font style manager for its panel. The crop then
 * goes to the canvas data and, when the feature gate is on, to the live photo model.
 */
package app.ui;

import android.graphics.Typeface;
import android.text.TextUtils;

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI;
import com.bytedance.ies.nle.editor_jni.NLEStyText;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.canvas.CanvasVideoData;
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoModel;
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData;
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData;
import com.ss.android.ugc.aweme.creative.model.edit.crop.CropData;
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextTemplateModel;
import com.ss.android.ugc.effectmanager.common.model.UrlModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 照片模板编辑信息复制
 */
public final class TemplateEditCopier {
    public static boolean copied = false;
    public static EditSwitchState templateCache;
    public static boolean copyPending;

    /**
     * 将 from 第一张图片上的文字贴纸和裁剪信息复制到 to
     */
    public static void copyTemplateEdits(VideoPublishEditModel from, VideoPublishEditModel to) {
        // Nothing happens if either model is null.
        if (from == null || to == null) return;
        ImageAlbumData imageAlbumData = from.getImageAlbumData();
        if (imageAlbumData != null) {
            List<SingleImageData> imageList = imageAlbumData.getImageList();
            // 当前基础取的是第一个图片上的文字信息
            SingleImageData data = imageList == null ? null : (SingleImageData) ListUtils17.getOrNull(0, imageList);
            // Without a first image nothing is changed, including the crop, because the crop copy
            // below sits inside this branch.
            if (data != null) {
                // Text-type stickers already on the target are removed first, so the copied ones
                // replace rather than join them.
                StickerModelsKt.clearStickersOfType(
                        to.creativeModel.stickerModel,
                        TextStickerType4.TEXT
                );
                if (DisposableUtils.getStickerDataOf(data).getTextStickerModels().isEmpty()) {
                    // The target takes the source's own list object by assignment, so both models
                    // now refer to the same list.
                    to.creativeModel.stickerModel.textStickerModels = from.creativeModel.stickerModel.textStickerModels;
                } else {
                    CopyOnWriteArrayList<TextStickerModel> textStickerModels =
                            DisposableUtils.getStickerDataOf(data).getTextStickerModels();
                    // Stickers for which isTemplateExcluded returns true are dropped before any
                    // copying.
                    ArrayList<TextStickerModel> includedModels = new ArrayList<>();
                    for (TextStickerModel candidate : textStickerModels) {
                        if (!StickerUtils.isTemplateExcluded(candidate)) {
                            includedModels.add(candidate);
                        }
                    }
                    for (final TextStickerModel textStickerModel : includedModels) {
                        // A style object is built only when the template is enabled and its
                        // parameter string is non-empty; otherwise no colour or alignment is taken
                        // from the template.
                        NLEStyText nleStyText = textStickerModel.getTextTemplateModel().enableTextTemplate
                                && (textStickerModel.getTextTemplateModel().textParam.length() > 0)
                                ? new NLEStyText(textStickerModel.getTextTemplateModel().textParam)
                                : null;
                        // All changes below are made on the result of deepCopy rather than on
                        // textStickerModel.
                        TextStickerModel withEndTime = textStickerModel.deepCopy();
                        // Every copied sticker gets the same end time, 10000.0.
                        withEndTime.getBaseStickerModel().setEndTime(10000.0F);
                        // The copy's template model is replaced by one built from defaults; the
                        // checks below still read useDefaultColor and useDefaultAlign from the
                        // original sticker.
                        withEndTime.setTextTemplateModel(new TextTemplateModel(null, false, false, false, null, false, false, false, null,
                                null, null, false, false, null, null, 0, null, false, false, false, false, null, null, false, false, 0, null, null, 268435455, null));
                        if (nleStyText != null) {
                            if (textStickerModel.getTextTemplateModel().useDefaultColor) {
                                // The colour is read from the style object as a long and narrowed
                                // to int, which keeps its low 32 bits.
                                int argb = (int) nleStyText.LIZLLL();
                                TextStyleModel useDefaultColor = DisposableUtils.createTextStyle(nleStyText);
                                // copy returns a new model with every field kept except color and
                                // textStyle, which take the values from the template.
                                withEndTime = withEndTime.copy(
                                        withEndTime.baseStickerModel,
                                        withEndTime.uuid,
                                        withEndTime.richContent,
                                        withEndTime.textStr,
                                        withEndTime.textStrWithLineBreak,
                                        withEndTime.mode,
                                        argb,
                                        withEndTime.align,
                                        withEndTime.lineSpacingExtra,
                                        withEndTime.fontModel,
                                        withEndTime.editable,
                                        withEndTime.clickable,
                                        withEndTime.enableGesture,
                                        withEndTime.visible,
                                        withEndTime.enable,
                                        withEndTime.ttsModel,
                                        withEndTime.textStickerInfo,
                                        withEndTime.captionModel,
                                        withEndTime.guideType,
                                        withEndTime.mobModel,
                                        withEndTime.hint,
                                        withEndTime.words,
                                        withEndTime.filterTag,
                                        withEndTime.filterSelected,
                                        withEndTime.cacheWords,
                                        withEndTime.clipStart,
                                        withEndTime.clipEnd,
                                        withEndTime.sourceType,
                                        withEndTime.textMotionModel,
                                        withEndTime.textTemplateModel,
                                        withEndTime.isManualEdited,
                                        withEndTime.mentionList,
                                        withEndTime.hashtagList,
                                        withEndTime.isDMTextSticker,
                                        withEndTime.wasGuide,
                                        withEndTime.captionTemplateModel,
                                        useDefaultColor,
                                        withEndTime.textEventTracking,
                                        withEndTime.editViewUIState,
                                        withEndTime.businessSource,
                                        withEndTime.streakTextStyleModel,
                                        withEndTime.autoLineBreak,
                                        withEndTime.forceEffectRender,
                                        withEndTime.canvasWHFixed,
                                        withEndTime.autoAdaptCanvas,
                                        withEndTime.autoAdaptDpi,
                                        withEndTime.fixedFontSize,
                                        withEndTime.compatModel
                                );
                            }
                            if (textStickerModel.getTextTemplateModel().useDefaultAlign) {
                                // The align type read from the style is shifted up by one before
                                // it is stored; for example, a read value of 0 is stored as 1.
                                int alignType = NLEEditorJniJNI.NLEStyText_getAlignType(nleStyText.LIZ, nleStyText) + 1;
                                // Only the align field changes here; color and textStyle come from
                                // withEndTime, so a colour set in the step above is kept.
                                withEndTime = withEndTime.copy(
                                        withEndTime.baseStickerModel,
                                        withEndTime.uuid,
                                        withEndTime.richContent,
                                        withEndTime.textStr,
                                        withEndTime.textStrWithLineBreak,
                                        withEndTime.mode,
                                        withEndTime.color,
                                        alignType,
                                        withEndTime.lineSpacingExtra,
                                        withEndTime.fontModel,
                                        withEndTime.editable,
                                        withEndTime.clickable,
                                        withEndTime.enableGesture,
                                        withEndTime.visible,
                                        withEndTime.enable,
                                        withEndTime.ttsModel,
                                        withEndTime.textStickerInfo,
                                        withEndTime.captionModel,
                                        withEndTime.guideType,
                                        withEndTime.mobModel,
                                        withEndTime.hint,
                                        withEndTime.words,
                                        withEndTime.filterTag,
                                        withEndTime.filterSelected,
                                        withEndTime.cacheWords,
                                        withEndTime.clipStart,
                                        withEndTime.clipEnd,
                                        withEndTime.sourceType,
                                        withEndTime.textMotionModel,
                                        withEndTime.textTemplateModel,
                                        withEndTime.isManualEdited,
                                        withEndTime.mentionList,
                                        withEndTime.hashtagList,
                                        withEndTime.isDMTextSticker,
                                        withEndTime.wasGuide,
                                        withEndTime.captionTemplateModel,
                                        withEndTime.textStyle,
                                        withEndTime.textEventTracking,
                                        withEndTime.editViewUIState,
                                        withEndTime.businessSource,
                                        withEndTime.streakTextStyleModel,
                                        withEndTime.autoLineBreak,
                                        withEndTime.forceEffectRender,
                                        withEndTime.canvasWHFixed,
                                        withEndTime.autoAdaptCanvas,
                                        withEndTime.autoAdaptDpi,
                                        withEndTime.fixedFontSize,
                                        withEndTime.compatModel
                                );

                            }
                        }

                        // The sticker is added before its font is resolved, so the continue
                        // statements below skip only font setup, never the sticker itself.
                        to.creativeModel.stickerModel.textStickerModels.add(withEndTime);

                        // If style data and a typeface are already registered for the font's file
                        // name, the font is ready and the rest of the loop body is skipped.
                        if (TextFontStyleManager.getStyleData(withEndTime.getFontModel().fileName) != null
                                && TextFontStyleManager.getTypeface(withEndTime.getFontModel().fileName) != null) {
                            EditLogger.info("PhotoTemplate",
                                    StringBuilderPool.release(StringBuilderPool.obtain().append("1 parseTextFontEffect ")
                                    .append(withEndTime.getFontModel().fileName)));
                            continue;
                        }
                        // Otherwise the font effect is looked up by font panel and resource id.
                        Effect effect = FontEffectProvider.getInstance()
                                .getEffect(withEndTime.getFontModel().fontPanel, withEndTime.getFontModel().fontResId);
                        if (effect == null) {
                            EditLogger.info("PhotoTemplate",
                                    StringBuilderPool.release(StringBuilderPool.obtain()
                                    .append("2 parseTextFontEffect failed to fetch effect from ")
                                    .append(withEndTime.getFontModel().fontPanel).append(' ')
                                    .append(withEndTime.getFontModel().fontResId)));
                            // When no effect is found, one is built from the font model's local
                            // path. If that path has no parent directory, font setup is skipped
                            // for this sticker.
                            String parent = new PathFile(withEndTime.getFontModel().localPath).getParent();
                            if (parent == null) {
                                continue;
                            }
                            String fontId = withEndTime.getFontModel().fontId;
                            String fontResId = withEndTime.getFontModel().fontResId;
                            String fontPanel = withEndTime.getFontModel().fontPanel;
                            // 用本地字体所在目录构造特效
                            effect = new Effect("", new ArrayList(), null, "", fontId, fontId,
                                    new UrlModel(new ArrayList(), null, null, null, null),
                                    new UrlModel(new ArrayList(), null, null, null, null),
                                    new UrlModel(new ArrayList(), null, null, null, null),
                                    new UrlModel(new ArrayList(), null, null, null, null), 0, new ArrayList(),
                                    null, new ArrayList(), "", null, new ArrayList(), null, 0, 0, -1, "", "",
                                    "", "", null, null, "", "", "", false, "", false, fontResId, null, 0L, "",
                                    null, 0L, null, null, "", parent, "", false, fontPanel, "", null, null,
                                    null, null, null, null, null, 0L, null, null, null, 0L, 0L, null, null,
                                    null, null, "", false, false);
                        }
                        // Style data is parsed from the effect's extra JSON. If the result is
                        // null, an empty style object is used so the fields below can still be
                        // set.
                        TextFontStyleData textFontStyleData = GsonProtectorUtils.fromJson(GsonProvider.getInstance().getGson(),
                                effect.getExtra(), TextFontStyleData.class);
                        if (textFontStyleData == null) {
                            EditLogger.info("PhotoTemplate",
                                    StringBuilderPool.release(StringBuilderPool.obtain()
                                    .append("3 parseTextFontEffect failed to fetch textFontStyleData from ")
                                    .append(effect)));
                            textFontStyleData = new TextFontStyleData();
                        }
                        // The font model's path, file name and font name always overwrite the
                        // parsed values, while the title is filled in only when the parsed one is
                        // null or empty.
                        textFontStyleData.localPath = withEndTime.getFontModel().localPath;
                        textFontStyleData.fileName = withEndTime.getFontModel().fileName;
                        textFontStyleData.fontName = withEndTime.getFontModel().fontName;
                        String title = textFontStyleData.title;
                        if (title == null || title.length() == 0) {
                            textFontStyleData.title = withEndTime.getFontModel().fontTitle;
                        }
                        // These two flags are only ever set to 1 here, never cleared, so a 1
                        // parsed from the effect stays 1 even when the font model's flag is false.
                        if (withEndTime.getFontModel().enableBgColor) {
                            textFontStyleData.enableBgColor = 1;
                        }
                        if (withEndTime.getFontModel().enableMaskBlurLightColor) {
                            textFontStyleData.enableMaskBlurLightColor = 1;
                        }
                        // Registration happens in the manager for this font's panel.
                        TextFontStyleManager fontStyleManager = TextFontStyleManager.forPanel(withEndTime.getFontModel().fontPanel);
                        try {
                            // An empty file name skips registration, since the file name is the
                            // key for both maps.
                            if (!TextUtils.isEmpty(textFontStyleData.fileName)) {
                                String fileName = textFontStyleData.fileName;
                                TextFontStyleData cachedStyleData = fontStyleManager.styleDataMap.get(fileName);
                                // Style data already cached under the file name is reused; new
                                // data is created only when there is none.
                                if (cachedStyleData == null) {
                                    cachedStyleData = fontStyleManager.createStyleData(textFontStyleData, effect);
                                    // New data is marked as missing when filtering is on and the
                                    // manager's resource id set is non-empty but lacks this
                                    // effect's resource id; an empty set marks nothing.
                                    if (FontFilterSwitch.isEnabled() && !fontStyleManager.resourceIds.isEmpty()
                                            && !fontStyleManager.resourceIds.contains(effect.getResourceId())) {
                                        cachedStyleData.missingFromResourceIds = true;
                                    }
                                }
                                Map<String, Typeface> typefaceMap = fontStyleManager.typefaceMap;
                                // A typeface is loaded only when none is stored for the file name.
                                // On success, typefaceState becomes 1 and the typeface is stored
                                // under the style data's file name.
                                if (((ConcurrentHashMap) typefaceMap).get(textFontStyleData.fileName) == null) {
                                    Typeface typeface = TextFontStyleManager.loadTypeface(cachedStyleData.localPath);
                                    if (typeface != null) {
                                        cachedStyleData.typefaceState = 1;
                                        ((ConcurrentHashMap) fontStyleManager.typefaceMap).put(cachedStyleData.fileName, typeface);
                                    }
                                }
                            }
                        } catch (RuntimeException e) {
                            // Runtime errors during registration are logged and do not stop the
                            // loop; the sticker stays added.
                            CreativeLogger.error(TextFontLog.TAG,
                                    StringBuilderPool.release(StringBuilderPool.obtain().append("parseTextFontStyleData err: ")
                                    .append(e.getMessage())), e);
                        }
                        EditLogger.info("PhotoTemplate",
                                StringBuilderPool.release(StringBuilderPool.obtain().append("4 parseTextFontEffect ")
                                .append(withEndTime.getFontModel().fileName).append(' ')
                                .append(withEndTime.getFontModel().fontPanel).append(" \n").append(effect)
                                .append(" \n").append(textFontStyleData)));
                    }
                }

                // The first image's crop is copied whether or not that image had text stickers.
                CropData cropData = data.getEditImageInfo().getCropData();
                if (cropData != null) {
                    CanvasVideoData canvasVideoData = to.getCanvasVideoData();
                    if (canvasVideoData != null) {
                        canvasVideoData.setCropData(cropData);
                    }
                    // With the feature gate off the method returns here, so only the canvas data
                    // receives the crop.
                    if (!FeedFeatureGate.isEnabled()) return;
                    LivePhotoModel livePhotoModel = to.creativeModel.livePhotoModel;
                    // A null live photo model is skipped.
                    if (livePhotoModel != null) {
                        livePhotoModel.cropData = cropData;
                    }
                }

            }
        }
    }
}
