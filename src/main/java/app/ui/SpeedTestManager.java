/*
 * Defines the speed-test engine that LiveSpeedTestAdapter and SpeedTestTicker drive. The setters
 * install listeners, schedule data, gear configuration, network type and start options.
 * applyManualProbe applies a chosen level, and stopProbe or cancelProbe ends a run with a
 * StopConfig. The getters return results, resolutions and live-take JSON.
 */
package app.ui;

import com.ss.solution.gear_center.LyraxGearCenterConfig;
import com.ss.solution.gear_center.LyraxGearScheduleData;

import java.util.List;

import org.json.JSONObject;

public interface SpeedTestManager {
    void applyManualProbe(int level, ProbeSource probeSource);

    void cancelProbe(StopConfig stopConfig);

    JSONObject getLiveTakeJson();

    List<BwProbeResolution> getStreamResolutions();

    SpeedTestSession getSpeedTestStatus();

    VideoQualityResult getDefaultVQResult();

    /**
     * LiveSpeedTestAdapter.getRecommendPair passes a room state carrying only inRoom.
     */
    VideoQualityResult getRecommendVQResult(SpeedTestRoomState speedTestRoomState);

    void reportError(ErrorType9 error);

    void setNetworkListener(AdaptiveGearPerfFeature adaptiveGearPerfFeature);

    /**
     * SpeedTestTicker passes the integer value of the current network type on each tick.
     */
    void setNetworkType(int networkType);

    void setProbeEventListener(ProbeEventListener probeEventListener);

    void setProbeStateListener(QualityContext qualityContext);

    void setRoomInfoListener(ReportConfigB reportConfigB);

    void setSceneListener(QualityConfigSet qualityConfigSet);

    void setVideoQualityListener(ProbeCallback probeCallback);

    void setScheduleData(LyraxGearScheduleData lyraxGearScheduleData);

    void setGearCenterConfig(LyraxGearCenterConfig lyraxGearCenterConfig);

    void stopProbe(StopConfig stopConfig);

    void setStartConfig(StartConfig startConfig);
}
