/*
 * A no-argument function that returns a new EffectGuideDialogFactory from each invoke() without
 * caching.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ShareServiceFactory2 extends
                                        FunctionReference0Impl implements Function0 {
    public ShareServiceFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new EffectGuideDialogFactory();
    }
}
