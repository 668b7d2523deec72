/*
 * Builds flat parameter maps for streak analytics. buildPetParams converts a pet and each of its
 * tasks into nested maps. reportReceiveCmd compares the previous and the new streak state and
 * emits them as one JSON event through the strategy center's global event stream. When old data is
 * absent, each old-side value falls back to a fixed default (GONE, 0, -1 or an empty string), so
 * the event always carries all 22 keys.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.streak.api.IStreakService;
import com.ss.android.ugc.aweme.im.streak.api.StreakData;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetData;
import com.ss.android.ugc.aweme.im.streak.api.pet.StreakPetTaskData;
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

import org.json.JSONObject;

public final class StreakReporter2 {
    public static final StreakReporter2 INSTANCE = new StreakReporter2();
    public static final ConcurrentHashMap<String, String> petCache = new ConcurrentHashMap<>();

    // Flattens a pet, including every task, into a map of event parameters.
    public static Map buildPetParams(StreakPetData d) {
        Map<String, StreakPetTaskData> tasks = d.tasks;
        // Sized from the task count so the map does not rehash while it is filled; insertion order
        // follows the source map's iteration order.
        Map<String, Object> taskMap = new LinkedHashMap<>(MapSizing.capacityFor(tasks.size()));
        for (Map.Entry<String, StreakPetTaskData> entry : tasks.entrySet()) {
            StreakPetTaskData t = entry.getValue();
            // Each task key maps to its own three-entry map, so the result nests one level deep
            // under "tasks".
            taskMap.put(entry.getKey(), MapUtilsKt.mapOfPairs(
                    new Pair<>("description", t.description),
                    new Pair<>("rewardPoints", t.rewardPoints),
                    new Pair<>("completed", t.completed)
            ));
        }
        // Output keys follow the field names except that hatchingTimestampInSeconds is emitted as
        // "hatchingTimestamp".
        return MapUtilsKt.mapOfPairs(
                new Pair<>("conversationId", d.conversationId),
                new Pair<>("status", d.status),
                new Pair<>("inviterUid", d.inviterUid),
                new Pair<>("experiencePoints", d.experiencePoints),
                new Pair<>("expForLevel", d.expForLevel),
                new Pair<>("name", d.name),
                new Pair<>("tasks", taskMap),
                new Pair<>("isHidden", d.isHidden),
                new Pair<>("streakPetAnimState", d.streakPetAnimState),
                new Pair<>("createTime", d.createTime),
                new Pair<>("hatchingTimestamp", d.hatchingTimestampInSeconds),
                new Pair<>("subStatus", d.subStatus),
                new Pair<>("isEggHidden", d.isEggHidden),
                new Pair<>("feCommonData", d.feCommonData),
                new Pair<>("feExtraData", d.feExtraData),
                new Pair<>("serverDataVersion", d.serverDataVersion)
        );
    }

    // Emits im_psp_streak_receive_cmd comparing the previous and the new streak state.
    public static void reportReceiveCmd(String convId, StreakCmd cmd, StreakData oldData, StreakData newData) {
        // newData must be non-null, since its fields are read directly; status is computed with
        // the same false flag as for the old data so the two sides compare alike.
        StreakViewState newViewState = StreakViewState.Companion.fromStatus(StreakUtils.getStreakStatus(newData, false));
        int newStreak = newData.streak;
        int newLevel = StreakUtils.getLevel(newData);
        StreakViewState oldViewState;
        int oldStreak;
        int oldLevel;
        // With no previous data, the old state reports as GONE with zero days and level 0.
        if (oldData == null) {
            oldViewState = StreakViewState.GONE;
            oldStreak = 0;
            oldLevel = 0;
        } else {
            StreakStatus oldStatus = StreakUtils.getStreakStatus(oldData, false);
            // A null status from the old data also falls back to GONE via the next assignment.
            StreakViewState fromStatus = oldStatus != null ? StreakViewState.Companion.fromStatus(oldStatus) : null;
            int oldStreak2 = oldData.streak;
            int oldLevel2 = StreakUtils.getLevel(oldData);
            oldViewState = fromStatus != null ? fromStatus : StreakViewState.GONE;
            oldStreak = oldStreak2;
            oldLevel = oldLevel2;
        }
        IStreakService service = StreakServiceHolder.getStreakService();
        // Slots 0 to 21 are each filled exactly once below; a slot left unset would be a null Pair
        // in mapOfPairs.
        Pair[] pairArr = new Pair[22];
        Integer oldCmdType = oldData != null ? oldData.cmdType : null;
        // -1 marks "no previous cmd type", distinct from any real type value.
        pairArr[0] = new Pair<>("oldCmdType", oldCmdType != null ? oldCmdType : -1);
        pairArr[1] = new Pair<>("remainRestoreCount", newData.remainRestoreCnt);
        pairArr[2] = new Pair<>("oldRemainRestoreCount", oldData != null ? oldData.remainRestoreCnt : 0);
        pairArr[3] = new Pair<>("messageId", newData.serverMsgId);
        String serverMsgId = oldData != null ? oldData.serverMsgId : null;
        // Missing old message ids are sent as an empty string rather than null so the JSON value
        // stays a string.
        if (serverMsgId == null) {
            serverMsgId = "";
        }
        pairArr[4] = new Pair<>("oldMessageId", serverMsgId);
        pairArr[5] = new Pair<>("messageScene", newData.msgScene);
        pairArr[6] = new Pair<>("oldStreakDays", oldStreak);
        pairArr[7] = new Pair<>("oldStreakLevel", oldLevel);
        pairArr[8] = new Pair<>("oldStreakStatus", oldViewState.getValue());
        String timeZoneId = oldData != null ? oldData.timeZoneId : null;
        if (timeZoneId == null) {
            timeZoneId = "";
        }
        pairArr[9] = new Pair<>("oldCmdMsgTimezone", timeZoneId);
        pairArr[10] = new Pair<>("oldCmdMsgCreateTime", oldData != null ? Long.valueOf(oldData.createTime) : 0L);
        long oldCreateTime = oldData != null ? oldData.createTime : 0L;
        String timeZoneId2 = oldData != null ? oldData.timeZoneId : null;
        if (timeZoneId2 == null) {
            timeZoneId2 = "";
        }
        // With no old data this asks the service for the day index of time 0 in an empty timezone
        // id, so the value is whatever toDayIndex returns for those inputs.
        pairArr[11] = new Pair<>("oldCmdMsgCreateTimeInDays", Long.valueOf(service.toDayIndex(oldCreateTime, timeZoneId2)));
        pairArr[12] = new Pair<>("streakDays", newStreak);
        pairArr[13] = new Pair<>("streakLevel", newLevel);
        pairArr[14] = new Pair<>("streakStatus", newViewState.getValue());
        String timeZoneId3 = newData.timeZoneId;
        if (timeZoneId3 == null) {
            timeZoneId3 = "";
        }
        pairArr[15] = new Pair<>("cmdMsgTimezone", timeZoneId3);
        pairArr[16] = new Pair<>("cmdMsgCreateTime", Long.valueOf(newData.createTime));
        long createTime = newData.createTime;
        String timeZoneId4 = newData.timeZoneId;
        // Same conversion as for the old data, applied to the new create time and timezone, with a
        // null timezone passed as an empty string.
        pairArr[17] = new Pair<>("cmdMsgCreateTimeInDays", Long.valueOf(service.toDayIndex(createTime, timeZoneId4 != null ? timeZoneId4 : "")));
        pairArr[18] = new Pair<>("cmdType", cmd.getValue());
        pairArr[19] = new Pair<>("convId", convId);
        // The conversation type is derived from the id string, not taken from newData.convType.
        pairArr[20] = new Pair<>("convType", StreakUtils.getConversationType(convId));
        String messageScene = oldData != null ? oldData.msgScene : null;
        pairArr[21] = new Pair<>("oldMessageScene", messageScene == null ? "" : messageScene);
        // Emission is asynchronous; the null third argument is passed as given.
        TTMStrategyCenterManager.asyncEmitEventToGlobalStrategyEventStream("im_psp_streak_receive_cmd", new JSONObject(MapUtilsKt.mapOfPairs(pairArr)), null);
    }
}
