/*
 * Three-argument suspend body that pairs its first argument with a boolean. invoke(obj, flag,
 * cont) makes a fresh instance, stores the two values in L$0 and Z$0, and runs the body, which
 * returns Pair(obj, flag) without suspending. For example, invoke("a", true, c) returns Pair("a",
 * true).
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.messagecenter.SellerMessageListViewModel$onPrepared$1$1", f = "SellerMessageListViewModel.kt", l = {}, m = "invokeSuspend")
public final class SellerMessageListPrepared extends SuspendLambda implements Function3 {
    public Object L$0;
    public boolean Z$0;

    public SellerMessageListPrepared(Continuation<? super SellerMessageListPrepared> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object bool, Object continuation) {
        // The second argument must be a non-null Boolean: null fails on unboxing with
        // NullPointerException, and any other type fails the cast.
        boolean booleanValue = (Boolean) bool;
        SellerMessageListPrepared prepared = new SellerMessageListPrepared((Continuation) continuation);
        prepared.L$0 = obj;
        prepared.Z$0 = booleanValue;
        return prepared.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("SellerMessageListViewModel@16a7.onPrepared$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Pair pair = new Pair<>(this.L$0, Boolean.valueOf(this.Z$0));
        TraceSection.end("SellerMessageListViewModel@16a7.onPrepared$1$1");
        return pair;
    }
}
