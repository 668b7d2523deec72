/*
 * Entry point for webcast_subscribe links. It fetches the subscribe service's route helper, then
 * passes the request to the handler WebcastUriRouter finds for the URI and returns that handler's
 * answer.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SubscribeLinkHandler extends SchemaHandler<RouteRequest> {
    public static final SubscribeLinkHandler INSTANCE = new SubscribeLinkHandler();

    @Override
    public List<String> getHosts() {
        return Collections.singletonList("webcast_subscribe");
    }

    @Override
    public boolean handleSchema(Context context, RouteRequest routerRequest, Map<String, String> extra) {
        Uri uri = routerRequest.uri;
        if (uri == null) {
            // Without a URI, or when no handler matches, the link is declined with false.
            return false;
        }
        ServiceLocator26.getService(ISubscribeService.class).getRouteHelper();
        LiveLinkHandler liveLinkHandler = WebcastUriRouter.findHandler(uri);
        if (liveLinkHandler != null) {
            return liveLinkHandler.handle(context, routerRequest, extra);
        }
        return false;
    }
}
