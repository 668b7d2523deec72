/*
 * ReadableValueHolder specialised to String, with no members of its own.
 */
package app.ui;

public final class StringValueHolder extends ReadableValueHolder<String> {
}
