/*
 * Builds the parameter map for a successful product query event: result code 0, the SKU list as
 * text and the milliseconds since startTime, merged with the billing client's common event info.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SuccessEventBuilder extends LambdaBase implements Function1 {

    public final ProductQuery action;

    public final long startTime;

    public final QueryProductDetailsTask task;

    public SuccessEventBuilder(ProductQuery action, long start, QueryProductDetailsTask task) {
        super(1);
        this.action = action;
        this.startTime = start;
        this.task = task;
    }

    @Override
    public final Object invoke(Object resultModel) {
        QueryProductResultKeys model = (QueryProductResultKeys) resultModel;
        Pair[] params = new Pair[3];
        params[0] = new Pair(model.resultCodeKey, "0");
        params[1] = new Pair(model.skuListKey, this.action.skus.toString());
        // Elapsed time is taken when invoke runs, so a start of 5000 and a call at 5120 give 120.
        String timeCheck = String.valueOf(System.currentTimeMillis() - this.startTime);
        params[2] = new Pair(model.timeConsumingKey, timeCheck);
        Map resultMap = MapUtilsKt.plus(MapUtilsKt.mapOfPairs(params), this.task.billingClient.getCommonEventInfo());

        return resultMap;
    }
}
