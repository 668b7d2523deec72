/*
 * Returns the message key-value DAO of a single shared SharedFeedDatabase, creating the database
 * on first use with double-checked locking on SharedFeedDatabase.lock.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.vibefeed.database.SharedFeedDatabase;

public final class SharedFeedDaoProvider {

    public static final SharedFeedDaoProvider INSTANCE = new SharedFeedDaoProvider();

    public static MessageKvDao getDao() {
        ContextProvider.INSTANCE.getClass();
        // The context is fetched on every call, even when the database already exists.
        Context context = ContextProvider.getContext();
        SharedFeedDatabase sharedFeedDatabase = SharedFeedDatabase.instance;
        if (sharedFeedDatabase == null) {
            // Checking instance again inside the lock means threads that race past the first check
            // create the database only once.
            synchronized (SharedFeedDatabase.lock) {
                sharedFeedDatabase = SharedFeedDatabase.instance;
                if (sharedFeedDatabase == null) {
                    sharedFeedDatabase = SharedFeedDatabaseFactory.create(context);
                    SharedFeedDatabase.instance = sharedFeedDatabase;
                }
            }
        }
        return sharedFeedDatabase.messageKvDao();
    }
}
