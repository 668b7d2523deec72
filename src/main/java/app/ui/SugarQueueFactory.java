/*
 * Function0 that creates a fresh MessageSendQueue from the ImCoreModule dependencies' context on
 * every invocation, caching nothing itself.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SugarQueueFactory extends LambdaBase implements Function0 {
    public final ImCoreModule owner;

    public SugarQueueFactory(ImCoreModule imCore) {
        super(0);
        this.owner = imCore;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new MessageSendQueue(this.owner.getDependencies().context);
    }
}
