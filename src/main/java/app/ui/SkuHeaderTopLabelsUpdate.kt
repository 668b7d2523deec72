/*
 * Builds two tracking maps from the first limit header labels inside the widget's lifecycle scope,
 * then sends them to the header bridge on the main dispatcher. Each label's daInfo is parsed as
 * JSON. Each meta entry then does one of three things: it copies its own parsed map, it joins one
 * key across all labels, or it collects the nested maps that its template resolves to. Entries
 * flagged as core go into both maps, and all others go only into the full map. Any failure reports
 * an error and sends two empty maps.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuHeaderTopLabelsGroup
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.header.SeaSkuHeaderTopWidget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun SeaSkuHeaderTopWidget.updateHeaderTopLabels(labelsGroup: SkuHeaderTopLabelsGroup, limit: Int) {
    lifecycleScope.launchAbsolute {
        TraceUtil.beginSection("SeaSkuHeaderTopWidget@b8b3.updateHeaderTopLabels\$2")
        val daInfoList = labelsGroup.elements.take(limit).map { it.daInfo }
        val (coreDaInfo, allDaInfo) =
            try {
                val coreDaInfo = LinkedHashMap<String, Any?>()
                val allDaInfo = LinkedHashMap<String, Any?>()
                val daInfos =
                    daInfoList.map {
                        // A null daInfo, or one that parses to null, becomes an empty map, so each
                        // position still matches its label.
                        it?.let { daInfo -> JSON.parseMap(daInfo) } ?: emptyMap()
                    }
                labelsGroup.daInfoMeta?.let { metaList ->
                    metaList.forEach { meta ->
                        when (meta.type) {
                            AggregateType.PASS_THROUGH.value -> {
                                JSON.parseMap(meta.value)
                                    ?.let {
                                        if (meta.isCoreBiz == true) {
                                            coreDaInfo.putAll(it)
                                        }
                                        allDaInfo.putAll(it)
                                    }
                            }
                            AggregateType.STRING_AGGREGATE.value -> {
                                if (meta.template.isNullOrBlank()) return@forEach
                                // Example: if the labels' maps hold id=1, no id, and id=3, and the
                                // template is id, the value is "1,,3".
                                val value = daInfos.joinToString(",") { it[meta.template]?.toString().orEmpty() }
                                if (meta.isCoreBiz == true) {
                                    coreDaInfo.put(meta.template, value)
                                }
                                allDaInfo.put(meta.template, value)
                            }
                            AggregateType.JSON_AGGREGATE.value -> {
                                if (meta.template.isNullOrBlank()) return@forEach
                                // Results from resolveTemplate that are not maps are dropped, so
                                // this list can be shorter than the number of labels.
                                val value = daInfos.mapNotNull { resolveTemplate(meta.template, it) as? Map<*, *> }
                                if (meta.isCoreBiz == true) {
                                    coreDaInfo.put(meta.template, value)
                                }
                                allDaInfo.put(meta.template, value)
                            }
                        }
                    }
                }
                coreDaInfo to allDaInfo
            } catch (e: Throwable) {
                ErrorCode.ERR110.buildWithReport(e, null)
                emptyMap<String, Any?>() to emptyMap<String, Any?>()
            }
        // If bridge returns null, no update is sent.
        withContext(Dispatchers.Main) {
            skuHeaderContext.bridge(SkuHeaderTopBridge::class)
                ?.update(
                    standardInfo = coreDaInfo,
                    attachInfo = allDaInfo,
                    limit = limit,
                )
        }
        TraceUtil.endSection()
    }
}
