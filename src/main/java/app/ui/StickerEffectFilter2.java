/*
 * Sticker filter that never blocks a category and decides per effect whether it is blocked.
 * isEffectBlocked runs an ordered chain: exemptions that return false come first, then outright
 * blocks, then a tag allow-list, and finally a tag-type rule. The first matching rule wins, so an
 * effect that matches an earlier exemption stays allowed even if a later rule would block it.
 * Several steps consult settings flags or the edit model provided through the base class.
 */
package app.ui;

import com.ss.android.ugc.aweme.ogc.news.sticker.IArticleStickerService;
import com.ss.android.ugc.aweme.shortvideo.edit.v4;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;

import java.util.List;

public final class StickerEffectFilter2 extends StickerFilterBase {

    public StickerEffectFilter2(DiContainer diContainer) {
        super(diContainer);
    }

    @Override
    public final boolean isCategoryBlocked(EffectCategoryResponse category) {
        return false;
    }

    @Override
    public final boolean isEffectBlocked(Effect effect) {
        // When this setting is on, any one of the three hashtag tags lets the effect through; when
        // it is off, such effects fall through to the later rules.
        if (SettingsProvider.getPrimaryProvider().getBoolean(31744,
                "studio_image_hashtag_sticker", true, false)) {
            List<String> tags = effect.getTags();
            if (tags != null && tags.contains("hashtag_embed")) {
                return false;
            }

            List<String> tags2 = effect.getTags();
            if (tags2 != null && tags2.contains("hashtag_global")) {
                return false;
            }

            List<String> tags3 = effect.getTags();
            if (tags3 != null && tags3.contains("hashtag_single")) {
                return false;
            }
        }
        // Image effects are exempt only when the add-yours entry is eligible and edit mode is off;
        // in every other case evaluation continues.
        if (EffectTagUtils.isImageEffect(effect) && v4.isAddYoursEntryEligible(getEditModel())) {
            if (!EditModeUtils.isEditModeEnabled(getEditModel())) {
                return false;
            }
        }
        if (EffectTagUtils.isVideoOnly(effect) && DraftInfo2.canUseSmartEdit(getEditModel())) {
            return false;
        }
        if (EffectTagUtils.isCustomTag(effect) && DraftInfo2.hasAbRollStruct(getEditModel())) {
            return false;
        }
        // The getClass call does not affect the result; the tag checks below are static.
        StickerTagChecks checks = StickerTagChecks.INSTANCE;
        checks.getClass();
        // Single-tag photo-mode-static and static-text stickers are allowed only while their own
        // setting is on, whereas a gif icon sticker is always allowed.
        if (StickerTagChecks.isPhotoModeStatic(effect) && SettingsProvider.getPrimaryProvider().getBoolean(31744, "studio_static_sticker_support_in_multiple_photo", true, false)) {
            return false;
        }
        if (StickerTagChecks.isStaticText(effect) && SettingsProvider.getPrimaryProvider().getBoolean(31744, "studio_static_text_sticker_support_in_multiple_photo", true, false)) {
            return false;
        }
        if (StickerTagChecks.isGifIconSticker(effect)) {
            return false;
        }
        // A news sticker is exempt only if an active article sticker state exists and reports
        // editing; a null state falls through.
        if (EffectTagUtils.isNewsStickerTag(effect)) {
            IArticleStickerService.Companion companion = IArticleStickerService.Companion;
            companion.getClass();
            ArticleStickerState state = ArticleStickerRegistry.getActive1();
            if (state != null && state.isEditing()) {
                return false;
            }
        }
        // These three checks block the effect outright, the cover rule applying only while edit
        // mode is enabled.
        if (EffectTagUtils.isPhotoStatic(effect)) {
            return true;
        }
        if (EffectTagUtils.isFlagSticker(effect)) {
            return true;
        }
        if (EditModeUtils.isEditModeEnabled(getEditModel()) && EffectTagUtils.isCoverTag(effect)) {
            return true;
        }
        // An effect with no tags reaching this point is not blocked.
        List<String> tags4 = effect.getTags();
        if (tags4 == null || tags4.isEmpty()) {
            return false;
        }
        // Any tag equal to one of these four sticker-type values allows the effect; for example,
        // an effect tagged with the AI sticker value returns false here even if its tag type is 1.
        List<String> allowedTags = ListUtils9.asList(new String[]{
            StickerType3.AI_STICKER.getValue(),
            StickerType3.CUSTOM_STICKER.getValue(),
            StickerType3.CUSTOM_STICKER_ENTRANCE.getValue(),
            StickerType3.NON_GIPHY_INFO_STICKER.getValue()
        });
        List<String> effectTags = effect.getTags();
        if (effectTags != null) {
            for (String tag : effectTags) {
                if (allowedTags.contains(tag)) {
                    return false;
                }
            }
        }
        // Blocks the effect only when its tag type is 1 and it is neither edit-only nor matched by
        // isCustomTag2; anything else is allowed.
        if (EffectTagUtils.getTagType(effect) == 1 && !EffectTagUtils.isEditOnly(effect)
                && !EffectTagUtils.isCustomTag2(effect)) {
            return true;
        }
        return false;
    }
}
