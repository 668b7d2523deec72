/*
 * Declares the abstract "pipo.showNFCUsageSheet" bridge method with empty parameter and result
 * models; getName and getAccess return its fixed name and PRIVATE access.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ShowNFCUsageSheetMethod extends BridgeMethodBase<ShowNFCUsageSheetParams, ShowNFCUsageSheetResult> {
    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "37499"));

    @BridgeMethod(name = "pipo.showNFCUsageSheet", params = "")
    public final String name = "pipo.showNFCUsageSheet";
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
