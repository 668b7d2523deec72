/*
 * Turns a similar-sticker search response into a list of StickerItem, one per suggestion that
 * yields a sticker, kept in response order. Each suggestion is mapped from its set sticker if
 * present, otherwise its GIF sticker, otherwise its AI-moji sticker. Suggestions with none of
 * these, or whose mapping returns null, are dropped. AI-moji stickers are built inline against the
 * current user's id, with defaults for missing numbers.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.IMTypingRecommendationStickerInfo;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.SocialAvatarStickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerUserInfo;
import com.ss.android.ugc.aweme.im.sticker.api.model.AiMojiModel;
import com.ss.android.ugc.aweme.im.sticker.impl.replytosticker.model.IMReplySuggestionStickerInfo;
import com.ss.android.ugc.aweme.im.sticker.impl.replytosticker.model.IMStickerSearchSimilarResponse;
import com.ss.android.ugc.aweme.model.IMAIMojiSticker;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

public final class SimilarStickerMapper {

    /**
     * response must be non-null since its list is read without a check.
     */
    public static final java.util.List<StickerItem> toStickerItems(IMStickerSearchSimilarResponse response) {
        List<IMReplySuggestionStickerInfo> stickerList = response.stickerList;
        // A null or empty stickerList returns the shared EmptyList rather than a new ArrayList.
        if (stickerList != null && !stickerList.isEmpty()) {
            List<IMReplySuggestionStickerInfo> source = response.stickerList;
            ArrayList<StickerItem> destination = new ArrayList<>();
            Iterator<IMReplySuggestionStickerInfo> iterator = source.iterator();

            // The inner loop runs once per suggestion and its break leaves with stickerItem set or
            // null; the outer loop then appends any non-null result.
            while(true) {
                IMReplySuggestionStickerInfo it;
                StickerItem stickerItem;
                while(true) {
                    // Exhausting the iterator is the only way out once iteration has begun.
                    if (!iterator.hasNext()) {
                        return destination;
                    }

                    it = (IMReplySuggestionStickerInfo)iterator.next();
                    // Reset for each suggestion so one with no sticker source stays null and is
                    // skipped.
                    stickerItem = null;
                    SetSticker setSticker = it.setSticker;
                    // A set sticker wins even when a GIF or AI-moji sticker is also present.
                    if (setSticker != null) {
                        stickerItem = StickerTypeChecker3.fromSetSticker(setSticker);
                        break;
                    }

                    IMTypingRecommendationStickerInfo gifSticker = it.gifSticker;
                    if (gifSticker != null) {
                        // Its result is still null-checked before being added.
                        stickerItem = StickerTypeChecker3.fromGifSticker(gifSticker);
                        break;
                    }

                    IMAIMojiSticker aiMojiSticker = it.aiMojiSticker;
                    if (aiMojiSticker != null) {
                        String uid;
                        // With no current user or no uid, the empty string is parsed instead.
                        User currentUser = CurrentUserHelperKt.getCurrentUser();
                        if (currentUser == null || (uid = currentUser.getUid()) == null) {
                            uid = "";
                        }

                        Long parsedUserId = LongParser.parseLongOrNull(uid);
                        // The user id falls back to -1 when parsing gives null, whereas
                        // AiMojiStickerMapper passes the nullable parse result through.
                        long user_id = parsedUserId != null ? parsedUserId.longValue() : -1L;
                        Long stickerSetId = aiMojiSticker.setId;
                        // Missing set id and sticker id become 0, so the StickerItem here always
                        // gets a non-null set id; for example, a null setId yields a boxed 0.
                        long setId = stickerSetId != null ? stickerSetId.longValue() : 0L;
                        Long rawStickerId = aiMojiSticker.id;
                        long stickerId = rawStickerId != null ? rawStickerId.longValue() : 0L;
                        Set expressions = aiMojiSticker.expressions;
                        if (expressions == null) {
                            // Null expressions become an empty set so that ListUtils17.firstOrNull
                            // always receives a collection.
                            expressions = (Set)EmptySet.INSTANCE;
                        }

                        // Gathers the four URL fields, each null when stickerUrl is null; only the
                        // mid and low resolution values are read back.
                        AiMojiModel aiMojiFromStickerMetaData = new AiMojiModel(
                            aiMojiSticker.stickerUrl != null ? aiMojiSticker.stickerUrl.getLowResolutionUrl() : null, 
                            aiMojiSticker.stickerUrl != null ? aiMojiSticker.stickerUrl.getMidResolutionUrl() : null, 
                            aiMojiSticker.stickerUrl != null ? aiMojiSticker.stickerUrl.getHighResolutionUrl() : null, 
                            aiMojiSticker.stickerUrl != null ? aiMojiSticker.stickerUrl.getUri() : null
                        );
                        Integer num = aiMojiSticker.aiMojiType;

                        if (num != null) {
                            num.intValue();
                        }

                        // Mid resolution takes the earlier image slot and low resolution the later
                        // one, the same order as in AiMojiStickerMapper.
                        StickerBase stickerBase = new StickerBase(
                            stickerId, 
                            aiMojiFromStickerMetaData.getMidResolutionUrl() != null
                                    ? StickerTypeChecker3.toStickerImage(aiMojiFromStickerMetaData.getMidResolutionUrl()) : null, 
                            aiMojiFromStickerMetaData.getLowResolutionUrl() != null
                                    ? StickerTypeChecker3.toStickerImage(aiMojiFromStickerMetaData.getLowResolutionUrl()) : null, 
                            StickerType5.AIMOJI_STICKER_STATIC.getType(), 
                            null, 
                            null, 
                            null
                        );
                        StickerUserInfo userInfo = new StickerUserInfo(user_id, null, null);
                        Long boxedSetId = 
                            setId
                        ;
                        SocialAvatarStickerItem socialAvatarItem = new SocialAvatarStickerItem(
                            user_id, 
                                    (String) ListUtils17.firstOrNull(expressions)
                                    , null, 
                            null, 
                            null, 
                            null
                        );
                        // Only the base, user info, set id and social-avatar entry are filled,
                        // plus the same 4185852 constant AiMojiStickerMapper passes; every other
                        // slot is null.
                        stickerItem = new StickerItem(
                            stickerBase, 
                            userInfo, 
                            null, 
                            null, 
                            null, 
                            null, 
                            null, 
                            null, 
                            boxedSetId, 
                            null, 
                            null, 
                            null, 
                            null, 
                            socialAvatarItem, 
                            null, 
                            null, 
                            null, 
                            null, 
                            null, 
                            null, 
                            null, 
                            null, 
                            4185852, 
                            null
                        );
                    }
                    // Reached only when neither a set sticker nor a GIF sticker exists;
                    // stickerItem is null here unless the AI-moji branch ran.
                    break;
                }

                if (stickerItem != null) {
                    destination.add(stickerItem);
                }
            }
        } else {
            return EmptyList.INSTANCE;
        }
    }
}
