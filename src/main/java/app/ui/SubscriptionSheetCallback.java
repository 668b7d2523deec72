package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.minis.payment.subscription.data.MinisSubscriptionSheetParams;
import com.ss.android.ugc.aweme.minis.payment.subscription.page.MinisSubscriptionFragment;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs when the subscription sheet hands back its parameters. It puts the UI into a loading state
 * and marks on the tracker whether the payment is external. It then starts the recharge payment
 * with the sheet's trade order, SKU, base plan and offer ids, and reports a user-click metric
 * chosen by the flow type. The flow, activity, flow type, subscription id and extra parameter are
 * fixed when the callback is built and reused on each invocation.
 */
public final class SubscriptionSheetCallback extends LambdaBase implements Function1 {
    public final SubscriptionPaymentFlow flow;
    public final Activity activity;
    public final PaymentFlow flowType;
    public final String subscriptionId;
    public final String extraParam;

    public SubscriptionSheetCallback(SubscriptionPaymentFlow paymentFlow, Activity activity, PaymentFlow flowType, String subscriptionId, String extraParam) {
        // The arity passed to the base class matches the single parameter that invoke accepts.
        super(1);
        this.flow = paymentFlow;
        this.activity = activity;
        this.flowType = flowType;
        this.subscriptionId = subscriptionId;
        this.extraParam = extraParam;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a MinisSubscriptionSheetParams, otherwise the cast throws before
        // any UI change.
        MinisSubscriptionSheetParams minisSubscriptionSheetParams = (MinisSubscriptionSheetParams) obj;
        DialogUtilKT.showLoadingDialog(this.flow.loadingDialog);
        MinisSubscriptionFragment minisSubscriptionFragment = this.flow.subscriptionFragment;
        if (minisSubscriptionFragment != null) {
            ActionButton2 actionButton2 = minisSubscriptionFragment.actionButton;
            if (actionButton2 != null) {
                // The fragment's action button shows loading only when both the fragment and its
                // button exist. The loading dialog above is shown in every case.
                actionButton2.setLoading(true);
            }
        }
        SubscriptionFlowTracker subscriptionFlowTracker = this.flow.trace;
        MinisSubscriptionFragment minisSubscriptionFragment2 = this.flow.subscriptionFragment;
        // With a fragment, payment counts as external exactly when its channel is WEB. Without
        // one, the flow's isSheetShowing flag is used instead.
        subscriptionFlowTracker.isExternalPay = minisSubscriptionFragment2 != null ? minisSubscriptionFragment2.paymentChannel == PaymentChannel2.WEB : this.flow.isSheetShowing;
        // The flag is set before the payment starts, so it is already on when the payment flow
        // begins.
        this.flow.needReportClickResult = true;
        this.flow.startRechargePayment(this.activity, this.flowType, this.subscriptionId, minisSubscriptionSheetParams.tradeOrderId, minisSubscriptionSheetParams.skuId, minisSubscriptionSheetParams.basePlanId, minisSubscriptionSheetParams.offerId, this.extraParam);
        // Both trade order ids are read from the tracker after startRechargePayment returns, so
        // the click metric carries whatever values the trace holds at that point.
        String str = this.flow.trace.subscriptionTradeOrderId;
        String str2 = this.flow.trace.rechargeTradeOrderId;
        PaymentFlow paymentFlow = this.flowType;
        switch (paymentFlow) {
            case SUBSCRIPTION_CREATE: {
                ErrorInfo13 noErrorInfo = PaymentErrorCodes.NO_ERROR_10;
                String clientKey = MinisRecentInstances.getCurrentClientKey();
                Map<String, String> buildTradeOrderIds = SubscriptionTrackReporter.buildTradeOrderIds(str, str2);
                // Create and change clicks both report the NO_ERROR_10 entry's code, sub-code,
                // detail, platform and network type under their own event names. A null sub-code
                // is sent as null, not as a string.
                SubscriptionMetricsReporter.reportMetrics(clientKey, "minis_subscribe_create_click", String.valueOf(noErrorInfo.errorCode), noErrorInfo.subErrorCode != null ? noErrorInfo.subErrorCode.toString() : null, null, buildTradeOrderIds, noErrorInfo.detail, noErrorInfo.platform, noErrorInfo.networkType);
                int i = OptimizerHelper.blackDenseRegionValue;
                StringBuilderUtils.logInfo(StringBuilderUtils.newBuilder().append("onMinisPayUserClick, errorCodeScene:").append(noErrorInfo));
                break;
            }
            case SUBSCRIPTION_CHANGE: {
                ErrorInfo13 noErrorInfo2 = PaymentErrorCodes.NO_ERROR_10;
                String clientKey2 = MinisRecentInstances.getCurrentClientKey();
                Map<String, String> buildTradeOrderIds2 = SubscriptionTrackReporter.buildTradeOrderIds(str, str2);
                SubscriptionMetricsReporter.reportMetrics(clientKey2, "minis_subscribe_change_click", String.valueOf(noErrorInfo2.errorCode), noErrorInfo2.subErrorCode != null ? noErrorInfo2.subErrorCode.toString() : null, null, buildTradeOrderIds2, noErrorInfo2.detail, noErrorInfo2.platform, noErrorInfo2.networkType);
                int i2 = OptimizerHelper.blackDenseRegionValue;
                StringBuilderUtils.logInfo(StringBuilderUtils.newBuilder().append("onMinisPayUserClick, errorCodeScene:").append(noErrorInfo2));
                break;
            }
            case SUBSCRIPTION_REACTIVE:
                // Reactivation clicks go through the shared click reporter with the same success
                // entry and ids.
                SubscriptionTrackReporter.reportPayUserClick(PaymentErrorCodes.NO_ERROR_10, str, str2);
                break;
            default:
                // Any other flow type throws, but only after the loading UI is shown and the
                // payment has already started.
                throw new NoWhenBranchException();
        }
        return Unit.INSTANCE;
    }
}
