/*
 * Chooses and applies a grade variant of a dynamic-grade sticker according to the shared
 * currentLevel. getAdaptedEffectOrLaterApplyAfterDownload fills two caches keyed by resource id:
 * the variant list and the first requested effect. It returns either a downloaded variant or the
 * original while a download runs. updateLevel later uses those caches and resolveGradeKey to pick
 * a variant, downloads it, swaps it in on the main thread through applyAdaptedEffect and reports
 * the change as JSON. Each resource that applyAdaptedEffect replaces is recorded in
 * adaptedResourceIds, which changes what resolveGradeKey returns at level zero.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.performance.IPerformanceService
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectDynamicAdaptiveGradeKeyPrefixList
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectDynamicAdaptiveSetting
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object StickerEffectDynamicAdaptiveManager {

    private const val TAG = "StickerEffectDynamicAdaptiveManager"

    /**
     * key: resource id
     * value: grade effect list
     */
    @JvmField
    val effectListCache = ConcurrentHashMap<String, List<LiveEffect>>()

    /**
     * key: resource id
     * value: initial effect
     */
    @JvmField
    val effectCache = ConcurrentHashMap<String, LiveEffect>()

    /**
     * Resource ids whose sticker applyAdaptedEffect has replaced; for these, resolveGradeKey maps
     * an empty grade key at level zero or above to grade 0.
     */
    @JvmField
    val adaptedResourceIds = ConcurrentHashSet<String>()

    /**
     * Current level: 0 keeps the grade, negative values step the grade key down
     */
    @JvmField
    var currentLevel = 0

    /**
     * STEP 1-3 - application adapted effect
     */
    suspend fun updateLevel(
        currentEffect: LiveEffect,
        callback: ResultCallback10?
    ) {
        // Effects that are not dynamic-grade are skipped entirely, and the callback is not called
        // for them.
        if (currentEffect.isDynamicGrade()) {
            Logger26.i(
                TAG,
                "updateLevel: currentLevel = $currentLevel"
            )
            Logger26.i(
                TAG,
                "updateLevel: currentEffect: ${currentEffect.getEffectId()}, gradeKey: ${currentEffect.getGradeKey()}"
            )

            // STEP 1 - 通过新特效的 resourceId 获取需要应用设备等级表情
            // 从缓存中获取
            val oldEffect = effectCache[currentEffect.resourceId]
            // At level 0 the cached initial effect is used as is, and it is null if that resource
            // was never cached. At other levels the key is resolved from the cached initial
            // effect, or the current key if nothing is cached, and is then looked up in the cached
            // variant list.
            val targetEffect = when (currentLevel) {
                0 -> {
                    // 如果是最初档位或档位未更新之前仍然获取当前档位效果
                    oldEffect
                }
                else -> {
                    // 其他都获取缓存表情包
                    val targetGradeKey = effectCache[currentEffect.resourceId]?.let { resolveGradeKey(currentLevel, it) } ?: currentEffect.getGradeKey()
                    effectListCache[currentEffect.resourceId]?.firstOrNull { effect -> effect.getGradeKey() == targetGradeKey }
                }
            }

            Logger26.i(
                TAG,
                "updateLevel: targetEffect: ${targetEffect?.effectId}, gradeKey: ${targetEffect?.getGradeKey()}"
            )

            targetEffect?.let { target ->
                // STEP 2 - 下载
                if (!EffectDownloader.isDownloaded(target)) {
                    EffectDownloader.awaitDownload(target)
                }
                // STEP 3 - 应用，替换特效
                if (EffectDownloader.isDownloaded(target)) {
                    withContext(Dispatchers.Main) {
                        applyAdaptedEffect(target)
                    }
                }
            }

            // STEP 4 - callback
            if (currentEffect.getGradeKey() != targetEffect?.getGradeKey()) {
                // The JSON lists the cached initial effect, the current effect and the target with
                // error_code 0, whether or not applyAdaptedEffect replaced anything; missing
                // values become empty strings.
                val initParams = JSONObject()
                initParams.put("effect_id", oldEffect?.effectId ?: "")
                initParams.put("effect_resource_id", oldEffect?.resourceId ?: "")
                initParams.put("effect_grade_key", oldEffect?.getGradeKey() ?: "")
                val fromParams = JSONObject()
                fromParams.put("effect_id", currentEffect.effectId)
                fromParams.put("effect_resource_id", currentEffect.resourceId)
                fromParams.put("effect_grade_key", currentEffect.getGradeKey())
                val toParams = JSONObject()
                toParams.put("effect_id", targetEffect?.effectId ?: "")
                toParams.put("effect_resource_id", targetEffect?.resourceId ?: "")
                toParams.put("effect_grade_key", targetEffect?.getGradeKey() ?: "")
                val result = JSONObject()
                result.put("init", initParams)
                result.put("from_params", fromParams)
                result.put("to_params", toParams)
                result.put("error_code", 0)
                val resultJson = result.toString()
                callback?.onResult(resultJson)
            } else {
                // When the current key already equals the target key, nothing changes and
                // error_code -4 is reported.
                callback?.onResult(JSONObject().apply { put("error_code", -4) }.toString())
            }
        }
    }

    /**
     * 已下载时返回当前档位的适配表情，否则返回原表情并开始获取或下载适配表情
     */
    @JvmStatic
    fun getAdaptedEffectOrLaterApplyAfterDownload(
        originEffect: LiveEffect
    ): LiveEffect {
        // The preview page, a disabling setting and non-dynamic-grade effects all get the original
        // effect back without touching any cache.
        if (isPreviewPage()) {
            return originEffect
        }
        if (LiveEffectDynamicAdaptiveSetting.disable()) {
            return originEffect
        }
        Logger26.i(
            TAG,
            "getAdaptedEffectOrLaterApplyAfterDownload: originEffect: ${originEffect.getEffectId()}, isDynamicGrade: ${originEffect.isDynamicGrade()}"
        )
        // 如果不需要动态适配档位配置，直接返回原来的 effect
        if (!originEffect.isDynamicGrade()) {
            return originEffect
        }

        // 从缓存中读取需要应用的表情包合集
        val effectList = effectListCache[originEffect.resourceId]
        // With no cached variants, the fetch runs in the background and this call returns the
        // original. The caches are filled only by the fetch callback, so a later call for the same
        // resource finds them.
        if (effectList.isNullOrEmpty()) {
            // 缓存中没有的话，异步请求并下载档位表情合集
            createStickerViewModel().fetchAndDownloadGradeEffectList(originEffect) { gradeEffectList ->
                effectListCache[originEffect.resourceId] = gradeEffectList
                // The effect whose fetch completes becomes the resource's initial effect, and each
                // completed fetch overwrites both entries.
                effectCache[originEffect.resourceId] = originEffect
            }

            // 先返回原始表情
            return originEffect
        }

        // 表情包合集存在，获取当前需要应用的表情包具体值
        val adaptedEffectGradeKey = resolveGradeKey(currentLevel, originEffect)
        var adaptedEffect = originEffect
        // An empty resolved key, or a key with no matching variant, keeps the original effect.
        if (adaptedEffectGradeKey.isNotEmpty()) {
            adaptedEffect = effectList.firstOrNull { effect -> effect.getGradeKey() == adaptedEffectGradeKey } ?: originEffect
        }

        Logger26.i(
            TAG,
            "getAdaptedEffectOrLaterApplyAfterDownload: originEffect: ${originEffect.getEffectId()}, gradeKey: ${originEffect.getGradeKey()}"
        )
        Logger26.i(
            TAG,
            "getAdaptedEffectOrLaterApplyAfterDownload: adaptedEffect: ${adaptedEffect.getEffectId()}, gradeKey: ${adaptedEffect.getGradeKey()}"
        )

        // If the variant is not downloaded yet, a download starts with
        // AdaptedEffectDownloadListener and the original is returned for now.
        if (EffectDownloader.isDownloaded(adaptedEffect)) {
            // 已下载，返回适配包
            return adaptedEffect
        } else {
            // 没下载，返回原值并开始下载
            EffectDownloader.download(adaptedEffect, AdaptedEffectDownloadListener(adaptedEffect))
        }
        return originEffect
    }

    /**
     * 根据当前档位计算目标 gradeKey
     */
    @JvmStatic
    fun resolveGradeKey(currentLevel: Int, effect: LiveEffect): String {
        // The prefix is the first configured one that the current key starts with, or loki_astc_
        // otherwise. Each negative level steps the grade further, up to grade 2. For example,
        // loki_astc_0 at level -1 gives loki_astc_1, and at level -3 gives loki_astc_2;
        // loki_astc_1 at level -1 gives loki_astc_2. Levels of zero or above keep the key, and any
        // key other than the empty one and grades 0 and 1 is returned unchanged.
        val effectGradeKeyPrefix = LiveEffectDynamicAdaptiveGradeKeyPrefixList.list
            .firstOrNull { effect.getGradeKey().startsWith(it) } ?: "loki_astc_"
        return when (effect.getGradeKey()) {
            "" -> {
                // 如果包没应用，取决于当前的档位
                when (currentLevel) {
                    -1 -> "${effectGradeKeyPrefix}0"
                    -2 -> "${effectGradeKeyPrefix}1"
                    in Int.MIN_VALUE..-3 -> "${effectGradeKeyPrefix}2"
                    else -> {
                        // 已经适配过的资源使用 0 档，否则返回空
                        if (adaptedResourceIds.contains(effect.resourceId)) {
                            "${effectGradeKeyPrefix}0"
                        } else {
                            ""
                        }
                    }
                }
            }
            // XXX_xx_0
            "${effectGradeKeyPrefix}0" -> when (currentLevel) {
                -1 -> "${effectGradeKeyPrefix}1"
                in Int.MIN_VALUE..-2 -> "${effectGradeKeyPrefix}2"
                else -> "${effectGradeKeyPrefix}0"
            }
            // XXX_xx_1
            "${effectGradeKeyPrefix}1" -> when (currentLevel) {
                in Int.MIN_VALUE..-1 -> "${effectGradeKeyPrefix}2"
                else -> "${effectGradeKeyPrefix}1"
            }
            else -> effect.getGradeKey()
        }
    }

    /**
     * STEP 2
     */
    @JvmStatic
    fun applyAdaptedEffect(targetEffect: LiveEffect) {
        // The sticker-tagged effect applied last counts as the current sticker; if none is
        // applied, nothing happens.
        val currentEffect = EffectRepository.getInstance().getEffectsByTag(EffectConstants.EFFECT_TAG_STICKER).lastOrNull() ?: return
        // 是否应该替换取决于已经应用的特效是否与适配包属于同一资源且档位不同
        if (currentEffect.resourceId == targetEffect.resourceId && currentEffect.getGradeKey() != targetEffect.getGradeKey()) {
            // A swap happens only for the same resource at a different grade. The id is recorded
            // first, so later level-0 resolutions of an empty key pick grade 0.
            adaptedResourceIds.add(targetEffect.resourceId)
            AudienceStats.reportEffectApplied(targetEffect, false)
            // set up strategy
            ServiceLocator.getService(IPerformanceService::class.java).getPerformanceManager()
            PerformanceStatus.stickerResourceId = targetEffect.resourceId
            PerformanceStatus.stickerGradeKey = targetEffect.getGradeKey()
            Logger26.i(
                TAG,
                "applyAdaptedEffect: ${targetEffect.getEffectId()} ${targetEffect.getGradeKey()}, " +
                        "currentEffect: ${currentEffect.getEffectId()} ${currentEffect.getGradeKey()}"
            )
            EffectRepository.getInstance().applyEffect(targetEffect, EffectConstants.EFFECT_TAG_STICKER)
        } else {
            Logger26.i(
                TAG,
                "currentResourceId: ${currentEffect.resourceId}, adaptedResourceId: ${targetEffect.resourceId}, " +
                    "currentGradeKey: ${currentEffect.getGradeKey()}, adaptedGradeKey: ${targetEffect.getGradeKey()}"
            )
        }
    }
}
