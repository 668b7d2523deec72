/*
 * Callback interface that receives a StrategyData value.
 */
package app.ui;

import webcast.api.room.StrategyData;

public interface StrategyDataListener {
    void onStrategyData(StrategyData strategyData);
}
