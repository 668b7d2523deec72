/*
 * Fetches the producer named static once, when the object is first used.
 */
package app.ui

import com.ss.ugc.clientai.core.api.FeatureProducer

object StaticFeatureProducerHolder {
    val producer: FeatureProducer? = FeatureServiceProvider.getFeatureServiceManager().getProducer("static")
}
