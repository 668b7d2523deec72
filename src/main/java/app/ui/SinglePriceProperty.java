/*
 * Property reference singleton for the singlePrice field of FeedStateCopier9; get casts its
 * argument to that state type and returns the field.
 */
package app.ui;

public final class SinglePriceProperty extends PropertyReference {
    public static final SinglePriceProperty INSTANCE = new SinglePriceProperty();

    public SinglePriceProperty() {
        super(FeedStateCopier9.class, "singlePrice", "getSinglePrice()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((FeedStateCopier9) obj).singlePrice;
    }
}
