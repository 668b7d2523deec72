/*
 * Reducer that copies a PackagePageState3 with Boolean.FALSE and the captured PackageState as the
 * first two values and the mask 0x1FC; the other values are null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SubPackageStateMapper extends LambdaBase implements Function1 {
    public final PackageState payload;

    public SubPackageStateMapper(PackageState payload) { super(1); this.payload = payload; }

    @Override public final Object invoke(Object o) {
        return PackagePageState3.copy((PackagePageState3) o, Boolean.FALSE, payload, null, null, null, null, null, 0x1FC);
    }
}
