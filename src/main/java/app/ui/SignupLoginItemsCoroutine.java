/*
 * Runs a coroutine body that publishes the view model's current primaryItems field into its
 * primaryItemsState holder between trace begin and end calls, returning Unit without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.account.login.auth.SignupViewModel$setupLoginItems$2$1$1$1", f = "SignupViewModel.kt", l = {}, m = "invokeSuspend")
public final class SignupLoginItemsCoroutine extends SuspendLambda implements Function2 {
    public final SignupViewModel model;

    public SignupLoginItemsCoroutine(SignupViewModel signupViewModel, SuspendContinuation<? super SignupLoginItemsCoroutine> ks) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, (SuspendContinuation) ks);
        this.model = signupViewModel;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> ks) {
        // Each run gets a new instance with the same model, bound to the given continuation.
        return (SuspendContinuation) new SignupLoginItemsCoroutine(this.model, (SuspendContinuation) ks);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs its body immediately, with Unit as the resumed value.
        return ((CoroutineScope) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SignupViewModel@1683.setupLoginItems$2$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown before the holder is touched.
        ResultUtils.throwOnFailure(obj);
        SignupViewModel signupViewModel = this.model;
        // Publishes whatever primaryItems holds at this moment; if the field has not been rebuilt
        // yet, observers receive the earlier value.
        signupViewModel.primaryItemsState.setValue(signupViewModel.primaryItems);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SignupViewModel@1683.setupLoginItems$2$1$1$1");
        return unit;
    }
}
