/*
 * Turns incoming StrategyData into three flags for a StrategyResultListener: whether the id is a
 * display variant, whether it includes go-live, and whether the show mode's display style is 1.
 * Null data reports all three as false. An unrecognized id reports only the style flag.
 */
package app.ui;

import webcast.api.room.ShowMode;
import webcast.api.room.StrategyData;

public final class StrategyResultHandler implements StrategyDataListener {

    public final StrategyResultListener callback;

    public StrategyResultHandler(SkylightLiveCallback skylightLiveCallback) {
        this.callback = skylightLiveCallback;
    }

    @Override
    public final void onStrategyData(StrategyData strategyData) {
        StrategyResultListener strategyResultListener = this.callback;
        // With no listener, the data is dropped without any callback.
        if (strategyResultListener != null) {
            if (strategyData == null) {
                strategyResultListener.onResult(false, false, false);
                return;
            }
            ShowMode showMode = strategyData.showMode;
            // The style flag is false when showMode is missing; style 1 gives true and style 3
            // gives false.
            boolean z = showMode != null && showMode.displayStyle == 1;
            String str = strategyData.strategyId;
            // A display_ prefix sets the first flag and with_go_live sets the second. A null id
            // is treated like an unknown id, because a String switch dereferences it.
            switch (str == null ? "" : str) {
                case "default_with_go_live":
                    strategyResultListener.onResult(false, true, z);
                    return;
                case "default_without_go_live":
                    strategyResultListener.onResult(false, false, z);
                    return;
                case "display_without_go_live":
                    strategyResultListener.onResult(true, false, z);
                    return;
                case "display_with_go_live":
                    strategyResultListener.onResult(true, true, z);
                    return;
                default:
                    // Unknown ids leave the switch and reach the call below, which reports both id
                    // flags as false.
                    break;
            }
            strategyResultListener.onResult(false, false, z);
        }
    }
}
