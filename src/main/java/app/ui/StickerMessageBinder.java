/*
 * Single-method contract for registering a MessageCallback with a message source.
 */
package app.ui;

public interface StickerMessageBinder {
    void bindMessageHandler(MessageCallback onMessage);
}
