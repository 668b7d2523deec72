/*
 * Coroutine body that calls hideMallTab on the captured ShopMallMixFragment inside a trace section
 * and returns Unit. create binds the same fragment to a new continuation, and invoke creates and
 * runs that copy immediately. The body has no suspension points, so it completes in one call.
 */
package app.ui;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

import com.ss.android.ugc.aweme.ecommerce.mall.ShopMallMixFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0myo(c = "com.ss.android.ugc.aweme.ecommerce.mall.ShopMallMixFragment$onNodeHide$1", f = "ShopMallMixFragment.kt", l = {}, m = "invokeSuspend")
public final class ShopMallNodeHideCoroutine extends _0mlP implements Function2 {
    // Held by strong reference for as long as this instance lives.
    public final ShopMallMixFragment $fragment;

    public ShopMallNodeHideCoroutine(ShopMallMixFragment shopMallMixFragment, _03KS<? super ShopMallNodeHideCoroutine> continuation) {
        super(2, (_03KS) continuation);
        this.$fragment = shopMallMixFragment;
    }

    @Override
    public final _03KS<Unit> create(Object value, _03KS<?> completion) {
        return (_03KS<Unit>) (_03KS) new ShopMallNodeHideCoroutine(this.$fragment, (_03KS) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ShopMallNodeHideCoroutine) create(coroutineScope, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("ShopMallMixFragment@3794.onNodeHide$1");
        _07td.LJFF();
        _0GeD.LIZIZ(result);
        // The body's only effect; it runs on whatever thread executes invokeSuspend, with no
        // thread switch here.
        this.$fragment.hideMallTab();
        Unit instance = Unit.INSTANCE;
        TraceSection.end("ShopMallMixFragment@3794.onNodeHide$1");
        return instance;
    }
}
