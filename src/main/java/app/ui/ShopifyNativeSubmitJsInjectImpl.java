package app.ui;

/**
 * Concrete subclass with no members of its own, so the abstract injection config can be
 * instantiated.
 */
public final class ShopifyNativeSubmitJsInjectImpl extends ShopifyNativeSubmitJsInject {
}
