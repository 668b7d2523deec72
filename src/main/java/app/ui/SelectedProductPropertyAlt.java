/*
 * Singleton property reference that reads selectedProduct from a PackagePageState3. It gives
 * StatePropertyReference the same name and signature as SelectedProductProperty.
 */
package app.ui;

public final class SelectedProductPropertyAlt extends StatePropertyReference {
    public static final SelectedProductPropertyAlt INSTANCE = new SelectedProductPropertyAlt();

    public SelectedProductPropertyAlt() {
        super(PackagePageState3.class, "selectedProduct", "getSelectedProduct()Lcom/bytedance/android/livesdk/subscribe/model/SubscriptionProductDetailWithTemplateInfo;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast requires a PackagePageState3; other objects throw ClassCastException.
        return ((PackagePageState3) obj).selectedProduct;
    }
}
