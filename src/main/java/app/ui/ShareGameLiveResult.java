package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ShareGameLiveResult extends XBaseResultModel {
  @BridgeField(
      isGetter = true,
      required = true,
      keyPath = "success"
  )
  Boolean getSuccess();

  @BridgeField(
      isGetter = false,
      required = true,
      keyPath = "success"
  )
  void setSuccess(Boolean success);

  @BridgeField(
      isGetter = true,
      required = false,
      keyPath = "platform"
  )
  String getPlatform();

  @BridgeField(
      isGetter = false,
      required = false,
      keyPath = "platform"
  )
  void setPlatform(String platform);
}
