/*
 * Click handler for a sticker rank list entry that opens the entry's user profile and logs a "more
 * stickers" analytics event.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StickerRankListClickAction extends Lambda implements Function1 {

    public final long userId;
    public final String title;
    public final String subtitle;


    public StickerRankListClickAction(long j, String str, String str2) {
        super(1);
        this.userId = j;
        this.title = str;
        this.subtitle = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        ProfileRouter.INSTANCE.openUserProfile(String.valueOf(this.userId), "video_sticker_rank_list");
        IMStickerApi.instance.getStickerService().getImStickerAnalytics().trackStickerMore("chat", "click", this.title, this.subtitle, Boolean.TRUE, "more_stickers", ServiceLocator.instance.getEventSender());
        return Unit.INSTANCE;
    }
}
