/*
 * Copies dynamic Spark params into the context for each entry whose pattern list holds "*" or a
 * substring of the url.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.hybrid.SparkDynamicParam
import com.bytedance.hybrid.spark.SparkContext

object SparkParamInjector {
    fun applyDynamicParams(sparkContext: SparkContext, url: String, dynamicParams: Array<SparkDynamicParam>?) {
        dynamicParams?.forEach { params ->
            // "*" matches every url
            if (params.patternList.any { pattern -> pattern == "*" || url.contains(pattern) }) {
                val key = params.paramKey
                val value = params.paramValue
                // Matching entries with a null or empty key or value are skipped.
                if (!key.isNullOrEmpty() && !value.isNullOrEmpty()) {
                    sparkContext.putParam(key, value)
                }
                // This only moves on to the next entry, so several matching entries may all be
                // applied.
                return@forEach
            }
        }
    }
}
