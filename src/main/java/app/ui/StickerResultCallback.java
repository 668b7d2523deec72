/*
 * Receives a built sticker struct together with the aid it belongs to.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct;

public interface StickerResultCallback {
    void onStickerResult(String aid, SocialAvatarStickerStruct struct);
}
