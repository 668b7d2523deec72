/*
 * Singleton property reference for showImageRemoveIcon on EPImageSelectorState; get casts its
 * argument to that state class and returns the field.
 */
package app.ui;

import X._18oh;

public final class ShowImageRemoveIconProperty extends _18oh {
    public static final ShowImageRemoveIconProperty INSTANCE = new ShowImageRemoveIconProperty();

    public ShowImageRemoveIconProperty() {
        super(EPImageSelectorState.class, "showImageRemoveIcon", "getShowImageRemoveIcon()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EPImageSelectorState) obj).showImageRemoveIcon;
    }
}
