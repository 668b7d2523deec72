/*
 * Function1 that reacts to a yes/no decision by optionally opening a route. The constructor
 * captures the caller's callback plus every value needed to build the route URL. invoke first
 * reports the decision to the callback, then, only when it is true, opens the built URL with a
 * RouteResultCallback tied to the same scheme and path.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RouteOpenAction extends LambdaBase implements Function1 {
    public final Function1<Boolean, Unit> callback;
    public final Context context;
    public final Integer requestCode;
    public final String scheme;
    public final String path;
    public final String source;
    public final Map<String, String> params;

    public RouteOpenAction(Function1<? super Boolean, Unit> callback, Context context, Integer requestCode, String scheme, String path, String source, Map<String, String> params) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) callback;
        this.context = context;
        this.requestCode = requestCode;
        this.scheme = scheme;
        this.path = path;
        this.source = source;
        this.params = params;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing requires a non-null Boolean argument.
        boolean confirmed = (Boolean) value;
        Function1<Boolean, Unit> resultCallback = this.callback;
        // The callback is optional, and it receives both true and false before any route opens.
        if (resultCallback != null) {
            resultCallback.invoke(confirmed);
        }

        if (confirmed) {
            RouteResultCallback routeCallback = new RouteResultCallback(this.scheme, this.path);
            SmartRoute route = SmartRouter.buildRoute(this.context, LinkOpener.buildRouteUrl(this.requestCode, this.scheme, this.path, this.source, this.params));
            // The callback is attached before open() so the route's result reaches
            // RouteResultCallback.
            route.withCallback(routeCallback);
            route.open();
        }

        return Unit.INSTANCE;
    }
}
