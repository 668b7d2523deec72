/*
 * toStateFlow wraps the job and producer in a RateLimitedSource and turns it into a flow. update
 * writes back transform(current), so a holder at 2 with x+1 becomes 3.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StateUtils {
    public static final FlowSource toStateFlow(JobHandle job, Function1 producer) {
        return FlowUtils.toFlow(new RateLimitedSource(job, producer));
    }

    public static final <T> void update(MutableStateValue<T> holder, Function1<? super T, ? extends T> transform) {
        holder.setValue(transform.invoke(holder.getValue()));
    }
}
