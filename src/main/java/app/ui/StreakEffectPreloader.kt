/*
 * Keeps process-wide streak preload state and fills it in two steps: saveFonts places two font
 * files at per-creation info sticker paths, and preloadEffects caches sticker effects by resource
 * id. Callers must set creationId and enterEditParam before calling; the fake-level flag in
 * enterEditParam changes both the font source and the set of effect ids. Results go into the
 * public path fields and the effects map, and the durations go into StreakTimingStats. The
 * isPreloading and isFetchingEffects flags tie the steps together, and preloadEffects clears
 * isPreloading when it finishes.
 */
package app.ui

import com.bytedance.crash.Npth
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IInternalAVService
import com.ss.android.ugc.aweme.story.model.streaks.StoryStreakEnterEditParam
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object StreakEffectPreloader {

    val scope = CoroutineScope(
        CoroutineScopeFactory.dispatcher + DispatcherProvider.get()
    )
    /**
     * Built once when the object initializes; it is null if the effect service, the created
     * platform or its effect manager is null, and saveFonts then treats the fake-level font fetch
     * as failed.
     */
    val effectPlatform = ServiceManager.get().getService(IInternalAVService::class.java).effectService()?.run {
        val application = ServiceLocator.application
        ServiceLocator.get().regionService
        createEffectPlatform(
            application,
            RegionProvider.get(),
        )
    }?.effectManager?.effectPlatform
    /**
     * Keyed by resourceId and holding only requested ids; once every requested id is present,
     * later preloadEffects calls skip the fetch.
     */
    val effects = mutableMapOf<String, Effect>()
    /**
     * Set by saveFonts only when both gecko fonts resolve; otherwise it keeps its previous value.
     */
    var textBoldFontPath: String = ""
    var displayBoldFontPath: String = ""
    var enterEditParam: StoryStreakEnterEditParam? = null
    var streakState: StreakStateHolder? = null
    var creationId: String = ""
    /**
     * Zero or less means unknown; preloadStreaks fills it before the fonts and effects load.
     */
    var mufDaysCount: Int = 0
    var isPreloading: Boolean = false
    var isPreloadDone: Boolean = false
    /**
     * True when the fake-level display font download failed and displayBoldFontPath points at the
     * unmoved fallback file.
     */
    var usesFallbackFont: Boolean = false
    /**
     * Blocks a second fetch while one is in flight; that second caller returns without clearing
     * isPreloading.
     */
    private var isFetchingEffects: Boolean = false

    /**
     * Fetches downloaded effects for the sticker ids of the current mode and stores matching ones
     * in effects, then clears isPreloading.
     */
    suspend fun preloadEffects() {
        // Fake level requests three ids (bubble, text, fire animation); otherwise two.
        val effectIds = if (enterEditParam?.isFakeLevel == true) {
            listOf(
                StoryStreakFrameConfig.config.fakeLevelBottomBubbleResId,
                StoryStreakFrameConfig.config.bottomTextInfoStickerResId,
                StoryStreakFrameConfig.config.fireAnimInfoStickerResId
            )
        } else {
            listOf(
                StoryStreakFrameConfig.config.bottomTextInfoStickerResId,
                StoryStreakFrameConfig.config.fireAnimInfoStickerResId
            )
        }
        if (effectIds.all { effects[it] != null }) {
            isPreloading = false
            return
        }
        if (isFetchingEffects) return

        val networkStart = System.currentTimeMillis()
        isFetchingEffects = true
        // The resumed flag ensures the continuation resumes exactly once. The first non-empty
        // emission resumes with a copy and cancels the launched coroutine, and runCatching absorbs
        // that cancellation. If the flow ends or throws with no non-empty list, the check below
        // resumes with an empty list, so the flag reset below still runs.
        val updatedList: ArrayList<Effect> = suspendCoroutine { cont ->
            scope.launch {
                var resumed = false
                runCatching {
                    CoroutineDispatchers.dispatcher.get().platformDispatcher
                        .fetchDownloadedEffects(effectIds)
                        .collectLatest {
                            val effectList = it.nonEmptyEffectList
                            if (!resumed && !effectList.isNullOrEmpty()) {
                                resumed = true
                                cont.resume(ArrayList(effectList))
                                cancel()
                            }
                        }
                }
                if (!resumed) {
                    resumed = true
                    cont.resume(ArrayList())
                }
            }
        }
        StreakTimingStats.fetchEffectsMs = System.currentTimeMillis() - networkStart
        // Skips blank ids and ids outside the request; a later effect with the same id overwrites
        // the earlier one.
        updatedList.forEach { effect ->
            if (effect.resourceId.isNotEmpty() && effect.resourceId in effectIds) {
                effects[effect.resourceId] = effect
            }
        }
        isFetchingEffects = false
        isPreloading = false
    }

    /**
     * Resolves the display and text bold fonts, moves them under the creation's info sticker
     * directory and records the paths. It never throws: errors are reported and only the timing is
     * recorded.
     */
    suspend fun saveFonts() {
        val startTime = System.currentTimeMillis()
        var fontTextBoldPath = ""
        var fontDisplayBoldPath = ""
        runCatching {
            if (creationId.isEmpty()) {
                Npth.reportBizException(
                    "story_x_streaks",
                    Throwable(),
                    "save font return by creationId",
                    emptyMap(),
                    false,
                )
                // Returns from saveFonts itself because runCatching is inline, so neither
                // onSuccess nor onFailure runs and saveFontsMs is left unset.
                return
            }
            val fontTextBold = ServiceLocator.get().services.pathService.resolvePath(
                CreativeInfo(creationId, 0, null),
                PathScene.INFO_STICKER,
                "font/TikTok-Text-Bold.otf",
                true,
            )
            // 假等级通过特效平台下载展示字体，失败时回退到 gecko 资源中的字体；非假等级直接使用 gecko 资源
            var fontDownloadSuccess = true
            if (enterEditParam?.isFakeLevel == true) {
                val fontDownloadStart = System.currentTimeMillis()
                // Waits for the listener callback. With no platform it resumes with null at once,
                // which marks the download as failed.
                val displayBoldEffect = suspendCoroutine<Effect?> { cont ->
                    if (effectPlatform == null) {
                        cont.resume(null)
                        return@suspendCoroutine
                    }
                    effectPlatform?.fetchEffect(
                        StoryStreakFrameConfig.config.fakeLevelBottomTextFontEffectId,
                        null,
                        object : FetchEffectListener {
                            override fun onFail(effect: Effect?, exception: ExceptionResult?) {
                                cont.resume(null)
                            }

                            override fun onSuccess(effect: Effect?) {
                                cont.resume(effect)
                            }
                        },
                    )
                }
                // A null or invalid unzipPath marks failure, but the gecko fallback below applies
                // only when unzipPath is null.
                if (FileUtils.isInvalidPath(displayBoldEffect?.unzipPath)) {
                    fontDownloadSuccess = false
                }
                StreakTimingStats.fontEffectMs = System.currentTimeMillis() - fontDownloadStart
                fontDisplayBoldPath = displayBoldEffect?.unzipPath
                    ?: GeckoResourceLoader.loadGeckoResource("TikTok-Display-Bold.otf")
                        ?.content.orEmpty()
            } else {
                fontDisplayBoldPath = GeckoResourceLoader.loadGeckoResource("TikTok-Display-Bold.otf")
                    ?.content.orEmpty()
            }
            fontTextBoldPath = GeckoResourceLoader.loadGeckoResource("TikTok-Text-Bold.otf")
                ?.content.orEmpty()

            // If either path is empty, nothing is moved and the public path fields stay unchanged.
            if (fontDisplayBoldPath.isNotEmpty() && fontTextBoldPath.isNotEmpty()) {
                if (fontDownloadSuccess) {
                    val fontDisplayBold = ServiceLocator.get().services.pathService.resolvePath(
                        CreativeInfo(creationId, 0, null),
                        PathScene.INFO_STICKER,
                        "font/TikTok-Display-Bold.otf",
                        true,
                    )
                    // Moves rather than copies, so the source path no longer holds the file
                    // afterward.
                    FileUtils.moveFile(fontDisplayBoldPath, fontDisplayBold.absolutePath)
                    usesFallbackFont = false
                    displayBoldFontPath = fontDisplayBold.absolutePath
                } else {
                    // 字体下载失败时直接使用当前字体路径，不做拷贝
                    usesFallbackFont = true
                    displayBoldFontPath = fontDisplayBoldPath
                }
                FileUtils.moveFile(fontTextBoldPath, fontTextBold.absolutePath)
                textBoldFontPath = fontTextBold.absolutePath
            }
        }.onSuccess {
            StreakTimingStats.saveFontsMs = System.currentTimeMillis() - startTime
        }.onFailure {
            // The report includes whichever source paths had been resolved before the failure;
            // empty strings mean that step was not reached.
            val duration = System.currentTimeMillis() - startTime

            Npth.reportBizException(
                "story_x_streaks",
                it,
                "save font error",
                hashMapOf(
                    "duration" to duration.toString(),
                    "fontDisplayBoldPath" to fontDisplayBoldPath,
                    "fontTextBoldPath" to fontTextBoldPath,
                ),
                false,
            )
            StreakTimingStats.saveFontsMs = duration
        }
    }
}
