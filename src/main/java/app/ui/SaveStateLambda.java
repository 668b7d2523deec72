/*
 * Handles a pair of a result object and a flag. When the first element is a BoardHolder, the
 * upsert view model's state is set to a success holding it if the flag is true, or to an error
 * state otherwise. Any other first element leaves the state untouched.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.save.SaveAssem;
import com.bytedance.assem.arch.viewModel.AssemViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SaveStateLambda extends LambdaBase implements Function1 {
	public final SaveAssem assem;

	public SaveStateLambda(SaveAssem assem) {
		super(1);
		this.assem = assem;
	}

	@Override
	public Object invoke(Object obj) {
		Pair pair = (Pair)obj;
		Object first = pair.getFirst();
		boolean isDefaultTab = ((Boolean) pair.getSecond()).booleanValue();

		if (first instanceof BoardHolder) {
		  AssemViewModel model = this.assem.getUpsertViewModel();
		  BoardHolder boardSet = (BoardHolder)first;
		  if (isDefaultTab)
	         model.setState(new ShowUpsertLoadingLambda(boardSet));
		  else
	         model.setState(new ShowUpsertErrorLambda());
		}
		return Unit.INSTANCE;
	}
}
