/*
 * Supplies the sample-rate array for PoiSampleGate's lazy holder, read from settings, or null when
 * the setting is absent. When the report flag is 1, it also reports the sample list of the
 * image-monitor and pass-through events as text, using an empty string for a null list.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.tracker.EventSampleConfig

class SampleConfigLoader : Function0<Array<EventSampleConfig>?> {
    override fun invoke(): Array<EventSampleConfig>? {
        val configs = SettingsManager.getInstance().getValue(
            "local_service_event_sample_rate_config",
            Array<EventSampleConfig>::class.java,
            null
        )
        val abExpEnabled = SettingsManager2.getPrimaryProvider()
            .getIntValue(31744, 0, "ls_event_sample_setting_report_exp", false)
        if (abExpEnabled == 1 && configs != null) {
            // Events other than these two are not reported.
            for (config in configs) {
                when {
                    config.eventName == "location_image_monitor" -> {
                        val sampleConfig = config.sampleList?.toString() ?: ""
                        PoiSampleGate.reportSampleConfig("location_image_monitor", sampleConfig)
                    }
                    config.eventName == "local_service_pass_through_experience" -> {
                        val sampleConfig = config.sampleList?.toString() ?: ""
                        PoiSampleGate.reportSampleConfig("local_service_pass_through_experience", sampleConfig)
                    }
                }
            }
        }
        return configs
    }
}
