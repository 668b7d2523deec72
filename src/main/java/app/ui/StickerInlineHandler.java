/*
 * Inline renderer that, when a fake inline message arrives, asks the sticker component's social
 * avatar service to load with the dm_inline tag.
 */
package app.ui;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

public final class StickerInlineHandler implements FakeInlineMsgRenderer {
    @Override
    public void onReceive(
            @NonNull FakeInlineMsgContent msg,
            @NonNull Context ctx,
            @NonNull String conversationId,
            @NonNull ChatResolver chatResolver
    ) {
        // None of the arguments is used; the load depends only on the fixed tag.
        IMStickerApi
                .instance
                .getStickerComponent()
                .getImSocialAvatarService()
                .load("dm_inline");
    }
}
