/*
 * An observable source that emits a spring limit value. It emits ApiSpringLimitHelper.springLimit
 * once the helper is initialized; before that, it emits a freshly computed random delay.
 */
package app.ui;

public final class SpringLimitLoader<T> implements ObservableSource<Object> {
    /**
     * The class keeps no fields, so this one shared instance can serve every subscription.
     */
    public static final SpringLimitLoader instance = new SpringLimitLoader<>();

    @Override
    public final void subscribe(Emitter<Object> emitter) {
        TraceLogger.begin("ApiSpringLimitHelper@8a1e.loadConfig$1");
        if (ApiSpringLimitHelper.initialized) {
            long limit = ApiSpringLimitHelper.springLimit;
            // A value equal to 60000 is not emitted, so the subscriber gets no item in that case.
            if (limit != 60000L) {
                emitter.onNext(Long.valueOf(limit));
            }
        } else {
            // Before initialization, each subscription computes a new random value rather than
            // reusing one.
            long limit = ApiSpringLimitHelper.computeRandomDelay();
            if (limit != 60000L) {
                emitter.onNext(Long.valueOf(limit));
            }
        }
        TraceLogger.end("ApiSpringLimitHelper@8a1e.loadConfig$1");
    }
}
