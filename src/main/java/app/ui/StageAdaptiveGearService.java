/*
 * Parses the result map of a finished stage probe into a stage Gear and copies the probe
 * measurements onto the request's ProbeFailure. selectGear walks "adaptive_results" to the first
 * entry whose "success" is 1. There it records raw and final speed, protocol, RTT, loss rate and
 * the result source, then builds a Gear from gear_level. effect_level and capture_level are
 * accepted only when they are not below that level. Failing entries, a malformed list or an
 * exception are recorded as gearResultStatus codes and yield null. createGear makes a Gear from a
 * plain integer level.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.model.select.BwProbeBaseGearSelectConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.model.select.BwProbeStageGearSelectConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @brief 舞台档位选择: 解析自适应探测结果
 */
public final class StageAdaptiveGearService implements GearProber {
    /**
     * Stored by applyBitrateConfigs; not read by the methods here.
     */
    public Map<String, BitrateConfig> bitrateConfigs;

    @Override
    final public void applyBitrateConfigs(
            BwProbeBaseGearSelectConfig config,
            Map<String, BitrateConfig> bitrateConfigs) {
        // A config of the wrong type is logged and otherwise ignored; the bitrate map is stored
        // either way.
        if (!BwProbeStageGearSelectConfig.class.isInstance(config)) {
            ProbeLog.logError("AdaptiveGearSelect", "initConfig error type");
        }
        this.bitrateConfigs = bitrateConfigs;
    }

