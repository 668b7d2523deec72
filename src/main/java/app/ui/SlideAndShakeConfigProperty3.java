/*
 * Singleton property reference to the slideAndShakeConfig field of OrderSubmitState, typed
 * WrapperData by its descriptor; get casts the given object to OrderSubmitState and returns the
 * field as stored.
 */
package app.ui;

public final class SlideAndShakeConfigProperty3 extends StatePropertyReference {

    public static final SlideAndShakeConfigProperty3 INSTANCE = new SlideAndShakeConfigProperty3();

    public SlideAndShakeConfigProperty3() {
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
