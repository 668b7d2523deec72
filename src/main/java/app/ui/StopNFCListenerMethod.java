/*
 * Declares the abstract "pipo.stopNFCListener" bridge method taking StopNFCListenerParams and
 * returning DisableNfcScanResult; its annotated parameter keys match that model's three getters,
 * with PRIVATE access.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class StopNFCListenerMethod extends BridgeMethodBase<StopNFCListenerParams, DisableNfcScanResult> {
    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "37497"));

    @BridgeMethod(name = "pipo.stopNFCListener", params = {"merchantID", "merchantUserID", "enterFrom"})
    public final String name = "pipo.stopNFCListener";
    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
