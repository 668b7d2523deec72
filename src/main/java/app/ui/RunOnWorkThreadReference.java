/*
 * Function reference bound to a UserCardListViewModel. When it is invoked with a one-argument
 * function, it hands that function to the view model's runOnWorkThread and returns Unit.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.relation.usercard.vm.UserCardListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RunOnWorkThreadReference extends BoundFunctionReference implements Function1 {
    public RunOnWorkThreadReference(UserCardListViewModel userCardListViewModel) {
        super(1, userCardListViewModel, UserCardListViewModel.class, "runOnWorkThread", "runOnWorkThread(Lkotlin/jvm/functions/Function1;)V", 0);
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Function1, or the cast throws.
        Function1 function1 = (Function1) o;
        ((AssemViewModel) this.receiver).runOnWorkThread(function1);
        return Unit.INSTANCE;
    }
}
