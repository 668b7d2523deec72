/*
 * Applies share revenue setting updates received over IM to the multi-guest share revenue view
 * model. The listener declares a SYNC listener type and its own biz tag. It ignores null and
 * non-update messages, and does nothing while the view model's isShareRevenueEnabled is false.
 * Otherwise it logs the value and version and forwards them with the source label "im".
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.MultiGuestGuestShareRevenueViewModel;
import com.bytedance.android.livesdk.model.message.UpdateShareRevenueContent;
import com.bytedance.android.livesdk.model.message.UpdateShareRevenueNoticeMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

public final class ShareRevenueMessageListener implements OnIMMessageListener {

    public final MultiGuestGuestShareRevenueViewModel viewModel;

    public ShareRevenueMessageListener(final MultiGuestGuestShareRevenueViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final IMListenerType messageListenerType() {
        return IMListenerType.SYNC;
    }

    @Override
    public final String messageListenerBizTag() {
        return "share-revenue-message-channel";
    }

    @Override
    public final void onMessage(IMessage msg) {
        if (msg == null) {
            return;
        }
        if (msg instanceof UpdateShareRevenueNoticeMessage) {
            // The enabled check runs before the content is read, so updates arriving while
            // disabled are neither logged nor applied.
            if (!viewModel.isShareRevenueEnabled) {
                return;
            }
            final UpdateShareRevenueContent updateShanreRevenueContent = ((UpdateShareRevenueNoticeMessage) msg).updateShanreRevenueContent;
            // Missing content yields a value of 0 and a version of 0, and these zeros are still
            // forwarded. The value is cast to int before use.
            final int revenueShareForApply = (updateShanreRevenueContent != null) ? ((int)updateShanreRevenueContent.value) : 0;
            final long settingVersionForApply = (updateShanreRevenueContent != null) ? updateShanreRevenueContent.version : 0;
            AppearLogger.logInfo("onReceiveShareRevenueSettingIm revenueShareForApply :" + revenueShareForApply + ", settingVersionForApply: " + settingVersionForApply);
            viewModel.onUpdateShareRevenueForApply(revenueShareForApply, settingVersionForApply, "im");
        }
    }
}
