/*
 * Bundles the share package, entry source, channels, panel config, callbacks and optional view
 * builders needed to set up the contact share hierarchy.
 */
package app.ui

import android.view.ViewGroup
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import kotlin.jvm.functions.Function0

data class ShareContactHierarchyData(
    val sharePackage: SharePackage,
    val enterFrom: String,
    val channelList: List<PanelItem>,
    val sharePanelConfig: ProductListState2?,
    val imShareCallback: ShareCallback7?,
    val panelLayoutCallback: ContactPanelCallback?,
    val headRootBuilder: Function0<ViewGroup>?,
    val operationRootBuilder: Function0<ViewGroup>?
) : HierarchyData
