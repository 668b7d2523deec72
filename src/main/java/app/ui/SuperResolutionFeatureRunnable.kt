/*
 * Sets the player's super-resolution ratio from performance feature readings, checked against
 * thresholds in the super-resolution feature config. run wraps the work in a trace section and
 * swallows any throwable that ExceptionFilter.check accepts. applySuperResolutionStrategy asks the
 * f_performance producer for memory, CPU and battery temperature, each only when its threshold is
 * non-null and non-negative. Any breach leads to ratio 0; otherwise the ratio is -1.
 */
package app.ui

import com.ss.android.ugc.aweme.player.ab.abs.SRWithFeatureConfig
import com.ss.ugc.clientai.core.api.FeatureProducer
import org.json.JSONObject

class SuperResolutionFeatureRunnable : Runnable {

    public override fun run() {
        Tracer.begin("SuperResolutionWithFeature@c7b2.process\$1")
        try {
            applySuperResolutionStrategy()
        }
        catch (panic: Throwable) {
            if (!ExceptionFilter.check(panic)) {
                throw panic
            }
        }
        Tracer.end("SuperResolutionWithFeature@c7b2.process\$1")
    }

    public companion object {

        public val instance: SuperResolutionFeatureRunnable = SuperResolutionFeatureRunnable()

        fun applySuperResolutionStrategy() {
            val configLazy = SrFeatureConfigHolder.configLazy
            val memThreshold: Long? = (configLazy.value as SRWithFeatureConfig?)?.memThreshold
            val cpuThreshold: Float? = (configLazy.value as SRWithFeatureConfig?)?.cpuThreshold
            val temperatureThreshold: Float? = (configLazy.value as SRWithFeatureConfig?)?.temperatureThreshold
            // degrade gathers memory and CPU breaches so both checks run before one ratio is set;
            // a null or negative threshold turns its check off.
            var degrade = false
            if (memThreshold != null && memThreshold >= 0L) {
                val producer: FeatureProducer? =
                    FeatureServiceHolder.getFeatureServiceManager().getProducer("f_performance")
                val memAvail = producer?.getFeature("mem_avail", JSONObject(), "super_resolution_opt")
                // Only a Long reading counts: with threshold 500 a mem_avail of 300 degrades,
                // while a null producer or a non-Long value leaves degrade unchanged.
                if (memAvail is Long && memAvail < memThreshold) {
                    degrade = true
                }
            }
            if (cpuThreshold != null && cpuThreshold >= 0.0F) {
                val producer: FeatureProducer? =
                    FeatureServiceHolder.getFeatureServiceManager().getProducer("f_performance")
                val cpuUsage = producer?.getFeature("cpu_usage", JSONObject(), "super_resolution_opt")
                // CPU usage must be a Double; with cpuThreshold 0.8, a reading of 0.9 degrades.
                if (cpuUsage is Double && cpuUsage > cpuThreshold) {
                    degrade = true
                }
            }
            if (temperatureThreshold != null && temperatureThreshold >= 0.0F) {
                val producer: FeatureProducer? =
                    FeatureServiceHolder.getFeatureServiceManager().getProducer("f_performance")
                val temperature = producer?.getFeature("battery_temperature", JSONObject(), "super_resolution_opt")
                // Too hot: switch super resolution off right away
                if (temperature is Float && temperature > temperatureThreshold) {
                    PlayerManager.get().getConfig().getCommonConfig().getSuperResolutionStrategy().setRatio(0.0F)
                    return
                }
            }
            // Ratio -1 is set when no check fired, and 0 when memory or CPU breached.
            if (!degrade) {
                PlayerManager.get().getConfig().getCommonConfig().getSuperResolutionStrategy().setRatio(-1.0F)
            } else {
                PlayerManager.get().getConfig().getCommonConfig().getSuperResolutionStrategy().setRatio(0.0F)
            }
        }
    }
}
