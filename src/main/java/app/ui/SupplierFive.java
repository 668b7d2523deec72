/*
 * A zero-argument function that returns the shared HorizontalFriendCellRegistry instance each time
 * it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SupplierFive extends LambdaBase implements Function0 {
    public SupplierFive() {
        super(0);
    }

    @Override
    public java.lang.Object invoke() {
        return HorizontalFriendCellRegistry.INSTANCE;
    }
}
