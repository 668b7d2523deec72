/*
 * Abstract bridge method base whose constructor fixes its name to pipo.showEnableNFCSheet and its
 * access level to PRIVATE; getName and getAccess return those fields.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ShowEnableNfcSheetMethod extends BaseBridgeMethod6<ShowNFCUsageSheetParamModel, ShowNFCUsageSheetResultModel> {
    public static final Map<String, Object> ticketInfo = MapBuilders.mapOf(new Pair<>("TicketID", "37498"));
    @BridgeMethodAnnotation(name = "pipo.showEnableNFCSheet", params = "")
    public final String name;
    public final AccessLevel access;

    public ShowEnableNfcSheetMethod() {
        this.name = "pipo.showEnableNFCSheet";
        this.access = AccessLevel.PRIVATE;
    }

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
