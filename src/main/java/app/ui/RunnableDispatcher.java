/*
 * Holds an argument, a target and a kind, and runs one of six static tasks when run() is called.
 * The tasks finish an account flow unless a flag is set, clean up after an animation group is
 * disposed, end a stream speed test on timeout, or show a follow panel after a gift or a like. The
 * constructor takes arg before target. Each task casts both objects to its own types, so the kind
 * must match the objects passed.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public class RunnableDispatcher implements ActionTask {
    public final int kind;
    public Object arg;
    public Object target;

    public RunnableDispatcher(Object arg, Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        // kind selects which task this instance runs
        switch (kind) {
            // Kinds outside 0 to 5 match no case and run() does nothing.
            case 0:
                runGuardedAccountFlow(this);
                return;
            case 1:
                runAnimationGroupDispose(this);
                return;
            case 2:
                runSpeedTestTimeout(this);
                return;
            case 3:
                runFollowGiftPanelType2(this);
                return;
            case 4:
                runFollowLikePanel(this);
                return;
            case 5:
                runFollowGiftPanelType1(this);
        }
    }

    public static final void runGuardedAccountFlow(final RunnableDispatcher dispatcher) {
        // onFlowResult(0) is called only while the flag's element is still false.
        if (!((BooleanFlag)dispatcher.target).element) {
            ((AccountFlowHost)dispatcher.arg).onFlowResult(0);
        }
    }

    public static final void runAnimationGroupDispose(final RunnableDispatcher dispatcher) {
        GeniusSequencer sameAnimation = (GeniusSequencer)dispatcher.target;
        String logMessage = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("startAnimationGroup doOnDispose ").append((AnimationGroup)dispatcher.arg));
        GeniusSequencer sameAnimation2 = (GeniusSequencer)dispatcher.target;
        AnimationGroup data = (AnimationGroup)dispatcher.arg;
        boolean enableLog;
        sameAnimation2.getClass();
        // Whether the message is logged depends on the group being disposed.
        enableLog = GeniusSequencer.isLogEnabled(data);
        sameAnimation.logMessage(logMessage, enableLog);
        // A group clears the shared group disposable; a single animation clears the animation
        // disposable instead.
        if (((AnimationGroup)dispatcher.arg).isGroup) {
            ((GeniusSequencer)dispatcher.target).groupDisposable = null;
        } else {
            ((GeniusSequencer)dispatcher.target).setAnimationDisposable(null);
        }
        ((GeniusSequencer)dispatcher.target).onAnimationFinish((AnimationGroup)dispatcher.arg, false);
        Function1 onFinish = ((AnimationGroup)dispatcher.arg).onFinish;
        if (onFinish != null) {
            onFinish.invoke(Boolean.FALSE);
        }
    }

    public static final void runSpeedTestTimeout(final RunnableDispatcher runOnce) {
        Logger20.debug(
                "StreamQualityCenterImpl",StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("startEndSpeedTestCountDown complete, origin -> ").append((ProbeParams)runOnce.target)));
        ProbeParams origin = (ProbeParams)runOnce.target;
        GameStreamQualityCenter center;
        boolean auto = true;
        // Only AUTO and MANUAL are handled; any other origin produces just the log line.
        if (origin == ProbeParams.AUTO) {
            center = (GameStreamQualityCenter)runOnce.arg;
            // The auto listener gets DELAY_TIMEOUT only while the auto test is still running, but
            // stopAutoDecision runs either way with the reason "time_out".
            if (!(center.decisionState != ProbeState.AUTO_TEST_RUNNING)) {
                SpeedTestListener speedListener = center.autoSpeedTestListener;
                if (speedListener != null) {
                    speedListener.onSpeedTestError(SpeedTestError.DELAY_TIMEOUT);
                }
            }

            ((GameStreamQualityCenter)runOnce.arg).stopAutoDecision("time_out", "time_out");
        } else if (origin == ProbeParams.MANUAL) {
            center = (GameStreamQualityCenter)runOnce.arg;
            // Here auto is a flag that stays true only while the manual test is still running;
            // stopManualDecision runs in both cases.
            if (center.decisionState != ProbeState.MANUAL_TEST_RUNNING) {
                auto = false;
            }

            if (auto) {
                SpeedTestListener speedListener = center.manualSpeedTestListener;
                if (speedListener != null) {
                    speedListener.onSpeedTestError(SpeedTestError.DELAY_TIMEOUT);
                }
            }

            ((GameStreamQualityCenter)runOnce.arg).stopManualDecision("time_out");
        }
    }

    public static final void runFollowGiftPanelType2(final RunnableDispatcher runOnce) {
        ((FollowPopUpPanelController)runOnce.target).showFollowPanel(DialogHost8.FOLLOW_GUIDE_NORMAL, FollowReason.GIFT, 2, ((SendUpdateToUserEventData)runOnce.arg).userIds, EmptyList2.INSTANCE, null);
    }

    public static final void runFollowLikePanel(final RunnableDispatcher runOnce) {
        FollowPopUpPanelController panelController = (FollowPopUpPanelController)runOnce.target;
        ArrayList<Long> likedIds = new ArrayList<>();
        // The liked user is wrapped in a one-element list that goes in the second list slot, while
        // the first list is empty.
        likedIds.add(Long.valueOf(((SendLikeAction)runOnce.arg).userId));
        panelController.showFollowPanel(
                DialogHost8.FOLLOW_GUIDE_NORMAL, FollowReason.LIKE, 4, EmptyList2.INSTANCE, likedIds, null);
    }

    public static final void runFollowGiftPanelType1(final RunnableDispatcher runOnce) {
        ((FollowPopUpPanelController)runOnce.target).showFollowPanel(DialogHost8.FOLLOW_GUIDE_NORMAL, FollowReason.GIFT, 1, ((SendUpdateToUserEventData)runOnce.arg).userIds, EmptyList2.INSTANCE, null);
    }
}
