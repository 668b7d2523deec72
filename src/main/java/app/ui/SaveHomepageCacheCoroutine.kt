/*
 * Stores a homepage cache string under "mix_mall_homepage_cache", after an optional wait. The wait
 * and the run are each logged under "MixMall". Any exception from the storage write is caught and
 * logged with its stack trace under "ec_mmk_util", so the caller never sees it. The trace section
 * opened at the start is closed on both the success and failure paths.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.ecommerce.mall.tools.MMKStorageUtil

/**
 * Waits for the given delay, then stores the homepage cache string.
 * Storage failures are logged instead of thrown.
 */
class SaveHomepageCacheCoroutine(
    private val delayMillis: Long,
    private val data: String,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(p1: Any?) {
        TraceSection.begin("MMKStorageUtil@6cc.saveHomepageCacheData\$1")

        // Only a positive delay logs and waits; for example, 0 or -5 writes at once, and 300 logs
        // "saveHomepageCacheData delay: 300 ms" first.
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

        // Wraps only the write, so a storage failure still reaches the logging and trace-closing
        // steps below.
        val result = runCatching {
            MMKStorageUtil.putString("mix_mall_homepage_cache", data)
        }
        // Logs only when the write failed; a successful write produces no further log.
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

        TraceSection.end("MMKStorageUtil@6cc.saveHomepageCacheData\$1")
    }
}
