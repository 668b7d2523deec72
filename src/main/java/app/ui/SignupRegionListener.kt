/*
 * Logs a signup-region event with the chosen country code when the country changes, then asks the
 * region service to switch region.
 */
package app.ui

import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

internal class SignupRegionListener : RegionEventCallback {
    
    override fun onCountryChanged(userInfo: Map<String, String>) {
        EventLogger.trackEventAll(
            "set_signup_region",
            mapOf(
                "region_selected" to userInfo["countryCode"])
        )

        // When pluggableSpi yields null, the event is still logged but no region change is made.
        pluggableSpi(IPNSChangeRegionService::class.java)?.let { 
            it.changeRegion(1, userInfo["countryCode"], userInfo["localizedCountryName"], "user_selected")
        }
    }
}
