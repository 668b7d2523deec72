/*
 * Picks a stage Gear by comparing the request's measured net speed against per-level bottom lines
 * from the stage config. applyBitrateConfigs must first receive a stage config, or selectGear logs
 * and returns null. selectGear then builds candidate levels from 1080p down to 480p and drops
 * those outside the configured bottom and aim levels. It takes the first candidate whose bottom
 * line the speed meets and clamps the result into that range.
 */
package app.ui;

import android.util.Pair;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.model.select.BwProbeBaseGearSelectConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.model.select.BwProbeStageGearSelectConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @brief 舞台档位选择: 按探测网速匹配档位
 */
public final class StageGearSelectService implements GearProber {
    public Map<String, BitrateConfig> bitrateConfigs;
    /**
     * Null until applyBitrateConfigs receives a stage config. A later config of the wrong type
     * leaves the previous value in place.
     */
    public BwProbeStageGearSelectConfig stageConfig;
    /**
     * Rebuilt on each selectGear call and left holding the last call's candidates.
     */
    public final List<StageGearSelectItem> stageItems = new ArrayList<>();

    @Override
    final public void applyBitrateConfigs(
            BwProbeBaseGearSelectConfig config,
            Map<String, BitrateConfig> bitrateConfigs) {
        if (BwProbeStageGearSelectConfig.class.isInstance(config)) {
            stageConfig = (BwProbeStageGearSelectConfig) config;
        } else {
            ProbeLog.logError("StageGearSelectService", "initConfig error type");
        }
        this.bitrateConfigs = bitrateConfigs;
    }

    @Override
    public Gear selectGear(ProbeRequest request) {
        // A null request passes the cast and is caught by the check below; a non-null request of
        // another type throws ClassCastException here.
        ProbeRequestImpl realRequest = (ProbeRequestImpl) request;
        // 0. 检查参数
        if (stageConfig == null || realRequest == null || realRequest.netSpeed == -1) {
            ProbeLog.logError("StageGearSelectService", "gearSelect check error ->" + realRequest);
            return null;
        }

        // 1. 构建档位选择算法需要的数据结构
        stageItems.clear();
        List<Pair<Long, StageLevel>> itemBottomLines = new ArrayList<>();

        // 2. 填入输入 (请求类型 3 使用 Bwe 底线)
        if (realRequest.requestType == 3) {
            itemBottomLines.add(new Pair<>(Long.valueOf(stageConfig.bottomLine1080pBwe), StageLevel.LEVEL_STAGE_1080P));
            itemBottomLines.add(new Pair<>(Long.valueOf(stageConfig.bottomLine720pBwe), StageLevel.LEVEL_STAGE_720P));
            itemBottomLines.add(new Pair<>(Long.valueOf(stageConfig.bottomLine540pBwe), StageLevel.LEVEL_STAGE_540P));
            itemBottomLines.add(new Pair<>(Long.valueOf(stageConfig.bottomLine480pBwe), StageLevel.LEVEL_STAGE_480P));
        } else {
            itemBottomLines.add(new Pair<>(Long.valueOf(stageConfig.bottomLine1080p), StageLevel.LEVEL_STAGE_1080P));
            itemBottomLines.add(new Pair<>(Long.valueOf(stageConfig.bottomLine720p), StageLevel.LEVEL_STAGE_720P));
            itemBottomLines.add(new Pair<>(Long.valueOf(stageConfig.bottomLine540p), StageLevel.LEVEL_STAGE_540P));
            itemBottomLines.add(new Pair<>(Long.valueOf(stageConfig.bottomLine480p), StageLevel.LEVEL_STAGE_480P));
        }

        // 3. 过滤需要
        for (int i = 0; i < itemBottomLines.size(); i++) {
            long itemBottomLine = ListProtector.get(itemBottomLines, i).first;
            StageLevel stageLevel = ListProtector.get(itemBottomLines, i).second;
            // A bottom line of 0 or less disables that level, as does a level outside the range
            // from bwProbeBottomLevel to bwProbeAimLevel.
            if (itemBottomLine > 0 &&
                    stageLevel.level() >= stageConfig.bwProbeBottomLevel &&
                    stageLevel.level() <= stageConfig.bwProbeAimLevel) {
                StageGearSelectItem selectItem = new StageGearSelectItem();
                selectItem.bottomLine = itemBottomLine;
                selectItem.stageLevel = stageLevel;
                stageItems.add(selectItem);
            }
        }

        // 4. 核心算法过程
        // 4.1 流出档位
        StageLevel stageLevel = StageLevel.LEVEL_STAGE_DEFAULT;
        for (int i = 0; i < stageItems.size(); i++) {
            // The first, highest candidate whose bottom line the speed reaches wins. For example,
            // a speed of 2500 with 1080p at 4000 and 720p at 2000 picks 720p. If no bottom line is
            // reached, the level stays default.
            if (realRequest.netSpeed >= ListProtector.get(stageItems, i).bottomLine) {
                stageLevel = ListProtector.get(stageItems, i).stageLevel;
                break;
            }
        }

        // 4.2 再检查下流出档位
        if (stageLevel.level() < stageConfig.bwProbeBottomLevel) {
            stageLevel = StageLevel.levelIntToStageLevel(stageConfig.bwProbeBottomLevel);
        }
        if (stageLevel.level() > stageConfig.bwProbeAimLevel) {
            stageLevel = StageLevel.levelIntToStageLevel(stageConfig.bwProbeAimLevel);
        }

        // 4.3 设置进Gear
        Gear gear = new Gear();
        gear.stageLevel = stageLevel;

        // 5. 输出
        return gear;
    }

    @Override
    public Gear createGear(int gearLevel) {
        Gear gear = new Gear();
        gear.stageLevel = StageLevel.levelIntToStageLevel(gearLevel);
        return gear;
    }
}
