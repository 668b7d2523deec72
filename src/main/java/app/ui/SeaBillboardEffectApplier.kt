/*
 * Applies and cancels billboard effects through a BillboardEffectService and keeps a
 * UseEffectRecord in a BillboardStateStore. applyEffect reads the stored record, tracks the author
 * when the room data is valid, deactivates the store and cancels the active effect. setEffect
 * first downloads missing resources, then applies the effect, refreshes the service state and
 * records a successful use. Store calls hop to the default pool, while cancel and set run on the
 * fast main dispatcher.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveBillboardTrackParams
import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.withContext

class SeaBillboardEffectApplier {
    val store = BillboardStateStore()

    companion object {
        @JvmStatic
        fun reportEffect(event: String, msg: String, data: SeaLiveEffectRootData) {
            // Forwards source and scene from data, with an empty extra.
            reportSeaStep(event, msg, data.source, data.scene, extra = "")
        }
    }

    suspend fun applyEffect(
        imageEffectService: BillboardEffectService,
        effect: LiveEffect,
        data: SeaLiveEffectRootData?
    ): Boolean {
        val record = withContext(FastMainDispatchers.defaultPool) {
            store.getUseEffectRecord()
        }
        // Tracking is skipped for null data, an empty room id, a room id of "0" or no stored
        // record, but the cancel below runs in every case.
        if (data != null && isNotNullOrEmpty(data.roomId) && data.roomId != "0" && record != null) {
            SeaBillboardTracker.trackAuthor(record, data.authorId)
        }
        // 取消道具
        withContext(FastMainDispatchers.defaultPool) {
            store.deactiveEffect(data)
        }

        // The returned Boolean is what cancelEffect reports, not a store result.
        val applyResult = withContext(FastMainDispatchers.fastMainDispatcher) {
            imageEffectService.cancelEffect()
        }

        imageEffectService.updateEffectState(
            imageEffectService.getCurrentResourceId(),
            effect,
            null,
            null,
            false,
            null
        )
        return applyResult
    }

    suspend fun setEffect(
        imageEffectService: BillboardEffectService,
        effect: LiveEffect,
        resourceKey: String,
        data: SeaLiveEffectRootData,
        currentUserId: String,
        getContainer: String,
        currentUserAvatarUrl: String,
        getAlpha: Boolean,
        activeByAuthor: Boolean,
        activeByContainer: String,
    ): Boolean {
        // Effects that are already downloaded skip straight to the apply step.
        if (!imageEffectService.isEffectDownloaded(effect)) {
            val downloaded = withContext(FastMainDispatchers.defaultPool) {
                // Suspends until DownloadCallback, the only holder of continuation, resumes it
                // with whether the download succeeded.
                suspendCoroutine<Boolean> { continuation ->
                    reportEffect(
                        "download_effect_resource",
                        "resId: ${effect.resourceId}",
                        data = data
                    )
                    val start = System.currentTimeMillis()
                    imageEffectService.downloadEffect(
                        effect,
                        DownloadCallback(this@SeaBillboardEffectApplier, effect, start, data, continuation)
                    )
                }
            }
            // 资源下载失败时不应用道具
            if (!downloaded) {
                return false
            }
        }

        reportEffect("apply_effect", "resId: ${effect.resourceId}", data)
        val now = System.currentTimeMillis()

        val applyResult = withContext(FastMainDispatchers.fastMainDispatcher) {
            imageEffectService.setEffect(effect, resourceKey, activeByContainer)
        }

        // Covers only the setEffect call: a start of 5000 and an end of 5040 report
        // "duration:40;".
        val loadDuration = System.currentTimeMillis() - now
        reportEffect(
            if (applyResult) "apply_effect_success" else "apply_effect_fail",
            "resId: " + effect.resourceId + ",duration:" + loadDuration + ";",
            data
        )

        // Runs whether or not the apply succeeded, and passes activeByContainer where applyEffect
        // passes null.
        imageEffectService.updateEffectState(
            imageEffectService.getCurrentResourceId(),
            effect,
            null,
            null,
            false,
            activeByContainer
        )

        if (applyResult) {
            // 道具被成功应用，保存道具使用记录
            val record = UseEffectRecord(
                userId = currentUserId,
                useTime = System.currentTimeMillis(),
                currentEffectStatus = false,
                effectId = effect.resourceId,
                resourceId = effect.effectModel?.effectId ?: "",
                roomId = data.roomId,
                params = SeaLiveBillboardTrackParams(
                    resolveTrackSource(activeByAuthor, getAlpha),
                    activeByAuthor,
                ),
            )
            // Saving happens only after success, so a failed apply leaves the store's record
            // untouched by this call.
            withContext(FastMainDispatchers.defaultPool) {
                store.setUseEffectRecord(record)
            }
        }

        return applyResult
    }

}
