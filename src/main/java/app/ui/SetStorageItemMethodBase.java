/*
 * Declares the PUBLIC access and the name "minis.setStorageItem" for the write method. Its
 * annotation lists "key" and "value" as parameters and three result keys, none of them "value".
 * SetStorageItemMethod supplies the handler.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SetStorageItemMethodBase extends BaseBridgeMethod<SetStorageItemParams, SetStorageItemResult> {
    public static final Map<String, Object> ticketParams = MapBuilders.mapOf(new Pair("TicketID", "36985"));

    @BridgeMethodDef(name = "minis.setStorageItem", params = {"key", "value"}, results = {"is_success", "error_code", "error_msg"})
    public final String name = "minis.setStorageItem";
    public final AccessLevel access = AccessLevel.PUBLIC;

    @Override
    public final AccessLevel getAccess() {
        return this.access;
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
