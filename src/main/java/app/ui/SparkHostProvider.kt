/*
 * Serves the Spark host settings. The base URL comes from the pluggable ISparkHostApi and falls
 * back to an empty string when no API or host is present. Each createBridge call builds a new
 * SparkBridge.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import java.util.concurrent.Executor

/** Provides the Spark host URL, the bridge and the executor. */
object SparkHostProvider : SparkHostSource {

    override fun getBaseUrl(): String {
        val api = pluggableSpi(ISparkHostApi::class.java)
        return api?.getSparkHost()?.url ?: ""
    }

    override fun createBridge(): SparkBridge = SparkBridge(this)
    override fun getExecutor(): Executor = ExecutorHolder.executor
}
