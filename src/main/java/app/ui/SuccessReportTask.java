/*
 * Zero-argument lambda that builds a message with WalletErrorRouter.getErrorMessage from code -3
 * and the list state's message, then sets flagTwo on the callback data. When the session has a
 * callback, it calls onFailure with -3, the fetch error's code and the message, and returns Unit.
 * Without a callback it returns null, which tells the caller that no notice was sent.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SuccessReportTask extends Lambda implements Function0 {
    public final PgcExtraCallbackData $callbackData;

    public final PgcTemplateListState $listState;

    public final PackageParams $sessionInfo;

    public final IapProductFetchResult $this_notifyFallbackFailure;

    public SuccessReportTask(IapProductFetchResult iapProductFetchResult, PgcTemplateListState pgcTemplateListState, PgcExtraCallbackData pgcExtraCallbackData, PackageParams packageParams) {
        super(0);
        this.$this_notifyFallbackFailure = iapProductFetchResult;
        this.$listState = pgcTemplateListState;
        this.$callbackData = pgcExtraCallbackData;
        this.$sessionInfo = packageParams;
    }

    @Override
    public final Object invoke() {
        List<AbsPaymentExceptionHandler2> handlers = WalletErrorRouter.handlers;
        IapError iapError = this.$this_notifyFallbackFailure.error;
        if (iapError != null) {
            IapErrorCode iapErrorCode = iapError.code;
            if (iapErrorCode != null) {
                iapErrorCode.getValue();
            }
        }
        String message = WalletErrorRouter.getErrorMessage(-3, this.$listState.message);
        // flagTwo is set even when there is no callback to notify.
        this.$callbackData.flagTwo = true;
        PgcTemplateListCallback pgcTemplateListCallback = this.$sessionInfo.callback;
        if (pgcTemplateListCallback != null) {
            IapError error = this.$this_notifyFallbackFailure.error;
            IapErrorCode code;
            int value2;
            // Example: an error whose code reports 7 passes 7; a missing error or code passes 0.
            if (error != null && (code = error.code) != null) {
                value2 = code.getValue();
            } else {
                value2 = 0;
            }
            pgcTemplateListCallback.onFailure(-3, value2, message, this.$callbackData);
            return Unit.INSTANCE;
        }
        return null;
    }
}
