/*
 * Scene helpers that dismiss a translucent camera scene and find the nearest BaseScene up the
 * parent chain.
 */
package app.ui;

import com.bytedance.scene.Scene;
import com.bytedance.scene.navigation.NavigationScene;
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene;

public final class SceneNavigationUtils {
   public static final void dismissTranslucentScene(TikTokCameraBaseGroupScene scene) {
      NavigationScene navigationScene = NavigationUtils.getNavigationScene(scene);
      // Acts only when a navigation scene exists and LLLLLJIL accepts the scene; then LLLILZ is
      // called with FROM_TRANSLUCENT before the host, if any, dismisses it.
      if (navigationScene != null && navigationScene.LLLLLJIL(scene)) {
         navigationScene.LLLILZ(scene, TranslucentTransition.FROM_TRANSLUCENT);
         NavigationHost host = FragmentManagerProvider.getNavigationHost(scene);
         if (host != null) {
            host.dismissScene(scene);
         }
      }
   }

   // Walks up the parent chain until a BaseScene is found.
   public static final BaseScene findBaseScene(Scene scene) {
      // A scene that is itself a BaseScene is returned directly; null input or a chain with no
      // BaseScene yields null.
      while(scene != null) {
         if (scene instanceof BaseScene) {
            return (BaseScene)scene;
         }

         scene = scene.mParentScene;
      }

      return null;
   }

   public static final BaseScene requireBaseScene(Scene scene) {
      BaseScene baseScene = findBaseScene(scene);
      if (baseScene != null) {
         return baseScene;
      } else {
         String message = "Required value was null.".toString();
         throw new IllegalArgumentException(message);
      }
   }
}
