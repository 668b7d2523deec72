/*
 * Holds a sub-mode API response: a log id, action bar, image action and creative template lists,
 * style settings, and third-party action bar lists keyed by string.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.AIGCStyleConfig
import com.ss.android.ugc.aweme.tako.ccl.model.api.ActionBarImageItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.ActionBarItemList
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyle
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplate
import com.ss.android.ugc.aweme.tako.ccl.model.api.NewActionBarItem

data class TakoSubModeApiResponse(
    val logId: String?,
    val actionBarList: List<NewActionBarItem>,
    val imageActions: List<ActionBarImageItem>,
    val creativeTemplates: List<CreativeTemplate>,
    val convertStyle: ConvertStyle?,
    val thirdPartyActionBarList: Map<String, ActionBarItemList>?,
    val aigcStyleConfig: AIGCStyleConfig?
) {
    /**
     * The no-argument form yields empty lists, an empty third-party map and null for the other
     * nullable fields.
     */
    constructor() : this(
        null,
        emptyList(),
        emptyList(),
        emptyList(),
        null,
        emptyMap(),
        null
    )
}
