/*
 * Singleton accessor whose get casts its argument to PageState7 and returns its syncFacebookState
 * field, with that name and getter signature passed to _18oh.
 */
package app.ui;

import X._18oh;

public final class SyncFacebookStateProperty extends _18oh {
    public static final SyncFacebookStateProperty INSTANCE = new SyncFacebookStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((PageState7) obj).syncFacebookState;
    }

    public SyncFacebookStateProperty() {
        super(PageState7.class, "syncFacebookState", "getSyncFacebookState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
