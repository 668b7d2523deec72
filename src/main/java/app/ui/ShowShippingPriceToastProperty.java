/*
 * Singleton property reference to showShippingPriceToast of OrderSubmitState, typed as Object. Its
 * get reads the field directly off a state.
 */
package app.ui;

public final class ShowShippingPriceToastProperty extends StatePropertyReference {
    public static final ShowShippingPriceToastProperty INSTANCE = new ShowShippingPriceToastProperty();

    public ShowShippingPriceToastProperty() {
        super(OrderSubmitState.class, "showShippingPriceToast", "getShowShippingPriceToast()Ljava/lang/Object;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).showShippingPriceToast;
    }
}
