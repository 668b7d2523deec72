/*
 * Single shared instance of the share order logger, adding no behaviour of its own.
 */
package app.ui;

public final class ShareOrderLogger extends ShareOrderLoggerBase {
    public static final ShareOrderLogger INSTANCE = new ShareOrderLogger();
}
