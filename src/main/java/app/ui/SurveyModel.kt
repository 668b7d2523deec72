package app.ui

import com.ss.android.ugc.aweme.feed.model.survey.FeedSurvey
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurveyConfig

// 只读数据
data class SurveyModel(
    //唯一标识：用于在缓存中区分不同问卷
    val key: String,
    //问卷内容
    val survey: FeedSurvey?,
    //样式，决定问卷使用什么样式
    val style: Int,
    val bgd: Int,
    //问卷展示的时间间隔
    val intervalTime: Long,
    //与其他问卷之间的关联
    val relations: Map<String, Long>?,
    //配置
    val config: FeedSurveyConfig,
    val maxUnsubmittedDisplayTimes: Int?,
    val maxSubmitTime: Int?
)
