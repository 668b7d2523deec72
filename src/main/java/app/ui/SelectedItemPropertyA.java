/*
 * Singleton property reference that reads the selectedItem field from an AlbumBottomBarState; its
 * name and getter signature are passed to the base class.
 */
package app.ui;

import X._18oh;

public final class SelectedItemPropertyA extends _18oh {
    public static final SelectedItemPropertyA INSTANCE = new SelectedItemPropertyA();

    public SelectedItemPropertyA() {
        super(AlbumBottomBarState.class, "selectedItem", "getSelectedItem()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AlbumBottomBarState) obj).selectedItem;
    }
}
