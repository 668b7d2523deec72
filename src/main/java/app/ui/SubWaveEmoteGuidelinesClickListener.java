/*
 * Click handler that opens a guidelines page. It picks a URL by region and layout direction, calls
 * the subscribe service, then routes to that URL with a lang parameter taken from the assem
 * context's locale.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubWaveEmotePageBottomAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubscriptionAnchorEmotesSettingItemPolicy;
import com.bytedance.android.livesdk.livesetting.subscription.SubEuRegionSetting;

import java.util.Map;

import kotlin.Pair;

public final class SubWaveEmoteGuidelinesClickListener implements View.OnClickListener {
    public final View view;
    public final SubWaveEmotePageBottomAssem assem;

    public SubWaveEmoteGuidelinesClickListener(View view, SubWaveEmotePageBottomAssem assem) {
        this.view = view;
        this.assem = assem;
    }

    @Override
    public final void onClick(View clickedView) {
        String url;
        // Priority order is EU region first, then right-to-left layout, then the URL from the
        // settings policy, so an EU device in RTL gets the EU page.
        if (SubEuRegionSetting.INSTANCE.isEuRegion()) {
            url = "https://www.video-platform.example/community-guidelines";
        } else if (DisplayUtils3.isRtl()) {
            url = "https://cdn.video-platform.example/obj/live-draft/634e6d93-67b9-4e98-b706-b87accc60611_ar.html";
        } else {
            SubscriptionAnchorEmotesSettingItemPolicy policy = SubscriptionAnchorEmotesSettingItemPolicy.INSTANCE;
            url = policy.getUrl();
        }
        ISubscribeService subscribeService = (ISubscribeService) ServiceLocator26.get(ISubscribeService.class);
        // f2 runs on each click, before routing.
        subscribeService.f2();
        // Routing uses the context of the view given at construction, not the clicked view; the
        // locale comes from the assem's context.
        Context ctx = view.getContext();
        Pair[] pairs = new Pair[1];
        // Locale.toString gives forms such as "en_US", with an underscore.
        String localeTag = LocaleUtils3.getLocale(assem.getAssemContext()).toString(); // locale tag
        pairs[0] = new Pair("lang", localeTag);
        // A mutable one-entry map {lang=en_US} is passed to the router as extra parameters.
        Map paramsMap = MapUtils5.mutableMapOf(pairs);
        SubscribeRouter.openSchemeWithParams(ctx, url, paramsMap);
    }
}
