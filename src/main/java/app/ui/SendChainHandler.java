package app.ui;

import org.json.JSONException;

/**
 * A single node in one of the send chains.
 */
public interface SendChainHandler<T> {
    /**
     * Process a step in the chain.
     *
     * @return {@link InterceptResult8} to stop processing,
     *         {@link ContinueResult2} to proceed to the next handler.
     */
    HandlerResult2 process(ChainContext3<T> ctx) throws JSONException;
}
