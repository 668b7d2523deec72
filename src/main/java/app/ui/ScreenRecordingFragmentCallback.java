/*
 * Fragment lifecycle callbacks that pause a screen-recording prevention component's fake player
 * when a sub-package page sheet fragment stops, and resume it when such a fragment starts or
 * resumes. Each callback reads the component through the weak reference and skips the work when it
 * is null; fragments that are not sub-package page sheets are ignored. The FakePlayerAbility comes
 * from the component's preventionStateHolder and may be null, in which case nothing happens.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.story.ability.FakePlayerAbility;
import com.ss.android.ugc.aweme.story.feed.immersive.component.StoryScreenRecordingPreventionComponent;

import java.lang.ref.WeakReference;

public final class ScreenRecordingFragmentCallback extends FragmentLifecycleCallbacks2 {
   public final WeakReference<StoryScreenRecordingPreventionComponent> componentRef;
   public final StoryScreenRecordingPreventionComponent owner;

   /**
    * Destruction of a fragment leaves playback as it is.
    */
   @Override
   public final void onFragmentDestroyed(FragmentManager manager, Fragment fragment) {
   }

   @Override
   public final void onFragmentResumed(FragmentManager manager, Fragment fragment) {
      StoryScreenRecordingPreventionComponent component = this.componentRef.get();
      // The fragment check runs first, so the component and its state holder are only touched for
      // page sheet fragments.
      if (StoryScreenRecordingPreventionComponent.isSubPackagePageSheet(fragment) && component != null) {
         FakePlayerAbility ability = (FakePlayerAbility)component.preventionStateHolder.getValue();
         if (ability != null) {
            ability.resumePlayback();
         }
      }

   }

   @Override
   public final void onFragmentStarted(FragmentManager manager, Fragment fragment) {
      // The superclass hook runs first here; the resumed and stopped callbacks do not call theirs.
      super.onFragmentStarted(manager, fragment);
      StoryScreenRecordingPreventionComponent component = this.componentRef.get();
      if (StoryScreenRecordingPreventionComponent.isSubPackagePageSheet(fragment) && component != null) {
         FakePlayerAbility ability = (FakePlayerAbility)component.preventionStateHolder.getValue();
         if (ability != null) {
            ability.resumePlayback();
         }
      }

   }

   @Override
   public final void onFragmentStopped(FragmentManager manager, Fragment fragment) {
      StoryScreenRecordingPreventionComponent component = this.componentRef.get();
      if (StoryScreenRecordingPreventionComponent.isSubPackagePageSheet(fragment) && component != null) {
         FakePlayerAbility ability = (FakePlayerAbility)component.preventionStateHolder.getValue();
         if (ability != null) {
            // Pausing on stop while resuming on start and resume means a sheet going to the
            // background pauses the fake player and its return resumes it.
            ability.pausePlayback();
         }
      }

   }

   public ScreenRecordingFragmentCallback(StoryScreenRecordingPreventionComponent component) {
      this.owner = component;
      this.componentRef = new WeakReference<>(component);
   }
}
