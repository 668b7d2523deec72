/*
 * Scans media assets with the ILA SDK and attaches per-asset analysis results, reusing results the
 * SDK already stored. scanAssets first stores the passed ScanConfig and queries stored results.
 * partitionByScanned then splits assets into those whose first result covers every model in
 * REQUIRED_MODEL_TYPES and those that need a scan. Reused assets are mapped through
 * AssetAnalysisMapper and, with geo-location on, get location names from resolveLocations; the
 * rest go through scanBatch, which builds SDK Asset objects with createAsset and suspends until
 * the scan callback fires. Both groups are merged back into the caller's order, and any exception
 * returns the input list unchanged.
 */
package app.ui

import com.bytedance.ilasdk.jni.ABSettingManager
import com.bytedance.ilasdk.jni.Asset
import com.bytedance.ilasdk.jni.AssetMediaType
import com.bytedance.ilasdk.jni.AssetVector
import com.bytedance.ilasdk.jni.ModelType
import com.bytedance.ilasdk.jni.ScanResult
import com.bytedance.ilasdk.jni.ScanResultVector
import com.bytedance.ilasdk.jni.ScanScene
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The component is its own AutoPickRepository API: asApi and apiComponent both return this same
 * instance.
 */
class ScanAnalysisComponent(override val diContainer: DiContainer) : BaseComponent(), AutoPickRepository, ApiComponentOwner {
  companion object {
    private const val TAG = "AutoPick-ScanAnalysisComponent"
    /** Model types required for a complete scan result (used for cache reuse) */
    private val REQUIRED_MODEL_TYPES = setOf(
      ModelType.kNodeHubC1500,
      ModelType.kTTPornClassifier,
      ModelType.kTTAfterEffect,
      ModelType.kTTSim
    )
  }

  /**
   * Every scanAssets call replaces this before any other work, and createAsset, scanBatch and the
   * geo-location check read it afterwards, so they see the values of the most recent call.
   */
  private var scanConfig = ScanConfig()
  override val apiComponent: ApiComponent
    get() = asApi()

  override fun asApi(): AutoPickRepository = this

  /**
   * Gets the scan service from SdkState.
   */
  internal fun getScanService(): IlaScanService = SdkState.getScanService()

  /**
   * Resolves location names for assets by querying the ILA SDK database.
   * Sets the resolved location string (town, city and country joined by commas)
   * as thumbnailPath.
   *
   * @param assets list of assets to resolve locations for.
   */
  private fun resolveLocations(assets: List<AutoPickAsset>) {
    val assetIds = assets.map { it.mediaModel.id }
    // An empty asset list returns here without touching the scan service; otherwise all ids go to
    // the SDK in a single query.
    if (assetIds.isEmpty()) return
    try {
      val queryStart = System.currentTimeMillis()
      val locations = getScanService().queryLocations(assetIds)
      val queryCost = System.currentTimeMillis() - queryStart
      var resolved = 0
      for (asset in assets) {
        // Assets absent from the returned map are skipped and keep their existing thumbnailPath.
        val loc = locations[asset.mediaModel.id] ?: continue
        // Names keep town, city, country order, and null or empty ones are dropped; a location
        // with only city and country yields "city,country" with no space. If all three are
        // missing, thumbnailPath is left untouched and the asset is not counted as resolved.
        val parts = mutableListOf<String>()
        loc.town_?.name_?.takeIf { it.isNotEmpty() }?.let { parts.add(it) }
        loc.city_?.name_?.takeIf { it.isNotEmpty() }?.let { parts.add(it) }
        loc.country_?.name_?.takeIf { it.isNotEmpty() }?.let { parts.add(it) }
        if (parts.isNotEmpty()) {
          asset.thumbnailPath = parts.joinToString(",")
          resolved++
        }
      }
      ToolsLog.log(LogTag.DEFAULT, TAG, "[Location] Resolved $resolved/${assetIds.size} locations in ${queryCost}ms")
    } catch (e: Exception) {
      // The exception is logged and swallowed, so assets keep whatever thumbnailPath they had and
      // scanAssets carries on.
      ToolsLog.warn(LogTag.DEFAULT, TAG, "Failed to resolve locations: ${e.message}")
    }
  }

