/*
 * Declares the showToast bridge method on AdBridgeMethodBase with private access through a
 * BridgeMethodDef annotation. getName and getAccess return fixed fields, and the class stays
 * abstract.
 */
package app.ui;

public abstract class ShowToastBridgeBase extends AdBridgeMethodBase {

    @BridgeMethodDef(
            name = "showToast",
            params = "",
            results = ""
    )
    public final String methodName = "showToast";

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
