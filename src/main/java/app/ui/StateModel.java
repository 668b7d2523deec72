package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

/**
 * One state: id and stateType are required, while the parallel and task data blocks are both
 * optional.
 */
public interface StateModel extends XBaseModel {
    @ModelField(isGetter = true, keyPath = "id", required = true)
    Number getId();

    /**
     * nestedClassType tells which model interface the nested object is read as.
     */
    @ModelField(isGetter = true, keyPath = "parallelStateData", nestedClassType = ParallelStateData3.class, required = false)
    ParallelStateData3 getParallelStateData();

    @ModelField(isGetter = true, keyPath = "stateType", required = true)
    String getStateType();

    @ModelField(isGetter = true, keyPath = "taskStateData", nestedClassType = TaskStateData4.class, required = false)
    TaskStateData4 getTaskStateData();

    @ModelField(isGetter = false, keyPath = "id", required = true)
    void setId(Number id);

    @ModelField(isGetter = false, keyPath = "parallelStateData", nestedClassType = ParallelStateData3.class, required = false)
    void setParallelStateData(ParallelStateData3 parallelStateData);

    @ModelField(isGetter = false, keyPath = "stateType", required = true)
    void setStateType(String stateType);

    @ModelField(isGetter = false, keyPath = "taskStateData", nestedClassType = TaskStateData4.class, required = false)
    void setTaskStateData(TaskStateData4 taskStateData);
}
