/*
 * Computes how far a score trails the leading rival and leads the last-placed one, reading the
 * match mode and teams from ILiveMatchService through ServiceLocator.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;

import java.util.List;

public final class ScoreDifferenceCalculator {
    // In individual matches the own score is compared with the highest and lowest rival team; otherwise with the single rival score.
    public static ScoreDifference calculate(long j, long j2) {
        long j3 = 0L;
        long j4;
        ILiveMatchService iLiveMatchService = ServiceLocator.getService(ILiveMatchService.class);
        if (iLiveMatchService.getMatchState() == MatchType.MATCH_TYPE_INDIVIDUAL) {
            long j5;
            BattleRoomContract inviteInfo = iLiveMatchService.getInviteInfo(false);
            LiveData<List<LiveMatchTeam>> teamList;
            List<LiveMatchTeam> value;
            if (inviteInfo != null && (teamList = inviteInfo.getTeamList()) != null && (value = teamList.getValue()) != null) {
                // -1 marks that no rival score has been seen yet, for both the lowest and the
                // highest tracker.
                j5 = -1;
                long j6 = -1;
                for (LiveMatchTeam liveMatchTeam : value) {
                    // The own team is skipped, so only rival teams set the bounds.
                    if (liveMatchTeam.teamId != inviteInfo.getSelfTeamId()) {
                        if (j5 == -1 || liveMatchTeam.score < j5) {
                            j5 = liveMatchTeam.score;
                        }
                        if (j6 == -1 || liveMatchTeam.score > j6) {
                            j6 = liveMatchTeam.score;
                        }
                    }
                }
                // For example own score 50 with rivals 30 and 80 gives lowest 30 and highest 80,
                // so the result is (30, 20); with no rivals both trackers stay -1 and both gaps
                // are 0.
                j4 = (j6 == -1 || j >= j6) ? 0L : j6 - j;
            } else {
                j5 = -1;
                j4 = 0L;
            }
            if (j5 != -1 && j > j5) {
                j3 = j - j5;
            }
        } else if (j < j2) {
            j4 = j2 - j;
        } else {
            j4 = 0L;
            if (j > j2) {
                j3 = j - j2;
            }
        }
        return new ScoreDifference(j4, j3);
    }
}
