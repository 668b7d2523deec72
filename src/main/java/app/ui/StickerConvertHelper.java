/*
 * Setting-driven checks for sticker handling in the editor. One decides whether a model that is
 * not a story-only entry and has a supported canvas may hold interactive stickers. The other
 * decides whether an effect may become a static sticker, and it consults a native dynamic-sticker
 * check only when a restricting setting is on.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class StickerConvertHelper {
    public static final boolean canContainInteractSticker(VideoPublishEditModel videoPublishEditModel) {
        // All three conditions must hold; short-circuiting skips the settings and canvas checks
        // for story-only entries.
        return !VideoEditPageUtils.isStoryOnlyEntry(videoPublishEditModel) &&
                SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_single_image_contain_interact_sticker", true, false) &&
                CanvasChecker.isCanvasSupported(videoPublishEditModel.getCanvasVideoData());
    }

    public static final boolean canConvertStaticSticker(Effect effect) {
        // With this setting off, every effect may convert and the native check is skipped.
        if (!SettingsManager2.getPrimaryProvider().getBoolean(31744, "only_dynamic_sticker_convert_to_static_sticker", true, false)) {
            return true;
        }
        int dynamicResult = NLEMediaPublicJniJNI.NLEMediaUtil_isStickerDynamic(effect.getUnzipPath());
        // Logs the native result and the effect's resource id for each effect checked.
        ToolsLog.info(LogTag11.stickerConvertTag, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("sticker_d->s isDynamicEffect: result: ").append(dynamicResult).append(" sticker res id: ").append(effect.getResource_id())));
        // Only a result of exactly 1 allows conversion; any other result blocks it.
        return dynamicResult == 1;
    }
}
