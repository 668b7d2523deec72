/*
 * Records the elapsed-realtime moment a message was sent, under a key built from userIdSupplier
 * and the uid, for SendFrequencyInterceptor to compare against threshold. One shared instance
 * comes from instanceLazy; onResult writes to the same cache that the interceptor reads.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.im.common.setting.ActivityStatusInAppPushCTROptConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SendMessageFrequencyLimiter implements StringCallback4 {
    public static final DeferredValue2<SendMessageFrequencyLimiter> instanceLazy = LazyFactory2.lazy(new SendMessageFrequencyLimiterFactory());
    public final LruCache10<String, Long> cache;
    public final Function0<String> userIdSupplier;
    public final Function1<String, Boolean> checker;
    public final long threshold;

    public SendMessageFrequencyLimiter() {
        this(null);
    }

    /**
     * The argument is ignored, and both constructors build the same state.
     */
    public SendMessageFrequencyLimiter(Object defaultArg) {
        LruCache10<String, Long> cache = new LruCache10<>(50);
        CurrentUserIdSupplier supplier = new CurrentUserIdSupplier();
        SendFrequencyCheck check = new SendFrequencyCheck();
        // The threshold is read once at construction, so later config values do not change it.
        long threshold = ((ActivityStatusInAppPushCTROptConfig) ActivityStatusConfigHolder2.configLazy.getValue()).sendMessageFrequencyThreshold;
        this.cache = cache;
        this.userIdSupplier = supplier;
        this.checker = check;
        this.threshold = threshold;
    }

    @Override
    public final void onResult(String uid) {
        // Nothing is recorded when the strategy is off or when the checker reports the uid as
        // blocked.
        if (((ActivityStatusInAppPushCTROptConfig) ActivityStatusConfigHolder2.configLazy.getValue()).enableSendMessageFrequencyStrategy) {
            if (this.checker.invoke(uid).booleanValue()) {
                return;
            }
            this.cache.put(this.buildKey(uid), SystemClock.elapsedRealtime());
        }
    }

    public final String buildKey(String uid) {
        // Appends the userIdSupplier field, an underscore and the uid, so lookups must build keys
        // with this same method.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(this.userIdSupplier).append('_').append(uid));
    }
}
