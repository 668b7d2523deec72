/*
 * Coroutine body that, when perf reporting is on and a day has passed since the last report,
 * measures the app's tako_im_ database files and logs a tikbot_perf_db_storage event. It lists
 * every database from the Context, keeps the names that start with tako_im_, sums their file sizes
 * and counts the .db files. It then picks the current user's files by the tako_im_ plus user id
 * prefix and sizes the first .db, .db-shm and .db-wal file among them. The report timestamp is
 * stored only on the path that builds the event, so the empty-list exits leave it unchanged and
 * the next run checks again.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import org.json.JSONObject;

import sio.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.common.utils.TakoStorageHelperKt$mobTakoDB$1", f = "TakoStorageHelper.kt", l = {}, m = "invokeSuspend")
public final class TakoDbStatsTask extends BaseSuspendLambda implements Function2 {
    // Context used for databaseList and getDatabasePath, and passed on to each instance that
    // create makes.
    public final Context $context;

    public TakoDbStatsTask(Context context, CoroutineContinuation<? super TakoDbStatsTask> $completion) {
        super(2, (CoroutineContinuation) $completion);
        this.$context = context;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object v, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new TakoDbStatsTask(this.$context, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Makes a fresh instance through create and runs its body at once.
        return ((ContinuationBase) (Object) create(p1, (CoroutineContinuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("TakoStorageHelperKt@6d47.mobTakoDB$1");
        try {
            CoroutineIntrinsics.getCoroutineSuspended();
            ResultChecks.throwOnFailure($result);
            // With perf reporting off, the body returns at once and leaves the stored timestamp
            // alone.
            if (!((Boolean) TakoStorageHelperKt.enablePerf.getValue()).booleanValue()) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("TakoStorageHelperKt@6d47.mobTakoDB$1");
                return unit;
            }
            long currentTime = System.currentTimeMillis();
            // Reports at most once a day.
            if (currentTime - TakoPrefs.getKeva().getLong("mob_database_storage_timestamp", 0L) >= 86400000L) {
                String[] databaseList = this.$context.databaseList();
                // No databases at all is reported as a perf error instead of an event.
                if (!(databaseList.length == 0)) {
                    ArrayList<String> takoDBList = new ArrayList<>();
                    for (String databaseName : databaseList) {
                        // The prefix match is case-sensitive.
                        if (StringsKt.startsWith(databaseName, "tako_im_", false)) {
                            takoDBList.add(databaseName);
                        }
                    }
                    // If databases exist but none is a tako file, a separate perf error is
                    // reported.
                    if (takoDBList.isEmpty()) {
                        TikbotMobReporter.reportPerfError(TikbotMobReporter.INSTANCE, "takoDBList empty");
                        Unit unit2 = Unit.INSTANCE;
                        TraceLogger.end("TakoStorageHelperKt@6d47.mobTakoDB$1");
                        return unit2;
                    }
                    Context context = this.$context;
                    long totalStorageSize = 0;
                    // The total covers every tako_im_ file of every user, including -shm and -wal
                    // files; File.length gives 0 for a file that is missing.
                    for (String takoDB : takoDBList) {
                        totalStorageSize += context.getDatabasePath(takoDB).length();
                    }
                    int userDbCount = 0;
                    if (!takoDBList.isEmpty()) {
                        for (String takoDB : takoDBList) {
                            // Counts names ending exactly in .db, so for a.db, a.db-wal and b.db
                            // the count is 2; a count that wraps negative triggers the overflow
                            // error.
                            if (StringsKt.endsWith(takoDB, ".db", false) && (userDbCount = userDbCount + 1) < 0) {
                                CountChecks.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // Current-user files are filtered from the tako list, so they also count
                    // toward the total.
                    ArrayList<String> currentUserDBList = new ArrayList<>();
                    for (String takoDB : takoDBList) {
                        // For user id 42 the prefix is tako_im_42.
                        if (StringsKt.startsWith(takoDB,
                                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("tako_im_").append(((UserService) AccountProxyService.userService()).getCurUserId())),
                                false)) {
                            currentUserDBList.add(takoDB);
                        }
                    }
                    Object obj;
                    long currentUserDbSize = 0;
                    // Finds the first current-user name ending in .db; obj is null when none
                    // matches, and the size then stays 0.
                    Iterator iterator = currentUserDBList.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = iterator.next();
                        if (StringsKt.endsWith((String) obj, ".db", false)) {
                            break;
                        }
                    }
                    String userDb = (String) obj;
                    // A null or empty name keeps the size at 0.
                    if (!(userDb == null || userDb.length() <= 0)) {
                        currentUserDbSize = this.$context.getDatabasePath(userDb).length();
                    }
                    long currentUserDBSHMSize = 0;
                    // Same search, for the first .db-shm name.
                    Iterator iterator2 = currentUserDBList.iterator();
                    while (true) {
                        if (!iterator2.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = iterator2.next();
                        if (StringsKt.endsWith((String) obj, ".db-shm", false)) {
                            break;
                        }
                    }
                    String userDbShm = (String) obj;
                    if (!(userDbShm == null || userDbShm.length() <= 0)) {
                        currentUserDBSHMSize = this.$context.getDatabasePath(userDbShm).length();
                    }
                    long currentUserDBWALSize = 0;
                    // Same search, for the first .db-wal name.
                    Iterator iterator3 = currentUserDBList.iterator();
                    while (true) {
                        if (!iterator3.hasNext()) {
                            obj = null;
                            break;
                        }
                        obj = iterator3.next();
                        if (StringsKt.endsWith((String) obj, ".db-wal", false)) {
                            break;
                        }
                    }
                    String userDbWal = (String) obj;
                    if (!(userDbWal == null || userDbWal.length() <= 0)) {
                        currentUserDBWALSize = this.$context.getDatabasePath(userDbWal).length();
                    }
                    // Stored before the event is built and logged, so an error from this point on
                    // still counts as today's report.
                    TakoPrefs.getKeva().storeLong("mob_database_storage_timestamp", System.currentTimeMillis());
                    EventLogger logger = EventLoggerProvider.getLogger();
                    JSONObject object = new JSONObject();
                    // All sizes are byte lengths from File.length.
                    object.put("total_storage", totalStorageSize);
                    object.put("user_count", userDbCount);
                    object.put("current_user_db", currentUserDbSize);
                    object.put("current_user_shm", currentUserDBSHMSize);
                    object.put("current_user_wal", currentUserDBWALSize);
                    logger.logEvent("tikbot_perf_db_storage", object);
                    Unit unit3 = Unit.INSTANCE;
                    TraceLogger.end("TakoStorageHelperKt@6d47.mobTakoDB$1");
                    return unit3;
                }
                TikbotMobReporter.reportPerfError(TikbotMobReporter.INSTANCE, "databaseList empty");
                Unit unit4 = Unit.INSTANCE;
                TraceLogger.end("TakoStorageHelperKt@6d47.mobTakoDB$1");
                return unit4;
            }
            Unit unit5 = Unit.INSTANCE;
            TraceLogger.end("TakoStorageHelperKt@6d47.mobTakoDB$1");
            return unit5;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
