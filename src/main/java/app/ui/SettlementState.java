/*
 * Matching state for the settlement phase of a battle. A check triggered by the time-over
 * settlement source requests a finish. Any other source acts on the stored battle message first:
 * action 5 delivers final results, and action 6 ends the match if the message is for the current
 * battle. It then acts on an optional battle info response, whose setting status 3 resumes a
 * settlement. Both result paths copy combos into the match model and pass results to
 * BattleResultDealer. Incoming action-5 payloads go only to the tracker.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdk.model.message.battle.BattleSetting;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamResult;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamUserArmies;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class SettlementState extends MultiMatchingState {
    /**
     * Optional response captured at construction; only a setting status of 3 triggers the resume
     * path in onTriggerCheck.
     */
    public final BattleInfoResponse battleInfoResponse;

    public SettlementState(BattleState battleState, MatchController matchController, EventReporter19 eventReporter19, LinkMicBattleMessage linkMicBattleMessage, BattleInfoResponse battleInfoResponse) {
        super(battleState, matchController, eventReporter19, linkMicBattleMessage);
        this.battleInfoResponse = battleInfoResponse;
    }

    @Override
    public final void onTriggerAction(InviteSource tf) {
        super.onTriggerAction(tf);
        if (tf == InviteSource.DRAW_FROM_FINISH_REQUEST) {
            BattleArmiesView actionPort = getActionPort();
            if (actionPort != null) {
                actionPort.dismissDialogs();
            }
        }
        // A null token makes the Android Handler drop every pending callback and message, so
        // delayed work queued on this handler does not fire after the action.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onTriggerCheck(InviteSource tf) {
        if (tf == InviteSource.TIME_OVER_SETTLEMENT) {
            // The message and response paths below sit in the else branch, so this source skips
            // them.
            FinishRequester.requestFinish$default(this, getActionPort(), 106, false, 0L, 0, 0L, 112);
        } else {
            LinkMicBattleMessage linkMicBattleMessage = this.message;
            if (linkMicBattleMessage != null) {
                if (linkMicBattleMessage.action == 5) {
                    List<BattleTeamResult> list = linkMicBattleMessage.teamBattleResult;
                    if (list != null) {
                        // Reported with a null data channel when there is no controller.
                        MatchController matchController = this.controller;
                        ArmiesFallbackReporter.report(matchController != null ? matchController.getDataChannel() : null, list, this.messageInfo, ReportType.MSG_FINISH, true);
                    }
                    LiveMatchModel liveMatchModel = this.matchModel;
                    if (liveMatchModel != null) {
                        liveMatchModel.battleCombos = linkMicBattleMessage.battleCombos;
                    }
                    List<BattleTeamUserArmies> teamArmies = linkMicBattleMessage.teamArmies;
                    if (teamArmies != null) {
                        // For each army entry, a linear search over the score list finds the team
                        // with the same id and copies its hostRank, costing entries times teams
                        // comparisons.
                        for (BattleTeamUserArmies battleTeamUserArmies : teamArmies) {
                            LiveMatchModel liveMatchModel2 = this.matchModel;
                            if (liveMatchModel2 != null) {
                                LiveData liveData = liveMatchModel2.scoreLiveData;
                                if (liveData != null) {
                                    List value = (List) liveData.getValue();
                                    if (value != null) {
                                        Iterator it2 = value.iterator();
                                        Object obj2;
                                        while (true) {
                                            if (!it2.hasNext()) {
                                                obj2 = null;
                                                break;
                                            } else {
                                                obj2 = it2.next();
                                                Long l = battleTeamUserArmies.teamId;
                                                long id = ((LiveMatchTeam) obj2).teamId;
                                                // A null teamId on the army entry matches no team,
                                                // so that entry changes nothing.
                                                if (l != null && l.longValue() == id) {
                                                    break;
                                                }
                                            }
                                        }
                                        LiveMatchTeam liveMatchTeam = (LiveMatchTeam) obj2;
                                        if (liveMatchTeam != null) {
                                            liveMatchTeam.hostRank = battleTeamUserArmies.hostRank;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    Logger26.info("ComboTEst", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("combo = ").append(linkMicBattleMessage.battleCombos)));
                    // Deal type 1 is used on the message path and type 2 on the response path
                    // below; requester 0 and battle id -1 are passed on both paths.
                    BattleResultDealer.deal(this, 1, ResultMapper.fromMessage(linkMicBattleMessage), 0L, linkMicBattleMessage.battleSetting.status, -1L);
                    MatchTracker matchTracker = MatchTracker.INSTANCE;
                    LayoutModeConfig.isMultiHostMatch();
                    // The tracked match type comes from the live match service, not from the
                    // message.
                    JSONObject jSONObject6 = new JSONObject();
                    MatchType currentMatchType = LiveInteractServices.getLiveMatchService().getCurrentMatchType();
                    JsonUtils9.put("match_type", MatchType.Companion.typeKey(currentMatchType), jSONObject6);
                    JsonUtils9.put("finish_reason", "normal_finish_message", jSONObject6);
                    JsonUtils9.putInt(1, "is_normal_finish", jSONObject6);
                    MatchTracker.access$trackEvent(matchTracker, "battle_finished_timing", jSONObject6, 12);
                }
                // The action is a single value, so at most one of the action-5 and action-6 blocks
                // runs, and action 6 also needs the battle id to match the current battle.
                if (linkMicBattleMessage.action == 6 && MatchStateManager.isCurrentBattle(this, linkMicBattleMessage.battleId)) {
                    moveToMatchEnd("cut_short_msg", false);
                }
            }
            // Runs even after the message branches above, so a message and a resume response can
            // both be dealt in one check.
            BattleInfoResponse battleInfoResponse = this.battleInfoResponse;
            if (battleInfoResponse != null) {
                BattleSetting battleSetting = battleInfoResponse.setting;
                // Status 3 is the only value acted on; a null setting or any other status does
                // nothing.
                if (battleSetting != null && battleSetting.status == 3) {
                    notifyTeamMatchState();
                    Logger26.info("MultiMatchStateSettling", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("settlement deal resume battleInfo, battleInfoResponse = ").append(battleInfoResponse)));
                    LiveMatchModel liveMatchModel3 = this.matchModel;
                    if (liveMatchModel3 != null) {
                        liveMatchModel3.battleCombos = battleInfoResponse.battleCombos;
                        // Skipped without a model, but the dealing below still runs.
                        liveMatchModel3.resumeState = getResumeState();
                    }
                    BattleResultDealer.deal(this, 2, ResultMapper.fromResponse(battleInfoResponse), 0L, 3, -1L);
                    return;
                }
            }
        }
    }

    @Override
    public final void onPayload(ChatMessage2 iMessage) {
        // Messages of any other type are dropped here and never reach the parent handler.
        if (!(iMessage instanceof LinkMicBattleMessage)) {
            return;
        }
        LinkMicBattleMessage linkMicBattleMessage = (LinkMicBattleMessage) iMessage;
        // Action 5 goes only to the tracker; every other action goes to the parent handler.
        if (linkMicBattleMessage.action == 5) {
            MatchTracker.INSTANCE.onMessage(linkMicBattleMessage);
        } else {
            super.onPayload(iMessage);
        }
    }
}
