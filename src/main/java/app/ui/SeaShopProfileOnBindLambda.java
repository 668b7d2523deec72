/*
 * Runs a coroutine body that opens the shop list for a shop profile view holder, with the values
 * other and showcase_detail, between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shop.SeaShopProfileVH;

import kotlin.Unit;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shop.SeaShopProfileVH$onBind$2", f = "SeaShopProfileVH.kt", l = {}, m = "invokeSuspend")
public final class SeaShopProfileOnBindLambda extends SuspendLambda implements ThreeArgCallback {
    public final SeaShopProfileVH shopProfileVh;

    public SeaShopProfileOnBindLambda(SeaShopProfileVH vh, Continuation<? super SeaShopProfileOnBindLambda> continuation) {
        // Arity 3 matches the three-argument invoke below.
        super(3, (Continuation) continuation);
        this.shopProfileVh = vh;
    }

    // Ignores the first two arguments, creates a new instance with the same view holder and the
    // given continuation, and runs its body immediately with Unit.
    @Override
    public final Object invoke(Object first, Object second, Object completion) {
        Continuation continuation = (Continuation) completion;
        return new SeaShopProfileOnBindLambda(shopProfileVh, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaShopProfileVH@4533.onBind$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the resumed value carries a failure, so the shop list is not opened in that
        // case.
        ResultUtils.throwOnFailure(obj);
        SeaShopProfileVH seaShopProfileVH = shopProfileVh;
        int defaultFlag = SeaShopProfileVH.defaultFlag;
        seaShopProfileVH.openShopList("other", "showcase_detail");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SeaShopProfileVH@4533.onBind$2");
        return unit;
    }
}
