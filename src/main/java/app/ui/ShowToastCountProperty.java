/*
 * Singleton property reference for showToastCount on AigcCreateState; get casts its argument to
 * that state class and returns the field.
 */
package app.ui;

import X._18oh;

public final class ShowToastCountProperty extends _18oh {
    public static final ShowToastCountProperty INSTANCE = new ShowToastCountProperty();

    public ShowToastCountProperty() {
        super(AigcCreateState.class, "showToastCount", "getShowToastCount()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AigcCreateState) obj).showToastCount;
    }
}
