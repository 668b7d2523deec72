/*
 * Builds a StickerItem from a cached GIPHY entry by nesting an image, a sticker base and
 * third-party info; fields that the entity does not supply stay null.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerImage;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.im.common.model.ThirdpartyStickerItem;

import java.util.Collections;
import java.util.List;

public final class StickerItemFactory {
    public static final StickerItem createGiphySticker(GiphyCacheEntity entity) {
        // The like count always starts at zero for cached entries.
        Long likeCount = 0L;
        String thumbnailUrl = entity.thumbnailUrl;
        List<String> thumbUrls;
        // Without a thumbnail the image gets a null URL list, not an empty one.
        if (thumbnailUrl != null) {
            thumbUrls = Collections.singletonList(thumbnailUrl);
        } else {
            thumbUrls = null;
        }
        Integer width = entity.width;
        Integer height = entity.height;
        String md5 = entity.md5;
        StickerImage image = new StickerImage(null, thumbUrls, width, height, md5);
        Integer stickerType = StickerType5.GIPHY.getType();
        String giphyId = entity.giphyId;
        // The entity's giphyId fills the last slot, and the type comes from the GIPHY enum
        // constant.
        StickerBase stickerBase = new StickerBase(likeCount, image, null, stickerType, null, null, giphyId);
        Long uid = entity.uid;
        // Only the uid and this third-party info reach the item itself; its other object arguments
        // are left null.
        ThirdpartyStickerItem thirdpartyStickerItem = new ThirdpartyStickerItem(entity.thirdpartyInfo, null);
        // 4161518 is the bit mask of constructor arguments left at their defaults
        return new StickerItem(stickerBase, null, null, null, uid, null, null, null, null, null, null, null, null, null, null, thirdpartyStickerItem, null, null, null, null, null, null, 4161518, null);
    }
}
