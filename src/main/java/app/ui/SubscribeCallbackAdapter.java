/*
 * Forwards a ResponseCallback2 response to its BasePurchaseController's onSuccess; completion
 * needs no action and is ignored.
 */
package app.ui;

public final class SubscribeCallbackAdapter implements ResponseCallback2 {
    public final BasePurchaseController controller;

    public SubscribeCallbackAdapter(BasePurchaseController basePurchaseController) {
        this.controller = basePurchaseController;
    }

    @Override
    public final void onResponse(Object result) {
        this.controller.onSuccess(result);
    }

    @Override
    public final void onComplete() {
    }
}
