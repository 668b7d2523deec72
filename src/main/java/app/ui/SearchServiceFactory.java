/*
 * A no-argument function that returns a freshly built ComponentService on every invoke(), never a
 * shared one.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class SearchServiceFactory extends
                                    FunctionReference0Impl implements Function0 {
    public SearchServiceFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ComponentService();
    }
}
