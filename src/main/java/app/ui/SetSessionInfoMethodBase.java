/*
 * Base for the poiSetSessionInfo bridge method. It fixes the name and the PRIVATE access level
 * that getName and getAccess report. Its annotation declares two parameters, sessionID and
 * sessionInfo, and no results.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SetSessionInfoMethodBase extends BaseBridgeMethod6<SetSessionInfoParam, SetSessionInfoResult> {
    public static final Map<String, Object> TICKET_PARAMS = MapFactory.of(new Pair<>("TicketID", "38288"));
    @BridgeMethodInfo(name = "poiSetSessionInfo", params = {"sessionID", "sessionInfo"})
    public final String name;
    /**
     * Set once in the constructor and never changed.
     */
    public final AccessLevel access;
    public SetSessionInfoMethodBase() {
        this.name = "poiSetSessionInfo";
        this.access = AccessLevel.PRIVATE;
    }
    @Override
    public final String getName() {
        return this.name;
    }
    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }
}
