/*
 * Handles a user-attribute response by writing seven switch states into DataChannelGlobal. Each
 * state is read from the response's values map under a fixed numeric key, with a default per key.
 * Nothing is written unless statusCode is 0. Storing the commentary state may also release AI
 * commentary through IMatchAICommentaryService. A TraceLogger section brackets the work.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.match.service.IMatchAICommentaryService;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.UserAttrResponse;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;

public final class SwitchStatusConsumer<T> implements Consumer2 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final SwitchStatusConsumer INSTANCE = new SwitchStatusConsumer<>();

    // Copies each user attribute switch from the response into its global channel, falling back to a default.
    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RankOptOutPresenter@79e.requestSwitchStatus$1");
        BaseResponse response = (BaseResponse) obj;
        // A non-zero status code leaves every channel holding its previous value.
        if (response.statusCode == 0) {
            Map<Long, Long> values;
            Long value;
            long status;
            DataChannelGlobal global = DataChannelGlobal.INSTANCE;
            UserAttrResponse data = (UserAttrResponse) response.data;
            // A null data object, a null map or a missing key 6 each take the default, and the
            // value is unboxed only after its null check. Example: values {6: 2} stores 2, while
            // values {} stores the value of RANK_SWITCH_STATUS_ON.
            if (data != null && (values = data.values) != null && (value = values.get(6L)) != null) {
                status = value;
            } else {
                status = RankSwitchSetting.RANK_SWITCH_STATUS_ON.getValue();
            }
            global.put(MinusOneLongSetting2.class, status);
            Map<Long, Long> levelValues;
            Long levelValue;
            long levelStatus;
            // response.data is read and cast again for each key, and every block follows the same
            // lookup-or-default pattern as key 6.
            data = (UserAttrResponse) response.data;
            if (data != null && (levelValues = data.values) != null && (levelValue = levelValues.get(12L)) != null) {
                levelStatus = levelValue;
            } else {
                levelStatus = LiveUserLevelSwitchStatus.USER_LEVEL_SWITCH_STATUS_ON.getValue();
            }
            global.put(BadgeLevelChannelKey.class, levelStatus);
            Map<Long, Long> fieldValues;
            Long fieldValue;
            long fieldStatus;
            data = (UserAttrResponse) response.data;
            if (data != null && (fieldValues = data.values) != null && (fieldValue = fieldValues.get(15L)) != null) {
                fieldStatus = fieldValue;
            } else {
                // Defaults differ per key: this one uses SwitchState7.ON, key 23 defaults to OFF
                // and key 18 to 0.
                fieldStatus = SwitchState7.ON.getValue();
            }
            global.put(FeatureSwitchChannelKey.class, fieldStatus);
            Map<Long, Long> commentaryValues;
            Long commentaryValue;
            long commentaryStatus;
            data = (UserAttrResponse) response.data;
            if (data != null && (commentaryValues = data.values) != null && (commentaryValue = commentaryValues.get(23L)) != null) {
                commentaryStatus = commentaryValue;
            } else {
                commentaryStatus = SwitchState6.OFF.getValue();
            }
            // The state is stored before the check below, so the channel already holds ON when the
            // release runs.
            global.put(DefaultIdChannel.class, commentaryStatus);
            // The release runs only for an explicit ON from the response, since the fallback is
            // OFF. Example: a missing key 23 stores OFF and skips the release.
            if (commentaryStatus == SwitchState6.ON.getValue()) {
                IMatchAICommentaryService service = ServiceLocator26.getService(IMatchAICommentaryService.class);
                service.releaseCommentary();
            }
            Map<Long, Long> celebrationValues;
            Long celebrationValue;
            long celebrationStatus;
            data = (UserAttrResponse) response.data;
            if (data != null && (celebrationValues = data.values) != null && (celebrationValue = celebrationValues.get(17L)) != null) {
                celebrationStatus = celebrationValue;
            } else {
                celebrationStatus = FansClubCelebrationSwitchStatus.FANS_CLUB_CELEBRATION_SWITCH_STATUS_ON.getValue();
            }
            global.put(FansClubCelebrationChannelKey.class, celebrationStatus);
            Map<Long, Long> crmValues;
            Long crmValue;
            long crmStatus;
            data = (UserAttrResponse) response.data;
            if (data != null && (crmValues = data.values) != null && (crmValue = crmValues.get(18L)) != null) {
                crmStatus = crmValue;
            } else {
                // Key 18 falls back to a plain 0 rather than a named status.
                crmStatus = 0L;
            }
            global.put(ZeroLongSetting.class, crmStatus);
            Map<Long, Long> crmAiValues;
            Long crmAiValue;
            long crmAiStatus;
            data = (UserAttrResponse) response.data;
            if (data != null && (crmAiValues = data.values) != null && (crmAiValue = crmAiValues.get(31L)) != null) {
                crmAiStatus = crmAiValue;
            } else {
                crmAiStatus = FansClubCrmAiSwitchStatus.FANS_CLUB_CRM_AI_SWITCH_STATUS_ON.getValue();
            }
            global.put(FansClubCrmAiChannelKey.class, crmAiStatus);
        }
        // The trace is closed on the non-zero status path as well.
        TraceLogger.end("RankOptOutPresenter@79e.requestSwitchStatus$1");
    }
}
