/*
 * Single shared property reference whose get returns the selectedStyleEffectId string held by a
 * style-select state object; other argument types throw ClassCastException.
 */
package app.ui;

public final class SelectedStyleEffectIdProperty extends PropertyReference3 {
    public static final SelectedStyleEffectIdProperty INSTANCE = new SelectedStyleEffectIdProperty();

    public SelectedStyleEffectIdProperty() {
        super(StyleSelectState.class, "selectedStyleEffectId", "getSelectedStyleEffectId()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StyleSelectState) obj).selectedStyleEffectId;
    }
}
