/*
 * Builds and launches Tako conversation sessions. createEntranceRequest is the shared step: it
 * optionally measures consumption time, records it, derives a session key and fills a new
 * TakoConversationSession through SearchRequestBuilder. Each launch function calls it, adds
 * interaction-guide data, bot data or a TakoEntranceRequestInfo on the session's autoSendData,
 * then calls launch(context). Each one returns early when context is null. The two build*Params
 * functions and putNonEmptyEntries produce string maps that skip empty values.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.detail.related.TakoRelatedWordExtPassInfo
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.model.TakoEntranceRequestInfo
import com.ss.android.ugc.aweme.tako.otherpage.feed.banner.TakoAITemplates
import com.ss.android.ugc.aweme.tako.otherpage.feed.banner.TakoBannerCustomizedInfo
import com.ss.android.ugc.aweme.tako.router.model.TakoCreativeTaskInfo
import com.ss.android.ugc.aweme.tako.router.model.TakoSubBotData
import com.ss.android.ugc.aweme.tako.router.model.TakoTemplateInfo
import java.util.UUID
import kotlin.jvm.internal.AwS581S0100000_19
import kotlin.jvm.internal.AwS595S0100000_33
import kotlin.jvm.internal.AwS94S1200000_19

/**
 * Tako入口辅助类
 */
object TakoEntranceHelper {

    const val DEFAULT_MODE = 0

    /** 构建相关词参数 */
    @JvmStatic
    fun buildRelatedWordParams(info: TakoRelatedWordExtPassInfo): Map<String, String> {
        // LinkedHashMap keeps insertion order, so keys come out as word_id, impr_id, recall_info,
        // search_intent, tako_intent. Null or empty fields are left out; an info with only imprId
        // = "x" yields {impr_id=x}, and one with all fields empty yields an empty map.
        val map: MutableMap<String, String> = LinkedHashMap()
        val wordId = info.wordId
        if (wordId != null && wordId.length > 0) {
            map["word_id"] = wordId
        }
        val imprId = info.imprId
        if (imprId != null && imprId.length > 0) {
            map["impr_id"] = imprId
        }
        val recallInfo = info.recallInfo
        if (recallInfo != null && recallInfo.length > 0) {
            map["recall_info"] = recallInfo
        }
        val searchIntent = info.searchIntent
        if (searchIntent != null && searchIntent.length > 0) {
            map["search_intent"] = searchIntent
        }
        val takoIntent = info.takoIntent
        if (takoIntent != null && takoIntent.length > 0) {
            map.put("tako_intent", takoIntent)
        }
        return map
    }

    /** 构建banner参数 */
    @JvmStatic
    fun buildBannerParams(info: TakoBannerCustomizedInfo): Map<String, String> {
        // Same rules and key order as buildRelatedWordParams, read from a TakoBannerCustomizedInfo
        // instead.
        val map: MutableMap<String, String> = LinkedHashMap()
        val wordId = info.wordId
        if (wordId != null && wordId.length > 0) {
            map["word_id"] = wordId
        }
        val imprId = info.imprId
        if (imprId != null && imprId.length > 0) {
            map["impr_id"] = imprId
        }
        val recallInfo = info.recallInfo
        if (recallInfo != null && recallInfo.length > 0) {
            map["recall_info"] = recallInfo
        }
        val searchIntent = info.searchIntent
        if (searchIntent != null && searchIntent.length > 0) {
            map["search_intent"] = searchIntent
        }
        val takoIntent = info.takoIntent
        if (takoIntent != null && takoIntent.length > 0) {
            map.put("tako_intent", takoIntent)
        }
        return map
    }

