/*
 * Drives one template-list run for a task. It builds upload entries from the task's metas,
 * compresses and saves them concurrently, turns the results into compressed MetaExt entries and
 * packs them into a zip under the resource directory. It then compresses the original metas again
 * into image infos and forwards the template request flow. Progress is emitted at 0.2, 0.4 and
 * 0.6, failure codes 7 and 1 end the run early, and task.execId, zipPath and imageInfoList are
 * written along the way.
 */
package app.ui

import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.UploadInfoOpt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.coroutineContext

/** 源方法：SmartMovieTemplateListPipeline.execute 的协程 lambda */
internal suspend fun FlowCollector<Any>.executeTemplateList(
    task: SmartMovieTask,
    p: PipelineContext
) {
    TraceLogger.begin("SmartMovieTemplateListPipeline@97ee.execute\$1")
    ToolsLog.info(
        SmartMovieConfig2.LOG_TAG,
        "SmartMovieTemplateListPipeline",
        "execute mediaCount=${task.metaList.size}"
    )
    // The execId is the current time in milliseconds as a string. It is stored on the task so that
    // both error logs report it, and it is also passed to generateZip.
    val execId = System.currentTimeMillis().toString()
    task.execId = execId
    SmartMovieUtils.checkNotMainThread(task.metaList)
    // needFeature is true only from the seventh item on. For example, with 8 metas, only indexes 6
    // and 7 get true, and createTime is always 0.
    val uploadInfoList = task.metaList.mapIndexed { index, info ->
        UploadInfoOpt(
            needFeature = index >= 6,
            isVideo = info.isVideo,
            createTime = 0L,
            duration = info.duration,
            path = info.path,
            width = info.width,
            height = info.height,
            rotation = info.rotation,
            hasAudio = info.hasAudio
        )
    }
    emit(
        ProgressInfo2(
            status = ExtractStage,
            progress = 0.2f,
            zipPath = null,
            extraParams = task.extraParams
        )
    )
    // 并发压缩并保存素材，得到抽取结果
    val extractResult = coroutineScope {
        // coroutineScope waits for every child async, and a failure in one child cancels its
        // siblings and is rethrown here.
        compressAndSave(uploadInfoList, p.pictureInfoProcessor, task.cacheDir)
    }
    // Throws a CancellationException if the job was cancelled during extraction, so no further
    // stage is emitted.
    coroutineContext.ensureActive()
    // The list is empty when every entry was filtered out, for example when all of them had zero
    // width. That case emits code 7 and produces no zip.
    if (extractResult.isEmpty()) {
        emit(
            Failure3(
                code = 7,
                errorMsg = "extractor result is empty",
                extraParams = task.extraParams
            )
        )
        TraceLogger.end("SmartMovieTemplateListPipeline@97ee.execute\$1")
        return
    }
    emit(
        ProgressInfo2(
            status = ZipStage,
            progress = 0.4f,
            zipPath = null,
            extraParams = task.extraParams
        )
    )
    // The name comes from path when needFeature is set and from resizePath otherwise, while path
    // is always the extracted path.
    val mediaInfoList = extractResult.map { pic ->
        MetaExt(
            path = pic.path,
            name = LocalFile(if (pic.needFeature) pic.path else pic.resizePath).name,
            width = pic.width,
            height = pic.height,
            rotation = pic.rotation,
            isVideo = pic.isVideo,
            duration = pic.duration,
            frameTimeStamp = pic.frameTimeStamp,
            hasAudio = pic.hasAudio
        )
    }
    // A cancelled task passes each meta through uncompressed. Otherwise path, size, rotation and
    // hasAudio are taken from the compressed copy, and the remaining fields are kept from the
    // extraction.
    val compressed = mediaInfoList.map { meta ->
        coroutineContext.ensureActive()
        if (task.cancelled) meta
        else {
            val co = SmartMovieMediaProcessor.compress(
                media = meta.copy(), cacheDir = task.cacheDir
            )
            meta.copy(path = co.path, width = co.width, height = co.height, rotation = co.rotation, hasAudio = co.hasAudio)
        }
    }
    // Any Throwable from generateZip is logged and emitted as code 1, and the run returns before
    // the request stage.
    val zipPath = try {
        SmartMovieUtils.generateZip(
            execId = execId,
            dir = p.config.davinciConfig.resourceDir,
            pictureList = extractResult, mediaInfoList = compressed,
        )
    } catch (e: Throwable) {
        ToolsLog.error(
            SmartMovieConfig2.LOG_TAG,
            "SmartMovieTemplateListPipeline",
            "generate zip error execId=${task.execId}",
            e
        )
        emit(
            Failure3(
                code = 1,
                errorMsg = e.message ?: "",
                extraParams = task.extraParams
            )
        )
        TraceLogger.end("SmartMovieTemplateListPipeline@97ee.execute\$1")
        return
    }
    coroutineContext.ensureActive()
    emit(
        ProgressInfo2(
            status = RequestStage,
            progress = 0.6f,
            zipPath = zipPath,
            extraParams = task.extraParams
        )
    )
    // Both fields are set on the task before it is handed to fetchTemplateList.
    task.zipPath = zipPath
    // The original metas, not the extracted results, are compressed again one at a time, with
    // cancellation checked before each one.
    task.imageInfoList = task.metaList.map { media ->
        coroutineContext.ensureActive()
        val co = SmartMovieMediaProcessor.compress(
            media = media.copy(), cacheDir = task.cacheDir
        )
        SmartMovieUtils.toImageInfo(co)
    }
    coroutineContext.ensureActive()
    // flowOn runs the request upstream on IO while emitAll collects it here. catch turns any
    // upstream exception into the code 3 failure.
    val requestTemplateListFlow = flow<Any> {
        fetchTemplateList(task, p.config.smartMovieOptDelegate.delegate)
    }.catch {
        reportRequestTemplateListFailure(task)
    }.flowOn(Dispatchers2.IO)
    emitAll(requestTemplateListFlow)
    // Only the successful path reaches this line, because each early return closes the trace
    // itself.
    TraceLogger.end("SmartMovieTemplateListPipeline@97ee.execute\$1")
}
