/*
 * Fetches the gift monitor sticker effect, trying the local category cache before the server,
 * converts it to a LiveEffect with rewritten extra JSON, and downloads its resources. Fetch
 * results and download outcomes are sent as events sharing room and effect parameters.
 * applyMonitorEffect is the entry point, and savedEffect is the slot the apply and save actions
 * share.
 */
package app.ui

import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.gift.GiftService
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftStickerMonitorSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.android.livesdkapi.host.IHostCreativeTool
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchEffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.suspendCoroutine

object StickerMonitorHelper {

    /**
     * Effect kept between calls; ApplyMonitorEffectAction reuses it instead of fetching, and
     * SaveMonitorEffectAction replaces it, null included.
     */
    var savedEffect: LiveEffect? = null

    suspend fun fetchMonitorEffect(
        resourceId: String,
        panelName: String
    ): LiveEffect? {
        var modelSource = 1
        val creativeTool =
            ServiceLocator.get(IHostCreativeTool::class.java)
        val effectManager = creativeTool.getEffectManager()

        // 1 reads the category from the local cache, 2 fetches it from the server
        suspend fun fetchCategoryResult(modelSource: Int): CategoryFetchResult {
            return suspendCoroutine {
                when (modelSource) {
                    1 -> effectManager.fetchCategoryEffectFromCache(
                        panelName,
                        "all",
                        0, 0, 0, "0", CategoryFetchListener(resourceId, it)
                    )

                    2 -> effectManager.fetchCategoryEffect(
                        panelName,
                        "all",
                        0,
                        0,
                        0,
                        "0",
                        CategoryFetchListener(resourceId, it),
                    )
                }
            }
        }

        var result: CategoryFetchResult = fetchCategoryResult(1)
        var targetEffect: Effect? = result.effect
        // A cache miss falls back to the server; e.g. the cache returns no effect, the server
        // returns one, and success is reported with model_source 2.
        if (targetEffect == null) {
            modelSource = 2
            result = fetchCategoryResult(2)
            targetEffect = result.effect
            // Only the server path is checked for an error; missing error details are reported as
            // code -1 and "Unknown fetch error", and a missing effect id as -1.
            if (targetEffect == null || result.error != null) {
                reportFetchResult(
                    result.error?.msg ?: "Unknown fetch error",
                    result.error?.errorCode ?: -1,
                    modelSource,
                    result.effect?.effectId?.toLongOrNull() ?: -1,
                    false
                )
                return null
            }
        }
        // Sampled at fetch time and sent as is_resource_downloaded in the success event.
        val downloaded = effectManager.isEffectDownloaded(targetEffect)
        val baseLiveEffect =
            ServiceLocator.get(IEffectService::class.java)
                .convertStickerBean(targetEffect)
        // Replaces the converted effect's extra with a small JSON map holding the effect id, the
        // gift_monitor panel tag and, when available, effect_type copied from the original extra.
        val extra = mutableMapOf(
            "effect_id" to baseLiveEffect.effectId.toString(),
            "sticker_panel" to "gift_monitor"
        )
        // When extra is null or lacks effect_type, the thrown error is swallowed and the key is
        // simply left out.
        runCatching {
            extra["effect_type"] =
                JSONObject(baseLiveEffect.extra ?: "").get("effect_type").toString()
        }
        baseLiveEffect.extra = JsonUtils5.toJson(extra)
        reportFetchResult(
            "Fetch success",
            0,
            modelSource,
            baseLiveEffect.effectId,
            downloaded
        )
        return baseLiveEffect
    }

    /**
     * Adds the fields shared by both events, including room status as sticker_scene, and room and
     * anchor ids only when a RoomKey value is present.
     */
    fun EventLogBuilder.appendCommonParams(effectId: Long) {
        setChannelGlobals()
        putValue(effectId, "effect_id")
        putValue(LiveGiftStickerMonitorSetting.resourceId, "resource_id")
        putValue(GiftService.roomStatus, "sticker_scene")
        DataChannelGlobal.get(RoomKey::class.java)?.let { room ->
            putValue(room.id, "room_id")
            putValue(room.ownerUserId, "anchor_id")
        }
    }

    fun reportFetchResult(
        error: String,
        errorCode: Int,
        modelSource: Int,
        effectId: Long,
        isDownloaded: Boolean
    ) {
        EventFactory.createEvent("gift_sticker_monitor_effect_fetch").apply {
            putValue(errorCode, "error_code")
            putValue(error, "error_reason")
            putValue(modelSource, "model_source")
            putValue(if (isDownloaded) 1 else 0, "is_resource_downloaded")
            appendCommonParams(effectId)
            send()
        }
    }

    /**
     * Suspends until a fetch listener callback resumes; both callbacks resume normally, with null
     * on success or the ExceptionResult on failure, so no exception escapes here.
     */
    suspend fun downloadEffect(effect: LiveEffect) {
        var errorCode = 0
        var errorReason = "Download success"
        val creativeTool =
            ServiceLocator.get(IHostCreativeTool::class.java)
        val effectManager = creativeTool.getEffectManager()
        effect.effect?.let { baseEffect ->
            if (effectManager.isEffectDownloaded(baseEffect)) {
                // Already-downloaded effects return without sending a download event.
                return // already downloaded
            }
            val result: ExceptionResult? = suspendCoroutine {
                effectManager.fetchEffect(baseEffect, object : IFetchEffectListener {
                    override fun onSuccess(fetched: Effect?) {
                        it.resumeWith(Result.success(null))
                    }

                    override fun onFail(effect: Effect?, exceptionResult: ExceptionResult) {
                        it.resumeWith(Result.success(exceptionResult))
                    }
                })
            }
            // A failure reports its own code and message, then returns before the success report.
            if (result != null) {
                errorCode = result.errorCode
                errorReason = result.msg
                reportDownloadResult(errorCode, effect.effectId, errorReason)
                return
            }
        } ?: return
        // Reached only after a successful fetch, so it sends code 0 with "Download success".
        reportDownloadResult(errorCode, effect.effectId, errorReason)
        return
    }

    fun reportDownloadResult(errorCode: Int, effectId: Long, errorReason: String) {
        EventFactory.createEvent("gift_sticker_monitor_effect_download").apply {
            putValue(errorCode, "error_code")
            putValue(errorReason, "error_reason")
            appendCommonParams(effectId)
            send()
        }
    }

    /**
     * Runs the runnable at once on the calling thread when the composer already holds gift_monitor
     * effects; otherwise launches ApplyMonitorEffectAction on a new IO scope with the current
     * resource id and panel name.
     */
    fun applyMonitorEffect(runnable: Runnable, shouldSave: Boolean) {
        val resourceId = LiveGiftStickerMonitorSetting.resourceId
        val panelName = LiveGiftStickerMonitorSetting.panelName
        if (EffectComposers.getBaseComposerManager()
                .getEffects("gift_monitor").isNotEmpty()
        ) {
            runnable.run()
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            ApplyMonitorEffectAction(runnable, resourceId, panelName, shouldSave)()
        }
    }
}
