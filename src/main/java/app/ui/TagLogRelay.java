/*
 * Behaves like TagLogAction: it logs each received string at info level under the owner's TAG.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TagLogRelay extends Lambda implements Function1<Object, Unit> {
    public final /* synthetic */ LayoutView_TTLiveCoreImplWrapper owner;

    public TagLogRelay(LayoutView_TTLiveCoreImplWrapper layoutView) {
        super(1);
        owner = layoutView;
    }

    @Override
    public final Unit invoke(Object obj) {
        // A non-String argument throws ClassCastException here; null passes the cast.
        String message = (String)(obj);
        Logger20.logInfo(owner.getTAG(), message);
        return Unit.INSTANCE;
    }
}
