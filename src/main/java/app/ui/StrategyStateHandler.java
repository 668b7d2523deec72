/*
 * Reacts to strategy center state changes. When initialization finishes it asks the manager to
 * initialize strategies, and while the account is changing it resets each registered action
 * handler through onReset.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.sdk.psp.IMPSPManager;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class StrategyStateHandler implements SceneStateListener2 {
    @Override // X.SceneStateListener2
    public final void onStateChanged(TTMState tTMState) {
        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("ttmStrategyCenterStateChange with ").append(tTMState.name()));
        BooleanHelper.check();
        // Any other state is only logged.
        if (tTMState == TTMState.TTMStateInitFinish) {
            IMPSPManager.instance.initStrategies();
        } else if (tTMState == TTMState.TTMStateAccountChanging) {
            BooleanHelper.check();
            // Reset every registered action handler on account switch
            Iterator iterator = ((ConcurrentHashMap) IMPSPManager.actionHandlers).values().iterator();
            // A ConcurrentHashMap values iterator is weakly consistent, so a handler added during
            // the loop may or may not be reset.
            while (iterator.hasNext()) {
                ((PspActionHandler) iterator.next()).onReset();
            }
        }
    }
}
