/*
 * Intercepts a message to a uid when SendMessageFrequencyLimiter recorded a send to it within its
 * threshold, comparing elapsed-realtime timestamps from the limiter's cache. A null uid always
 * passes.
 */
package app.ui;

import android.os.SystemClock;

import java.util.Map;

public final class SendFrequencyInterceptor implements MessageInterceptor4 {
    @Override
    public final InterceptResult2 intercept(String uid, InterceptType type) {
        if (uid != null) {
            DeferredValue2<SendMessageFrequencyLimiter> lazy = SendMessageFrequencyLimiter.instanceLazy;
            SendMessageFrequencyLimiter repo = lazy.getValue();
            Long timestamp = repo.cache.get(repo.buildKey(uid));
            // No recorded send gives -1, so the gap becomes the full elapsed time plus one and
            // passes unless the device booted within the threshold. For example, a send at 1000 ms
            // with now at 5000 ms and a threshold of 10000 gives a gap of 4000, which intercepts.
            long timestamp2 = timestamp != null ? timestamp.longValue() : -1L;
            if (SystemClock.elapsedRealtime() - timestamp2 <= repo.threshold) {
                ParamsBuilder6 builder = new ParamsBuilder6<>();
                builder.put("intercept_reason", "3");
                SendMessageFrequencyLimiter repo2 = lazy.getValue();
                Long timestamp3 = repo2.cache.get(repo2.buildKey(uid));
                if (timestamp3 != null) {
                    // Read again from the cache, this parameter holds the milliseconds since the
                    // last send, not an absolute time.
                    String str = Long.valueOf(SystemClock.elapsedRealtime() - timestamp3.longValue()).toString();
                    if (str != null) {
                        builder.put("last_send_timestamp", str);
                    }
                }
                Map map = builder.build();
                return new InterceptResult2(true, map);
            }
            return new InterceptResult2();
        }
        return new InterceptResult2();
    }
}
