/*
 * Single shared accessor that reads showPaymentCell from an OrderSubmitState; get throws
 * ClassCastException for any other object type.
 */
package app.ui;

public final class ShowPaymentCellProperty extends PropertyAccessor {
    public static final ShowPaymentCellProperty INSTANCE = new ShowPaymentCellProperty();

    public ShowPaymentCellProperty() {
        super(OrderSubmitState.class, "showPaymentCell", "getShowPaymentCell()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).showPaymentCell;
    }
}
