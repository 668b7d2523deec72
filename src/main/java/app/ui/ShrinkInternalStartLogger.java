/*
 * Function0 that builds a timing log line for the start of an internal shrink step, reading the
 * holder's element when invoked and adding the node key and the current thread's name.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ShrinkInternalStartLogger extends BaseLambda implements Function0<Object> {
    public final ElapsedTime elapsed;
    public final ComponentNode2 node;

    public ShrinkInternalStartLogger(ElapsedTime elapsed, ComponentNode2 node) {
        super(0);
        this.elapsed = elapsed;
        this.node = node;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("timing: ").append(this.elapsed.element).append(" --- ").append(this.node.nodeKey).append(" --- doExecuteShrinkInternal start --- ").append(ViewUtils5.currentThread().getName()));
    }
}
