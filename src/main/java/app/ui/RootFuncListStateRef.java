/*
 * Singleton property reference that reads rootFuncListState from a BottomBarStates and returns
 * that field unchanged.
 */
package app.ui;

public final class RootFuncListStateRef extends PropertyReference {
    public static final RootFuncListStateRef INSTANCE = new RootFuncListStateRef();

    public RootFuncListStateRef() {
        super(BottomBarStates.class, "rootFuncListState", "getRootFuncListState()Lcom/ss/android/ugc/gamora/editorpro/bottom/als/RootFuncListState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomBarStates) obj).rootFuncListState;
    }
}
