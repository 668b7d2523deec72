/*
 * Click handler for the subscriber-only preview card. It first clears a fans club flag. It then
 * sends two click analytics events tagged with the widget's data channel. Finally it routes
 * manually through MsgNotifyLifecycleManager using the widget's preview token.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget;
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService;

public final class SubOnlyCardClickListener implements View.OnClickListener {
    public final SubscriptionTrialLiveCardWidget widget;

    @Override
    public final void onClick(View view) {
        ServiceLocator.getService(IFansClubService.class).setFansClubFlag("super fans only live", false);
        LiveEventBuilder iconClickEvent = LiveEventLogger.create("livesdk_subscribe_icon_click");
        iconClickEvent.withDataChannel(this.widget.dataChannel);
        // The two events differ only in their name and in the second putParam argument.
        iconClickEvent.putParam("sub_only_preview_card", "click_position");
        iconClickEvent.send();
        LiveEventBuilder sideCardClickEvent = LiveEventLogger.create("livesdk_side_card_click");
        sideCardClickEvent.withDataChannel(this.widget.dataChannel);
        sideCardClickEvent.putParam("sub_only_preview_card", "content");
        sideCardClickEvent.send();
        // The widget is passed twice: once alongside its data channel and once next to its preview
        // token.
        MsgNotifyLifecycleManager.routeWithDefaults(MsgNotifyLifecycleManager.INSTANCE, this.widget.dataChannel, this.widget, this.widget.previewToken, RouteMode.MANUALLY_ROUTE, null, null, 112);
    }

    public SubOnlyCardClickListener(SubscriptionTrialLiveCardWidget widget) {
        this.widget = widget;
    }
}
