/*
 * Result model with a required data map under keyPath data, exposed through a getter and a
 * matching setter that accepts maps of any value type.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@BridgeResultModel
public interface SubInfoDataResult extends XBaseResultModel {
    @BridgeModelField(isGetter = true, keyPath = "data", required = true)
    Map<String, Object> getData();

    @BridgeModelField(isGetter = false, keyPath = "data", required = true)
    void setData(Map<String, ? extends Object> map);
}
