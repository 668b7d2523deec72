/*
 * Calls setTitleInfo(true) on the captured ShoppingBagCardView when run as a coroutine body, and
 * returns Unit. ShoppingBagIconCallback.onFail launches it in a scope created on the main
 * dispatcher, so this view update goes through that dispatcher after an icon load fails. create
 * and invoke rebuild the lambda around the same view for each new continuation.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.a;

@_0myo(c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.view.FeedShoppingBagCard$setTitleInfo$1$iconLoadCallBack$1$onFail$1", f = "FeedShoppingBagCard.kt", l = {}, m = "invokeSuspend")
public final class ShoppingBagFailLambda extends _0mlP implements Function2 {
    // The card view whose title info is set again. It stays referenced until the body runs.
    public final ShoppingBagCardView this$0;

    public ShoppingBagFailLambda(ShoppingBagCardView shoppingBagCardView, _03KS<? super ShoppingBagFailLambda> continuation) {
        super(2, (_03KS) continuation);
        this.this$0 = shoppingBagCardView;
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new ShoppingBagFailLambda(this.this$0, (_03KS) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03KS) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FeedShoppingBagCard@7eac.setTitleInfo$1$iconLoadCallBack$1$onFail$1");
        _07td.LJFF();
        ResultUtils.throwOnFailure(obj);
        this.this$0.setTitleInfo(true);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("FeedShoppingBagCard@7eac.setTitleInfo$1$iconLoadCallBack$1$onFail$1");
        return unit;
    }
}
