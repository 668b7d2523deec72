package app.ui;

public final class ShareSortWaitSdkFlag {

    public static final DeferredValue<Boolean> value = LazyFactory.create(new ShareSortWaitSdkSupplier());

    /**
     * The supplier always builds its result with Boolean.valueOf, so it never hands back a null to
     * unbox.
     */
    public static boolean isEnabled() {
        return value.getValue().booleanValue();
    }
}
