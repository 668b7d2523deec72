/*
 * Bridge model for one day's screen time setting: day, limit, setting type and status, each
 * required and each with a getter and a setter on the same keyPath. Day, setting type and status
 * are enums whose allowed values are listed in OptionAnnotation.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ScreenTimeSettingParams extends XBaseModel {
   /**
    * Day lists 0 as well as 1 through 7, while ScreenTimeWeekSetting lists only 1 through 7, so a
    * day of 0 fits this model but not the week setting.
    */
   @BridgeFieldAnnotation(
      isEnum = true,
      isGetter = true,
      keyPath = "day",
      required = true
   )
   @OptionAnnotation(
      option = {1, 2, 3, 4, 5, 6, 7, 0}
   )
   Number getDay();

   /**
    * The limit is a plain Number with no option list.
    */
   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "screen_time_limit",
      required = true
   )
   Number getScreenTimeLimit();

   @BridgeFieldAnnotation(
      isEnum = true,
      isGetter = true,
      keyPath = "screen_time_setting_type",
      required = true
   )
   @OptionAnnotation(
      option = {0, 1}
   )
   Number getScreenTimeSettingType();

   @BridgeFieldAnnotation(
      isEnum = true,
      isGetter = true,
      keyPath = "status",
      required = true
   )
   @OptionAnnotation(
      option = {0, 1}
   )
   Number getStatus();

   @BridgeFieldAnnotation(
      isEnum = true,
      isGetter = false,
      keyPath = "day",
      required = true
   )
   @OptionAnnotation(
      option = {1, 2, 3, 4, 5, 6, 7, 0}
   )
   void setDay(Number day);

   @BridgeFieldAnnotation(
      isGetter = false,
      keyPath = "screen_time_limit",
      required = true
   )
   void setScreenTimeLimit(Number screenTimeLimit);

   @BridgeFieldAnnotation(
      isEnum = true,
      isGetter = false,
      keyPath = "screen_time_setting_type",
      required = true
   )
   @OptionAnnotation(
      option = {0, 1}
   )
   void setScreenTimeSettingType(Number screenTimeSettingType);

   @BridgeFieldAnnotation(
      isEnum = true,
      isGetter = false,
      keyPath = "status",
      required = true
   )
   @OptionAnnotation(
      option = {0, 1}
   )
   void setStatus(Number status);
}
