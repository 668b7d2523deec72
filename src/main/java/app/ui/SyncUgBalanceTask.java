/*
 * Runnable that asks the revenue strategy service for its task config, then opens the ug coin
 * incentive task through RechargeRouter. Both steps run between trace markers.
 */
package app.ui;

import com.bytedance.android.livesdk.api.revenue.strategy.IRevenueStrategyService;

public final class SyncUgBalanceTask implements Runnable {
    public static final SyncUgBalanceTask INSTANCE = new SyncUgBalanceTask();

    @Override
    public final void run() {
        TraceLogger.begin("BaseIncentiveTask@25a1.syncUgBalance$1");
        try {
            ((IRevenueStrategyService) ServiceLocator.get(IRevenueStrategyService.class)).getTaskConfig();
            RechargeRouter.openUgCoinIncentiveTask();
        } catch (Throwable throwable) {
            // Throwables that ExceptionFilter marks ignorable are dropped, and any other
            // propagates out of run.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("BaseIncentiveTask@25a1.syncUgBalance$1");
    }
}
