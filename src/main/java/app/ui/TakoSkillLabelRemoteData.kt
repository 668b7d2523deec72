/*
 * Immutable remote data for one skill label. Only label is required: the nullable fields stand for
 * absent data, and the style and ratio lists default to empty.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug

data class TakoSkillLabelRemoteData(
    val label: DeepThinkMode,
    //技能字面文案
    val skillNameText: String? = null,
    val skillDescription: String? = null,
    //点击技能后输入框预填文本
    val skillDefaultPrompt: String? = null,
    //关联技能列表
    val subSkills: List<Int>? = null,
    //风格技能入参
    val styleList: List<ConvertStyleItem> = listOf(),
    //画质技能入参
    val standardRatio: List<TakoStandardRatio> = listOf(),
    val sug: TakoSug? = null,
    val logId: String? = null,
    val fromKeepLive: Boolean = false,
    val skillDescriptions: List<String>? = null
)
