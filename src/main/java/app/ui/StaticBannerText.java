/*
 * Banner text item that always passes false as the second argument to RivalsBannerItem.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;

public final class StaticBannerText extends RivalsBannerItem {
    public StaticBannerText(RivalsListsData.BannerText bannerText, boolean visible) {
        super(bannerText, false, visible);
    }
}
