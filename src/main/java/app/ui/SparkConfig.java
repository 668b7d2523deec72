/*
 * Holds configuration for a Spark page. The constructor takes header and parameter maps, a
 * timeout, and callbacks for the context and the result, and a bitmask clears any of these to
 * null. All other fields start as null or false. Bits in the mask also set enabled and the flags
 * value.
 */
package app.ui;

import app.lambda.ResourceFlagsCallback;
import app.lambda.SparkContextCallback;

import com.bytedance.hybrid.spark.SparkContext;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SparkConfig extends BulletinSchemaItemBase {
    public boolean enabled;
    public ServiceContainer interceptor;
    public BulletinSchemaItem listener;
    public Map<Class<?>, ? extends Object> classParams;
    public Function1<? super ResourceFlags, Unit> onResult;
    public final Integer timeoutSeconds;
    public Map<String, String> headers;
    public Function1<? super SparkContext, Unit> onContextReady;
    public final int flags;
    public List<? extends Class<? extends AdSparkPlugin>> pageTypes;
    public final SizeSpec3 cacheKey;
    public Map<String, String> extraHeaders;
    public final LynxViewGroupWrapper retryPolicy;
    public Map<String, ? extends Object> params;

    // "mask" marks which of the arguments fall back to their defaults
    public SparkConfig(Map map, Map map2, Integer num, SparkContextCallback contextCallback, ResourceFlagsCallback resultCallback, int mask) {
        // The superclass receives params unless bit 4 is set, which is the same rule applied to
        // map2 below.
        super((mask & 4) != 0 ? null : map2, null);
        if ((mask & 2) != 0) {
            map = null;
        }
        if ((mask & 4) != 0) {
            map2 = null;
        }
        if ((mask & 32) != 0) {
            num = null;
        }
        boolean enabledFlag = (mask & 256) != 0;
        if ((mask & 2048) != 0) {
            contextCallback = null;
        }
        if ((mask & 4096) != 0) {
            resultCallback = null;
        }
        // Bit 1 sets flags to 8; otherwise flags is 0.
        int flagValue = (mask & 1) != 0 ? 8 : 0;
        this.headers = map;
        this.params = map2;
        this.pageTypes = null;
        this.cacheKey = null;
        this.timeoutSeconds = num;
        this.retryPolicy = null;
        this.interceptor = null;
        this.enabled = enabledFlag;
        this.listener = null;
        this.extraHeaders = null;
        this.onContextReady = contextCallback;
        this.onResult = resultCallback;
        this.classParams = null;
        this.flags = flagValue;
    }
}
