/*
 * A single shared property reference that reads the saveCampusResult event from a CampusFlowState
 * passed to get.
 */
package app.ui;

public final class SaveCampusResultProperty extends PropertyReference {
    public static final SaveCampusResultProperty INSTANCE = new SaveCampusResultProperty();

    public SaveCampusResultProperty() {
        super(CampusFlowState.class, "saveCampusResult",
                "getSaveCampusResult()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CampusFlowState) obj).saveCampusResult;
    }
}
