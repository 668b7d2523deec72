/*
 * Keeps the gift panel fed over the data channel with rank and score figures for our own team
 * during a competition. onStatusChanged records which team is ours and then refreshes. onResult
 * and score-change messages refresh from newer team lists. Each refresh picks the matching
 * TeamScoreInfo and posts a new TakeTheStageGiftPanelData. selfTeamId stays 0 until a status
 * update with a non-null model arrives.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.event.TakeTheStageGiftPanelChannel;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public final class TakeTheStageGiftPanelComponent implements CompetitionListener {
    /**
     * When true, score updates post nothing, but bindWidget still posts its initial entry.
     */
    public final boolean isDisabled;
    public final DataChannel dataChannel;
    public long selfTeamId;

    public TakeTheStageGiftPanelComponent(final DataChannel dataChannel, boolean isDisabled) {
        this.isDisabled = isDisabled;
        this.dataChannel = dataChannel;
    }

    /**
     * Posts an in-progress entry with zeros as soon as a widget is bound, before any scores are
     * known.
     */
    @Override
    public final void bindWidget(MatchBaseWidget widget) {
        DataChannel channel = dataChannel;
        if (channel != null) {
            channel.post(TakeTheStageGiftPanelChannel.class, new TakeTheStageGiftPanelData(
                    true, 0,
                    0)
            );
        }
    }

    /**
     * Takes the first team whose id equals selfTeamId. With no match, or an empty list, it logs a
     * warning and posts zeros.
     */
    public final void updateTeamScores(List<TeamScoreInfo> teamScores) {
        if (!this.isDisabled) {
            TeamScoreInfo selfTeam = null;
            for (TeamScoreInfo it : teamScores) {
                if (it.teamId == selfTeamId) {
                    selfTeam = it;
                    break;
                }
            }

            long score = 0;
            long rank = 0;
            if (selfTeam == null) {
                Logger26.warn(
                        "TakeTheStageGiftPanelComponent",
                        StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                .append("Failed to find self team (id: ")
                                .append(selfTeamId)
                                .append(") in teamScores list")
                        )
                );
            } else {
                score = selfTeam.score;
                rank = selfTeam.rank;
            }

            DataChannel channel = dataChannel;
            if (channel != null) {
                // Every refresh posted here marks the competition as in progress.
                channel.post(TakeTheStageGiftPanelChannel.class, new TakeTheStageGiftPanelData(
                        true, score, rank)
                );
            }
        }
    }

    @Override
    public final void onUnload() {
    }

    @Override
    public final void onResult(CompetitionInfoResult result) {
        updateTeamScores(result.teamScores);
    }

    @Override
    public final void onStatusChanged(CompetitionStatus status, CompetitionModel info) {
        // A null model is ignored, leaving selfTeamId and the panel unchanged.
        if (info != null) {
            selfTeamId = info.ownerTeamId;
            updateTeamScores(info.competitions);
        }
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
    public final void onCompetitionMessage(CompetitionMessage2 message) {
        // Only CompetitionScoreChangeMessage carries scores here; every other message is dropped.
        if (!(message instanceof CompetitionScoreChangeMessage)) {
            return;
        }
        updateTeamScores(((CompetitionScoreChangeMessage) message).teamScores);
    }

    @Override
    public final void onAbnormalDisconnect(long status, AbnormalDisconnectReason reason) {
    }

    @Override
    public final void dismiss() {
    }
}