    /**
     * 合并两个 Map，过滤掉空 key/value
     */
    @JvmStatic
    fun putNonEmptyEntries(target: MutableMap<String, String>, source: Map<String, String>?) {
        // A null source leaves target untouched. Entries with an empty key or value are skipped,
        // and existing keys in target are overwritten. For example, source {a="", b="1"} adds only
        // b=1.
        if (source != null) {
            for ((key, value) in source) {
                if (key.length > 0 && value.length > 0) {
                    target.put(key, value)
                }
            }
        }
    }

    /**
     * 启动Feed后入口
     */
    @JvmStatic
    fun launchAfterFeedEntrance(
        context: Context?,
        aweme: Aweme?,
        sessionKey: String?,
        botId: String?,
        sendType: SendType2?,
        query: String?,
        attachments: MutableList<Any?>?,
        pageSource: String?,
        direction: EntranceScreenType,
        recallInfo: String?,
        // 扩展参数
        reportParams: MutableMap<String?, String?>?,
        logParams: MutableMap<String?, String?>?,
        sessionParams: MutableMap<String?, String?>?,
        // 接口透传参数
        requestParams: MutableMap<String?, String?>?,
        relatedWordExtPassInfo: TakoRelatedWordExtPassInfo?
    ) {
        // Without a context nothing is built or launched.
        if (context == null) return

        // feedParam and firstRenderTime are passed as null, so no consumption snapshot is taken. A
        // null sessionKey becomes "" + "_tikbot" = "_tikbot".
        val builder = createEntranceRequest(
            aweme, null, botId, null, sessionKey, query,
            attachments, sendType, direction,
            null, null, recallInfo, null,
            reportParams, logParams, sessionParams,
            requestParams, pageSource
        )

        builder.editInteractGuide(AwS581S0100000_19(relatedWordExtPassInfo, 46))

        val autoSendData = builder.autoSendData
        // Request info is attached only when the session exposes autoSendData; the session is
        // still launched either way.
        if (autoSendData != null) {
            // generateType is derived from the first task type only under the unified-create
            // config; otherwise it stays null.
            val generateType: Int? = if (AigcCreateUnifyConfig.isCreateUnifyEnabled()) {
                GenerateTypeUtils.toGenerateType(relatedWordExtPassInfo?.getFirstTaskType())
            } else {
                null
            }
            val firstTemplate: TakoAITemplates? =
                CollectionAccessUtils.getListItemOrNull(0, relatedWordExtPassInfo?.aiTemplates)
            // Gives 0 when there is no first template or it is not a media generation task.
            // Otherwise it gives 4 with the unified config off, or the task code of generateType
            // with it on.
            val imageTemplateXRequestInfo = if (firstTemplate != null && firstTemplate.isMediaGenerationTask()) {
                if (AigcCreateUnifyConfig.isCreateUnifyEnabled()) GenerateTypeUtils.toTaskCode(generateType) else 4
            } else {
                0
            }
            val commonParams: MutableMap<String?, String?> = LinkedHashMap()
            // Creative parameters are added only when the extra info enables creative tasks.
            // creative_task_info is the JSON of a TakoCreativeTaskInfo carrying the first
            // template's taskType, or "" when there is no template. The value itself is "" when
            // toJson returns null.
            if (relatedWordExtPassInfo != null && relatedWordExtPassInfo.isCreativeTaskEnabled()) {
                val gson = JsonConverter10.gson()
                val templateInfo: TakoAITemplates? = relatedWordExtPassInfo.aiTemplates?.let { ListUtils17.first(it) }
                val taskType: String = templateInfo?.taskType ?: ""
                val jsonInput: String? = GsonProtectorUtils.toJson(gson, TakoCreativeTaskInfo(taskType))
                commonParams["creative_task_info"] = jsonInput ?: ""
                commonParams["mode_source"] = "after_feed"
                val aiTemplates = relatedWordExtPassInfo.aiTemplates
                if (aiTemplates != null) {
                    val mediaTemplate: TakoAITemplates? = CollectionAccessUtils.getListItemOrNull(0, aiTemplates)
                    if (mediaTemplate != null && mediaTemplate.isMediaGenerationTask()) {
                        // image_template_id is written only for a media-generation first template
                        // and uses the info's own getTemplateId(), defaulting to "".
                        commonParams["image_template_id"] = relatedWordExtPassInfo.getTemplateId() ?: ""
                    }
                }
            }
            // The first three fields are null; commonParams may be empty when the creative gate is
            // not met.
            autoSendData.setRequestInfo(TakoEntranceRequestInfo(
                null, null, null, commonParams, imageTemplateXRequestInfo, generateType
            ))
        }

        builder.launch(context)
    }

