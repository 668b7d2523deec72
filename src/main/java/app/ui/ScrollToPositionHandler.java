/*
 * Bridge handler that asks the host to scroll to a position given as a string, with an integer
 * animation value, and then always reports success.
 */
package app.ui;

import java.util.Map;

public final class ScrollToPositionHandler implements BridgeMethodHandler4 {
    public final ModuleHost host;

    public ScrollToPositionHandler(ModuleHost moduleHost) {
        this.host = moduleHost;
    }

    @Override
    public final void handle(Map params, Map extras, BridgeCallback6 callback) {
        Object obj = params.get("position");
        // A missing or non-string position is passed to scrollTo as null, with no check here.
        String objectPos = obj instanceof String ? (String) obj : null;
        Object animationObj = params.get("animation");
        int i = 0;
        // Only an Integer animation value is used, and any other type leaves it at 0.
        if (animationObj instanceof Integer) {
            Integer num = (Integer) animationObj;
            if (num != null) {
                i = num;
            }
        }
        this.host.scrollTo(i, objectPos);
        callback.onResult(1, "success", null);
    }
}
