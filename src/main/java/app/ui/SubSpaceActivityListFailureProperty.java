/*
 * A property reference to the failure event of the activity-list state; the shared INSTANCE reads
 * activityListDataFetchFailed from the state passed in as the receiver.
 */
package app.ui;

public final class SubSpaceActivityListFailureProperty extends PropertyReference {
    public static final SubSpaceActivityListFailureProperty INSTANCE = new SubSpaceActivityListFailureProperty();

    public SubSpaceActivityListFailureProperty() {
        super(SubSpaceActivityListVMState.class, "activityListDataFetchFailed",
                "getActivityListDataFetchFailed()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any receiver that is not a list state.
        return ((SubSpaceActivityListVMState) obj).activityListDataFetchFailed;
    }
}
