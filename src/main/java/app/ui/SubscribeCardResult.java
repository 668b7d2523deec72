package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

/**
 * Bridge result for showNoticeSubscribeCard. Both keys are optional, so a caller may set either,
 * both or neither before returning.
 */
@BridgeResultModelAnnotation
public interface SubscribeCardResult extends XBaseResultModel {
    @BridgeField(isGetter = true, keyPath = "categorySubscriptionStates", nestedClassType = CategorySubscriptionState.class, required = false)
    List<CategorySubscriptionState> getCategorySubscriptionStates();

    @BridgeField(isGetter = true, keyPath = "channelSubscriptionState", required = false)
    Boolean getChannelSubscriptionState();

    @BridgeField(isGetter = false, keyPath = "categorySubscriptionStates", nestedClassType = CategorySubscriptionState.class, required = false)
    void setCategorySubscriptionStates(List<? extends CategorySubscriptionState> list);

    @BridgeField(isGetter = false, keyPath = "channelSubscriptionState", required = false)
    void setChannelSubscriptionState(Boolean bool);
}
