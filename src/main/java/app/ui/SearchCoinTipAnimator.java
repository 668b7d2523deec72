/*
 * Plays a floating +reward tip and keeps the running sequence in a static field so cancelAnimators
 * can stop it later. playTipAnimation builds one sequential AnimatorSet: an optional icon
 * fade-out, the tip rising and fading in, a one-second hold, the tip rising and fading out, then
 * an optional icon fade-in. SearchCoinTipAnimatorListener resets the tip on end or cancel and,
 * when the feature switch is on, clears the static references.
 */
package app.ui;

import Y.AAListenerS308S0100000_12;
import Y.AAListenerS82S0400000_5;
import Y.AUListenerS240S0100000_5;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.search.cointask.core.utils.SearchCoinHelper;

import java.util.ArrayList;

public final class SearchCoinTipAnimator {

    public static AnimatorSet showAnimatorSet;
    public static AnimatorSet hideAnimatorSet;

    public static void playTipAnimation(final LinearLayout tipLayout, TuxTextView rewardText, final TuxIconView rewardIcon) {
        // Nothing happens, not even the text update, unless a task is running and not yet
        // finished.
        if (CoinTaskManager.isTaskRunning() && !CoinTaskManager.isTaskFinished()) {
            StringBuilder sb = StringBuilderUtils.newStringBuilder().append('+');
            CoinTaskDisplay currentTask = CoinTaskManager.getCurrentTask();
            // With no current task, or a null reward text, the tip shows just a plus sign.
            String rewardScoreText = currentTask != null ? currentTask.getRewardText() : null;
            if (rewardScoreText == null) {
                rewardScoreText = "";
            }
            rewardText.setText(StringBuilderUtils.buildString(sb.append(rewardScoreText)));
            ArrayList<Animator> showAnimatorList = new ArrayList<>();
            Interpolator interpolator = Interpolators.standard();
            float startTranslationY = tipLayout.getTranslationY();
            LazyValue<SearchCoinHelper> helperLazy = SearchCoinHelper.lazyInstance;
            coinHelperHolder.getHelper();
            boolean showIcon = SearchCoinHelper.shouldAnimateIcon();

            ObjectAnimator hideIconAnimEvent = null;
            ObjectAnimator showIconAnim = null;
            if (showIcon) {
                // Fade the icon out before the tip and back in after it
                hideIconAnimEvent = ObjectAnimator.ofFloat(rewardIcon, "alpha", 1.0f, 0.0f);
                hideIconAnimEvent.setDuration(300L);
                hideIconAnimEvent.addListener(new AAListenerS308S0100000_12(tipLayout, 25));

                showIconAnim = ObjectAnimator.ofFloat(rewardIcon, "alpha", 0.0f, 1.0f);
                showIconAnim.setDuration(300L);
            } else {
                // Without icon animation the tip is made visible up front, since 0 is
                // View.VISIBLE. With icon animation, the tip layout is handed to the icon
                // fade-out's listener instead.
                ViewUtils2.setVisibility(0, tipLayout);
            }

            // show animation set: translate up + fade in
            AnimatorSet showAnimSet = new AnimatorSet();
            Animator[] showAnims = new Animator[2];

            // Starts 8dp below the resting position and rises to it. With a resting translationY
            // of 0 and 3 px per dp, this runs from 24 to 0.
            ObjectAnimator translateUp = ObjectAnimator.ofFloat(tipLayout, "translationY", startTranslationY + DimenUtils3.asFloat(DpConverter.dpToPx(8)), startTranslationY);
            translateUp.setDuration(300L);
            translateUp.setInterpolator(interpolator);
            showAnims[0] = translateUp;

            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(tipLayout, "alpha", 0.0f, 1.0f);
            fadeIn.setDuration(300L);
            showAnims[1] = fadeIn;
            showAnimSet.playTogether(showAnims);

            // hide animation set: wait 1000ms, then translate further up + fade out
            AnimatorSet hideAnimSet = new AnimatorSet();
            // The delay keeps the tip fully shown for one second after the show set ends, before
            // it rises and fades out.
            hideAnimSet.setStartDelay(1000L);
            Animator[] hideAnims = new Animator[2];

            // Continues upward from the resting spot to 8dp above it, so the tip drifts up on exit
            // rather than falling back.
            ObjectAnimator translateDown = ObjectAnimator.ofFloat(tipLayout, "translationY", startTranslationY, startTranslationY - DimenUtils3.asFloat(DpConverter.dpToPx(8)));
            translateDown.setDuration(300L);
            translateDown.setInterpolator(interpolator);
            hideAnims[0] = translateDown;

            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(tipLayout, "alpha", 1.0f, 0.0f);
            fadeOut.setDuration(300L);
            hideAnims[1] = fadeOut;
            hideAnimSet.playTogether(hideAnims);

            // assemble the full tip animation sequence
            if (hideIconAnimEvent != null) {
                showAnimatorList.add(hideIconAnimEvent);
            }
            showAnimatorList.add(showAnimSet);
            showAnimatorList.add(hideAnimSet);
            if (showIconAnim != null) {
                showAnimatorList.add(showIconAnim);
            }

            AnimatorSet combinedSet = new AnimatorSet();
            combinedSet.playSequentially(showAnimatorList);
            combinedSet.start();
            // The listener gets the tip layout and the starting translationY twice, once for end
            // handling and once for cancel handling, plus the icon flag.
            combinedSet.addListener(new SearchCoinTipAnimatorListener(tipLayout, startTranslationY, tipLayout, startTranslationY, showIcon, rewardIcon));
            // Stored so cancelAnimators can find the sequence that is playing.
            showAnimatorSet = combinedSet;
        }
    }

    public static void cancelAnimators() {
        AnimatorSet showSet = showAnimatorSet;
        boolean showRunning = false;
        // A set that exists but is not running is left untouched and keeps its reference.
        if (showSet != null && showSet.isRunning()) {
            showRunning = true;
        }
        if (showRunning) {
            AnimatorSet runningShowSet = showAnimatorSet;
            if (runningShowSet != null) {
                runningShowSet.cancel();
            }
            // The static reference is cleared only under the feature switch; otherwise it stays
            // set after cancelling.
            if (FeatureSwitchUtils.isEnabled()) {
                showAnimatorSet = null;
            }
        }

        AnimatorSet hideSet = hideAnimatorSet;
        // Same cancel-then-maybe-clear steps for the hide set.
        if (hideSet != null && hideSet.isRunning()) {
            AnimatorSet runningHideSet = hideAnimatorSet;
            if (runningHideSet != null) {
                runningHideSet.cancel();
            }
            if (FeatureSwitchUtils.isEnabled()) {
                hideAnimatorSet = null;
            }
        }
    }

    /**
     * Creates a 300ms int animator between {@code from} and {@code to} that updates the given text view.
     */
    public static ValueAnimator createCounterAnimator(TuxTextView textView, CharSequence newText, long delay, int from, int to, CharSequence oldText) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(300L);
        // The start delay lets a caller schedule the counter after other animations.
        animator.setStartDelay(delay);
        animator.addUpdateListener(new AUListenerS240S0100000_5(textView, 126));
        animator.addListener(new AAListenerS82S0400000_5(textView, oldText, textView, newText, 0));
        return animator;
    }
}
