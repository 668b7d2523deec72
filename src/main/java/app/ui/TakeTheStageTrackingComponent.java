/*
 * Reports PK-end and punish-end tracking events for the take-the-stage competition and keeps the
 * guest slot of the tracking model in step with the call. The guest is set from the rival list on
 * member changes and reset to 0 when a round begins, the state resets, the final call starts or
 * the link is force-terminated. Status changes also reset the shared PkTimerState round, id and
 * results, while settle results stamp the punish start time. When no finish type is known, the two
 * disconnect-id reporters choose POSITIVE_OVER for a nonzero id and NEGATIVE_OVER for zero.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

import kotlin.jvm.functions.Function0;

// 抢上麦组件：专门负责上麦类的埋点上报逻辑。
public final class TakeTheStageTrackingComponent extends AbstractTakeStageBar {
    public TakeTheStageTrackingComponent(boolean z, DataChannel dataChannel, Function0<? extends CompetitionStatus> function0, List<BattleRivalUser> list) {
        super(z, dataChannel, function0, list);
    }

    /**
     * Only list4 is read: its first element's uid becomes the guest, or 0 when no element comes
     * back. Nothing happens without a current model and its tracking model.
     */
    @Override
    public final void onMembersChanged(int i, int i2, List list, List list2, List list3, List list4) {
        BattleRivalUser battleRivalUser;
        CompetitionModel currentModel = this.currentModel;
        if (currentModel == null) {
            return;
        }
        GuestSlotState takeStageTrackingModel = currentModel.takeStageTrackingModel;
        if (takeStageTrackingModel == null) {
            return;
        }
        battleRivalUser = (BattleRivalUser) ListUtils.getOrNull(0, list4);
        long j = 0;
        if (battleRivalUser != null) {
            j = battleRivalUser.uid;
        }
        takeStageTrackingModel.switchGuest(j);
    }

    /**
     * Clears the guest and reports both end events from the disconnect id, never from the model's
     * finish type.
     */
    @Override
    public final void onForceTerminated(long j, AbnormalDisconnectReason abnormalDisconnectReason) {
        logError(StringBuilders.build(StringBuilders.obtain().append("onForceTerminated terminateReason:").append(j).append(", disconnectFromUid:").append((abnormalDisconnectReason == null) ? null : Long.valueOf(abnormalDisconnectReason.getDisconnectFromUid())).append(", disconnectSource:").append((abnormalDisconnectReason == null) ? null : abnormalDisconnectReason.getDisconnectSource())));
        CompetitionModel currentModel = this.currentModel;
        if (currentModel != null) {
            GuestSlotState takeStageTrackingModel = currentModel.takeStageTrackingModel;
            if (takeStageTrackingModel != null) {
                takeStageTrackingModel.switchGuest(0L);
            }
        }
        reportPkEndByDisconnectId();
        reportPunishEndByDisconnectId();
    }

    @Override
    public final void onStatusChanged(CompetitionStatus competitionStatus, CompetitionModel battleModel) {
        super.onStatusChanged(competitionStatus, battleModel);
        CompetitionStatus currentStatus = CompetitionStatus.NONE;
        CompetitionStatus battleStatus = CompetitionStatus.START;
        CompetitionStatus battleFinishStatus = CompetitionStatus.FINISH;

        // For statuses after NONE up to and including START, a new round begins: the guest and the
        // shared round, id and per-user results are reset.
        if (competitionStatus.compareTo(currentStatus) > 0 && competitionStatus.compareTo(battleStatus) <= 0) {
            CompetitionModel currentModel = this.currentModel;
            if (currentModel != null) {
                GuestSlotState takeStageTrackingModel = currentModel.takeStageTrackingModel;
                if (takeStageTrackingModel != null) {
                    takeStageTrackingModel.switchGuest(0L);
                }
            }
            PkTimerState.pkRound = 0;
            PkTimerState.pkId = 0L;
            PkTimerState.resultsByUser.clear();
        }

        // As in the catch-beans component, statuses after NONE and before PUNISH clear the punish
        // start time.
        if (competitionStatus.compareTo(currentStatus) > 0 && competitionStatus.compareTo(CompetitionStatus.PUNISH) < 0) {
            PkTimerState.punishStartTime = 0L;

        }
        BattleOverResult battleOverResult = (battleModel == null || battleModel.trackingModel == null) ? null : battleModel.trackingModel.finishType;
        // Unlike the catch-beans component, NONE does not report PK end here; only PUNISH or later
        // does, and statuses before FINISH report TIME_OUT.
        if (competitionStatus.compareTo(CompetitionStatus.PUNISH) >= 0) {
            logInfo(StringBuilders.build(StringBuilders.obtain().append("tryReportPKEndEvent status:").append(competitionStatus).append(" finishType:").append(battleOverResult)));
            if (competitionStatus.compareTo(battleFinishStatus) >= 0) {
                if (battleOverResult != null) {
                    PkTrackingUtil.logTakeTheStagePkEnd(battleOverResult);
                } else {
                    reportPkEndByDisconnectId();
                }
            } else {
                PkTrackingUtil.logTakeTheStagePkEnd(BattleOverResult.TIME_OUT);
            }
        }
        BattleOverResult w2FinishType = (battleModel == null || battleModel.trackingModel == null) ? null : battleModel.trackingModel.finishType;
        logInfo(StringBuilders.build(StringBuilders.obtain().append("tryReportPunishEndEvent status:").append(competitionStatus).append(" finishType:").append(w2FinishType)));
        // Punish end is reported only for exactly FINISH or NONE, though the log line above is
        // written for every status.
        if (competitionStatus != battleFinishStatus && competitionStatus != currentStatus) {
            return;
        }
        if (w2FinishType != null) {
            // prepare() on the interact service runs before each punish-end log, and the flag
            // passed is the negation of CompetitionFeatureGate.isEnabled().
            LinkServiceLocator.getInteractService().prepare();
            PkTrackingUtil.logCompetitionPunishEnd(w2FinishType, !CompetitionFeatureGate.isEnabled());
        } else {
            reportPunishEndByDisconnectId();
        }
    }

    @Override
    public final void resetState() {
        // After the base reset, the guest is cleared when a tracking model is present.
        super.resetState();
        CompetitionModel currentModel = this.currentModel;
        if (currentModel != null) {
            GuestSlotState takeStageTrackingModel = currentModel.takeStageTrackingModel;
            if (takeStageTrackingModel != null) {
                takeStageTrackingModel.switchGuest(0L);
            }
        }
    }

    @Override
    public final String getLogTag() {
        return "TakeTheStageEventTrackingComponent";
    }

    @Override
    public final void logFinalCallStart(boolean z) {
        // After the base handling, the guest is cleared once the final call starts.
        super.logFinalCallStart(z);
        CompetitionModel currentModel = this.currentModel;
        if (currentModel != null) {
            GuestSlotState takeStageTrackingModel = currentModel.takeStageTrackingModel;
            if (takeStageTrackingModel != null) {
                takeStageTrackingModel.switchGuest(0L);
            }
        }
    }

    @Override
    public final void onSettleResult(MatchResult matchResult, long j) {
        super.onSettleResult(matchResult, j);
        // WIN, LOSE and DRAW all stamp the server time; the next status between NONE and PUNISH
        // clears it again.
        if (matchResult == MatchResult.WIN || matchResult == MatchResult.LOSE || matchResult == MatchResult.DRAW) {
            logInfo("set punishStartTime");
            PkTimerState.punishStartTime = ServerTimeUtils.now();
        }
    }

    /**
     * Used when the model has no finish type or the link was force-terminated; for example,
     * disconnect id 5 reports POSITIVE_OVER and 0 reports NEGATIVE_OVER.
     */
    public final void reportPkEndByDisconnectId() {
        logError(StringBuilders.build(StringBuilders.obtain().append("tryReportPKEndEventByDisconnectId getDisconnectId:").append(LinkServiceLocator.getLiveMatchHelper().getLinkSession().getDisconnectId())));
        if (LinkServiceLocator.getLiveMatchHelper().getLinkSession().getDisconnectId() != 0) {
            PkTrackingUtil.logTakeTheStagePkEnd(BattleOverResult.POSITIVE_OVER);
            return;
        }
        BattleOverResult battleOverResult = BattleOverResult.NEGATIVE_OVER;
        PkTrackingUtil.logTakeTheStagePkEnd(battleOverResult);
    }

    /**
     * Makes the same choice as reportPkEndByDisconnectId, but for punish end, calling prepare()
     * before the log in both branches.
     */
    public final void reportPunishEndByDisconnectId() {
        logError(StringBuilders.build(StringBuilders.obtain().append("tryReportPunishEndEventByDisconnectId getDisconnectId:").append(LinkServiceLocator.getLiveMatchHelper().getLinkSession().getDisconnectId())));
        if (LinkServiceLocator.getLiveMatchHelper().getLinkSession().getDisconnectId() != 0) {
            BattleOverResult battleOverResult = BattleOverResult.POSITIVE_OVER;
            LinkServiceLocator.getInteractService().prepare();
            PkTrackingUtil.logCompetitionPunishEnd(battleOverResult, !CompetitionFeatureGate.isEnabled());
            return;
        }
        BattleOverResult battleOverResult = BattleOverResult.NEGATIVE_OVER;
        LinkServiceLocator.getInteractService().prepare();
        PkTrackingUtil.logCompetitionPunishEnd(battleOverResult, !CompetitionFeatureGate.isEnabled());
    }
}
