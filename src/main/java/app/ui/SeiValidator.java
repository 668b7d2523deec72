/*
 * Static checks that decide whether an audience may follow a competition status change and whether
 * an SEI frame matches the local competition. SEI data is read from the frame's app data, inside
 * the match_info map, whose match_type and competition_id strings are parsed leniently.
 * isSeiCompetitionIdValid first runs isSeiCompetitionInfoValid. If that passes, it stores the
 * frame on the model as its stage state and then compares ids.
 */
package app.ui;

import com.bytedance.android.livesdk.sei.LiveSeiStruct;
import com.bytedance.android.livesdk.sei.SeiAppData;

import java.util.Map;

public final class SeiValidator {
    /**
     * Allows START, START_FINAL_CALL, SETTLE, DRAW and PUNISH, logging each one; any other status
     * returns false without a log line.
     */
    public static boolean checkCanTransitStatus(String source, CompetitionStatus toStatus) {
        switch (toStatus) {
            case START:
            case START_FINAL_CALL:
                Logger26.info("CompetitionAudienceIdentifyHelper",
                        "checkCanTransitStatusByInfoResult" + ", source=" + source + ", transit to " + toStatus);
                return true;
            case SETTLE:
                Logger26.info("CompetitionAudienceIdentifyHelper",
                        "checkCanTransitStatusByInfoResult" + ", source=" + source + ", transit to " + toStatus);
                return true;
            case DRAW:
            case PUNISH:
                Logger26.info("CompetitionAudienceIdentifyHelper",
                        "checkCanTransitStatusByInfoResult" + ", source=" + source + ", transit to " + toStatus);
                return true;
        }
        return false;
    }

    public static boolean isSeiCompetitionIdValid(CompetitionModel m, SeiFrameInfo sei) {
        // For catch-beans models no SEI check is made and the id is accepted straight away.
        if (!!m.bizType.isCatchBean()) {
            return true;
        }
        // Only a take-the-stage SEI with a positive competition id gets past this point.
        if (!isSeiCompetitionInfoValid(sei)) {
            Logger26.warn("CompetitionAudienceIdentifyHelper",
                    "isSEICompetitionIdValid" + ", isTakeTheStageSEIArrived = false");
            return false;
        }
        // The model keeps the last valid frame even when the ids compared below do not match.
        m.stageState = sei;
        LiveSeiStruct liveSeiStruct;
        SeiAppData seiAppData;
        Map<String, Map<String, String>> map2;
        Map<String, String> map;
        String str;
        // Every step of the path is guarded. A missing link leaves both the map and the match type
        // null, so the id is parsed from null.
        if (sei != null && (liveSeiStruct = sei.seiStruct) != null && (seiAppData = liveSeiStruct.appData) != null
                && (map2 = seiAppData.businessExtraInfo) != null) {
            map = map2.get("match_info");
            if (map != null) {
                str = map.get("match_type");
            } else {
                str = null;
            }
        } else {
            map = null;
            str = null;
        }
        // The parsed match type is only logged; the result rests on the competition id alone.
        int parseIntSafe = CohostUtils2.parseIntSafe(str);
        long l = CohostUtils2.parseLongSafe(map != null ? map.get("competition_id") : null);
        Logger26.debug("CompetitionAudienceIdentifyHelper", "isSEICompetitionIdValid" + ", sei_matchType=" + parseIntSafe + ", sei_competitionId=" + l + ", local_competitionId=" + m.currentCompetitionId);
        // For example, an SEI competition_id of 42 with a local id of 42 gives true, and 43 gives
        // false.
        return l == m.currentCompetitionId;
    }

    /**
     * Walks the frame, its struct, the app data, the business extras and match_info in that order.
     * A null frame, struct or app data is logged as a null SEI. A missing map lower down returns
     * false without logging.
     */
    public static boolean isSeiCompetitionInfoValid(SeiFrameInfo sei) {
        if (sei != null) {
            LiveSeiStruct liveSeiStruct = sei.seiStruct;
            if (liveSeiStruct != null && liveSeiStruct.appData != null) {
                SeiAppData seiAppData = liveSeiStruct.appData;
                if (seiAppData != null) {
                    Map<String, Map<String, String>> map = seiAppData.businessExtraInfo;
                    if (map != null) {
                        Map<String, String> map2 = map.get("match_info");
                        if (map2 != null) {
                            // For example, a match_type equal to the take-the-stage type with
                            // competition_id 7 passes. An id of 0 or below, or any other match
                            // type, fails.
                            if (CohostUtils2.parseIntSafe(map2.get("match_type")) != BizType3.TAKE_THE_STAGE.getType()
                                    || CohostUtils2.parseLongSafe(map2.get("competition_id")) <= 0) {
                                return false;
                            }
                            return true;
                        }
                    }
                }
                return false;
            }
        }
        Logger26.warn("CompetitionAudienceIdentifyHelper",
                "isSEICompetitionInfoValid" + ", sei is null, sei=" + sei);
        return false;
    }
}
