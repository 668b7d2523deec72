/*
 * Links fragments to their scenes. findSceneFragment walks up the parent chain to the nearest
 * SAFTikTokFragment that has a root scene. forwardActivityResult finishes that fragment's root
 * scene with result code -1, the value of Activity.RESULT_OK, and the intent, but only when the
 * scene has a parent that itself has a parent.
 */
package app.ui;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.SAFTikTokFragment;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.SAFFragmentRootScene;

import kotlin.Unit;

public final class SceneFragmentUtils {
   public static final void forwardActivityResult(SAFTikTokFragment fragment, Intent intent) {
      SAFFragmentRootScene scene = fragment.Aa();
      if (scene != null) {
         Scene parentScene = scene.mParentScene;
         if (parentScene != null && parentScene.mParentScene != null) {
            try {
               NavigationHelper3.finishSceneForResult(scene, -1, intent);
               Result2.constructorImpl(Unit.INSTANCE);
               return;
            } catch (Throwable e) {
               // The failure is wrapped in a Result and dropped, so the exception does not reach
               // the caller.
               Result2.constructorImpl(new ResultFailure(e));
            }
         }
      }

   }

   public static final SAFTikTokFragment findSceneFragment(Fragment fragment) {
      while(fragment != null) {
         if (fragment instanceof SAFTikTokFragment && ((SAFTikTokFragment)fragment).Aa() != null) {
            return (SAFTikTokFragment)fragment;
         }

         fragment = fragment.getParentFragment();
      }

      // Reached when no ancestor qualifies, including when the fragment passed in is null.
      return null;
   }
}
