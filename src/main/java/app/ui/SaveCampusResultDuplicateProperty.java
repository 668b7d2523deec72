/*
 * A single shared property reference that reads saveCampusResult from a CampusFlowState, using the
 * same property name and getter signature as SaveCampusResultProperty.
 */
package app.ui;

public final class SaveCampusResultDuplicateProperty
        extends PropertyReference {
    public static final SaveCampusResultDuplicateProperty INSTANCE = new SaveCampusResultDuplicateProperty();

    public SaveCampusResultDuplicateProperty() {
        super(CampusFlowState.class, "saveCampusResult",
                "getSaveCampusResult()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CampusFlowState) obj).saveCampusResult;
    }
}
