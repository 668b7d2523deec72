/*
 * Validates a layout of two teams with two ids each and looks up teammates. isValidTeamPair
 * requires exactly two entries of two ids, four distinct ids in all, and the id of each linked
 * player among them. It logs an error when the team count or the distinct count fails.
 * findTeamMate finds the user's team id, then returns another member of that team, logging at
 * debug level when either step finds nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.interact.BattleGamePlayContent;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public final class TeamPairValidator implements TeamPairChecker {
    public final Logger9 logger = AppLogger3.INSTANCE;

    @Override // app.ui.TeamPairChecker
    public final boolean isValidTeamPair(List<LinkUser> players, List<BattleGamePlayContent.TeamUser> teamInfo) {
        // Any count other than two fails before members are read; for example, three entries
        // return false here.
        if (teamInfo.size() != 2) {
            this.logger.error("TeamPairTeamInfoValidator", "Team count is not equal to 2");
            return false;
        }
        Iterator<BattleGamePlayContent.TeamUser> it = teamInfo.iterator();
        while (it.hasNext()) {
            // Every team must list exactly two ids; this failure returns without logging.
            if (((BattleGamePlayContent.TeamUser) it.next()).userId.size() != 2) {
                return false;
            }
        }
        List<BattleGamePlayContent.TeamUser> list = teamInfo;
        // Collects distinct ids across both teams, keeping insertion order.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        Iterator<BattleGamePlayContent.TeamUser> it2 = list.iterator();
        while (it2.hasNext()) {
            Iterator<Long> it3 = ((BattleGamePlayContent.TeamUser) it2.next()).userId.iterator();
            while (it3.hasNext()) {
                linkedHashSet.add(Long.valueOf(((Number) it3.next()).longValue()));
            }
        }
        // Four distinct ids across the 2x2 slots means no id repeats; for example, teams {1,2} and
        // {2,3} give 3 and fail.
        if (linkedHashSet.size() != 4) {
            this.logger.error("TeamPairTeamInfoValidator", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Player count: ").append(linkedHashSet.size()).append(" is not expected.")));
            return false;
        }
        List<LinkUser> list2 = players;
        // The map capacity is derived from the player list and never drops below 16.
        int capacity = MapSizing.capacityFor(CollectionUtils2.collectionSizeOrDefault(list2, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        // Keyed by user id, so duplicate players collapse into one entry, with the later one kept.
        for (Object obj : list2) {
            linkedHashMap.put(Long.valueOf(((LinkUser) obj).getUserId()), obj);
        }
        // Every linked player must belong to one of the two teams.
        Iterator it4 = linkedHashMap.keySet().iterator();
        while (it4.hasNext()) {
            // Fewer than four players can still pass; a player outside both teams fails, for
            // example player 5 with teams {1,2} and {3,4}.
            if (!ListUtils17.containsElement(linkedHashSet, ((Number) it4.next()).longValue())) {
                return false;
            }
        }
        return true;
    }

    @Override // app.ui.TeamPairChecker
    public final Long findTeamMate(long userId, List<BattleGamePlayContent.TeamUser> teamInfo) {
        Long l;
        Long l2;
        // First pass: takes the team id of the first entry whose ids contain userId.
        Iterator<BattleGamePlayContent.TeamUser> it = teamInfo.iterator();
        while (true) {
            if (!it.hasNext()) {
                l = null;
                break;
            }
            BattleGamePlayContent.TeamUser teamUser = (BattleGamePlayContent.TeamUser) it.next();
            if (teamUser.userId.contains(Long.valueOf(userId))) {
                l = Long.valueOf(teamUser.teamId);
                break;
            }
        }
        // A user found on no team yields null.
        if (l == null) {
            this.logger.debug("TeamPairTeamInfoValidator", "Cannot find the team");
            return null;
        }
        long teamId = l.longValue();
        l2 = null;
        // Second pass: returns the first id other than userId in an entry with that team id; for
        // example, teams 1:{10,11} and 2:{20,21} with user 20 give 21.
        Iterator<BattleGamePlayContent.TeamUser> it2 = teamInfo.iterator();
        loop1:
        while (it2.hasNext()) {
            BattleGamePlayContent.TeamUser teamUser2 = (BattleGamePlayContent.TeamUser) it2.next();
            if (teamUser2.teamId == teamId) {
                Iterator<Long> it3 = teamUser2.userId.iterator();
                while (it3.hasNext()) {
                    long memberId = ((Number) it3.next()).longValue();
                    if (memberId != userId) {
                        l2 = Long.valueOf(memberId);
                        // The labeled break leaves both loops at the first match.
                        break loop1;
                    }
                }
            }
        }
        // Still null when the matched team holds no id other than userId.
        if (l2 == null) {
            this.logger.debug("TeamPairTeamInfoValidator", "Cannot find team mate");
        }
        return l2;
    }
}
