/*
 * Declares a ReadableValueHolder subtype typed to String, with no own constructor.
 */
package app.ui;

public final class StringChannelA extends ReadableValueHolder<String> {}
