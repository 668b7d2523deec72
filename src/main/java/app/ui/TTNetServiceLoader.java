/*
 * Function0 that, each time it is invoked, builds the TTNet service implementation by reflection
 * through ImplLoader, yielding null on failure.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class TTNetServiceLoader extends LambdaBase implements Function0<Object> {
    public TTNetServiceLoader() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ImplLoader.createImpl("com.bytedance.helios.network.ttnet.impl.TTNetServiceImpl");
    }
}
