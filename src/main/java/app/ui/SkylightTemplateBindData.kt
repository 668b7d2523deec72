/*
 * Wraps nullable skylight data for binding a template item.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData

data class SkylightTemplateBindData(
    val skylightData: SkylightData?
)
