package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ShareGameLiveParams extends XBaseParamModel {
  @BridgeField(isGetter = true, keyPath = "title", required = false)
  String getTitle();

  @BridgeField(isGetter = true, keyPath = "content", required = false)
  String getContent();

  @BridgeField(isGetter = true, keyPath = "_jsb_secure_dataflow_id", required = false)
  String getJsbSecureDataflowId();
}
