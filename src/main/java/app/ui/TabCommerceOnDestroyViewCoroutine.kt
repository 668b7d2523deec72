/*
 * Releases the fragment impl's Spark context, if it has one, inside begin and end trace markers.
 * When there is no context, nothing is released.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.ecommerce.showcase.profile.TabCommerceFragmentImpl
import kotlinx.coroutines.CoroutineScope

public class TabCommerceOnDestroyViewCoroutine(public final val impl: TabCommerceFragmentImpl) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val traceName: String = "TabCommerceFragmentImpl@8414.onDestroyView\$1"
        TraceLogger.begin(traceName)
        // The field is read once into a local, so the null check and the release use the same
        // value.
        val sparkContext: SparkContext? = this.impl.sparkContext
        if (sparkContext != null) {
            ReleaseSparkContext(sparkContext)
        }
        TraceLogger.end("TabCommerceFragmentImpl@8414.onDestroyView\$1")
    }
}