  /**
   * No-op: the SDK database manages the cache.
   */
  override fun clearCache() {
    ToolsLog.log(LogTag.DEFAULT, TAG, "[Cache] clearCache called (SDK DB manages cache)")
  }

  /**
   * Creates an Asset object from AutoPickAsset for scan service.
   * Reads GPS metadata from EXIF if not already encrypted.
   */
  private fun createAsset(asset: AutoPickAsset): Asset {
    // The media type depends only on the MIME prefix: "video/mp4" gives a video asset, while
    // anything else, including an empty MIME type, is treated as an image.
    val isVideo = asset.mediaModel.mimeType.startsWith("video/")
    val assetMediaType = if (isVideo) AssetMediaType.kAssetTypeVideo else AssetMediaType.kAssetTypeImage

    // Resolve content:// scheme to file path
    val sourcePath = asset.getSourcePath().let { src ->
      if (src.startsWith("content://")) {
        val contentUri = UriProtector.parse(src)
        UriResolver.resolve(ApplicationProvider.getApplication(), contentUri) ?: src
      } else src
    }

    // Skip GPS reading if geo-location processing is disabled
    if (!scanConfig.enableGeoLocation) {
        // With geo-location off, the asset carries only id, source and type, and any coordinates
        // already stored on the model are ignored.
        ToolsLog.log(LogTag.DEFAULT, TAG, "[GPS] Skipped: enableGeoLocation=false")
        return Asset().apply {
          asset_id_ = asset.mediaModel.id
          source_ = sourcePath
          media_type_ = assetMediaType
        }
    }

    // Check if metadata needs to be read from EXIF
    val alreadyHasEncrypted = !asset.mediaModel.encryptLatitude.isNullOrEmpty()
        && !asset.mediaModel.encryptLongitude.isNullOrEmpty()
    
    // Coordinates already on the model are used as-is when both are present, and no file read
    // happens.
    var lat = asset.mediaModel.encryptLatitude
    var lon = asset.mediaModel.encryptLongitude

    // Read metadata synchronously when not already available in model
    if (!alreadyHasEncrypted && !asset.isHidden) {
      // The read runs on the calling thread inside scanBatch's suspendCancellableCoroutine block,
      // so each uncached asset can add file I/O before the scan starts.
      val metadata = resolveGpsLocation(sourcePath, isVideo)
      // Because the flag is set even when nothing is found, later calls with the same
      // AutoPickAsset object skip the read and send no location.
      asset.isHidden = true // mark as resolved regardless of result
      if (metadata != null) {
        lat = metadata.first
        lon = metadata.second
        // Writing the values back to the media model lets the next call take the
        // alreadyHasEncrypted path.
        asset.mediaModel.also {
          it.encryptLatitude = lat
          it.encryptLongitude = lon
        }
        ToolsLog.log(LogTag.DEFAULT, TAG, "[GPS] EXIF read success: asset=${asset.mediaModel.id}, value=[$lat,$lon] file=${sourcePath.substringAfterLast('/')}")
      } else {
        ToolsLog.log(LogTag.DEFAULT, TAG, "[GPS] EXIF read empty: asset=${asset.mediaModel.id}, file=${sourcePath.substringAfterLast('/')}")
      }
    }

    return Asset().apply {
      asset_id_ = asset.mediaModel.id
      source_ = sourcePath
      media_type_ = assetMediaType
      // Location fields are set only when both strings are non-empty; a single coordinate leaves
      // has_encrypted_location_ unset.
      if (!lat.isNullOrEmpty() && !lon.isNullOrEmpty()) {
        encrypt_latitude_ = lat
        encrypt_longitude_ = lon
        has_encrypted_location_ = true
      }
    }
  }

