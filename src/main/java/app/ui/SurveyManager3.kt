/*
 * Resolves which survey, if any, belongs to a feed item, and serves its cached SurveyModel, style,
 * frequency and content-scope text from surveyModels, which this object only reads. When the PNS
 * service has a key and reports surveys enabled, its key wins. Otherwise the item's first unshown
 * survey info is chosen and written back to the item. Under the enable_pns_survey_anr_fix setting,
 * which defaults to on, callers get null until pnsService holds a value, while SurveyInitTask.task
 * is queued once in the background.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.compliance.api.services.survey.PNSSurveyService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt
import com.ss.android.ugc.aweme.feed.model.survey.FeedSurvey
import com.ss.android.ugc.aweme.feed.model.survey.SurveyInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ISurveyDebuggerService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

//问卷逻辑层管理：PNS/surveyInfos 优先级、SurveyModel 缓存
object SurveyManager3{
    //按问卷 key 缓存 SurveyModel，用 ConcurrentHashMap 防止并发写异常
    val surveyModels: ConcurrentHashMap<String, SurveyModel> = ConcurrentHashMap<String, SurveyModel>()

    val debuggerService = lazy {
        pluggableSpi(
            ISurveyDebuggerService::class.java
        ) as ISurveyDebuggerService?
    }

    val pnsServiceLazy = lazy {
        pluggableSpi(PNSSurveyService::class.java) as PNSSurveyService?
    }

    @Volatile
    var pnsService: PNSSurveyService? = null

    var pnsInited = false

    val initStarted = AtomicBoolean(false)

    val executor: Lazy<ExecutorService> = lazy {
        Executors.newSingleThreadExecutor()
    }

    val frequency = DebugLogger9("frequency")

    // 开关打开时不阻塞：服务未就绪则在后台初始化并返回 null
    fun resolvePnsService(): PNSSurveyService? {
        SettingsManager.getInstance()
        // With the setting off, the service is fetched synchronously through the lazy on first
        // use, on whatever thread asks.
        val useNonBlocking = SettingsManager.getBoolean("enable_pns_survey_anr_fix", true)
        if (!useNonBlocking) {
            return pnsServiceLazy.value
        }

        val cached = pnsService
        if (cached != null) {
            return cached
        }

        // initStarted is never cleared here, so the task is queued at most once even across many
        // null returns. The single-thread executor is created at that first submit.
        if (pnsService == null && initStarted.compareAndSet(false, true)) {
            executor.value.execute(SurveyInitTask.task)
        }
        return null
    }

    fun getSurvey(aweme: Aweme?): FeedSurvey? {
        // Items that carry a survey take the full getSurveyModel path. Others ask only the PNS
        // service, without the empty-key check that getSurveyModel makes.
        return if (aweme != null && AwemeExtKt.isWithSurvey(aweme)) {
            val surveyModel = getSurveyModel(aweme)
            surveyModel?.survey
        } else {
            val svc = resolvePnsService()
            if (svc != null) {
                if (aweme != null) {
                    aweme.aid
                }
                if (svc.isSurveyEnabled()) {
                    return getSurveyByKey(svc.getSurveyKey())
                }
            }
            val debugSvc = debuggerService.value
            debugSvc?.isOpen()
            return null
        }
    }

    fun getSurveyByKey(key: String): FeedSurvey? {
        return surveyModels[key]?.survey
    }

    fun getStyle(aweme: Aweme?): Int {
        // With no model the style is -1.
        return getSurveyModel(aweme)?.style ?: -1
    }
    //获取问卷内容，优先级：pns > surveyInfos
    //1.PNS 服务提供的问卷
    //2.从视频作品中携带的 surveyInfos 读取问卷
    fun getSurveyModel(aweme: Aweme?): SurveyModel? {
        //若aweme为空直接结束
        if (aweme == null) {
            return null
        }
        //查询调试模式是否开启
        debuggerService.value?.isOpen()
        val svc = resolvePnsService()
        // An empty PNS key falls through to the item's own surveys. An enabled key returns its
        // cached model directly, even when that is null, without consulting surveyInfos.
        if (svc != null && svc.getSurveyKey().length > 0){
            aweme.aid
            val surveyEnabled = svc.isSurveyEnabled()
            if (surveyEnabled){
                return SurveyManager3.surveyModels[svc.getSurveyKey()]
            }
        }
        // 获取作品里面携带的问卷
        val surveyInfos: List<SurveyInfo>? = aweme.surveyInfos
        if (surveyInfos.isNullOrEmpty()) {
            return null
        } else {
            // A survey info with a null key is checked as an empty key. If every one has been
            // shown, null is written back to the item.
            val awemeSurveyInfo = aweme.surveyInfos?.firstOrNull { !ShownSurveyRegistry.isShown(it.surveyKey.orEmpty()) }
            // 选取第一个未展示过的问卷信息写回作品
            aweme.setSurveyInfo(awemeSurveyInfo)
            val model = getSurveyModelByKey(AwemeExtKt.getMainSurveyKey(aweme))
            return model
        }
    }

    fun getSurveyModelByKey(key: String?): SurveyModel? {
        return surveyModels[key.orEmpty()]
    }

    fun getContentScopesText(aweme: Aweme?): String? {
        if (aweme == null) {
            return null
        }
        // Uses the main key already on the item and does not rerun the selection that
        // getSurveyModel makes.
        val surveyModel = surveyModels[AwemeExtKt.getMainSurveyKey(aweme).orEmpty()]
        if (surveyModel == null) {
            return null
        }
        val contentScopes: MutableList<String>? = surveyModel.config.getContentScopes()
        if (contentScopes != null) {
            // The lambda wraps each scope in double quotes before the scopes are joined with
            // commas.
            return ListUtils10.joinToString(
                contentScopes, ",", null, null, { "\"" + it + "\"" }, 30
            )
        }
        return null
    }

    fun getFrequency(aweme: Aweme?): Int {
        val surveyModel = getSurveyModel(aweme)
        if (surveyModel != null) {
            // With no model the frequency is 0.
            return surveyModel.bgd
        }
        return 0
    }
}
