/*
 * Base for response-chain steps that act only on successful sends. Results that are not a
 * SendSuccessResult, null included, let the chain continue unchanged, so handleSuccess always
 * receives a non-null success result.
 */
package app.ui;

import org.json.JSONException;

public abstract class SuccessResultHandler extends SendHandlerBase {

    public SuccessResultHandler(GiftTransactionContext context) {
        super(context);
    }

    @Override
    public final HandlerResult2 process(
        ChainContext3<GiftSendState3> chain
    ) throws JSONException {
        SendResult2 sendResult = chain.data.result;

        if (!(sendResult instanceof SendSuccessResult)) {
            return ContinueResult2.INSTANCE;
        }

        SendSuccessResult successResult = (SendSuccessResult) sendResult;
        return handleSuccess(chain, successResult);
    }

    public abstract HandlerResult2 handleSuccess(
        ChainContext3<GiftSendState3> chain,
        SendSuccessResult successResult
    ) throws JSONException;
}
