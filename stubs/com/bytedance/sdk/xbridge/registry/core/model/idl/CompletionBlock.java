package com.bytedance.sdk.xbridge.registry.core.model.idl;

/**
 * Stands for the maker's web bridge (xbridge) completion: how a bridge method answers the page, with
 * a result and a message, a failure code, or a raw result.
 */
public interface CompletionBlock<T extends XBaseResultModel> {
    void onSuccess(T result, String message);

    void onFailure(int code, String message, T result);

    /** A result that goes to the page as it is; by default a success without a message. */
    default void onRawSuccess(T result) {
        onSuccess(result, "");
    }
}
