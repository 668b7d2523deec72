/*
 * Opens a route whose URL is the given path plus a suffix chosen by a feature flag, and attaches
 * the bundle as parameters when one is present.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

import kotlin.Unit;

public final class RouteLauncher3 {

    public static Unit openRoute(Context ctx, String path, Bundle bundle) {
        // With the flag on, path "x" becomes "x__df"; otherwise it becomes "x__impl".
        String url = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(path).append(FeatureGate60.isEnabled() ? "__df" : "__impl"));
        SmartRoute route = SmartRouter.buildRoute(ctx, url);
        if (bundle != null) {
            route.withParam(bundle);
        }
        route.open();
        return Unit.INSTANCE;
    }
}
