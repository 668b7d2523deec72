/*
 * Requests the pre-live billboard info for a saved scope, accepts it only on a successful HTTP
 * response whose body code is OK, and parses the data into SeaLivePreLiveBillboardInfo, reporting
 * a distinct reason whenever a step fails. New billboards are each reported, then sorted into
 * effect (ui type 4), banner (ui type 5) and remaining lists. Conflicting mixes are reported as
 * show failures and nothing is displayed; otherwise a banner becomes a live effect with an image
 * and jump schema, effect billboards go to applyBillboardList, and the remaining ones go to the
 * preview widget with tracking info.
 */
package app.ui

import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.k
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.SeaLiveBillboard
import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLivePreLiveBillboardInfo

/**
 * savedScope is the scope sent with the request and repeated in every report and display call.
 */
class SeaLiveBillboardFetchCoroutine(private val context: Context, private val billboardWidget: SeaBillboardPreviewWidget, private val savedScope: String) {
    /**
     * Requests the pre-live billboards, sorts them by ui type and hands them on for display.
     */
    suspend fun getBillboardWhenEnterPreLive() {
        TraceSection.begin("SeaLiveEffectBillboardDisplayHelper@d078.getBillboardWhenEnterPreLive\$2")

        // An exception is reported with its message and becomes null, which also makes the generic
        // "auto display api error" report at the end fire, so that path sends two reports.
        val apiResponse = try {
            BillboardEffectHelper.store.repository.dataSource.api.getPreLiveBillboard(savedScope)
        } catch (e: Exception) {
            BillboardEffectHelper.reportPreliveRequest(
                "billboard_get_request_fail",
                "auto display api error: " + e.message
            )
            null
        }
        // Both the HTTP success check and the body's code check must pass; a null data field takes
        // the same error path as a failed request.
        val data = if (apiResponse != null && apiResponse.isSuccessful() && (apiResponse.body as Response<*>).isCodeOK()) {
            (apiResponse.body as Response<*>).data
        } else {
            null
        }
        if (data != null) {
            // The same k object is later handed unchanged to the widget for the remaining
            // billboards.
            val jsonData = data as k
            val fromJson = try {
                // A parse failure becomes null and is reported with the "data is null" message.
                GsonHolder.fromJson(jsonData, SeaLivePreLiveBillboardInfo::class.java)
            } catch (e: Throwable) {
                null
            }
            if (fromJson == null) {
                BillboardEffectHelper.reportPreliveRequest(
                    "billboard_get_request_fail",
                    "auto display result.body.data is null"
                )
            } else {
                // isNewBillboard must be exactly true; null, false, or a null or empty
                // v1Billboards list all count as no new billboards.
                if (!(fromJson.isNewBillboard == true) || fromJson.v1Billboards.isNullOrEmpty()) {
                    BillboardEffectHelper.reportPreliveRequest(
                        "auto_display_no_new_billboards",
                        "auto display api no new billboard"
                    )
                } else {
                    val billboards: List<SeaLiveBillboard> = fromJson.v1Billboards
                    // Each daInfo value is converted with toString, keeping insertion order; a
                    // null daInfo gives a null map.
                    val daInfoMap = fromJson.daInfo?.let { map ->
                        val converted = LinkedHashMap<String, String>(MapUtils.mapCapacity(map.size))
                        for (entry in map.entries) {
                            converted[entry.key] = entry.value.toString()
                        }
                        converted
                    }
                    // Its scene and source are later read back for the widget's tracking info.
                    val rootData = SeaLiveEffectRootData(daInfoMap, savedScope, "0", "0", "prelive_request", 4)

                    val effectBillboards = ArrayList<SeaLiveBillboard>()
                    val remainingBillboards = ArrayList<SeaLiveBillboard>()
                    val bannerBillboards = ArrayList<SeaLiveBillboard>()
                    for (billboard in billboards) {
                        // Every fetched billboard is reported before sorting, with -1 standing in
                        // for a null billboard type.
                        BillboardStepReporter.reportStep(
                            "billboard_get",
                            null,
                            "prelive_request",
                            "0",
                            null,
                            savedScope,
                            billboard.billboardId.toString(),
                            billboard.billboardType ?: -1,
                            0,
                            786
                        )
                        val uiType = billboard.uiType
                        // Example: ui types [4, 5, null] give one effect, one banner and one
                        // remaining billboard, which then trips the conflict check; [4, 5] passes
                        // and shows both.
                        if (uiType != null && uiType == 4) {
                            effectBillboards.add(billboard)
                        } else if (uiType != null && uiType == 5) {
                            bannerBillboards.add(billboard)
                        } else {
                            remainingBillboards.add(billboard)
                        }
                    }
                    // ui type 4 billboards can't be shown together with the other kinds
                    if (!remainingBillboards.isEmpty() && !effectBillboards.isEmpty()) {
                        // The full fetched list is reported, not only the conflicting entries.
                        BillboardEffectHelper.reportBillboardShowFail(savedScope, "billboard type conflicts", billboards)
                    } else if (bannerBillboards.size > 1) {
                        BillboardEffectHelper.reportBillboardShowFail(savedScope, "there are more than 1 banner billboards", billboards)
                    } else {
                        if (!bannerBillboards.isEmpty()) {
                            // Only one banner can reach here, so index 0 is that banner.
                            val bigSaleConfig = ListProtector.get(bannerBillboards, 0).bigSaleConfig
                            // A missing big-sale config falls back to an empty image URL.
                            val imageUrl = bigSaleConfig?.imageUrl ?: ""
                            val callback = BannerBillboardCallback(bannerBillboards, savedScope)
                            var jumpSchema: String? = ListProtector.get(bannerBillboards, 0).schema
                            // A null or empty schema from the server is replaced by one built from
                            // the scope.
                            if (jumpSchema == null || jumpSchema.length == 0) {
                                jumpSchema = BillboardEffectHelper.buildSchema(savedScope, "0", true)
                            }
                            BillboardEffectHelper.applyLiveEffect(rootData, imageUrl, callback, jumpSchema)
                        }
                        if (!effectBillboards.isEmpty()) {
                            BillboardEffectHelper.applyBillboardList(effectBillboards, billboards, savedScope, rootData, context)
                        }
                        if (!remainingBillboards.isEmpty()) {
                            // Only this one billboard supplies the type and id for tracking, while
                            // the widget gets the count of remaining billboards plus the raw JSON.
                            val billboard = ListUtils.elementOrNull(remainingBillboards) as SeaLiveBillboard?
                            val scene = rootData.scene
                            val source = rootData.source
                            val billboardType = billboard?.billboardType ?: -1
                            // A null billboard gives the string "null" here, through Kotlin's
                            // nullable toString.
                            val billboardId = billboard?.billboardId.toString()
                            val trackInfo = BillboardTrackInfo(scene, source, billboardType, null, savedScope, billboardId, 20)
                            billboardWidget.handleBillboards(remainingBillboards.size, BillboardSource.SERVER, jsonData, trackInfo, null, null)
                        }
                    }
                }
            }
        } else {
            BillboardEffectHelper.reportPreliveRequest(
                "billboard_get_request_fail",
                "auto display api error"
            )
        }
        // Reached on every path that returns normally; an exception outside the two try blocks
        // skips it.
        TraceSection.end("SeaLiveEffectBillboardDisplayHelper@d078.getBillboardWhenEnterPreLive\$2")
    }
}