    @Override
    public Gear selectGear(ProbeRequest request) {
        // This cast is unchecked and runs outside the try block, so any other request type throws
        // ClassCastException to the caller.
        AdaptiveProbeRequest adaptiveRequest = (AdaptiveProbeRequest) request;
        ProbeFailure failure = adaptiveRequest.probeResult;

        // An empty default lets a missing response reach the no-results branch, where the status
        // becomes 4.
        Map<String, Object> adaptiveResult = new HashMap<>();
        ProbeResponse source = adaptiveRequest.probe.getResponse();
        if (source != null) {
            adaptiveResult = source.resultMap;
        }

        try {
            Object results = adaptiveResult.get("adaptive_results");
            if (results != null && results instanceof ArrayList) {
                // The first success returns at once. Each failing entry before it overwrites
                // gearResultStatus, so only the last failure's code is kept.
                for (Object result : (ArrayList) results) {
                    if (result instanceof HashMap) {
                        HashMap<String, Object> resultMap = (HashMap<String, Object>) result;
                        Object successObject = resultMap.get("success");
                        Object errorCodeObject = resultMap.get("error_code");
                        // A missing success field stays -1 and so is treated as a failure.
                        int success = -1;
                        if (successObject != null) {
                            success = CastIntegerProtector.parseInt(successObject.toString());
                        }
                        if (success == 1) {
                            Object netSpeedObj = resultMap.get("probe_speed");
                            if (netSpeedObj != null && failure != null) {
                                failure.netSpeed = CastIntegerProtector.parseInt(netSpeedObj.toString());
                            }

                            Object postProcessNetSpeedObj = resultMap.get("final_probe_speed");
                            if (postProcessNetSpeedObj != null && failure != null) {
                                // Feeds getFinalNetSpeed, which prefers this value whenever it is
                                // 0 or more.
                                failure.postProcessedNetSpeed = CastIntegerProtector.parseInt(postProcessNetSpeedObj.toString());
                            }

                            Object bwProtocolObj = resultMap.get("final_probe_protocol");
                            if (bwProtocolObj != null && failure != null) {
                                failure.bwProtocol = CastIntegerProtector.parseInt(bwProtocolObj.toString());
                            }

                            // RTT
                            Object rttObj = resultMap.get("final_probe_rtt");
                            if (rttObj != null && failure != null) {
                                failure.probeRttAvg = CastIntegerProtector.parseInt(rttObj.toString());
                            }
                            // 丢包率
                            Object avgLossRateObj = resultMap.get("final_probe_loss_rate");
                            if (avgLossRateObj != null && failure != null) {
                                // Parsed as a double, unlike the other measurements.
                                failure.probeLossRateAvg = CastDoubleProtector.parseDouble(avgLossRateObj.toString());
                            }

                            // 上报结果的来源
                            Object resultSourceObject = resultMap.get("speed_type_source");
                            if (resultSourceObject != null && failure != null) {
                                failure.speedReportState = resultSourceObject.toString();

                                // A source of exactly "failed_use_cache" marks the result as read
                                // from the file cache rather than a running probe. Any other
                                // source is only stored.
                                final String failedUseDefaultKey = "failed_use_cache";
                                if (failure.speedReportState.equals(failedUseDefaultKey)) {
                                    failure.probeType = ProbeType.FROM_FILE_CACHE;
                                    failure.isProbeRunning = false;
                                }
                            }

                            Object gearLevelObj = resultMap.get("gear_level");

                            // Holds the lowest level that the effect and capture levels must
                            // reach. It starts as the gear level and is raised to the effect level
                            // when that level is accepted.
                            int finalLevel;

                            Object effectLevelObj = resultMap.get("effect_level");
                            Object captureLevelObj = resultMap.get("capture_level");

                            Gear gear = new Gear();

                            if (gearLevelObj != null) {
                                int level = CastIntegerProtector.parseInt(gearLevelObj.toString());
                                StageLevel gearLevel = StageLevel.levelIntToStageLevel(level);
                                // A level that maps to LEVEL_STAGE_DEFAULT is not set and gives
                                // status 5, yet the effect and capture checks still run.
                                if (gearLevel != StageLevel.LEVEL_STAGE_DEFAULT) {
                                    gear.stageLevel = gearLevel;
                                    if (failure != null) {
                                        failure.gearResultStatus = 1;
                                    }
                                } else if (failure != null) {
                                    failure.gearResultStatus = 5;
                                }
                            }

                            finalLevel = gear.stageLevel.level();
                            if (effectLevelObj != null) {
                                int level = CastIntegerProtector.parseInt(effectLevelObj.toString());
                                // A level is accepted only if finalLevel is positive and the new
                                // level is not below it. For example, gear level 2 with
                                // effect_level 3 sets the effect level to 3 and raises finalLevel
                                // to 3. An effect_level of 1 would be rejected with status 6, and
                                // finalLevel would stay 2.
                                if (finalLevel > 0 && level >= finalLevel) {
                                    gear.effectStageLevel = StageLevel.levelIntToStageLevel(level);
                                    finalLevel = level;
                                } else if (failure != null) {
                                    failure.gearResultStatus = 6;
                                }
                            }

                            if (captureLevelObj != null) {
                                int level = CastIntegerProtector.parseInt(captureLevelObj.toString());
                                // Compared against finalLevel after the effect step. With an
                                // accepted effect level of 3, a capture_level of 2 is rejected
                                // with status 7, while 3 or more is kept.
                                if (finalLevel > 0 && level >= finalLevel) {
                                    gear.captureStageLevel = StageLevel.levelIntToStageLevel(level);
                                } else if (failure != null) {
                                    failure.gearResultStatus = 7;
                                }
                            }

                            // Returned even when the status is 5, 6 or 7, carrying whichever
                            // levels were accepted; status 6 or 7 replaces the earlier 1.
                            return gear;
                        } else if (failure != null) {
                            int errorCode = 0;
                            if (errorCodeObject != null) {
                                errorCode = CastIntegerProtector.parseInt(errorCodeObject.toString());
                            }
                            // A nonzero error_code becomes the status; zero or an absent code
                            // gives 2.
                            if (errorCode != 0) {
                                failure.gearResultStatus = errorCode;
                            } else {
                                failure.gearResultStatus = 2;

                            }
                        }
                    } else if (failure != null) {
                        // A non-map entry reports the response's error code when it is nonzero,
                        // else 4.
                        if (source != null && source.errorCode != 0) {
                            failure.gearResultStatus = source.errorCode;
                        } else {
                            failure.gearResultStatus = 4;

                        }
                    }
                }
            } else if (failure != null) {
                if (source != null && source.errorCode != 0) {
                    failure.gearResultStatus = source.errorCode;
                } else {
                    failure.gearResultStatus = 4;

                }
            }
        } catch (Exception e) {
            ProbeLog.logError("AdaptiveGearSelect", "adaptiveGearSelect error:" + e);
            // Any exception, including parse or cast failures, gives status 3 and a null result.
            if (failure != null) {
                failure.gearResultStatus = 3;

            }
        }
        // Null means no entry succeeded; the reason is only in gearResultStatus.
        return null;
    }

    @Override
    public Gear createGear(int gearLevel) {
        Gear gear = new Gear();
        // No validation is made: the integer goes straight through levelIntToStageLevel.
        gear.stageLevel = StageLevel.levelIntToStageLevel(gearLevel);
        return gear;
    }
}
