/*
 * Awaits the eligibility check response, keeps it in ShareEligibilityState, and stores each
 * non-null flag and a store time in Keva under user-scoped keys.
 */
package app.ui

import com.ss.android.ugc.aweme.minis.model.CheckEligibilityResponse

/**
 * 对应 ShareCheckEligibilityManager.fetchUserFlag() 内部的协程体
 */
suspend fun ShareEligibilityFetchCoroutine() {
    TraceLogger.begin("ShareCheckEligibilityManager@2acc.fetchUserFlag$4")
    try {
        // Returns before anything is stored when no observable has been set.
        val flow = ShareEligibilityState.eligibilityObservable ?: return
        val response: CheckEligibilityResponse? = flow.awaitSingle()
        // A null response writes nothing, not even the store time.
        if (response != null) {
            ShareEligibilityState.eligibilityResponse = response
            val eligibility = response.uidRegionEligibility
            // Null flags are not written, so a value stored by an earlier response stays in place.
            if (eligibility != null) {
                EligibilityStore.getKeva().storeString(EligibilityStore.userKey("uid_region_eligibility"), eligibility.toString())
            }
            val uidAge = response.uidAgeEligibility
            if (uidAge != null) {
                EligibilityStore.getKeva().storeString(EligibilityStore.userKey("uid_age_eligibility"), uidAge.toString())
            }

            val gidEligibility = response.gidRegionEligibility
            if (gidEligibility != null) {
                EligibilityStore.getKeva().storeString(EligibilityStore.userKey("gid_region_eligibility"), gidEligibility.toString())
            }

            val gidAgeEligibility = response.gidAgeEligibility
            if (gidAgeEligibility != null) EligibilityStore.getKeva().storeString(EligibilityStore.userKey("gid_age_eligibility"), gidAgeEligibility.toString())
            // The store time is written for every non-null response, even one with all four flags
            // null.
            EligibilityStore.getKeva().storeLong(EligibilityStore.userKey("store_time"), System.currentTimeMillis())
        }
    } finally {
        TraceLogger.end("ShareCheckEligibilityManager@2acc.fetchUserFlag$4")
    }
}
