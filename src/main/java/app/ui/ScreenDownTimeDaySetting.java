package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

/**
 * One day's down-time window, given as separate start and end hour and minute fields. All fields
 * are required.
 */
public interface ScreenDownTimeDaySetting extends XBaseModel {
   /**
    * Day accepts 1 through 7 and also 0, unlike ScreenTimeWeekSetting, which accepts only 1
    * through 7.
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
    * Hours and minutes are plain Numbers with no declared range, and nothing here requires the end
    * to come after the start.
    */
   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "end_hour",
      required = true
   )
   Number getEndHour();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "end_min",
      required = true
   )
   Number getEndMin();

   /**
    * Per-day on/off flag limited to 0 and 1, separate from the model-wide status.
    */
   @BridgeFieldAnnotation(
      isEnum = true,
      isGetter = true,
      keyPath = "screen_down_time_status_day",
      required = true
   )
   @OptionAnnotation(
      option = {0, 1}
   )
   Number getScreenDownTimeStatusDay();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "start_hour",
      required = true
   )
   Number getStartHour();

   @BridgeFieldAnnotation(
      isGetter = true,
      keyPath = "start_min",
      required = true
   )
   Number getStartMin();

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
      keyPath = "end_hour",
      required = true
   )
   void setEndHour(Number endHour);

   @BridgeFieldAnnotation(
      isGetter = false,
      keyPath = "end_min",
      required = true
   )
   void setEndMin(Number endMin);

   @BridgeFieldAnnotation(
      isEnum = true,
      isGetter = false,
      keyPath = "screen_down_time_status_day",
      required = true
   )
   @OptionAnnotation(
      option = {0, 1}
   )
   void setScreenDownTimeStatusDay(Number screenDownTimeStatusDay);

   @BridgeFieldAnnotation(
      isGetter = false,
      keyPath = "start_hour",
      required = true
   )
   void setStartHour(Number startHour);

   @BridgeFieldAnnotation(
      isGetter = false,
      keyPath = "start_min",
      required = true
   )
   void setStartMin(Number startMin);
}
