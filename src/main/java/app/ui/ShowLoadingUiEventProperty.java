/*
 * Singleton property reference naming showLoading on AigcMediaItemCopier with its getter
 * signature. get casts its argument, throwing ClassCastException for other types, and returns the
 * field.
 */
package app.ui;

import X._18oh;

public final class ShowLoadingUiEventProperty extends _18oh {
    public static final ShowLoadingUiEventProperty INSTANCE = new ShowLoadingUiEventProperty();

    public ShowLoadingUiEventProperty() {
        super(AigcMediaItemCopier.class, "showLoading", "getShowLoading()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcMediaItemCopier) obj).showLoading;
    }
}
