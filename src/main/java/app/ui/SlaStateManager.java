/*
 * Records when SLA targets last timed out and answers whether such a record has aged past its
 * discard time. saveState builds a new TimeoutState from the current one, replacing only the init
 * or control timestamps, keeps it in memory at once and writes it as JSON at most once per two
 * seconds. isExpired reads the same state and compares the relevant timestamp with the configured
 * window. Both throw NoWhenBranchException for targets other than InitRequest and
 * ControlSlaTarget.
 */
package app.ui;

import android.util.Log;

import com.bytedance.pumbaa.base2.interfaces.IStore;
import com.bytedance.pumbaa.base2.performance.sla.PerfSlaConfig;
import com.bytedance.pumbaa.base2.performance.sla.recovery.TimeoutState;

import java.util.Map;

import kotlin.Pair;

/**
 * 超时状态管理单例
 */
public final class SlaStateManager {

    /**
     * 状态存储
     */
    public static volatile TimeoutStateStore stateStore = new TimeoutStateStore(0);

    public static final void saveState(SlaTarget slaTarget) {
        TimeoutState state = stateStore.getState();
        Long nowTime = System.currentTimeMillis();
        TimeoutState newState;
        if (slaTarget instanceof InitRequest) {
            // An init timeout replaces only lastInitTimeoutAt and carries the control fields over
            // unchanged.
            newState = new TimeoutState(nowTime, state.lastControlTimeoutAt, state.controlTimeoutAtByApiId);
        } else {
            if (!(slaTarget instanceof ControlSlaTarget)) {
                throw new NoWhenBranchException();
            }
            String str = ((ControlSlaTarget) slaTarget).apiId;

            Map map = state.controlTimeoutAtByApiId;
            if (map == null) {
                map = MapUtilsKt.emptyMap();
            }
            // Adds or overwrites this apiId's entry with the current time, treating a missing map
            // as empty; the shared control timestamp is updated as well.
            Map mapPlusPair = MapUtilsKt.plusPair(map, new Pair<>(str, nowTime));
            newState = new TimeoutState(state.lastInitTimeoutAt, nowTime, mapPlusPair);
        }
        TimeoutStateStore store = stateStore;
        // The in-memory state is updated on every call, even when the write below is skipped or
        // fails.
        store.cachedState = newState;
        PumbaaStoreHolder.init();
        if (PumbaaStoreHolder.store != null) {
            long now = System.currentTimeMillis();
            // 距离上次持久化不足 2 秒时只更新内存中的状态
            if (now - store.lastSaveTimeMillis >= 2000L) {
                Object result;
                try {
                    String json = store.gson.toJson(newState);
                    PumbaaStoreHolder.init();
                    IStore iStore = PumbaaStoreHolder.store;
                    if (iStore != null) {
                        iStore.putString(json);
                    }
                    result = Log.d("PumbaaPerf_SLA", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("saveState: ").append(newState)));
                    Result2.constructor_impl(result);
                } catch (Throwable th) {
                    result = new ResultFailure(th);
                    Result2.constructor_impl(result);
                }
                Result2.exceptionOrNull_impl(result);
                // Set after a failed write too, so a failure also waits two seconds before the
                // next attempt.
                store.lastSaveTimeMillis = now;
            }
        }
    }

    /**
     * Returns true when the target has no recorded timeout or when the recorded one is at least
     * discardTimeSeconds old, using 86400 seconds when no config exists. Example:
     * discardTimeSeconds 600 and a timeout saved 599999 ms ago gives false; 600000 ms gives true.
     */
    public static final boolean isExpired(SlaTarget slaTarget) {
        TimeoutState state = stateStore.getState();
        long currentTimeMillis = System.currentTimeMillis();
        if (slaTarget instanceof InitRequest) {
            Long lastInitTimeoutAt = state.lastInitTimeoutAt;
            if (lastInitTimeoutAt == null) {
                return true;
            }
            long longValue = lastInitTimeoutAt;
            PerfSlaConfig initConfig = PerfSlaHolder.slaConfigs.init;

            return currentTimeMillis - longValue >= (initConfig == null ? 86400 : initConfig.discardTimeSeconds) * 1000L;
        }
        if (!(slaTarget instanceof ControlSlaTarget)) {
            throw new NoWhenBranchException();
        }
        PerfSlaConfig controlConfig = PerfSlaHolder.slaConfigs.controlExecution;
        long discardMillis = (controlConfig == null ? 86400 : controlConfig.discardTimeSeconds) * 1000L;
        PerfSlaConfig currentControlConfig = PerfSlaHolder.slaConfigs.controlExecution;
        Long lastControlTimeoutAt = null;
        // With no control config, or with enableApiDiscard on, each api id is judged by its own
        // timestamp; otherwise the single shared lastControlTimeoutAt decides for every api id.
        if (currentControlConfig == null || currentControlConfig.enableApiDiscard) {
            String str = ((ControlSlaTarget) slaTarget).apiId;
            Map map = state.controlTimeoutAtByApiId;
            if (map == null) {
                map = MapUtilsKt.emptyMap();
            }
            lastControlTimeoutAt = (Long) map.get(str);
        } else {
            lastControlTimeoutAt = state.lastControlTimeoutAt;
        }
        if (lastControlTimeoutAt == null) {
            return true;
        }
        return currentTimeMillis - lastControlTimeoutAt >= discardMillis;
    }
}
