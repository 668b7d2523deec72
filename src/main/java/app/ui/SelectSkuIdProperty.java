/*
 * Singleton property reference to selectSkuId of OrderSubmitState, a String. Its get reads the
 * field directly.
 */
package app.ui;

public final class SelectSkuIdProperty extends StatePropertyReference {
    public static final SelectSkuIdProperty INSTANCE = new SelectSkuIdProperty();

    public SelectSkuIdProperty() {
        super(OrderSubmitState.class, "selectSkuId", "getSelectSkuId()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).selectSkuId;
    }
}
