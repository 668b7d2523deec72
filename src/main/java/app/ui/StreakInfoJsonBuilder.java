/*
 * Builds the streak info JSON for one conversation. toJson uses the data set through
 * setStreakData, or else fetches it from the streak service; it writes status, days, restore
 * fields and milestone level data, and adds the end time and interval only for SECONDARY_ACTIVE.
 * With no data anywhere, the JSON comes back unchanged. The same JSONObject is reused across
 * calls, so keys written by an earlier call stay unless they are overwritten.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.strategy.businessconfig.StreakLevelData;
import com.ss.android.ugc.aweme.im.strategy.businessconfig.StreakMilestoneConf;
import com.ss.android.ugc.aweme.im.streak.api.IStreakService;
import com.ss.android.ugc.aweme.im.streak.api.StreakData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StreakInfoJsonBuilder {
    public final String conversationId;
    public StreakData streakData;
    public List<StreakLevelData> levelDataList;
    public final JSONObject json;

    public final JSONObject toJson() throws JSONException {
        StreakData streakData = this.streakData;
        if (streakData == null) {
            IStreakService.Companion.getClass();
            streakData = StreakServiceHolder.getStreakService().getStreakData(this.conversationId, false);
            if (streakData == null) {
                // If no streak data is found, the JSON is returned as it is, which is empty on a
                // first call.
                return this.json;
            }
        }
        this.json.put("streak_status", StreakUtils.getStreakStatus(streakData, false).ordinal());
        this.json.put("streak_days", streakData.streak);
        this.json.put("streak_restore_before", streakData.restoreAvailableTime);
        this.json.put("remain_restore_count", streakData.remainRestoreCnt);
        this.json.put("total_restore_cnt_this_window", streakData.totalRestoreCntThisWindow);
        JSONObject jSONObject = this.json;
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("current_level", StreakUtils.getLevel(streakData));
        Object obj;
        try {
            // The level list is serialized with Gson and reparsed as a JSONArray. Any throw is
            // caught, and level_data then becomes "" instead of an array.
            obj = new JSONArray(GsonHolder.INSTANCE.toJson(this.levelDataList));
            RunCatchingResult.constructor_impl(obj);
        } catch (Throwable th) {
            obj = new ResultFailure(th);
            RunCatchingResult.constructor_impl(obj);
        }
        if (RunCatchingResult.isFailure_impl(obj)) {
            obj = null;
        }
        if (obj == null) {
            obj = "";
        }
        jSONObject2.put("level_data", obj);
        jSONObject.put("streak_milestone_data", jSONObject2);
        if (StreakUtils.getStreakStatus(streakData, false) == StreakStatus.SECONDARY_ACTIVE) {
            StreakTimeUtils.INSTANCE.getClass();
            long endSeconds = StreakTimeUtils.getEndSeconds(streakData);
            long millisPerSecond = 1000;
            // Multiplying and dividing by 1000 returns endSeconds for normal values: 1700 becomes
            // 1,700,000 and then 1700 again.
            this.json.put("streak_end_before", endSeconds * millisPerSecond / millisPerSecond);
            // The interval is 86400 when time zones are enabled and the switch mode is 0;
            // otherwise it is the configured timeWindow.
            this.json.put("interval_seconds", StreakSettings.getConfig().enableTimeZone && ((Number) TimeZoneSwitch.mode.getValue()).intValue() == 0 ? 86400 : StreakSettings.getConfig().timeWindow);
        }
        return this.json;
    }

    /**
     * Also refreshes levelDataList from the current milestone config. A missing config or list
     * falls back to the shared empty list, so toJson always has a non-null list.
     */
    public final void setStreakData(StreakData streakData) {
        this.streakData = streakData;
        StreakMilestoneConf streakMilestoneConf = StreakMilestoneManager.INSTANCE.getMilestoneConf();
        List<StreakLevelData> list = null;
        if (streakMilestoneConf != null) {
            list = streakMilestoneConf.getLevelDataList();
        }
        if (list == null) {
            list = SharedEmptyList.INSTANCE;
        }
        this.levelDataList = list;
    }

    public StreakInfoJsonBuilder(String str) {
        this.conversationId = str;
        this.json = new JSONObject();
        // Until setStreakData runs, streakData is null, so toJson fetches from the service and
        // writes an empty level list.
        this.levelDataList = SharedEmptyList.INSTANCE;
    }
}
