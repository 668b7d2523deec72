/*
 * Bridge parameter model carrying the required templateId string for a template lookup.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface TemplateParam extends XBaseParamModel {
    @BridgeKeyPath(isGetter = true, keyPath = "templateId", required = true)
    String getTemplateId();
}
