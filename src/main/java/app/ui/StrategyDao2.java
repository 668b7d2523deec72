/*
 * Stores, deletes and reads strategy rows keyed by strategyKey, backed by a LiveTtmDatabase held
 * as an AppDatabase. Inserts run through a shared EntityInsertAdapter inside a transaction and
 * return the generated ids. Deletes and reads over a key list build their SQL per call, with one
 * bound position per key. Reads map cursor rows to StrategyEntity objects, then close the cursor
 * and release the query in a finally block, even when mapping fails.
 */
package app.ui;

import android.database.Cursor;

import com.bytedance.android.livestrategy.ttm.db.database.LiveTtmDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StrategyDao2 implements StrategyDao {
    /**
     * Database that every method runs against; it is also handed to the insert adapter.
     */
    public final AppDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public StrategyDao2(LiveTtmDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertAdapter(__db, 15);
        new SqlQueryProvider(__db, 60);
    }

    /**
     * Inserts all strategies in one transaction and returns what insertAndReturnIdsList yields.
     * The list is returned only after endTransaction has run in the finally block, and an
     * exception from the insert propagates without the success mark being set.
     */
    @Override
    public List<Long> insertStrategies(List<StrategyEntity> strategies) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        List ids;
        try {
            ids = this.insertAdapter.insertAndReturnIdsList(strategies);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return ids;
    }

    /**
     * Deletes every row whose strategyKey is in keys; the IN list is sized from keys, so a null
     * list throws NullPointerException at size().
     */
    @Override
    public void deleteByKeys(List<String> keys) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM strategy WHERE strategyKey IN (");
        SqlPlaceholders.appendPlaceholders(_stringBuilder, keys.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SqlStatement _stmt = this.database.compileStatement(_sql);
        // Keys bind from position 1 in list order, one per placeholder, so three keys bind at 1, 2
        // and 3; a null element binds SQL NULL, which IN never matches.
        int _argIndex = 1;
        Iterator iterator = keys.iterator();

        while (iterator.hasNext()) {
            String _item = (String) iterator.next();
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }

            ++_argIndex;
        }

        // Only execution and the success mark run inside the transaction; compiling and binding
        // happen before it.
        this.database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * Returns rows whose strategyKey is any of keys, in cursor order. Duplicate keys in the list
     * add placeholders, but the IN test still yields each matching row once.
     */
    @Override
    public List<StrategyEntity> getStrategiesByKeys(List<String> keys) {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("SELECT * FROM strategy WHERE strategyKey in (");
        int _inputSize = keys.size();
        SqlPlaceholders.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        // The argument count equals the key count because the query has no other placeholders, so
        // four keys acquire a query with 4 arguments bound at 1 to 4.
        int _argCount = 0 + _inputSize;
        RoomSqlQuery _statement = RoomSqlQuery.acquire(_argCount, _sql);
        int _argIndex = 1;
        Iterator iterator = keys.iterator();

        while (iterator.hasNext()) {
            String _item = (String) iterator.next();
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }

            ++_argIndex;
        }

        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DbUtil.query(this.database, _statement, false);

        ArrayList strategies;
        try {
            // Column indexes are resolved by name once, so the loop does not depend on the table's
            // column order; nullable text columns map NULL to null.
            int _cursorIndexOfId = CursorColumns.getColumnIndex(_cursor, "id");
            int _cursorIndexOfStrategyKey = CursorColumns.getColumnIndex(_cursor, "strategyKey");
            int _cursorIndexOfEngineType = CursorColumns.getColumnIndex(_cursor, "engineType");
            int _cursorIndexOfOptType = CursorColumns.getColumnIndex(_cursor, "optType");
            int _cursorIndexOfMd5 = CursorColumns.getColumnIndex(_cursor, "md5");
            int _cursorIndexOfPackageName = CursorColumns.getColumnIndex(_cursor, "packageName");
            int _cursorIndexOfExtraJson = CursorColumns.getColumnIndex(_cursor, "extraJson");
            ArrayList _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                StrategyEntity entity;
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpStrategyKey = _cursor.isNull(_cursorIndexOfStrategyKey) ? null : _cursor.getString(_cursorIndexOfStrategyKey);
                int _tmpEngineType = _cursor.getInt(_cursorIndexOfEngineType);
                int _tmpOptType = _cursor.getInt(_cursorIndexOfOptType);
                String _tmpMd5 = _cursor.isNull(_cursorIndexOfMd5) ? null : _cursor.getString(_cursorIndexOfMd5);
                String _tmpPackageName = _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName);
                String _tmpExtraJson = _cursor.isNull(_cursorIndexOfExtraJson) ? null : _cursor.getString(_cursorIndexOfExtraJson);
                // The constructor takes id, engineType and optType before strategyKey, an order
                // that differs from the column reads above, so these arguments must follow
                // StrategyEntity's constructor order if it changes.
                entity = new StrategyEntity(_tmpId, _tmpEngineType, _tmpOptType, _tmpStrategyKey, _tmpMd5, _tmpPackageName, _tmpExtraJson);

                _result.add(entity);
            }

            strategies = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return strategies;
    }

    /**
     * Returns the single matching strategy, or null when no row has this key; a null key binds SQL
     * NULL and so also yields null.
     */
    @Override
    public StrategyEntity getStrategyByKey(String strategyKey) {
        String _sql = "SELECT * FROM strategy WHERE strategyKey = ?";
        RoomSqlQuery _statement = RoomSqlQuery.acquire(1, _sql);
        if (strategyKey == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, strategyKey);
        }

        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DbUtil.query(this.database, _statement, false);

        StrategyEntity strategy;
        try {
            int _cursorIndexOfId = CursorColumns.getColumnIndex(_cursor, "id");
            int _cursorIndexOfStrategyKey = CursorColumns.getColumnIndex(_cursor, "strategyKey");
            int _cursorIndexOfEngineType = CursorColumns.getColumnIndex(_cursor, "engineType");
            int _cursorIndexOfOptType = CursorColumns.getColumnIndex(_cursor, "optType");
            int _cursorIndexOfMd5 = CursorColumns.getColumnIndex(_cursor, "md5");
            int _cursorIndexOfPackageName = CursorColumns.getColumnIndex(_cursor, "packageName");
            int _cursorIndexOfExtraJson = CursorColumns.getColumnIndex(_cursor, "extraJson");
            StrategyEntity _result = null;
            // Only the first row is mapped: any further rows with the same key are ignored, and an
            // empty cursor leaves the result null.
            if (_cursor.moveToFirst()) {
                StrategyEntity entity;
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpStrategyKey = _cursor.isNull(_cursorIndexOfStrategyKey) ? null : _cursor.getString(_cursorIndexOfStrategyKey);
                int _tmpEngineType = _cursor.getInt(_cursorIndexOfEngineType);
                int _tmpOptType = _cursor.getInt(_cursorIndexOfOptType);
                String _tmpMd5 = _cursor.isNull(_cursorIndexOfMd5) ? null : _cursor.getString(_cursorIndexOfMd5);
                String _tmpPackageName = _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName);
                String _tmpExtraJson = _cursor.isNull(_cursorIndexOfExtraJson) ? null : _cursor.getString(_cursorIndexOfExtraJson);
                entity = new StrategyEntity(_tmpId, _tmpEngineType, _tmpOptType, _tmpStrategyKey, _tmpMd5, _tmpPackageName, _tmpExtraJson);

                _result = entity;
            }

            strategy = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return strategy;
    }
}
