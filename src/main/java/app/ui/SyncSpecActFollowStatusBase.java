/*
 * Declares the syncSpecActFollowStatus bridge method with private access through a BridgeMethodDef
 * annotation. getName and getAccess return fixed fields, and the class stays abstract for
 * subclasses to complete.
 */
package app.ui;

public abstract class SyncSpecActFollowStatusBase extends BridgeMethodBase2 {

    @BridgeMethodDef(
            name = "syncSpecActFollowStatus",
            params = "",
            results = ""
    )
    public final String methodName = "syncSpecActFollowStatus";

    public final AccessLevel access = AccessLevel.PRIVATE;

    @Override
    public final AccessLevel getAccess() {
        return access;
    }

    @Override
    public final String getName() {
        return methodName;
    }
}
