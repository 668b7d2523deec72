/*
 * Bridge model for a whole root flow returned by modifyState: its flow ranges, its states, a start
 * flow id and a minimum app version, all required. ModifyStateMethod sets the two numbers first,
 * then the flow list and then the state list. It then attaches the finished model as the edit
 * state result's root flow.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface RootFlowModel extends XBaseModel {
    @ModelProperty(isGetter = true, keyPath = "flows", nestedClassType = FlowRange4.class, required = true)
    List<FlowRange4> getFlows();

    @ModelProperty(isGetter = true, keyPath = "minAppVersion", required = true)
    Number getMinAppVersion();

    @ModelProperty(isGetter = true, keyPath = "startAtFlowId", required = true)
    Number getStartAtFlowId();

    @ModelProperty(isGetter = true, keyPath = "states", nestedClassType = StateModel4.class, required = true)
    List<StateModel4> getStates();

    @ModelProperty(isGetter = false, keyPath = "flows", nestedClassType = FlowRange4.class, required = true)
    void setFlows(List<? extends FlowRange4> list);

    @ModelProperty(isGetter = false, keyPath = "minAppVersion", required = true)
    void setMinAppVersion(Number number);

    @ModelProperty(isGetter = false, keyPath = "startAtFlowId", required = true)
    void setStartAtFlowId(Number number);

    @ModelProperty(isGetter = false, keyPath = "states", nestedClassType = StateModel4.class, required = true)
    void setStates(List<? extends StateModel4> list);
}
