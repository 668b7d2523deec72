/*
 * Turns time intervals of track slots into rows for a layer list. The intervals are sorted by the
 * slot's transformZ, highest first. Each slot is then given a layer type, and its row gets a
 * title, optional effect resource info and an optional icon URL. Titles come from localized
 * strings when a context is present, with a ": detail" suffix for effects, adjustments, filters,
 * text and captions. A slot with no layer type is skipped but still takes an index, so layerNum
 * values can have gaps.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentEffect
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.tiktok.lite.R

object SlotLabelBuilder {

    @JvmField
    val adjustUtils = AdjustUtils()

    /**
     * Context, the text sticker API, the icon provider and selectedSlot may each be null; a null
     * one leaves the matching title, subtitle, icon or selection empty.
     */
    @JvmStatic
    fun buildLabels(
        intervals: List<SlotInterval>,
        model: NLEModel,
        context: Context?,
        textStickerEditorApi: TextStickerEditorApi?,
        effectIconProvider: EffectIconProvider?,
        selectedSlot: NLETrackSlot?
    ): List<LayerItemData> {
        // The top-most slot gets layerNum 1; sortedByDescending is stable, so slots with equal
        // transformZ keep their input order.
        val sortedIntervals = intervals.sortedByDescending { it.slot.transformZ }
        val layerItems = mutableListOf<LayerItemData>()

        sortedIntervals.forEachIndexed { index, interval ->
            val slot = interval.slot
            // The index was already counted, so with three slots where the second has no type, the
            // rows get layerNum 1 and 3.
            val layerType = TrackLayerHelper.layerTypeOf(slot) ?: return@forEachIndexed

            // Slots are matched by uuid, not by object identity.
            val isSelected = selectedSlot?.uuid == slot.uuid
            // Title is nullable because the OVERLAY and STICKER branches assign getString directly
            // and stay null without a context; the other branches fall back to "".
            var title: String? = ""
            var subTitle = ""
            var biz: String? = null
            var resid: String? = null

            when (layerType) {
                LayerType.OVERLAY -> {
                    title = context?.getString(R.string.i4p)
                }

                LayerType.EFFECT -> {
                    // The effect name is read through the segment returned by LJIJJLI(), and a
                    // null at any step leaves the bare label.
                    val segment = slot.LJIJJLI()
                    val name = segment?.LIZIZ()?.LJ()
                    title = context?.getString(R.string.i1e) ?: ""
                    if (!name.isNullOrEmpty()) {
                        title = "${title}: $name"
                    }
                }

                LayerType.ADJUST -> {
                    val adjustValues = adjustUtils.adjustValues(model, slot)
                    val adjustName = mutableListOf<String>()
                    // AdjustNameCollector receives adjustName as its output list, and it is
                    // applied to each adjust value before the names are joined with commas.
                    val collector = AdjustNameCollector(context, adjustName)
                    adjustValues.forEach(collector)
                    subTitle = adjustName.joinToString(",")
                    title = context?.getString(R.string.cge) ?: ""
                    if (subTitle.isNotEmpty()) {
                        title = "${title}: $subTitle"
                    }
                }

                LayerType.FILTER -> {
                    // NLESegmentFilter.LJ may give null, and then the subtitle is empty and the
                    // title is the bare label.
                    val nlesegmentFilter = NLESegmentFilter.LJ(slot.LJIJJLI())
                    subTitle = nlesegmentFilter?.LJI()?.LJ().orEmpty()
                    title = context?.getString(R.string.i38) ?: ""
                    if (!subTitle.isNullOrEmpty()) {
                        title = "${title}: $subTitle"
                    }
                }

                LayerType.STICKER -> {
                    title = context?.getString(R.string.swx)
                }

                LayerType.TEXT -> {
                    // The subtitle is the text of the sticker found by slot uuid; a missing API or
                    // sticker gives "" and no suffix.
                    subTitle = textStickerEditorApi?.findStickerById(slot.uuid)?.textStr.orEmpty()
                    title = context?.getString(R.string.i4x) ?: ""
                    if (!subTitle.isNullOrEmpty()) {
                        title = "${title}: $subTitle"
                    }
                }

                LayerType.CAPTION -> {
                    subTitle = textStickerEditorApi?.findStickerById(slot.uuid)?.textStr.orEmpty()
                    title = context?.getString(R.string.djl) ?: ""
                    if (!subTitle.isNullOrEmpty()) {
                        title = "${title}: $subTitle"
                    }
                }
            }

            // Only FILTER and EFFECT rows get resource info; every other type gets null.
            val effectResInfo = when (layerType) {
                LayerType.FILTER -> {
                    val segmentFilter = NLESegmentFilter.LJ(slot.LJIJJLI())
                    val filterId = segmentFilter?.LJI()?.LIZLLL()
                    // A filter id alone is enough: biz is always "filtercomposer" and resid is
                    // that id.
                    if (filterId != null) {
                        biz = "filtercomposer"
                        resid = filterId
                        LayerItemEffectInfo(resid, biz)
                    } else null
                }

                LayerType.EFFECT -> {
                    val segment = slot.LJIJJLI()
                    // A non-empty direct resource id wins and sets biz "editingeffect"; otherwise
                    // the "biz_res_id" extra is parsed into a (biz, resid) pair.
                    val directResId = segment?.getExtra("nle_extra_resource_id")
                    if (directResId?.isNotEmpty() == true) {
                        resid = directResId
                        biz = "editingeffect"
                    } else {
                        val segmentEffect = NLESegmentEffect.LIZLLL(slot.LJIJJLI())
                        val extraPair = segmentEffect?.LJ()?.getExtra("biz_res_id")
                        val parsedPair = EffectKeyParser.parseKeyPair(extraPair)
                        // If parsing yields null, biz and resid stay null and the check below
                        // yields no info.
                        if (parsedPair != null) {
                            biz = parsedPair.first
                            resid = parsedPair.second
                        }
                    }
                    // Both parts must be non-empty; a parsed pair with an empty biz still yields
                    // null.
                    if (resid?.isNotEmpty() == true && biz?.isNotEmpty() == true) {
                        LayerItemEffectInfo(resid, biz)
                    } else null
                }

                else -> null
            }

            val iconUrl = when (layerType) {
                LayerType.EFFECT -> {
                    val segment = slot.LJIJJLI()
                    val extraIconUrl = segment?.getExtra("nleExtraEffectIconUrl")
                    // Only a null extra falls back to the provider, so an empty extra string is
                    // used as the icon URL.
                    if (extraIconUrl != null) {
                        extraIconUrl
                    } else {
                        effectIconProvider?.iconUrl(slot.uuid)
                    }
                }

                // Filter and sticker icons come only from the provider, looked up by slot uuid.
                LayerType.FILTER -> effectIconProvider?.iconUrl(slot.uuid)

                LayerType.STICKER -> {
                    effectIconProvider?.iconUrl(slot.uuid)
                }

                else -> null
            }

            // layerNum is the 1-based position in the sorted list, and it counts skipped slots
            // too.
            layerItems.add(
                LayerItemData(
                    title = title,
                    type = layerType,
                    effectResInfo = effectResInfo,
                    layerNum = index + 1,
                    iconUrl = iconUrl,
                    isSelected = isSelected,
                    slot = slot
                )
            )
        }

        return layerItems
    }
}
