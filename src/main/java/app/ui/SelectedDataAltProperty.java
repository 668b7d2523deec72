/*
 * Singleton property reference named selectedData on DataSourceHost. Its get casts its argument
 * and returns the selectedDataEvent field.
 */
package app.ui;

public final class SelectedDataAltProperty extends PropertyReference {
    public static final SelectedDataAltProperty INSTANCE = new SelectedDataAltProperty();

    public SelectedDataAltProperty() {
        super(DataSourceHost.class, "selectedData", "getSelectedData()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((DataSourceHost) obj).selectedDataEvent;
    }
}
