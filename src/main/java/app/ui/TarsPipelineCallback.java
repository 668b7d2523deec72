/*
 * Listener for node start and finish events, plus an execute hook that takes a
 * ContinuationResultCallback2.
 */
package app.ui;

import java.util.Map;

import kotlin.Unit;

public interface TarsPipelineCallback {
    void onNodeStarted(Context2 node, Map<String, Object> inputs);

    void onNodeFinished(Context2 node, Map<String, ? extends Object> inputs, Map<String, Object> outputs, Map<String, Object> attrs);

    Unit execute(ContinuationResultCallback2 callback);
}
