/*
 * Handles validation of an audience stream SEI frame for a state that has no audience role yet. A
 * valid SEI records the sei_fallback source and asks the state to transit from its current
 * competition state with no info result attached. A failed validation only logs. Returned info
 * updates the state only when it comes from an SEI scene.
 */
package app.ui;

public final class SeiFallbackHandler implements MatchTaskListener {
    public final NoneAudienceState state;

    public SeiFallbackHandler(NoneAudienceState noneAudienceState) {
        this.state = noneAudienceState;
    }

    @Override
    public void onAdd(MessageScene scene) {
        NoneAudienceState noneAudienceState = this.state;
        Logger26.warn("CompetitionStateNoneAudience",
                "onHandleAudienceSEI"
                        + ", validSuccess, scene=" + scene
                        + ", competitionId=" + noneAudienceState.getCompetitionInfo().currentCompetitionId);
        // Tags the current competition id with the fallback source before the transition is
        // attempted.
        CompetitionModelStatic.recordSource(noneAudienceState.getCompetitionInfo().currentCompetitionId, "sei_fallback");
        noneAudienceState.transitStatusByInfoResult("onHandleAudienceSEI", noneAudienceState.getCompetitionInfo().competitionState, (CompetitionInfoResult) null);
    }

    @Override
    public void onAddFailed(MessageScene scene, FailReason2 reason) {
        Logger26.warn("CompetitionStateNoneAudience",
                "onHandleAudienceSEI" +
                ", validFailed, scene=" + scene +
                ", failReason=" + reason +
                ", competitionId=" + this.state.getCompetitionInfo().currentCompetitionId);
    }

    @Override
    public void onAddResult(MessageScene scene, CompetitionInfoResult result) {
        NoneAudienceState noneAudienceState = this.state;
        // Results from non-SEI scenes are ignored, as are null results.
        if (!scene.isSEI() || result == null) {
            return;
        }
        noneAudienceState.updateDataByInfo(result);
        noneAudienceState.ensureLinkMicGuestUserId(result.teams);
    }
}
