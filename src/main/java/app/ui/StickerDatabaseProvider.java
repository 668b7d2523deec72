/*
 * Lazily creates and shares one IMStickerDataBase. getDatabase uses double-checked locking on
 * IMStickerDataBase.LOCK and calls buildDatabase only when no instance is stored.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.sticker.impl.database.IMStickerDataBase;

public final class StickerDatabaseProvider {

    /**
     * Gets or lazily initializes the singleton database instance.
     */
    public static IMStickerDataBase getDatabase(Context context) {
        IMStickerDataBase instance = IMStickerDataBase.instance;
        if (instance == null) {
            synchronized (IMStickerDataBase.LOCK) {
                // Re-reading under the lock lets a thread that waited reuse the instance another
                // thread has just built.
                instance = IMStickerDataBase.instance;
                if (instance == null) {
                    instance = buildDatabase(context);
                    IMStickerDataBase.instance = instance;
                }
            }
        }
        return instance;
    }

    /**
     * Calling this directly skips the stored singleton and builds a separate database object.
     */
    public static IMStickerDataBase buildDatabase(Context context) {
        Context processContext = ViewUtils5.getAppContext(context);
        DatabaseBuilder builder = DatabaseFactory.databaseBuilder(
                processContext,
                IMStickerDataBase.class,
                "db_im_sticker");

        builder.fallbackToDestructiveMigration();
        // The list includes StickerMigration2To3 for version 2 to 3. The destructive fallback set
        // above covers any version change these migrations do not.
        builder.addMigrations(
                IMStickerDataBase.MIGRATION_1_2,
                StickerMigration2To3.INSTANCE,
                TypingRecommendationMigration3To4.INSTANCE,
                AvatarStickerMigration.INSTANCE,
                AiSelfStickerMigration.INSTANCE,
                PhotoCommentStickerMigration.INSTANCE);

        return (IMStickerDataBase) builder.build();
    }
}
