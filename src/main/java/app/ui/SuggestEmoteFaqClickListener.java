/*
 * Click handler on the suggest-emote title bar that opens the FAQ page through the action handler
 * service and then logs a click event. Both steps need the title bar's context, and when that
 * context is null the click does nothing.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.api.subscription.setting.LiveSubscriptionEmoteUrl;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageTitleBarAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageViewModel;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.mt.protector.impl.UriProtector;

public final class SuggestEmoteFaqClickListener implements View.OnClickListener {
    public final SuggestEmotePageTitleBarAssem titleBarAssem;

    public SuggestEmoteFaqClickListener(SuggestEmotePageTitleBarAssem assem) {
        this.titleBarAssem = assem;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.titleBarAssem.getContext_2();
        if (context != null) {
            // The view model is read from the title bar's view model source on each click and cast
            // to the suggest page view model.
            final SuggestEmotePageViewModel viewModel = (SuggestEmotePageViewModel)this.titleBarAssem.viewModelSource.getValue();

            SchemeUrlBuilder provider = new SchemeUrlBuilder(LiveSubscriptionEmoteUrl.INSTANCE.getValue().getUserEmoteFaq());

            // Half-height entrances open the sheet at 60% height, and all others open it at 100%.
            provider.addStringParam("height", viewModel.getEntranceState().halfHeight ? "60%" : "100%");
            provider.addStringParam("use_live_sheet", "1");

            // handle action
            Uri uri = UriProtector.parse(provider.build());
            LiveServiceLocator.get(IActionHandlerService.class).handle(context, uri);

            // log event
            IEventLogBuilder builder = LiveEventFactory.createEvent("livesdk_subscription_suggest_emotes_upload_page_faq_click");
            // putValue takes the value first and the key second; three fields come from the view
            // model's entrance state and one is the current user's id.
            builder.putValue(viewModel.getEntranceState().anchorId, "anchor_id");
            builder.putValue(UserService.getInstance().user().getCurrentUser().getId(), "user_id");
            builder.putValue(viewModel.getEntranceState().entrancePage, "entrance_page");
            builder.putValue(viewModel.getEntranceState().uploadUserType, "upload_user_type");
            builder.send();
        }
    }

}
