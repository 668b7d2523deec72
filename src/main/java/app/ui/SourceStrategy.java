/*
 * Base for probe-driven strategies: applyProbeResult copies a result's level, final net speed and
 * probe type into fields that createGear reads, so it must run before createGear for a probe level
 * to count. The constructor mirrors the config's default level and gear shift settings into the
 * shared state.
 */
package app.ui;

import android.util.AndroidRuntimeException;

import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.BitrateConfig;
import com.ss.ttlivestreamer.livestreamv2.videoquality.strategycenter.model.StrategyConfig;

import java.util.Map;

public abstract class SourceStrategy extends BaseStrategy4 {
    public ResultSource2 streamType;
    public int netSpeed;
    public BwProbeResult previousResult;

    @Override
    public void updateLevel(int level) {
        // updateLevel stores no level here; it throws while LoggerFacade is enabled and otherwise
        // does nothing.
        if (LoggerFacade.isEnabled()) {
            throw new AndroidRuntimeException("SourceStrategy does not support updateLevel");
        }
    }

    public final void applyProbeResult(BwProbeResult probeResult) {
        // A null result keeps the earlier level, speed and type but still clears previousResult.
        if (probeResult != null) {
            strategyLevel = probeResult.getLevel();
            netSpeed = probeResult.getFinalNetSpeed();
            streamType = probeResult.probeType;
            state.lastBitrate = strategyLevel;
        }
        previousResult = probeResult;
    }

    public SourceStrategy(StrategyConfig config, Map<String, BitrateConfig> bitrateConfigs) {
        super(config, bitrateConfigs);

        state.gearName = config.name;
        state.defaultLevel = config.defaultLevel;
        state.gearShiftRule = config.gearShiftRule;
        state.gearShiftType = config.gearShiftType;
    }
}
