/*
 * Callback that receives a PackageState and gives the view model a SubPackageStateMapper reducer,
 * so the value reaches state through setState and not by a direct write.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.viewmodel.SubPackagePageAssemVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubPackagePageSetStateAction extends LambdaBase implements Function1 {
    public final SubPackagePageAssemVM viewModel;

    public SubPackagePageSetStateAction(SubPackagePageAssemVM vm) { super(1); this.viewModel = vm; }

    @Override public final Object invoke(Object o) {
        // Throws ClassCastException if the argument is not a PackageState.
        viewModel.setState(new SubPackageStateMapper((PackageState) o));
        return Unit.INSTANCE;
    }
}
