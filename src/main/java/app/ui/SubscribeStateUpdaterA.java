/*
 * Result callback that clears the view model's requesting flag, then sets its pending flag from
 * the result's type. PackageSectionTypeE sets it to true, and types C and A set it to false.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscribeStateUpdaterA extends Lambda implements Function1 {
    public final SubPackagePageAssemVM vm;

    public SubscribeStateUpdaterA(SubPackagePageAssemVM pgcsubPackagePageAssemVM) {
        super(1);
        this.vm = pgcsubPackagePageAssemVM;
    }

     @Override
     public final Object invoke(Object obj){
        // The flag is cleared for every result. For result types not matched below, pending keeps
        // its previous value.
        vm.isRequesting = false;
        if (obj instanceof PackageSectionTypeE) {
            vm.pending = true;
        } else if (obj instanceof PackageSectionTypeC) {
            vm.pending = false;
        } else if (obj instanceof PackageSectionTypeA) {
            vm.pending = false;
        }
        return Unit.INSTANCE;
     }
}
