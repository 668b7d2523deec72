/*
 * Creates a new ShowToastMethod around the given bridge context, serving the showToast name.
 */
package app.ui;

import com.ss.android.ugc.aweme.bullet.bridge.framework.ShowToastMethod;

public final class ShowToastBridgeMethod extends ShowToastBridgeBase {

    @Override
    public final BridgeMethod2 create(BridgeContext context) {
        return new ShowToastMethod(context);
    }
}