    /**
     * 启动有模板的入口
     */
    @JvmStatic
    fun launchTemplateEntrance(
        context: Context?,
        aweme: Aweme?,
        sessionKey: String?,
        botId: String?,
        query: String?,
        attachments: MutableList<Any?>? = null,
        inputText: String? = null,
        imageUris: MutableList<Any?>? = null,
        skillLabel: DeepThinkMode? = null,
        templateInfo: TakoTemplateInfo,   //模板信息，必传
        direction: EntranceScreenType,
        // 接口透传参数
        requestParams: MutableMap<String?, String?>? = null,
        // 扩展参数
        reportParams: MutableMap<String?, String?>? = null,
        logParams: MutableMap<String?, String?>? = null,
        sessionParams: MutableMap<String?, String?>? = null,
    ) {
        if (context == null) return

        // requestParams is not handed to createEntranceRequest here; it travels only inside the
        // TakoEntranceRequestInfo set below. pageSource and sendType are not forwarded.
        val builder = createEntranceRequest(
            aweme, null, botId, null, sessionKey, query,
            attachments, null, direction,
            null, null, null, null,
            reportParams, logParams, sessionParams,
            null, null
        )
        val autoSendData = builder.autoSendData
        if (autoSendData != null) {
            // Unlike the other launches, no media-task check is made. The code is the template's
            // task code under the unified config, else 4, and templateInfo's generate type is
            // passed even when the config is off.
            val imageGenerateXRequestInfo = if (AigcCreateUnifyConfig.isCreateUnifyEnabled()) {
                GenerateTypeUtils.toTaskCode(templateInfo.getGenerateType())
            } else {
                4
            }
            autoSendData.setRequestInfo(
                TakoEntranceRequestInfo(
                    null,
                    null,
                    null,
                    requestParams, imageGenerateXRequestInfo, templateInfo.getGenerateType()
                )
            )
        }
        // Guide fields are overwritten only when the session has interaction-guide data;
        // firstRoundSugSource is explicitly cleared.
        val interactGuideData = builder.interactGuideData
        if (interactGuideData != null) {
            interactGuideData.inputTextContent = inputText
            interactGuideData.inputImageUrls = imageUris
            interactGuideData.firstRoundSugSource = null
            interactGuideData.inputSkillLabel = skillLabel

            interactGuideData.templateInfo = templateInfo
        }

        builder.launch(context)
    }

