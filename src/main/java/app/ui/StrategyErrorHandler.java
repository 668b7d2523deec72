/*
 * Turns one task response into a success or failure callback for a strategy config. Code 0 with
 * non-null data gives a BusinessResult named after the config's strategy; it carries the response
 * and a map holding the response's error under "error". Any other response calls onFailure with
 * the PITAYA_FAIL code and the error text.
 */
package app.ui;

import com.bytedance.android.livestrategy.config.FinalStrategyConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class StrategyErrorHandler implements TaskResultCallback {
    public final StrategyCallbackListener callback;
    public final FinalStrategyConfig config;

    public StrategyErrorHandler(StrategyCallbackListener callback, FinalStrategyConfig finalStrategyConfig) {
        this.callback = callback;
        this.config = finalStrategyConfig;
    }

    @Override
    public final void onResponse(TaskResult6 response) {
        Object data;
        // Zero code with null data and any nonzero code both fall through to the failure branch.
        if (response.code == 0 && (data = response.data) != null) {
            StrategyCallbackListener listener = this.callback;
            String strategyName = config.getStrategyName();
            HashMap map = new LinkedHashMap<>();
            map.put("error", response.error);
            listener.onSuccess(new BusinessResult(strategyName, response, map));
            return;
        }
        // String.valueOf turns a null error into the text "null" instead of throwing.
        callback.onFailure(new FailResult(StrategyErrorCode.PITAYA_FAIL.getCode(), String.valueOf(response.error)));
    }
}
