/*
 * Turns a sheet dismissal into onDismissAfterShown on the wrapped callback after logging the state
 * under the SMS tag. The code passed is always 1, and a null callback means the dismissal is only
 * logged.
 */
package app.ui;

public final class SmsDismissListener implements PushListener {
   public final PushCallback listener;

   public SmsDismissListener(PushCallback callback) {
      this.listener = callback;
   }

   @Override
   public final void onPush(SheetState8 sheetState) {
      StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("doShowSmsPopup.onDismiss(").append(sheetState).append(')'));
      UniAuthLog.logInfo("[SMS]");
      if (this.listener != null) {
         this.listener.onDismissAfterShown(1, sheetState);
      }

   }
}
