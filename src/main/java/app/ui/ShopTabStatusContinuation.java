/*
 * Coroutine body that refreshes the shop tab on a given HomeTabAbility without preparing it first.
 * create binds the same ability to a new completion, and invoke creates a fresh instance and runs
 * its body with Unit. invokeSuspend wraps the refresh in a trace span and returns Unit, since it
 * never suspends.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.ug.newinstall.manager.EcUgFirstLaunchManager$checkShopTabStatusAfterLogin$1$2", f = "EcUgFirstLaunchManager.kt", l = {}, m = "invokeSuspend")
public final class ShopTabStatusContinuation extends SuspendLambda implements Function2 {
    public final HomeTabAbility ability;

    public ShopTabStatusContinuation(HomeTabAbility ability, Continuation<? super ShopTabStatusContinuation> completion) {
        super(2, completion);
        this.ability = ability;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation)(new ShopTabStatusContinuation(this.ability, (Continuation<? super ShopTabStatusContinuation>)completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((CoroutineScope)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcUgFirstLaunchManager@5b6d.checkShopTabStatusAfterLogin$1$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed result passed in is rethrown here, before the refresh runs.
        ResultUtils.throwOnFailure(result);
        HomeTabAbility ability = this.ability;

        try {
            ability.refreshTab(TabEvent5.SHOP, false);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e) {
            ErrorReporter22.report(e);
            Result2.constructor_impl(new ResultFailure(e));
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcUgFirstLaunchManager@5b6d.checkShopTabStatusAfterLogin$1$2");
        return unit;
    }
}
