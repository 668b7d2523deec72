/*
 * Bridge model for one state in a returned root flow: a required id and state type, plus optional
 * task and parallel parts. ModifyStateMethod sets a part to null when the service's state has
 * none, so a state may carry both, one or neither.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface StateModel4 extends XBaseModel {
    @ModelProperty(isGetter = true, keyPath = "id", required = true)
    Number getId();

    @ModelProperty(isGetter = true, keyPath = "parallelStateData", nestedClassType = ParallelStateModel3.class, required = false)
    ParallelStateModel3 getParallelStateData();

    @ModelProperty(isGetter = true, keyPath = "stateType", required = true)
    String getStateType();

    @ModelProperty(isGetter = true, keyPath = "taskStateData", nestedClassType = TaskStateModel4.class, required = false)
    TaskStateModel4 getTaskStateData();

    @ModelProperty(isGetter = false, keyPath = "id", required = true)
    void setId(Number number);

    /**
     * This key is optional, and null is written when the source state has no parallel data.
     */
    @ModelProperty(isGetter = false, keyPath = "parallelStateData", nestedClassType = ParallelStateModel3.class, required = false)
    void setParallelStateData(ParallelStateModel3 parallelStateModel3);

    @ModelProperty(isGetter = false, keyPath = "stateType", required = true)
    void setStateType(String str);

    @ModelProperty(isGetter = false, keyPath = "taskStateData", nestedClassType = TaskStateModel4.class, required = false)
    void setTaskStateData(TaskStateModel4 taskStateModel4);
}
