/*
 * Dismiss handler that opens the sticker store for a chat session. It needs the context to resolve
 * to a host activity and does nothing otherwise. It then sends a sticker event with the
 * conversation id and a bundle of session analytics plus the session uuid. Finally it records a
 * duration metric against a newly created panel adapter and logs the store entry with the
 * session's entry source, method and current user id.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon;
import com.ss.android.ugc.aweme.im.sdk.common.controller.analytics.IMSearchCommonAnalyticsUtils;
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi;

public final class StickerStoreLauncher implements StickerDismissListener {
    public final Context context;
    public final SessionInfo sessionInfo;

    public StickerStoreLauncher(Context context, SessionInfo sessionInfo) {
        this.context = context;
        this.sessionInfo = sessionInfo;
    }

    @Override
    public void dismiss() {
        HostActivity activity = TuxDialogHelper.resolveActivity(this.context);
        if (activity == null) {
            return;
        }
        StickerApiAccessor stickerApi = IMStickerApi.Companion;
        StickerStoreService stickerStoreService = stickerApi.getInstance().getImStickerStoreService();
        String conversationId = this.sessionInfo.getConversationId();
        Bundle bundle = new Bundle();
        IMSearchCommonAnalyticsUtils.fillSessionParams(bundle, this.sessionInfo);
        ViewUtils5.putBundleString("uuid", this.sessionInfo.getUuid(), bundle);
        // The third and fifth arguments are null; only the activity, conversation id and bundle
        // carry data into the event.
        stickerStoreService.onStickerEvent(activity, conversationId, null, bundle, null);
        DurationPerfMon.INSTANCE.record(stickerApi.getInstance().getImStickerStoreService().createPanelAdapter(), true);
        stickerApi.getInstance().getImStickerAnalytics().logEnterStore(this.sessionInfo.getEnterFromForMob(), this.sessionInfo.getEnterMethod(), ServiceLocator5.INSTANCE.getCurrentUserId());
    }
}
