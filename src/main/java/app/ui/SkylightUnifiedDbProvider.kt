/*
 * Returns the Room database for the current user. It reuses the static SkylightUnifiedDB.instance
 * while its recorded user id matches, and builds a new one otherwise. The fast path checks without
 * locking; the slow path checks again inside synchronized(this) before building, so concurrent
 * callers on the same provider build at most one database. On a user switch, the previous user id
 * is written to databasePath together with a build timestamp before the new instance replaces the
 * old one.
 */
package app.ui

import androidx.room.Room
import androidx.room.RoomDatabase
import com.ss.android.ugc.aweme.business.common.dc.SkylightUnifiedDB

class SkylightUnifiedDbProvider {

    val database: SkylightUnifiedDB
        get() {
            val start = System.currentTimeMillis()
            val uidStart = System.currentTimeMillis()
            // An empty user id is replaced with "0". That value then serves both as the cache
            // match key and in the database file name.
            var uid = (ServiceLocator.userService() as AccountUserServiceImpl).curUserId
            if (uid.length <= 0) {
                uid = "0"
            }
            val uidCostMs = System.currentTimeMillis() - uidStart

            val unsafeDb = SkylightUnifiedDB.instance
            if (unsafeDb != null && SkylightUnifiedDB.instanceUserId == uid) {
                // Debug message: built, but not logged.
                "get: cache hit, cost=${System.currentTimeMillis() - start}ms, currentUidCost=${uidCostMs}ms"
                return unsafeDb
            }

            return synchronized(this) {
                val db = SkylightUnifiedDB.instance
                if (db != null && SkylightUnifiedDB.instanceUserId == uid) {
                    // Debug message: built, but not logged.
                    "get: cache hit after lock, cost=${System.currentTimeMillis() - start}ms, currentUidCost=${uidCostMs}ms"
                    return@synchronized db
                }

                val previousUid = SkylightUnifiedDB.instanceUserId
                if (previousUid != null) {
                    SkylightUnifiedDB.databasePath = previousUid
                    SkylightUnifiedDB.buildTimeMillis = System.currentTimeMillis()
                }

                LogHelper.info("SkylightUnifiedDB", "build a new db instance for user")

                val buildStart = System.currentTimeMillis()
                val context = AppContextHolder.getContext()
                // The user id fills the %s in the file name, so each user id gets its own database
                // file.
                val formattedPath = ApiHooks.format(
                    "skylight_cache_db_%s.db",
                    arrayOf<Any>(uid)
                )
                val builder = Room.databaseBuilder(
                    ApiHooks.hookContext(context),
                    SkylightUnifiedDB::class.java,
                    formattedPath
                )
                // TRUNCATE journal mode is used only when the experiment flag is exactly 1; any
                // other value leaves Room's default.
                if ((FlagHolderQuill.journalModeExperiment.value as Number).toInt() == 1) {
                    builder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                }
                // If the schema versions do not match, Room drops and recreates the tables instead
                // of throwing, so cached rows can be lost.
                builder.fallbackToDestructiveMigration()
                val freshDb = builder.build() as SkylightUnifiedDB
                val buildCostMs = System.currentTimeMillis() - buildStart

                // Both statics are set only after build() returns. If build() throws, the previous
                // instance and user id stay in place.
                SkylightUnifiedDB.instance = freshDb
                SkylightUnifiedDB.instanceUserId = uid

                LogHelper.info(
                    "SkylightUnifiedDB",
                    "get: build new instance, buildCost=${buildCostMs}ms, totalCost=${System.currentTimeMillis() - start}ms, currentUidCost=${uidCostMs}ms"
                )
                freshDb
            }
        }
}
