/*
 * On readiness, marks the wrapper activity's container scene ready and runs each callback
 * FragmentManagerProviderA queued, in insertion order.
 */
package app.ui;

import com.ss.android.ugc.aweme.adaptation.saa.CreativeToolContainerScene;
import com.ss.android.ugc.aweme.adaptation.saa.SAASceneWrapperActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SceneActivityCallbackA implements SafActivityCallBack {
   public final SAASceneWrapperActivity activity;

   @Override
   public final void onReady() {
      SAASceneWrapperActivity wrapperActivity = this.activity;
      // Nothing happens while a pending ability is set or when there is no container scene.
      if (wrapperActivity.pendingAbility == null) {
         CreativeToolContainerScene scene = wrapperActivity.getContainerScene();
         if (scene != null) {
            // Setting ready before the loop means a callback that registers another one gets it
            // run directly, not added to the list being iterated.
            scene.ready = true;
            for (Function0<Unit> function : scene.pendingCallbacks) {
               function.invoke();
            }
         }
      }
   }

   public SceneActivityCallbackA(SAASceneWrapperActivity activity) {
      this.activity = activity;
   }
}
