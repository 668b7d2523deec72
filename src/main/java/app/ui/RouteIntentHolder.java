/*
 * Wraps a single RouteIntent as a RouteIntentBase, with no behaviour of its own.
 */
package app.ui;

import com.bytedance.router.RouteIntent;

public final class RouteIntentHolder implements RouteIntentBase {
    public final RouteIntent intent;

    public RouteIntentHolder(RouteIntent intent) {
        this.intent = intent;
    }

}
