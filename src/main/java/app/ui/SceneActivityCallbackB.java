/*
 * When no ability is pending, flags the SAA activity ready and runs its queued callbacks in order.
 */
package app.ui;

import com.ss.android.ugc.aweme.adaptation.saa.SAAActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SceneActivityCallbackB implements SafActivityCallBack {
   public final SAAActivity activity;

   @Override
   public final void onReady() {
      SAAActivity saaActivity = this.activity;
      if (saaActivity.pendingAbility == null) {
         // Set before iterating so runWhenReady calls made during the loop invoke directly instead
         // of appending to the list being walked.
         saaActivity.ready = true;
         for (Function0<Unit> function : saaActivity.pendingCallbacks) {
            function.invoke();
         }
      }
   }

   public SceneActivityCallbackB(SAAActivity activity) {
      this.activity = activity;
   }
}
