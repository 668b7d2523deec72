/*
 * Routes a dialog dismissal to one of seven handlers chosen by kind, and each handler casts owner
 * and callback to the types it expects. The three payment variants (kinds 0, 3 and 6) share one
 * pattern. They label the dismiss as user-ended or flow-ended. They emit a USER_CLOSE_PANEL result
 * when the sheet was closed by the user or by an error state. Then they report timing or notify
 * their owner. The other kinds log analytics events or dismiss a fragment's window.
 */
package app.ui

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS137S1100000_29
import kotlin.jvm.internal.AwS590S0100000_28

/**
 * owner and callback have no fixed type and their meaning depends on kind; for example, kind 0
 * expects a SubscriptionPaymentFlow and an optional Function0, while kind 6 expects a
 * MinisRechargeController and an optional Function0.
 */
class SheetDismissListener10(
    val owner: Any?,
    val callback: Any?,
    val kind: Int,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        when (kind) {
            0 -> onDismissSubscription(dialog)
            1 -> onDismissDialogTrack(dialog)
            2 -> onDismissDialogWindow(dialog)
            3 -> onDismissMinisPay(dialog)
            4 -> onDismissPhotoGuidance(dialog)
            5 -> onDismissPhotoHelp(dialog)
            // Kinds outside 0 to 6 match no branch, and the dismiss is ignored.
            6 -> onDismissMinisRecharge(dialog)
        }
    }

    // variant 0 — SubscriptionPaymentFlow
    private fun onDismissSubscription(dialog: DialogInterface) {
        val pageId = TuxSheet._pnsPageId
        // The reason is end_by_user only when the sheet's dismiss callback is
        // CloseAction2.INSTANCE; every other callback, including ErrorSheetState, gives
        // end_by_flow.
        val reason = if (SheetHelper.getDismissCallback(dialog) == CloseAction2.INSTANCE) {
            "end_by_user"
        } else {
            "end_by_flow"
        }
        val flow = owner as SubscriptionPaymentFlow
        flow.trace.fallbackText = reason
        // A close result is emitted for a CloseAction2 or ErrorSheetState dismiss, so an
        // ErrorSheetState dismiss has reason end_by_flow yet still emits USER_CLOSE_PANEL; any
        // other dismiss emits nothing here.
        if (SheetHelper.getDismissCallback(dialog) == CloseAction2.INSTANCE ||
            SheetHelper.getDismissCallback(dialog) == ErrorSheetState.INSTANCE
        ) {
            val errorInfo = flow.trace.errorInfo
            // A recorded error with a nonzero code is passed on as both the code and the detail; a
            // null error or code 0 falls back to the generic USER_CLOSE_PANEL codes.
            if (errorInfo != null && errorInfo.errorCode != 0) {
                flow.resultSink.emit(
                    MinisPaymentFlowResult(
                        eventType = PaymentEventType.USER_CLOSE_PANEL,
                        errorInfo = MinisPaymentErrorInfo(errorInfo.errorCode, errorType = PaymentErrorType.EXCEPTION),
                        detailInfo = errorInfo,
                    ),
                )
            } else {
                val codes = PaymentErrorCodes.USER_CLOSE_PANEL
                flow.resultSink.emit(
                    MinisPaymentFlowResult(
                        eventType = PaymentEventType.USER_CLOSE_PANEL,
                        errorInfo = MinisPaymentErrorInfo(codes.errorCode, errorType = PaymentErrorType.EXCEPTION),
                        detailInfo = codes,
                    ),
                )
            }
        }
        val base = OptimizerHelper.blackDenseRegionValue
        LogHelper.build(
            LogHelper.newBuilder().append("logRechargeSheetDismiss, reason:").append(reason),
        )
        val tracker = flow.trace
        // This report runs for every dismiss of this kind, with duration measured from the
        // show_recharge_sheet step on the same trace; the optional callback is invoked only after
        // it.
        FlowTrace.report(
            tracker = tracker,
            nodeName = "dismiss_recharge_sheet",
            resultCode = 0,
            duration = tracker.getStepElapsedMs("show_recharge_sheet"),
            errorInfo = tracker.queryOrderCount,
            successInfo = tracker.stayDuration,
            fallbackText = reason,
        )
        (callback as Function0<Unit>?)?.invoke()
    }

    // variant 1 — search feedback
    private fun onDismissDialogTrack(dialog: DialogInterface) {
        // The close event is logged only while the shared instance is null; inside that branch
        // owner and callback must be an EcJsbMethodGroup08 and a FeedbackItemData.
        if (EcJsbMethodGroup08.instance == null) {
            val handler = owner as EcJsbMethodGroup08
            val data = callback as FeedbackItemData
            EventLogger.logEvent(
                "mall_click_search_feedback",
                AwS137S1100000_29(data, "close", 0),
            )
        }
    }

    // variant 2 — Dialog window
    private fun onDismissDialogWindow(dialog: DialogInterface) {
        // owner wraps a DialogFragment in element; when that fragment has no dialog the window
        // step is skipped, but the optional SheetVisibilityListener in callback is still notified.
        val fragmentDialog = ((owner as ObjectData2<*>).element as DialogFragment).dialog
        if (fragmentDialog != null) {
            ViewClickUtils.dismissWindow(fragmentDialog)
        }
        (callback as SheetVisibilityListener3?)?.onDismiss()
    }

    // variant 3 — MinisPay
    private fun onDismissMinisPay(dialog: DialogInterface) {
        (owner as Function0<Unit>?)?.invoke()
        // Here owner is an optional Function0 that runs before the task's sheet is hidden, and
        // callback is the MinisRechargeAndPayTask used for the rest of the method.
        ViewUtils5.hideSheet((callback as MinisRechargeAndPayTask).sheet)
        val pageId = TuxSheet._pnsPageId
        val reason = if (SheetHelper.getDismissCallback(dialog) == CloseAction2.INSTANCE) {
            "end_by_user"
        } else {
            "end_by_flow"
        }
        // Same emit rule as kind 0, but the result goes to the task's sink and the error comes
        // from its tracker.
        if (SheetHelper.getDismissCallback(dialog) == CloseAction2.INSTANCE ||
            SheetHelper.getDismissCallback(dialog) == ErrorSheetState.INSTANCE
        ) {
            val task = callback as MinisRechargeAndPayTask
            val errorInfo = task.tracker.errorInfo
            if (errorInfo != null && errorInfo.errorCode != 0) {
                task.resultSink.emit(
                    MinisPaymentFlowResult(
                        eventType = PaymentEventType.USER_CLOSE_PANEL,
                        errorInfo = MinisPaymentErrorInfo(errorInfo.errorCode, errorType = PaymentErrorType.EXCEPTION),
                        detailInfo = errorInfo,
                    ),
                )
            } else {
                val codes = PaymentErrorCodes.USER_CLOSE_PANEL
                task.resultSink.emit(
                    MinisPaymentFlowResult(
                        eventType = PaymentEventType.USER_CLOSE_PANEL,
                        errorInfo = MinisPaymentErrorInfo(codes.errorCode, errorType = PaymentErrorType.EXCEPTION),
                        detailInfo = codes,
                    ),
                )
            }
        }
        val task2 = callback as MinisRechargeAndPayTask
        // Two reports follow for every dismiss: the pay sheet dismiss with time since
        // show_normal_pay_sheet, then an exit event whose first argument is 1 only when the
        // fragment exists and reports its agreement checked, otherwise 0.
        task2.tracker.report(
            "dismiss_normal_pay_sheet",
            duration = task2.tracker.getStepElapsedMs("show_normal_pay_sheet"),
            fallbackText = reason,
        )
        val outerTask = callback as MinisRechargeAndPayTask
        outerTask.tracker.reportExit(
            if (outerTask.fragment?.isAgreementChecked() == true) 1 else 0,
            "tm_unlock_N_episodes_panel_exit",
            outerTask.tracker.getStepElapsedMs("show_normal_pay_sheet"),
            reason,
        )
    }

    // variant 4 — PhotoSearch guidance
    private fun onDismissPhotoGuidance(dialog: DialogInterface) {
        // owner may be null; the guidance close event is sent only when the BooleanHolder in
        // callback holds true and the activity exists.
        val activity = owner as EcTakePhotoActivity?
        if ((callback as BooleanHolder).element && activity != null) {
            val enterParams = activity.enterParams
            // Missing enter params, business params or previous page all give an empty
            // current_page.
            val prevPage = (enterParams?.businessParams)
                ?.photoSearchPreviousPage ?: ""
            val props = MapHelper.mapOfPairs(
                "current_page" to prevPage,
                "click_type" to "close",
            )
            PhotoSearchLogReporter.sendEvent(
                "photo_search_guidance_click",
                enterParams,
                AwS590S0100000_28(props, 524),
            )
        }
    }

    // variant 5 — PhotoSearch help
    private fun onDismissPhotoHelp(dialog: DialogInterface) {
        // Same guard as the guidance variant, but only click_type is sent with the help panel
        // event.
        val activity = owner as EcTakePhotoActivity?
        if ((callback as BooleanHolder).element && activity != null) {
            val enterParams = activity.enterParams
            val props = MapHelper.mapOfPair("click_type" to "close")
            PhotoSearchLogReporter.sendEvent(
                "photo_search_help_panel_click",
                enterParams,
                OrderSubmitCallback4(props, 322),
            )
        }
    }

    // variant 6 — MinisRecharge
    private fun onDismissMinisRecharge(dialog: DialogInterface) {
        val pageId = TuxSheet._pnsPageId
        val reason = if (SheetHelper.getDismissCallback(dialog) == CloseAction2.INSTANCE) {
            "end_by_user"
        } else {
            "end_by_flow"
        }
        // After the optional emit, the controller is always told onSheetDismissed with the reason,
        // and then the optional callback runs.
        if (SheetHelper.getDismissCallback(dialog) == CloseAction2.INSTANCE ||
            SheetHelper.getDismissCallback(dialog) == ErrorSheetState.INSTANCE
        ) {
            val ctrl = owner as MinisRechargeController
            val errorInfo = ctrl.tracker.errorInfo
            if (errorInfo != null && errorInfo.errorCode != 0) {
                ctrl.resultSink.emit(
                    MinisPaymentFlowResult(
                        eventType = PaymentEventType.USER_CLOSE_PANEL,
                        errorInfo = MinisPaymentErrorInfo(errorInfo.errorCode, errorType = PaymentErrorType.EXCEPTION),
                        detailInfo = errorInfo,
                    ),
                )
            } else {
                val codes = PaymentErrorCodes.USER_CLOSE_PANEL
                ctrl.resultSink.emit(
                    MinisPaymentFlowResult(
                        eventType = PaymentEventType.USER_CLOSE_PANEL,
                        errorInfo = MinisPaymentErrorInfo(codes.errorCode, errorType = PaymentErrorType.EXCEPTION),
                        detailInfo = codes,
                    ),
                )
            }
        }
        (owner as MinisRechargeController).onSheetDismissed(reason)
        (callback as Function0<Unit>?)?.invoke()
    }
}
