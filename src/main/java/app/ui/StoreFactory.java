/*
 * Kotlin lambda that creates a new AssemViewModelFactory on every invoke, so callers do not share
 * a store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreFactory extends Lambda implements Function0 {
    public StoreFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return new AssemViewModelFactory();
    }
}
