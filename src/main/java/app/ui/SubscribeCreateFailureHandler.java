/*
 * Handles a failed contract-creation call. It derives an error code, tells the onFailure function
 * first, logs a failure entry through ContractLogReporter and writes a warning and a detailed
 * error report. It then sends monitor and recharge-failure metrics and finally notifies the
 * request's secondary callback unless the error is the excluded server code. The steps run in
 * sequence inside one trace section, so an exception in any step stops the later ones.
 */
package app.ui;

import com.bytedance.android.live.wallet.IWalletService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscribeCreateFailureHandler<T> implements ResultConsumer {
    public final Function2<Integer, Throwable, Unit> onFailure;
    public final ContractRepository repository;
    public final PgcOrderRequest request;
    public final long startTime;

    public SubscribeCreateFailureHandler(SubscribeFailCallback onFail, ContractRepository repo, PgcOrderRequest request, long startTime) {
        this.onFailure = onFail;
        this.repository = repo;
        this.request = request;
        this.startTime = startTime;
    }

    @Override
    public final void accept(Object o) {
        TraceLogger.begin("SubscribeCreateContractRepo@a8c1.createContract$2");
        Throwable error = (Throwable) o;
        // toErrorPair is called with -1 as its first argument, and only the pair's first element
        // is used as the numeric code for every later report.
        int errorCode = ((Number) ErrorPairMapper.toErrorPair(-1, error).getFirst()).intValue();
        // onFailure runs before any logging, so it is notified even if a later reporting step
        // throws.
        this.onFailure.invoke(Integer.valueOf(errorCode), error);
        ContractCreator contractCreator = this.repository.contractCreator;
        PgcOrderRequest pgcOrderRequest = this.request;
        // Mask 4 turns the null contract id into an empty string while keeping the error and the
        // log id from ErrorUtilsKt.getLogId; duration is milliseconds since startTime.
        ContractLogEntry logEntry = ContractLogReporter.createLogEvent(contractCreator, pgcOrderRequest, System.currentTimeMillis() - this.startTime, null, error, ErrorUtilsKt.getLogId(error), 4);
        this.repository.contractCreator.getClass();
        ContractLogReporter.reportCreateOrderFail(logEntry);
        StringBuilder messageBuilder = StringBuilderUtils.newBuilder().append("contract/failed failed: ").append(error).append(", logId=");
        String logId = null;
        // Both messages include the server log id only for an ApiServerException; for other errors
        // the text null is appended instead.
        ApiServerException apiServerException = error instanceof ApiServerException ? (ApiServerException) error : null;
        LiveLogger.warn("SubscribePaymentV2", StringBuilderUtils.build(messageBuilder.append(apiServerException != null ? apiServerException.getLogId() : null).append("show_entrance=").append(this.request.showEntrance).append(" detail_code=").append(errorCode)));
        StringBuilder detailBuilder = StringBuilderUtils.newBuilder();
        detailBuilder.append("contract/failed failed: ").append(error).append(", logId=");
        ApiServerException apiServerException2 = error instanceof ApiServerException ? (ApiServerException) error : null;
        if (apiServerException2 != null) {
            logId = apiServerException2.getLogId();
        }
        // The detailed report adds the template id and client params, which the warning omits.
        detailBuilder.append(logId).append(",tpl_id=").append(this.request.templateId).append(" clientParam=").append(this.request.iapClientParams).append(" show_entrance=").append(this.request.showEntrance);
        ErrorReporter.report(StringBuilderUtils.build(detailBuilder), error);
        MonitorLogger.logMonitor("ttlive_create_subscription", 31, errorCode, error.getMessage(), this.repository.contractInfo.source);
        RechargeMonitor rechargeMonitor = ServiceLocator.getService(IWalletService.class).getRechargeMonitor();
        // The recharge failure report is skipped when the wallet service has no monitor.
        if (rechargeMonitor != null) {
            rechargeMonitor.reportRechargeFailure(errorCode, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(error.getClass()).append(" : ").append(error)), this.repository.contractInfo.source);
        }
        // Server error 4025009 is not passed on to the callback.
        if (error instanceof ApiServerException) {
            if (((ApiException) error).getErrorCode() != 4025009) {
                SecondaryOrderCallback secondaryOrderCallback = this.request.callback;
                if (secondaryOrderCallback != null) {
                    String message = error.getMessage();
                    // A null error message is replaced by an empty string before onFail.
                    if (message == null) {
                        message = "";
                    }
                    secondaryOrderCallback.onFail(errorCode, message);
                }
            }
        } else {
            SecondaryOrderCallback secondaryOrderCallback2 = this.request.callback;
            if (secondaryOrderCallback2 != null) {
                String message2 = error.getMessage();
                if (message2 == null) {
                    message2 = "";
                }
                secondaryOrderCallback2.onFail(errorCode, message2);
            }
        }
        TraceLogger.end("SubscribeCreateContractRepo@a8c1.createContract$2");
    }
}
