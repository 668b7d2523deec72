/*
 * Creates a SubscriptionPrivilegeDetailFragment and copies the caller's arguments onto its fields
 * before it is shown. The entry time is stamped at creation. The package id falls back to the init
 * parameter's package id. extraParams feed both the custom and log parameter maps. The sub-only
 * video flag is derived from the entry point, and a numeric link_id is read from the init
 * parameter's schema URI.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector

object SubscriptionPrivilegeDetailFragmentFactory {
    fun create(
        dataChannel: DataChannel,
        roomId: String,
        fromSource: String,
        extraParams: Map<String, Any?>,
        isAnchor: Boolean? = null,
        displayMode: PageDisplayMode? = null,
        tabIdentity: String? = null,
        fromPage: String = "",
        packageId: String? = null,
        entryPoint: String = "",
        source: PrivilegeDetailPageInitParam? = null,
        pageDismiss: PopupDismisser = ReturnUnitSupplier5(),
        dragCallback: PopupDraggableSetter = BoolCallbackD()
    ): SubscriptionPrivilegeDetailFragment {
        var fragment: SubscriptionPrivilegeDetailFragment = SubscriptionPrivilegeDetailFragment()
        // elapsedRealtime is monotonic and keeps counting through deep sleep, so durations
        // measured from enterTime are unaffected by wall-clock changes.
        fragment.enterTime = SystemClock.elapsedRealtime()
        // A null isAnchor leaves the fragment's own default untouched.
        isAnchor?.let {
            fragment.isAnchor = it
        }
        fragment.popupDraggableSetter = dragCallback
        fragment.pageDismiss = pageDismiss
        val dc = dataChannel
        fragment.dataChannel = dc
        val roomId = roomId
        fragment.roomId = roomId
        val fromSource = fromSource
        fragment.fromSource = fromSource
        // A null tabIdentity is stored as the empty string.
        val tabIdentity = tabIdentity ?: ""
        fragment.tabIdentity = tabIdentity
        val displayMode = displayMode
        fragment.pageDisplayMode = displayMode
        val fromPage = fromPage
        fragment.fromPage = fromPage
        // A null or empty packageId falls back to source?.initPackageId, which may itself be null.
        // For example, packageId "" with initPackageId "p1" stores "p1".
        var packageId: String? = if (packageId == null) "" else packageId
        if (packageId.isNullOrEmpty()) {
            packageId = source?.initPackageId
        }
        fragment.packageId = packageId
        val entryPoint = entryPoint
        fragment.entryPoint = entryPoint
        // customParams receives every entry, including null values.
        fragment.customParams.putAll(extraParams)
        for ((key, value) in extraParams) {
            // Null values are not copied into the log params
            value?.let { fragment.logParams.put(key, it) }
        }
        // isSubOnlyVideo is true only when entryPoint equals the sub-only video source string.
        val isSubOnlyVideo = entryPoint == PrivilegeSource2.SUB_ONLY_VIDEO.getSource()
        fragment.isSubOnlyVideo = isSubOnlyVideo
        val source2 = source
        fragment.privilegeEntryInfo = source2
        source2?.let {
            it.schemaUri?.let {
                // If link_id is missing or parseIntOrNull returns null, fragment.linkId is not
                // assigned.
                uri -> UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "link_id")?.let {
                    linkId -> LongParser.parseIntOrNull(linkId)?.let {
                        linkIdInt -> fragment.linkId = linkIdInt
                    }
                }
            }
        }

        return fragment
    }
}
