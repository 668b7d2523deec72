/*
 * Builds the shared SceneConfig once, at class load, with an executor sized by
 * ExecutorSizeSetting.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

/**
 * 策略中心配置
 */
public final class StrategyCenterHolder {
    public static final SceneConfig strategyCenter;

    static {
        SceneConfig instance = null;
        Object currentInstance = StrategyCenterHolder.strategyCenter;
        DeferredValue sizeSetting = ExecutorSizeSetting.value;
        int cores = ((Number) sizeSetting.getValue()).intValue();
        // A size of 1 gives a single-thread executor, and a size of 4 gives a fixed pool of four
        // threads. A size of 0 or less creates no executor and leaves strategyCenter null.
        if (cores > 0) {
            ExecutorService executor;
            if (((Number) sizeSetting.getValue()).intValue() == 1) {
                executor = ExecutorFactory.newSingleThreadExecutor();
            } else {
                int threads = ((Number) sizeSetting.getValue()).intValue();
                executor = ExecutorFactory.newFixedThreadExecutor(threads);
            }
            SceneConfigBuilder builder = new SceneConfigBuilder();
            builder.executor = executor;
            instance = builder.build();
        }

        strategyCenter = instance;
    }
}
