/*
 * Singleton property reference that reads rootFuncListState from a BottomBarStates and returns the
 * stored field.
 */
package app.ui;

public final class RootFuncListStateCopyRef extends PropertyReference {
    public static final RootFuncListStateCopyRef INSTANCE = new RootFuncListStateCopyRef();

    public RootFuncListStateCopyRef() {
        super(BottomBarStates.class, "rootFuncListState", "getRootFuncListState()Lcom/ss/android/ugc/gamora/editorpro/bottom/als/RootFuncListState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomBarStates) obj).rootFuncListState;
    }
}
