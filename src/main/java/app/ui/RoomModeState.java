package app.ui;

/**
 * Battle state with a count-time config and a team member mode, both starting at their defaults.
 */
public final class RoomModeState extends BaseBattleState {

    public CompetitionCountTimeConfig role = CompetitionCountTimeConfig.DEFAULT_CONFIG;
    
    public CompetitionTeamMember mode = CompetitionTeamMember.DEFAULT;
}
