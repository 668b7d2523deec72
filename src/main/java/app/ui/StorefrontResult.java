/*
 * Result model of getGooglePayStorefront with two nested objects, storefront (StorefrontModel) and
 * error (StorefrontError). Their keys match the result names declared on
 * GooglePayStorefrontMethod. Both are marked required = false, so either may be absent.
 * nestedClassType names the model type for each key, and each key has an annotated setter and
 * getter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

/**
 * getGooglePayStorefront 响应结果
 */
@BridgeResultModelAnnotation
public interface StorefrontResult extends XBaseResultModel {

    /**
     * storefront 信息
     */
    @IdlField(isGetter = false, keyPath = "storefront",
            nestedClassType = StorefrontModel.class,
            required = false)
    public abstract void setStorefront(StorefrontModel storefront);

    /**
     * Returns a StorefrontModel for the storefront key.
     */
    @IdlField(keyPath = "storefront",
            nestedClassType = StorefrontModel.class,
            isGetter = true, required = false)
    public abstract StorefrontModel getStorefront();

    /**
     * 错误信息
     */
    @IdlField(isGetter = false, keyPath = "error",
            nestedClassType = StorefrontError.class,
            required = false)
    public abstract void setError(StorefrontError error);

    /**
     * Returns a StorefrontError for the error key.
     */
    @IdlField(keyPath = "error",
            nestedClassType = StorefrontError.class,
            isGetter = true, required = false)
    public abstract StorefrontError getError();
}
