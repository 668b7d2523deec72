/*
 * Converts a sticker set from the API into the stored entity for a given user id and list index.
 * Fields with a direct counterpart are copied as they are, and missing timestamps become 0.
 * Optional status, lock, sub-type, subscription, tier, privilege and call-to-action details are
 * collected into a string map, and each entry appears only when its source value is non-null.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.common.model.StickerSubType;
import com.ss.android.ugc.aweme.im.common.model.StickerUrlStruct;
import com.ss.android.ugc.aweme.im.common.model.SubscriptionStatus;
import com.ss.android.ugc.aweme.im.sticker.api.model.StickerSetInfo;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class StickerSetInfoMapper {
    // Returns null when the set has no id.
    public static final StickerSetEntity toStickerSetModel(StickerSetInfo stickerSetInfo, String uid, int index) {
        Long setId = stickerSetInfo.getSetId();
        if (setId == null) {
            return null;
        }
        long longValue = setId.longValue();
        String name = stickerSetInfo.getName();
        String desc = stickerSetInfo.getDesc();
        StickerUrlStruct iconUrl = stickerSetInfo.getIconUrl();
        Integer stickerType = stickerSetInfo.getStickerType();
        Long authorUid = stickerSetInfo.getAuthorUid();
        UrlModel authorAvatar = stickerSetInfo.getAuthorAvatar();
        String authorName = stickerSetInfo.getAuthorName();
        Long createdTime = stickerSetInfo.getCreatedTime();
        // Missing timestamps are stored as 0 instead of null; for example, a set with no update
        // time gets updatedAt 0.
        long createdAt = createdTime != null ? createdTime.longValue() : 0;
        Long updatedTime = stickerSetInfo.getUpdatedTime();
        long updatedAt = updatedTime != null ? updatedTime.longValue() : 0;
        // A LinkedHashMap keeps insertion order, so present keys appear in the order below. A set
        // with none of these values gives an empty map, never null.
        HashMap<String, String> newHashMap = new LinkedHashMap<>();
        Integer setStatus = stickerSetInfo.getSetStatus();
        if (setStatus != null) {
            // Values are stored as text, so status 2 becomes "2".
            newHashMap.put("status", String.valueOf(setStatus.intValue()));
        }
        String setStatusMsg = stickerSetInfo.getSetStatusMsg();
        if (setStatusMsg != null) {
            newHashMap.put("status_msg", setStatusMsg);
        }
        Boolean shouldLockSticker = stickerSetInfo.getShouldLockSticker();
        if (shouldLockSticker != null) {
            // The lock flag is stored under "unlock_sticker" exactly as given, as "true" or
            // "false", without being inverted.
            newHashMap.put("unlock_sticker", String.valueOf(shouldLockSticker.booleanValue()));
        }
        StickerSubType stickerSubType = stickerSetInfo.getStickerSubType();
        if (stickerSubType != null) {
            // The sub type is stored using its toString form.
            newHashMap.put("sticker_sub_type", stickerSubType.toString());
        }
        SubscriptionStatus subscribeStatus = stickerSetInfo.getSubscribeStatus();
        if (subscribeStatus != null) {
            // Only the subscription's numeric status code is kept.
            newHashMap.put("subscription_status", String.valueOf(subscribeStatus.getStatus()));
        }
        String tierId = stickerSetInfo.getTierId();
        if (tierId != null) {
            newHashMap.put("tier_id", tierId);
        }
        String privilegeUrl = stickerSetInfo.getPrivilegeUrl();
        if (privilegeUrl != null) {
            newHashMap.put("privilege_url", privilegeUrl);
        }
        String ctaText = stickerSetInfo.getCtaText();
        if (ctaText != null) {
            newHashMap.put("call_to_action_text", ctaText);
        }
        String ctaLink = stickerSetInfo.getCtaLink();
        if (ctaLink != null) {
            newHashMap.put("call_to_action_link", ctaLink);
        }
        // The caller's uid and index are stored with the set unchanged; neither is checked here.
        return new StickerSetEntity(uid, longValue, name, index, desc, iconUrl, stickerType, authorUid, authorAvatar, authorName, createdAt, updatedAt, newHashMap);
    }
}
