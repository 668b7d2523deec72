/*
 * Singleton property reference for skeletonLoading on AigcCreateState; get casts its argument to
 * that state class and returns the field's current value.
 */
package app.ui;

import X._18oh;

public final class SkeletonLoadingProperty extends _18oh {
    public static final SkeletonLoadingProperty INSTANCE = new SkeletonLoadingProperty();

    public SkeletonLoadingProperty() {
        super(AigcCreateState.class, "skeletonLoading", "getSkeletonLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcCreateState) obj).skeletonLoading;
    }
}
