/*
 * Callback that ends the model's loading state on every result, then sets hasPendingRefund
 * according to the result's type.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.PackagePageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubPackagePageModelUpdater extends LambdaBase implements Function1 {
    public final PackagePageViewModel model;

    public SubPackagePageModelUpdater(PackagePageViewModel model) { super(1); this.model = model; }

    @Override public final Object invoke(Object o) {
        // Cleared before the type check, so loading ends whatever the result is.
        model.isLoading = false;
        // PackageRowTypeE sets the flag, and C or A clear it. Any other type, including null,
        // leaves it unchanged.
        if (o instanceof PackageRowTypeE) {
            model.hasPendingRefund = true;
        } else if (o instanceof PackageRowTypeC || o instanceof PackageRowTypeA) {
            model.hasPendingRefund = false;
        }
        return Unit.INSTANCE;
    }
}
