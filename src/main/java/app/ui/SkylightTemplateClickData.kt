package app.ui

import android.view.View
import com.ss.android.ugc.aweme.inbox.widget.multi.horizontal.SkylightData

/**
 * 天窗模板点击数据
 */
data class SkylightTemplateClickData(
    val data: SkylightData,
    val view: View
)
