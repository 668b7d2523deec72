/*
 * Fills in missing icons for layer items. fetchListIcons groups icon-less effect items by panel
 * and requests each panel's effects from the effect service, suspending on its callback. It then
 * pushes a resourceId-to-URL map into the provider on the main thread. refreshStickerIcons gives
 * each icon-less sticker a path: a preview extra, an image sticker path, an info sticker's
 * template asset, or a generated PNG. It hands that path to the session on the main thread. Both
 * check cancellation between steps and return the ids they handled.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.ies.nle.editor_jni.NLESegmentImageSticker
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

class StickerIconFetcher {

    /**
     * Resolved and cast only when the first panel request is made.
     */
    val serviceLazy: Lazy<EffectManagerService> = lazy { TTEGService.get(EffectService::class.java) as EffectManagerService }

    // 返回请求过图标的 effectResId
    @WorkerThread
    suspend fun fetchListIcons(effectItems: List<LayerItem>, effectsHolder: EffectIconProvider): List<String> {
        // Maps effectResId to every item that carries it; only its keys are used, as the return
        // value.
        val requestIdMap = mutableMapOf<String, MutableList<LayerItem>>()
        // Maps panelName to the effectResIds requested for it, giving one service call per panel;
        // a repeated id in one panel is added twice.
        val requestIconParams = mutableMapOf<String, MutableList<String>>()
        effectItems.forEach { item ->
            if (item.icon.isNullOrEmpty() && item.effectInfo != null) {
                val panelName = item.effectInfo.panelName
                if (!requestIconParams.containsKey(item.effectInfo.panelName)) {
                    requestIconParams[panelName] = mutableListOf()
                }
                requestIconParams[panelName]?.add(item.effectInfo.effectResId)
                if (!requestIdMap.containsKey(item.effectInfo.effectResId)) {
                    requestIdMap[item.effectInfo.effectResId] = mutableListOf()
                }
                requestIdMap[item.effectInfo.effectResId]?.add(item)
            }
        }
        Logger.debug(LogTag.EDITOR, "ItemIconFetcher", "fetchListIcons requestIconParams: $requestIconParams")
        // With nothing to request, the method returns before any service call or provider update.
        if (requestIconParams.isEmpty()) return emptyList()
        val remoteEffects = mutableListOf<Effect>()
        requestIconParams.forEach {
            // Once cancelled, later panels are passed over without a request, and the check after
            // the loop then returns an empty list.
            if (coroutineContext.isActive) {
                // Suspends until the callback fires. onFail resumes with a failure, so the
                // exception is thrown here and ends the whole method, skipping later panels and
                // the provider update.
                val result = suspendCancellableCoroutine<Collection<Effect>> { cn ->
                    serviceLazy.value.fetchEffectListByTags(it.value, false, mapOf("panel" to it.key), object : EffectListFetchCallback {
                        override fun onSuccess(effectResponse: EffectListResponse) {
                            cn.resumeWith(Result.success(effectResponse.data))
                        }

                        override fun onFail(msg: String?, exceptionResult: ExceptionResult?) {
                            cn.resumeWith(
                                Result.failure(
                                    Exception(
                                        "getRemoteAssetFromEffectService fetchEffectListById ExceptionResult = ${exceptionResult?.error?.message}",
                                        exceptionResult?.error?.exception
                                    )
                                )
                            )
                        }
                    })
                    cn.invokeOnCancellation {
                    }
                }
                remoteEffects.addAll(result)
            }
        }

        // Builds a debug log of each effect's name, resourceId and URLs; it does not affect the
        // result.
        val builder = StringBuilder("fetch ----effect: ")
        remoteEffects.forEach {
            if (it != null) {
                builder.append(
                    "${it.name}-${it.resourceId}: ${it.icon_url.urlList.joinToString()}\n"
                )
            }
        }
        Logger.debug(LogTag.EDITOR, "ItemIconFetcher", builder.toString())

        // Cancellation after the requests leaves the provider untouched and reports nothing as
        // requested.
        if (!coroutineContext.isActive) return emptyList()
        // The provider is updated and notified on the main thread.
        withContext(Dispatchers.Main) {
            val remoteMap = mutableMapOf<String, String>()
            // Keyed by resourceId. An effect with no URL maps to "", and a repeated resourceId keeps
            // the last URL.
            remoteMap.putAll(remoteEffects.associateBy({ it.resourceId }, { it.icon_url.urlList.firstOrNull() ?: "" }))
            Logger.debug(LogTag.EDITOR, "ItemIconFetcher", "fetchMaterialItemIconsV3 -- remoteMap:$remoteMap")

            val builder2 = StringBuilder("fetch-0:\n")
            remoteEffects.forEach {
                if (it != null) {
                    val iconUrl = it.icon_url?.urlList?.toTypedArray()
                    builder2.append(
                        """id=${it.resourceId}
                         url=${ArrayUtils.toString(iconUrl)}
                         size=${ArrayUtils.getLength(iconUrl)}
                          """.trimIndent()
                    )
                }
            }
            Logger.debug(LogTag.EDITOR, "ItemIconFetcher", builder2.toString())
            // Updated before builder3 reads the provider back, so that log shows the stored
            // values.
            effectsHolder.update(remoteMap)

            val builder3 = StringBuilder("fetch-0\n")
            remoteEffects.forEach {
                if (it != null) {
                    val icon = effectsHolder.get(it.resourceId)
                    builder3.append(
                        """id=${it.resourceId}
                         url=${icon?.url?.firstOrNull()}
                          """.trimIndent()
                    )
                }
            }
            Logger.debug(LogTag.EDITOR, "ItemIconFetcher", builder3.toString())
            // Skips the notification if the job was cancelled while switching to the main thread.
            if (isActive) {
                effectsHolder.notifyDataSetChanged()
            }
        }
        // Returns every requested effectResId, whether or not the service returned it. For
        // example, items with ids x, y, x give ["x", "y"], in first-seen order.
        return requestIdMap.keys.toList()
    }

    @WorkerThread
    suspend fun refreshStickerIcons(files: List<LayerItem>, context: Context, editorContext: EditorContext): List<String> {
        // Only sticker layers with a null or empty icon are refreshed.
        val stickerFiles = files.asSequence().filter { it.type == LayerType.STICKER }
            .filter { it.icon.isNullOrEmpty() }
            .toList()

        // Without draft metadata or a bounding box provider, nothing is processed and the result
        // is empty.
        val session = editorContext.draftFileSource?.metadata ?: return emptyList()
        val keyframeProvider = editorContext.session?.boundingBoxProvider ?: return emptyList()

        // The previewIconPath extra wins. Otherwise an image sticker's path is used, and any other
        // slot, or a null along the chain, gives "".
        fun fetchPath(slot: SessionSlot): String {
            if (slot.hasExtra("previewIconPath")) {
                return slot.getExtra("previewIconPath")
            }
            return if (slot.hasImageSticker()) {
                NLESegmentImageSticker.LJIIIIZZ(slot.LJIJJLI())?.LJIIIZ()?.LIZJ()
                    ?: ""
            } else {
                ""
            }
        }


        val result = mutableListOf<String>()
        // Both generated icons use this color attribute.
        val colorAttr = R.attr.ys
        for (file in stickerFiles) {
            // The first cancelled check stops the loop, but the ids gathered so far are still
            // returned.
            if (coroutineContext.isActive) {
                // Items without a slot are skipped.
                val slot = file.slot ?: continue
                val iconPath =
                        if (TrackUtils.isCalendarSlot(slot)) {
                            //日历类贴纸，生成 icon
                            val iconRawRes = R.raw.icon_calendar_fill
                            IconDrawableBuilder().apply {
                                iconRes = iconRawRes
                                colorRes = colorAttr
                                // Both sides are 42 units, converted to pixels.
                                width = DimensionUtils.toPx(UNIT.toPx(42))
                                height = DimensionUtils.toPx(UNIT.toPx(42))
                            }
                                    .build(context).drawableToBitmap().run {
                                        // The file is named after the slot UUID in the draft's
                                        // icon directory. If that directory is empty, the path is
                                        // "", nothing is saved, and the item is skipped below.
                                        val path = session.getIconDir().takeIf { it.isNotEmpty() }?.let { File(it, "${slot.getUUID()}.png").path } ?: ""
                                        if (path.isNotEmpty()) {
                                            val targetFile = FileUtils.localFile(path, true)
                                            // Written as PNG at quality 100, replacing any earlier
                                            // icon at that path.
                                            saveBitmap(100, Bitmap.CompressFormat.PNG, this, targetFile)
                                        }
                                        path
                                    }

                        } else {
                            val path = fetchPath(slot)
                            // Only an invalid path from fetchPath triggers the fallbacks.
                            if (!PathUtils.isValidPath(path)) {
                                // 信息贴纸优先使用模板里的资源文件
                                val infoStickerPath = if (slot.hasInfoSticker()) {
                                    val id = slot.getUUID()
                                    val infoStickerJson = keyframeProvider.getTemplateJson(id)
                                    val infoStickerObj = JSONObject(infoStickerJson)
                                    val stickerJArray = infoStickerObj.optJSONArray("assetInfos")
                                    val resourcePath = stickerJArray?.let { JSONArrayProtectorUtils.getJSONObject(it, 0) }
                                        ?.optString("filePath") ?: ""
                                    resourcePath.takeIf { PathUtils.isValidPath(it) }
                                } else null

                                // When no usable template asset exists, a generic sticker icon is
                                // rendered and saved the same way as the calendar icon.
                                infoStickerPath ?: run {
                                    val iconRawRes = R.raw.icon_camera_sticker_round_fill
                                    IconDrawableBuilder().apply {
                                        iconRes = iconRawRes
                                        colorRes = colorAttr
                                        width = DimensionUtils.toPx(UNIT.toPx(42))
                                        height = DimensionUtils.toPx(UNIT.toPx(42))
                                    }
                                            .build(context).drawableToBitmap().run {
                                                val path = session.getIconDir().takeIf { it.isNotEmpty() }?.let { File(it, "${slot.getUUID()}.png").path } ?: ""
                                                if (path.isNotEmpty()) {
                                                    val targetFile = FileUtils.localFile(path, true)
                                                    saveBitmap(100, Bitmap.CompressFormat.PNG, this, targetFile)
                                                }
                                                path
                                            }
                                }
                            } else path
                        }
                // An empty path means the session is not updated and the UUID is not reported.
                if (iconPath.isNotEmpty()) {
                    // The session is updated on the main thread, while icons are rendered and
                    // saved on the calling worker thread.
                    withContext(Dispatchers.Main) {
                        session.updateStickerIcon(slot, iconPath, file)
                    }
                    result.add(slot.getUUID())
                }
            } else {
                break
            }
        }
        Logger.debug(LogTag.EDITOR, "ItemIconFetcher", "refreshStickerIcons successRefreshList: $result")
        return result
    }
}
