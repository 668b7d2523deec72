/*
 * Decides whether a smart cover should be extracted for a creation, and runs that extraction.
 * shouldExtractCover checks settings, the current thread, the model's modes, memory state and a
 * per-creation record. loadCover gets a draft session on the main thread and launches
 * loadCoverSuspend on IO. That function builds a BitmapGenerator on the main thread and waits for
 * its collector to complete a deferred. It then keeps the first bitmap, or scores them all with a
 * bach task and keeps the best. applyCover records the chosen start time and the creationId, then
 * posts notifications to the main thread.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.gamora.mixediting.IMixEditingFeatureExtractionService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

// 智能封面提取
object SmartCoverExtractor {
    /**
     * key: creationId, value: true 表示已提取过智能封面
     */
    private val extractedCreationIds = mutableMapOf<String, Boolean>()

    /**
     * When the memory monitor calls onCover, forceDisabled is set and stats are reported. Nothing
     * in this object resets the flag, so later checks fall through to false.
     */
    private val coverListener =
        object : MemoryMonitor.IMemoryListener {
            override fun onCover() {
                forceDisabled = true
                CoverStatsReporter.reportCatchCoverStats()
            }
        }

    /**
     * This flag makes stats init and listener registration happen only on the first check that
     * gets past the early gates.
     */
    private var cacheRegistered = false

    private var forceDisabled = false

    /**
     * 判断是否需要提取智能封面
     */
    fun shouldExtractCover(config: CoverConfig): Boolean = with(config) {
        if (PublishSmartCoverRangeY.getPublishSmartCoverRangeY() <= 0) {
            // 时间为 0 表示不提取智能封面
            return false
        }
        // Both range settings must be positive; a zero or negative value rejects the extraction
        // before anything is registered.
        if (PublishSmartCoverRange.getRangeX() <= 0) {
            return false
        }
        if (!FeatureGate58.isEnabled()) {
            return false
        }
        // 主线程中不提取
        if (ViewUtils.currentThread() == MainThread.thread) {
            return false
        }
        if (model.isMvThemeVideoType()) {
            return false
        }

        // Registration happens before the memory-flag check, so the listener is active even when
        // this call then declines.
        if (!cacheRegistered) {
            CoverStatsReporter.init(ApplicationProvider.getApplication())
            MemoryMonitor.registerListener(coverListener)
            cacheRegistered = true
        }
        if (MemoryMonitor.matchesDefaultFlags(ApplicationProvider.getApplication())) {
            return false
        }

        if (model.isDuet()) {
            return false
        }

        if (model.isStitchMode()) {
            return false
        }

        if (model.hasVariableSpeedSegment()) {
            return false
        }

        // The setting defaults to true; while it is on, photo and text creations are excluded.
        val fgI2vSupportMultiInput = SettingsManager.getInstance().getBoolean("enable_i2v_support_multi_input", true)
        if (fgI2vSupportMultiInput && (model.isPhotoCreationMode || model.isTextCreation)) {
            return false
        }

        if (disabled) {
            return false
        }
        // applyCover only ever stores true, so once a creation has a smart cover, later checks for
        // the same creationId return false.
        if (extractedCreationIds[model.creationId] == true) {
            return false
        }

        // Special shoot modes, canvas MVs and photo MVs are allowed only in record-origin shoot
        // mode.
        if (model.isSpecialShootMode() || model.isCanvasOrPhotoMv) {
            if (!model.isRecordOriginShootMode()) {
                return false
            }
        }

        // Only a fresh, non-draft creation with no crash guard and no forced disable reaches the
        // algorithm check; every other case returns false below.
        if (!model.creativeModel.draftInfoModel.isDraft
            && !model.isFromCrash
            && !model.isCanvasStaticEdit
            && !model.isPhotoCanvasPublish
            && !CrashGuard.isEnabled(ApplicationProvider.getApplication())
            && !forceDisabled
        ) {
            // 命中混剪配置
            val degradeWhenMix = SettingsManager2.getPrimaryProvider()
                .getInt(
                    31744,
                    0,
                    "publish_smart_cover_downgrade_with_mix_edit",
                    true
                )
            // A non-zero setting turns on mix-edit degradation. The availability is reported
            // either way, and an available mix-edit service blocks extraction.
            if (degradeWhenMix != 0) {
                val mixEditEnable = ServiceManager.get().getService(
                    IMixEditingFeatureExtractionService::class.java
                ).isAvailable
                CoverMixEditReporter.report(model, mixEditEnable)
                if (mixEditEnable) {
                    // 命中混剪，不提封面
                    return false
                }
            }
            // On this path, the answer is whether the bach algorithm task is enabled.
            return AlgorithmConfigBachTask().isEnabled()
        }

        return false
    }

    /**
     * 智能封面提取
     */
    fun loadCover(
        config: CoverConfig,
        loadTaskKey: String,
        context: Context,
        lifecycleOwner: LifecycleOwner,
        checker: SmartCoverChecker?
    ): Boolean {
        // A cached session is reused. Otherwise the session is created on the main thread, and the
        // caller blocks when it runs on another thread.
        val draftSession = config.cachedDraftSession ?: run {
            // 在主线程同步创建草稿会话
            val createSession = { config.getOrCreateDraftSession(lifecycleOwner) }
            if (MainHandlerUtils.isMainThread()) {
                createSession()
            } else {
                runBlocking { withContext(Dispatchers.Main) { createSession() } }
            }
        }
        // With no session, nothing is launched and the caller gets false.
        if (draftSession == null) {
            return false
        }

        // A true result only means extraction was started on IO, not that a cover was produced.
        AVCoroutineUtils.scope.launch(Dispatchers.IO) {
            loadCoverSuspend(
                draftSession,
                config,
                loadTaskKey,
                context,
                lifecycleOwner,
                checker
            )
        }

        return true
    }

    /**
     * 封面提取
     */
    private suspend fun loadCoverSuspend(
        draftSession: DraftSession,
        config: CoverConfig,
        loadTaskKey: String,
        context: Context,
        lifecycleOwner: LifecycleOwner,
        checker: BitmapScoreChecker?
    ) {
        val smartCoverMaxTimeX = PublishSmartCoverRangeY.getPublishSmartCoverRangeY()

        var startTimeX = 0
        // startTimeX stays 0 unless this is a multi-video edit using the time-reverse effect. In
        // that case it is the first value of playInOutTime cut by toInt.
        if (config.model.isMultiVideoEdit) {
            val playInOutTime = config.model.curMultiEditVideoRecordData.playInOutTime
            if (config.model.isUseTimeReverseEffect) {
                startTimeX = playInOutTime.first.toInt()
            }
        }

        // 在主线程同步创建 BitmapGenerator
        val createGenerator = {
            BitmapGenerator(
                smartCoverMaxTimeX = smartCoverMaxTimeX,
                startTimeX = startTimeX,
                context = context,
                lifecycleOwner = lifecycleOwner,
                model = config.model,
                draftSession = draftSession
            )
        }
        // Creating the generator off the main thread blocks this IO worker until the main thread
        // has built it.
        val bitmapGenerator = if (MainHandlerUtils.isMainThread()) {
            createGenerator()
        } else {
            runBlocking { withContext(Dispatchers.Main) { createGenerator() } }
        }

        // The collector shares the flag, the counter and coverInfoList with this function, and it
        // completes resultDeferred when generation is done.
        val resultDeferred = CompletableDeferredFactory.create<Boolean>()

        val atomicInteger = AtomicInteger()
        val executeTime = System.currentTimeMillis()
        val coverInfoList = mutableListOf<CoverInfo>()
        val atomicBoolean = AtomicBoolean(false)

        bitmapGenerator.generate(
            150,
            200,
            BitmapRecycleCollector(
                atomicBoolean = atomicBoolean,
                coverInfos = coverInfoList,
                callBackCount = atomicInteger,
                smartCoverMaxTimeX = smartCoverMaxTimeX,
                resultDeferred = resultDeferred
            )
        )

        // This IO coroutine blocks here until the collector completes the deferred, so
        // coverInfoList is read only after that.
        runBlocking {
            resultDeferred.await()
        }
        ToolsLog.debug(
            PublishLogTag.COVER_LOAD, "loadSmartVideoCover",
            "execute cover coast: ${System.currentTimeMillis() - executeTime}"
        )

        val bestPickList = coverInfoList.filter { it.bitmap != null }
        val validCoverSize = bestPickList.size

        val bachConfig = AlgorithmConfigBachTask()
        // If bach is disabled or at most one bitmap exists, the first non-null bitmap is used with
        // its timestamp, or 0 when there is none.
        if (!bachConfig.isEnabled() || validCoverSize <= 1) {
            val bitmap = coverInfoList.firstOrNull { it.bitmap != null }?.bitmap
            val timeStamp = coverInfoList.firstOrNull { it.bitmap != null }?.timeStamp ?: 0
            applyCover(timeStamp, bitmap, loadTaskKey, config, checker)
            return
        }
        // Losing bitmaps are recycled inside scoreBestCover, so clearing the list only drops their
        // entries.
        val bestCover = scoreBestCover(coverInfoList, bachConfig)
        coverInfoList.clear()
        // 释放 bach 算法资源
        bachConfig.isActive = false
        bachConfig.bachAlgorithmSystem.destroy()
        BaseBachTask.activeTasks.remove(bachConfig.taskKey)
        applyCover(bestCover.timeStamp, bestCover.bitmap, loadTaskKey, config, checker)
    }

    private suspend fun scoreBestCover(
        coverInfoList: MutableList<CoverInfo>,
        bachConfig: AlgorithmConfigBachTask
    ): CoverScoreResult {
        // The best score starts at 0.0, so only positive scores can win. For example, scores 0.2,
        // 0.5 and 0.3 keep 0.2 first, then recycle it for 0.5, then recycle the 0.3 bitmap.
        var bestTimeStamp = 0
        var bestBitmap: Bitmap? = null
        var bestScore = 0.0
        val startTime = System.currentTimeMillis()
        try {
            bachConfig.prepare()
            for (info in coverInfoList) {
                val bmp = info.bitmap
                // Null or already-recycled bitmaps are skipped, not recycled again.
                if (bmp != null && !bmp.isRecycled) {
                    val score = bachConfig.computeScore(bmp)
                    ToolsLog.info(
                        PublishLogTag.COVER_LOAD, "loadSmartVideoCover",
                        "bach score: $score, timeStamp: ${info.timeStamp}"
                    )
                    // The comparison is strict, so on a tie the earlier frame is kept; a null
                    // score recycles the bitmap.
                    if (score != null && score > bestScore) {
                        bestScore = score
                        bestTimeStamp = info.timeStamp
                        bestBitmap?.let {
                            it.recycle()
                            BitmapCrashChecker.recordBitmapRecyclePoint(it)
                        }
                        bestBitmap = info.bitmap
                    } else {
                        ViewUtils.recycleBitmap(info.bitmap)
                    }
                }
            }
            ToolsLog.debug(
                PublishLogTag.COVER_LOAD, "loadSmartVideoCover",
                "execute bach coast: ${System.currentTimeMillis() - startTime}"
            )
        } catch (_: Throwable) {
        }
        // Any throwable from prepare or scoring is swallowed, and whatever best has been found so
        // far is returned. That can be a null bitmap, which applyCover reports as a failure.
        return CoverScoreResult(bestBitmap, bestTimeStamp)
    }

    private fun applyCover(
        timeStamp: Int,
        bitmap: Bitmap?,
        loadTaskKey: String,
        config: CoverConfig,
        checker: BitmapScoreChecker?
    ) = if (bitmap != null) {
        // The timestamp is divided by 1000, so 2500 becomes 2.5f.
        val startByVideo = timeStamp / 1000.0f
        config.model.setVideoCoverStartTm(startByVideo)
        // Marking the creation here makes shouldExtractCover reject it from now on.
        extractedCreationIds[config.model.creationId] = true
        checker?.check(bitmap, loadTaskKey)
        try {
            // Only the first entry of newCoverList is updated. An ArrayIndexOutOfBoundsException
            // is reported along with the list and not rethrown.
            config.model.coverPublishModel?.newCoverList?.let { list ->
                list.firstOrNull()?.setVideoCoverStartTm(startByVideo)
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            ErrorReporter.reportAlarmGlobalError(
                Throwable(
                    "SmartCoverExtractor: ArrayIndexOutOfBoundsException, list: ${config.model.coverPublishModel?.newCoverList}"
                )
            )
        }
    } else {
        // Without a bitmap, a failure notification is posted and the creationId stays unmarked.
        MainHandlerUtils.post {
            triggerCoverUpdate(
                config,
                SmartCoverUtil.NOTIFY_COVER_BITMAP_FAIL
            )
        }
    }.also {
        // The complete notification is posted in both branches, and after the failure post when
        // there is no bitmap.
        MainHandlerUtils.post {
            triggerCoverUpdate(
                config,
                SmartCoverUtil.NOTIFY_COVER_BITMAP_COMPLETE
            )
        }
    }
}
