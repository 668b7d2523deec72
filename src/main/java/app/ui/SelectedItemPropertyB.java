/*
 * Singleton property reference that reads the selectedItem field from a CropThumbnailStates; its
 * name and getter signature are passed to the base class.
 */
package app.ui;

import X._18oh;

public final class SelectedItemPropertyB extends _18oh {
    public static final SelectedItemPropertyB INSTANCE = new SelectedItemPropertyB();

    public SelectedItemPropertyB() {
        super(CropThumbnailStates.class, "selectedItem", "getSelectedItem()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CropThumbnailStates) obj).selectedItem;
    }
}
