/*
 * Runs a coroutine body that builds the signup screen's login item lists for an activity and
 * stores them on the view model. invokeSuspend calls buildPrimaryItems and then
 * buildSecondaryItems, assigns each result to a plain field and returns Unit without suspending,
 * between trace begin and end calls. SignupLoginItemsCoroutine publishes the primaryItems field,
 * so it shows the new items only if it runs after this body.
 */
package app.ui;

import com.bytedance.ies.foundation.activity.BaseActivity;
import com.ss.android.ugc.aweme.account.login.auth.SignupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.account.login.auth.SignupViewModel$setupLoginItems$1$1", f = "SignupViewModel.kt", l = {}, m = "invokeSuspend")
public final class SignupLoginActivityCoroutine extends SuspendLambda implements Function2 {
    public final BaseActivity activity;
    public final SignupViewModel model;

    public SignupLoginActivityCoroutine(SignupViewModel signupViewModel, BaseActivity baseActivity, SuspendContinuation<? super SignupLoginActivityCoroutine> ks) {
        // Arity 2 matches Function2: a scope and a continuation.
        super(2, (SuspendContinuation) ks);
        this.model = signupViewModel;
        this.activity = baseActivity;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> ks) {
        // A fresh instance per run keeps the same model and activity, bound to the given
        // continuation.
        return (SuspendContinuation) new SignupLoginActivityCoroutine(this.model, this.activity, (SuspendContinuation) ks);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a new instance and runs its body at once, with Unit as the resumed value.
        return ((CoroutineScope) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SignupViewModel@1683.setupLoginItems$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume value is rethrown before either list is built.
        ResultUtils.throwOnFailure(obj);
        SignupViewModel signupViewModel = this.model;
        // Assigning the plain field notifies no observer.
        signupViewModel.primaryItems = signupViewModel.buildPrimaryItems(this.activity);
        SignupViewModel signupViewModel2 = this.model;
        signupViewModel2.secondaryItems = signupViewModel2.buildSecondaryItems(this.activity);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SignupViewModel@1683.setupLoginItems$1$1");
        return unit;
    }
}
