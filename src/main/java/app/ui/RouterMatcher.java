/*
 * Contract for one routing mode: decide whether an intent matches the gateway config, then build
 * the route result for it.
 */
package app.ui;

import com.bytedance.router.RouteIntent;
import com.ss.android.ugc.tiktok.security.settings.BostonRouterGatewayModel;

/**
 * Router matcher interface.
 */
public interface RouterMatcher {
    boolean matches(RouteIntent intent, BostonRouterGatewayModel config);
    RouteResult4 route(RouteIntent intent, BostonRouterGatewayModel config);
    RouteType getMode();
}
