/*
 * Picks a preview layout strategy from the target aspect ratio and the shoot mode, and hands the
 * work to one of four handlers that are each created on first use. It keeps the last applied ratio
 * in currentRatio. A relayout happens only when forced or when the ratio differs from that value.
 * It returns true only when the ratio actually changed.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.isShootModeTwentyFive
import com.ss.android.ugc.aweme.shortvideo.isShootModeTwentySix
import com.ss.android.ugc.aweme.shortvideo.toShootRatio

class SurfaceSizeAdapterProxy(
    override val diContainer: DiContainer,
    private val surfaceProvider: () -> EditLayoutHost?
) : SurfaceSizeAdapterHolder,
    DiContainerOwner2 {

    val shortVideoContext: ShortVideoContext by DiPropertyDelegates.inject(
        diContainer,
        ShortVideoContext::class.java,
        null
    )
    private val fullFrameAdapter by lazy {
        FullFrameSurfaceSizeAdapter(surfaceProvider, diContainer)
    }
    private val applyFullScreenHandler by lazy {
        FullScreenLayoutHandler2(surfaceProvider, diContainer)
    }
    private val fullScreenLayoutHandler by lazy {
        FullScreenLayoutHandler(diContainer)
    }
    private val centerPreviewHandler by lazy {
        CenterPreviewLayoutHandler(diContainer, surfaceProvider)
    }

    /**
     * Read when the proxy is constructed, so the injected ShortVideoContext must already be
     * resolvable by then.
     */
    private var currentRatio: AspectRatio? = shortVideoContext.toShootRatio().toAspectRatio()

    override fun resetSurfaceSize(
        aspectRatio: AspectRatio?,
        container: View,
        seiEffect: View,
        forced: Boolean
    ): Boolean {
        // A null argument reuses the current ratio, so a null call does nothing unless it is
        // forced, in which case the current layout is re-applied.
        val real = aspectRatio ?: currentRatio
        var result = false
        // Only relayout when forced or when the ratio actually changes
        if (forced || real != currentRatio) {
            // Unmatched pairs still update currentRatio. For example, 1:1 outside shoot mode
            // twenty-six runs no handler, but the ratio becomes 1:1 and the method returns true.
            when (real) {
                null -> Unit
                AspectRatio.RATIO_9_16 -> {
                    if (shortVideoContext.isShootModeTwentyFive()) {
                        centerPreviewHandler.layoutCenterPreview(real, container, seiEffect, forced)
                    } else {
                        fullFrameAdapter.resetSurfaceSize(real, container, seiEffect, forced)
                    }
                }

                AspectRatio.RATIO_1_1 -> {
                    if (shortVideoContext.isShootModeTwentySix()) {
                        applyFullScreenHandler.applyFullScreen(real, container, seiEffect, forced)
                    }
                }

                AspectRatio.RATIO_3_4 -> {
                    if (shortVideoContext.isShootModeSixteen()) {
                        // This branch always passes false as the force flag, whatever the caller
                        // asked for.
                        fullScreenLayoutHandler.layoutFullScreen(real, container, seiEffect, false)
                    }
                }

                else -> {
                }
            }
            // A forced call with an unchanged ratio relays out the preview but returns false.
            if (real != currentRatio) {
                result = true
            }
            currentRatio = real
        }
        ToolsLog.debug("SurfaceSizeAdapterProxy:onResetSurfaceSize,currentRatio:$currentRatio,targetRatio:$aspectRatio,forceRefresh:$forced,result:$result")
        return result
    }

}
