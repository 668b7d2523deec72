/*
 * Room-style DAO over rule_hit_cache that runs count, delete, insert and full-table reads as
 * coroutine calls on the shared database. Writes pass their argument inside a callable to
 * RoomCoroutineHelper.execute. Reads acquire a RoomSqlQuery with no placeholders and run it
 * through executeWithSignal with a fresh CancellationSignal.
 */
package app.ui;

import Y.ACallableS222S0200000_19;
import Y.ACallableS91S0101000_19;

import android.os.CancellationSignal;

import java.util.List;

public final class RuleHitCacheDao implements RuleHitDao {
    public final AppDatabase database;
    public final StatementBinder statementBinder;
    public final CleanupStatement cleanupStatement;

    public RuleHitCacheDao(AppDatabase database) {
        this.database = database;
        this.statementBinder = new StatementBinder(database, 3);
        new CleanupStatement(database, 9);
        this.cleanupStatement = new CleanupStatement(database, 10);
        new CleanupStatement(database, 11);
    }

    @Override
    public Object countRuleHits(GetCountContinuation continuation) {
        // COUNT(*) returns a single row, so the callable reads one count rather than a list.
        RoomSqlQuery statement = RoomSqlQuery.acquire(0, "SELECT COUNT(*) FROM rule_hit_cache");
        CancellationSignal signal = new CancellationSignal();
        return RoomCoroutineHelper.executeWithSignal(database, signal, new ACallableS222S0200000_19(this, statement, 14), continuation);
    }

    @Override
    public Object deleteOlderThan(int value, ApplyCapacityContinuation continuation) {
        // The int travels inside the callable; any meaning of it as an age or cutoff is set by
        // that callable.
        return RoomCoroutineHelper.execute(database, new ACallableS91S0101000_19(this, value, 0), continuation);
    }

    @Override
    public Object insertAll(List list, ApplyCapacityContinuation continuation) {
        return RoomCoroutineHelper.execute(database, new ACallableS222S0200000_19(this, list, 15), continuation);
    }

    @Override
    public Object queryInitial(QueryInitialContinuation continuation) {
        // Reads every row with no filter or order, so the result grows with the table.
        RoomSqlQuery statement = RoomSqlQuery.acquire(0, "SELECT * FROM rule_hit_cache");
        CancellationSignal signal = new CancellationSignal();
        return RoomCoroutineHelper.executeWithSignal(database, signal, new ACallableS222S0200000_19(this, statement, 13), continuation);
    }
}
