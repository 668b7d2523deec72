package app.ui

import android.view.View
import com.ss.android.ugc.aweme.poi.claim.view.PoiClaimLynxAssem
import com.ss.android.ugc.aweme.poi.detail.basicinfo.IPoiSlashContextAbility
import com.ss.android.ugc.aweme.poi.detail.lynx.PoiDetailLynxAssem
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailReviewsAssem
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailWriteReviewAssem
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailWriteReviewButtonAssem
import com.ss.android.ugc.aweme.poi.detail.reviews.v2.PoiDetailWriteReviewAssemV2
import com.ss.android.ugc.aweme.poi.quiz.assem.PoiQuizAnswerCardAssem
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewNavAbility
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsBottomEntranceAssem
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsNavAssem
import com.ss.android.ugc.aweme.poi.search.assem.PoiSearchCreatorBannerAssem
import com.ss.android.ugc.aweme.slash.component.lynx.icon.BaseLynxComponent
import com.ss.android.ugc.tiktok.report.ReportWebContainer
import kotlin.jvm.internal.AFwS200S0000000_22
import kotlin.jvm.internal.AFwS254S0000000_22
import kotlin.jvm.internal.AwS19S2000000_22

/**
 * Load listener shared by several POI and report views. [type] selects the
 * handler to run and [target] is the owner that handler acts on.
 */
