/*
 * Result callback that clears the view model's subscribing flag, then sets its pending flag from
 * the result's type. PackageRowTypeE sets it to true, and types C and A set it to false.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscribeStateUpdaterB extends Lambda implements Function1 {
    public final SubPackagePageAssemVM vm;

    public SubscribeStateUpdaterB(SubPackagePageAssemVM subPackagePageAssemVM) {
        super(1);
        this.vm = subPackagePageAssemVM;
    }

     @Override
     public final Object invoke(Object obj){
        // The flag is cleared for every result. For result types not matched below, pending keeps
        // its previous value.
        vm.subscribing = false;
        if (obj instanceof PackageRowTypeE) {
            vm.pending = true;
        } else if (obj instanceof PackageRowTypeC) {
            vm.pending = false;
        } else if (obj instanceof PackageRowTypeA) {
            vm.pending = false;
        }
        return Unit.INSTANCE;
     }
}
