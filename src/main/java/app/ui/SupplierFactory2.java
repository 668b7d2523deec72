/*
 * Supplier that builds a new SharePanelServiceImpl on every invoke, with no caching.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SupplierFactory2 extends LambdaBase implements Function0 {
    public SupplierFactory2() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new SharePanelServiceImpl();
    }
}
