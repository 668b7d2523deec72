/*
 * Holds one team's competition score state: score, rank and version, an optional result, and the
 * contributor and member lists; equality and copying come from the data class.
 */
package app.ui

data class TeamScoreInfo(
    val teamId: Long,
    val score: Long,
    val rank: Long,
    val version: Long,
    val result: MatchResult5?,
    val contributors: List<CompetitionContributor>,
    val members: List<CompetitionTeamMember>
) {

    /**
     * The output starts with the label CompetitionTeamScoreInfo rather than the class name, and it
     * lists every field in declaration order.
     */
    override fun toString(): String {
        return StringBuilderUtils.build(
            StringBuilderUtils.newBuilder().append("CompetitionTeamScoreInfo(teamId=").append(teamId)
                .append(", score=").append(score).append(", rank=").append(rank).append(", version=")
                .append(version).append(", result=").append(result).append(", contributors=")
                .append(contributors).append(", members=").append(members).append(')'))
    }
}
