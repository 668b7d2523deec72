/*
 * Singleton property reference for OrderSubmitState.scrollWithCustomConfig, whose getter
 * descriptor returns a boxed Boolean rather than a primitive; get casts the argument to
 * OrderSubmitState and returns the field.
 */
package app.ui;

public final class ScrollWithCustomConfigProperty extends StatePropertyReference {

    public static final ScrollWithCustomConfigProperty INSTANCE =
            new ScrollWithCustomConfigProperty();

    public ScrollWithCustomConfigProperty() {
        super(
                OrderSubmitState.class,
                "scrollWithCustomConfig",
                "getScrollWithCustomConfig()Ljava/lang/Boolean;",
                0);
    }

    @Override
    public final Object get(Object obj) {
        return ((OrderSubmitState) obj).scrollWithCustomConfig;
    }
}
