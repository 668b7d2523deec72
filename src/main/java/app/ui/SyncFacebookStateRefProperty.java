/*
 * Same accessor as SyncFacebookStateProperty: get reads PageState7.syncFacebookState and the same
 * name and signature go to _18oh, but as a separate singleton.
 */
package app.ui;

import X._18oh;

public final class SyncFacebookStateRefProperty extends _18oh {
    public static final SyncFacebookStateRefProperty INSTANCE = new SyncFacebookStateRefProperty();

    @Override
    public final Object get(Object obj) {
        return ((PageState7) obj).syncFacebookState;
    }

    public SyncFacebookStateRefProperty() {
        super(PageState7.class, "syncFacebookState", "getSyncFacebookState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }
}
