/*
 * Function that configures its argument: it casts it to AssemConfigBase, sets the config's type to
 * the SpecAct taken from the shared service holder, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpecActSetup extends LambdaBase implements Function1
{
	public SpecActSetup()
	{
		super(1);
	}

	@Override
	public Object invoke(Object obj)
	{
		AssemConfigBase assemConfig = (AssemConfigBase) obj;
		assemConfig.type = SpecActServiceHolder.getInstance().getSpecAct();
		return Unit.INSTANCE;
	}
}
