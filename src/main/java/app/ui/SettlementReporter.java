/*
 * Applies incoming competition push messages (handleMessage) and request results
 * (handleBaseMessage) to a BizInfo model. Each message type writes its own set of timing, result,
 * team, score and A/B fields, and several then refresh the model and publish it through the
 * DataChannel. Both entry points end by copying take-the-stage data into model.takeStageModel: the
 * version, the perform anchors and, for state results, the default orders. The take-stage sequence
 * logic reads that state later. A version overwrites the stored one only when positive, and an
 * empty anchor list leaves the previous anchors in place.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.core.model.bizextra.CatchBeansBizExtra;
import com.bytedance.android.live.liveinteract.competition.core.model.bizextra.TakeTheStageBizExtra;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Applies competition messages and info results to the competition model.
 */
public final class SettlementReporter {
    public static final int DEFAULT_CODE = 0;

    /**
     * Every message first sets the biz type when valid and switches the model to the message's
     * competition id. One branch per type then applies its fields. Only invite, reconnect and
     * restart messages reach the take-the-stage extra at the end; all other types return before
     * it.
     */
    public static void handleMessage(CompetitionSession msg, BizInfo model, CompetitionStatus status, DataChannel channel) {
        CompetitionModelUpdater modelUpdater = model.updater;
        if (msg.sessionInfo.bizType.isValid()) {
            BizType bizType = msg.sessionInfo.bizType;
            modelUpdater.model.setBizType(bizType);
        }
        BizInfo targetModel = modelUpdater.model;
        long targetCompetitionId = msg.sessionInfo.competitionId;
        ServiceHub.linkService().getCompetitionManager().removeCompetitionUser(targetCompetitionId);
        targetModel.currentCompetitionId = targetCompetitionId;
        // Invite resets the matched and battle-started flags. It records the rematch flag, gift
        // permissions, A/B info and teams, then refreshes and publishes.
        if (msg instanceof InviteMessage) {
            InviteMessage message = (InviteMessage) msg;
            model.inviterUid = message.inviteUid;
            model.trackingModel.matchedFlag = false;
            BattleIdDefaults.INSTANCE.battleStarted = false;
            model.trackingModel.rematchFlag = message.inviteType.isRematch();
            model.userStates = message.giftPermissions;
            model.abInfoMap = message.abInfos;
            model.updater.updateTeams(message.teams);
            model.updater.refresh();
            model.updater.publish(channel);
        } else {
            // Reconnect restores the countdown timing in addition to the invite fields. It also
            // copies the playing duration into the take-stage state.
            if (msg instanceof ReconnectedSession) {
                ReconnectedSession message = (ReconnectedSession) msg;
                model.inviterUid = message.inviteUid;
                model.trackingModel.rematchFlag = message.inviteType.isRematch();
                model.bizState.playingStartTime = message.countTimeConfig.playingStartTime;
                model.bizState.playingDuration = message.countTimeConfig.playingDuration;
                model.bizState.finalCallType = message.countTimeConfig.finalCallType;
                model.userStates = message.giftPermissions;
                model.abInfoMap = message.abInfos;
                model.updater.updateTeams(message.teams);
                model.updater.refresh();
                model.updater.publish(channel);
                model.takeStageModel.playingDuration = message.countTimeConfig.playingDuration;
            } else if (msg instanceof CompetitionRestartState) {
                // Restart also moves a model that is not in audience mode back to START and
                // reloads its audience data before applying the message's timing.
                if (CompetitionUtils.isNotTrue(model.audienceFlag)) {
                    model.setStatus(CompetitionStatus.START);
                    model.updater.updateAudienceData("updateDataForAudienceByMessage", ServiceHub.multiHostService().getAudienceState());
                    model.trackingModel.matchedFlag = false;
                    BattleIdDefaults.INSTANCE.battleStarted = false;
                }
                CompetitionRestartState message = (CompetitionRestartState) msg;
                model.inviterUid = message.inviteUid;
                model.trackingModel.rematchFlag = message.inviteType.isRematch();
                model.bizState.playingStartTime = message.countTimeConfig.playingStartTime;
                model.bizState.playingDuration = message.countTimeConfig.playingDuration;
                model.bizState.finalCallType = message.countTimeConfig.finalCallType;
                model.bizState.playingPlannedEndTime = message.countTimeConfig.playingPlannedEndTime;
                model.bizState.playingExtraDuration = message.countTimeConfig.playingExtraDuration;
                // For catch-beans rounds the system bomb intervals are stored in the event
                // registry's userIds; a null list is stored as an empty one.
                if (msg.bizExtra instanceof CatchBeansBizExtra) {
                    UserIdList userIdList = model.eventRegistry;
                    List<Long> catchBeansSystemIntervals = ((CatchBeansBizExtra) msg.bizExtra).systemBombIntervals;
                    if (catchBeansSystemIntervals == null) {
                        catchBeansSystemIntervals = new ArrayList<>();
                    }
                    userIdList.userIds = catchBeansSystemIntervals;
                }
                model.abInfoMap = message.abInfos;
                model.updater.updateTeams(message.teams);
                model.updater.refresh();
                model.updater.publish(channel);
                model.takeStageModel.playingDuration = message.countTimeConfig.playingDuration;
            } else if (msg instanceof CompetitionScoreChangeMessage) {
                // Score changes apply only while the competition is started or settling. In other
                // states they are dropped without publishing.
                if (status == CompetitionStatus.START || status == CompetitionStatus.SETTLE) {
                    model.updater.updateCompetitions(((CompetitionScoreChangeMessage) msg).teamScores);
                    model.updater.publish(channel);
                }
            } else if (msg instanceof SettlementStartMessage) {
                // Settlement start only updates timing and does not publish.
                SettlementStartMessage message = (SettlementStartMessage) msg;
                model.bizState.playingPlannedEndTime = message.countTimeConfig.playingPlannedEndTime;
                model.bizState.playingFinalCallDuration = message.countTimeConfig.playingFinalCallDuration;
                model.bizState.alarmClockDuration = message.countTimeConfig.alarmClockDuration;
            } else if (msg instanceof CompetitionSettlementEndMessage) {
                CompetitionSettlementEndMessage message = (CompetitionSettlementEndMessage) msg;
                model.result = message.result;
                model.bizState.punishPlannedEndTime = message.countTimeConfig.punishPlannedEndTime;
                model.updater.updateCompetitions(message.teamScores);
                model.updater.publish(channel);
            } else if (msg instanceof TakeStageSwitchTurnMessage) {
                TakeStageSwitchTurnMessage message = (TakeStageSwitchTurnMessage) msg;
                model.bizState.playingDuration = message.countTimeConfig.playingDuration;
                model.bizState.finalCallType = message.countTimeConfig.finalCallType;
                model.takeStageModel.playingDuration = message.countTimeConfig.playingDuration;
                model.takeStageModel.initiateAutoFinalCall = message.initiateAutoFinalCall;
            } else if (!(msg instanceof WithdrawMessage) && msg instanceof CompetitionFinishMessage) {
                model.bizState.punishPlannedEndTime = ((CompetitionFinishMessage) msg).countTimeConfig.punishPlannedEndTime;
            }
            // Only invite, reconnect and restart messages carry take-the-stage data
            if (!(msg instanceof ReconnectedSession) && !(msg instanceof CompetitionRestartState)) {
                return;
            }
        }
        // Invite messages come here straight from their branch. performanceDuration is overwritten
        // even when the extra's value is zero.
        TakeTheStageBizExtra extra = TakeTheStageUtils.getBizExtra(msg);
        if (extra != null) {
            CompetitionCountdownState takeStageModel = model.takeStageModel;
            long takeTheStageVersion = extra.takeTheStageVersion;
            if (takeTheStageVersion > 0L) {
                takeStageModel.takeTheStageVersion = takeTheStageVersion;
            }
            model.takeStageModel.setPerformAnchors(extra.performAnchors);
            model.takeStageModel.performanceDuration = extra.performanceDuration;
        }
    }

