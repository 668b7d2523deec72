/*
 * Feature setting keyed "server_reach_factor" that holds an EpiDecision; each constructor call
 * builds a new EpiDecision as the default.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.EpiDecision;

public final class ServerReachFactorKey extends app.ui.FeatureSetting<EpiDecision> {
    public static final app.ui.ServerReachFactorKey INSTANCE = new app.ui.ServerReachFactorKey();

    public ServerReachFactorKey() {
        super("server_reach_factor", new EpiDecision());
    }
}
