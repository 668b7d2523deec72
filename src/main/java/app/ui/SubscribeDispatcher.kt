package app.ui

import Y.CallbackAdapter
import Y.ConsumerDispatcher
import Y.DispatchingConsumer4
import Y.PreEmbeddingTask
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.aicontent.AlbumAiContentRepositoryImpl
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.tools.music.music.recent.apis.RecentMusicListRequest
import io.reactivex.Observable
import app.ui.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SubscribeDispatcher(
    @JvmField var firstArg: Any?,
    @JvmField var secondArg: Any?,
    @JvmField val variant: Int,
) : ObservableOnSubscribe<Any> {

    override fun subscribe(observer: ObservableEmitter<Any>) {
        when (variant) {
            0 -> {
                val adapter = firstArg as MvImageChooseAdapter
                val dataList = secondArg as List<TikTokMediaModel>
                TraceLogger.begin("MvImageChooseAdapter@f1cb.setPageLoadData\$1L")
                if (!StudioReuseMediaModelFlag.isReuseMediaModelEnabled()) {
                    // carry the selection index of selected items over to their matches in the new data
                    val currentList = adapter.mediaList
                    for (selected in adapter.selectedModels) {
                        for (item in currentList) {
                            if (item == selected) {
                                dataList.find { it == item }?.apply {
                                    this.selectIndex = selected.selectIndex
                                }
                                break
                            }
                        }
                    }
                }

                val diffResult =
                    DiffCalculator.calculate(MediaModelDiffCallback(adapter.mediaList, dataList), false)
                observer.onNext(diffResult)
                TraceLogger.end("MvImageChooseAdapter@f1cb.setPageLoadData\$1L")
            }
            1 -> {
                TraceLogger.begin("RecentMusicRepository@7dc0.recentMusicList\$2")
                RecentMusicCache.networkApi
                    .getMusicDetailByIdList(RecentMusicListRequest(((firstArg as List<String>).toTypedArray())))
                    .subscribeOn(IoScheduler2.get())
                    .observeOn(MainScheduler.main())
                    .subscribe(
                        CallbackAdapter(secondArg as List<*>, observer, 2),
                        DispatchingConsumer4(observer, 8)
                    )
                TraceLogger.end("RecentMusicRepository@7dc0.recentMusicList\$2")
            }
            2 -> {
                TraceLogger.begin("AlbumAiContentRepositoryImpl@e3c.fetchAiMediaModel\$1")
                val request = firstArg as AiContentRequest
                val repo = secondArg as AlbumAiContentRepositoryImpl
                val fromDb = (if (request.ids.isNotEmpty()) {
                    val manager = AiContentCache.manager
                    synchronized(manager) {
                        manager.dao.findByIds(request.ids)
                    }
                } else if (request.limit > 0) {
                    AiContentCache.manager.findRecent(request.limit)
                } else {
                    AiContentCache.manager.findAll()
                })
                    .filter { it.type in repo.allowedTypes }
                    .filter { (it.flags and request.flags) > 0 }
                    .filter { request.typeFilter?.equals(it.type) ?: true }

                ToolsLog.info(
                    AlbumAiCategory.TAG,
                    "AlbumAiContentRepository",
                    "fetchAiMediaModel $request, from db(${fromDb.size})"
                )

                if (request.emitLocal) {
                    fromDb.filter { !(it.type == 2 && it.createTime < ResolveTimeoutConfig.timeout.value) }
                        .let {
                            ToolsLog.info(
                                AlbumAiCategory.TAG,
                                "AlbumAiContentRepository",
                                "fetchAiMediaModel resolved: ${it.size}"
                            )
                            observer.onNext(it)
                        }
                }

                if (!request.fetchRemote) {
                    observer.onComplete()
                    TraceLogger.end("AlbumAiContentRepositoryImpl@e3c.fetchAiMediaModel\$1")
                    return
                }

                ToolsLog.debugWithTag(
                    AlbumAiCategory.TAG,
                    "AlbumAiContentRepository",
                    "---------- request from remote begin"
                )
                val remoteFiltered =
                    Observable.fromIterable(
                        AiContentCache.contentMap.value.filter {
                            it.key in repo.allowedTypes
                        }.values
                            .map { it.entity }
                            .filter { (it.count and request.flags) > 0 }
                            .filter { entity ->
                                request.typeFilter == null ||
                                    AiContentCache.contentMap.value.entries
                                        .firstOrNull { it.value.entity == entity }?.key == request.typeFilter
                            }
                    )
                        .flatMap(PreEmbeddingTask(fromDb, repo, 0), false)
                val localResult = arrayListOf<AlbumAiContent>()
                val startTime = ElapsedTime()
                val disposable = remoteFiltered.subscribe(
                    ConsumerDispatcher(localResult, startTime, observer, 0),
                    DispatchingConsumer4(observer, 15),
                    TaskRunnable2(localResult, observer, 0)
                )

                observer.setCancellable(AlbumAiContentCanceller(disposable))
                TraceLogger.end("AlbumAiContentRepositoryImpl@e3c.fetchAiMediaModel\$1")
            }
            3 -> {
                TraceLogger.begin("AiAliveContentDataSource@2c87.fetchAiContentList\$1")
                val request = firstArg as ContentParams
                val dataSource = secondArg as AiAliveContentDataSource
                val requestIds = request.entities.map { it.localName }.toHashSet()
                val drafts = DraftProviderDelegate.get().draftModule().draftService().queryDraftList(
                    DraftListQueryParams(
                        true,
                        false,
                        DraftFilterType.ALL,
                        null,
                        AFwS228S0000000_7.`get$arr$`(305)
                    )
                ).filter {
                    !requestIds.contains(it.aweme.aiLivePhotoModel.taskId)
                }.distinctBy {
                    it.aweme.aiLivePhotoModel.taskId
                }
                ToolsLog.debugWithTag(
                    AlbumAiCategory.TAG,
                    "AiAliveCDS",
                    "fetchAiContentList drafts:${drafts.map { "Draft{id=${it.id},aiLiveTask=${it.aweme.aiLivePhotoModel.taskId}}" }}"
                )

                CoroutineLauncher6.launch(
                    CoroutineScopeFactory2.create(CoroutineDispatchers.io),
                    CoroutineErrorHandler(CoroutineExceptionHandler.Key, observer, 1)
                ) {
                    val list = drafts.map { draft ->
                        val taskId = draft.aweme.aiLivePhotoModel.taskId
                        AlbumAiContent(
                            local = Content(
                                taskId,
                                draft.id,
                                100,
                                draft.title,
                                0L,
                                draft.aweme.duration
                            ),
                            thumb = ImageModelOutBean(),
                            type = 5,
                            resource = ResourceOutBean(
                                type = 5,
                                tags = "",
                                video = draft.aweme.video
                            ),
                            extension = null,
                            flags = 0
                        ).apply {
                            this.local.taskId = taskId
                        }
                    }
                    withContext(Dispatchers.Main) { observer.onNext(list) }
                    dataSource.checkAndUpload(drafts)
                }

                TraceLogger.end("AiAliveContentDataSource@2c87.fetchAiContentList\$1")
            }
            4 -> {
                TraceLogger.begin("AiOfflineEffectContentDataSource@24a7.fetchAiContentList\$1")
                val request = firstArg as ContentParams
                val dataSource = secondArg as AiOfflineContentDataSource
                val requestIds = request.entities.map { it.localName }.toHashSet()
                val drafts = DraftProviderDelegate.get().draftModule().draftService().queryDraftList(
                    DraftListQueryParams(
                        true,
                        false,
                        DraftFilterType.ALL,
                        null,
                        AFwS228S0000000_7.`get$arr$`(309)
                    )
                ).filter {
                    !requestIds.contains(it.effectId())
                }.distinctBy {
                    it.effectId()
                }
                ToolsLog.debugWithTag(
                    AlbumAiCategory.TAG,
                    "AiEffectCDS",
                    "fetchAiContentList drafts:${drafts.map { "Draft{id=${it.id},offlineEffect=${it.effectId()}}" }}"
                )

                CoroutineLauncher6.launch(
                    CoroutineScopeFactory2.create(CoroutineDispatchers.io),
                    CoroutineErrorHandler(CoroutineExceptionHandler.Key, observer, 3)
                ) {
                    val contents = drafts.map {
                        AlbumAiContent(
                            local = Content(
                                it.aweme.effectId,
                                it.id,
                                100,
                                it.title,
                                0L,
                                0L
                            ),
                            thumb = ImageModelOutBean().apply {
                                this.urlLists = it.aweme.coverList?.map { pattern ->
                                    pattern.urls
                                }
                            },
                            type = 6,
                            resource = ResourceOutBean(5, null, it.aweme.video),
                            extension = null,
                            flags = 0,
                        ).apply {
                            this.local.taskId = it.aweme.effectId
                        }
                    }
                    withContext(Dispatchers.Main) { observer.onNext(contents) }
                    dataSource.checkAndUpload(drafts)
                }
                TraceLogger.end("AiOfflineEffectContentDataSource@24a7.fetchAiContentList\$1")
            }
            5 -> {
                TraceLogger.begin("AiSelfContentDataSource@b1a8.fetchAiContentList\$1")
                CoroutineLauncher6.launch(
                    CoroutineScopeFactory2.create(CoroutineDispatchers.io),
                    CoroutineErrorHandler(CoroutineExceptionHandler.Key, observer, 6)
                ) {
                    AiSelfFetcher(
                        firstArg as AiSelfRequest,
                        observer,
                        secondArg as ContentParams
                    )
                }
                TraceLogger.end("AiSelfContentDataSource@b1a8.fetchAiContentList\$1")
            }
            6 -> {
                TraceLogger.begin("AiTheaterContentDataSource@d612.fetchAiContentList\$1")
                CoroutineLauncher6.launch(
                    CoroutineScopeFactory2.create(CoroutineDispatchers.io),
                    CoroutineErrorHandler(CoroutineExceptionHandler.Key, observer, 7)
                ) {
                    AiTheaterFetchCoroutine(
                        firstArg as AiTheaterContentDataSource,
                        observer,
                        secondArg as ContentParams
                    )
                }
                TraceLogger.end("AiTheaterContentDataSource@d612.fetchAiContentList\$1")
            }
        }
    }
}
