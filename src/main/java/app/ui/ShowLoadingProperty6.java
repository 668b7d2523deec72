/*
 * Singleton property reference for the showLoading UIEvent of AigcMediaItemCopier. get casts the
 * argument and returns the field.
 */
package app.ui;

import X._18oh;

public final class ShowLoadingProperty6 extends _18oh {
    public static final ShowLoadingProperty6 INSTANCE = new ShowLoadingProperty6();

    public ShowLoadingProperty6() {
        super(AigcMediaItemCopier.class, "showLoading", "getShowLoading()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcMediaItemCopier) obj).showLoading;
    }
}
