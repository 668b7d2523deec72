/*
 * Corruption callback passed when the temporary migration database is opened. On corruption it
 * logs a warning through the migrator's logger and throws an Exception. sneakyThrow rethrows it
 * without a throws clause, so it propagates out of onCorruption to whatever invoked it.
 */
package app.ui;

import com.tencent.wcdb.database.SQLiteDatabase;

public final class TempDatabaseOpenCallback implements CorruptionCallback {
   public final SynchronousIMDatabaseMigrator migrator;

   public TempDatabaseOpenCallback(SynchronousIMDatabaseMigrator migrator) {
      this.migrator = migrator;
   }

   @Override
   public final void onCorruption(SQLiteDatabase database) {
      try {
         this.migrator.core.getLogger().warn("SynchronousIMDatabaseMigrator", "open temp file failed", null);
         throw new Exception("Temporary database file is corrupted");
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
