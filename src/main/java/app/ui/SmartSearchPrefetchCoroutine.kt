/*
 * Prefetches a visual-search result for an entity. Entities whose struct source isn't
 * "device_intelligence" are requested by bound box only. Other entities have their bitmap encoded
 * and uploaded as a byte array.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.retrofit2.mime.TypedByteArray
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.EntityStruct

suspend fun SmartSearchPrefetchCoroutine(
  entity: VisualSearchEntity,
  bitmap: Bitmap,
  timestamp: Long,
  requestId: String,
  model: VisualSearchEnterModel,
  requestType: Int,
  baseStruct: EntityStruct,
  scope: CoroutineContextHolder
) {
  TraceLogger.begin("SmartSearchVisionPrefetcher@9eb3.fetchByteArrayAndPreload$1")
  if (entity.entityStruct.source != "device_intelligence") {
    // The bound box comes from entity.rect but is attached to baseStruct, not to
    // entity.entityStruct.
    VisualSearchRequestLauncher.launchRequest(model, null, requestId, requestType, EntityStruct.withBoundBox(baseStruct, BoundBoxUtils.toBoundBoxStruct(entity.rect)), scope)
    TraceLogger.end("SmartSearchVisionPrefetcher@9eb3.fetchByteArrayAndPreload$1")
    return
  }
  val bytes = BitmapUploadUtils.instance.encode(bitmap, timestamp, requestId, null)
  // If encoding yields null, no request is made, though the trace is still closed.
  if (bytes != null) {
    val array: TypedByteArray = BitmapUploadUtils.instance.toTypedByteArray(bytes)
    VisualSearchRequestLauncher.launchRequest(model, array, requestId, requestType, EntityStruct.withBoundBox(baseStruct, BoundBoxUtils.toBoundBoxStruct(entity.rect)), scope)
  }
  TraceLogger.end("SmartSearchVisionPrefetcher@9eb3.fetchByteArrayAndPreload$1")
}
