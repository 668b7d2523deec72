/*
 * Serves feature requests by asking StarshipBridge for data through the stored handle. It queues a
 * report of each result on AsyncExecutor and returns the result; any Exception yields null
 * instead.
 */
package app.ui

import com.bytedance.android.starship.StarshipBridge
import com.ss.ugc.clientai.core.api.FeatureProducer
import com.ss.ugc.clientai.core.api.meta.ReturnCode
import org.json.JSONObject

class StarshipFeatureProducer(private var producerName: String?, private val bridgeHandle: Long): FeatureProducer() {
    override fun getFeatureInternal(featureName: String?, params: JSONObject?, extra: String?, returnCode: ReturnCode?): Any? {
        try {
            // A null params becomes the string "null" through Kotlin's nullable toString.
            val ret = StarshipBridge.onGetFeatureData(bridgeHandle, featureName, params.toString());
            AsyncExecutor.execute(EventReportLambda(this, featureName,ret),false)
            return ret
        } catch (throwable: Exception) {
           return null
        }
    }

    override fun getProducerName(): String? {
        return producerName;
    }

    override fun setProducerName(name: String?) {
        producerName = name
    }
}
