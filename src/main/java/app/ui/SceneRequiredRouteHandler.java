package app.ui;

import android.content.Context;

import com.bytedance.router.RouteIntent;

import kotlin.text.a0;

// Route interceptor that rejects requests with a blank scene (error code 400).
public final class SceneRequiredRouteHandler implements RouteHandler {
    @Override
    public void intercept(Context context, RouteIntent intent, RouteCallback routeCallback) {
        if (a0.LJJJ(IntentParamReader.readScene(intent))) {
            routeCallback.report(new RouteError(400, intent, "The required field \"scene\" is empty."));
        } else {
            // The chain continues only when the check is false; otherwise next is never called.
            routeCallback.next();
        }
    }
}
