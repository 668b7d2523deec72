/*
 * Builds the showAd.db database with main-thread queries allowed and the 1-to-2 migration
 * registered. It also enables destructive fallback, so an upgrade with no registered migration
 * path recreates the database instead of failing.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.dao.ShowAdDataBase;

public final class ShowAdDatabaseProvider extends LazyProvider {
   @Override
   public final Object provide() {
      DatabaseBuilder builder = DatabaseFactory.create(AppContextHolder20.getContext(), ShowAdDataBase.class, "showAd.db");
      builder.allowMainThreadQueries = true;
      builder.fallbackToDestructiveMigration();
      builder.addMigrations(ShowAdDataBase.MIGRATION_1_2);
      return builder.build();
   }
}
