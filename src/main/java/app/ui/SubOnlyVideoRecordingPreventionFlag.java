package app.ui;

public final class SubOnlyVideoRecordingPreventionFlag {
    public static final DeferredValue2 preventionEnabledLazy =
            LazyFactory2.lazy(new SubOnlyVideoRecordingPreventionProvider());

    public static final boolean isSubOnlyVideoRecordingPreventionEnabled() {
        // The provider's value is cast to Boolean and unboxed on each call.
        return ((Boolean) preventionEnabledLazy.getValue()).booleanValue();
    }
}
