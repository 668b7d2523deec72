/*
 * Guidelines link handler with two routes. After choosing the URL by region and layout direction,
 * it reads a WebPopupConfig from the assem's hierarchy. When the popup is enabled, it wraps the
 * URL in a webview-popup scheme and passes it to the action-handler service. Otherwise it calls
 * the subscribe service and opens the URL directly with a lang parameter.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.emote.suggestemote.SuggestEmotePageBottomAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubscriptionAnchorEmotesSettingItemPolicy;
import com.bytedance.android.livesdk.livesetting.subscription.SubEuRegionSetting;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.Map;

import kotlin.Pair;

/**
 * SuggestEmotePageBottomAssem — 指南入口点击监听器
 */
public final class SuggestEmoteGuidelinesClickListener implements View.OnClickListener {
    public final View guidelinesView;
    public final SuggestEmotePageBottomAssem assem;

    public SuggestEmoteGuidelinesClickListener(SuggestEmotePageBottomAssem assem, View view) {
        this.assem = assem;
        this.guidelinesView = view;
    }

    @Override
    public final void onClick(View view) {
        String url;
        // The order is EU region first, then right-to-left layout, then the URL from the settings
        // policy.
        if (SubEuRegionSetting.INSTANCE.isEuRegion()) {
            url = "https://www.video-platform.example/community-guidelines";
        } else if (DisplayUtils3.isRtl()) {
            url = "https://cdn.video-platform.example/obj/live-draft/634e6d93-67b9-4e98-b706-b87accc60611_ar.html";
        } else {
            SubscriptionAnchorEmotesSettingItemPolicy itemPolicy = SubscriptionAnchorEmotesSettingItemPolicy.INSTANCE;
            url = itemPolicy.getUrl();
        }

        // The value is cast to WebPopupConfig; any other type throws ClassCastException.
        WebPopupConfig webPopupConfig = (WebPopupConfig) assem.hierarchy.getValue();

        if (webPopupConfig.webPopupEnabled) {
            // Starting from the popup scheme, the chosen URL, the locale (for example en_US) and a
            // 60% height are added as query parameters.
            UrlBuilder8 urlBuilder = new UrlBuilder8("sslocal://webcast_webview_popup?");
            urlBuilder.addParam("url", url);
            String localeStr = LocaleUtils3.getLocale(assem.getAssemContext()).toString();
            urlBuilder.addParam("lang", localeStr);
            urlBuilder.addParam("height", "60%");
            String builtUrl = urlBuilder.build();
            Uri uri = UriProtector.parse(builtUrl);

            Class<IActionHandlerService> clazz = IActionHandlerService.class;
            IActionHandlerService handler = (IActionHandlerService) ServiceLocator26.get(clazz);
            Context ctx = assem.getAssemContext();
            // The handler receives the assem's context together with the parsed popup Uri.
            handler.handle(ctx, uri);
            // Returning here keeps the popup route from also opening the page directly.
            return;
        }

        ISubscribeService subscribeService = (ISubscribeService) ServiceLocator26.get(ISubscribeService.class);
        // f2 is called only on the direct route, never when the popup is used.
        subscribeService.f2();
        // The direct route opens from the constructor-given view's context; lang still comes from
        // the assem context's locale.
        Context viewContext = guidelinesView.getContext();
        String localeStr2 = LocaleUtils3.getLocale(assem.getAssemContext()).toString();
        Pair langPair = new Pair<>("lang", localeStr2);
        Pair[] pairs = new Pair[1];
        pairs[0] = langPair;
        Map params = MapUtils5.mutableMapOf(pairs);
        SubscribeRouter.openSchemeWithParams(viewContext, url, params);
    }
}
