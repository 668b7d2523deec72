/*
 * Returns the bridge service held by StarshipBridge's delegate.
 */
package app.ui;

import com.bytedance.android.starship.IStarshipBridgeService;
import com.bytedance.android.starship.StarshipBridge;

public final class StarshipBridgeHolder {
    public static IStarshipBridgeService getBridgeService() {
        return StarshipBridge.bridgeService$delegate.getValue();
    }
}
