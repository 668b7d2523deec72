/*
 * Bridge result model with one templateInfo map, read and written under the same key path; since
 * it is not required, a result may leave it out.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@EmptyMarkerAnnotation2
public interface TemplateInfoResult extends XBaseResultModel {
    @BridgeKeyPath(isGetter = true, keyPath = "templateInfo", required = false)
    Map<String, Object> getTemplateInfo();

    @BridgeKeyPath(isGetter = false, keyPath = "templateInfo", required = false)
    void setTemplateInfo(Map<String, ? extends Object> map);
}
