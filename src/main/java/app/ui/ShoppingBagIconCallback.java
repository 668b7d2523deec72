package app.ui;

public final class ShoppingBagIconCallback implements PromotionImageCallback2 {
    public final ShoppingBagCardView this$0;

    public ShoppingBagIconCallback(ShoppingBagCardView shoppingBagCardView) {
        this.this$0 = shoppingBagCardView;
    }

    @Override
    public final void onFail() {
        MainDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
        // On failure, the title update is launched in a scope created on the main dispatcher.
        CoroutineLauncher6.launch$default(CoroutineScopeFactory2.create(dispatcher), null, null, new ShoppingBagFailLambda(this.this$0, null), 3);
    }

    /**
     * A successful icon load needs no extra work here.
     */
    @Override
    public final void onSuccess() {
    }
}
