/*
 * Supplies a ShareChatSource on demand; CachedShareChatSource reuses or recreates one.
 */
package app.ui;

public interface ShareChatSourceProvider {
    ShareChatSource get();
}
