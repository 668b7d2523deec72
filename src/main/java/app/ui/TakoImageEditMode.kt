/*
 * Holds the settings for one image-edit mode; TakoImageRouter stores it and reads type and
 * defaultLandingTabId.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.AIGCStyleConfig
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyle
import com.ss.android.ugc.aweme.tako.ccl.model.api.CreativeTemplate
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug

/**
 * enterTime defaults to the moment the instance is built.
 */
data class TakoImageEditMode @JvmOverloads constructor(
    val type: Int,
    val name: String,
    val convertStyle: ConvertStyle? = null,
    val sugData: TakoSug? = null,
    val logId: String? = null,
    val creativeTemplates: List<CreativeTemplate>? = null,
    val modeSource: String? = "action_bar",
    val enterTime: Long = System.currentTimeMillis(),
    val innerActionBar: Boolean = false,
    val defaultLandingTabId: String? = null,
    val aigcConfig: AIGCStyleConfig? = null
)
