/*
 * Per-listener callback that notifies the LinkEventListener it is applied to of a status change,
 * passing along the held RustLinkerBiz and the captured layout value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetLayoutAction extends Lambda implements Function1 {
    public final RustLinkerBiz client;
    public final int layout;

    public SetLayoutAction(RustLinkerBiz linkerBiz, int layout) {
        super(1);
        this.client = linkerBiz;
        this.layout = layout;
    }

    @Override
    public final Object invoke(Object found) {
        LinkEventListener it = (LinkEventListener) found;
        it.onStatusChanged(client, this.layout);
        return Unit.INSTANCE;
    }
}
