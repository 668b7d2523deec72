/*
 * Handles what happens after a system push popup was, or was not, shown. If shown, it reports
 * onFinish(0, null). If not shown, the popup combination type decides the next step. Type 3 on API
 * 33 or higher, with the highVersion experiment equal to 1, schedules an OppoPushPopupCallback and
 * falls back to tryShowPushPopup if that throws. Types other than 0 and 3 move to the service's
 * next instance. Type 0, and type 3 without the OPPO conditions, call tryShowPushPopup directly
 * and store its result in resultHolder.
 */
package app.ui;

import android.content.Context;
import android.os.Build;

import com.ss.android.ugc.aweme.unifiedauth.push.UniAuthGuidePopupServiceImpl;
import com.ss.android.ugc.aweme.unifiedauthapi.model.PopupInstanceConfig;
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

public final class SystemPushPopupTask implements SystemPopupCallback {
   public final UnifiedAuthPopupConfig config;
   public final PopupCallback callback;
   public final PopupInstanceConfig instanceConfig;
   public final UniAuthGuidePopupServiceImpl service;
   public final Context context;
   /**
    * A box supplied by the caller; only the direct tryShowPushPopup path below writes it.
    */
   public final ValueBox<Class<?>> resultHolder;

   @Override
   public final void onShownBack() {
      StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("System.onShownBack(").append(this.config.getSysPage()).append(')'));
      UniAuthLog.logInfo("[Push-Sys]");
      PopupCallback popupCallback = this.callback;
      if (popupCallback != null) {
         // Only the callback is told; resultHolder is untouched on this path.
         popupCallback.onFinish(0, null);
      }

   }

   @Override
   public final void onNotShownBack() {
      StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("System.notShownBack(combineType: ").append(this.instanceConfig.getPopupCombinationType()).append(')'));
      UniAuthLog.logInfo("[Push-Sys]");
      UniAuthGuidePopupServiceImpl popupService = this.service;
      PopupInstanceConfig popupConfig = this.instanceConfig;
      popupService.getClass();
      StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("type: ").append(popupConfig.getPopupCombinationType()).append(", manufacturer: ").append(Build.MANUFACTURER).append(", version: ").append(Build.VERSION.SDK_INT).append(", experiment: ").append(((Number)OppoAlertHighVersionPopup.highVersion$delegate.getValue()).intValue() == 1));
      UniAuthLog.logInfo("[OPPO]");
      // Combination type 3 on API 33+ with the experiment enabled goes through the OPPO push popup.
      if (popupConfig.getPopupCombinationType() == 3 && Build.VERSION.SDK_INT >= 33 && ((Number)OppoAlertHighVersionPopup.highVersion$delegate.getValue()).intValue() == 1) {
         UniAuthLog.logInfo("[OPPO]");

         try {
            // This call is inside the try, so an exception from it or from scheduling falls back
            // to tryShowPushPopup.
            this.config.getSysPage();
            PopupTaskScheduler.schedule(new OppoPushPopupCallback(this.context, this.service, this.callback, this.config));
         } catch (Throwable e) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("OppoPushPopup exception: ").append(e.getMessage()));
            UniAuthLog.logInfo("[OPPO]");
            this.service.tryShowPushPopup(this.context, this.callback, this.config);
         }
      } else if (this.instanceConfig.getPopupCombinationType() != 0 && this.instanceConfig.getPopupCombinationType() != 3) {
         this.service.goToNextInstance(this.context, this.callback, this.config);
      } else {
         ValueBox holder = this.resultHolder;
         // The class returned by tryShowPushPopup is kept for the caller to read after this
         // callback runs.
         holder.element = this.service.tryShowPushPopup(this.context, this.callback, this.config);
      }
   }

   public SystemPushPopupTask(UnifiedAuthPopupConfig config, PopupCallback callback, PopupInstanceConfig instanceConfig, UniAuthGuidePopupServiceImpl service, Context context, ValueBox<Class<?>> resultHolder) {
      this.config = config;
      this.callback = callback;
      this.instanceConfig = instanceConfig;
      this.service = service;
      this.context = context;
      this.resultHolder = resultHolder;
   }
}
