/*
 * Prunes frame and sticker data in an ExtractFramesModel so it matches the video segments still in
 * the edit model. filterFrames may first delete sticker files that no current segment's effect
 * photos reference. Then, in stitch mode or multi-video edit, it drops whole segment entries that
 * shouldKeepSegment rejects. In multi-video edit it also trims frames that fall outside each
 * segment's time range. framesV1, multiStickers and segmentFrameKeys are changed in place and
 * share keys, with segmentFrameKeys mapping each key to a segment identityKey.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.ExtractFramesModel
import com.ss.android.ugc.aweme.shortvideo.model.FrameItem

object SegmentFrameFilter {

    /**
     * 清理不再属于当前视频分段的帧和贴纸文件
     */
    fun filterFrames(model: VideoPublishEditModel, extractFramesModel: ExtractFramesModel?, pipFlag: Boolean) {
        // The run block gives the key loop a label, so a segment without an identityKey ends only
        // the sticker cleanup and the frame filtering below still runs.
        run {
            // File cleanup needs the feature switch and an effect-photo map; otherwise it is
            // skipped.
            if (FeaturePipFont.isEnable() && extractFramesModel != null && extractFramesModel.segmentEffectPhoto != null) {
                val finalVideoList = model.finalVideoList
                // Collects the identityKeys of the current segments; the set drops duplicate keys.
                val keySet = LinkedHashSet<String?>()
                for (segmentModel in finalVideoList) {
                    // 存在没有 identityKey 的分段时跳过贴纸文件清理
                    if (segmentModel.identityKey != null) keySet.add(segmentModel.identityKey) else return@run
                }
                val segmentEffectPhoto = requireNotNull(extractFramesModel.segmentEffectPhoto)
                val map =
                    segmentEffectPhoto.filter { it.key in keySet }
                val pipList: MutableList<String> = ArrayList()
                for (entry in map.entries) {
                    ListUtils.addAllInto(entry.value, pipList)
                }
                // pipSet holds every path a live segment still references. For example, with
                // multiStickers {a: [x, y]} and pipSet {x}, only y is deleted.
                val pipSet: Set<String?> = pipList.toHashSet()
                val multiStickerFile = extractFramesModel.multiStickers
                if (multiStickerFile != null) {
                    val stickersList: MutableList<String> = ArrayList()
                    for (entry in multiStickerFile.entries) {
                        ListUtils.addAllInto(entry.value, stickersList)
                    }

                    //清除多余贴纸文件
                    for (path in stickersList.filterNot { it in pipSet }) {
                        // Paths that do not exist or fail FileUtils.isValidFile are left alone.
                        if (File(path).exists() && FileUtils.isValidFile(path))
                            FileRemover.delete(path)
                    }
                }
            }
        }

        // Stitch mode prunes segment entries but does no trim filtering.
        if (model.isStitchMode) {
            if (extractFramesModel != null && extractFramesModel.framesV1 != null && extractFramesModel.segmentFrameKeys != null) {
                // Removing through the iterator keeps the loop valid while deleting from
                // segmentFrameKeys; the same key is removed from framesV1 and multiStickers so all
                // three stay in step.
                val iter = extractFramesModel.segmentFrameKeys.iterator()
                while (iter.hasNext()) {
                    val entry = iter.next()
                    if (!shouldKeepSegment(model, entry.value, pipFlag)) {
                        extractFramesModel.framesV1?.remove(entry.key)
                        extractFramesModel.multiStickers?.remove(entry.key)
                        iter.remove()
                    }
                }
            }
        } else {
            // A single-video edit outside stitch mode has nothing to prune.
            if (!model.isMultiVideoEdit) {
                return
            }
            if (extractFramesModel != null && extractFramesModel.framesV1 != null && extractFramesModel.segmentFrameKeys != null) {
                // In auto-cut mode segment entries are all kept and only the trimming below runs.
                if (!model.isCurrentAutoCutMode) {
                    //移除不再需要上传帧的分段
                    val iter = extractFramesModel.segmentFrameKeys.iterator()
                    while (iter.hasNext()) {
                        val entry = iter.next()
                        if (!shouldKeepSegment(model, entry.value, pipFlag)) {
                            extractFramesModel.framesV1?.remove(entry.key)
                            extractFramesModel.multiStickers?.remove(entry.key)
                            iter.remove()
                        }
                    }
                }

                //高级编辑草稿-移除trim区域外的点位中的帧
                if (model.editorProModel?.isAdvancedEditDraft == true) {
                    extractFramesModel.framesV1?.entries?.forEach { entry ->
                        val key = extractFramesModel.segmentFrameKeys[entry.key]
                        if (!key.isNullOrEmpty()) {
                            val trimSegments = mutableListOf<SimpleSegment>()
                            // If segmentDataList is null, trimSegments stays empty and every frame
                            // of this entry is cleared below.
                            if (model.curMultiEditVideoRecordData.segmentDataList != null) {
                                val rangeList = model.curMultiEditVideoRecordData.segmentDataList
                                val speedList = model.multiEditVideoRecordData?.editSegments
                                // Several edit segments can share the key, and each adds its own
                                // range; an index past the end of rangeList adds nothing.
                                speedList?.forEachIndexed { index, speed ->
                                    if (rangeList.size > index && speed.identityKey == key) {
                                        trimSegments.add(
                                            SimpleSegment(
                                                speed = speed.getSpeed(),
                                                startTime = rangeList[index].startTime,
                                                endTime = rangeList[index].endTime
                                            )
                                        )
                                    }
                                }
                            }

                            // No matching range means the segment has no trim area left, so all
                            // its frames are dropped.
                            if (trimSegments.isEmpty()) {
                                entry.value.clear()
                            } else
                                for (i in entry.value.size - 1 downTo 0) {
                                    // The timestamp is divided by 1000 and tested against
                                    // inclusive bounds: 2500000 becomes 2500 and is kept by a
                                    // range 2000..3000.
                                    val timeFrame = entry.value[i].timeStamp / 1000
                                    val isInside = trimSegments.firstOrNull {
                                        timeFrame in it.startTime..it.endTime
                                    }
                                    if (isInside == null) {
                                        entry.value.removeAt(i)
                                    }
                                }
                        }
                    }
                } else {
                    //移除trim区域外的点位中的帧
                    extractFramesModel.framesV1?.entries?.forEach { entry ->
                        val key = extractFramesModel.segmentFrameKeys[entry.key]
                        if (!key.isNullOrEmpty()) {
                            // When no range is found, the frames stay untouched, unlike the
                            // advanced-draft branch, which clears them.
                            findSegmentRange(model, key)?.let { range ->
                                ListUtils.removeIfMatch(
                                    entry.value,
                                    { frame: FrameItem ->
                                        frame.timeStamp / 1000 !in range.first..range.second
                                    },
                                    true
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides whether a segment's frame data is still needed. A null key is always kept, a key
     * absent from the current segments is dropped, and a found segment is kept when the edit needs
     * frame upload, the segment has a sticker, or pipFlag is set.
     */
    fun shouldKeepSegment(model: VideoPublishEditModel, identityKey: String?, pipFlag: Boolean): Boolean {
        //非高级编辑草稿
        if(!model.editorProModel.isAdvancedEditDraft){
            if (identityKey == null) {
                return true
            } else {
                val selectModel =
                    model.finalVideoList.firstOrNull() {
                        it.identityKey != null && it.identityKey == identityKey
                    }
                if (selectModel == null) {
                    return false
                } else {
                    val uploadFrameCondition =
                        model.hasUploadFrameConditionInEdit() ||
                                !selectModel.stickerId.isNullOrEmpty() ||
                                pipFlag
                    return uploadFrameCondition
                }
            }
        }
        //高级编辑草稿
        else{
            // Advanced drafts look the key up in editSegments instead of finalVideoList.
            if (identityKey == null) {
                return true
            } else{
                val selectSpeedInfo =
                    model.multiEditVideoRecordData?.editSegments?.firstOrNull {
                        it.identityKey != null &&
                                it.identityKey == identityKey
                    } ?: return false
                val uploadFrameCondition =
                    model.hasUploadFrameConditionInEdit() ||
                            !selectSpeedInfo.stickerId.isNullOrEmpty() ||
                            !model.editorProModel.pipResourcePaths.isNullOrEmpty() ||
                            pipFlag
                return uploadFrameCondition
            }
        }
    }

    /**
     * Returns the start and end of the segment with this identityKey by pairing finalVideoList[i]
     * with the i-th enabled segment. For example, with three videos and three enabled ranges, a
     * key on the second video yields the second range.
     */
    fun findSegmentRange(model: VideoPublishEditModel, identityKey: String): Pair<Long, Long>? {
        val rangeList = MultiEditConverter.getEnabledSegments(model.curMultiEditVideoRecordData)
        // Index pairing only holds when both lists have the same length, so differing sizes give
        // no range.
        if (model.finalVideoList.size == rangeList.size) {
            for (i in model.finalVideoList.indices) {
                val timeRange = rangeList[i]
                val segment = model.finalVideoList[i]
                if (identityKey == segment.identityKey) {
                    return Pair(timeRange.startTime, timeRange.endTime)
                }
            }
        }
        // Reached when the sizes differ or no segment carries the key.
        return null
    }
}
