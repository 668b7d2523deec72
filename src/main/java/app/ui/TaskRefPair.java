/*
 * Immutable pair that supplies the base mob params and the extra JSON provider to
 * TaskInfoJsonBuilder through its two getters.
 */
package app.ui;

public final class TaskRefPair extends TaskInfoJsonBuilder {
    public final ExtraJsonProvider second;
    public final TaskCommonMobParams first;

    /**
     * Arguments are stored as given, so nulls pass straight through to the getters.
     */
    public TaskRefPair(TaskCommonMobParams taskCommonMobParams, ExtraJsonProvider extraJsonProvider) {
        this.first = taskCommonMobParams;
        this.second = extraJsonProvider;
    }

    @Override
    public final TaskCommonMobParams getBaseInfo() {
        return this.first;
    }

    @Override
    public final ExtraJsonProvider getExtraJsonProvider() {
        return this.second;
    }
}
