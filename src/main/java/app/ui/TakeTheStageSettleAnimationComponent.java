/*
 * Plays the start and settle animations of a take-the-stage round on views taken from a bound
 * widget. bindWidget finds the animation and rank views by id and hides them. onTakeTheStageStart
 * and onSettleResult then pass them to one shared StageAnimator, whose completion hooks hide the
 * views and, for a loss or draw, notify the result panel. Before bindWidget runs the view fields
 * are null, so playLottie returns without playing.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class TakeTheStageSettleAnimationComponent extends AbstractTakeStageBar {
    /**
     * Filled by bindWidget; each stays null if the widget has no root view or the id is not found.
     */
    public LottieView drawAnimView;
    public LottieView loseAnimView;
    public View loseView;
    /**
     * Invoked only when a panel hook runs, so the listener may differ or be null from one call to
     * the next.
     */
    public final Function0<ResultPanelListener> panelSupplier;
    /**
     * One animator serves every path, so a new fade or animation replaces whatever the previous
     * call was showing.
     */
    public final StageAnimator stageAnimator;
    public LottieView startAnimView;
    public LottieView winAnimView;
    public View winView;

    @Override // app.ui.AbstractTakeStageBar
    public final String getLogTag() {
        return "TakeTheStageStartSettleAnimationComponent";
    }

    @Override // app.ui.AbstractTakeStageBar
    public final void onLayoutChanged(int layoutId, int duration, List itemViews, List iconViews, List scoreViews, List titleViews) {
    }

    @Override // app.ui.AbstractTakeStageBar
    public final void resetState() {
        // Base reset runs first, then each animation view is hidden and reset; the two rank views
        // are only hidden.
        super.resetState();
        LiveUtilsKt.setGone(this.startAnimView);
        TakeStageViewUtils.resetLottieAnimation(this.startAnimView);
        LiveUtilsKt.setGone(this.winAnimView);
        LiveUtilsKt.setGone(this.winView);
        TakeStageViewUtils.resetLottieAnimation(this.winAnimView);
        LiveUtilsKt.setGone(this.loseAnimView);
        LiveUtilsKt.setGone(this.loseView);
        TakeStageViewUtils.resetLottieAnimation(this.loseAnimView);
        LiveUtilsKt.setGone(this.drawAnimView);
        TakeStageViewUtils.resetLottieAnimation(this.drawAnimView);
        // Any running fade is cancelled and the animator's tracked view is reset and dropped, so
        // the next playLottie has no stale view to hide.
        StageAnimator stageAnimator = this.stageAnimator;
        ValueAnimator valueAnimator = stageAnimator.animator;
        if (valueAnimator != null) {
            TakeStageViewUtils.cancelAnimatorSet(valueAnimator);
        }
        TakeStageViewUtils.resetLottieAnimation(stageAnimator.animView);
        stageAnimator.animView = null;
    }

    @Override // app.ui.AbstractTakeStageBar
    public final void onTakeTheStageStart() {
        super.onTakeTheStageStart();
        logInfo("playStartAnimation getCurStatus:" + this.statusSupplier.invoke());
        StageAnimator stageAnimator = this.stageAnimator;
        LottieView animView = this.startAnimView;
        CompetitionModel competitionModel = this.competitionModel;
        // The v2 file is used only when both a competition model and its take-stage model exist; a
        // null competitionModel selects the original file.
        boolean useV2 = false;
        if (competitionModel != null && competitionModel.takeStageModel != null) {
            useV2 = true;
        }
        String file = useV2 ? "ttlive_cohost_take_the_stage_start_anim_v2.zip" : "ttlive_cohost_take_the_stage_start_anim.zip";
        stageAnimator.playLottie(animView, file, 0, new HideAnimationCallback(animView));
    }

    @Override // app.ui.AbstractTakeStageBar
    public final void bindWidget(MatchBaseWidget widget) {
        super.bindWidget(widget);
        View view = widget.rootView;
        // Each lookup stores null when the root view is missing, and each view is hidden at once
        // so nothing shows before a round starts.
        this.startAnimView = view != null ? (LottieView) view.findViewById(R.id.view_take_the_stage_start_anim) : null;
        LiveUtilsKt.setGone(this.startAnimView);
        View view2 = widget.rootView;
        this.winAnimView = view2 != null ? (LottieView) view2.findViewById(R.id.view_take_the_stage_win_anim) : null;
        // Hardware rendering is switched on only at API level 27 and above, and only for the three
        // result views.
        if (Build.VERSION.SDK_INT > 26 && this.winAnimView != null) {
            this.winAnimView.setRenderMode(LottieRenderMode.HARDWARE);
        }
        LiveUtilsKt.setGone(this.winAnimView);
        View view3 = widget.rootView;
        this.winView = view3 != null ? view3.findViewById(R.id.jp1) : null;
        LiveUtilsKt.setGone(this.winView);
        View view4 = widget.rootView;
        this.loseAnimView = view4 != null ? (LottieView) view4.findViewById(R.id.view_take_the_stage_lose_anim) : null;
        if (Build.VERSION.SDK_INT > 26 && this.loseAnimView != null) {
            this.loseAnimView.setRenderMode(LottieRenderMode.HARDWARE);
        }
        LiveUtilsKt.setGone(this.loseAnimView);
        View view5 = widget.rootView;
        this.loseView = view5 != null ? view5.findViewById(R.id.jp0) : null;
        LiveUtilsKt.setGone(this.loseView);
        View view6 = widget.rootView;
        this.drawAnimView = view6 != null ? (LottieView) view6.findViewById(R.id.view_take_the_stage_draw_anim) : null;
        if (Build.VERSION.SDK_INT > 26 && this.drawAnimView != null) {
            this.drawAnimView.setRenderMode(LottieRenderMode.HARDWARE);
        }
        LiveUtilsKt.setGone(this.drawAnimView);
    }

    @Override // app.ui.AbstractTakeStageBar
    public final void onSettleResult(MatchResult result, long oppositeRank) {
        super.onSettleResult(result, oppositeRank);
        // A null result throws here. The map turns WIN into 1, LOSE into 2 and DRAW into 3, while
        // UNKNOWN maps to 0 and plays nothing.
        int i = MatchResultSwitchMap.$SwitchMap$app$ui$MatchResult[result.ordinal()];
        if (i == 1) {
            logInfo("playWinAnimation start");
            StageAnimator stageAnimator = this.stageAnimator;
            LottieView animView = this.winAnimView;
            View rankView = this.winView;
            StageAnimator.applyRankIcon(1L, rankView);
            // The icon fade-in and the animation start together; the win hook's fade-out cancels
            // this fade-in if it is still running.
            stageAnimator.fadeView(rankView, true, null);
            stageAnimator.playLottie(animView, "ttlive_cohost_take_the_stage_result_win_anim.zip", 0, new FadeOutWinCallback(stageAnimator, rankView, animView, null));
            return;
        }
        if (i == 2) {
            logInfo("playLoseAnimation start");
            StageAnimator stageAnimator = this.stageAnimator;
            LottieView animView = this.loseAnimView;
            View rankView = this.loseView;
            ResultPanelShowCallback onComplete = new ResultPanelShowCallback(this);
            // A loss shows the icon for oppositeRank; a rank outside 1 to 4 loads an empty file
            // name with width -2.
            StageAnimator.applyRankIcon(oppositeRank, rankView);
            stageAnimator.fadeView(rankView, true, null);
            // Repeat count 1 here differs from the 0 used for win and draw; the hook fades the
            // icon out, hides the animation, then shows the result panel.
            stageAnimator.playLottie(animView, "ttlive_cohost_take_the_stage_result_lose_anim.zip", 1, new FadeOutLoseCallback(stageAnimator, rankView, animView, onComplete));
            return;
        }
        if (i != 3) {
            return;
        }
        logInfo("playDrawAnimation start");
        StageAnimator stageAnimator = this.stageAnimator;
        LottieView animView = this.drawAnimView;
        // A draw shows no rank icon; once the animation's hook runs, the view is cleared and the
        // result panel is told to hide.
        ResultPanelHideCallback onComplete = new ResultPanelHideCallback(this);
        stageAnimator.playLottie(animView, "ttlive_cohost_take_the_stage_result_draw_anim.zip", 0, new SequencedCallback(animView, onComplete));
    }

    public TakeTheStageSettleAnimationComponent(boolean isCohost, DataChannel dataChannel, Function0<? extends CompetitionStatus> statusSupplier, List<MatchUser> currentStageMembers, Function0<? extends ResultPanelListener> panelSupplier) {
        super(isCohost, dataChannel, statusSupplier, currentStageMembers);
        this.panelSupplier = (Function0<ResultPanelListener>) panelSupplier;
        this.stageAnimator = new StageAnimator();
    }
}
