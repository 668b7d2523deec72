/*
 * Builds and runs a download schedule for one sticker and its resources, keeps one downloader per
 * resource type, and rewrites stored sticker JSON with local material paths. buildTaskScheduler
 * registers the tasks and stores the scheduler's final state, which isCancelled later reads.
 * updateStickerJson works apart from that flow.
 */
package app.ui

import X._02mF
import android.content.Context
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StoryCommonStickerModel
import com.ss.android.ugc.aweme.social.sticker.model.StorySocialEventStickerData
import com.ss.android.ugc.aweme.social.sticker.model.base.SocialStickerResourceMetaData

class StickerResourceProcessor : Cancellable7 {
    private val handlers = mutableMapOf<Int, StickerResourceDownloader>()
    /**
     * Starts PENDING and is replaced by the scheduler's final-state callback.
     */
    private var state = TaskState4.PENDING
    private val logger by lazy { StickerLogger() }

    override fun isCancelled(): Boolean {
        return state == TaskState4.SUCCESS
    }

    fun updateStickerJson(model: StoryCommonStickerModel): Boolean {
        checkNotNull(logger)
        val oldJson = model.stickerJsonData
        val materialPaths = model.materialPaths
        val materialIds = model.materialPathIds

        val parseResult = runCatching {
            GsonHelper2.fromJson(oldJson, StorySocialEventStickerData::class.java)
        }
        parseResult.onSuccess { eventStickerData ->
            eventStickerData.resources.also { resources ->
                materialIds.forEachIndexed { index, id ->
                    resources.getOrNull(index)?.also { resource ->
                        if (resource.id == id) {
                            resource.localPath = materialPaths.getOrNull(index)
                        }
                    }
                }
            }
        }
        val modelData = parseResult.takeIf { it.isSuccess }?.getOrNull()
        val newJsonResult = runCatching {
            GsonHelper2.toJson(modelData)
        }
        // True when serialization produced a non-null string, which is then written back into the
        // model.
        return newJsonResult.getOrNull()?.also {
            model.stickerJsonData = it
        } != null
    }

    suspend fun buildTaskScheduler(
        context: Context, creationId: String?,
        data: StorySocialEventStickerData,
        scope: _02mF,
        onMsg: ((TaskRunResult) -> Unit)?,
        onResult: ((TaskRunResult) -> Unit)?
    ) {
        val scheduler = TaskScheduler8<StorySocialEventStickerData>(scope)

        // the sticker itself, then each of its resources
        val stickerKey = TaskKey2("sticker_download_${data.metaData.stickerId}")
        StickerDownloadTask(
            this,
            SocialStickerResourceMetaData("", 2, null, null, data.metaData.stickerId, null, null, null, null),
            context,
            creationId,
            data,
            stickerKey
        ).also { downloadStickerTask ->
            scheduler.addTask(TaskDefinition<StorySocialEventStickerData>(stickerKey) { downloadStickerTask.run() })
        }

        data.resources.forEach { resource ->
            val resourceKey = TaskKey2("res_download_${resource.id}")
            // Each resource task gets the sticker's key, which it uses for its failure result when
            // it has no loader.
            val task = StickerResourceTask(this, resource, context, creationId, stickerKey, resourceKey)
            scheduler.addTask(TaskDefinition<StorySocialEventStickerData>(resourceKey) { task.run() })
        }
        scheduler.schedule(
            data,
            { result -> onMsg?.invoke(result) },
            { result -> onResult?.invoke(result) },
            { finalState -> state = finalState }
        )
    }

    fun getDownloader(type: Int, context: Context): StickerResourceDownloader? {
        return when (type) {
            // Loaders are created on first use and reused per type. Types 2 and 4 share a class
            // but get separate instances, and unknown types give null.
            1 -> handlers.getOrPut(type) { GeckoStickerLoader() }
            2, 4 -> handlers.getOrPut(type) { EffectStickerLoader(context) }
            3 -> handlers.getOrPut(type) { UrlStickerLoader() }
            else -> null
        }
    }
}
