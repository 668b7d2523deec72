/*
 * Message state for score updates with match mode, round id, players, count-time config and per-id
 * AB info, defaulting to NORMAL, -10000, an empty list, the default config and an empty map.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.competition.model.CompetitionABInfo;

import java.util.List;
import java.util.Map;

public final class ScoreState extends BaseState5 {
   public InitiateType matchMode;
   public long roundId;
   public List<CompetitionTeamBase> players;
   public CompetitionCountTimeConfig config;
   public Map<Long, CompetitionABInfo> abInfoMap;

   public ScoreState() {
      this.matchMode = InitiateType.NORMAL;
      this.roundId = -10000L;
      this.players = EmptyList.INSTANCE;
      this.config = CompetitionCountTimeConfig.DEFAULT_CONFIG;
      this.abInfoMap = MapUtils.emptyMap();
   }
}
