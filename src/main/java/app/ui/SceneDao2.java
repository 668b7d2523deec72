/*
 * Stores and reads rows of the scene table, backed by a LiveTtmDatabase held as an AppDatabase.
 * Writes go through a shared EntityInsertAdapter or a statement compiled per call, and each runs
 * as a begin, mark-successful, end transaction after assertNotSuspendingTransaction. Reads acquire
 * a RoomSqlQuery, bind arguments by 1-based position, run it through DbUtil.query, map each cursor
 * row to a SceneEntity, and release the cursor and query in a finally block.
 */
package app.ui;

import android.database.Cursor;

import com.bytedance.android.livestrategy.ttm.db.database.LiveTtmDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SceneDao2 implements SceneDao {
    /**
     * Database that every method runs against; the same instance is handed to the insert adapter.
     */
    public final AppDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public SceneDao2(LiveTtmDatabase __db) {
        this.database = __db;
        this.insertAdapter = new EntityInsertAdapter(__db, 14);
        new SqlQueryProvider(__db, 58);
        new SqlQueryProvider(__db, 59);
    }

    /**
     * Inserts the whole list in one transaction: setTransactionSuccessful is reached only if
     * insert returns normally, and endTransaction in the finally block closes the transaction
     * either way, so a failed insert is never marked successful.
     */
    @Override
    public void saveScenes(List<SceneEntity> scenes) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            this.insertAdapter.insert(scenes);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * Deletes rows for one uid and scene key whose strategy key is in strategyList. The SQL is
     * built per call because the IN list length depends on the list, and a null list throws
     * NullPointerException at size().
     */
    @Override
    public void deleteScenes(long uid, String sceneName, List<String> strategyList) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM scene WHERE uid = ? AND sceneKey = ? AND strategyKey IN (");
        SqlPlaceholders.appendPlaceholders(_stringBuilder, strategyList.size());
        _stringBuilder.append(")");
        String _sql = _stringBuilder.toString();
        SqlStatement _stmt = this.database.compileStatement(_sql);
        // Binding positions must follow the SQL order: uid at 1, scene key at 2, then the list
        // from 3, so two strategy keys land at 3 and 4, and an empty list binds nothing after 2.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uid);
        _argIndex = 2;
        // A null scene name binds SQL NULL, and sceneKey = NULL never matches in SQL, so nothing
        // is deleted.
        if (sceneName == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, sceneName);
        }

        _argIndex = 3;
        Iterator iterator = strategyList.iterator();

        while (iterator.hasNext()) {
            String _item = (String) iterator.next();
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }

            ++_argIndex;
        }

        // The statement is compiled and bound before the transaction begins; only execution and
        // the success mark sit inside it.
        this.database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * Returns scenes of the given type for uid 0 only, because the uid placeholder is always bound
     * to the constant 0 rather than to a caller value.
     */
    @Override
    public List getScenesByType(int type) {
        String _sql = "SELECT * FROM scene WHERE uid = ? AND sceneType = ?";
        RoomSqlQuery _statement = RoomSqlQuery.acquire(2, _sql);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, 0L);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DbUtil.query(this.database, _statement, false);

        ArrayList scenes;
        try {
            // Column positions are looked up once by name before the loop, so each row is read by
            // index; uid and sceneType are read as primitives, and text columns become null when
            // the cell is NULL.
            int _cursorIndexOfUid = CursorColumns.getColumnIndex(_cursor, "uid");
            int _cursorIndexOfSceneKey = CursorColumns.getColumnIndex(_cursor, "sceneKey");
            int _cursorIndexOfSceneType = CursorColumns.getColumnIndex(_cursor, "sceneType");
            int _cursorIndexOfStrategyKey = CursorColumns.getColumnIndex(_cursor, "strategyKey");
            int _cursorIndexOfUniqueKey = CursorColumns.getColumnIndex(_cursor, "uniqueKey");
            // Presized to the row count; one SceneEntity is added per row in cursor order, and a
            // query with no rows gives an empty list rather than null.
            ArrayList _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                SceneEntity scene;
                long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                String _tmpSceneKey = _cursor.isNull(_cursorIndexOfSceneKey) ? null : _cursor.getString(_cursorIndexOfSceneKey);
                int _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
                String _tmpStrategyKey = _cursor.isNull(_cursorIndexOfStrategyKey) ? null : _cursor.getString(_cursorIndexOfStrategyKey);
                String _tmpUniqueKey = _cursor.isNull(_cursorIndexOfUniqueKey) ? null : _cursor.getString(_cursorIndexOfUniqueKey);
                scene = new SceneEntity(_tmpUid, _tmpSceneKey, _tmpSceneType, _tmpStrategyKey, _tmpUniqueKey);

                _result.add(scene);
            }

            scenes = _result;
        } finally {
            // Closing and releasing here run even when reading a row throws, so neither the cursor
            // nor the query is left open on failure.
            _cursor.close();
            _statement.release();
        }

        return scenes;
    }

    /**
     * Reads every scene row with no uid or type filter, so unlike the other reads it includes rows
     * of any uid; the query is acquired with zero arguments.
     */
    @Override
    public List<SceneEntity> getAllScenes() {
        String _sql = "SELECT * FROM scene";
        RoomSqlQuery _statement = RoomSqlQuery.acquire(0, _sql);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DbUtil.query(this.database, _statement, false);

        List scenes;
        try {
            int _cursorIndexOfUid = CursorColumns.getColumnIndex(_cursor, "uid");
            int _cursorIndexOfSceneKey = CursorColumns.getColumnIndex(_cursor, "sceneKey");
            int _cursorIndexOfSceneType = CursorColumns.getColumnIndex(_cursor, "sceneType");
            int _cursorIndexOfStrategyKey = CursorColumns.getColumnIndex(_cursor, "strategyKey");
            int _cursorIndexOfUniqueKey = CursorColumns.getColumnIndex(_cursor, "uniqueKey");
            ArrayList _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                SceneEntity scene;
                long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                String _tmpSceneKey = _cursor.isNull(_cursorIndexOfSceneKey) ? null : _cursor.getString(_cursorIndexOfSceneKey);
                int _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
                String _tmpStrategyKey = _cursor.isNull(_cursorIndexOfStrategyKey) ? null : _cursor.getString(_cursorIndexOfStrategyKey);
                String _tmpUniqueKey = _cursor.isNull(_cursorIndexOfUniqueKey) ? null : _cursor.getString(_cursorIndexOfUniqueKey);
                scene = new SceneEntity(_tmpUid, _tmpSceneKey, _tmpSceneType, _tmpStrategyKey, _tmpUniqueKey);

                _result.add(scene);
            }

            scenes = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return scenes;
    }

    /**
     * Looks up scenes by key for uid 0 only and returns every matching row in a list.
     */
    @Override
    public List getSceneByName(String sceneKey) {
        String _sql = "SELECT * FROM scene WHERE uid = ? AND sceneKey = ?";
        RoomSqlQuery _statement = RoomSqlQuery.acquire(2, _sql);

        int _argIndex;
        _argIndex = 1;
        _statement.bindLong(_argIndex, 0L);
        _argIndex = 2;
        // A null key binds SQL NULL, which the equality test never matches, so the result is then
        // an empty list.
        if (sceneKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sceneKey);
        }

        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DbUtil.query(this.database, _statement, false);

        ArrayList scenes;
        try {
            int _cursorIndexOfUid = CursorColumns.getColumnIndex(_cursor, "uid");
            int _cursorIndexOfSceneKey = CursorColumns.getColumnIndex(_cursor, "sceneKey");
            int _cursorIndexOfSceneType = CursorColumns.getColumnIndex(_cursor, "sceneType");
            int _cursorIndexOfStrategyKey = CursorColumns.getColumnIndex(_cursor, "strategyKey");
            int _cursorIndexOfUniqueKey = CursorColumns.getColumnIndex(_cursor, "uniqueKey");
            ArrayList _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                SceneEntity scene;
                long _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                String _tmpSceneKey = _cursor.isNull(_cursorIndexOfSceneKey) ? null : _cursor.getString(_cursorIndexOfSceneKey);
                int _tmpSceneType = _cursor.getInt(_cursorIndexOfSceneType);
                String _tmpStrategyKey = _cursor.isNull(_cursorIndexOfStrategyKey) ? null : _cursor.getString(_cursorIndexOfStrategyKey);
                String _tmpUniqueKey = _cursor.isNull(_cursorIndexOfUniqueKey) ? null : _cursor.getString(_cursorIndexOfUniqueKey);
                scene = new SceneEntity(_tmpUid, _tmpSceneKey, _tmpSceneType, _tmpStrategyKey, _tmpUniqueKey);

                _result.add(scene);
            }

            scenes = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }

        return scenes;
    }
}
