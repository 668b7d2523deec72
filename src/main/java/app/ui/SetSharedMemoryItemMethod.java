/*
 * Describes the setSharedMemoryItem bridge method with private access and leaves handler creation
 * to subclasses.
 */
package app.ui;

public abstract class SetSharedMemoryItemMethod extends BridgeProxyBase {

    @Override
    public final AccessLevel getAccess() {
        return accessLevel;
    }

    public final AccessLevel accessLevel = AccessLevel.PRIVATE;

    @Override
    public final String getName() {
        return methodName;
    }

    @BridgeMethodSpec(name = "setSharedMemoryItem", params = "", results = "")
    public final String methodName = "setSharedMemoryItem";

}
