/*
 * Function0 that, on each call, returns the TouchPointManager handler for the touch point stored
 * on the share coin incentive component.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.share.ShareCoinIncentiveComponent;

import kotlin.jvm.functions.Function0;

public final class ShareCoinIncentiveInvoker extends LambdaBase implements Function0 {

    public final ShareCoinIncentiveComponent component;

    public ShareCoinIncentiveInvoker(ShareCoinIncentiveComponent component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        DeferredValue2<TouchPointManager3> managerHolder = TouchPointManager3.instance;
        return TouchPointManager.getInstance().getHandler(this.component.touchPoint);
    }
}
