/*
 * Singleton property reference that reads showChildListState from a BottomBarStates and returns
 * the stored value.
 */
package app.ui;

public final class ShowChildListStateRef extends PropertyReference {
    public static final ShowChildListStateRef INSTANCE = new ShowChildListStateRef();

    public ShowChildListStateRef() {
        super(BottomBarStates.class, "showChildListState", "getShowChildListState()Lcom/ss/android/ugc/gamora/editorpro/bottom/als/ShowChildListState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BottomBarStates) obj).showChildListState;
    }
}
