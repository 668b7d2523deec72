/*
 * An immutable bundle of optional share-panel inputs; every field defaults to null, so any subset
 * may be supplied.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class SharePostAndGroupPanelConfig(
    val aweme: Aweme? = null,
    val conversation: Conversation? = null,
    val sharePanelConfig: SharePackageHolder? = null,
    val extraParams: Map<String, String>? = null,
) : ChannelSource
