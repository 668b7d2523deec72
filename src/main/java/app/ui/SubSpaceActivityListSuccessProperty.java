/*
 * A property reference to the success event of the activity-list state; the shared INSTANCE reads
 * activityListDataFetchSuccess from the state passed in as the receiver.
 */
package app.ui;

public final class SubSpaceActivityListSuccessProperty extends PropertyReference {
    public static final SubSpaceActivityListSuccessProperty INSTANCE = new SubSpaceActivityListSuccessProperty();

    public SubSpaceActivityListSuccessProperty() {
        super(SubSpaceActivityListVMState.class, "activityListDataFetchSuccess",
                "getActivityListDataFetchSuccess()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any receiver that is not a list state.
        return ((SubSpaceActivityListVMState) obj).activityListDataFetchSuccess;
    }
}
