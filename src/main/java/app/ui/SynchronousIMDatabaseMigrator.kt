/*
 * Runs a user's IM database migration on the IO dispatcher under config.timeoutMs and wraps the
 * outcome in a Result. migrate gets or creates the database through the helper, calls execute and
 * returns the elapsed time on success. Any exception becomes Result.failure, including the
 * timeout, whose exception is an Exception subclass. The finally block calls LIZLLL on the
 * database if one was obtained and clears the sync state's isMigrating flag, however migrate ends.
 */
package app.ui

import com.tencent.wcdb.database.a
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal class SynchronousIMDatabaseMigrator(
    private val core: DelegatingImContext,
) : IMDatabaseMigrator {

    companion object {
        private const val TAG = "SynchronousIMDatabaseMigrator"
    }

    override val name: String = "synchronous"

    private val databaseHelper: DatabaseHelper2 = DatabaseHelper(core.getDependencies().getContext().applicationContext)

    override suspend fun migrate(userId: String, config: MigrationConfig): Result<MigrationResultValue> = withContext(Dispatchers.IO) {
        var database: a? = null

        try {
            withTimeout(config.timeoutMs) {
                val startTime = System.currentTimeMillis()
                core.getLogger().info(TAG, "Starting migration for user: $userId")

                // database is declared outside the timeout block so that the finally block can
                // reach it.
                database = databaseHelper.getOrCreate(userId)
                databaseHelper.execute()

                val duration = System.currentTimeMillis() - startTime
                core.getLogger().info(TAG, "Migration completed successfully in ${duration}ms")

                Result.success(
                    MigrationResultValue(
                        success = true,
                        durationMs = duration
                    )
                )
            }
        } catch (e: Exception) {
            core.getLogger().error(TAG, "Database migration failed", e)
            Result.failure(e)
        } finally {
            database?.LIZLLL()
            core.getSyncState().getSyncInfo().getState().isMigrating = false
        }
    }
}
