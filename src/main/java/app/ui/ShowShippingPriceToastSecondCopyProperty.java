/*
 * Singleton property reference to showShippingPriceToast of OrderSubmitState. It is identical in
 * behaviour to ShowShippingPriceToastProperty and its copy.
 */
package app.ui;

public final class ShowShippingPriceToastSecondCopyProperty extends StatePropertyReference {
    public static final ShowShippingPriceToastSecondCopyProperty INSTANCE = new ShowShippingPriceToastSecondCopyProperty();

    public ShowShippingPriceToastSecondCopyProperty() {
        super(OrderSubmitState.class, "showShippingPriceToast", "getShowShippingPriceToast()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).showShippingPriceToast;
    }
}
