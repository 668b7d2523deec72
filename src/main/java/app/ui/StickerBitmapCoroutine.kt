/*
 * Loads a sticker bitmap from an asset path at its probed pixel size, then hands the bitmap, probe
 * result, scale and pivot to StickerAssetScaleContinuation run on TargetDispatcherHolder's
 * dispatcher. A trace section brackets the whole sequence.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.loadStickerBitmap(assetPath: String, trackLabel: TrackLabelView, scale: Double, pivot: Double) {
    TraceSection.begin("StickerItemView@8b0e.getDrawBitmapFromInfoStickerAsset\$1\$3")
    val picInfo = MediaProbe.probe(assetPath)
    // The probed width and height set the size that loadScaledBitmap is asked for.
    val bitmap = trackLabel.loadScaledBitmap(picInfo.width, picInfo.height, assetPath)

    val dispatcherRegistry = DispatcherRegistry.current
    val targetDispatcher = TargetDispatcherHolder.dispatcher
    val continuation = StickerAssetScaleContinuation(trackLabel, bitmap, scale, picInfo, pivot, null)
    // Continues on the target dispatcher with the loaded bitmap
    CoroutineLauncher4.runWithContext(targetDispatcher, continuation)

    TraceSection.end("StickerItemView@8b0e.getDrawBitmapFromInfoStickerAsset\$1\$3")
}
