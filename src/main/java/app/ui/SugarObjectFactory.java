/*
 * Function0 that builds a new DefaultMediaAbility from the ImCoreModule dependencies' context on
 * every invocation, caching nothing itself.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SugarObjectFactory extends LambdaBase implements Function0 {
    public final ImCoreModule owner;

    public SugarObjectFactory(ImCoreModule imCore) {
        super(0);
        this.owner = imCore;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new DefaultMediaAbility(this.owner.getDependencies().context);
    }
}
