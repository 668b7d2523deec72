package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

/**
 * One entry of FlowSchemaEditor.states. id and stateType are required. taskStateData and
 * parallelStateData are both optional, so a state may carry either, both or neither.
 */
public interface StateEditor extends XBaseModel {

    @BridgeField(isGetter = true, keyPath = "id", required = true)
    java.lang.Number getId();

    @BridgeField(isGetter = true, keyPath = "parallelStateData", required = false, nestedClassType = app.ui.ParallelStateEditor.class)
    app.ui.ParallelStateEditor getParallelStateData();

    @BridgeField(isGetter = true, keyPath = "stateType", required = true)
    java.lang.String getStateType();

    @BridgeField(isGetter = true, keyPath = "taskStateData", required = false, nestedClassType = app.ui.TaskStateEditor.class)
    app.ui.TaskStateEditor getTaskStateData();

    @BridgeField(isGetter = false, keyPath = "id", required = true)
    void setId(java.lang.Number value);

    @BridgeField(isGetter = false, keyPath = "parallelStateData", required = false, nestedClassType = app.ui.ParallelStateEditor.class)
    void setParallelStateData(app.ui.ParallelStateEditor value);

    @BridgeField(isGetter = false, keyPath = "stateType", required = true)
    void setStateType(java.lang.String value);

    @BridgeField(isGetter = false, keyPath = "taskStateData", required = false, nestedClassType = app.ui.TaskStateEditor.class)
    void setTaskStateData(app.ui.TaskStateEditor value);
}