  /**
   * Reads encrypted GPS coordinates from the media file via the location SPI.
   */
  private fun resolveGpsLocation(path: String, isVideo: Boolean): Pair<String, String>? {
    val service = pluggableSpi(ILocationBaseServiceForMT::class.java)
    // A missing SPI implementation yields null, so the asset is scanned without location.
    if (service == null) {
      ToolsLog.warn(LogTag.DEFAULT, TAG, "[GPS] ILocationBaseServiceForMT SPI unavailable")
      return null
    }
    return try {
      val settings = if (isVideo) {
        service.readVideoLocation(path)
      } else {
        service.readImageLocation(path)
      }
      // The result is null when the service returns null or either coordinate is empty; exceptions
      // are logged and also mapped to null.
      settings?.let {
        val lat = it.encryptLatitude
        val lon = it.encryptLongitude
        if (!lat.isNullOrEmpty() && !lon.isNullOrEmpty()) Pair(lat, lon) else null
      }
    } catch (e: Exception) {
      ToolsLog.warn(LogTag.DEFAULT, TAG, "Failed to read location metadata: ${e.message}")
      null
    }
  }

  /**
   * Scans a batch of assets via IlaScanService callback-based scan.
   *
   * @param assets Batch of assets to scan.
   * @return List of assets with analysisResult populated from scan results.
   */
  private suspend fun scanBatch(assets: List<AutoPickAsset>): List<AutoPickAsset> {
    // This bridges the callback API into a suspend call. The coroutine resumes once, from
    // onFinished or onError, or it is cancelled, which cancels the SDK task.
    return suspendCancellableCoroutine { continuation ->
      try {
        val creationStart = System.currentTimeMillis()
        // If createAsset throws, the outer catch resumes the coroutine with that exception before
        // any scan starts.
        val thriftAssetList = assets.map { asset -> createAsset(asset) }.toTypedArray()
        val vector = AssetVector(thriftAssetList)
        val creationCost = System.currentTimeMillis() - creationStart
        // The per-asset cost uses integer division and guards against an empty batch; for example,
        // 250ms over 4 assets logs 62ms/asset.
        ToolsLog.log(LogTag.DEFAULT, TAG, "[ScanBatch] Asset creation: ${assets.size} assets in ${creationCost}ms (${if (assets.isNotEmpty()) creationCost / assets.size else 0}ms/asset)")

        val modelTypeConfig = ModelTypeScanConfig(ScanScene.ScanSceneAlbum).apply {
          // The requested models match REQUIRED_MODEL_TYPES, so a result this scan stores in the
          // SDK database passes partitionByScanned on a later call.
          addModelTypes(
            ModelType.kNodeHubC1500,
            ModelType.kTTPornClassifier,
            ModelType.kTTAfterEffect,
            ModelType.kTTSim
          )
          priority_ = scanConfig.priority
          // Results are not saved to the SDK DB when AB reversal is enabled
          val enableAB = ABSettingManager.instance().EnableABReversal()
          save_db_ = !enableAB
          strategy_ = true
          parse_asset_location_ = scanConfig.enableGeoLocation
          skip_scan_asset_ = scanConfig.cache
        }

        val scanStart = System.currentTimeMillis()
        val taskId = getScanService().startScan(
          vector,
          modelTypeConfig,
          NoOpScanProgress(),
          object : ScanTaskCallback {
            override fun onFinished(vMap: Map<String, ScanResultVector>) {
              val scanCost = System.currentTimeMillis() - scanStart
              ToolsLog.log(LogTag.DEFAULT, TAG, "[ScanBatch] Scan execution: ${assets.size} assets in ${scanCost}ms (${if (assets.isNotEmpty()) scanCost / assets.size else 0}ms/asset)")

              // After cancellation, the results are dropped without being mapped and the
              // continuation is left alone.
              if (!continuation.isActive) return

              val analysisStart = System.currentTimeMillis()
              val assetCount = assets.size

              val resultMap = mutableMapOf<String, AutoPickAsset>()
              // Only the first ScanResult per asset id is used. Ids with an empty vector are
              // skipped, and ids that are not in this batch are logged as errors.
              vMap.forEach { (assetId, scanResults) ->
                val result = scanResults.firstOrNull() ?: return@forEach
                val analysisResult = AssetAnalysisMapper.toAnalysisResult(assetId, result)
                val matchingAsset = assets.firstOrNull { it.mediaModel.id == assetId }
                if (matchingAsset != null) {
                  // A new AutoPickAsset is built around the same media model rather than changing
                  // the instance passed in.
                  resultMap[assetId] = AutoPickAsset(matchingAsset.mediaModel, analysisResult)
                } else {
                  ToolsLog.error(LogTag.DEFAULT, TAG, "[ScanBatch] assetId not found: $assetId")
                }
              }

              // Preserve original order and keep unmatched assets as-is
              val updatedAssets = assets.map { resultMap[it.mediaModel.id] ?: it }

              val analysisCost = System.currentTimeMillis() - analysisStart
              val resultCount = updatedAssets.count { it.analysisResult != null }
              // The caller chain is the top five frames of a fresh Throwable, with .kt and .java
              // stripped from file names, so a frame in ScanAnalysisComponent.kt reads
              // "ScanAnalysisComponent.onFinished". It is only logged.
              val caller = Throwable().stackTrace.take(5).joinToString(" <- ") { 
                val file = it.fileName ?: "?"
                "${file.replace(".kt", "").replace(".java", "")}.${it.methodName}"
              }
              ToolsLog.log(LogTag.DEFAULT, TAG, "[ScanBatch] Result parsing: $assetCount assets, $resultCount with results, parsed in ${analysisCost}ms (${if (assetCount > 0) analysisCost / assetCount else 0}ms/asset) - from: $caller")

              continuation.resume(updatedAssets)
            }

            override fun onError(error: Long, message: String) {
              ToolsLog.log(LogTag.DEFAULT, TAG, "[ScanBatch] Error: $message (code=$error), ${assets.size} assets")
              // Failures become a RuntimeException that carries the code and message; scanAssets
              // catches it and returns the unscanned input.
              if (continuation.isActive) {
                continuation.resumeWithException(
                  RuntimeException("Scan failed: $message (code=$error)")
                )
              }
            }
          }
        )

        // The handler is registered after startScan so that taskId exists; if the coroutine is
        // already cancelled, kotlinx.coroutines runs the handler immediately.
        continuation.invokeOnCancellation {
          getScanService().cancelTask(taskId)
        }
      } catch (e: Exception) {
        // Errors from asset creation or startScan resume the caller with the same exception.
        ErrorLogHelper.logResult(LogTag.DEFAULT, TAG, "[ScanBatch] Exception", e)
        continuation.resumeWithException(e)
      }
    }
  }

