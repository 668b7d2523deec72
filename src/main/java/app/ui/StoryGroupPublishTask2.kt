/*
 * Prepares one story of a group publish. When the origin and target models have different creation
 * ids, it scans the target's annotated fields and translates them with CreativeInfoTranslator,
 * collecting source-to-translation pairs. It then suspends until cover preparation reports success
 * or failure. Finally it launches StoryPublishCleanupJob with the pairs and idList.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun CoroutineScope.startStoryGroupPublish(
    originEditModel: VideoPublishEditModel,
    targetEditModel: VideoPublishEditModel,
    activity: Activity,
    idList: List<String>,
): Any? {
    TraceLogger.begin("DefaultStoryGroupTaskPublisher@cdde.startPublish${'$'}publishJob${'$'}1${'$'}defferTaskList${'$'}1${'$'}1")
    val translationMap: Map<String?, String>
    // The same creation id means there is nothing to translate, so an empty map is passed on.
    if (originEditModel.getCreationId() == targetEditModel.getCreationId()) {
        translationMap = MapUtils.emptyMap()
    } else {
        val map = LinkedHashMap<String?, String>()
        translationMap = map
        // Any scan or translation failure is swallowed; pairs recorded before the failure stay in
        // the map.
        runCatching {
            AnnotationScanner.INSTANCE.scan(
                VideoPublishEditModel::class.java,
                CreativeBlockRule::class.java,
                true,
                4,
            ).scanFields(
                targetEditModel,
                CreativeInfoTranslator(
                    originEditModel.creativeInfo,
                    targetEditModel.getCreativeInfo(),
                    { source, translated -> map[source] = translated },
                ),
            )
        }
    }

    // Resumes with Unit on success. A failure is rethrown here, so the cleanup job is not launched
    // and the trace is not ended.
    val result = suspendCoroutine<Any?> { cont ->
        MusicServiceHolder.prepare()
        VideoCoverHelper2.prepareCoverWithCallbacks(
            16,
            activity,
            targetEditModel,
            { cont.resume(Unit) },
            {
                cont.resumeWithException(it)
            },
        )
    }

    // Launched on the receiver scope and not awaited; the function returns right after.
    CoroutineLauncher.launch(
        this,
        null,
        null,
        StoryPublishCleanupJob(translationMap, idList, null),
        3,
    )
    TraceLogger.end("DefaultStoryGroupTaskPublisher@cdde.startPublish${'$'}publishJob${'$'}1${'$'}defferTaskList${'$'}1${'$'}1")
    return result
}
