/*
 * No-argument function that returns a new SearchParams2(false) on each invoke; StoryCameraTab
 * builds its component with it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StoryCameraTabFactory extends LambdaBase implements Function0 {
    public StoryCameraTabFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SearchParams2(false);
    }
}
