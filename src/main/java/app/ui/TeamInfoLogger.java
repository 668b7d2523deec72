/*
 * Logs one info line per team, tagged with the source that set it. For example, members 11 and 22,
 * rank 1, score 300 and source "sync" give: TeamInfo. uid=11, 22, rank=1, score=300. Set by=sync.
 */
package app.ui;

import java.util.List;

public final class TeamInfoLogger {
    public static void logTeamInfo(String source, List teamList) {
        // An empty list logs nothing. A null list or members list throws NullPointerException, and
        // elements of another type throw ClassCastException.
        for(Object item: teamList) {
            TeamScoreInfo teamScoreInfo = (TeamScoreInfo)item;
            long rank = teamScoreInfo.rank;
            long score = teamScoreInfo.score;
            List members = teamScoreInfo.members;
            StringBuilder uidBuilder = new StringBuilder("uid=");
            for(Object member: members) {
                CompetitionTeamMember teamMember = (CompetitionTeamMember)member;
                uidBuilder.append(teamMember.uid);
                // Every uid, the last one included, gets a trailing separator, and that separator
                // is what keeps "rank=" apart from the final uid.
                uidBuilder.append(", ");
            }
            StringBuilder messageBuilder = StringBuilderUtils.newStringBuilder();
            messageBuilder.append("TeamInfo. ");
            messageBuilder.append(uidBuilder);
            messageBuilder.append("rank=");
            messageBuilder.append(rank);
            messageBuilder.append(", score=");
            messageBuilder.append(score);
            messageBuilder.append(". Set by=");
            messageBuilder.append(source);
            LiveLogger.logInfo("TakeTheStageWindowComponent", StringBuilderUtils.builderToString(messageBuilder));
        }
    }
}
