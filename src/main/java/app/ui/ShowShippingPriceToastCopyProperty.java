/*
 * Singleton property reference to showShippingPriceToast of OrderSubmitState, typed as Object. It
 * behaves the same as the two sibling toast properties.
 */
package app.ui;

public final class ShowShippingPriceToastCopyProperty extends StatePropertyReference {
    public static final ShowShippingPriceToastCopyProperty INSTANCE = new ShowShippingPriceToastCopyProperty();

    public ShowShippingPriceToastCopyProperty() {
        super(OrderSubmitState.class, "showShippingPriceToast", "getShowShippingPriceToast()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).showShippingPriceToast;
    }
}
