package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

/**
 * Bridge model for down-time settings. Every field is marked required, so each key is expected on
 * both read and write.
 */
public interface ScreenDownTimeModel extends XBaseModel {
   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "permission_review_status",
      required = true
   )
   Number getPermissionReviewStatus();

   /**
    * Each list element is built as a ScreenDownTimeDaySetting from the nested objects under this
    * key.
    */
   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "screen_down_time_day_setting",
      nestedClassType = ScreenDownTimeDaySetting.class,
      required = true
   )
   List<ScreenDownTimeDaySetting> getScreenDownTimeDaySetting();

   /**
    * Enum limited to 0 and 1. The type field below carries the same constraint.
    */
   @BridgeFieldAnnotation(
      isEnum = true,
      isGetter = true,
      keyPath = "screen_down_time_status",
      required = true
   )
   @OptionAnnotation(
      option = {0, 1}
   )
   Number getScreenDownTimeStatus();

   @BridgeFieldAnnotation(
      isEnum = true,
      isGetter = true,
      keyPath = "screen_down_time_type",
      required = true
   )
   @OptionAnnotation(
      option = {0, 1}
   )
   Number getScreenDownTimeType();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "show_stm_down_time",
      required = true
   )
   Boolean getShowStmDownTime();

   @BridgeFieldAnnotation(
      isGetter = false,
      keyPath = "permission_review_status",
      required = true
   )
   void setPermissionReviewStatus(Number permissionReviewStatus);

   /**
    * The setter accepts a list of any subtype, while the getter returns the base element type.
    */
   @BridgeFieldAnnotation(
      isGetter = false,
      keyPath = "screen_down_time_day_setting",
      nestedClassType = ScreenDownTimeDaySetting.class,
      required = true
   )
   void setScreenDownTimeDaySetting(List<? extends ScreenDownTimeDaySetting> screenDownTimeDaySetting);

   @BridgeFieldAnnotation(
      isEnum = true,
      isGetter = false,
      keyPath = "screen_down_time_status",
      required = true
   )
   @OptionAnnotation(
      option = {0, 1}
   )
   void setScreenDownTimeStatus(Number screenDownTimeStatus);

   @BridgeFieldAnnotation(
      isEnum = true,
      isGetter = false,
      keyPath = "screen_down_time_type",
      required = true
   )
   @OptionAnnotation(
      option = {0, 1}
   )
   void setScreenDownTimeType(Number screenDownTimeType);

   @BridgeFieldAnnotation(
      isGetter = false,
      keyPath = "show_stm_down_time",
      required = true
   )
   void setShowStmDownTime(Boolean showStmDownTime);
}
