/*
 * Converts a template's JSON description into MediaItem slots for the cut UI. The object's init
 * ensures the cut-same environment is set up before the first parse. parseTemplateSlots then
 * decodes the outer TemplateExtra and the slot list nested inside it as a JSON string.
 */
package app.ui

import com.bytedance.ies.cutsame.cut_android.TemplateExtra
import com.bytedance.ies.cutsame.cut_android.VideoSlot
import com.google.gson.Gson
import com.ss.android.ugc.cut_ui.ItemCrop
import com.ss.android.ugc.cut_ui.MediaItem

object TemplateSlotParser {
    private const val DEFAULT_VALUE = 0

    init {
        CutSameEnvironment.ensureInitialized()
    }

    /**
     * Returns an empty list when the outer JSON parses to null; only video and photo slots become
     * items, in their original order.
     */
    fun parseTemplateSlots(slotsInfo: String): ArrayList<MediaItem> {
        val gson = Gson()
        val slots = ArrayList<MediaItem>()
        gson.fromJson(slotsInfo, TemplateExtra::class.java)?.let { extra ->
            gson.fromJson<List<VideoSlot>>(extra.slots, TypeTokenHolder().type).run {
                forEach {
                    if (it.type != "video" && it.type != "photo") {
                        return@forEach
                    }
                    // Times are scaled by 1000 and truncated, so startTime 1.5 gives 1500 and a
                    // clip from 0.5 to 2.0 gives totalDuration 1500; the crop covers the full
                    // frame.
                    slots.add(
                        MediaItem(
                            fileId = it.uuid,
                            startTime = (it.startTime * 1000).toLong(),
                            stopTime = (it.endTime * 1000).toLong(),
                            isInTemplate = true,
                            alignMode = extra.alignMode,
                            isReverse = false,
                            isCrop = false,
                            pictureUsedTimesBySec = DEFAULT_VALUE,
                            filterName = "",
                            volume = it.volume,
                            originEffectIn = DEFAULT_VALUE,
                            originEffectOut = DEFAULT_VALUE,
                            totalDuration = ((it.clipEnd - it.clipStart) * 1000).toLong(),
                            filePath = it.source,
                            isSingle = 0,
                            transitionId = 1f,
                            crop = ItemCrop(0f, 0f, 1f, 1f),
                            mediaType = it.type,
                            originFilePath = it.source
                        )
                    )
                }
            }
        }
        return slots
    }
}
