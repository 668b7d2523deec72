/*
 * Converts a StickerItem into a SocialAvatarStickerStruct. It returns null when the item has no
 * sticker base, no social avatar info or no expression, checked in that order.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.common.model.SocialAvatarStickerItem;
import com.ss.android.ugc.aweme.im.common.model.StickerBase;
import com.ss.android.ugc.aweme.im.common.model.StickerImage;
import com.ss.android.ugc.aweme.im.common.model.StickerItem;
import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct;

import java.util.Collections;
import java.util.List;

public final class StickerItemMapperKt {
    public static final SocialAvatarStickerStruct toSocialAvatarStruct(StickerItem item) {
        StickerBase stickerBase = item.getStickerBase();
        List noUrls = null;
        if (stickerBase == null) {
            return null;
        }
        SocialAvatarStickerItem socialAvatarInfo = item.getSocialAvatarInfo();
        if (socialAvatarInfo != null) {
            String expression = socialAvatarInfo.getExpression();
            if (expression != null) {
                // The single expression becomes a one-element list; for example, an expression
                // "wave" gives ["wave"].
                List expressions = Collections.singletonList(expression);
                if (expressions != null) {
                    Long id = stickerBase.getId();
                    StickerImage thumbnail = stickerBase.getThumbnail();
                    // Thumbnail urls fill the third slot; a missing thumbnail or image leaves its
                    // slot null.
                    List thumbnailUrls = thumbnail != null ? thumbnail.getUrlList() : null;
                    StickerImage image = stickerBase.getImage();
                    List imageUrls = image != null ? image.getUrlList() : null;
                    // The image is read again, so the fourth and fifth slots both carry the
                    // image's url list.
                    StickerImage secondImage = stickerBase.getImage();
                    List secondImageUrls = secondImage != null ? secondImage.getUrlList() : noUrls;
                    return new SocialAvatarStickerStruct(id, expressions, thumbnailUrls, imageUrls, secondImageUrls);
                }
            }
        }
        return null;
    }
}
