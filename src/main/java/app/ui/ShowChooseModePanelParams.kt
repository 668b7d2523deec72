/*
 * Holds a choose-mode panel request; JvmField exposes the callback, optional widget, caller source
 * and optional biz type as Java fields.
 */
package app.ui

import com.bytedance.ies.sdk.widgets.LiveWidget

data class ShowChooseModePanelParams constructor(
    @JvmField
    val launcherCallback: MatchEventListener,
    @JvmField
    val ownerWidget: LiveWidget?,
    @JvmField
    val source: String,
    @JvmField
    val bizType: BizType?
)
