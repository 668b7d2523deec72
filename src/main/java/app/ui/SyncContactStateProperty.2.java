/*
 * Singleton property reference describing PageState's syncContactState async getter; get reads the
 * field straight from a PageState, and non-PageState objects fail the cast.
 */
package app.ui;

public final class SyncContactStateProperty extends StatePropertyReference {
    public static final SyncContactStateProperty INSTANCE = new SyncContactStateProperty();

    public SyncContactStateProperty() {
        super(PageState.class, "syncContactState", "getSyncContactState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PageState) obj).syncContactState;
    }
}