class ShareClickListener(target: Any?, type: Int) :
    AbstractErrorListener() {

    var target: Any? = target
    val type: Int = type

    override fun onLoadError(mk: KitView, s: String) {
        when (type) {
            0 -> handleLynxLoadFailed(this, mk, s)
            11 -> handleSearchBannerLoadFailed(this, mk, s)
            12 -> handleComponentLoadFailed(this, mk, s)
            13 -> handleClaimLoadFailed(this, mk, s)
            15 -> handleReviewLoadFailed(this, mk, s)
            17 -> handleQuizLoadFailed(this, mk, s)
            else -> super.onLoadError(mk, s)
        }
    }

    override fun onLoadErrorDetail(mk: KitView, s: String, s1: String) {
        when (type) {
            0 -> handleLynxLoadUrl(this, mk, s, s1)
            11 -> handleSearchBannerLoadUrl(this, mk, s, s1)
            12 -> handleComponentLoadUrl(this, mk, s, s1)
            13 -> handleClaimLoadUrl(this, mk, s, s1)
            15 -> handleReviewLoadUrl(this, mk, s, s1)
            16 -> handleReportContainerLoadFailed(this, mk, s, s1)
            17 -> handleQuizLoadUrl(this, mk, s, s1)
            else -> super.onLoadErrorDetail(mk, s, s1)
        }
    }

    override fun onRender(mk: KitView) {
        when (type) {
            0 -> handleLynxLoadFinish(this, mk)
            1 -> handleReviewSyncLoadFinish(this, mk)
            2 -> handleWriteReviewButtonLoadFinish(this, mk)
            3 -> handleWriteReviewLoadFinish(this, mk)
            4 -> handleWriteReviewV2LoadFinish(this, mk)
            5 -> handleReviewNavLoadFinish(this, mk)
            6 -> handleReviewNavLoadFinishAlt(this, mk)
            7 -> handleReviewNavLoadFinishAlt2(this, mk)
            8 -> handleReviewNavLoadFinishAlt3(this, mk)
            9 -> handleReviewEntranceLoadFinish(this, mk)
            10 -> handleReviewsNavLoadFinish(this, mk)
            11 -> handleSearchBannerLoadFinish(this, mk)
            12 -> handleComponentLoadFinish(this, mk)
            13 -> handleClaimLoadFinish(this, mk)
            14 -> handleCallbackLoadFinish(this, mk)
            15 -> handleReviewLoadFinish(this, mk)
            16 -> handleReportContainerLoadSuccess(this, mk)
            17 -> handleQuizLoadFinish(this, mk)
            else -> super.onRender(mk)
        }
    }

    companion object {


        private fun handleLynxLoadFailed(`this`: ShareClickListener, mk: KitView, s: String) {
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("Spark onLoadFailed time: ").append(System.currentTimeMillis())
            )
            (`this`.target as PoiDetailLynxAssem).showLoadError(
                AFwS254S0000000_22.`get$arr$`(0)
            )
        }

        private fun handleLynxLoadUrl(
            `this`: ShareClickListener,
            mk: KitView,
            s: String,
            s1: String
        ) {
            `this`.onLoadError(mk, s)
            (`this`.target as PoiDetailLynxAssem).notifyLoadResult(mk, false, s1)
            if (FeatureFlags41.isEnabled()) {
                (`this`.target as PoiDetailLynxAssem).notifySkeleton(false)
            }
        }

        private fun handleLynxLoadFinish(`this`: ShareClickListener, mk: KitView) {
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("Spark onLoadFinish time: ").append(System.currentTimeMillis())
            )
            if (ReviewToggle.isEnabled()) {
                val poiDetailLynxAssem = `this`.target as PoiDetailLynxAssem
                if (poiDetailLynxAssem.lynxController == null) {
                    val iPoiSlashContextAbility =
                        AbilityResolver.getAbility(
                            poiDetailLynxAssem,
                            IPoiSlashContextAbility::class.java,
                            null
                        )
                    if ((iPoiSlashContextAbility?.slashContextData) == ComponentVisibility3.APPEAR) {
                        mk.onShow()
                    }
                }
            }
            val poiDetailLynxAssem2 = `this`.target as PoiDetailLynxAssem?
            poiDetailLynxAssem2!!.lynxController = mk
            if (poiDetailLynxAssem2.dataLoaded) {
                (`this`.target as PoiDetailLynxAssem).notifyLoadResult(mk, true, "success")
            }
        }

        private fun handleReviewSyncLoadFinish(`this`: ShareClickListener, mk: KitView) {
            if (isReviewSyncEnabled()) {
                PoiReviewEventHandler.registerBridgeEvents()
            } else {
                val poiDetailReviewsAssem = `this`.target as PoiDetailReviewsAssem
                EventBus17.post("syncReviewToNative", poiDetailReviewsAssem)
                EventBus17.post("closeReviewSubmitPage", poiDetailReviewsAssem)
            }
        }

        private fun handleWriteReviewButtonLoadFinish(`this`: ShareClickListener, mk: KitView) {
            val poiDetailWriteReviewButtonAssem = `this`.target as PoiDetailWriteReviewButtonAssem
            EventBus17.post("syncReviewToNative", poiDetailWriteReviewButtonAssem)
            EventBus17.post("closeReviewSubmitPage", poiDetailWriteReviewButtonAssem)
        }

        private fun handleWriteReviewLoadFinish(`this`: ShareClickListener, mk: KitView) {
            if (isReviewSyncEnabled()) {
                PoiReviewEventHandler.registerBridgeEvents()
            } else {
                val poiDetailWriteReviewAssem = `this`.target as PoiDetailWriteReviewAssem
                EventBus17.post("syncReviewToNative", poiDetailWriteReviewAssem)
                EventBus17.post("closeReviewSubmitPage", poiDetailWriteReviewAssem)
            }
        }

        private fun handleWriteReviewV2LoadFinish(`this`: ShareClickListener, mk: KitView) {
            if (isReviewSyncEnabled()) {
                PoiReviewEventHandler.registerBridgeEvents()
            } else {
                val poiDetailWriteReviewAssemV2 = `this`.target as PoiDetailWriteReviewAssemV2
                EventBus17.post("syncReviewToNative", poiDetailWriteReviewAssemV2)
                EventBus17.post("closeReviewSubmitPage", poiDetailWriteReviewAssemV2)
            }
        }

        private fun handleReviewNavLoadFinish(`this`: ShareClickListener, mk: KitView) {
            if (isReviewSyncEnabled()) {
                PoiReviewEventHandler.registerBridgeEvents()
            } else {
                val view = `this`.target as View?
                if (view != null) {
                    val host = FragmentAbilityHost.findHost(view, null)
                    val poiReviewNavAbility =
                        AbilityResolver.getAbility(host, PoiReviewNavAbility::class.java, null)
                    poiReviewNavAbility?.closePage()
                }
            }
        }

        private fun handleReviewNavLoadFinishAlt(`this`: ShareClickListener, mk: KitView) {
            if (isReviewSyncEnabled()) {
                PoiReviewEventHandler.registerBridgeEvents()
            } else {
                val view = `this`.target as View?
                if (view != null) {
                    val host2 = FragmentAbilityHost.findHost(view, null)
                    val poiReviewNavAbility2 =
                        AbilityResolver.getAbility(host2, PoiReviewNavAbility::class.java, null)
                    poiReviewNavAbility2?.closePage()
                }
            }
        }

        private fun handleReviewNavLoadFinishAlt2(`this`: ShareClickListener, mk: KitView) {
            if (isReviewSyncEnabled()) {
                PoiReviewEventHandler.registerBridgeEvents()
            } else {
                val view = `this`.target as View?
                if (view != null) {
                    val host3 = FragmentAbilityHost.findHost(view, null)
                    val poiReviewNavAbility3 =
                        AbilityResolver.getAbility(host3, PoiReviewNavAbility::class.java, null)
                    poiReviewNavAbility3?.closePage()
                }
            }
        }

        private fun handleReviewNavLoadFinishAlt3(`this`: ShareClickListener, mk: KitView) {
            if (isReviewSyncEnabled()) {
                PoiReviewEventHandler.registerBridgeEvents()
            } else {
                val view = `this`.target as View?
                if (view != null) {
                    val host4 = FragmentAbilityHost.findHost(view, null)
                    val poiReviewNavAbility4 =
                        AbilityResolver.getAbility(host4, PoiReviewNavAbility::class.java, null)
                    poiReviewNavAbility4?.closePage()
                }
            }
        }

        private fun handleReviewEntranceLoadFinish(`this`: ShareClickListener, mk: KitView) {
            if (isReviewSyncEnabled()) {
                PoiReviewEventHandler.registerBridgeEvents()
            } else {
                val poiReviewsBottomEntranceAssem =
                    `this`.target as PoiReviewsBottomEntranceAssem
                EventBus17.post("syncReviewToNative", poiReviewsBottomEntranceAssem)
                EventBus17.post("closeReviewSubmitPage", poiReviewsBottomEntranceAssem)
            }
        }

        private fun handleReviewsNavLoadFinish(`this`: ShareClickListener, mk: KitView) {
            if (isReviewSyncEnabled()) {
                PoiReviewEventHandler.registerBridgeEvents()
            } else {
                val poiReviewsNavAssem = `this`.target as PoiReviewsNavAssem
                EventBus17.post("syncReviewToNative", poiReviewsNavAssem)
                EventBus17.post("closeReviewSubmitPage", poiReviewsNavAssem)
                EventBus17.post("syncPOIReviewDeleted", poiReviewsNavAssem)
            }
        }

        private fun handleSearchBannerLoadFailed(`this`: ShareClickListener, mk: KitView, s: String) {
            PoiSearchEventReporter.reportLoad(PoiSearchEventReporter.INSTANCE, false, s, null, 12)
            TrackerBinder2.bindTrackerWithKey(
                `this`.target as PoiSearchCreatorBannerAssem,
                AFwS254S0000000_22.`get$arr$`(555)
            )
        }

        private fun handleSearchBannerLoadUrl(
            `this`: ShareClickListener,
            mk: KitView,
            s: String,
            s1: String
        ) {
            `this`.onLoadError(mk, s)
            PoiSearchEventReporter.reportLoad(PoiSearchEventReporter.INSTANCE, false, s, s1, 8)
        }

        private fun handleSearchBannerLoadFinish(`this`: ShareClickListener, mk: KitView) {
            if ((`this`.target as PoiSearchCreatorBannerAssem).bannerReported) {
                PoiSearchEventReporter.reportLoad(PoiSearchEventReporter.INSTANCE, true, null, null, 14)
            }
        }

        private fun handleComponentLoadFailed(`this`: ShareClickListener, mk: KitView, s: String) {
            SlashComponentRegistry.getInstance()
                .trackEvent(AFwS200S0000000_22.`get$arr$`(433))
            TrackerBinder2.bindTrackerWithKey(
                `this`.target as BaseLynxComponent,
                AFwS254S0000000_22.`get$arr$`(614)
            )
        }

        private fun handleComponentLoadUrl(
            `this`: ShareClickListener,
            mk: KitView,
            s: String,
            s1: String
        ) {
            `this`.onLoadError(mk, s)
            val baseComponent = ComponentUtils2.findComponent(`this`.target as BaseLynxComponent)
            if (baseComponent != null) {
                val componentLifecycleHolder = baseComponent.lifecycleHolder
                if (componentLifecycleHolder != null) {
                    componentLifecycleHolder.show(
                        mk,
                        false,
                        s1,
                        ComponentUtils2.getComponentContext(`this`.target as BaseLynxComponent),
                        PoiLaunchInfo(
                            (`this`.target as BaseLynxComponent).channel,
                            (`this`.target as BaseLynxComponent).bundle,
                            (`this`.target as BaseLynxComponent).channelEnabled,
                            (ComponentUtils2.getComponentContext(`this`.target as BaseLynxComponent) as ComponentUrlData?)?.url,
                            (`this`.target as BaseLynxComponent).loadStartTime,
                            (`this`.target as BaseLynxComponent).loadEndTime
                        )
                    )
                }
            }
        }

        private fun handleComponentLoadFinish(`this`: ShareClickListener, mk: KitView) {
            SlashComponentRegistry.getInstance()
                .trackEvent(AFwS200S0000000_22.`get$arr$`(434))
            val baseComponent = `this`.target as BaseLynxComponent
            if (baseComponent.lynxView == null && baseComponent.lifecycleState == ComponentVisibilityState.APPEAR) {
                mk.onShow()
                SlashComponentRegistry.getInstance()
                    .trackEvent(AFwS200S0000000_22.`get$arr$`(435))
            }
            baseComponent.lynxView = mk
            if (baseComponent.loaded) {
                val baseComponent2 = ComponentUtils2.findComponent(baseComponent)
                if (baseComponent2 != null) {
                    val componentLifecycleHolder = baseComponent2.lifecycleHolder
                    if (componentLifecycleHolder != null) {
                        componentLifecycleHolder.show(
                            mk,
                            true,
                            "success",
                            ComponentUtils2.getComponentContext(`this`.target as BaseLynxComponent),
                            PoiLaunchInfo(
                                baseComponent.channel,
                                baseComponent.bundle,
                                baseComponent.channelEnabled,
                                (`this`.target as BaseLynxComponent).let { ComponentUtils2.getComponentContext(it)
                                        as ComponentUrlData? }?.url,
                                baseComponent.loadStartTime,
                                baseComponent.loadEndTime
                            )
                        )
                    }
                }
            }
        }

        private fun handleClaimLoadFailed(`this`: ShareClickListener, mk: KitView, s: String) {
            PoiClaimMonitorHolder.monitor
                .logEvent(
                    "load_content_error",
                    AwS19S2000000_22(
                        (`this`.target as PoiClaimLynxAssem).claimId,
                        null,
                        3
                    )
                )
        }

        private fun handleClaimLoadUrl(
            `this`: ShareClickListener,
            mk: KitView,
            s: String,
            s1: String
        ) {
            `this`.onLoadError(mk, s)
            PoiClaimMonitorHolder.monitor
                .logEvent(
                    "load_content_error",
                    AwS19S2000000_22(
                        (`this`.target as PoiClaimLynxAssem).claimId,
                        s1,
                        3
                    )
                )
        }

        private fun handleClaimLoadFinish(`this`: ShareClickListener, mk: KitView) {
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("SparkView onLoadFinish, iKitView=")
                    .append((`this`.target as PoiClaimLynxAssem).kitView)
            )
            if ((`this`.target as PoiClaimLynxAssem).kitView == null) {
                mk.onShow()
            }
            (`this`.target as PoiClaimLynxAssem).kitView = mk
        }

        private fun handleCallbackLoadFinish(`this`: ShareClickListener, mk: KitView) {
            (`this`.target as (() -> Unit)?)?.invoke()
        }

        private fun handleReviewLoadFailed(`this`: ShareClickListener, mk: KitView, s: String) {
            PoiClaimEventTracker.reportLoad(
                PoiClaimEventTracker.INSTANCE,
                (`this`.target as CardAssemHolder).claimId,
                false,
                s,
                null,
                24
            )
        }

        private fun handleReviewLoadUrl(
            `this`: ShareClickListener,
            mk: KitView,
            s: String,
            s1: String
        ) {
            `this`.onLoadError(mk, s)
            PoiClaimEventTracker.reportLoad(
                PoiClaimEventTracker.INSTANCE,
                (`this`.target as CardAssemHolder).claimId,
                false,
                s,
                s1,
                16
            )
        }

        private fun handleReviewLoadFinish(`this`: ShareClickListener, mk: KitView) {
            val monitorAssem = `this`.target as CardAssemHolder?
            if (monitorAssem!!.shouldReport) {
                PoiClaimEventTracker.reportLoad(
                    PoiClaimEventTracker.INSTANCE,
                    monitorAssem.claimId,
                    true,
                    null,
                    null,
                    28
                )
            }
        }

        private fun handleReportContainerLoadFailed(
            `this`: ShareClickListener,
            mk: KitView,
            s: String,
            s1: String
        ) {
            AppServices2
                .getLogger()
                .logWithParams(
                    "tns_report_container_load_failed",
                    MapUtils5.mapOfPairs(
                        arrayOf(
                            Pair(
                                "report_type",
                                (`this`.target as ReportWebContainer).reportManager?.reportType ?: ""
                            ),
                            Pair("object_id", (`this`.target as ReportWebContainer).reportManager?.objectID ?: ""),
                            Pair("owner_id", (`this`.target as ReportWebContainer).reportManager?.ownerId() ?: ""),
                            Pair(
                                "duration",
                                (System.currentTimeMillis() - (`this`.target as ReportWebContainer).startTime).toString()
                            ),
                            Pair("url_path", (`this`.target as ReportWebContainer).urlPath)
                        )
                    )
                )
        }

        private fun handleReportContainerLoadSuccess(`this`: ShareClickListener, mk: KitView) {
            (`this`.target as ReportWebContainer).loaded = true
            AppServices2
                .getLogger()
                .logWithParams(
                    "tns_report_container_load_success",
                    MapUtils5.mapOfPairs(
                        arrayOf(
                            Pair(
                                "report_type",
                                (`this`.target as ReportWebContainer).reportManager?.reportType ?: ""
                            ),
                            Pair("object_id", (`this`.target as ReportWebContainer).reportManager?.objectID ?: ""),
                            Pair("owner_id", (`this`.target as ReportWebContainer).reportManager?.ownerId() ?: ""),
                            Pair(
                                "duration",
                                (System.currentTimeMillis() - (`this`.target as ReportWebContainer).startTime).toString()
                            ),
                            Pair("url_path", (`this`.target as ReportWebContainer).urlPath)
                        )
                    )
                )
        }

        private fun handleQuizLoadFailed(`this`: ShareClickListener, mk: KitView, s: String) {
            LoggerHolder2.reportLoad(LoggerHolder2.INSTANCE, false, s, null, 12)
            TrackerBinder2.bindTrackerWithKey(
                `this`.target as PoiQuizAnswerCardAssem,
                AFwS254S0000000_22.`get$arr$`(906)
            )
        }

        private fun handleQuizLoadUrl(
            `this`: ShareClickListener,
            mk: KitView,
            s: String,
            s1: String
        ) {
            `this`.onLoadError(mk, s)
            LoggerHolder2.reportLoad(LoggerHolder2.INSTANCE, false, s, s1, 8)
        }

        private fun handleQuizLoadFinish(`this`: ShareClickListener, mk: KitView) {
            val monitorAssem2 = `this`.target as PoiQuizAnswerCardAssem?
            monitorAssem2!!.kitView = mk
            if (monitorAssem2.loaded) {
                LoggerHolder2.reportLoad(LoggerHolder2.INSTANCE, true, null, null, 14)
            }
        }
    }
}
