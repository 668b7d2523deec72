/*
 * Acknowledgement handler for the standard push dialog, with the same flow as PushDialogHandler
 * under a different log label. showPushDialog is called on both paths, with false when the popup
 * was filtered out and true after acknowledgement. The matching event then goes to the optional
 * callback.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.unifiedauthapi.model.UnifiedAuthPopupConfig;

public final class StandardPushDialogHandler implements PushAckCallback {
   public final UnifiedAuthPopupConfig popupConfig;
   public final Context context;
   public final PushCallback popupCallback;

   public StandardPushDialogHandler(Context context, PushCallback callback, UnifiedAuthPopupConfig config) {
      this.popupConfig = config;
      this.context = context;
      this.popupCallback = callback;
   }

   @Override
   public final void dispatchText(String reason) {
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("tryShowNewSceneGuideOutPushDialog#tryShowStandardDialog.onNotShow(").append(reason).append(')'));
      UniAuthLog.logInfo("[Push]");
      // The reason is set on the config before that config is passed to showPushDialog with false.
      this.popupConfig.setFilterReason(reason);
      UnifiedAuthPopupManager.showPushDialog(this.context, this.popupConfig, false);
      if (this.popupCallback != null) {
         this.popupCallback.dispatchText(reason);
      }
   }

   @Override
   public final void acknowledge() {
      UniAuthLog.logInfo("[Push]");
      // Recording the popup as shown comes first, then showPushDialog(true), and onShow(1) comes
      // last.
      UnifiedAuthPopupManager.recordPopupShown(this.popupConfig, this.context);
      UnifiedAuthPopupManager.showPushDialog(this.context, this.popupConfig, true);
      if (this.popupCallback != null) {
         this.popupCallback.onShow(1);
      }

   }
}
