package app.ui;

import java.util.List;

/**
 * State holding team score entries, which start empty, and a change trigger that starts at the
 * score-update reason.
 */
public final class ScoreRefreshState extends BaseState5 {
    
    public List<TeamScoreInfo> items = EmptyList2.INSTANCE;
    
    public ScoreChangeTrigger reason = ScoreChangeTrigger.TRIGGER_REASON_SCORE_UPDATE;
}
