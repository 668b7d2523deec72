/*
 * Zero-argument function that returns a newly created main-dispatcher coroutine scope on each
 * invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ScopeProvider extends LambdaBase implements Function0
{

	@Override
	public final Object invoke() {
		return CoroutineScopeFactory2.createScope(Dispatchers2.mainDispatcher);
	}

    public ScopeProvider() {
		super(0);
	}
}
