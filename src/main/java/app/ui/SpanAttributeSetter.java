/*
 * Callback that fills a span's tags from the second StrategiesData of a pair: status code, status
 * message, log id, and the time elapsed since startTime.
 */
package app.ui;

import com.bytedance.android.starship.strategy.repository.Extra;
import com.bytedance.android.starship.strategy.repository.StrategiesData;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpanAttributeSetter extends LambdaBase implements Function1 {
    public final Pair<StrategiesData, StrategiesData> pair;
    public final long startTime;

    public SpanAttributeSetter(long startTime, Pair pair) {
        super(1);
        this.pair = pair;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object span) {
        SpanData it = (SpanData) span;
        it.tags.put("error_code", pair.getSecond().getStatus_code());
        StrategyGraphCollector.putIfNotNull(it.tags,
                "error_msg", pair.getSecond().getStatus_msg());

        Map tags = it.tags;
        Extra extra = pair.getSecond().getExtra();
        // The log id is written only when extra and its log id are both non-null, and error_msg
        // likewise only when the message is non-null.
        StrategyGraphCollector.putIfNotNull(tags, "logid", extra != null ? extra.getLogid() : null);

        // Elapsed milliseconds: a startTime of 1000 and a clock of 1250 give total_time 250.
        it.tags.put("total_time", System.currentTimeMillis() - startTime);
        return Unit.INSTANCE;
    }
}
