/*
 * Singleton accessor for PlaylistChoosePanelState.showDivideLine, a boolean per descriptor; get
 * returns it boxed as Boolean after casting the receiver.
 */
package app.ui;

public final class ShowDivideLineProperty extends _18oh {
    public static final ShowDivideLineProperty INSTANCE = new ShowDivideLineProperty();
    public ShowDivideLineProperty() {
        super(PlaylistChoosePanelState.class, "showDivideLine", "getShowDivideLine()Z", 0);
    }

    @Override
    public final Object get(Object instance) {
        return ((PlaylistChoosePanelState) instance).showDivideLine;
    }
}
