/*
 * Suspends a query until a one-shot location request reports back, then writes the country, city
 * and district ASCII names to the document as a JSON `TakoLocation`. When no location or address
 * comes back, the document's location is overwritten with null.
 */
package app.ui

import com.bytedance.bpea.cert.token.TokenCert
import com.bytedance.i18n.location.api.LocationData
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.tako.ccl.model.EntryDoc
import com.ss.android.ugc.aweme.tako.ccl.model.request.TakoLocation
import kotlinx.coroutines.suspendCancellableCoroutine

object TakoLocationUpdater {

    suspend fun updateDocLocation(doc: EntryDoc) {
        // The coroutine resumes only when `LocationCallback3` resumes the continuation it was
        // given, and it may resume with null.
        val locationData = suspendCancellableCoroutine<LocationData?> { continuation ->
            val signatureToken = TokenCert.with("bpea-search_tako_fetch_location_when_query")
            // The token is authorized before it is handed to the request, so it is already
            // authorized when the permission manager receives it.
            signatureToken.auth("xstr")
            LocationPermissionManager.forwardLocationRequest(
                businessModule = "tako",
                callerModule = "query",
                bpeaToken = signatureToken,
                locationClientOptionPB = null,
                listener = LocationCallback3(continuation),
                timeoutMilliSec = -1L,
            )
        }
        var locationStr: String? = null
        if (locationData != null && locationData.address != null) {
            // Each part can be null on its own. For example, an address with a country but no city
            // gives a `TakoLocation` whose city and district are null.
            val country = locationData.address!!.country?.asciiName
            val city = locationData.address!!.city?.asciiName
            val district = locationData.address!!.district?.asciiName
            locationStr = GsonProtectorUtils.toJson(
                JsonConverter5.getGson(),
                TakoLocation(country, city, district),
            )
        }
        // This assignment always runs, so an earlier location on the document is replaced even
        // when the lookup gives nothing.
        doc.location = locationStr
    }
}
