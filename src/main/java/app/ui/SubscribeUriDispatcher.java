/*
 * Static entry point that fetches the subscribe route helper and then defers to
 * DelegatingUriHandler.instance, so it returns false until a delegate has been set.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;

import java.util.Map;

public final class SubscribeUriDispatcher {
    public static boolean handleUri(Context context, RouteRequest routerRequest, Map extra) {
        ServiceLocator26.getService(ISubscribeService.class).getRouteHelper();
        return DelegatingUriHandler.instance.handle(context, routerRequest, extra);
    }
}
