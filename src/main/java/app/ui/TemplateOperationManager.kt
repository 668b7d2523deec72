/*
 * Handles operation templates kept in the template_operation directory. It builds file paths and
 * Keva key names from a strategy key plus a string, hands out per-key locks, caches template data
 * parsed from stored JSON, and downloads files. syncTemplateOperation launches a background
 * FileDownloader only when the lottie file is missing or the stored activity and tab values differ
 * from the incoming ones.
 */
package app.ui

import X._0nCB
import com.bytedance.keva.Keva
import com.google.gson.s
import com.ss.android.ugc.aweme.download.component_api.service.IBaseDownloadService
import com.ss.android.ugc.aweme.download.component_api.service.IDownloadService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.template.TemplateOperationData
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.locks.ReentrantLock

object TemplateOperationManager {
    @JvmField
    val operationLock = ReentrantLock()
    @JvmField
    val dataLock = ReentrantLock()
    private val reservedLock = ReentrantLock()

    @JvmField
    var cachedTemplateData: TemplateOperationData? = null

    @JvmField
    var job: _0nCB? = null

    @JvmField
    val primaryLocks = hashMapOf<String, ReentrantLock>()
    @JvmField
    val secondaryLocks = hashMapOf<String, ReentrantLock>()

    @JvmStatic
    fun getLock(key: StrategyKey, key1: String): ReentrantLock {
        return if (key == StrategyKey.AutoCutOperationalKey) {
            primaryLocks.getOrPut(key1) { ReentrantLock() }
        } else {
            secondaryLocks.getOrPut(key1) { ReentrantLock() }
        }
    }

    @JvmStatic
    fun getLottieJsonPath(key1: StrategyKey, key2: String): String {
        // For a key value "a" and key2 "x" this gives <dir>/a_x_tab_lottie.json, the same
        // value_key2 prefix used by the Keva keys.
        return "${CreationServiceProvider.get().baseServices().pathService
            .getPath(PathType.UGC_TEMPLATE, "template_operation", true).absolutePath}/${key1.value}_${key2}_tab_lottie.json"
    }

    @JvmStatic
    fun getOperationFilePath(path: String): String {
        return "${CreationServiceProvider.get().baseServices().pathService
            .getPath(PathType.UGC_TEMPLATE, "template_operation", true).absolutePath}/$path"
    }

    @JvmStatic
    fun getTabKey(key1: StrategyKey, key2: String): String {
        return "${key1.value}_${key2}_tab"
    }

    @JvmStatic
    fun getActivityIdKey(key1: StrategyKey, key2: String): String {
        return "${key1.value}_${key2}_activity_id"
    }

    @JvmStatic
    fun getTemplateData(): TemplateOperationData? {
        // Storage is read only while the cache is null, and a failed load leaves it null. An empty
        // or missing stored string, or JSON that fails to parse and is logged, makes the load
        // return null, so a later call reads storage again.
        if (cachedTemplateData == null) {
            cachedTemplateData = loadTemplateData()
        }
        return cachedTemplateData
    }

    @JvmStatic
    fun loadTemplateData(): TemplateOperationData? {
        val content = Keva.getRepo("template_operation").getString("template_operation_data", "")
        if (content.isEmpty()) return null
        return try {
            GsonHolder.fromJson(content, TemplateOperationData::class.java)
        } catch (e: s) {
            Logger.error(LogTags.DEFAULT, "msg-log", e)
            null
        }
    }

    /**
     * Suspends until the listener built around the continuation resumes it, saving the file from
     * the given URLs under outputFileName.
     */
    suspend fun downloadTemplate(filePath: List<String>, fileName: String, outputFileName: String) =
        suspendCancellableCoroutine { cont ->
            val outputDir = "${CreationServiceProvider.get().baseServices().pathService
                .getPath(PathType.UGC_TEMPLATE, "template_operation", true).absolutePath}"
            val downloadListener = DownloadCallbackListener(cont)
            (ServiceManager.get()
                .getService(
                    IDownloadService::class.java,
                ) as IBaseDownloadService).with(fileName)
                .setUrls(filePath)
                .downloadWay(3)
                .setName(outputFileName)
                .setPath(outputDir)
                .withListener(DownloadCallbackListener(downloadListener))
                .start()
        }

    @JvmStatic
    fun syncTemplateOperation(secondaryKey: String, primaryKey: String, filePath: List<String>, key: StrategyKey, lottieFile: String) {
        if (primaryKey.isEmpty()) {
            return
        }
        // Skip the download when the lottie file is present and the stored keys are unchanged
        if (AutoCutSettings.getFileChecker().exists(getLottieJsonPath(key, lottieFile))) {
            // Both stored values must match exactly. A missing entry reads as empty and never
            // equals the non-empty primaryKey, so it forces a download.
            if (Keva.getRepo("template_operation").getString(
                    getActivityIdKey(key, lottieFile),
                    "",
                ) == secondaryKey &&
                Keva.getRepo("template_operation").getString(
                    getTabKey(key, lottieFile),
                    "",
                ) == primaryKey
            ) return
        }
        // The download runs on the IO dispatcher in TemplateScope, so this call returns before it
        // finishes.
        TemplateScope.scope.launch(CoroutineDispatchers.ioDispatcher) {
            FileDownloader(filePath, primaryKey, key, lottieFile, secondaryKey, this).startDownload()
        }
    }

}
