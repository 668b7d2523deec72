/*
 * Selector that returns the status field of a PackagePageState3 and fails for any other state
 * type.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SelectedPackageMapper extends LambdaBase implements Function1 {
    public SelectedPackageMapper() { super(1); }

    @Override public final Object invoke(Object o) {
        return ((PackagePageState3) o).status;
    }
}
