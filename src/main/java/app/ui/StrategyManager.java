/*
 * Builds the adaptive strategies from the perf config and keeps them in two ways: by fixed name in
 * a map, and in groups of equal priority ordered by ascending priority value. A strategy is
 * created only when its sub-config exists, is enabled and has a priority of zero or more; the
 * video encode slot uses LiveVideoEncodeStrategyV2 when perf levels are configured and
 * LiveEncodeStrategy otherwise. The map and the groups are guarded by lock. A bounded history of
 * score records feeds snapshotPerfInfo, and getPerfDropValue reads one metric from a perf sample.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.strategy.EffectModelStrategy;
import com.ss.ttlivestreamer.livestreamv2.strategy.EffectResourceStrategy;
import com.ss.ttlivestreamer.livestreamv2.strategy.LinkmicSimulcastStrategy;
import com.ss.ttlivestreamer.livestreamv2.strategy.TTLHPerfAdaptiveConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StrategyManager {
    public LiveMode2 liveMode = LiveMode2.NORMAL_LIVE;
    public final TTLHPerfAdaptiveConfig config;
    /**
     * Each inner list holds strategies of one priority, and the outer list runs from the lowest
     * priority value to the highest.
     */
    public final List<List<AdaptiveStrategy>> strategyGroups = new ArrayList<>();
    public final Map<String, AdaptiveStrategy> strategiesByName = new HashMap<>();
    /**
     * Oldest records are dropped once maxCacheSize is reached, or 20 when there is no config.
     */
    public final BoundedQueue3<LivePerScoreRecord> sessionHistory;
    public final Object lock = new Object();
    public final LiveStreamCore owner;

    public double lastScore = -1.0d;

    public StrategyManager(TTLHPerfAdaptiveConfig config, LiveStreamCore owner) {
        // The capacity is fixed here, before the null check below.
        this.sessionHistory = new BoundedQueue3<>(null != config ? config.maxCacheSize : 20);
        this.config = config;
        this.owner = owner;
        synchronized (lock) {
            List<AdaptiveStrategy> allStrategies = new ArrayList<>();
            if (config == null) {
                // Without a config, the map and the groups stay empty.
                return;
            }
            if (config.liveVideoEncodeStrategy != null && config.liveVideoEncodeStrategy.enable && config.liveVideoEncodeStrategy.priority >= 0) {
                AdaptiveStrategy strategy;
                String name;
                if (config.liveVideoPerfLevels != null && config.liveVideoPerfLevels.size() > 0) {
                    strategy = new LiveVideoEncodeStrategyV2(config.liveVideoEncodeStrategy, this.config, owner);
                    name = "LiveVideoStrategyV2";
                } else {
                    strategy = new LiveEncodeStrategy(config.liveVideoEncodeStrategy, this.config, owner);
                    name = "LiveVideoEncodeStrategy";
                }
                allStrategies.add(strategy);
                strategiesByName.put(name, strategy);
            }
            if (null != config.linkmicSimulcastStrategy && config.linkmicSimulcastStrategy.enable && config.linkmicSimulcastStrategy.priority >= 0) {
                LinkmicSimulcastStrategy linkmicSimulcastStrategy = new LinkmicSimulcastStrategy(config.linkmicSimulcastStrategy, this.config, owner);
                allStrategies.add(linkmicSimulcastStrategy);
                strategiesByName.put("LinkmicSimulcastStrategy", linkmicSimulcastStrategy);
            }
            if (config.effectFaceStrategy != null && config.effectFaceStrategy.enable && config.effectFaceStrategy.priority >= 0) {
                EffectModelStrategy faceStrategy = new EffectModelStrategy(config.effectFaceStrategy, this.config, owner);
                allStrategies.add(faceStrategy);
                strategiesByName.put("FaceModelStrategy", faceStrategy);
            }
            if (config.effectMattingStrategy != null && config.effectMattingStrategy.enable && config.effectMattingStrategy.priority >= 0) {
                EffectModelStrategy mattingStrategy = new EffectModelStrategy(config.effectMattingStrategy, this.config, owner);
                allStrategies.add(mattingStrategy);
                strategiesByName.put("MattingModelStrategy", mattingStrategy);
            }
            if (config.effectResourceStrategy != null && config.effectResourceStrategy.enable && config.effectResourceStrategy.priority >= 0) {
                EffectResourceStrategy resourceStrategy = new EffectResourceStrategy(config.effectResourceStrategy, this.config, owner);
                allStrategies.add(resourceStrategy);
                strategiesByName.put("EffectResourceStrategy", resourceStrategy);
            }
            // Collections.sort is stable and uses AdaptiveStrategy.compareTo, so equal priorities
            // end up adjacent in creation order and the loop only needs to compare with the
            // previous priority. Example: priorities 2, 0, 2, 5 sort to 0, 2, 2, 5 and form the
            // groups [0], [2, 2], [5].
            Collections.sort(allStrategies);
            if (allStrategies.size() > 0) {
                int currentPriority = allStrategies.get(0).priority;
                List<AdaptiveStrategy> currentGroup = new ArrayList<>();
                for (AdaptiveStrategy strategy : allStrategies) {
                    if (currentPriority != strategy.priority) {
                        strategyGroups.add(currentGroup);
                        currentGroup = new ArrayList<>();
                        currentPriority = strategy.priority;
                    }
                    currentGroup.add(strategy);
                }
                // Closes the last group, which the loop itself never adds.
                strategyGroups.add(currentGroup);
            }
        }
    }

    public final void removeLinkmicStrategy() {
        synchronized (lock) {
            // getStrategy takes the same lock again, which Java's reentrant monitors allow. With
            // no linkmic strategy the lookup returns null, no group contains it, and nothing
            // changes.
            AdaptiveStrategy linkmicStrategy = getStrategy("LinkmicSimulcastStrategy");
            strategiesByName.remove("LinkmicSimulcastStrategy");
            List<AdaptiveStrategy> targetGroup = null;
            int i = 0;
            // Scans all groups and keeps the last one that contains the strategy.
            while (i < strategyGroups.size()) {
                List<AdaptiveStrategy> group = strategyGroups.get(i);
                if (group.contains(linkmicStrategy)) {
                    targetGroup = group;
                }
                i++;
            }
            if (targetGroup != null) {
                targetGroup.remove(linkmicStrategy);
                // An emptied group is dropped so that no empty priority level remains.
                if (targetGroup.isEmpty()) {
                    strategyGroups.remove(targetGroup);
                }
            }
        }
    }

    public final AdaptiveStrategy getStrategy(String strategyName) {
        AdaptiveStrategy adaptiveStrategy;
        synchronized (lock) {
            adaptiveStrategy = strategiesByName != null ? strategiesByName.get(strategyName) : null;
        }
        return adaptiveStrategy;
    }

    public final LivePerfInfo snapshotPerfInfo() {
        LivePerfInfo perfInfo = new LivePerfInfo();
        // Copies only perfScore and thermal from the newest history record; every other field
        // keeps what a new LivePerfInfo holds, and an empty history returns a new object
        // unchanged.
        if (sessionHistory != null && !sessionHistory.isEmpty()) {
            LivePerScoreRecord last = sessionHistory.getLast();
            LivePerfInfo base = last != null ? last.perfInfo : null;
            if (base != null) {
                perfInfo.perfScore = base.perfScore;
                perfInfo.thermal = base.thermal;
            }
        }
        return perfInfo;
    }

    /**
     * Returns -1 when the config or the sample is missing, for Cpu, and for any type not listed;
     * the other types return the matching field as is.
     */
    public final int getPerfDropValue(PerfDropType type, LivePerfInfo perfInfo) {
        if (config == null || perfInfo == null) {
            return -1;
        }
        switch (type) {
            case Perf:
                return perfInfo.perfScore;
            case Thermal:
                return perfInfo.thermal;
            case Cpu:
                return -1;
            case Drop3:
                return perfInfo.drop3;
            case UIFps:
                return perfInfo.uiFps;
            default:
                return -1;
        }
    }

}
