/*
 * Function0 that, on each invocation, creates a ReadReceiptTransport over a fresh
 * ReadReceiptRepository for the ImCoreModule dependencies' context.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SugarTransportFactory extends LambdaBase implements Function0 {
    public final ImCoreModule owner;

    public SugarTransportFactory(ImCoreModule imCore) {
        super(0);
        this.owner = imCore;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new ReadReceiptTransport(new ReadReceiptRepository(this.owner.getDependencies().context));
    }
}
