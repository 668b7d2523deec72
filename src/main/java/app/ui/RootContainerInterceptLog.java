/*
 * Function0 that lazily formats a log line saying that a lookup in the tree stopped because some
 * object is a root container.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RootContainerInterceptLog extends LambdaBase implements Function0 {

    public final BridgeBaseWrapper tree;
    public final Object cause;
    public final ProviderKey key;

    public RootContainerInterceptLog(final BridgeBaseWrapper tree, final Object cause, final ProviderKey key) {
        super(0);
        this.tree = tree;
        this.cause = cause;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        final StringBuilder sb = StringBuilderUtils.newBuilder();
        final StringBuilder result = sb.append(this.tree);
        // With tree T, cause C and key K, the result reads "T, intercepted due to C is a root
        // container: K".
        final StringBuilder suffix = result.append(", intercepted due to ").append(this.cause)
                .append(" is a root container: ");
        final StringBuilder tail = suffix.append(this.key);
        return StringBuilderUtils.build(tail);
    }
}
