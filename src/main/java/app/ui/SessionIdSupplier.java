/*
 * Returns the current session id from UserUtils on each invocation; nothing is cached here.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * 提供 SessionId
 */
public final class SessionIdSupplier extends LambdaBase<Object>
        implements Function0<Object> {

    public SessionIdSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UserUtils.getSessionId();
    }

}
