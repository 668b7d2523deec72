/*
 * Observes product info for the subscription package dialog and decides what the dialog shows.
 * Updates are ignored once the dialog's view is no longer valid. Otherwise it writes tracking
 * parameters, may start template prefetch, fills the pre-check scene, and then picks one screen in
 * order: renewal status, multi-account guide, multi-month page, or error content. The exposure
 * task runs for the first three screens; the error screen instead reports a perf error event and
 * logs a failure.
 */
package app.ui

import android.view.WindowManager
import androidx.lifecycle.Observer
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageDialog

internal class SubPackageDialogObserver<T>(
    private val dialog: SubPackagePageDialog,
) : Observer<SubscriptionProductInfo> {
    override fun onChanged(t: SubscriptionProductInfo) {

        if (dialog.isViewValid) {

            val extInfoCompat = t.subScenarioInfo
            // -1 marks missing scenario info and is used only in the log line below.
            val subScenario = extInfoCompat?.subScenario ?: -1
            val isUpgradeScene =
                ( extInfoCompat != null
                        && ( (extInfoCompat.subScenario == 3)
                             || (extInfoCompat.subScenario == 1)
                           )
                   )

            dialog.extraParams?.also {
                it["show_entrance"] = dialog.pageInfo.showEntrance

                it["package_quantity"] = t.packageQuantity.toString()

                it["plan_quantity"] = t.productList.filter {
                    it.templateInfo?.shouldDisplay ?: false
                }.size.toString()

                if (isUpgradeScene) {
                    it["extend_sub_entrance"] = dialog.pageInfo.showEntrance
                }
                it["room_id"] = dialog.pageInfo.roomId
                it["anchor_id"] = dialog.pageInfo.anchorID

                // The prefetch sits inside the extraParams block, so it is skipped whenever the
                // dialog has no extra params.
                val templateInfos = t.productList.mapNotNull { product ->
                    product.templateInfo
                }
                // Templates are only handed over while the helper's state is still "0"
                if (OfferDiscountHelper.prefetchState == "0") {
                    OfferDiscountHelper.prefetchTemplates(templateInfos)
                }
            }

            SLog.i("SubPackageNative", "subScenario = $subScenario")
            SubscribeTextHelper.fillPreCheckScene(t.fetchError?.detailErrorCode,
                t.productList.size,
                dialog.statusInfo, t.subScenarioInfo)
            // The elapsed time runs from dialog creation to this update; a dialog created at 1000
            // ms and updated at 1450 ms gives 450.
            val pageExposureTask = PageDialogExposureTask(dialog, t, System.currentTimeMillis() - dialog.createTimeMillis)
            when {

                // Renewal scenes win over every other case, even when products loaded.
                SubscriptionSceneUtils.isRenewalScene(dialog.statusInfo.scene) -> {
                    // The page source is the iap id from the scenario template in the view model's
                    // current product info, or null if any link in that chain is missing.
                    dialog.pageSource = dialog.viewModel?.let { subscribeViewModel ->
                        subscribeViewModel.productInfo?.value
                            ?.let { info -> info.subScenarioInfo?.templateInfo?.iapId }
                    }

                    dialog.showRenewalStatus(dialog.statusInfo.scene)
                    pageExposureTask.invoke()
                    return
                }

                // The multi-account guide is shown only when the requested product is absent from
                // the loaded list.
                SubscriptionSceneUtils.isMultiAccountScene(dialog.statusInfo.scene) &&
                    !SubscriptionPackageUtils
                        .containsProduct(dialog.pageInfo.requestedProductId, t.productList)
                -> {
                    dialog.showMultiAccountGuide(dialog.statusInfo.scene)
                    // The guide sizes the window to wrap its content on both axes.
                    dialog.dialog?.window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                                                     WindowManager.LayoutParams.WRAP_CONTENT)
                    pageExposureTask.invoke()
                    return
                }

                t.productList.size > 0 -> {
                    dialog.statusInfo.pageStatus = "available"
                    dialog.statusInfo.detailStatus = "available"

                    dialog.extraParams?.also {
                        // This uses the whole product list, unlike the multi-month updater, which
                        // parses only the default product.
                        it["future_sub_rank"] = (SubscriberCountParser.parseSubscriberCount(t.productList) + 1).toString()
                    }

                    dialog.showMultiMonthPage()
                    pageExposureTask.invoke()
                    return
                }

                else -> {
                    // Template errors are checked before iap errors, so a scenario with both
                    // reports "tpl_error".
                    dialog.statusInfo.detailStatus = t.subScenarioInfo?.let {
                        when {
                            it.templateError -> "tpl_error"
                            it.iapError -> "iap_error"
                            else -> "unknown"
                        }
                    } ?: "unknown"
                    dialog.renderContent(t.fetchError)

                    // The dialog's extra params are merged over the detail error code map, so an
                    // existing "detail_error_code" key in them overwrites it.
                    ReporterHolder2.getReporter()?.onErrorReported(
                        PerfErrorEvent(
                            dialog.hashCode(),
                            1,
                            t.fetchError?.errorCode?.toString() ?: "",
                            mutableMapOf("detail_error_code" to t.fetchError?.detailErrorCode?.toString())
                                .apply {
                                    dialog.extraParams?.let { putAll(it) }
                                },
                            8,
                        ),
                    )

                    // Only the first product's template, or null for an empty list, goes into the
                    // failure log.
                    SubscriptionEventLogger.logComboPageFailed(
                        dialog.pageInfo.showEntrance,
                        t.fetchError?.errorCode,
                        t.fetchError?.detailErrorCode,
                        dialog.extraParams,
                        t.productList.getOrNull(0)?.templateInfo
                    )
                }
            }
        }
    }
}
