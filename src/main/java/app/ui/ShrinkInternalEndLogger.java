/*
 * Function0 that builds a timing log line for the end of an internal shrink step. It reads each
 * holder's element when invoked rather than at construction, and reports the duration as elapsed
 * element minus start element.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ShrinkInternalEndLogger extends BaseLambda implements Function0<Object> {
    public final ElapsedTime elapsed;
    public final ComponentNode2 node;
    public final ElapsedTime startElapsed;

    public ShrinkInternalEndLogger(ElapsedTime elapsed, ComponentNode2 node, ElapsedTime startElapsed) {
        super(0);
        this.elapsed = elapsed;
        this.node = node;
        this.startElapsed = startElapsed;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("timing: ").append(this.elapsed.element).append(" --- ").append(this.node.nodeKey).append(" --- doExecuteShrinkInternal end, duration: ").append(this.elapsed.element - this.startElapsed.element));
    }
}