    /**
     * 创建聊天入口请求（通用）
     */
    @JvmStatic
    fun createEntranceRequest(
        aweme: Aweme?,
        feedParam: FeedParam2?,
        botId: String?,
        firstRenderTime: Long?,
        sessionKey: String? = null,
        query: String? = null,
        attachments: MutableList<Any?>? = null,
        sendType: SendType2? = null,
        direction: EntranceScreenType = EntranceScreenType.FULL_SCREEN,
        showListener: OnDimensionsChangedListener? = null,
        closeListener: OnPointMovedListener? = null,
        recallInfo: String? = null,
        nvaResource: MutableMap<String?, String?>? = null,
        // 扩展参数
        reportParams: MutableMap<String?, String?>? = null,
        logParams: MutableMap<String?, String?>? = null,
        sessionParams: MutableMap<String?, String?>? = null,
        // 接口透传参数
        requestParams: MutableMap<String?, String?>? = null,
        pageSource: String? = null,
    ): TakoConversationSession {
        val eventType: String? = feedParam?.getEventType()
        val firstRender = firstRenderTime ?: 0L
        // 计算访问时长截至当前的数据并缓存，用于后续上报和透传
        val snapshot = if (firstRender <= 0) {
            null
        } else {
            val stats: PlaybackStatsTracker = SearchServiceDelegate.getPlaybackStats()
            val isPlayback = SearchServiceDelegate.isPlaybackEvent(eventType)
            val elapsed = if (isPlayback) {
                (stats.getBufferTime() + (System.currentTimeMillis() - stats.getStartTime().toLong()))
            } else {
                0L
            }
            val duration = if (isPlayback) stats.getWatchTime() else System.currentTimeMillis() - firstRender
            ConsumptionSnapshot(elapsed, duration, isPlayback)
        }

        // 缓存访问时长
        val visitDurationSec = ValueBox<Long?>()
        if (snapshot != null) {
            // The router records elapsed plus duration against the aweme id. For example, buffer
            // 200, 3000 ms since start and watch 2500 record 5700. The per-visit value is then
            // 2500 / 1000 = 2 seconds, with integer division dropping the remainder.
            val elapsedTotal = snapshot.elapsed + snapshot.duration
            TakoEnterRouter.recordConsumptionDuration(elapsedTotal, aweme?.getAid())
            // 播放态：取 duration 并转秒；其他态：null
            visitDurationSec.element = if (snapshot.isPlaying) snapshot.duration / 1000 else null
        }

        var sessionKey = sessionKey
        // Default key is the feed event type plus "_tikbot", e.g. "feed" gives "feed_tikbot". A
        // null feedParam gives "_tikbot".
        if (sessionKey == null) {
            sessionKey = (feedParam?.getEventType() ?: "") + "_tikbot"
        }

        // All options are gathered into one SearchRequestBuilder, which is invoked on the freshly
        // created session before it is returned, so callers receive an already-filled session.
        val supplier = SearchRequestBuilder(
            direction, showListener, closeListener, query,
            attachments, null, sendType, sessionParams,
            recallInfo, requestParams,
            aweme, pageSource, feedParam, visitDurationSec,
            logParams, nvaResource, reportParams
        )

        val builder = TakoConversationSession(sessionKey, botId)
        supplier.invoke(builder)
        return builder
    }

