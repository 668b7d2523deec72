/*
 * Turns streamed search result chunks into loader state, view callbacks, analytics events and
 * scheduled follow-up work. onNext handles each chunk: it stops early after a failed load or on
 * status 11, sends request and stage events, applies dynamic patches, prefetch and pending-load
 * rules, and then hands the chunk to the main-thread handler or to the dispatcher. onFailed sets
 * load state 5, so any later onNext returns at once, and it reports the error. onComplete ends
 * loading and queues the closing runnables. All three share the flags on chunkLoader, so the order
 * of the callbacks decides which branches run.
 */
package app.ui

import android.os.Process
import android.text.TextUtils
import app.runnables.ChunkRunnable
import app.runnables.ChunkTaskRunnable
import com.bytedance.common.jato.JatoXL
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeedList
import com.ss.android.ugc.aweme.search.performance.chunk.core.model.PatchConfig

/**
 * 搜索结果观察者，处理搜索结果的回调
 */
class SearchResultObserver(
    @JvmField val chunkLoader: SearchChunkLoader,
    @JvmField val request: SearchMixFeedRequest2,
    @JvmField val primaryTask: TaskExecutor9,
    @JvmField val secondaryTask: TaskExecutor9,
) : ChunkObserver {

    /**
     * Runs after the last chunk. An errored request is only reported as OTHER. Otherwise two
     * runnables are queued, either posted on the handler when main-thread load is on, or sent
     * through the dispatcher when one exists. If neither applies, nothing is scheduled.
     */
    override fun onComplete() {
        SearchPriorityController.resetBoost()
        this.chunkLoader.presenter.finishLoading()
        if (this.request.hasError) {
            SearchEventReporter2.reportResult(false, ResultState5.OTHER, this.request)
        } else if (this.chunkLoader.enableMainThreadLoad) {
            this.chunkLoader.mHandler.post(ChunkRunnable(this, 9))
            this.chunkLoader.mHandler.post(ChunkTaskRunnable(this, this.secondaryTask, 8))
        } else if (this.chunkLoader.chunkPreloader != null) {
            // The "C" runnable is dispatched before the "R" task runnable, and both use the
            // current stageDone value.
            this.chunkLoader.chunkPreloader.dispatch(
                ChunkRunnable(this, 10),
                this.chunkLoader.stageDone,
                "C", false, -1
            )
            val dispatcher = this.chunkLoader.chunkPreloader
            dispatcher.dispatch(
                ChunkTaskRunnable(this, this.secondaryTask, 9),
                this.chunkLoader.stageDone,
                "R", false, -1
            )
        }
    }

    /**
     * With the fallback setting on, a dispatcher is created first, so the dispatch further down in
     * this method has a target even if no chunk ever arrived.
     */
    override fun onFailed(e: Throwable) {
        if (DispatcherFallbackSetting.flag.value as Boolean) {
            if (this.chunkLoader.chunkPreloader == null) {
                this.chunkLoader.chunkPreloader =
                    SearchDispatcher(this.chunkLoader.mHandler, this.request)
            }
        }
        SearchPriorityController.resetBoost()
        // loadFailed and load state 5 must be set before any more chunks are delivered, because
        // onNext checks state 5 and drops every chunk that arrives after a failure.
        this.chunkLoader.loadFailed = true
        this.chunkLoader.setLoadStateSafely(5)
        // Calling startLoading and then finishLoading in a row runs the presenter's full loading
        // cycle, so the loading UI ends even though no result came.
        this.chunkLoader.presenter.startLoading()
        this.chunkLoader.presenter.finishLoading()
        SearchEventReporter2.reportResult(false, ResultState5.FAILED, null)
        // An errored request skips the ad-result log and the error handoff; only the FAILED report
        // above is sent.
        if (this.request.hasError) {
            return
        }
        val searchParam = this.request.searchParam
        val requestKeyword = this.request.keyword
        SearchAdAnalytics.logSearchResult(
            -1,
            searchParam.searchFrom,
            searchParam.enterMethod,
            searchParam.key(),
            searchParam.prefetchId,
            requestKeyword,
            ""
        )
        // Only an Exception is passed on as is. Any other Throwable is replaced by the exception
        // stored on secondaryTask, retryPending is cleared, and a follow-up task runnable is
        // queued by the same handler-or-dispatcher rule as in onComplete.
        if (e is Exception) {
            this.chunkLoader.onRequestError(e, this.secondaryTask)
        } else {
            this.chunkLoader.onRequestError(this.secondaryTask.takeException(), this.secondaryTask)
            this.chunkLoader.retryPending = false
            if (this.chunkLoader.enableMainThreadLoad) {
                this.chunkLoader.mHandler.post(ChunkTaskRunnable(this, this.secondaryTask, 10))
            } else if (this.chunkLoader.chunkPreloader != null) {
                this.chunkLoader.chunkPreloader.dispatch(
                    ChunkTaskRunnable(this, this.secondaryTask, 11),
                    this.chunkLoader.stageDone,
                    "R", false, -1
                )
            }
        }
    }

    /**
     * Runs once for each chunk. The steps run in a fixed order: early exits, analytics, view
     * refresh, patching, prefetch, flag updates, and then dispatch of the chunk.
     */
    override fun onNext(o: Any?) {
        val list = o as SearchMixFeedList?
        SearchPriorityController.resetBoost()
        // compareAndSet lets only one callback reset the thread priority for each pending boost,
        // even if several chunks arrive at the same time.
        if (SearchPriorityController.boostPending.compareAndSet(true, false)) {
            JatoXL.resetPriority(Process.myTid())
        }
        if (this.chunkLoader.loadState == 5) {
            return
        }
        // A status 11 chunk is recorded and given to the view, and then every later step is
        // skipped.
        if (list != null && list.resultStatus == 11) {
            DynamicStats.timingFor(this.chunkLoader.searchParam).recordChunkEvent(list)
            (this.chunkLoader.presenter.view as ParentFragmentCallbacks?)?.onFeedReceived(list)
            return
        }
        // Auto load triggers onRetry only once. It is turned off right away, so a later chunk with
        // status 2, 20 or 4 does not retry again.
        if (list != null && this.chunkLoader.autoLoadEnabled) {
            val status = list.resultStatus
            if (status == 2 || status == 20 || status == 4) {
                (this.chunkLoader.presenter.view as ParentFragmentCallbacks?)?.onRetry()
                this.chunkLoader.autoLoadEnabled = false
            }
        }
        val searchParam = this.chunkLoader.searchParam
        val requestStart = this.chunkLoader.requestStartTime
        // From this point the list must not be null; a null list ends the call with a
        // NullPointerException.
        val chunkIndex = list!!.chunkIndex
        if (!ConfigHolderTwentyNine.isEnabled()) {
            val args = arrayOfNulls<Pair<String, String>>(6)
            args[0] = Pair("page_name", "general_search")
            args[1] = Pair("enter_from", searchParam?.searchEnterParam?.enterSearchFrom ?: "")
            args[2] = Pair("enter_method", searchParam?.enterMethod ?: "")
            args[3] = Pair("root_enter_from_type", searchParam?.searchEnterParam?.ecSearchEntranceValue?.toString() ?: "")
            args[4] = Pair("search_id", list.logPb?.imprId ?: "")
            args[5] = Pair("is_success", "1")

            // requireNoNulls does not throw here, because all six slots were filled above.
            val tmpMap = mutableMapOf<String, String?>(*args.requireNoNulls())
            if (chunkIndex != null) {
                tmpMap["chunk_index"] = chunkIndex.toString()
            }
            // The duration is measured up to now. For example, a start of 1000 and a current time
            // of 1350 give "350".
            if (LongValueChecker.isValid(requestStart) && requestStart != null) {
                tmpMap["api_duration"] = (System.currentTimeMillis() - requestStart).toString()
            }

            val doodleConfig = list.globalDoodleConfig
            if (doodleConfig != null) {
                val perfInfo = doodleConfig.serverPerfInfo
                if (perfInfo != null) {
                    val detailInfo = perfInfo.detailInfo
                    if (detailInfo != null) {
                        // Server detail entries are added after the fixed keys, so a detail key
                        // with the same name as a fixed key replaces the fixed value.
                        for ((key, value) in detailInfo.entries) {
                            if (key != null && value != null) {
                                tmpMap[key] = value.toString()
                            }
                        }
                    }
                }
            }
            EventTracker28.send("rd_tiktokec_search_request_result", tmpMap)

            val doodleConfig2 = list.globalDoodleConfig
            if (doodleConfig2 != null) {
                val perfInfo = doodleConfig2.serverPerfInfo
                if (perfInfo != null) {
                    val detailInfo = perfInfo.detailInfo
                    if (detailInfo != null) {
                        val step = detailInfo["step"]
                        if (step != null) {
                            val stage = "receive_step_$step"
                            val logPbCheck = list.logPb
                            // Duplicate reports are suppressed. With step 1.0 and search id A, the
                            // first chunk sends the event and stores A. A second chunk with A and
                            // step 1.0 is skipped. A chunk with A and step 2.0 sends the event
                            // again.
                            if (logPbCheck?.imprId != SearchKeywordHolder.lastImprId || step.toString() != "1.0") {
                                SearchKeywordHolder.lastImprId = list.logPb?.imprId ?: ""
                                val detailInfo2 = mutableMapOf<String, String>()
                                detailInfo2["biz_name"] = "products_card"
                                detailInfo2["stage"] = stage
                                // ecomRank falls back to an empty string when the perf info or the
                                // key is missing.
                                var ecomRank = ""
                                val doodlePerfInfo = list.globalDoodleConfig?.serverPerfInfo
                                if (doodlePerfInfo != null) {
                                    val json = doodlePerfInfo.detailInfo?.get("ecomRank")
                                    if (json != null) {
                                        ecomRank = json.toString()
                                    }
                                }
                                detailInfo2["ecomRank"] = ecomRank
                                EventTracker28.send("rd_ec_search_biz_show", detailInfo2)
                            }
                        }
                    }
                }
            }
        }
        // The view is refreshed only if the presenter has a model, but the flag is cleared either
        // way, so this happens at most once until the flag is set again.
        if (this.chunkLoader.notifyPending) {
            if (this.chunkLoader.presenter.model != null) {
                (this.chunkLoader.presenter.view as ParentFragmentCallbacks?)?.onRefresh()
            }
            this.chunkLoader.notifyPending = false
        }
        // An errored request closes the loading cycle and leaves before the service handoff,
        // patching, prefetch and dispatch.
        if (this.request.hasError) {
            this.chunkLoader.presenter.startLoading()
            this.chunkLoader.presenter.finishLoading()
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        if (SearchServiceGate.isEnabled() && this.chunkLoader.pendingLoad) {
            ServiceManager.get().getService(ISearchService::class.java)
                .handleSearchResult(list)
        }
        if (this.chunkLoader.pendingLoad) {
            // Any exception in the patch handling is caught here, so the rest of onNext still
            // runs.
            try {
                if (DynamicPatchGate.isEnabled()) {
                    val items = list.mItems
                    if (items != null) {
                        for (i in items.indices) {
                            val item = items[i]
                            if (item.dynamicPatch?.schema != null) {
                                (this.chunkLoader.presenter.view as ParentFragmentCallbacks?)
                                    ?.onPatchApplied(list.resultStatus, i, item)
                            }
                            // An item that has its own patch schema and also an entity-card patch
                            // schema causes two onPatchApplied calls with the same index.
                            if (EntityCardGate.isEnabled() && item.entityCard?.topCardInfo?.dynamicPatch?.schema != null) {
                                (this.chunkLoader.presenter.view as ParentFragmentCallbacks?)
                                    ?.onPatchApplied(list.resultStatus, i, item)
                            }
                        }
                    }
                }
                // Inserted patches are applied only when the status is 3, ack is 1 and the lazy
                // setting equals 1.
                if (list.resultStatus == 3 && list.ack == 1) {
                    val settings = LazySetting1445.lazyValue.value as Number
                    if (settings.toInt() == 1) {
                        val chunkPatchs = list.patchs
                        if (chunkPatchs != null) {
                            for (patch in chunkPatchs) {
                                val op = patch.op
                                if ("add" == op) {
                                    val value = patch.value
                                    if (value is SearchMixFeed && patch.path != null) {
                                        val searchMixFeed = value
                                        if (searchMixFeed.dynamicPatch?.schema != null) {
                                            // Whitespace is trimmed, the path is split on slashes
                                            // and trailing empty pieces are dropped. For example,
                                            // "/items/3/" gives ["", "items", "3"], so the insert
                                            // index is 3. A path with fewer than three pieces
                                            // throws, and the catch below absorbs it.
                                            val pathPieces = patch.path.trim { it <= ' ' }
                                                .split("/")
                                                .dropLastWhile { it.isEmpty() }
                                            if (TextUtils.isDigitsOnly(pathPieces[2])) {
                                                val insertIndex =
                                                    CastIntegerProtector.parseInt(pathPieces[2])
                                                (this
                                                    .chunkLoader
                                                    .presenter
                                                    .view as ParentFragmentCallbacks?)
                                                    ?.onPatchApplied(
                                                        list.resultStatus,
                                                        insertIndex,
                                                        searchMixFeed
                                                    )
                                            } else {
                                                // A non-numeric index stops handling the remaining patches
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
        val prefetchEnabled = this.chunkLoader.prefetchEnabled
        if (prefetchEnabled) {
            SearchPrefetchManager.handleResultStatus(list)
            if (SearchAdPreloadSettingProvider.getSettings().enableSearchPreload) {
                PreloadManager3.prefetch(list)
            }
            PreloadManager3.preloadNext(list)
        }
        // The view gets the chunk's items together with the first-screen flag, before the pending
        // and stage flags below change.
        val items = list.mItems
        val firstScreenPending = this.chunkLoader.firstScreenPending
        (this.chunkLoader.presenter.view as ParentFragmentCallbacks?)
            ?.onItemsUpdated(items, firstScreenPending)
        SearchExServiceProxy.tabManager.handleTabResult(
            this.request.tabId,
            list,
            this.primaryTask,
            this.chunkLoader.pendingLoad
        )
        MixFeedTracker.track(list)

        // A positive configured delay blocks the calling thread for that many milliseconds. An
        // interrupt during the wait is thrown again as a RuntimeException.
        val delay = (ResultDelayConfig.delay.value as Number).toInt()
        if (delay > 0) {
            try {
                Thread.sleep(delay.toLong())
            } catch (e: InterruptedException) {
                throw RuntimeException(e)
            }
        }

        // Ack 0 or ack 1 ends the pending load. Ack 1 also applies the chunk's patch config to the
        // loader first.
        if (list.ack == 0) {
            this.chunkLoader.pendingLoad = false
        }
        if (list.ack == 1) {
            this.chunkLoader.applyPatchConfig(list)
            this.chunkLoader.pendingLoad = false
        }
        // For status 40, the config is applied only when patchRequired is set. A missing config is
        // replaced by a default PatchConfig first, so the apply step always gets one.
        list.let {
            if (it.resultStatus == 40) {
                if (!this.chunkLoader.patchRequired) {
                    return@let
                }
                if (list.patchConfig == null) {
                    list.patchConfig = PatchConfig()
                }
                this.chunkLoader.applyPatchConfig(list)
            }
        }
        if (list.resultStatus == 4 && this.chunkLoader.pendingLoad) {
            this.chunkLoader.pendingLoad = false
        }

        val timingParam = DynamicStats.timingFor(this.chunkLoader.searchParam)
        // Ack -1 sets the request's error-state flag. It also sets retryIndex to 1, but only on a
        // real timing record and not on the shared default.
        if (list.ack == -1) {
            (this.request.errorStateLazy.value as SearchErrorState).flag = true
            if (timingParam != DefaultResultHolder.defaultResultParam) {
                timingParam.retryIndex = 1
            }
        }
        if (this.chunkLoader.firstScreenPending) {
            SearchTraceHelper.traceTab(this.chunkLoader.getSearchSession())
        }

        // The perf info gets the search id from logPb and goes to the view only when its detail
        // map is not empty.
        val doodleConfig = list.globalDoodleConfig
        if (doodleConfig != null) {
            val perfInfo = doodleConfig.serverPerfInfo
            if (perfInfo != null) {
                val detailInfo = perfInfo.detailInfo
                if (detailInfo != null && !detailInfo.isEmpty()) {
                    val logPb = list.logPb
                    if (logPb != null) {
                        perfInfo.searchId = logPb.imprId
                    }
                    val view = this.chunkLoader.presenter.view as ParentFragmentCallbacks?
                    view?.onPerfInfo(perfInfo)
                }
            }
        }

        this.chunkLoader.resultMillis = System.currentTimeMillis()
        val timingParam2 = DynamicStats.timingFor(this.chunkLoader.searchParam)
        // The time since the chunk started is stored in retryCount. For example, 5200 minus 5000
        // gives 200. The Int cast truncates spans longer than the Int range.
        val elapsed = (this.chunkLoader.resultMillis - this.chunkLoader.chunkStartTime).toInt()
        if (timingParam2 != DefaultResultHolder.defaultResultParam) {
            timingParam2.retryCount = elapsed
        }
        list.processed = true
        val patchConfig = list.patchConfig
        // Pre-display works only when enablePreDisplay is true. A status 7 chunk sets
        // preloadActive, puts the loader runnable at the front of the queue and returns, so the
        // chunk is not dispatched. Other statuses post the runnable only while preloadActive is
        // false.
        if (patchConfig != null && patchConfig.enablePreDisplay == true) {
            if (list.resultStatus == 7) {
                this.chunkLoader.preloadActive = true
                val param3 = this.chunkLoader.searchParam
                val timingParam3 = DynamicStats.timingFor(param3)
                timingParam3 != DefaultResultHolder.defaultResultParam
                this.chunkLoader.mHandler.postAtFrontOfQueue(ChunkRunnable(this.chunkLoader, 8))
                return
            }
            if (!this.chunkLoader.preloadActive) {
                val param3 = this.chunkLoader.searchParam
                val timingParam3 = DynamicStats.timingFor(param3)
                timingParam3 != DefaultResultHolder.defaultResultParam
                this.chunkLoader.mHandler.postAtFrontOfQueue(ChunkRunnable(this.chunkLoader, 8))
                this.chunkLoader.preloadActive = false
            }
        }
        // For status 20, stageDone is cleared before the dispatch below, so the dispatcher gets
        // false.
        if (list.resultStatus == 20) {
            this.chunkLoader.stageDone = false
        }
        // The dispatcher is created here if it is missing, so the else branch always has one to
        // use.
        if (this.chunkLoader.chunkPreloader == null) {
            this.chunkLoader.chunkPreloader = SearchDispatcher(this.chunkLoader.mHandler, this.request)
        }
        if (this.chunkLoader.enableMainThreadLoad) {
            this.chunkLoader.mHandler.post(ChunkTaskRunnable(this, list, 6))
        } else {
            val dispatcher = this.chunkLoader.chunkPreloader
            // The fourth argument is true only for a status 20 chunk that is not displayed when
            // the configured position is above 0 and the card index is larger than it. For
            // example, position 3 and card index 5 give true.
            dispatcher.dispatch(
                ChunkTaskRunnable(this, list, 7),
                this.chunkLoader.stageDone,
                list.resultStatus.toString(),
                (list.resultStatus == 20 && !list.display && ChunkConfig3.config().chunkTaskDelayOptPos > 0) && list.cardIndex > ChunkConfig3.config().chunkTaskDelayOptPos,
                list.chunkIndex
            )
        }

        // These resets run after the dispatch above has read stageDone, so they affect only later
        // dispatches. Status 20 was already handled before the dispatch.
        if (list.resultStatus != 20) {
            if (list.ack == 0) {
                this.chunkLoader.stageDone = false
            }
            if (list.ack == 1) {
                this.chunkLoader.stageDone = false
            }
            if (list.resultStatus == 4 && this.chunkLoader.stageDone) {
                this.chunkLoader.stageDone = false
            }
            if (list.resultStatus == 40 && list.firstScreen) {
                this.chunkLoader.stageDone = false
            }
        }

        // Every chunk that gets this far is recorded a second time, now with its processed flag
        // and final state set.
        DynamicStats.timingFor(this.chunkLoader.searchParam).recordChunkEvent(list)
    }
}
