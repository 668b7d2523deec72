/*
 * Service contract for running final strategy configs. execute runs one synchronously and returns
 * a BusinessResult, while executeAsync reports through a StrategyCallbackListener. Trigger configs
 * are registered together with a callback.
 */
package app.ui;

import com.bytedance.android.livestrategy.config.FinalStrategyConfig;
import com.bytedance.android.livestrategy.config.TriggerStrategyConfig;

import java.util.Map;

public interface StrategyService2 {

    void onTriggerUpdate(TriggerStrategyConfig trigger);

    void reset();

    Object getValue(String featureKey);

    StrategyOptions getOptions();

    void clear();

    /**
     * StrategyErrorHandler shows how a task response can be mapped onto such a listener's
     * onSuccess or onFailure.
     */
    void executeAsync(FinalStrategyConfig config, Map<String, ? extends Object> params, StrategyCallbackListener callback);

    BusinessResult execute(FinalStrategyConfig config, Map<String, ? extends Object> params);

    void registerTrigger(StrategyCallbackListener callback, TriggerStrategyConfig trigger);

    void prepare();

    void release();
}
