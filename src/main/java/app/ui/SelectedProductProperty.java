/*
 * Singleton property reference that reads selectedProduct, a
 * SubscriptionProductDetailWithTemplateInfo, from a PackagePageState3, for state-selecting code.
 */
package app.ui;

public final class SelectedProductProperty extends StatePropertyReference {
    public static final SelectedProductProperty INSTANCE = new SelectedProductProperty();

    public SelectedProductProperty() {
        super(PackagePageState3.class, "selectedProduct", "getSelectedProduct()Lcom/bytedance/android/livesdk/subscribe/model/SubscriptionProductDetailWithTemplateInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast requires a PackagePageState3; other objects throw ClassCastException.
        return ((PackagePageState3) obj).selectedProduct;
    }
}
