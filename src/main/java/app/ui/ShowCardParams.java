/*
 * Bridge parameter model for showing a card: cardInfo and index must be present, while animation,
 * position and targetList are optional.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@BridgeModel
public interface ShowCardParams extends XBaseParamModel {
    @BridgeParam(isGetter = true, keyPath = "animation", required = false)
    String getAnimation();

    @BridgeParam(isGetter = true, keyPath = "cardInfo", required = true)
    Map<String, Object> getCardInfo();

    @BridgeParam(isGetter = true, keyPath = "index", required = true)
    Number getIndex();

    /**
     * position is an enum limited to bottom or top.
     */
    @BridgeOption(option = {"bottom", "top"})
    @BridgeParam(isEnum = true, isGetter = true, keyPath = "position", required = false)
    String getPosition();

    @BridgeParam(isGetter = true, keyPath = "targetList", required = false)
    String getTargetList();
}
