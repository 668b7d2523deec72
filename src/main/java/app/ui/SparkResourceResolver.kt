/*
 * Resolves "package/resource" index pairs against a Spark app's packages into resource addresses
 * and exposes the app's access key. For "0/2" it takes resource 2 of package 0, adds a leading
 * slash if missing, and appends it to a base built from that package's publicPath; malformed input
 * or a package index outside the list gives the shared empty address.
 */
package app.ui

import com.bytedance.hybrid.spark.roma.deploy.model.SparkAppModel
import com.bytedance.hybrid.spark.roma.deploy.model.SparkPageModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import kotlin.jvm.internal.AwS547S0100000_20
import kotlin.text.a0

class SparkResourceResolver(
        val app: SparkAppModel,
        val page: SparkPageModel,
) : AccessKeyProvider2 {

    /**
     * A blank access key is reported as null.
     */
    override fun getAccessKey(): String? {
        return if (app.details.accessKey.isBlank()) null else app.details.accessKey
    }

    val lazyFirst = LazyFactory2.createLazy(AwS547S0100000_20(this, 30))

    val lazySecond = LazyFactory2.createLazy(AwS547S0100000_20(this, 31))

    val emptyAddress: ResourceAddress = ResourceAddress("", "", null)

    fun resolve(path: String): ResourceAddress {
        val pair = path.split("/")
        // Exactly two segments are required, so "1/2/3" or "12" yield the empty address.
        if (pair.size != 2) {
            return emptyAddress
        }
        // Non-numeric parts become null, so "a/1" returns the empty address, and a negative
        // package index such as "-1/0" finds no package below.
        val first = runCatching { CastIntegerProtector.parseInt(pair[0]) }.getOrNull()
        val second = runCatching { CastIntegerProtector.parseInt(pair[1]) }.getOrNull()
        if (first == null || second == null) {
            return emptyAddress
        }
        return app.details.packages.getOrNull(first)?.let {
            var relativePath = ListProtector.get(it.resources, second)
            val publicPath = a0.LJJJJZ("/", it.publicPath)
            if (!relativePath.startsWith("/", false)) {
                relativePath = "/" + relativePath
            }
            ResourceAddress(
                url = publicPath + relativePath,
                relativePath = relativePath,
                channel = it.channel
            )
        } ?: emptyAddress
    }

}
