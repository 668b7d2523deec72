/*
 * Keeps an insertion-ordered set of blocked IDs and hands it out as an ImmutableList built from
 * the set. block adds one ID, with duplicates ignored by the set, and resetBlockList swaps the
 * whole content. getCurrentSetId asks the social avatar service for the current sticker set ID,
 * but only when the feature flag read at construction is on.
 */
package app.ui;

import android.util.LruCache;

import com.ss.android.ugc.aweme.im.common.model.IMStickerSetMetaData;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;
import com.ss.android.ugc.aweme.im.sticker.api.service.IIMSocialAvatarService;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SocialAvatarBlockStore implements BlockListStore {

    /**
     * Read once when the store is created; a later change to the setting does not affect this
     * instance.
     */
    public final boolean socialAvatarEnabled =
            IMStickerApi.INSTANCE.getStickerService()
                    .getImSocialAvatarService()
                    .isSocialAvatarEnabled();

    public final Set<String> blockedIds = new LinkedHashSet<>();

    /**
     * With LruCache's default sizing each entry counts as one, so at most 100 entries are kept and
     * the least recently used is evicted first.
     */
    public final LruCache<String, StickerData> avatarCache =
            new LruCache<>(100);

    @Override
    public ImmutableList<String> getCurrentBlockIds() {
        ImmutableList.Builder<String> builder = ImmutableList.builder();
        builder.addAll(blockedIds);
        return builder.build();
    }

    @Override
    public void block(String imageType) {
        blockedIds.add(imageType);
    }

    @Override
    public void resetBlockList(List<String> blockIds) {
        // Replaces the existing IDs; earlier entries are dropped.
        blockedIds.clear();
        // Duplicates in the input collapse into one entry, kept at its first position.
        blockedIds.addAll(blockIds);
    }


    public String getCurrentSetId() {
        // With the feature off no service lookup happens and the result is an empty string.
        if (!socialAvatarEnabled) {
            return "";
        }

        IIMSocialAvatarService imSocialAvatarService
                = IMStickerApi.INSTANCE.getStickerService()
                .getImSocialAvatarService();

        // Stays null when there is no entry or no metadata.
        Long blockId = null;
        StickerSetEntry entry = imSocialAvatarService
                .getSocialAvatar(null, null)
                .asStickerSetEntry();
        if (entry != null) {
            IMStickerSetMetaData meta = entry.meta;
            if (meta != null) {
                blockId = meta.getSetId();
            }
        }

        // String.valueOf on a null Long gives the text "null", so a missing set ID returns "null"
        // rather than the empty string of the disabled case.
        return String.valueOf(blockId);
    }

}
