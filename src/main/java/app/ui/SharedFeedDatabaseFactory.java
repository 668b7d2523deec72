/*
 * Builds the shared feed database from the application context, in a file named db_shared_feed_
 * followed by the signed-in user's id. When the DbJournalFlag value is 0, the journal mode is set
 * to TRUNCATE before defaults are applied. Otherwise the builder's mode is left unchanged.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.vibefeed.database.SharedFeedDatabase;

public final class SharedFeedDatabaseFactory {
    public static SharedFeedDatabase createSharedFeedDatabase(Context context) {
        Context applicationContext = ViewUtils5.getApplicationContext(context);
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("db_shared_feed_");
        // StringBuilder appends a null user id as the text "null".
        newBuilder.append(((AccountService) ServiceLocator31.getService()).getCurUserId());
        DatabaseBuilder builder = DatabaseFactory.create(applicationContext, SharedFeedDatabase.class, StringBuilderUtils.build(newBuilder));
        if (((Number) DbJournalFlag.INSTANCE.getValue()).intValue() == 0) {
            builder.journalMode = DatabaseJournalMode.TRUNCATE;
        }
        builder.applyDefaults();
        return (SharedFeedDatabase) builder.build();
    }
}
