/*
 * Singleton property reference describing PageState's syncContactState async getter; get reads the
 * field directly from a PageState, and other types fail the cast.
 */
package app.ui;

public final class SyncContactStateAccessor extends StatePropertyReference {
    public static final SyncContactStateAccessor INSTANCE = new SyncContactStateAccessor();

    public SyncContactStateAccessor() {
        super(PageState.class, "syncContactState", "getSyncContactState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PageState) obj).syncContactState;
    }
}
