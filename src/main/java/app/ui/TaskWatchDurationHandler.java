/*
 * Answers the incentive task watch-duration bridge call with the current task strategy's map from
 * task id to duration, serialized to JSON with Gson and set on a new result model.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class TaskWatchDurationHandler extends GetIncentiveTaskWldMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeCallContext bridgeCallContext) {
        IncentiveTaskWldResult incentiveTaskWldResult = (IncentiveTaskWldResult) ModelFactory.createModel(IncentiveTaskWldResult.class, null);
        // The map comes from whatever TaskStrategy the revenue service holds. With
        // TaskRewardStrategy, that is the tracker snapshot plus the top task's progress entry.
        String json = GsonProtectorUtils.toJson(DefaultGsonHolder.getGson(), RevenueServiceHolder.INSTANCE.getTaskStrategy().getTaskWatchLiveDurationMap());
        incentiveTaskWldResult.setTaskWatchLiveDurationMap(json);
        completionBlock.onSuccess(incentiveTaskWldResult, "");
    }
}
