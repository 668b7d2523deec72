/*
 * Contract for two-team checks: validating linked players against team info, and finding a user's
 * teammate id or null.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.BattleGamePlayContent;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.List;

public interface TeamPairChecker {
    Long findTeamMate(long currentUserId, List<BattleGamePlayContent.TeamUser> teamInfo);

    boolean isValidTeamPair(List<LinkUser> players, List<BattleGamePlayContent.TeamUser> teamInfo);
}
