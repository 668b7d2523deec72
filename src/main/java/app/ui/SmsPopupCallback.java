/*
 * Wraps a downstream PushCallback for the SMS popup and logs each call with its arguments. A
 * not-shown result hands control to the popup service's goToNextInstance with the captured
 * context, listener and config. Shown and dismissed events reach the listener only if it is
 * non-null.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.unifiedauth.push.UniAuthGuidePopupServiceImpl;
import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

public final class SmsPopupCallback implements PushCallback {
   public final UniAuthGuidePopupServiceImpl popupService;
   public final PushCallback listener;
   public final Context context;
   public final UnifiedAuthPopupConfig popupConfig;

   public SmsPopupCallback(Context context, UniAuthGuidePopupServiceImpl popupService, PushCallback listener, UnifiedAuthPopupConfig popupConfig) {
      this.popupService = popupService;
      this.listener = listener;
      this.context = context;
      this.popupConfig = popupConfig;
   }

   @Override
   public final void dispatchText(String reason) {
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("tryShowSmsPopup#onNotShow(").append(reason).append(')'));
      UniAuthLog.logInfo("UniAuthGuidePopupServiceImpl");
      // The skip is not reported to the listener here. The listener goes with the request to
      // goToNextInstance, and may be null there.
      this.popupService.goToNextInstance(this.context, this.listener, this.popupConfig);
   }

   @Override
   public final void onDismissAfterShown(int code, SheetState8 state) {
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("tryShowSmsPopup#onDismissAfterShown(").append(code).append(", ").append(state).append(')'));
      UniAuthLog.logInfo("UniAuthGuidePopupServiceImpl");
      // Code and state pass through unchanged, so a dismissal from SmsDismissListener arrives with
      // code 1.
      if (this.listener != null) {
         this.listener.onDismissAfterShown(code, state);
      }

   }

   @Override
   public final void onShow(int code) {
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("tryShowSmsPopup#onShow(").append(code).append(')'));
      UniAuthLog.logInfo("UniAuthGuidePopupServiceImpl");
      if (this.listener != null) {
         this.listener.onShow(code);
      }

   }
}