  /**
   * Partitions assets by their cached scan result status.
   * @param assets All assets.
   * @param scanResults Scan results from queryScanResults, keyed by asset_id.
   * @return Pair: first = assets with complete results, second = assets needing scan.
   */
  private fun partitionByScanned(
      assets: List<AutoPickAsset>,
      scanResults: Map<String, List<ScanResult>>,
  ): Pair<List<AutoPickAsset>, List<AutoPickAsset>> {
    val needScan = mutableListOf<AutoPickAsset>()
    val hasResult = mutableListOf<AutoPickAsset>()
    // An asset counts as cached only if its first stored result lists all four required model
    // types. A result with a subset of them, a null model list, or no entry at all goes to
    // needScan, and input order is kept within each list.
    for (asset in assets) {
      val result = scanResults[asset.mediaModel.id]?.firstOrNull()
      if (result != null && result.getModels_scanned_()?.containsAll(REQUIRED_MODEL_TYPES) == true) {
        hasResult.add(asset)
      } else {
        needScan.add(asset)
      }
    }
    return Pair(hasResult, needScan)
  }

  override suspend fun scanAssets(
      assets: List<AutoPickAsset>,
      config: ScanConfig,
  ): List<AutoPickAsset> {
    // Runs on the IO dispatcher. scanConfig is shared state that each call overwrites.
    return withContext(CoroutineDispatchers.ioDispatcher) {
      val startTime = System.currentTimeMillis()
      ToolsLog.log(LogTag.DEFAULT, TAG, "[Scan] Starting scan: ${assets.size} assets, priority=${config.priority}, geoLocation=${config.enableGeoLocation}, cache=${config.cache}")

      // The config is stored before the empty check, so even an empty call replaces the previous
      // config.
      scanConfig = config

      if (assets.isEmpty()) {
        return@withContext emptyList()
      }

      try {
        // Use queryScanResults to partition cached vs uncached assets
        val queryStart = System.currentTimeMillis()
        val assetIds = assets.map { it.mediaModel.id }
        // This one query feeds both the partitioning and the analysis results for the cached
        // assets.
        val scanResults = getScanService().queryScanResults(assetIds)
        val queryCost = System.currentTimeMillis() - queryStart

        val (cachedAssets, assetsToScan) = partitionByScanned(assets, scanResults)
        ToolsLog.log(LogTag.DEFAULT, TAG, "[Scan] Partition: ${cachedAssets.size} cached, ${assetsToScan.size} need scan (query: ${queryCost}ms)")

        // Build AutoPickAsset with analysis results from queryScanResults (already scanned)
        val enrichedCachedAssets = cachedAssets.map { asset ->
          val assetId = asset.mediaModel.id
          val result = scanResults[assetId]?.firstOrNull()
          // partitionByScanned already required a first result for these assets, so the else
          // branch only guards the map lookup.
          if (result != null) {
            val analysisResult = AssetAnalysisMapper.toAnalysisResult(assetId, result)
            AutoPickAsset(asset.mediaModel, analysisResult)
          } else {
            asset
          }
        }

        // Resolve location names for cached assets from SDK location data
        if (scanConfig.enableGeoLocation) {
          // Only cached assets get location names here; assets scanned in this call are not passed
          // to resolveLocations.
          resolveLocations(enrichedCachedAssets)
        }

        // Scan uncached assets via callback
        val scannedAssets = if (assetsToScan.isEmpty()) emptyList() else {
          val scanStart = System.currentTimeMillis()
          // This suspends until the SDK callback; a scan failure throws here and is handled by the
          // catch below.
          val result = scanBatch(assetsToScan)
          val scanCost = System.currentTimeMillis() - scanStart
          val avgMs = if (assetsToScan.isNotEmpty()) scanCost / assetsToScan.size else 0
          ToolsLog.log(LogTag.DEFAULT, TAG, "[Scan] Batch: ${assetsToScan.size} assets in ${scanCost}ms (${avgMs}ms/asset)")
          result
        }

        // Merge: preserve original order
        val allResults = (scannedAssets + enrichedCachedAssets).associateBy { it.mediaModel.id }
        val results = assets.map { asset -> allResults[asset.mediaModel.id] ?: asset }

        val totalCost = System.currentTimeMillis() - startTime
        val resultWithAnalysis = results.count { it.analysisResult != null }
        ToolsLog.log(LogTag.DEFAULT, TAG, "[Scan] Completed: ${results.size} assets, ${cachedAssets.size} from cache, ${assetsToScan.size} scanned, $resultWithAnalysis with results, total ${totalCost}ms")

        results
      } catch (e: Exception) {
        val totalCost = System.currentTimeMillis() - startTime
        ErrorLogHelper.logResult(LogTag.DEFAULT, TAG, "[Scan] Failed after ${totalCost}ms", e)
        // On any failure, the original list is returned, so callers get assets without new
        // analysis results instead of an exception.
        assets
      }
    }
  }
}