    /**
     * 启动AI Bot入口
     */
    @JvmStatic
    fun launchAiBotEntrance(
        context: Context?,
        aweme: Aweme?,
        feedParam: FeedParam2?,
        botId: String?,
        firstRenderTime: Long?,
        query: String?,
        attachments: MutableList<Any?>? = null,
        botInfo: AIBotInfo? = null,
        prompt: String? = null,
        imageUris: MutableList<Any?>? = null,
        skillTag: String? = null,
        direction: EntranceScreenType,
        showListener: OnDimensionsChangedListener? = null,
        closeListener: OnPointMovedListener? = null,
        recallInfo: String? = null,
        reportParams: MutableMap<String?, String?>? = null,
        logParams: MutableMap<String?, String?>? = null,
        sessionParams: MutableMap<String?, String?>? = null,
        // 接口透传参数
        requestParams: MutableMap<String?, String?>? = null,
        bannerCustomizedInfo: BannerViewModel? = null,
    ) {
        if (context == null) return

        // This path forwards feedParam and firstRenderTime, so it can record consumption time. A
        // null sessionKey lets the key derive from the event type.
        val builder = createEntranceRequest(
            aweme, feedParam, botId, firstRenderTime, null, query, attachments,
            null, direction, showListener, closeListener,
            recallInfo, null, reportParams, logParams, sessionParams, requestParams, null
        )
        builder.editInteractGuide(AwS94S1200000_19(prompt, imageUris, bannerCustomizedInfo, 0))
        // botInfo is set only when provided. A sub-bot with a fresh random UUID session key is
        // created only when both botInfo and skillTag are present, so each launch gets a new
        // sub-bot session.
        if (botInfo != null) {
            builder.botInfo = botInfo
            if (skillTag != null) {
                // 创建子bot数据
                val subBotSessionKey = UUID.randomUUID().toString()
                builder.subBotData = TakoSubBotData(skillTag, subBotSessionKey, null)
            }
        }

        builder.setActionHandler(AwS595S0100000_33(aweme, 9))
        val autoSendData = builder.autoSendData
        if (autoSendData != null) {
            val customizedInfo = bannerCustomizedInfo?.let { BannerInfoUtils.toCustomizedInfo(it) }

            // Under the unified config, generateType comes from the first template's taskType of
            // the converted banner info; otherwise it is null.
            val generateType: Int? = if (AigcCreateUnifyConfig.isCreateUnifyEnabled()) {
                val taskType = customizedInfo?.aiTemplates?.let { ListUtils17.first(it) }?.taskType
                GenerateTypeUtils.toGenerateType(taskType)
            } else {
                null
            }
            val cxtInfoOfAITemplate: TakoAITemplates? = CollectionAccessUtils.getListItemOrNull(
                0, bannerCustomizedInfo?.let { BannerInfoUtils.toCustomizedInfo(it) }?.aiTemplates
            )
            // Same 0 / 4 / task-code rule as the after-feed launch, applied to the converted
            // banner info's first template.
            val imageGenerateXRequestInfo = if ((cxtInfoOfAITemplate != null) && cxtInfoOfAITemplate.isMediaGenerationTask()) {
                if (AigcCreateUnifyConfig.isCreateUnifyEnabled()) GenerateTypeUtils.toTaskCode(generateType) else 4
            } else {
                0
            }

            val commonParams: MutableMap<String?, String?> = LinkedHashMap()
            // Creative parameters are gated on the banner's feedbarType being "ai_play", not on a
            // creative-task flag. image_template_id here is the first template's templateId,
            // defaulting to "".
            if (bannerCustomizedInfo != null && BannerInfoUtils.toCustomizedInfo(bannerCustomizedInfo)?.feedbarType == "ai_play") {
                val customizedInfo1 = BannerInfoUtils.toCustomizedInfo(bannerCustomizedInfo)
                val jsonInput: String = if (customizedInfo1 != null) {
                    val gson = JsonConverter10.gson()
                    val templateInfo: TakoAITemplates? = customizedInfo1.aiTemplates?.let { ListUtils17.first(it) }
                    val taskType: String = templateInfo?.taskType ?: ""
                    GsonProtectorUtils.toJson(gson, TakoCreativeTaskInfo(taskType)) ?: ""
                } else {
                    ""
                }
                commonParams["creative_task_info"] = jsonInput
                commonParams["mode_source"] = "after_feed"
                val aiTemplates = BannerInfoUtils.toCustomizedInfo(bannerCustomizedInfo)?.aiTemplates
                if (aiTemplates != null) {
                    val templateInfo: TakoAITemplates? = CollectionAccessUtils.getListItemOrNull(0, aiTemplates)
                    if (templateInfo != null && templateInfo.isMediaGenerationTask()) {
                        val customizedInfo2 = BannerInfoUtils.toCustomizedInfo(bannerCustomizedInfo)
                        commonParams["image_template_id"] = customizedInfo2?.aiTemplates?.let {
                            ListUtils17.first(it)
                        }?.templateId
                            ?: ""
                    }
                }
            }
            autoSendData.setRequestInfo(
                TakoEntranceRequestInfo(
                    null,
                    null,
                    null,
                    commonParams, imageGenerateXRequestInfo, generateType
                )
            )
        }

        // Launch happens whether or not autoSendData was present.
        builder.launch(context)
    }
}
