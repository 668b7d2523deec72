/*
 * Checks whether a live effect node is ready and displays a banner effect from a downloaded image,
 * both through an effect service resolved once at construction. displayBanner reports a start
 * event, downloads the image on the default pool and reports the outcome. It then sets the banner
 * effect on the fast main dispatcher and calls onSuccess or onFailure from the Boolean result. A
 * null service makes isEffectReady return false and displayBanner fail immediately.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData
import com.ss.android.ugc.aweme.live.ILiveOuterService
import kotlinx.coroutines.withContext

class SeaLiveBillboardBannerEffectHelper {
    /**
     * May be null if the pluggable service or any call in the chain returns null.
     */
    private val ecEffectHelper =
        pluggableSpi<ILiveOuterService>()?.C4()?.getEffectService()

    suspend fun isEffectReady(effect: LiveEffect): Boolean {
        val ecEffectHelper = ecEffectHelper ?: return false
        // Readiness is queried on the fast main dispatcher, and the node check's Boolean is
        // returned unchanged.
        return withContext(context = FastMainDispatchers.fastMainDispatcher) {
            ecEffectHelper.isLiveEffectNodeReady(effect)
        }
    }

    suspend fun displayBanner(
        data: SeaLiveEffectRootData,
        effect: LiveEffect,
        imageUrl: String,
        onSuccess: (() -> Unit)?,
        onFailure: ((Throwable) -> Unit)?,
        resourceId: String,
    ) {
        // Without a service, onFailure gets a Throwable and nothing is reported or downloaded.
        val ecEffectHelper = ecEffectHelper ?: run {
            onFailure?.invoke(Throwable("ecEffectHelper is null"))
            return
        }
        reportEvent(
            "download_effect_resource",
            "image file path is null",
            data
        )
        // The download runs on the default pool. An empty URL or a thrown exception leaves the
        // path null, and only the exception case reports its message here.
        val imgFilePath = withContext(FastMainDispatchers.defaultPool) {
            var imageFilepath: String? = null
            if (imageUrl.isNotEmpty()) {
                try {
                    imageFilepath = ImageDownloaderAlt.downloadImage(5, imageUrl)
                } catch (e: Exception) {
                    reportEvent(
                        "download_effect_resource_fail",
                        e.message,
                        data
                    )
                }
            }
            imageFilepath
        }
        // A null path is reported as a failure but does not stop the flow, so setBannerEffect
        // still receives it.
        if (imgFilePath == null) {
            reportEvent(
                "download_effect_resource_fail",
                "image file path is null",
                data
            )
        } else {
            reportEvent(
                "download_effect_resource_success",
                "image file path is null",
                data
            )
        }

        // The service's Boolean result selects the callback, and the failure message embeds the
        // path, which may be null.
        val setEffectRet = withContext(context = FastMainDispatchers.fastMainDispatcher) {
            ecEffectHelper.setBannerEffect(
                effect = effect,
                path = imgFilePath,
                resourceId = resourceId
            )
        }
        if (setEffectRet) {
            onSuccess?.invoke()
        } else {
            onFailure?.invoke(Throwable("set effect failed, imgFilePath:$imgFilePath"))
        }
    }

    /**
     * No errorCode is passed to LiveSeaReporter. The step type is fixed at 2 and extra is empty,
     * so only the name and message change.
     */
    fun reportEvent(eventName: String, message: String?, data: SeaLiveEffectRootData) {
        LiveSeaReporter.reportStep(
            eventName = eventName,
            message = message,
            source = data.source,
            scene = data.scene,
            extra = "",
            stepType = 2
        )
    }
}
