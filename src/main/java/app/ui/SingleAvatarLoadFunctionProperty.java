package app.ui;

/**
 * Read-only property reference to AlveVexLeftState.singleAvatarLoadFunction, whose getter is
 * declared to return a Kotlin Function1. Any other receiver type throws ClassCastException.
 */
public final class SingleAvatarLoadFunctionProperty extends PropertyReference3 {
    public static final SingleAvatarLoadFunctionProperty INSTANCE;

    static {
        INSTANCE = new SingleAvatarLoadFunctionProperty();
    }

    public SingleAvatarLoadFunctionProperty() {
        super(AlveVexLeftState.class, "singleAvatarLoadFunction", "getSingleAvatarLoadFunction()Lkotlin/jvm/functions/Function1;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AlveVexLeftState) obj).singleAvatarLoadFunction;
    }
}
