/*
 * Converts an arbitrary payload to JSON and stores it under "mix_mall_homepage_cache", with the
 * same optional wait and logging as the plain string variant. Conversion and storage share one
 * catch block, so a failure in either is logged under "ec_mmk_util" and not rethrown. If
 * conversion fails, nothing is written. The trace section is closed on every path that returns
 * normally.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.ecommerce.mall.tools.MMKStorageUtil

/**
 * Variant of [SaveHomepageCacheCoroutine] that converts the payload to JSON
 * before storing it under the homepage cache key.
 */
class SaveHomepageCacheRawCoroutine(
    private val delayMillis: Long,
    private val data: Any?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        TraceSection.begin("MMKStorageUtil@6cc.saveHomepageCacheData\$2")

        // Zero or negative delay skips both the log line and the wait.
        if (delayMillis > 0) {
            DsaLogger.instance.logPerf(
                "MixMall",
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder()
                        .append("saveHomepageCacheData delay: ")
                        .append(delayMillis)
                        .append(" ms")
                ),
            )
            DelayHelper2.delayFor(delayMillis)
        }

        DsaLogger.instance.logPerf(
            "MixMall",
            "saveHomepageCacheData run...",
        )

        // The JSON conversion sits inside the catch along with the write, so conversion errors are
        // logged like storage errors.
        val result = runCatching {
            // The payload is passed on as is, even when it is null.
            val json = JsonUtils3.toJson(data)
            MMKStorageUtil.putString("mix_mall_homepage_cache", json)
        }
        result.exceptionOrNull()?.let { error ->
            DsaLogger.instance.logPerf(
                "ec_mmk_util",
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder()
                        .append("saveHomepageCacheData, error = ")
                        .append(Log.getStackTraceString(error))
                ),
            )
        }

        TraceSection.end("MMKStorageUtil@6cc.saveHomepageCacheData\$2")
    }
}
