/*
 * Fixed identity for x.showToast with PROTECT access; it declares six parameters and no results,
 * leaving handle to subclasses.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ShowToastBase extends BaseBridgeMethod6<ShowToastParamModel, ShowToastResultModel> {
    public final AccessLevel access;
    @BridgeMethod(name = "x.showToast", params = {"message", "type", "duration", "icon", "customIcon", "delay"}, results = "")
    public final String name;
    public static final Map<String, Object> TICKET_PARAMS = MapUtils.fromPairs(new Pair("TicketID", "36381"));

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    public ShowToastBase() {
        this.name = "x.showToast";
        // Name and access are final and set only here.
        this.access = AccessLevel.PROTECT;
    }
}
