/*
 * A zero-argument function that looks up the dependency provider in AssemVMFactory.configOf(host)
 * and returns the ScopeDependency it produces, or null when no provider is configured.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeCallbackB extends LambdaBase implements Function0 {
    public final LazyValue host;

    @Override
    public Object invoke() {
        Function0<ScopeDependency> provider = AssemVMFactory.configOf(this.host).dependencyProvider;
        // A missing provider gives null rather than an exception, so callers must accept a null
        // dependency.
        return provider != null ? provider.invoke() : null;
    }

    public ScopeCallbackB(LazyValue lazyValue) {
        super(0);
        this.host = lazyValue;
    }
}
