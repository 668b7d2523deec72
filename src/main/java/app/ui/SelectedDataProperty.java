/*
 * Singleton property reference named selectedData on DataSourceHost. Its get returns the host's
 * selectedDataEvent field after a cast.
 */
package app.ui;

public final class SelectedDataProperty extends PropertyReference {
    public static final SelectedDataProperty INSTANCE = new SelectedDataProperty();

    public SelectedDataProperty() {
        super(DataSourceHost.class, "selectedData", "getSelectedData()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((DataSourceHost) obj).selectedDataEvent;
    }
}
