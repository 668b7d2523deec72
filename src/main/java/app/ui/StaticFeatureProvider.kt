/*
 * Answers feature lookups from the static producer; a null id or missing producer yields null.
 */
package app.ui

object StaticFeatureProvider : FeatureSource {
    override fun getFeature(id: String?): Any? {
        if (id == null) return null
        val producer = StaticFeatureProducerHolder.producer
        return producer?.getFeature(id, null, "mlsdk_static", null)
    }
}
