/*
 * Sticker-picker listener that turns a selected SetSticker into a SocialAvatarStickerStruct. It
 * delivers the struct, together with the session's aid, to the StickerResultCallback held in the
 * view model's lazyReactionFlag. Dismiss and input-change events do nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.im.common.model.StickerUrlStruct;
import com.ss.android.ugc.aweme.socialavatar.model.SocialAvatarStickerStruct;

import java.util.List;

public final class SocialAvatarStickerListener implements StickerListener4 {
    public final SocialAvatarStickerClickListener viewModel;

    @Override
    public void onDismiss() {
    }

    @Override
    public void onInputChanged(View view, CharSequence text) {
    }

    public SocialAvatarStickerListener(SocialAvatarStickerClickListener viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStickerSelected(SetSticker sticker) {
        UrlModel lowResolutionUrl;
        UrlModel midResolutionUrl;
        UrlModel highResolutionUrl;
        String aid = this.viewModel.session.getAid();
        // A selection is dropped silently when the session has no aid or no callback is present.
        if (aid != null) {
            StickerResultCallback value = (StickerResultCallback) this.viewModel.lazyReactionFlag.getValue();
            if (value != null) {
                Long stickerId = sticker.getStickerId();
                List<String> expressions = sticker.getExpressions();
                // If the sticker has no expressions, that field stays null in the struct instead
                // of becoming an empty list.
                List<String> list = expressions != null ? ListUtils17.toList(expressions) : null;
                StickerUrlStruct staticUrl4 = sticker.getStaticUrl();
                // Each resolution's url list is null if the sticker has no static url or lacks
                // that resolution. The low, mid and high lists fill the struct's third to fifth
                // slots in that order.
                List<String> urlList = (staticUrl4 == null || (lowResolutionUrl = staticUrl4.getLowResolutionUrl()) == null) ? null : lowResolutionUrl.getUrlList();
                StickerUrlStruct staticUrl5 = sticker.getStaticUrl();
                List<String> urlList2 = (staticUrl5 == null || (midResolutionUrl = staticUrl5.getMidResolutionUrl()) == null) ? null : midResolutionUrl.getUrlList();
                StickerUrlStruct staticUrl6 = sticker.getStaticUrl();
                value.onStickerResult(aid, new SocialAvatarStickerStruct(stickerId, list, urlList, urlList2, (staticUrl6 == null || (highResolutionUrl = staticUrl6.getHighResolutionUrl()) == null) ? null : highResolutionUrl.getUrlList()));
            }
        }
    }
}
