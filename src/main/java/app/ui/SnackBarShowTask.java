/*
 * A suspend lambda that shows a captured ToastBuilder5 by calling its show method, returning Unit
 * inside a trace section. create copies the captured snack bar into each new instance, and invoke
 * goes through create, so every run shows the object captured at construction.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sharepanel.impl.util.SnackBarUtils$showAfterDelay$1$1", f = "SnackBarUtils.kt", l = {}, m = "invokeSuspend")
public final class SnackBarShowTask extends SuspendLambda implements Function2 {
	// Set in the constructor and passed on by create; invokeSuspend calls show on it.
	public final ToastBuilder5 $snackBar;

	public SnackBarShowTask(ToastBuilder5 toastBuilder5, Continuation<? super SnackBarShowTask> continuation) {
		super(2, (Continuation) continuation);
		this.$snackBar = toastBuilder5;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new SnackBarShowTask(this.$snackBar, (Continuation) continuation);
	}

	@Override
	public Object invoke(Object scope, Object continuation) {
		// Going through create carries $snackBar into the fresh instance, so the object shown is
		// the one originally captured.
		return ((SnackBarShowTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceSection.begin("SnackBarUtils@cc3a.showAfterDelay$1$1");
		IntrinsicsKt.getCOROUTINE_SUSPENDED();
		// A failed resume value is rethrown before show is reached, so nothing is shown in that
		// case.
		ResultKt.throwOnFailure(obj);
		this.$snackBar.show();
		Unit unit = Unit.INSTANCE;
		TraceSection.end("SnackBarUtils@cc3a.showAfterDelay$1$1");
		return unit;
	}
}
