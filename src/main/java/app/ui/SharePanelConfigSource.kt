/*
 * Holds the inputs that configure a share panel and gives them value semantics by hand, in the
 * style of a data class. Two instances are equal when all four fields are equal. The hash and the
 * text form are built from the same four fields, so that equal instances hash alike.
 */
package app.ui

import com.ss.android.ugc.aweme.sharer.model.SharePackage

class SharePanelConfigSource(
    @JvmField
    val sharePackage: SharePackage,
    @JvmField
    val activityStatusClient: ShareChatController?,
    @JvmField
    val panelUIConfig: ShareContactListUIConfig,
    @JvmField
    val activityStatusParamsProvider: ActivityStatusParamsProvider?
) : ExtraParamMarker {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharePanelConfigSource) return false
        if (sharePackage != other.sharePackage) return false
        if (activityStatusClient != other.activityStatusClient) return false
        if (panelUIConfig != other.panelUIConfig) return false
        if (activityStatusParamsProvider != other.activityStatusParamsProvider) return false
        return true
    }

    /**
     * With field hashes a, b, c and d, the result is ((a*31+b)*31+c)*31+d, and a null field counts
     * as 0.
     */
    override fun hashCode(): Int =
        (((sharePackage.hashCode() * 31 + (activityStatusClient?.hashCode() ?: 0)) * 31) + panelUIConfig.hashCode()) * 31 + (activityStatusParamsProvider?.hashCode() ?: 0)

    /**
     * Output looks like "SharePanelConfigSource(sharePackage=..., activityStatusClient=...,
     * panelUIConfig=..., activityStatusParamsProvider=...)".
     */
    override fun toString(): String =
        StringBuilderUtils.finish(StringBuilderUtils.newBuilder().apply {
            append("SharePanelConfigSource(sharePackage=")
            append(sharePackage)
            append(", activityStatusClient=")
            append(activityStatusClient)
            append(", panelUIConfig=")
            append(panelUIConfig)
            append(", activityStatusParamsProvider=")
            append(activityStatusParamsProvider)
            append(')')
        })
}