    /**
     * Handles request results. A state-params result rebuilds status, result, ids, timing,
     * audience data, teams and scores only for models not in audience mode. Its final-call flag
     * and A/B map apply to every model.
     */
    public static void handleBaseMessage(MessageBase msg, BizInfo model, DataChannel channel) {
        boolean isStateParams = msg instanceof CompetitionStateParams;
        if (isStateParams) {
            if (CompetitionUtils.isNotTrue(model.audienceFlag)) {
                CompetitionStateParams params = (CompetitionStateParams) msg;
                MatchResult result = params.result;
                model.setStatus(params.bizStatus);
                model.result = result;
                CompetitionModelUpdater modelUpdater = model.updater;
                if (params.sessionInfo.bizType.isValid()) {
                    BizType bizType = params.sessionInfo.bizType;
                    modelUpdater.model.setBizType(bizType);
                }
                BizInfo targetModel = modelUpdater.model;
                long targetCompetitionId = params.sessionInfo.competitionId;
                ServiceHub.linkService().getCompetitionManager().removeCompetitionUser(targetCompetitionId);
                targetModel.currentCompetitionId = targetCompetitionId;
                model.bizState.playingStartTime = params.countTimeConfig.playingStartTime;
                model.bizState.playingDuration = params.countTimeConfig.playingDuration;
                model.bizState.finalCallType = params.countTimeConfig.finalCallType;
                model.bizState.playingPlannedEndTime = params.countTimeConfig.playingPlannedEndTime;
                model.bizState.alarmClockDuration = params.countTimeConfig.alarmClockDuration;
                model.bizState.punishPlannedEndTime = params.countTimeConfig.punishPlannedEndTime;
                model.updater.updateAudienceData("updateDataForAudienceByInfoResult", ServiceHub.multiHostService().getAudienceState());
                model.updater.updateTeams(params.teams);
                model.updater.updateCompetitions(params.teamScores);
                model.updater.publish(channel);
            }
            CompetitionStateParams params = (CompetitionStateParams) msg;
            // This path only sets finalCall and never clears it.
            if (params.bizStatus.isFinalCall()) {
                model.takeStageModel.finalCall = true;
            }
            model.abInfoMap = params.abInfos;
        } else if (msg instanceof CompetitionInviteResult) {
            model.updater.updateTeams(((CompetitionInviteResult) msg).teams);
        } else if (msg instanceof CompetitionReplyResult) {
            model.abInfoMap = ((CompetitionReplyResult) msg).abInfos;
        } else if (msg instanceof CompetitionSettlementStartResult) {
            CompetitionSettlementStartResult startResult = (CompetitionSettlementStartResult) msg;
            model.bizState.playingPlannedEndTime = startResult.countTimeConfig.playingPlannedEndTime;
            model.bizState.playingFinalCallDuration = startResult.countTimeConfig.playingFinalCallDuration;
            model.bizState.alarmClockDuration = startResult.countTimeConfig.alarmClockDuration;
            // Settlement start sets final call as well as updating timing.
            model.takeStageModel.finalCall = true;
        } else if (msg instanceof TakeStageSwitchTurnResult) {
            TakeStageSwitchTurnResult switchResult = (TakeStageSwitchTurnResult) msg;
            model.bizState.playingDuration = switchResult.countTimeConfig.playingDuration;
            model.bizState.finalCallType = switchResult.countTimeConfig.finalCallType;
            model.takeStageModel.initiateAutoFinalCall = switchResult.initiateAutoFinalCall;
        } else if (msg instanceof CompetitionSettlementEndResult) {
            CompetitionSettlementEndResult endResult = (CompetitionSettlementEndResult) msg;
            model.result = endResult.result;
            model.bizState.punishPlannedEndTime = endResult.countTimeConfig.punishPlannedEndTime;
            model.updater.updateCompetitions(endResult.teamScores);
            model.updater.publish(channel);
        } else if (msg instanceof CompetitionLeaveResult) {
            CompetitionLeaveResult leaveResult = (CompetitionLeaveResult) msg;
            model.result = leaveResult.result;
            model.updater.updateCompetitions(leaveResult.teamScores);
            model.updater.publish(channel);
        } else if (msg instanceof CompetitionFinishResult) {
            model.bizState.punishPlannedEndTime = ((CompetitionFinishResult) msg).countTimeConfig.punishPlannedEndTime;
        }
        if (msg == null) {
            return;
        }
        // The take-stage extra is applied for any result type that carries one, not only state
        // params.
        if (msg.bizExtra instanceof TakeTheStageBizExtra) {
            TakeTheStageBizExtra bizExtra = (TakeTheStageBizExtra) msg.bizExtra;
            if (bizExtra != null) {
                CompetitionCountdownState takeStageModel = model.takeStageModel;
                long takeTheStageVersion = bizExtra.takeTheStageVersion;
                if (takeTheStageVersion > 0L) {
                    takeStageModel.takeTheStageVersion = takeTheStageVersion;
                }
                model.takeStageModel.setPerformAnchors(bizExtra.performAnchors);
                // Default orders from a state result replace the map that setPerformAnchors just
                // built. This happens only when they are non-empty, so an empty map keeps the
                // anchor-derived orders.
                if (isStateParams) {
                    Map<Long, Long> defaultOrders = bizExtra.defaultOrders;
                    if (!defaultOrders.isEmpty()) {
                        model.takeStageModel.styleV2DefaultOrderMap = defaultOrders;
                    }
                }
            }
        }
    }
}
