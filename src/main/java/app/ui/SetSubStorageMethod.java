/*
 * Declares the setSubStorage bridge method with PRIVATE access and binds SetSubStorageParams and
 * SetSubStorageResult as its models, while SetSubStorageHandler provides handle.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public abstract class SetSubStorageMethod extends BaseBridgeMethod<SetSubStorageParams, SetSubStorageResult> {
    public static final Map<String, Object> TICKET_INFO = MapsHelper.mapOf(new Pair<>("TicketID", "35395"));
    /**
     * The params key and value match the keyPaths in SetSubStorageParams. getName returns the
     * constructor's copy of this same name, so the two strings must stay identical.
     */
    @BridgeMethod(name = "setSubStorage", params = {"key", "value"}, results = {"code"})
    public final String name;
    public final AccessLevel access;

    public SetSubStorageMethod() {
        name = "setSubStorage";
        access = AccessLevel.PRIVATE;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final Class<? extends SetSubStorageParams> provideParamModel() {
        return SetSubStorageParams.class;
    }

    @Override
    public final Class<? extends SetSubStorageResult> provideResultModel() {
        return SetSubStorageResult.class;
    }
}
