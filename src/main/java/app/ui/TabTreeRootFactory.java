/*
 * Lazy factory that creates the page's MixViewTree from the page's context, its card container and
 * the page itself. Calling getCardContainer here means the container exists before the tree is
 * created.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabTreeRootFactory extends Lambda implements Function0<MixViewTree> {
    public final MixPage this$0;

    public TabTreeRootFactory(MixPage $outer) {
        super(0);
        this.this$0 = $outer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final MixViewTree invoke() {
        MixViewTree $this$apply = new MixViewTree(this.this$0.context, this.this$0.getCardContainer(), this.this$0);
        return $this$apply;
    }
}
