/*
 * One-argument callback that logs each received message at info level under the owner's TAG.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TagLogAction extends Lambda implements Function1<Object, Unit> {
    public final /* synthetic */ LayoutView_TTLiveCoreImplWrapper owner;

    public TagLogAction(LayoutView_TTLiveCoreImplWrapper layoutView) {
        super(1);
        owner = layoutView;
    }

    @Override
    public final Unit invoke(Object obj) {
        // The argument must be a String or null; any other type throws ClassCastException here.
        String message = (String)(obj);
        Logger20.logInfo(owner.getTAG(), message);
        return Unit.INSTANCE;
    }
}
