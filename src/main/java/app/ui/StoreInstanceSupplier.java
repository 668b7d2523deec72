/*
 * Kotlin lambda that returns the static AssemViewModelFactory.factory field each time instead of
 * creating a store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreInstanceSupplier extends Lambda implements Function0 {
    public StoreInstanceSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return AssemViewModelFactory.factory;
    }
}
