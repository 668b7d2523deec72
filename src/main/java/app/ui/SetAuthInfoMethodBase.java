/*
 * Declares the wallet.setAuthInfo bridge method with PRIVATE access and AuthInfoParams input;
 * SetAuthInfoMethod supplies handle. Each annotated param key matches the keyPath of one
 * AuthInfoParams getter.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SetAuthInfoMethodBase extends BaseBridgeMethod6<AuthInfoParams, Object> {
    public final AccessLevel access = AccessLevel.PRIVATE;
    @BridgeMethod(
            name = "wallet.setAuthInfo",
            params = {"scene", "host", "merchantId", "merchantUserId", "sessionId"}
    )
    public final String name = "wallet.setAuthInfo";
    public static final Map<String, Object> extraParams = MapFactory.mapOf(new Pair("TicketID", "31305"));

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return name;
    }
}
