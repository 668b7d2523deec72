/*
 * Singleton reference naming OrderSubmitState.slideAndShakeConfig with a WrapperData getter
 * descriptor; get casts its argument to OrderSubmitState, failing with ClassCastException
 * otherwise, and returns that field unchanged.
 */
package app.ui;

public final class SlideAndShakeConfigProperty2 extends StatePropertyReference {

    public static final SlideAndShakeConfigProperty2 INSTANCE = new SlideAndShakeConfigProperty2();

    public SlideAndShakeConfigProperty2() {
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
