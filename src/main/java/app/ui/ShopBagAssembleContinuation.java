/*
 * Continuation object for the suspend method requestAssembleAndUpdateCache on the shop bag list.
 * Each resume stores the incoming result and re-enters that method, passing this continuation. The
 * owner, lastResult and label fields let the method carry its state across the suspension.
 */
package app.ui;

/* compiled from: USShopBagList.kt */
@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.us.business.shopbag.list.USShopBagList", f = "USShopBagList.kt", l = {52}, m = "requestAssembleAndUpdateCache")
public final class ShopBagAssembleContinuation extends SuspendContinuationImpl {
    public USShopBagList owner;
    public Object lastResult;
    public int label;
    public final USShopBagList shopBagTask;

    public ShopBagAssembleContinuation(USShopBagList shopBagList, CoroutineContinuation<? super ShopBagAssembleContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.shopBagTask = shopBagList;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.executeStart("USShopBagList@749.requestAssembleAndUpdateCache$1");
        this.lastResult = obj;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // The call returns either the method's result or a suspension marker, and either one is
        // handed back unchanged.
        Object obj2 = this.shopBagTask.requestAssembleAndUpdateCache(0, null, null, this);
        TraceLogger.executeEnd("USShopBagList@749.requestAssembleAndUpdateCache$1");
        return obj2;
    }
}
