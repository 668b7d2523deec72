/*
 * Property reference, shared through its static instance, to OrderSubmitState's skuTotalQuantity
 * property, with its name and getter descriptor.
 */
package app.ui;

public final class SkuTotalQuantityProperty1 extends PropertyReference {
    public static final SkuTotalQuantityProperty1 instance = new SkuTotalQuantityProperty1();

    public SkuTotalQuantityProperty1() {
        super(OrderSubmitState.class, "skuTotalQuantity", "getSkuTotalQuantity()Ljava/lang/Integer;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The descriptor types the value as Integer, so null can come back.
        return ((OrderSubmitState) receiver).skuTotalQuantity;
    }

}
