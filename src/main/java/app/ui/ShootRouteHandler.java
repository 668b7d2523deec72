package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.keva.Keva;
import com.bytedance.router.RouteIntent;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

public final class ShootRouteHandler implements RouteHandler {

    public static void openShoot(Context context, RouteIntent intent, RouteCallback callback) {
        if (AbTestGate4.isEnabled()) {
            callback.next();
            return;
        }
        // The opened result is reported before the shoot route is built and opened.
        callback.report(new RouteOpenedResult(intent));
        String shootWay = IntentParamReader.readParam(intent, "shoot_way");
        if (shootWay == null) {
            shootWay = IntentParamReader.isEpDeeplink(intent) ? "ep_deeplink" : "scheme";
        }
        String enterFrom = IntentParamReader.readParam(intent, "enter_from");
        if (enterFrom == null) {
            enterFrom = "";
        }
        Uri uri = new Uri.Builder()
                .scheme("aweme")
                .authority("openShoot")
                .appendQueryParameter("enter_from", enterFrom)
                .appendQueryParameter("shoot_way", shootWay)
                .appendQueryParameter("intercept_background", "0")
                .build();
        SmartRouter.buildRoute(context, uri.toString()).open();
    }

    @Override
    public void intercept(Context context, RouteIntent intent, RouteCallback callback) {
        // readScene must return non-null here, because equals is called on its result.
        String scene = IntentParamReader.readScene(intent);
        if (scene.equals("default")) {
            openShoot(context, intent, callback);
        } else if (scene.equals("open_captions")) {
            boolean landingPageEnabled = ((Boolean) CaptionLandingGate.INSTANCE.getValue()).booleanValue();
            // The one-time check is skipped only when the landing gate is on and the intent is an
            // EP deeplink. In that case the request goes straight to next.
            if (!landingPageEnabled || !IntentParamReader.isEpDeeplink(intent)) {
                // The caption landing page is shown only once.
                Keva store = ConfigHolder5.keva;
                boolean isShown = store.getBoolean("text_caption_landing_page_show", false);
                if (!isShown) {
                    callback.report(new RouteOpenedResult(intent));
                    // The flag is stored before the guide route opens, and the original url is
                    // passed along as prev_url.
                    store.storeBoolean("text_caption_landing_page_show", true);
                    SmartRoute route = SmartRouter.buildRoute(context, "//studio/editor_pro_anchor_guide");
                    route.withParam("prev_url", intent.getUrl());
                    route.open();
                    return;
                }
            }
            callback.next();
        } else if (scene.equals("open_ep_magic")) {
            openShoot(context, intent, callback);
        } else {
            callback.next();
        }
    }
}
