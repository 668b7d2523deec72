package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

/**
 * State returned under the "state" key of NewTaskStateResult. The handler always sets id and
 * stateType, and sets each optional section to null when the source lacks it.
 */
public interface StateModel3 extends XBaseModel {

    @BridgeField(isGetter = true, keyPath = "id", required = true)
    java.lang.Number getId();

    @BridgeField(isGetter = true, keyPath = "parallelStateData", required = false, nestedClassType = app.ui.ParallelStateModel2.class)
    app.ui.ParallelStateModel2 getParallelStateData();

    @BridgeField(isGetter = true, keyPath = "stateType", required = true)
    java.lang.String getStateType();

    @BridgeField(isGetter = true, keyPath = "taskStateData", required = false, nestedClassType = app.ui.TaskStateModel3.class)
    app.ui.TaskStateModel3 getTaskStateData();

    @BridgeField(isGetter = false, keyPath = "id", required = true)
    void setId(java.lang.Number value);

    @BridgeField(isGetter = false, keyPath = "parallelStateData", required = false, nestedClassType = app.ui.ParallelStateModel2.class)
    void setParallelStateData(app.ui.ParallelStateModel2 value);

    @BridgeField(isGetter = false, keyPath = "stateType", required = true)
    void setStateType(java.lang.String value);

    @BridgeField(isGetter = false, keyPath = "taskStateData", required = false, nestedClassType = app.ui.TaskStateModel3.class)
    void setTaskStateData(app.ui.TaskStateModel3 value);
}
