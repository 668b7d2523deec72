/*
 * Sticker feature entry points: a banned-notice view, an error toast, and two suspend uploads. One
 * uploads a created video sticker with a title, thumbnails and a frame time; the other uploads a
 * video sticker of a given message type. Both complete with a Result2 of StickerResult.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public interface StickerModule {
    ViewGroup getBannedNoticeView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    void showMiscErrorToast(Activity activity);

    Object uploadCreatedVideoSticker_LiYkppA(boolean isFreeSticker, String videoCreationIdentifier, int coin, int preGenThumbCoin, long splashImgFrameTime, String stickerTitle, boolean isBeautyFilterOn, List<String> thumbnailUriList, Photo2StickerPerfResourceInfo perfResourceInfo, Continuation<? super Result2<? extends StickerResult>> continuation);

    Object uploadVideoSticker_bMdYcbs(boolean isFreeSticker, String videoCreationIdentifier, int coin, int preGenThumbCoin, StickerMessageType type, Photo2StickerPerfResourceInfo perfResourceInfo, Continuation<? super Result2<? extends StickerResult>> continuation);
}
