package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

/**
 * Bridge view of one task state. Only comment is optional, and prev is a list of numbers. Unlike
 * TaskStateData, it has no conditions field.
 */
public interface TaskStateDataModel extends XBaseModel {
   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "comment",
      required = false
   )
   String getComment();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "end",
      required = true
   )
   boolean getEnd();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "minAppVersion",
      required = true
   )
   Number getMinAppVersion();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "name",
      required = true
   )
   String getName();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "next",
      required = true
   )
   Number getNext();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "parameter",
      required = true
   )
   String getParameter();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "prev",
      required = true,
      primitiveClassType = Number.class
   )
   List<Number> getPrev();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "version",
      required = true
   )
   Number getVersion();
}
