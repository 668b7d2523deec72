/*
 * Persists social avatar and AI moji state in a Keva repository that opens lazily for each scope.
 * It stores the sticker set as JSON, the banner type last shown in the favorite sticker panel, and
 * a sync status whose transitions set or reset tab and entrance-card keys. Loading prefers a
 * pending AI moji payload, which is consumed once and converted into the common sticker set model.
 * Without that payload it falls back to the saved social avatar set. Every read and write goes
 * through getRepo, so the repository opens on first use.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.im.common.model.IMStickerSetItem;
import com.ss.android.ugc.aweme.im.common.model.IMStickerSetMetaData;
import com.ss.android.ugc.aweme.im.common.model.SubscriptionStatus;
import com.ss.android.ugc.aweme.model.IMAIMojiSet;
import com.ss.android.ugc.aweme.model.IMAIMojiSetMeta;
import com.ss.android.ugc.aweme.model.IMAIMojiSticker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SocialAvatarStore {
    /**
     * This is the scope used in the repository name and passed to each converted AI moji sticker.
     */
    public final String scope;
    /**
     * It is created once in the constructor. The repository named ai_moji_ plus the scope opens on
     * the first getValue, not at construction.
     */
    public final LazyValue repoLazy;
    public static final int DEFAULT_SYNC_STATUS = 0;

    public SocialAvatarStore(String scope) {
        this.scope = scope;
        this.repoLazy = LazyFactory.create(new AiMojiRepoProvider(this));
    }

    public final Keva getRepo() {
        return (Keva) this.repoLazy.getValue();
    }

    /**
     * Maps the stored int back to the AvatarSource with the same getValue by a linear scan. A
     * missing key reads as 0.
     */
    public final AvatarSource getLastShownBannerType() {
        int lastShownBannerType = getRepo().getInt("lastShownBannerTypeInFavoriteStickerPanel", 0);
        AvatarSource[] values = AvatarSource.values();
        int length = values.length;
        for (int i = 0; i < length; i++) {
            AvatarSource avatarSource = values[i];
            if (avatarSource.getValue() == lastShownBannerType) {
                return avatarSource;
            }
        }
        // Any stored int that matches no constant falls back to SOCIAL_AVATAR.
        return AvatarSource.SOCIAL_AVATAR;
    }



    public final IMStickerSetItem loadSocialAvatarSet() {
        // An empty or missing aimoji_data means no AI moji payload is waiting, so the saved social
        // avatar set is returned instead.
        String string = getRepo().getString("aimoji_data", "");
        if (string.length() <= 0) {
            String string2 = getRepo().getString("social_avatar_set_data", "");
            Object result;
            try {
                // Any throwable from parsing is wrapped as a failure, which the check below turns
                // into a null return.
                Object parsed = JsonHelper.fromJson(string2, IMStickerSetItem.class);
                ResultCompat.constructor_impl(parsed);
                result = parsed;
            } catch (Throwable error) {
                result = new ResultFailure(error);
                ResultCompat.constructor_impl(result);
            }
            if (ResultCompat.isFailure_impl(result)) {
                result = null;
            }
            return (IMStickerSetItem) result;
        }
        // The payload is erased before it is parsed, so it is consumed even if parsing fails.
        // Later calls then read social_avatar_set_data.
        getRepo().erase("aimoji_data");
        Object aiMojiResult;
        try {
            Object parsedAiMoji = JsonHelper.fromJson(string, IMAIMojiSet.class);
            ResultCompat.constructor_impl(parsedAiMoji);
            aiMojiResult = parsedAiMoji;
        } catch (Throwable error) {
            aiMojiResult = new ResultFailure(error);
            ResultCompat.constructor_impl(aiMojiResult);
        }
        if (ResultCompat.isFailure_impl(aiMojiResult)) {
            aiMojiResult = null;
        }
        IMAIMojiSet iMAIMojiSet = (IMAIMojiSet) aiMojiResult;
        // A failed or null parse returns null and leaves the saved social avatar set untouched.
        if (iMAIMojiSet != null) {
            String str2 = this.scope;
            // The current sync status is embedded in the converted set.
            Integer valueOf = Integer.valueOf(getSyncStatus());
            IMAIMojiSetMeta iMAIMojiSetMeta = iMAIMojiSet.aiMojiSetMeta;
            IMStickerSetMetaData iMStickerSetMetaData = null;
            if (iMAIMojiSetMeta != null) {
                // Only the set id, icon URL, sticker type, creation time and AI moji type are
                // carried over. Subscription status becomes UNKNOWN and the other fields stay
                // null. A null meta gives a null meta in the result.
                iMStickerSetMetaData = new IMStickerSetMetaData(iMAIMojiSetMeta.setId, null, null, iMAIMojiSetMeta.iconUrl, iMAIMojiSetMeta.stickerType, null, null, null, null, null, iMAIMojiSetMeta.creationTime, null, null, null, SubscriptionStatus.UNKNOWN, null, null, null, null, null, iMAIMojiSetMeta.aiMojiType, null);
            }
            List<IMAIMojiSticker> list = iMAIMojiSet.aiMojiStickers;
            ArrayList arrayList = null;
            // A null sticker list stays null instead of becoming empty. Each sticker is converted
            // together with the store's scope.
            if (list != null) {
                arrayList = new ArrayList();
                Iterator<IMAIMojiSticker> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    arrayList.add(AiMojiStickerMapper.toStickerItem((IMAIMojiSticker) next, str2));
                }
            }
            return new IMStickerSetItem(iMStickerSetMetaData, arrayList, valueOf, null);
        }
        return null;
    }

    public final int getSyncStatus() {
        return getRepo().getInt("byte_sync_status", 0);
    }



    /**
     * Stores the set as JSON under the key that loadSocialAvatarSet reads when no AI moji payload
     * is pending.
     */
    public final void saveSocialAvatarSet(IMStickerSetItem iMStickerSetItem) {
        Keva repo = getRepo();
        repo.storeString("social_avatar_set_data", JsonHelper.toJson(iMStickerSetItem));
    }

    /**
     * A non-null source is stored as it is. A null source moves the stored type one step:
     * SOCIAL_AVATAR becomes AI_SELF, AI_SELF becomes NONE, and NONE stays NONE.
     */
    public final void setLastShownBannerType(AvatarSource avatarSource) {
        if (avatarSource != null) {
            getRepo().storeInt("lastShownBannerTypeInFavoriteStickerPanel", avatarSource.getValue());
            return;
        }
        AvatarSource lastShownBannerType = getLastShownBannerType();
        if (lastShownBannerType == AvatarSource.SOCIAL_AVATAR) {
            getRepo().storeInt("lastShownBannerTypeInFavoriteStickerPanel", AvatarSource.AI_SELF.getValue());
        } else if (lastShownBannerType == AvatarSource.AI_SELF) {
            getRepo().storeInt("lastShownBannerTypeInFavoriteStickerPanel", AvatarSource.NONE.getValue());
        } else if (lastShownBannerType != AvatarSource.NONE) {
            throw new NoWhenBranchException();
        }
    }

    /**
     * The new status is written last, so both checks below compare against the status stored
     * before this call.
     */
    public final void setSyncStatus(int i) {
        // Entering status 2 from any other status sets both tab keys to 1, marks a tab as selected
        // and resets the reaction counter. Setting 2 again skips this step.
        if (i == 2 && i != getSyncStatus()) {
            getRepo().storeInt("long_press_popup_tab", 1);
            getRepo().storeInt("story_2_tab", 1);
            getRepo().storeBoolean("user_has_selected_tab", true);
            getRepo().storeInt("story_2_reaction_times_seen", 0);
        }
        // Only the move from 2 to 0 clears the notice anchor and the entrance card keys, including
        // the dismiss timestamp that EntranceCardDismissPolicy then reads as 0. It also clears the
        // tab selection. A move such as 1 to 0 leaves these keys in place.
        if (2 == getSyncStatus() && i == 0) {
            getRepo().erase("notice_anchor");
            getRepo().erase("entrance_card_dismissed_counter_key");
            getRepo().erase("entrance_card_last_dismissed_timestamp_key");
            getRepo().erase("entrance_card_show_timestamp_key");
            getRepo().erase("entrance_card_displayed_in_conversation_key");
            getRepo().erase("entrance_card_anchor_msg_id");
            getRepo().storeBoolean("user_has_selected_tab", false);
            getRepo().storeInt("story_2_reaction_times_seen", 0);
        }
        getRepo().storeInt("byte_sync_status", i);
    }
}
