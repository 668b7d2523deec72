/*
 * Coroutine body that runs a callback with its coroutine scope, then reports product presence and
 * records the product count from an OecInitData. create stores the scope argument in the result
 * field, and invoke calls create and then invokeSuspend, so the callback gets the scope the
 * coroutine was started with. ProductLogger.report runs only when either count is positive.
 * EventLogger36.maxProductCount is overwritten with the larger count on every run.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.OecInitData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.business.common.room.EcommerceRoomStatusProvider$parseOecInitData$1", f = "EcommerceRoomStatusProvider.kt", l = {}, m = "invokeSuspend")
public final class StatusProviderParseOecInitDataLambda extends SuspendLambda implements Function2
{
	public final boolean fromCache;

	public final Function1<CoroutineScope2, Unit> function;

	public final Long roomId;

	public final OecInitData data;

	// Holds the receiver passed to create, not the resume value; it stays null on an instance
	// built by the constructor alone.
	public Object result;

	@Override
	public final Object invokeSuspend(Object result)
	{
		TraceSection.begin("EcommerceRoomStatusProvider@51c7.parseOecInitData$1");
		CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
		Object coroutineScope = this.result;
		((Function1) this.function).invoke(coroutineScope);
		int productNum = this.data.productNum;
		int displayProductNum = this.data.displayProductNum;
		if (productNum > 0 || displayProductNum > 0) {
			ProductLogger.report(this.roomId, false, this.fromCache);
        }
		// For example, productNum 3 and displayProductNum 5 store 5, while both 0 store 0 and skip
		// the report above.
		EventLogger36.maxProductCount = Math.max(productNum, displayProductNum);
		Unit unit = Unit.INSTANCE;
		TraceSection.end("EcommerceRoomStatusProvider@51c7.parseOecInitData$1");
		return unit;
	}

	public StatusProviderParseOecInitDataLambda(Function1<? super CoroutineScope2, Unit> function, OecInitData data, Long roomId, boolean fromCache, Continuation<? super StatusProviderParseOecInitDataLambda> completion)
	{
		super(2, (Continuation) completion);
		this.function = (Function1<CoroutineScope2, Unit>) function;
		this.data = data;
		this.roomId = roomId;
		this.fromCache = fromCache;
	}

	@Override
	public final Object invoke(Object p1, Object p2)
	{
		return ((BaseContinuation)(Object)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> completion)
	{
		StatusProviderParseOecInitDataLambda lambda = new StatusProviderParseOecInitDataLambda(function, data, roomId, fromCache, (Continuation) completion);
		lambda.result = obj;
		return (Continuation)lambda;
	}
}
