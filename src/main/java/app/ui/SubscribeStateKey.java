/*
 * Declares a ReadableValueHolder subtype typed to SubscribeState values.
 */
package app.ui;

public final class SubscribeStateKey extends ReadableValueHolder<SubscribeState> {}
