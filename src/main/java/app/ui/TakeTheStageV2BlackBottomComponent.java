/*
 * Shows a bottom bar from the match widget when a take-the-stage round starts or a result is
 * settled, and hides it on reset. After showing the bar, each of those events posts to the view a
 * runnable holding this component, with one code for start and another for settle. bindWidget must
 * run first. Until then, or when the widget has no root view, these handlers do nothing beyond the
 * base class call.
 */
package app.ui;

import Y.ARunnableS98S0100000_13;

import android.view.View;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class TakeTheStageV2BlackBottomComponent extends AbstractTakeStageBar {
    /**
     * Found by id in bindWidget, and null until then or when the widget has no root view.
     */
    public View bottomView;

    public TakeTheStageV2BlackBottomComponent(boolean enabled, DataChannel dataChannel, Function0<? extends CompetitionStatus> competitionModel, List<MatchUser> matchUsers) {
        super(enabled, dataChannel, competitionModel, matchUsers);
    }

    @Override
    public final String getLogTag() {
        return "TakeTheStageV2BlackBottomComponent";
    }

    @Override
    public final void onTakeTheStageStart() {
        super.onTakeTheStageStart();
        if (bottomView != null) {
            // Made visible before the runnable is posted, so the runnable sees the bar already
            // shown.
            LiveUtilsKt.setVisible(this.bottomView);
        }
        final View view = bottomView;
        if (view != null) {
            // 155 here and 154 in onSettleResult are handed to the runnable unchanged.
            HandlerHook.viewPost(view, new ARunnableS98S0100000_13(this, 155));
        }
    }

    @Override
    public final void onSettleResult(MatchResult5 result, long competitionMode) {
        super.onSettleResult(result, competitionMode);
        if (bottomView != null) {
            LiveUtilsKt.setVisible(this.bottomView);
        }
        final View view = bottomView;
        if (view != null) {
            HandlerHook.viewPost(view, new ARunnableS98S0100000_13(this, 154));
        }
    }

    @Override
    public final void resetState() {
        // Hides the bar after the base reset. The view reference is kept for the next round.
        super.resetState();

        if (bottomView != null) {
            LiveUtilsKt.setGone(this.bottomView);
        }
    }

    @Override
    public final void onUserListInit(List<MatchUser> users) {
    }

    @Override
    public final void onSequenceChanged(
            int oldPerformerIndex,
            int newPerformerIndex,
            List curLinkMicSequence,
            List curPerformSequence,
            List newLinkMicSequence,
            List newPerformSequence
    ) {
    }

    @Override
    public final void bindWidget(MatchBaseWidget widget) {
        super.bindWidget(widget);
        View view = widget.rootView;
        // Looked up by id from the widget's root view, or null when there is no root.
        bottomView = view != null ? view.findViewById(R.id.wfp) : null;
    }
}
