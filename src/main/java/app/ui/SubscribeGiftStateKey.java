/*
 * Declares a ReadableValueHolder subtype typed to SubscribeGiftState values.
 */
package app.ui;

public final class SubscribeGiftStateKey extends ReadableValueHolder<SubscribeGiftState> {}
