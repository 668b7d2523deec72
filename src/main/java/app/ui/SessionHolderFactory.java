/*
 * Each invoke builds a new LazySessionHolder, whose field initializer calls LazyFactory2.create
 * again.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SessionHolderFactory extends Lambda implements Function0 {
    public SessionHolderFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new LazySessionHolder();
    }
}
