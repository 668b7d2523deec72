/*
 * Abstract bridge method registered as notifyShoppingCartCount with private access, taking a count
 * and returning code and msg. Its static map holds one TicketID entry.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class ShoppingCartCountMethod extends BaseBridgeMethod6<ShoppingCartCountParams, ShoppingCartCountResult> {
    public static final Map<String, Object> ticketParams = MapUtils.mapOf(new Pair<>("TicketID", "33380"));

    @BridgeMethodInfo(name = "notifyShoppingCartCount", params = "count", results = {"code", "msg"})
    public final String name;
    public final AccessLevel access;

    public ShoppingCartCountMethod() {
        name = "notifyShoppingCartCount";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public AccessLevel getAccess() {
        return access;
    }

    @Override
    public String getName() {
        return name;
    }
}
