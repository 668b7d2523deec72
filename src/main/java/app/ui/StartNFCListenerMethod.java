/*
 * Declares the abstract "pipo.startNFCListener" bridge method taking StartNFCListenerParams and
 * returning EnableNfcSheetResult; its annotated parameter keys match that model's three getters,
 * with PRIVATE access.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class StartNFCListenerMethod extends BridgeMethodBase<StartNFCListenerParams, EnableNfcSheetResult> {
    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "37496"));

    @BridgeMethod(name = "pipo.startNFCListener", params = {"merchantID", "merchantUserID", "enterFrom"})
    public final String name = "pipo.startNFCListener";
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
