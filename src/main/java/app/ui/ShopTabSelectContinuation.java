/*
 * Coroutine body that prepares and then refreshes the shop tab on a given HomeTabAbility. create
 * copies the lambda for a new completion while keeping the same ability. invoke builds such a copy
 * and runs invokeSuspend with Unit, and invokeSuspend does the work inside a trace span. The body
 * has no suspension point, so it returns Unit directly.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.ug.newinstall.manager.EcUgFirstLaunchManager$checkShopTabStatusAfterLogin$1$1", f = "EcUgFirstLaunchManager.kt", l = {}, m = "invokeSuspend")
public final class ShopTabSelectContinuation extends SuspendLambda implements Function2 {
    public final HomeTabAbility ability;

    public ShopTabSelectContinuation(HomeTabAbility ability, Continuation<? super ShopTabSelectContinuation> completion) {
        super(2, completion);
        this.ability = ability;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation)(new ShopTabSelectContinuation(this.ability, (Continuation<? super ShopTabSelectContinuation>)completion));
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShopTabSelectContinuation)create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("EcUgFirstLaunchManager@5b6d.checkShopTabStatusAfterLogin$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed result passed in is rethrown here, before any tab work starts.
        ResultUtils.throwOnFailure(result);
        HomeTabAbility ability = this.ability;

        try {
            TabEvent5 tab = TabEvent5.SHOP;
            // prepareTab runs before refreshTab; if prepareTab throws, the refresh is skipped.
            ability.prepareTab(tab);
            ability.refreshTab(tab, false);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e) {
            ErrorReporter22.report(e);
            Result2.constructor_impl(new ResultFailure(e));
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("EcUgFirstLaunchManager@5b6d.checkShopTabStatusAfterLogin$1$1");
        return unit;
    }
}
