/*
 * Service-locator style interface that exposes the shared account, messaging, transport, logging
 * and sync objects of a session, plus its login state.
 */
package app.ui;

public interface SugarContext {
    SugarAccount getConfig();

    SessionComponents getComponents();

    ImLogger getLogger();

    DelegatingImContext getMsgClient();

    ConversationLoader getMessageStore();

    ImTransport getSession();

    QueueHolder getQueueHolder();

    SyncClient getSyncClient();

    boolean isLogin();
}
