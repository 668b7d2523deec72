/*
 * Fetches text-template effects and their font dependencies, caches the results and applies them
 * to the text sticker editor. fetchTemplateResource serves an item from the cache or fetches the
 * effect on an IO coroutine. It builds a TemplateFontResult through resolveFontResult and reports
 * loading, ready or error to the callback on the main thread. preLoadNext fills the same cache in
 * the background, and onDestroy cancels those preload jobs. applyTemplate hands a result to the
 * editor panel, which getTextTemplateApi reaches through the sticker component chain held by the
 * DI container.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextTemplateModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TemplateDownloadHost(
    private val services: DiContainer,
) {
    /**
     * Resolved lazily, so the container is only queried on first use.
     */
    private val effectPlatform by lazy { services.get<EffectPlatform>() }

    private val editModel by lazy { services.get<VideoPublishEditModel>() }

    private val templateCacheProvider by lazy { services.get<TemplateResourceCacheProvider>() }

    /**
     * Holds every job started by preLoadNext so that onDestroy can cancel them; entries are never
     * removed.
     */
    private val preloadJobList = mutableListOf<Job>()

    /**
     * Walks from the sticker edit API to its sticker component, then to the text sticker view and
     * its editor panel, returning null as soon as any step is missing.
     */
    fun getTextTemplateApi(): TextTemplateApi? {
                    val view = services.getOrNull(null, StickerEditApi::class.java) ?: return null
                    val stickComponent =
                        view.getComponent(StickerComponentApi::class.java) ?: return null
                    val textView =
                        stickComponent.getStickerView(StickerType.TEXT) as TextStickerView? ?: return null
                    val textTemplateApi = textView.getEditorPanel()

                    return textTemplateApi
    }

    /**
     * True only when the current sticker's data carries a non-empty template path; a missing API,
     * sticker or template model all give false.
     */
    fun hasTemplate(): Boolean {
                    val templateApi = getTextTemplateApi() ?: return false
                    val stickerTextData = templateApi.getCurrentSticker()?.data as TextStickerModel?
                    val templatePath = stickerTextData?.getTextTemplateModel()?.templatePath

                    return !templatePath.isNullOrEmpty()
    }

    fun onDestroy() {
                    // runCatching keeps a failure in logging or cancelling from escaping teardown.
                    runCatching {
                        Logger.info(TextStickerLog.TAG, "onDestroy preloadJobList")
                        // cancel all preload jobs
                        preloadJobList.forEach { it.cancel(null) }
                    }

    }

    fun preLoadNext(effectId: String) {
                    Logger.info(TextStickerLog.TAG, "preLoadNext")
                    val templateResourceCacheProvider = templateCacheProvider
                    // Returns early for an empty id or an id already cached; an id whose fetch is
                    // still in flight is not detected here, so a repeat call starts another job.
                    if (effectId.isEmpty() || templateResourceCacheProvider.get(effectId) != null) {
                        return
                    }

                    val job = CoroutineScope(Dispatchers.IO).launch {
                        val model = editModel
                        // Stores the fetched result under the requested effectId, the key that
                        // preLoadNext and fetchTemplateResource check.
                        val onPreloaded = { fontResult: TemplateFontResult ->
                            templateResourceCacheProvider.put(effectId, fontResult)
                        }
                        val startTime = System.currentTimeMillis()
                        TemplatePreloader.effectFetcher.fetchEffect(
                            effectId,
                            null,
                            PreloadEffectCallback(model, onPreloaded, startTime, effectId),
                        )
                    }
                    preloadJobList.add(job)
    }

    fun applyTemplate(
        templateFontResult: TemplateFontResult,
        itemData: InspirationItemData,
    ) {
                    val effect = templateFontResult.effect
                    val newTemplate = TextTemplateTools.isNewTemplateGroup(templateFontResult.effect)
                    // New-template-group effects take the item content as the text; all others
                    // take the title.
                    val textContent =
                        if (TextTemplateTools.isNewTemplateGroup(templateFontResult.effect)) {
                            itemData.getContent()
                        } else {
                            itemData.getTitle()
                        }
                    // The font model is built only when the result carries a font effect;
                    // otherwise null is passed as fontModel.
                    val text = templateFontResult.fontEffect?.let {
                        TextFontModelMapper.toFontModel(
                            it,
                            templateFontResult.fontPath,
                        )
                    }
                    // Starts at -1 so that a missing panel, or one reporting zero or less, falls
                    // through to the saved keyboard height.
                    var keyboardHeight = -1
                    val templateApi = getTextTemplateApi()
                    if (templateApi != null) {
                        keyboardHeight = templateApi.getKeyboardHeight()
                    }
                    if (keyboardHeight <= 0) {
                        keyboardHeight = StickerDirs.getSavedKeyboardHeight()
                    }
                    // The panel is looked up again; if it is gone, nothing is applied.
                    val editorPanel = getTextTemplateApi() ?: return
                    editorPanel.applyTextTemplate(
                        true,
                        keyboardHeight,
                        TextTemplateModel(
                            effect.getUnzipPath(),
                            true,
                            TextTemplateTools.isNewTemplate(effect),
                            true,
                            textContent,
                            false,
                            false,
                            false,
                            templateFontResult.fontEffect?.getEffectId()
                                ?: "",
                            templateFontResult.fontPath,
                            effect.getEffectId() ?: "",
                            TextTemplateTools.isFromL8(effect),
                            newTemplate,
                            effect.getName() ?: "",
                            templateFontResult.extraInfo,
                            -1,
                            null,
                            false,
                            false,
                            false,
                            false,
                            null,
                            templateFontResult.dependResourceJson, // json resource
                            true,
                            newTemplate,
                            runCatching {
                                // Reads default_select_index from the effect's extra JSON; a
                                // missing key or extra JSON that is absent or unparsable gives 0.
                                JSONObject(effect.getExtra())
                            }.getOrNull()?.optInt("default_select_index", 0)
                                ?: 0,
                            listOf(itemData.getTitle(), itemData.getContent()),
                        ), // templateModel
                        text, // fontModel
                        { },
                    )

    }

    suspend fun resolveFontResult(
        effect: Effect,
        data: InspirationItemData,
    ): TemplateFontResult {
            // Suspends until the template's dependent resources are fetched through the effect
            // platform.
            val effectDependResources = TextTemplateTools.instance.fetchTemplateDependResources(
                effectPlatform,
                effect,
                true,
                { false },
                { true },
            )

            return when (effectDependResources) {
                is DependResourceResult.Success -> {
                    val gson = ServiceLocator.getInstance().getGson()
                    val templateDependResourceJson = GsonProtectorUtils.toJson(gson, effectDependResources.data)
                    var fontEffectDependResource =
                            effectDependResources.data.dependResourceList.firstOrNull {
                                it.type == "fonts"
                            }

                    val fontPath =
                            TextTemplateTools.findFontFile(fontEffectDependResource?.resourcePath)
                    val fontName = if (TextTemplateTools.isNewTemplateGroup(effect)) data.getContent() else data.getTitle()
                    val fontEffect = fontEffectDependResource?.effect

                    TemplateFontResult(
                        effect,
                        fontEffect,
                        fontPath ?: "",
                        fontName,
                        "",
                        templateDependResourceJson,
                    ).also {
                        // Caches under the effect's own id, so later fetchTemplateResource and
                        // preLoadNext calls for it skip fetching.
                        templateCacheProvider.put(effect.getEffectId(), it)
                    }
                }
                is DependResourceResult.Failure -> {
                    // Propagates to the caller; inside fetchTemplateResource it is caught,
                    // reported and turned into onResourceError.
                    throw IllegalStateException("Failed to fetch template depend resources for ${effect.getEffectId()}")
                }
            }
    }

    fun fetchTemplateResource(itemId: Int, itemData: InspirationItemData, callback: TemplateResourceCallback) {
        // if cache has template, deliver it directly
        val cache = templateCacheProvider.get(itemData.getEffectId())
        // A hit calls onResourceReady on the caller's thread, with no onResourceLoading first.
        if (cache != null) {
            callback.onResourceReady(itemId, cache)
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            val fetchTemplateApiStart = System.currentTimeMillis()
            try {
                // Loading is signalled on the main thread before any fetching starts.
                withContext(Dispatchers.Main) {
                    callback.onResourceLoading(itemId)
                }

                // The coroutine suspends until the continuation handed to
                // ContinuationEffectCallback is resumed with the effect.
                val effect = suspendCancellableCoroutine<Effect> {
                    effectPlatform.fetchEffect(
                        itemData.getEffectId(),
                        null,
                        ContinuationEffectCallback(it, 2),
                    )
                }
                val cache = templateCacheProvider
                // The cache is checked again under the fetched effect's id, since a preload or an
                // earlier resolve may have filled it during the fetch.
                val fontCacheValue = Ref.ObjectRef<TemplateFontResult?>().apply {
                    element = cache.get(effect.getEffectId())
                }
                val isNewTextTemplate =
                    TextTemplateTools.isNewTemplate(effect)
                if (isNewTextTemplate) {
                    if (fontCacheValue.element == null) {
                        // On a miss, the font dependencies are resolved, which also stores the
                        // result in the cache.
                        fontCacheValue.element = resolveFontResult(effect, itemData)
                    }
                    withContext(Dispatchers.Main) {
                        callback.onResourceReady(
                            itemId,
                            fontCacheValue.element!!,
                        )
                    }
                } else {
                    // Effects that are not new text templates are only logged, and the coroutine
                    // ends here.
                    Logger.info(
                        TextStickerLog.TAG,
                        "onSuccess :${effect.getEffectId()} but not new text template",
                    )
                    return@launch
                }
            } catch (ex: Exception) {
                // Any exception from the steps above, including the Failure thrown by
                // resolveFontResult, is timed from the coroutine start and reported before the
                // error callback.
                val costTime = System.currentTimeMillis() - fetchTemplateApiStart
                DependencyReporter.reportTemplateFetch(
                    costTime,
                    editModel,
                    itemData.getEffectId(),
                    "",
                    false,
                    false,
                    true,
                )

                withContext(Dispatchers.Main) {
                    callback.onResourceError(itemId)
                }
            }
        }
    }
}
