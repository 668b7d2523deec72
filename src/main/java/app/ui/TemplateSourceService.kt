/*
 * Turns an input video or image, described by a processor config, into a generated output file in
 * the cache directory. The work runs either locally, through a native light-wave compile, or on a
 * server after a media check. startSource handles a single URL. prepareSources scans a template
 * model for slots that have a processor and a non-blank resource path; for each one it either
 * swaps in an existing result or processes the source and hands the result to a slot updater. The
 * fields job, timer, templateSource and currentPath, plus the registry's current wave, are shared
 * state: cancel() stops and deletes, and clear() frees native resources.
 */
package app.ui

import com.bytedance.ies.cutsame.cut_android.NLETemplateSource
import com.bytedance.ies.cutsame.source.api.AfrApi
import com.bytedance.ies.cutsame.source.model.ProcessorConfig
import com.bytedance.ies.nle.editor_jni.DLWCallback
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEMediaPublicJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModelDownloader
import com.bytedance.ies.nle.editor_jni.NLEPoint
import com.bytedance.ies.nle.editor_jni.NLERenderProxySegment
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.VecNLEPointSPtr
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Holds one job and one timer reference at a time, so starting another task replaces the stored
 * job reference without cancelling the earlier coroutine.
 */
class TemplateSourceService(
    private val cacheDirProvider: CacheDirProvider,
    private val modelDownloader: NLEModelDownloader,

    private val afrApi: AfrApi) : TemplateTaskManager {

    /**
     * 异步任务
     */
    private var job: Job? = null

    /**进度定时器*/
    private var timer: PthreadTimer? = null

    /**进度计数器*/
    var count: Int = 0


    /**模版流水线*/
    private var templateSource: NLETemplateSource? = null


    /**子任务取消时需要删除已经生成的文件*/
    private var currentPath = ""


    /**用于协程中取消操作*/
    private val cancel by lazy {
        // Created on first access; cancel() marks it cancelled and fires its onCancel.
        CancelToken()
    }

    /**启动流水线处理任务*/
    override fun startSource(
        sourceUrl: String,
        processorPath: String,
        listener: TemplateListener
    ) {
        // Reset before launching, so a cancel() that arrives before the coroutine computes the
        // path deletes nothing.
        currentPath = ""
        job = appScope.launch(ioDispatcher) {
            // Parsing and path building run on the IO dispatcher, since buildOutputPath digests
            // the whole source file.
            val config = ProcessorConfigParser.parse(processorPath)
            currentPath = buildOutputPath(sourceUrl, config)
            // The success callback only logs; failures reach the listener through onError inside
            // processSource.
            processSource(sourceUrl, currentPath, config, listener) { re ->
                TemplateLogger.log("TemplateSourceService",
                    "onSuccess: ${re.resultPath}")
            }
        }
    }

    /**启动游戏序列帧处理任务*/
    override fun prepareSources(
        model: NLETemplateModel,
        scaleFlag: ProgressScaleFlag
    ) {
        // Gathers slots from every track through LJIILLIIL and keeps non-null ones that have a
        // non-empty processor and whose LJFF resource has a non-blank LIZJ path; processSegment
        // checks these again.
        val processSegments = model.tracks
            .flatMap(NLETrack::LJIILLIIL)
            .filter { segment -> segment != null && !segment.processor.isNullOrEmpty() }
            .filter { segment ->
                val nleSource =
                    NLESegmentVideo.LJJIIZ(segment.LJIJJLI())
                nleSource?.LJFF()?.LIZJ()?.isNotBlank() ?: false
            }
        //无游戏序列帧视频片段，直接标记完成
        if (processSegments.isEmpty()) {
            // With no eligible slot, the model is reported prepared synchronously and no job is
            // launched.
            scaleFlag.onPrepared(model)
            return
        }
        job = appScope.launch(ioDispatcher) {
            val totalCount = processSegments.size
            // Every SegmentLoadListener receives these same counter and flag instances together
            // with totalCount, so all segments update shared state.
            val ref = AtomicInteger(0)
            val reSourceCount = AtomicInteger(0)
            val reSourceStart = AtomicBoolean(false)
            processSegments.forEach { segment ->
                val listener = SegmentLoadListener(
                    reSourceCount,
                    totalCount,
                    scaleFlag,
                    model,
                    segment.processor.processorPath,
                    reSourceStart,
                    ref
                )
                // Segments run one after another, because processSegment suspends until
                // processSource finishes; currentPath therefore names the segment in progress.
                processSegment(segment, listener)
            }
        }
    }

    /**处理单个游戏序列帧片段*/
    private suspend fun processSegment(
        segment: NLETrackSlot,
        listener: SegmentLoadListener
    ) {
        val processorPath = segment.processor.processorPath
        // Each early return skips the segment without calling its listener.
        val nleSource = NLESegmentVideo.LJJIIZ(segment.LJIJJLI()) ?: return
        val resource = nleSource.LJFF() ?: return
        var sourcePath = resource.LIZJ()
        if (sourcePath == null || sourcePath.isBlank()) {
            return
        }
        val config = ProcessorConfigParser.parse(processorPath)
        //如果已经缓存使用已缓存文件
        if (TemplateAssets.instance().isCached(sourcePath)) {
            sourcePath = TemplateAssets.instance().cachedPath(sourcePath)
        }
        currentPath = buildOutputPath(sourcePath, config)
        val duration = segment.duration
        // A non-empty existing output skips processing. handleSource wraps the file with an empty
        // source name, the end time is set to start plus the duration read earlier, and LJJJIL
        // applies the new slot.
        if (isValidFile(currentPath)) {
            //已有生成结果，直接替换片段
            val slot = NLETrackSlot()
            slot.LJJIZ(handleSource("", currentPath, config))
            segment.endTime = segment.startTime + duration
            segment.LJJJIL(slot)
            listener.onSegmentReady(segment.LJJIFFI())
        } else {
            // TemplateSlotUpdater is the success callback; it gets the duration captured before
            // any change to the segment.
            processSource(
                sourcePath,
                currentPath,
                config,
                listener,
                TemplateSlotUpdater(segment, listener, this, config, duration),
            )
        }
    }

    /**取消任务任务*/
    override fun cancel() {
        // The timer stops first so no more progress ticks fire, then the registered wave, the
        // shared token and the job; the output file is removed last.
        timer?.cancel()
        timer = null
        DynamicLightWaveRegistry.current?.cancel()
        cancel.cancelled = true
        cancel.onCancel?.fire()
        job?.cancel()
        // An empty currentPath skips deletion, and only a regular file is removed, so a
        // half-written output is not picked up by the length checks later.
        if (currentPath.isNotEmpty()) {
            //如果子任务取消需要删除已经生成的文件
            val file = LocalFile(currentPath)
            if (file.exists() && file.isFile) {
                file.delete()
            }
        }
    }

    /**释放本地处理和流水线资源*/
    override fun clear() {
        // Destroys the native util of the registered wave but leaves
        // DynamicLightWaveRegistry.current set; templateSource is released through LIZLLL and
        // dropped.
        val wave = DynamicLightWaveRegistry.current
        if (wave != null) {
            val util = wave.util.value
            NLEMediaPublicJniJNI.DynamicLightWaveUtil_destroy(util.LIZ, util)
        }
        templateSource?.LIZLLL()
        templateSource = null
    }

    /**处理视频或图片*/
    suspend fun processSource(
        sourceUrl: String,
        savePath: String,
        config: ProcessorConfig,
        listener: TemplateListener,
        success: (ProcessResult) -> Unit
    ) {
        // Flow: onStart, then a ProcessResult from localProcess when inputType is not 1, or from
        // the server branch when it is, then timer stop, progress 100, and success or onError.
        listener.onStart()
        // A trailing slash is stripped, so localProcess receives the directory without it.
        val cacheDir = cacheDirProvider.cacheDir().removeSuffix("/")
        val handle = if (config.inputType != 1) {
            val onCompileProgress = { progress: Int ->
                listener.onProgress(progress)
            }
            localProcess(sourceUrl, savePath, config, cacheDir, onCompileProgress)
        } else {
            var connected = false
            try {
                // An exception from the connectivity check counts as not connected.
                connected = NetworkMonitor.isConnected()
            } catch (e: Exception) {
            }
            if (!connected) {
                listener.onError(-10000, "NETWORK_ERROR")
                return
            }
            // Resets the progress counter and replaces any earlier timer;
            // TemplateProgressTimerTask, given this service and the listener, runs at once and
            // then every 500 ms.
            count = 0
            timer?.cancel()
            timer = null
            timer = PthreadTimer("TemplateSourceServiceImpl")
            timer?.schedule(TemplateProgressTimerTask(this, listener), 0, 500)
            val resultPath = cacheDirProvider.tempDir()
            val media = run {
                // Bridges checkMedia's callback into the coroutine: it resumes with the Pair
                // passed to onResult, whose first value is the success flag and whose second is
                // the media path used below.
                suspendCoroutine<Pair<Boolean, String>> { block ->
                        val cancel = CancelToken()
                        val context = AppContextHolder.appContext
                        val onResult = { result: Pair<Boolean, String> ->
                            block.resume(result)
                        }
                        cancel.cancelled = false
                        appScope.launch(ioDispatcher) {
                            checkMedia(
                                cancel, context,
                                sourceUrl, resultPath,
                                onResult,
                            )
                        }
                }
            }
            //检测异常退出
            if (!media.first) {
                // The timer is stopped here because this early return skips the shared stop
                // further down.
                timer?.cancel()
                timer = null
                listener.onError(-10003, "MEDIA_ERROR")
                return
            }
            val source: ProcessResult
            val serverEffectHelper = ServerEffectHelper(afrApi)
            val mediaPath = media.second
            // An outputType of 2 selects videoConvert and any other value selects pictureConvert;
            // both run on the IO dispatcher and receive savePath.
            source = if (config.outputType == 2) {
                withContext(ioDispatcher) {
                    serverEffectHelper.videoConvert(
                        savePath, mediaPath, config
                    )
                }
            } else {
                withContext(ioDispatcher) {
                    serverEffectHelper.pictureConvert(
                        savePath, mediaPath, config
                    )
                }
            }

            source
        }
        // Both branches reach this point; cancelling is harmless when the local branch never
        // started a timer.
        timer?.cancel()
        timer = null
        listener.onProgress(100)
        // On failure, errorType 1 passes the message unchanged with -10005; otherwise -10004 is
        // used with a prefix, so the message "x" becomes "LOCAL_EFFECT_ERROR_x".
        if (handle.success) {
            TemplateLogger.log("TemplateSourceService",
                "onSuccess: ${handle.resultPath}")
            success.invoke(handle)
        } else {
            TemplateLogger.log("TemplateSourceService",
                "onError: ${handle.message}")
            if (handle.errorType == 1) {
                listener.onError(-10005, handle.message)
            } else {
                listener.onError(-10004,
                    "LOCAL_EFFECT_ERROR" + '_' + handle.message)
            }
        }
    }

    /**
     * 本地处理
     *
     * @param sourcePath 视频地址或者图片地址
     * @param resultPath 最终生成视频或者图片的路径
     * @param config 处理配置
     * @param cacheDir 缓存文件夹
     * @param onProgress 编译进度回调
     */
    private suspend fun localProcess(
        sourcePath: String,
        resultPath: String,
        config: ProcessorConfig,
        cacheDir: String,
        onProgress: (Int) -> Unit
    ): ProcessResult =
        suspendCancellableCoroutine { continuation ->
            //如果已经缓存使用已缓存文件
            val cachedPath = if (TemplateAssets.instance().isCached(sourcePath)) {
                // The cached path is used as input, while the metadata lookup and both handlers
                // use the original sourcePath.
                TemplateAssets.instance().cachedPath(sourcePath)
            } else {
                sourcePath
            }
            val videoMetaInfo = TemplateAssets.videoMetaInfo(sourcePath)
            val param = DynamicLightWaveParams(cachedPath, videoMetaInfo)
            val algorithmName = config.algorithm
            val success = SuccessHandler(sourcePath, resultPath, continuation)
            val errCallback = ErrorHandler(sourcePath, resultPath, continuation)
            var wave: DynamicLightWaveTask? = null
            // Algorithms outside ShadowEffectTags.shadowTags fail immediately through errCallback
            // with -1, and wave stays null.
            if (!ShadowEffectTags.shadowTags.contains(algorithmName)) {
                errCallback(-1, "algorithm don't support local algorithm")
            } else {
                wave = DynamicLightWaveTask(resultPath, cacheDir, param, config)
                val file = LocalFile(resultPath)
                // A non-empty existing result resumes through success without native work; the
                // wave is still built and registered.
                if (file.exists() && file.length() > 0) {
                    success()
                    TemplateLogger.log("onSuccess, exist cache video ,path = $resultPath")
                } else {
                    TemplateLogger.log(
                        "start handle DynamicLightWave，savePath = $resultPath, algorithmParam = $param"
                    )
                    val pNLEPoints = VecNLEPointSPtr()
                    val speedConfigRes = config.speedConfig
                    TemplateLogger.log("speed config = $speedConfigRes")
                    val points = speedConfigRes.points
                    // Each configured speed point is copied into the native vector; null points
                    // leave it empty.
                    points?.forEach { point ->
                        val createPoint = NLEPoint()
                        createPoint.LIZLLL(point.x)
                        createPoint.LJ(point.y)
                        pNLEPoints.LIZJ(createPoint)
                    }
                    // Seconds are converted to milliseconds and truncated; for example, 1.5
                    // becomes 1500.
                    val duration = (speedConfigRes.repeat_duration * 1000).toLong()
                    val speedCfg = com.bytedance.ies.nle.editor_jni.SpeedConfig()
                    NLEMediaPublicJniJNI.SpeedConfig_points_set(speedCfg.LIZ, speedCfg, pNLEPoints.LL, pNLEPoints)
                    // The speed mode is 1 in fast mode and 3 otherwise.
                    val speedMode = if (TemplateAssets.instance().isFastMode()) 1 else 3
                    NLEMediaPublicJniJNI.SpeedConfig_mode_set(speedCfg.LIZ, speedCfg, speedMode)
                    NLEMediaPublicJniJNI.SpeedConfig_repeat_duration_set(speedCfg.LIZ, speedCfg, duration)
                    TemplateLogger.log(
                        "mode = ${NLEMediaPublicJniJNI.SpeedConfig_mode_get(speedCfg.LIZ, speedCfg)}"
                    )
                    val util = wave.util.value
                    val insertClipAndFilterRet =
                        NLEMediaPublicJniJNI.DynamicLightWaveUtil_insertClipAndFilter(
                            util.LIZ, util, speedCfg.LIZ, speedCfg, wave.videoPath
                        )
                    TemplateLogger.log("retInsert = $insertClipAndFilterRet")
                    // A non-zero return is reported with that code, the util is destroyed, and
                    // wave is cleared so that null is registered.
                    if (insertClipAndFilterRet != 0) {
                        errCallback(insertClipAndFilterRet, "insertClipAndFilter error")
                        NLEMediaPublicJniJNI.DynamicLightWaveUtil_destroy(util.LIZ, util)
                        wave = null
                    } else {
                        val listener =
                            CompileCallback(onProgress, wave, success, errCallback)
                        wave.callback = listener
                        val ret = NLEMediaPublicJniJNI.DynamicLightWaveUtil_compile(
                            util.LIZ, util,
                            wave.cachePath, TemplateAssets.instance().isAccelerated(),
                            DLWCallback.getCPtr(listener), listener
                        )
                        TemplateLogger.log("retCompile = $ret")
                    }
                }
            }
            // Runs on every branch, so the registry holds the latest task or null for cancel() and
            // clear().
            DynamicLightWaveRegistry.current = wave
        }

    /**
     *  获取存储名称和地址，文件名称为地址+文件摘要+algorithmName+effectParam的hash，
     *
     *  @param url 地址
     *  @param config 处理配置
     */
    fun buildOutputPath(
        url: String,
        config: ProcessorConfig,
    ): String {
        // Equal source path, file content, algorithm and conf give the same output path, which
        // lets earlier results be reused. In the digest, ':' becomes '_' and ';' is removed.
        var path = ""
        //文件夹地址
        var folder = cacheDirProvider.cacheDir()
        //文件摘要
        var md5 = Md5Utils.md5(LocalFile(url))
        //去掉文件名中不适用的字符
        md5 = md5.replace(":", "_").replace(";", "")
        //视频原地址 + 文件摘要 + 算法名称 + 算法效果参数的hash作为文件名
        val hash = url + md5 +
                config.algorithm +
                config.conf
        val name = FileNameUtils.hashName(hash)
        val suffix: String
        val isComplete = folder.endsWith("/")
        // An outputType of 1 gives .png and anything else gives .mp4; '/' is appended only when
        // missing, so folder "/c" with name n gives "/c/n.mp4".
        suffix = if (config.outputType == 1) {
            ".png"
        } else {
            ".mp4"
        }
        //补齐目标文件夹的‘/’
        folder = folder + (if (isComplete) "" else "/")
        path = "$folder$name$suffix"
        return path
    }


    companion object {
        /**处理子任务*/
        fun handleSource(
            sourceName: String,
            url: String,
            config: ProcessorConfig,
        ): NLERenderProxySegment {
            // Builds a proxy segment with a render-config resource named sourceName and an AV
            // resource at url.
            val segmentVideo = NLERenderProxySegment()
            val resNode = NLEResourceNode()
            //需要加载的子任务缓存地址
            resNode.LJIIIIZZ(sourceName)
            NLEEditorJniJNI.NLERenderProxySegment_setRenderConfigRes(
                segmentVideo.LIZJ, segmentVideo, NLEResourceNode.LIZ(resNode), resNode
            )
            val source = NLEResourceAV()
            source.LJIIIIZZ(url)
            // Images are only typed as such; videos also get a duration from toResourceDuration
            // and the two values from videoSize, set through LJIILIIL and LJII.
            if (config.outputType == 1) {
                source.LJIIL(NLEResourceType.IMAGE)
            } else {
                //检测视频的宽高和时长
                val videoMetaInfo = TemplateAssets.videoMetaInfo(url)
                val wh = TemplateAssets.videoSize(videoMetaInfo)
                source.duration = videoMetaInfo.duration.toResourceDuration()
                source.LJIILIIL(wh.first)
                source.LJII(wh.second)
                source.LJIIL(NLEResourceType.VIDEO)
            }
            segmentVideo.LJFF(source)
            return segmentVideo
        }

        /**
         * 检测视频文件是否有效
         */
        fun isValidFile(url: String): Boolean {
            val file = LocalFile(url)
            // True only for an existing regular file with non-zero length; directories and empty
            // files fail.
            return file.exists() && file.isFile && file.length() > 0
        }


    }


}
