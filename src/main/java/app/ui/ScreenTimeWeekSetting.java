/*
 * Read-only element of the self_timelock_week_settings list; TeenModeSettingsApplier turns each
 * one into a ScreenTimeManagementDaySetting.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ScreenTimeWeekSetting extends XBaseModel {
   /**
    * Day is limited to 1 through 7 here. All four keys are required, and the applier calls
    * intValue on each of them with no null check.
    */
   @BridgeFieldAnnotation(
      isEnum = true,
      isGetter = true,
      keyPath = "day",
      required = true
   )
   @OptionAnnotation(
      option = {1, 2, 3, 4, 5, 6, 7}
   )
   Number getDay();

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
}
