/*
 * Singleton accessor whose get casts its argument to PageState7 and returns its syncContactState
 * field, the name also given to the _18oh base.
 */
package app.ui;

import X._18oh;

public final class SyncContactStateProperty extends _18oh {
    public static final SyncContactStateProperty INSTANCE = new SyncContactStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((PageState7) obj).syncContactState;
    }

    public SyncContactStateProperty() {
        super(PageState7.class, "syncContactState", "getSyncContactState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
