/*
 * Singleton property reference for OrderSubmitState.slideAndShakeConfig, whose getter descriptor
 * returns a WrapperData DTO; get casts the argument to OrderSubmitState, throwing
 * ClassCastException for other types, and returns the field.
 */
package app.ui;

public final class SlideAndShakeConfigProperty extends StatePropertyReference {

    public static final SlideAndShakeConfigProperty INSTANCE = new SlideAndShakeConfigProperty();

    public SlideAndShakeConfigProperty() {
        super(
                OrderSubmitState.class,
                "slideAndShakeConfig",
                "getSlideAndShakeConfig()Lcom/ss/android/ugc/aweme/ecommerce/base/osp/dto/WrapperData;",
                0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).slideAndShakeConfig;
    }
}
