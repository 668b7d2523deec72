/*
 * Zero-argument callback that finds an activity from the captured context and shows either a
 * success or a failure toast on it. It does nothing when no activity is found. It always returns
 * Unit.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowCheckToastAction extends Lambda implements Function0 {
   public final Context $context;
   public final boolean $success;

   public ShowCheckToastAction(Context context, boolean success) {
      super(0);
      this.$context = context;
      this.$success = success;
   }

   @Override
   public final Object invoke() {
      Activity activity = TuxDialogHelper.findActivity(this.$context);
      if (activity != null) {
         // The success toast also sets a tick icon and a colour attribute; the failure toast sets
         // only its message.
         if (this.$success) {
            ToastBuilder6 toast = new ToastBuilder6(activity);
            toast.setMessageRes(com.ss.android.ugc.tiktok.lite.R.string.l5b);
            toast.setIconRes(com.ss.android.ugc.tiktok.lite.R.raw.icon_tick_circle_fill);
            toast.setColorAttr(com.ss.android.ugc.tiktok.lite.R.attr.a0r);
            toast.show();
         } else {
            ToastBuilder6 toast = new ToastBuilder6(activity);
            toast.setMessageRes(com.ss.android.ugc.tiktok.lite.R.string.jaf);
            toast.show();
         }
      }

      return Unit.INSTANCE;
   }
}
