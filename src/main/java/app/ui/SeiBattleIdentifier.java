/*
 * Reacts to SEI data from a stream that names a battle id. When a new battle id appears, it may
 * schedule a delayed battle-info retry and records SEI details for tracking. It then remembers the
 * id, so repeated SEI frames for the same battle are ignored. seiBattleId is the only state kept
 * between calls, and every call ends by clearing the shared countdown task in CohostEventReporter.
 */
package app.ui;

import app.lambda.RetryRunnable;

import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchAudience1v1ArchRetrySetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchAudienceCheckBattleInfoSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchAudienceSeiFallbackSetting;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.android.livesdk.sei.SeiRegion;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.ies.sdk.widgets.LiveWidget;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class SeiBattleIdentifier {

    /**
     * Battle id from the previous identify call. It starts at 0 and is overwritten at the end of
     * every call, even when the new id is 0 or negative.
     */
    public long seiBattleId;

    public final void identify(LiveWidget liveWidget, SeiAppData seiAppData, Function2<? super BattleInfoResponse, ? super Integer, Unit> callback) {
        Map<String, String> matchInfo;
        long battleId = seiAppData.battleId;
        String seiString = seiAppData.toString();
        // Keeps -1 only if the lookup below throws. When any map level or the match_type key is
        // missing, it becomes null instead.
        Integer matchType = -1;
        try {
            Map<String, Map<String, String>> businessExtraInfo = seiAppData.businessExtraInfo;
            Integer parsed = null;
            String matchTypeText;
            if (!(businessExtraInfo == null || (matchInfo = businessExtraInfo.get("match_info")) == null || (matchTypeText = matchInfo.get("match_type")) == null)) {
                parsed = CastIntegerProtector.parseInt(matchTypeText);
            }
            matchType = parsed;
        } catch (Exception e) {
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("matchType error. e = ");
            newBuilder.append(e);
            LiveLogger.warn("EntranceIdentifier", StringBuilderUtils.build(newBuilder));
        }
        ILiveMatchService liveMatchService = LinkMicServices.getLiveMatchService();
        int gridCount = 0;
        InviteInfo inviteInfo = liveMatchService.getInviteInfo(false);
        Long currentBattleId = inviteInfo != null ? inviteInfo.getBattleId() : null;
        // Retry path: a positive, newly seen battle id while the invite info reports battle id 0.
        // A null invite info or a null battle id skips it.
        if (battleId > 0 && this.seiBattleId != battleId && currentBattleId != null && currentBattleId.longValue() == 0) {
            int type = MatchType.MATCH_TYPE_1V1.getType();
            // Proceeds for a parsed 1v1 type, or for any type, null included, when the SEI
            // fallback setting is on.
            if ((matchType != null && matchType.intValue() == type) || LiveMatchAudienceSeiFallbackSetting.INSTANCE.isEnable()) {
                StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
                newBuilder2.append("sei request battleInfo,seiInfoId = ");
                newBuilder2.append(battleId);
                newBuilder2.append(",matchType = ");
                newBuilder2.append(matchType);
                LiveLogger.warn("MatchSeiIdentifier", StringBuilderUtils.build(newBuilder2));
                if (LiveMatchAudience1v1ArchRetrySetting.INSTANCE.isEnable()) {
                    StringBuilder newBuilder3 = StringBuilderUtils.newBuilder();
                    newBuilder3.append("retryCheckBattleInfo");
                    newBuilder3.append(": Retry request and check battle info");
                    LiveLogger.info("MatchSeiIdentifier", StringBuilderUtils.build(newBuilder3));
                    // Retries only with the 1v1 retry setting on. The delay is the enter-retry
                    // setting times 2000 ms, so a setting of 2 waits 4000 ms.
                    MainThreadHandler.postDelayed(new RetryRunnable(this, liveWidget, callback, 22), LiveMatchAudienceCheckBattleInfoSetting.INSTANCE.getEnterRetryDuration() * 2000L);
                }
            }
        }
        LiveLogger.info("MatchSeiIdentifier", "identify: seiBattleId " + battleId + ", this.seiBattleId " + this.seiBattleId + ", currentBattleId " + currentBattleId + " matchType " + matchType);
        // Tracking path: runs for a positive, newly seen id whatever the invite state.
        if (battleId > 0 && this.seiBattleId != battleId) {
            BattleState reportModelStatus = LinkMicServices.getLiveMatchService().getPlaybook(false);
            StringBuilder newBuilder5 = StringBuilderUtils.newBuilder();
            newBuilder5.append("matchType = ");
            newBuilder5.append(matchType);
            newBuilder5.append(", battleId = ");
            newBuilder5.append(battleId);
            newBuilder5.append(", status = ");
            newBuilder5.append(reportModelStatus);
            newBuilder5.append(", seiString = ");
            newBuilder5.append(seiString);
            LiveLogger.info("MatchSeiIdentifier", StringBuilderUtils.build(newBuilder5));
            // Before MATCH_START, SEI fields go into the shared JSON and a match is tracked.
            // seiBattleId still holds the previous id here, because it is updated only after this
            // block.
            if (reportModelStatus.compareTo(BattleState.MATCH_START) < 0) {
                JSONObject json = AnimationStateStore.sharedJson;
                JsonHelper.putLong("sei_battle_id", seiAppData.battleId, json);
                JsonHelper.putInt(json, "sei_stream_offset", seiAppData.containerOffsetY);
                List<SeiRegion> grids = seiAppData.grids;
                if (grids != null) {
                    // Null grids count as 0.
                    gridCount = grids.size();
                }
                JsonHelper.putIntValue(gridCount, "sei_stream_offset", json);
                JsonHelper.putIntValue(1, "sei_match_stage", json);
                MatchTracker.INSTANCE.trackSeiMatch(this.seiBattleId, LinkMicServices.getLiveMatchHelper().getCompetitionExternalService().getChannelId(), 1, seiString, MatchTypeConverter.fromType(matchType));
            } else {
                BattleState battleState = BattleState.MATCH_END;
                // Together these conditions reduce to the playbook being exactly MATCH_END; later
                // states report nothing.
                if (reportModelStatus.compareTo(battleState) >= 0 && reportModelStatus == battleState) {
                    MatchTracker.INSTANCE.trackSeiStatus(-2, seiString);
                }
            }
        }
        // Set after both paths, so a repeated frame with the same id skips them.
        this.seiBattleId = battleId;
        // Disposes and clears the shared countdown task, so the next call finds null.
        DisposableTask disposableTask = CohostEventReporter.disposable;
        if (disposableTask != null) {
            disposableTask.dispose();
            CohostEventReporter.disposable = null;
        }
    }
}
