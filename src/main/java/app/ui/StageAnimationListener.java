/*
 * Listens for the end of an animation and advances a stage counter shared through an IntHolder.
 * Each end before stageCount shows that stage's reward amount, resets the start delays of four
 * animators and restarts the fragment's fade set. An end at or past stageCount switches to the
 * live-journey level-up display if that level was achieved. The counter is increased after every
 * end, so the listener and whoever holds the same IntHolder always see the next stage index.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.bytedance.android.livesdk.broadcast.end.EndIncentiveSettlementFragment;
import com.bytedance.android.livesdk.chatroom.model.AnchorFinishEncourageData;

public final class StageAnimationListener extends AnimatorListenerAdapter {

   /**
    * Shared by reference. Its element is both the stage read in onAnimationEnd and the value
    * incremented at the end.
    */
   public final IntHolder counterRef;
   public final int stageCount;
   public final EndIncentiveSettlementFragment fragment;
   public final ObjectAnimator firstAnimator;
   public final ObjectAnimator secondAnimator;
   public final ObjectAnimator thirdAnimator;
   public final ObjectAnimator fourthAnimator;

   @Override
   public final void onAnimationEnd(Animator animator) {
      // Read before the increment, so the first end uses whatever value the counter started with.
      int index = this.counterRef.element;
      EndIncentiveSettlementFragment stageFragment;
      if (index < this.stageCount) {
         stageFragment = this.fragment;

         // A null amount is shown as "0".
         Long amount = (Long) ListUtils17.getAt(index, stageFragment.rewardAmounts);

         long value = 0;

         if (amount != null) {
            value = amount;
         }

         this.fragment.setMultiplierText(String.valueOf(value));
         // Counter value 1 gets the shorter delays 0, 0, 100 and 100 ms. Every other stage gets
         // 100, 100, 200 and 200 ms. The delays are set before the fade set is restarted.
         if (this.counterRef.element == 1) {
            this.firstAnimator.setStartDelay(0L);
            this.secondAnimator.setStartDelay(0L);
            this.thirdAnimator.setStartDelay(100L);
            this.fourthAnimator.setStartDelay(100L);
         } else {
            this.firstAnimator.setStartDelay(100L);
            this.secondAnimator.setStartDelay(100L);
            this.thirdAnimator.setStartDelay(200L);
            this.fourthAnimator.setStartDelay(200L);
         }

         stageFragment = this.fragment;
         AnimatorSet fadeSet = stageFragment.fadeAnimatorSet;
         if (fadeSet != null) {
            fadeSet.start();
         }
      } else {
         // Reached once index ≥ stageCount. Example: with stageCount 3 and a start at 0, the first
         // three ends show amounts 0 to 2, and the fourth end takes this branch.
         stageFragment = this.fragment;
         if (stageFragment.liveJourneyAchieved) {
            FrameLayout layout = stageFragment.getIntegralLayout();
            if (layout != null) {
               // Hides the integral layout (GONE, 8) before the level view is shown.
               ViewUtils5.setLayoutVisibility(8, layout);
            }

            stageFragment = this.fragment;
            TitleTextView levelView = stageFragment.getCurrentLevelView();

            stageFragment = this.fragment;
            // Stays null if the data, the journey info or the upgrade info is missing, and is
            // passed on unchanged to applyTitleText.
            String title = null;
            AnchorFinishEncourageData anchorData = stageFragment.anchorData;
            if (anchorData != null) {
               AnchorFinishEncourageData.LiveJourneyInfo journeyInfo = anchorData.liveJourneyInfo;
               if (journeyInfo != null) {
                  AnchorFinishEncourageData.UpgradeLevelInfo upgradeInfo = journeyInfo.upgradeLevelInfo;
                  if (upgradeInfo != null) {
                     title = upgradeInfo.title;
                  }
               }
            }

            stageFragment.applyTitleText(levelView, title);
            EndIncentiveSettlementFragment current = this.fragment;
            current.popInAnimation(current.getCurrentLevelView());
            this.fragment.fadeOutTitle();
            // Records the uptime at which the level-up display started, just before
            // playStageUpAnimation(true).
            this.fragment.achievementValue = SystemClock.uptimeMillis();
            this.fragment.playStageUpAnimation(true);
         }
      }

      IntHolder counter = this.counterRef;
      // Runs after either branch, so the counter grows on every animation end.
      counter.element += 1;
   }

   public StageAnimationListener(IntHolder counterRef, int stageCount, EndIncentiveSettlementFragment fragment, ObjectAnimator firstAnimator, ObjectAnimator secondAnimator, ObjectAnimator thirdAnimator, ObjectAnimator fourthAnimator) {
      this.counterRef = counterRef;
      this.stageCount = stageCount;
      this.fragment = fragment;
      this.firstAnimator = firstAnimator;
      this.secondAnimator = secondAnimator;
      this.thirdAnimator = thirdAnimator;
      this.fourthAnimator = fourthAnimator;
   }
}
