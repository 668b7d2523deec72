/*
 * Converts a sticker item into a storage record made of an id, an integer type and metadata. The
 * metadata holds the joined thumbnail and image url lists, the set id, the creator uid and a
 * string map of optional fields. The method returns null when the item has no base, no type or no
 * usable id. Each optional field goes into the map under a fixed key only when it is present, with
 * numbers written as decimal strings and lists joined by commas. Keys are shared in places, so
 * social avatar values overwrite aimoji ones and a non-empty tenor id overwrites the third-party
 * id.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.AIMojiStickerItem;
import com.ss.android.ugc.aweme.im.common.model.DuoAvatarStickerItem;
import com.ss.android.ugc.aweme.im.common.model.SocialAvatarStickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerImage;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerUserInfo;
import com.ss.android.ugc.aweme.im.common.model.StickerVariantItem;
import com.ss.android.ugc.aweme.im.common.model.SubOnlyStickerItem;
import com.ss.android.ugc.aweme.im.common.model.ThirdPartyTenorExtInfo;
import com.ss.android.ugc.aweme.im.common.model.ThirdpartyStickerItem;
import com.ss.android.ugc.aweme.im.common.model.TypingRecommendationItem;
import com.ss.android.ugc.aweme.im.common.model.VideoToStickerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class StickerMetaUtils {
    /**
     * Incomplete items give null rather than an exception, so callers must handle a missing
     * record. stickerItem itself must be non-null, because getStickerBase is called on it
     * directly.
     */
    public static final StickerEntity toRecord(StickerItem stickerItem) {
        StickerBase stickerBase = stickerItem.getStickerBase();
        if (stickerBase == null) {
            return null;
        }
        Integer stickerType = stickerBase.getStickerType();
        if (stickerType == null) {
            return null;
        }
        int intValue = stickerType.intValue();
        // A missing or zero numeric id falls back to the third-party id.
        String id = (stickerBase.getId() == null || (stickerBase.getId() != null && stickerBase.getId().longValue() == 0)) ? stickerBase.getThirdPartyStickerId() : String.valueOf(stickerBase.getId());
        // For example, id 0 with no third-party id gives null and no record, while id 42 gives
        // "42".
        if (id == null) {
            return null;
        }
        StickerImage thumbnail = stickerBase.getThumbnail();
        List<String> thumbnailUrls = thumbnail != null ? thumbnail.getUrlList() : null;
        // A url list such as ["a","b"] becomes "a,b". A missing thumbnail or url list leaves this
        // field null.
        String urlListJoined = thumbnailUrls != null ? CollectionsHelper.joinToString(thumbnailUrls, ",", null, null, null, 62) : null;
        StickerImage image = stickerBase.getImage();
        List<String> imageUrls = image != null ? image.getUrlList() : null;
        String urlListJoined2 = imageUrls != null ? CollectionsHelper.joinToString(imageUrls, ",", null, null, null, 62) : null;
        Long setId = stickerItem.getSetId();
        StickerUserInfo userInfo = stickerItem.getUserInfo();
        Long creatorUid = userInfo != null ? userInfo.getCreatorUid() : null;
        // LinkedHashMap keeps insertion order. A repeated put changes the value but keeps the
        // key's first position.
        HashMap<String, String> map = new LinkedHashMap<>();
        StickerImage image2 = stickerBase.getImage();
        String uri = image2 != null ? image2.getUri() : null;
        if (uri != null) {
            map.put("uri", uri);
        }
        StickerImage image3 = stickerBase.getImage();
        Integer width = image3 != null ? image3.getWidth() : null;
        if (width != null) {
            map.put("normal_img_width", String.valueOf(width.intValue()));
        }
        StickerImage image4 = stickerBase.getImage();
        Integer height = image4 != null ? image4.getHeight() : null;
        if (height != null) {
            map.put("normal_img_height", String.valueOf(height.intValue()));
        }
        StickerImage image5 = stickerBase.getImage();
        String imageType = image5 != null ? image5.getImageType() : null;
        if (imageType != null) {
            map.put("normal_img_format", imageType);
        }
        StickerImage thumbnail2 = stickerBase.getThumbnail();
        Integer width2 = thumbnail2 != null ? thumbnail2.getWidth() : null;
        if (width2 != null) {
            map.put("small_img_width", String.valueOf(width2.intValue()));
        }
        StickerImage thumbnail3 = stickerBase.getThumbnail();
        Integer height2 = thumbnail3 != null ? thumbnail3.getHeight() : null;
        if (height2 != null) {
            map.put("small_img_height", String.valueOf(height2.intValue()));
        }
        StickerImage thumbnail4 = stickerBase.getThumbnail();
        String imageType2 = thumbnail4 != null ? thumbnail4.getImageType() : null;
        if (imageType2 != null) {
            map.put("small_img_format", imageType2);
        }
        Integer moderationStatus = stickerBase.getModerationStatus();
        if (moderationStatus != null) {
            // The moderation status is stored under "status" as a decimal string.
            map.put("status", String.valueOf(moderationStatus.intValue()));
        }
        String title = stickerBase.getTitle();
        if (title != null) {
            map.put("title", title);
        }
        String thirdPartyStickerId = stickerBase.getThirdPartyStickerId();
        if (thirdPartyStickerId != null) {
            // The tenor id below may overwrite this value.
            map.put("third_party_str_id", thirdPartyStickerId);
        }
        StickerUserInfo userInfo2 = stickerItem.getUserInfo();
        String creatorNickname = userInfo2 != null ? userInfo2.getCreatorNickname() : null;
        if (creatorNickname != null) {
            map.put("creator_nickname", creatorNickname);
        }
        Integer createSource = stickerItem.getCreateSource();
        if (createSource != null) {
            map.put("create_source", String.valueOf(createSource.intValue()));
        }
        SubOnlyStickerItem subOnlyInfo = stickerItem.getSubOnlyInfo();
        Integer subType = subOnlyInfo != null ? subOnlyInfo.getSubType() : null;
        if (subType != null) {
            map.put("sticker_sub_type", String.valueOf(subType.intValue()));
        }
        SubOnlyStickerItem subOnlyInfo2 = stickerItem.getSubOnlyInfo();
        String tierId = subOnlyInfo2 != null ? subOnlyInfo2.getTierId() : null;
        if (tierId != null) {
            map.put("tier_id", tierId);
        }
        VideoToStickerItem videoStickerInfo = stickerItem.getVideoStickerInfo();
        Long userId = videoStickerInfo != null ? videoStickerInfo.getUserId() : null;
        if (userId != null) {
            map.put("origin_video_user_id", String.valueOf(userId.longValue()));
        }
        VideoToStickerItem videoStickerInfo2 = stickerItem.getVideoStickerInfo();
        Long originalVideoId = videoStickerInfo2 != null ? videoStickerInfo2.getOriginalVideoId() : null;
        if (originalVideoId != null) {
            map.put("origin_video_id", String.valueOf(originalVideoId.longValue()));
        }
        AIMojiStickerItem aimojiInfo = stickerItem.getAimojiInfo();
        String expression = aimojiInfo != null ? aimojiInfo.getExpression() : null;
        if (expression != null) {
            // A social avatar expression or user id below overwrites these two keys.
            map.put("expressions", expression);
        }
        AIMojiStickerItem aimojiInfo2 = stickerItem.getAimojiInfo();
        Long userId2 = aimojiInfo2 != null ? aimojiInfo2.getUserId() : null;
        if (userId2 != null) {
            map.put("sa_owner_uid", String.valueOf(userId2.longValue()));
        }
        if (stickerItem.getAimojiInfo() != null) {
            // aimoji_type is "0" for an aimoji item. A social avatar sets it to "1" afterwards, so
            // "1" wins when both are present.
            map.put("aimoji_type", "0");
        }
        SocialAvatarStickerItem socialAvatarInfo = stickerItem.getSocialAvatarInfo();
        String expression2 = socialAvatarInfo != null ? socialAvatarInfo.getExpression() : null;
        if (expression2 != null) {
            map.put("expressions", expression2);
        }
        SocialAvatarStickerItem socialAvatarInfo2 = stickerItem.getSocialAvatarInfo();
        Long userId3 = socialAvatarInfo2 != null ? socialAvatarInfo2.getUserId() : null;
        if (userId3 != null) {
            map.put("sa_owner_uid", String.valueOf(userId3.longValue()));
        }
        if (stickerItem.getSocialAvatarInfo() != null) {
            map.put("aimoji_type", "1");
        }
        SocialAvatarStickerItem socialAvatarInfo3 = stickerItem.getSocialAvatarInfo();
        Integer elementType = socialAvatarInfo3 != null ? socialAvatarInfo3.getElementType() : null;
        if (elementType != null) {
            map.put("sa_element_type", String.valueOf(elementType.intValue()));
        }
        SocialAvatarStickerItem socialAvatarInfo4 = stickerItem.getSocialAvatarInfo();
        String input = socialAvatarInfo4 != null ? socialAvatarInfo4.getInput() : null;
        if (input != null) {
            map.put("sa_input", input);
        }
        SocialAvatarStickerItem socialAvatarInfo5 = stickerItem.getSocialAvatarInfo();
        String prompt = socialAvatarInfo5 != null ? socialAvatarInfo5.getPrompt() : null;
        if (prompt != null) {
            map.put("sa_prompt", prompt);
        }
        SocialAvatarStickerItem socialAvatarInfo6 = stickerItem.getSocialAvatarInfo();
        Long originalSAStickerId = socialAvatarInfo6 != null ? socialAvatarInfo6.getOriginalSAStickerId() : null;
        if (originalSAStickerId != null) {
            map.put("sa_origin_sticker_id", String.valueOf(originalSAStickerId.longValue()));
        }
        DuoAvatarStickerItem duoAvatarStickerInfo = stickerItem.getDuoAvatarStickerInfo();
        List<Long> userIdList = duoAvatarStickerInfo != null ? duoAvatarStickerInfo.getUserIdList() : null;
        if (userIdList != null) {
            // User ids are joined with commas, so [1,2] becomes "1,2" and an empty list gives an
            // empty string.
            map.put("duo_avatar_uid_list", CollectionsHelper.joinToString(userIdList, ",", null, null, null, 62));
        }
        DuoAvatarStickerItem duoAvatarStickerInfo2 = stickerItem.getDuoAvatarStickerInfo();
        String expression3 = duoAvatarStickerInfo2 != null ? duoAvatarStickerInfo2.getExpression() : null;
        if (expression3 != null) {
            map.put("duo_avatar_expression", expression3);
        }
        ThirdpartyStickerItem thirdPartyStickerInfo = stickerItem.getThirdPartyStickerInfo();
        Integer source = thirdPartyStickerInfo != null ? thirdPartyStickerInfo.getSource() : null;
        if (source != null) {
            map.put("source", String.valueOf(source.intValue()));
        }
        // thirdPartyStickerInfo is reused from above. The tenor id is written only when it is
        // non-empty, and it then replaces any earlier third_party_str_id.
        ThirdPartyTenorExtInfo thirdPartyTenorExtInfo = thirdPartyStickerInfo != null ? thirdPartyStickerInfo.getThirdPartyTenorExtInfo() : null;
        String tenorId = thirdPartyTenorExtInfo != null ? thirdPartyTenorExtInfo.getTenorId() : null;
        if (tenorId != null && tenorId.length() > 0) {
            map.put("third_party_str_id", tenorId);
        }
        TypingRecommendationItem typingRecommendationItem = stickerItem.getTypingRecommendationItem();
        Long typingRecommendationAlgoEtId = typingRecommendationItem != null ? typingRecommendationItem.getTypingRecommendationAlgoEtId() : null;
        if (typingRecommendationAlgoEtId != null) {
            map.put("typing_recommendation_ic_id", String.valueOf(typingRecommendationAlgoEtId.longValue()));
        }
        Integer stickerVariant = stickerItem.getStickerVariant();
        if (stickerVariant != null) {
            map.put("sticker_variant", String.valueOf(stickerVariant.intValue()));
        }
        List<StickerVariantItem> stickerVariantItems = stickerItem.getStickerVariantItems();
        if (stickerVariantItems != null) {
            Object result;
            // A serialization failure is caught into a Failure value instead of propagating out of
            // toRecord.
            try {
                result = GsonHelper.toJson(stickerVariantItems);
                Outcome.constructor_impl(result);
            } catch (Throwable th) {
                result = new Failure(th);
                Outcome.constructor_impl(result);
            }
            // Variant items that fail to serialize are left out.
            if (!Outcome.isFailure_impl(result) && result != null) {
                map.put("sticker_variant_items", (String) result);
            }
        }
        List<BlockedAction> blockedActions = stickerItem.getBlockedActions();
        // A null or empty list adds no key. A non-empty list stores the action values joined by
        // commas, so values 1 and 3 give "1,3".
        if (blockedActions != null && !blockedActions.isEmpty()) {
            List<BlockedAction> blockedActions2 = stickerItem.getBlockedActions();
            // The empty default stays only if the second read returns null or the join yields
            // null.
            String str = "";
            if (blockedActions2 != null) {
                Iterable<BlockedAction> iterable = blockedActions2;
                ArrayList<Integer> arrayList = new ArrayList<>(IterableHelper.collectionSizeOrDefault(blockedActions2, 10));
                Iterator<BlockedAction> it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(Integer.valueOf(it.next().getValue()));
                }
                str = CollectionsHelper.joinToString(arrayList, ",", null, null, null, 62);
                if (str == null) {
                    str = "";
                }
            }
            map.put("blocked_actions", str);
        }
        // The map goes in as the last argument, and the third and sixth slots are passed null.
        StickerMeta stickerMeta = new StickerMeta(urlListJoined, urlListJoined2, null, setId, creatorUid, null, map);
        // The record pairs the chosen id with the raw type value.
        return new StickerEntity(id, intValue, stickerMeta);
    }
}
