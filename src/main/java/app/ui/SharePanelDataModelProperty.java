/*
 * Kotlin property reference to TouchPointDataState.dataModel; get reads the field straight from
 * the given object.
 */
package app.ui;

public final class SharePanelDataModelProperty extends PropertyReference1Impl {
    public static final SharePanelDataModelProperty INSTANCE = new SharePanelDataModelProperty();

    public SharePanelDataModelProperty() {
        super(TouchPointDataState.class, "dataModel", "getDataModel()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when obj is not a TouchPointDataState.
        return ((TouchPointDataState) obj).dataModel;
    }
}
