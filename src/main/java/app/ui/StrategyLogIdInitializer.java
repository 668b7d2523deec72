/*
 * Callback that copies the log id from the strategies data's extra onto the TraceData it receives,
 * then returns Unit.
 */
package app.ui;

import com.bytedance.android.starship.strategy.repository.Extra;
import com.bytedance.android.starship.strategy.repository.StrategiesData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StrategyLogIdInitializer extends Lambda implements Function1 {
    public final StrategiesData strategiesData;
    public StrategyLogIdInitializer(StrategiesData data) {
        super(1);
        this.strategiesData = data;
    }

    @Override
    public final Object invoke(Object o) {
        TraceData traceData = (TraceData) o;
        Extra extra = strategiesData.getExtra();
        String logid;
        // A missing extra or a null log id both set logId to an empty string rather than null.
        if (extra == null || (logid = extra.getLogid()) == null) {
            logid = "";
        }
        traceData.logId = logid;
        return Unit.INSTANCE;
    }
}
