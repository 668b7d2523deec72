/*
 * Callback that takes a status number and updates a designer follow button with a state, a
 * drawable and a localized message. It then schedules a follow-up runnable on the badge view.
 * useFirstMessage chooses between two messages for status 0, and the two string arguments go only
 * to that runnable.
 */
package app.ui;

import android.content.Context;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowTipAction extends LambdaBase implements Function1 {
   public final boolean useFirstMessage;
   public final Context context;
   public final DesignerInfoHandler handler;
   public final String firstArg;
   public final String secondArg;

   @Override
   public Object invoke(Object value) {
      // Status 0 gives state 0 with R.drawable.cu9. Statuses 1, 2 and 4 give state 1 with
      // R.drawable.cu_ and messages j51, j7n and j3s. Any other value, such as 3, leaves the
      // button unchanged.
      int status = ((Number)value).intValue();
      if (status != 0) {
         if (status != 1) {
            if (status != 2) {
               if (status == 4) {
                  this.handler.updateFollowButton(
                     1,
                     com.ss.android.ugc.tiktok.lite.R.drawable.cu_,
                     CommonUtils.format(
                        Locale.getDefault(), this.context.getString(com.ss.android.ugc.tiktok.lite.R.string.j3s), Arrays.copyOf(new Object[0], 0)
                     )
                  );
               }
            } else {
               this.handler.updateFollowButton(
                  1,
                  com.ss.android.ugc.tiktok.lite.R.drawable.cu_,
                  CommonUtils.format(Locale.getDefault(), this.context.getString(com.ss.android.ugc.tiktok.lite.R.string.j7n), Arrays.copyOf(new Object[0], 0))
               );
            }
         } else {
            this.handler.updateFollowButton(
               1, com.ss.android.ugc.tiktok.lite.R.drawable.cu_, CommonUtils.format(Locale.getDefault(), this.context.getString(com.ss.android.ugc.tiktok.lite.R.string.j51), Arrays.copyOf(new Object[0], 0))
            );
         }
      } else {
         String message;
         if (this.useFirstMessage) {
            // Formatting with an empty argument array under the default locale passes the string
            // through format processing with nothing substituted.
            message = CommonUtils.format(Locale.getDefault(), this.context.getString(com.ss.android.ugc.tiktok.lite.R.string.j2l), Arrays.copyOf(new Object[0], 0));
         } else {
            message = CommonUtils.format(Locale.getDefault(), this.context.getString(com.ss.android.ugc.tiktok.lite.R.string.j2i), Arrays.copyOf(new Object[0], 0));
         }

         this.handler.updateFollowButton(0, com.ss.android.ugc.tiktok.lite.R.drawable.cu9, message);
      }

      DesignerInfoHandler designerInfoHandler = this.handler;
      ToolsTextView badgeView = designerInfoHandler.badgeView;
      // The runnable is posted for every status, including unhandled ones, but only when the badge
      // view exists; it runs after 1000 ms.
      if (badgeView != null) {
         HandlerHook.viewPostDelay(badgeView, new DesignerInfoRunnable(designerInfoHandler, badgeView, this.context, this.firstArg, this.secondArg), 1000L);
      }

      return Unit.INSTANCE;
   }

   public ShowTipAction(boolean useFirstMessage, Context context, DesignerInfoHandler handler, String firstArg, String secondArg) {
      super(1);
      this.useFirstMessage = useFirstMessage;
      this.context = context;
      this.handler = handler;
      this.firstArg = firstArg;
      this.secondArg = secondArg;
   }
}
