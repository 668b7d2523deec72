/*
 * Property reference singleton exposing selectPlaylistEvent from a ChoosePanelItem receiver. A
 * receiver of any other type makes the cast throw ClassCastException.
 */
package app.ui;

public final class SelectPlaylistEventProperty extends PropertyReference3 {
    public SelectPlaylistEventProperty() {
        super(ChoosePanelItem.class, "selectPlaylistEvent",
                "getSelectPlaylistEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChoosePanelItem) obj).selectPlaylistEvent;
    }

    public static final SelectPlaylistEventProperty INSTANCE = new SelectPlaylistEventProperty();
}
