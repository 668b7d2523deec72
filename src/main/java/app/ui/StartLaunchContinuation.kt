package app.ui

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftMultiplePlayerSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftVideoPlayerPerfOptSetting
import com.bytedance.live.render.engine.alphaplayer.model.VideoFileModelKotlin
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource
import kotlinx.coroutines.withContext

/** start() 内 `loaderScope.launch` 的协程体：先从缓存构建配置，未命中时切到加载调度器加载。 */
internal suspend fun startLaunchContinuation(
    ed: LiveGiftPlayController,
    materialName: String,
    alphaVideoUrls: List<String>?,
    messageId: Long,
    callback: (PlayResult) -> Unit,
) {
    // Opens a trace section that the end call at the bottom closes under the same name; the start
    // timestamp below feeds the two cost logs.
    TraceSection.begin("LiveGiftPlayControllerKotlin@f497.start$4")
    PlayerLogger.logInfo("LiveGiftPlayControllerKt", "start loaderScope.launch")
    val startTs = System.currentTimeMillis()
    PlayerLogger.logDebug(
        "LiveGiftPlayControllerKt",
        "start, startTs = " + startTs + ", " + ed.describePlayerInfo(),
    )
    // Stays null unless the cached config path below builds a full data source; null at the end
    // selects the loader path instead.
    var dataSource: DataSource? = null
    // When this setting is off, the cache lookup is skipped entirely and playback always goes
    // through loadDataSource.
    if (LiveGiftVideoPlayerPerfOptSetting.isEnableConfig()) {
        val removePath = ArrayList<String>()
        // Batch mode looks up one cached config per alpha video URL; otherwise a single lookup is
        // made for materialName.
        if (LiveGiftMultiplePlayerSetting.isEnableBatchResourcesDownload() && alphaVideoUrls != null) {
            var i1 = 0
            val len = alphaVideoUrls.size
            while (i1 < len) {
                val alphaVideoUrl = alphaVideoUrls[i1]
                // A null resolution becomes an empty key. The path is resolved before the blank
                // check, but only non-blank URLs reach the cache.
                val finalPath = ConfigPathResolver.resolve(alphaVideoUrl) ?: ""
                if (alphaVideoUrl != null && !alphaVideoUrl.isBlank()) {
                    val path = VideoPlayerCache.getConfig(finalPath)
                    if (!path.isBlank()) {
                        removePath.add(path)
                    }
                }
                i1++
            }
        } else {
            val finalPath = ConfigPathResolver.resolve(materialName) ?: ""
            val path = VideoPlayerCache.getConfig(finalPath)
            if (!path.isBlank()) {
                removePath.add(path)
            }
        }
        // An empty list means no cached config was found, so the data source stays null.
        if (!removePath.isEmpty()) {
            val localVideoFileModelList = ArrayList<VideoFileModelKotlin>()
            var localVideoFileModel: VideoFileModelKotlin? = null
            var exception: Exception? = null
            try {
                // Video models are collected only when every URL produced a cached config. For
                // example, 3 URLs with 2 configs fails the size check, so the model list stays
                // empty.
                if (LiveGiftVideoPlayerPerfOptSetting.isEnableConfig() && alphaVideoUrls!!.size == removePath.size) {
                    var index = 0
                    val count = alphaVideoUrls.size
                    while (index < count) {
                        val alphaVideoUrl = ListProtector.get(alphaVideoUrls, index)
                        if (alphaVideoUrl != null && !alphaVideoUrl.isBlank()) {
                            // URLs with no cached video file are skipped, so the model list can be
                            // shorter than the URL list.
                            val onlineCache = VideoPlayerCache.getVideoFile(alphaVideoUrl)
                            if (onlineCache != null) {
                                localVideoFileModelList.add(onlineCache)
                            }
                        }
                        index++
                    }
                }
            } catch (e: Exception) {
                exception = e
            }
            // The first collected model becomes the primary one. On an empty list the get throws,
            // the exception is logged below, and the data source stays null.
            if (exception == null) {
                try {
                    localVideoFileModel = localVideoFileModelList.get(0)
                } catch (e: Exception) {
                    exception = e
                }
            }
            if (exception != null) {
                GiftLogger.logError(
                    "LiveGiftPlayControllerKt",
                    "start, e = " + exception + ", " + ed.describePlayerInfo(),
                )
            }
            // The data source is built only from the first model. The other models contribute only
            // through the path lists.
            if (localVideoFileModel != null) {
                dataSource = DataSource()
                // When materialName is empty, the first alpha URL is used as the name for building
                // the primary file paths.
                var resolvedMaterialName = materialName
                if (resolvedMaterialName.isEmpty() && !alphaVideoUrls!!.isEmpty()) {
                    resolvedMaterialName = alphaVideoUrls.firstOrNull() ?: ""
                }
                dataSource!!.setMessageId(messageId)
                // Each orientation present in the model becomes one DataInfo. It holds the primary
                // path, per-URL paths, and the frame geometry, masks and layers copied from that
                // orientation's model.
                val landscapeModel = localVideoFileModel.landscape
                if (landscapeModel != null) {
                    val dataInfo = DataSource.DataInfo(
                        LiveGiftPlayController.buildLandscapePath(resolvedMaterialName, localVideoFileModel),
                    )
                    dataInfo.setPathList(
                        LiveGiftPlayController.buildLandscapePathList(
                            alphaVideoUrls,
                            localVideoFileModelList,
                        ),
                    )
                    dataInfo.setScaleType(landscapeModel.align)
                    dataInfo.setVersion(landscapeModel.version)
                    dataInfo.setTotalFrame(landscapeModel.totalFrame)
                    dataInfo.setVideoWidth(landscapeModel.videoWidth)
                    dataInfo.setVideoHeight(landscapeModel.videoHeight)
                    dataInfo.setActualWidth(landscapeModel.actualWidth)
                    dataInfo.setActualHeight(landscapeModel.actualHeight)
                    dataInfo.setAlphaArea(landscapeModel.alphaFrame)
                    dataInfo.setRgbArea(landscapeModel.rgbFrame)
                    dataInfo.setMasks(landscapeModel.masks)
                    dataInfo.setLayers(landscapeModel.buildLayers())
                    dataSource!!.setLandscapeDataInfo(dataInfo)
                }
                // The portrait info is stored in both the portrait and landscape slots. When both
                // orientations exist, it replaces the landscape info set above.
                val portraitModel = localVideoFileModel.portrait
                if (portraitModel != null) {
                    val dataInfo = DataSource.DataInfo(
                        LiveGiftPlayController.buildPortraitPath(resolvedMaterialName, localVideoFileModel),
                    )
                    dataInfo.setPathList(
                        LiveGiftPlayController.buildPortraitPathList(alphaVideoUrls, localVideoFileModelList),
                    )
                    dataInfo.setScaleType(portraitModel.align)
                    dataInfo.setVersion(portraitModel.version)
                    dataInfo.setTotalFrame(portraitModel.totalFrame)
                    dataInfo.setVideoWidth(portraitModel.videoWidth)
                    dataInfo.setVideoHeight(portraitModel.videoHeight)
                    dataInfo.setActualWidth(portraitModel.actualWidth)
                    dataInfo.setActualHeight(portraitModel.actualHeight)
                    dataInfo.setAlphaArea(portraitModel.alphaFrame)
                    dataInfo.setRgbArea(portraitModel.rgbFrame)
                    dataInfo.setMasks(portraitModel.masks)
                    dataInfo.setLayers(portraitModel.buildLayers())
                    dataSource!!.setPortraitDataInfo(dataInfo)
                    dataSource!!.setLandscapeDataInfo(dataInfo)
                }
                // The auto-release flag is taken from the controller on every cache-built data
                // source.
                dataSource!!.setAutoRelease(ed.autoRelease)
            }
        }
    }
    // Cache hit: playback starts immediately on the current context with the last-frame-hold
    // option. If playerController is null, nothing is started.
    if (dataSource != null) {
        PlayerLogger.logDebug(
            "LiveGiftPlayControllerKt",
            "start, getConfigFromCache, startTs = " + startTs + ", cost = " + (System.currentTimeMillis() - startTs) + ", " + ed.describePlayerInfo(),
        )
        ed.playerController?.startWithLastFrameHold(
            dataSource, ed.lastFrameHold,
        )
    } else {
        // 缓存未命中：在加载调度器上加载配置
        val loadedDataSource = withContext(GiftDispatchers.loader) {
            loadDataSource(messageId, ed, materialName, alphaVideoUrls, callback)
        }
        // The cost logged here covers the cache attempt plus the load.
        PlayerLogger.logDebug(
            "LiveGiftPlayControllerKt",
            "start, startTs = " + startTs + ", cost = " + (System.currentTimeMillis() - startTs) + ", " + ed.describePlayerInfo(),
        )
        // A null load result starts no playback here.
        if (loadedDataSource != null) {
            ed.playerController?.startWithLastFrameHold(
                loadedDataSource, ed.lastFrameHold,
            )
        }
    }
    // Closes the section opened at the top. Both names read the same text, because the escaped and
    // unescaped dollar sign both produce a literal dollar sign before a digit.
    TraceSection.end("LiveGiftPlayControllerKotlin@f497.start\$4")
}
