/*
 * Declares the abstract "pipo.startCcdcOcr" bridge method taking CcdcOcrParams and returning
 * CcdcOcrResult. Its annotation lists the same five parameter keys and three result keys those
 * models bind, and getAccess returns PRIVATE.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class StartCcdcOcrMethod extends BridgeMethodBase<CcdcOcrParams, CcdcOcrResult> {
    public static final Map<String, Object> TICKET_INFO = MapUtils.mapOf(new Pair<>("TicketID", "37317"));

    @BridgeMethod(name = "pipo.startCcdcOcr", params = {"merchantID", "merchantUserID", "enterFrom", "showSecurityTips", "timeout"}, results = {"outcome", "cardNumber", "expireDate"})
    public final String name = "pipo.startCcdcOcr";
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
