/*
 * Bundles what a subscription order needs: the repository, serving as the create-order response
 * callback, the order params, a lazily built feedback questionnaire, and an order request bound to
 * this creator.
 */
package app.ui;

import com.bytedance.android.live.wallet.model.CreateSubOrderResult;

public final class SubOrderCreator {

    public final ResponseCallback2<CreateSubOrderResult> orderCallback;
    public final PurchaseOrderParams orderParams;
    public final Lazy6 questionnaire;
    public final SubscribeOrderRequest orderRequest;

    public SubOrderCreator(OrderRepository orderRepository, PurchaseOrderParams purchaseOrderParams) {
        this.orderCallback = orderRepository;
        this.orderParams = purchaseOrderParams;
        this.questionnaire = LazyFactory2.lazy(new SessionFactoryB());
        // Built last, so any field it reads through this is already assigned.
        this.orderRequest = new SubscribeOrderRequest(this);
    }
}
