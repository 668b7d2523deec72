/*
 * Returns the seconds part of the time left until a target millisecond timestamp, formatted by
 * NumberPadUtil. It reads list items 0 and 2 and ignores item 1.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class SecondsUntilFunction implements TrackedFunction {
    @Override
    public final Object handle(FunctionContext functionContext, List<?> list) {
        if (list != null && !list.isEmpty()) {
            long targetTime = ValueParser2.toLongOrDefault(0L, ListProtector.get(list, 0));
            int defaultPadding = ValueParser2.toIntOrDefault(2, ListUtils10.getAt(2, list));
            Object variable = functionContext != null ? functionContext.getVariable("myna_server_time") : null;
            // "myna_server_time" is given in seconds
            long currentTimeMillis = System.currentTimeMillis() - (ValueParser2.toLongOrDefault(0L, variable) * 1000) ;
            long j = targetTime - currentTimeMillis;
            // A target at or before the reference time yields 0 rather than a negative value.
            if (j <= 0) {
                return NumberPadUtil.formatPadded(defaultPadding, 0L);
            }
            // Seconds within the current minute, truncated: with 125500 ms left, 125500 % 60000 /
            // 1000 = 5.
            return NumberPadUtil.formatPadded(defaultPadding, (j % 60000L)/1000L);
        }
        return NumberPadUtil.formatPadded(2, 0L);
    }
}
