/*
 * Room-style DAO over search_dislike_table. getRecentItems reads on the calling thread, insertItem
 * runs as a coroutine call, and getStateFlow gives a flow of the aid column built over that table.
 * Reads acquire a RoomSqlQuery with no placeholders.
 */
package app.ui;

import Y.ACallableS222S0200000_19;

import android.database.Cursor;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.dislike.core.db.SearchDislikeDataBase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class SearchDislikeDao implements ItemSource2 {
    public final AppDatabase database;
    public final StatementBinder statementBinder;

    public SearchDislikeDao(SearchDislikeDataBase database) {
        this.database = database;
        this.statementBinder = new StatementBinder(database, 0);
        new CleanupStatement(database, 1);
    }

    @Override
    public List<Item2> getRecentItems() {
        // ORDER BY id DESC with LIMIT 1 returns at most the single newest row, so the list holds
        // zero or one items.
        RoomSqlQuery statement = RoomSqlQuery.acquire(0, "SELECT * FROM search_dislike_table ORDER BY id DESC LIMIT 1");
        // This read is synchronous, so it must not run inside a suspending transaction; this call
        // asserts that.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DbUtil.query(database, statement, false);
        try {
            int columnIndex = CursorUtil.getColumnIndex(cursor, "id");
            int another = CursorUtil.getColumnIndex(cursor, "aid");
            // Column indexes are looked up by name once, and the list is sized from the cursor's
            // row count before the loop.
            List<Item2> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(columnIndex);
                // A NULL aid column gives a null aid in the Item2 instead of reading a string.
                String aid = (cursor.isNull(another) ? null : cursor.getString(another));
                Item2 item = new Item2(id, aid);
                list.add(item);
            }
            return list;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public Object insertItem(Item2 item, Continuation<? super Unit> continuation) {
        return RoomCoroutineHelper.execute(this.database, new ACallableS222S0200000_19(this, item, 0), continuation);
    }

    @Override
    public Flow5 getStateFlow() {
        RoomSqlQuery statement = RoomSqlQuery.acquire(0, "SELECT aid FROM search_dislike_table ORDER BY id DESC");
        // search_dislike_table is passed as the table the flow is built over, and the callable
        // runs the aid query in newest-first order.
        return RoomCoroutineHelper.createFlow(this.database, new String[]{"search_dislike_table"}, new ACallableS222S0200000_19(this, statement, 1));
    }
}
