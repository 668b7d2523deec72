/*
 * Drives one journey task step and is attached by JourneyStepController as a step view's
 * animation-end listener. play starts the next step's progress animation. On the final step it may
 * show the level-up title, hides the primary Lottie and reward text, and plays the secondary
 * Lottie. showReward plays the primary Lottie, shows the sum of rewardNum for the tasks after this
 * step as "×N", and pulses the reward text.
 */
package app.ui;

import app.adapter.AnimatorEndAdapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import kotlin.text.a0;

import alrelin.api.anchor_data.FinishEncourageLiveJourney;
import alrelin.api.anchor_data.FinishEncourageTask;

/**
 * play(): 播放下一进度条；最后一步时展示升级文案，隐藏主 lottie 与奖励文本并播放副 lottie。
 * showReward(): 播放主 lottie，展示之后各任务的奖励总数。
 */
public final class TaskStepAction implements SequenceStep {
    public final JourneyStepController owner;
    public final int stepIndex;
    public final FinishEncourageLiveJourney journey;
    @Override public void play() {
        List<AnimatedTaskProgressView> steps = owner.steps;
        // getOrNull yields null past the end, so the final step starts no further progress view.
        AnimatedTaskProgressView next = (AnimatedTaskProgressView)ListUtils17.getOrNull(stepIndex + 1, steps);
        if(next != null) {
            next.play();
        }
        if(stepIndex == owner.steps.size() - 1) {
            FinishEncourageLiveJourney liveJourney = journey;
            // The title shows only when the journey is non-null, isLevelUp is set and a0.LJJJ
            // returns false for finishTitle. The subtitle animator gets an end listener with code
            // 28 and is not started here.
            if(liveJourney != null && liveJourney.isLevelUp && !a0.LJJJ(liveJourney.finishTitle)) {
                owner.host.showTitle(owner.titleView, journey.finishTitle);
                Animator anim = owner.host.createAnimator(owner.subtitleView);
                if(anim != null) {
                    anim.addListener(new AnimatorEndAdapter(owner, 28));
                }
            }
            // These swaps run on the final step whether or not the title was shown.
            LiveUtilsKt.hide(owner.primaryLottie);
            LiveUtilsKt.hide(owner.rewardView);
            LiveUtilsKt.setVisible(owner.secondaryLottie);
            LiveLottieView secondary = owner.secondaryLottie;
            if(secondary != null) {
                secondary.playAnimation();
            }
        }
    }

    @Override public void showReward() {
        LiveLottieView primary = owner.primaryLottie;
        if(primary != null) {
            primary.playAnimation();
        }
        TextView rewardIcon = owner.rewardView;
        int start = stepIndex;
        FinishEncourageLiveJourney liveJourney = journey;
        List taskList;
        if(liveJourney == null || (taskList = liveJourney.taskList) == null) {
            // A null journey or task list falls back to an empty list, which makes the sum 0.
            taskList = EmptyList2.INSTANCE;
        }
        LiveUtilsKt.setVisible(rewardIcon);
        int num = 0;
        // Tasks after this step are summed. For stepIndex 0 with rewards 5, 2 and 3, drop(1)
        // leaves 2 and 3, so num is 5.
        Iterator iterator = ListUtils17.drop(taskList, start + 1).iterator();
        while(iterator.hasNext()) {
            Object element = iterator.next();
            num += ((FinishEncourageTask)element).rewardNum;
        }
        // The text is the multiplication sign followed by the sum, for example "×5".
        String times = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append('\u00D7').append(num));
        SpannableString rewardText = new SpannableString(times);
        StyleSpan listener = new StyleSpan(1);
        try {
            // StyleSpan 1 is Typeface.BOLD over characters 0 to 2, and flag 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE. The try ignores failures from setting the span.
            rewardText.setSpan(listener, 0, 2, 33);
        }
        catch(Throwable ignored) {
        }
        RelativeSizeSpan listener2 = new RelativeSizeSpan(1.2f);
        try {
            // The 1.2x size applies only to character 1, the first digit of the sum.
            rewardText.setSpan(listener2, 1, 2, 33);
        }
        catch(Throwable ignored) {
        }
        // The Lottie and the span work above run even when the reward view is null; only the text
        // and the pulse are skipped.
        if(rewardIcon == null) {
            return;
        }
        rewardIcon.setText(rewardText);
        // Each axis scales from 1.0 to 1.2 over 315 with ease-out. The matching shrink starts
        // after a 315 delay and eases back to 1.0, so the whole pulse lasts 630.
        ObjectAnimator anim = ObjectAnimator.ofFloat(rewardIcon, View.SCALE_X, new float[]{1.0f, 1.2f});
        anim.setDuration(315L);
        anim.setInterpolator(InterpolatorFactory3.easeOut());
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(rewardIcon, View.SCALE_Y, new float[]{1.0f, 1.2f});
        scaleYUp.setDuration(315L);
        scaleYUp.setInterpolator(InterpolatorFactory3.easeOut());
        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(rewardIcon, View.SCALE_X, new float[]{1.2f, 1.0f});
        scaleXDown.setDuration(315L);
        scaleXDown.setStartDelay(315L);
        scaleXDown.setInterpolator(InterpolatorFactory3.easeIn());
        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(rewardIcon, View.SCALE_Y, new float[]{1.2f, 1.0f});
        scaleYDown.setDuration(315L);
        scaleYDown.setStartDelay(315L);
        scaleYDown.setInterpolator(InterpolatorFactory3.easeIn());
        AnimatorSet set = new AnimatorSet();
        set.playTogether(new Animator[]{anim, scaleYUp, scaleXDown, scaleYDown});
        set.start();
    }

    public TaskStepAction(JourneyStepController owner, int i, FinishEncourageLiveJourney finishEncourageLiveJourney) {
        super();
        this.owner = owner;
        this.stepIndex = i;
        this.journey = finishEncourageLiveJourney;
    }
}
