/*
 * Preload step that fetches metadata for the schemas in MinisPreloadData and stores the results in
 * its resultList. With one schema, it fetches the main mini app's metadata and stores it as a
 * one-item list. With several, it requests all non-empty client keys in one comma-joined call and
 * stores the returned list. Both paths wait on NetworkAwaitHelper.awaitDownloadFile inside the
 * suspend run.
 */
package app.ui

import android.app.Application
import com.ss.android.ugc.aweme.minis.model.NetworkResponse

/**
 * 找到对应 schema_list
 * 拿到 result 塞进 resultList
 */
class SchemaMetaFetcher : PreloadTask6{

    /**
     * Built at construction from the app context, which must be an Application or the cast throws.
     */
    val metaService = MetaDataRepository(AppContextHolder20.get() as Application)

    override suspend fun run(preloadData: MinisPreloadData) {
        val schemaDataList = preloadData.schemaList
        // An empty schema list leaves resultList untouched.
        if (schemaDataList.isEmpty()) {
            return
        }

        //多个 schemaData 时按 clientKey 批量拉取
        val metaData: NetworkResponse<Any>? = if (schemaDataList.size > 1) {
            val defaultResponse = NetworkResponse<Any>(null, -1, false, null, false)
            val request = if (schemaDataList.isEmpty()) {
                RxStream.fromValue(defaultResponse)
            } else {
                val clientKeys = ArrayList<String>()
                for (data in schemaDataList) {
                    if (!data.clientKey.isNullOrEmpty()) {
                        data.clientKey?.let { clientKeys.add(it) }
                    }
                }
                // With no usable client key, no request is made: the default response with code -1
                // and null data is awaited instead, so resultList ends up null.
                if (clientKeys.isEmpty()) {
                    RxStream.fromValue(defaultResponse)
                } else {
                    // Stage and source come from mainMiniApp; a debug stage is requested as the
                    // production stage, and a missing main app passes null for both.
                    val firstStage = schemaDataList.mainMiniApp()?.minisStage?.ordinal
                    // 调试阶段按正式阶段请求
                    val stage = if (schemaDataList.mainMiniApp()?.minisStage == MinisStage.MINIS_STAGE_DEBUG) {
                        MinisStage.MINIS_STAGE_PROD.ordinal
                    } else {
                        firstStage
                    }
                    val source = schemaDataList.mainMiniApp()?.minisSource
                    // result is passed back into toMetaDataResponse on each emission, and
                    // startTime marks the request start for both success conversion and failure
                    // reporting.
                    var result = NetworkResponse<Any>(null, -1, false, null, false)
                    var startTime = System.currentTimeMillis()
                    RxStream.from(metaService.api.fetchMetaDataList(clientKeys.joinToString(","), stage, source))
                        .mapResult { response ->
                            result = metaService.toMetaDataResponse(response, schemaDataList, result, startTime)
                            result
                        }
                        .doOnFailure { error -> MetaDataMonitor.reportFailure(schemaDataList, startTime, error) }
                }
            }
            NetworkAwaitHelper.awaitDownloadFile(request)

        } else {
            val mainMetaData = metaService.fetchMetaData(
                schemaDataList.mainMiniApp(), null)
            NetworkAwaitHelper.awaitDownloadFile(mainMetaData).also {
                // When the single fetch yields no data, run returns here without touching
                // resultList.
                val data = it?.data ?: return
                preloadData.resultList = listOf(data)
                return

            }
        }

        // The batch data is cast to List<Any>?, and null data stores null.
        preloadData.resultList = metaData?.data as List<Any>?
    }
}
