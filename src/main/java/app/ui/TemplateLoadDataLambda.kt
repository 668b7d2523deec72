/*
 * Loads the create-tab template list. It publishes a loading state, then bridges the repository's
 * callback-based fetch into a suspension and keeps only AIGC templates of the enabled kinds plus
 * ame templates. It caps the list at eight when entrance optimization is off. It then reports the
 * outcome and publishes a success or error state.
 */
package app.ui

import app.sticker.StickerPanelRepository
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.effectmanager.common.utils.NetworkUtils
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.TemplateEffectsViewModel

import kotlin.coroutines.suspendCoroutine

/**
 * Must run in a coroutine and suspends until the listener given to fetchTemplates resumes the
 * continuation with an error and list pair.
 */
private suspend fun TemplateEffectsViewModel.loadData() {
    TraceSection.section("TemplateEffectsViewModel@8e3c.loadData$1") {
        // Loading is published before the cache check and the fetch, so the UI is in a loading
        // state for the whole request.
        updateTemplateState(FetchResult.loading())

        // 无网络且缓存开关开启时使用缓存
        val useCache = !NetworkUtils.isNetworkAvailable(ServiceLocator.appContext) &&
            SettingsRegistry.getPrimaryProvider().getBoolean(31744, "is_create_tab_cache_enabled", true, false)

        val repo = stickerHolder.getRepository()
        // A repository of another type, or empty extra params, gives null rather than an empty
        // value.
        val extraParams = (repo as? StickerPanelRepository)?.buildExtraParams(false)?.takeIf { it.isNotEmpty() }
        val (error, result) = suspendCoroutine<Pair<Throwable?, List<Effect>>> { continuation ->
            stickerHolder.getRepository().panelState.fetchTemplates(
                0,
                0,
                0,
                0,
                TemplateEffectsFetchListener(this@loadData, continuation),
                "default",
                "create_new",
                "0",
                extraParams,
                useCache
            )
        }

        // The flag picks the ordering. With it on, a single filter keeps fetched order, for
        // example [aigc1, ame1, aigc2] stays as it is. With it off, ame templates come first,
        // giving [ame1, aigc1, aigc2], and an effect matching both tests appears twice.
        val aigcTemplateList = when {
            SettingsManager.getInstance().getBooleanValue("ame_aigc_filter_list_reorder_fix", true) -> {
                val targetEffectTypeSet = when {
                    // Both entries enabled allow all three AIGC types, image-to-image alone allows
                    // only ai_create, video alone allows the two video types, and neither allows
                    // none.
                    AigcI2iChecker.isI2iEnabled() && AigcI2vChecker.isI2vEnabled() ->
                        setOf("ai_create", "ai_create_i2v", "ai_create_fl2v")

                    AigcI2iChecker.isI2iEnabled() -> setOf("ai_create")
                    AigcI2vChecker.isI2vEnabled() -> setOf("ai_create_i2v", "ai_create_fl2v")
                    else -> emptySet()
                }

                // This count is computed separately from the filter below and covers AIGC matches
                // only.
                ToolsLog.info(
                    LogChannel.DEFAULT,
                    "TemplateEffectsViewModel",
                    "aigcTemplateList size ${
                        if (targetEffectTypeSet.isEmpty()) 0
                        else result.count { EffectTypeUtil.getEffectType(it) in targetEffectTypeSet }
                    }"
                )
                ToolsLog.info(
                    LogChannel.DEFAULT,
                    "TemplateEffectsViewModel",
                    "ameTemplateList size ${result.count { EffectTypeUtil.isAmeEffect(it) }}"
                )

                // An effect that passes either test is kept once, in its fetched position.
                result.filter {
                    (targetEffectTypeSet.isNotEmpty() && EffectTypeUtil.getEffectType(it) in targetEffectTypeSet) ||
                        EffectTypeUtil.isAmeEffect(it)
                }
            }
            else -> {
                val targetEffectTypeList: List<String> = when {
                    AigcI2iChecker.isI2iEnabled() && AigcI2vChecker.isI2vEnabled() ->
                        listOf("ai_create", "ai_create_i2v", "ai_create_fl2v")

                    AigcI2iChecker.isI2iEnabled() -> listOf("ai_create")
                    AigcI2vChecker.isI2vEnabled() -> listOf("ai_create_i2v", "ai_create_fl2v")
                    else -> emptyList()
                }

                val aigcTemplateList: List<Effect> =
                    if (targetEffectTypeList.isEmpty()) emptyList()
                    else result.filter { EffectTypeUtil.getEffectType(it) in targetEffectTypeList }

                ToolsLog.info(
                    LogChannel.DEFAULT,
                    "TemplateEffectsViewModel",
                    "aigcTemplateList size ${aigcTemplateList.size}"
                )

                val ameTemplateList = result.filter { EffectTypeUtil.isAmeEffect(it) }

                ToolsLog.info(
                    LogChannel.DEFAULT,
                    "TemplateEffectsViewModel",
                    "ameTemplateList size ${ameTemplateList.size}"
                )

                ameTemplateList + aigcTemplateList
            }
        }

        // 未开启入口优化时最多保留 8 条
        val shouldOptimizeEntrance = TemplateEntranceConfig.isEntranceOptimized()
        // For example, twelve templates with optimization off keep the first eight, while with it
        // on all twelve are kept.
        val finalTemplateList: List<Effect> = when {
            !shouldOptimizeEntrance && aigcTemplateList.isNotEmpty() && aigcTemplateList.size > 8 ->
                aigcTemplateList.subList(0, 8)
            else -> aigcTemplateList
        }

        // On error the filtered list is discarded; the original message goes only to
        // reportFetchResult, and the state carries a generic exception.
        if (error != null) {
            TemplateEffectsViewModel.reportFetchResult(error.message, false)
            updateTemplateState(FetchResult.ofError<List<Effect>>(Exception("Error fetching template effects")))
        } else {
            TemplateEffectsViewModel.reportFetchResult(null, true)
            // The list is copied into a new ArrayList, which also detaches it from the subList
            // view taken above.
            updateTemplateState(FetchResult.success(ArrayList<Effect>(finalTemplateList as Collection<Effect>)))
        }
        return@section
    }
}
