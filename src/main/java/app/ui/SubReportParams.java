/*
 * Bridge parameter model for the sub-report call: required lifeCycle and viewType values, each an
 * enum limited to listed numbers, a required viewName, an optional numeric linkId, and an optional
 * nested context parsed as SubReportContext.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SubReportParams extends XBaseParamModel {
  @BridgeParamField(
      isEnum = true,
      isGetter = true,
      keyPath = "lifeCycle",
      required = true
  )
  @BridgeEnumOption(
      option = {1, 2, 3}
  )
  Number getLifeCycle();

  @BridgeParamField(
      isEnum = true,
      isGetter = true,
      keyPath = "viewType",
      required = true
  )
  @BridgeEnumOption(
      option = {1, 2}
  )
  Number getViewType();

  @BridgeParamField(
      isGetter = true,
      keyPath = "viewName",
      required = true
  )
  String getViewName();

  @BridgeParamField(
      isGetter = true,
      keyPath = "linkId",
      required = false
  )
  Number getLinkId();

  /**
   * The nested object is read with SubReportContext's own key paths, and all of its fields are
   * optional.
   */
  @BridgeParamField(
      isGetter = true,
      keyPath = "context",
      nestedClassType = SubReportContext.class,
      required = false
  )
  SubReportContext getContext();
}
