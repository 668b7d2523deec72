/*
 * Read-only view of the single state sent to modifyState: a required id and state type, plus
 * optional task and parallel parts. ModifyStateMethod turns each absent part into a null source.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StateParam2 extends XBaseModel {
    @ModelProperty(isGetter = true, keyPath = "id", required = true)
    Number getId();

    @ModelProperty(isGetter = true, keyPath = "parallelStateData", nestedClassType = ParallelStateData6.class, required = false)
    ParallelStateData6 getParallelStateData();

    @ModelProperty(isGetter = true, keyPath = "stateType", required = true)
    String getStateType();

    @ModelProperty(isGetter = true, keyPath = "taskStateData", nestedClassType = TaskStateData7.class, required = false)
    TaskStateData7 getTaskStateData();
}
