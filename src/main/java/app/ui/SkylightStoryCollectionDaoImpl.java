/*
 * Data access object for skylight_story_collection rows. insertStories, updateUserStory and
 * deleteExpired run through CoroutineQueries.execute with callables bound to this DAO.
 * getStoriesByAuthorIds builds an IN query sized to its argument and runs it through
 * CoroutineQueries.query with a cancellation signal. The constructor creates the insertion adapter
 * and both shared statements once for reuse.
 */
package app.ui;

import callables.BoundCallable;
import callables.LongKeyCallable;

import android.os.CancellationSignal;

import com.ss.android.ugc.aweme.feed.model.story.UserStory;

import java.util.List;

public final class SkylightStoryCollectionDaoImpl implements StoryRowDao {
    public final EmptyHolder218 __UserStoryHolder = new EmptyHolder218();

    public final UserStoryTypeConverter __userStoryTypeConverter = new UserStoryTypeConverter();

    public final BaseDatabase __db;

    public final InsertionAdapter __insertionAdapterOfSkylightStoryCollection;

    public final SharedStatement __preparedStmtOfUpdateUserStory;

    public final SharedStatement __preparedStmtOfDeleteExpired;

    public SkylightStoryCollectionDaoImpl(BaseDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSkylightStoryCollection = new InsertionAdapter(this, __db, 2);
        this.__preparedStmtOfUpdateUserStory = new SharedStatement(__db, 55);
        this.__preparedStmtOfDeleteExpired = new SharedStatement(__db, 56);
    }

    @Override
    public final Object deleteExpired(long expiryTime, CleanupExpiredRowsContinuation cont) {
        return CoroutineQueries.execute(__db, new LongKeyCallable(this, expiryTime, 4), cont);
    }

    @Override
    public final Object updateUserStory(String authorId, UserStory story, SuspendContinuationImpl continuation) {
        return CoroutineQueries.execute(__db, new UpdateUserStoryCallable(this, story, authorId), continuation);
    }

    @Override
    public final Object getStoriesByAuthorIds(List authorIds, FetchStoriesContinuation cont) {
        StringBuilder _sb = new StringBuilder();
        _sb.append("SELECT * FROM skylight_story_collection WHERE author_id IN (");
        // Example: three author ids give three placeholders, acquire(3, …) and binds at indexes 1,
        // 2 and 3; the placeholder count must match the number of bindings.
        final int _inputSize = authorIds.size();
        // one "?" per author id
        QueryStrings.appendPlaceholders(_sb, _inputSize);
        final SqlQuery _statement = SqlQuery.acquire(_inputSize, _sb.append(")").toString());
        int _argIndex = 1;
        // The raw list is cast to List<String>, so a non-String element throws ClassCastException
        // when it is read here.
        for (String _item : (List<String>) authorIds) {
            // A null id is bound as NULL, which never matches in an IN list, so it adds no rows.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }

        CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutineQueries.query(__db, _cancellationSignal, new BoundCallable(_statement, this, 43), cont);
    }

    @Override
    public final Object insertStories(List stories, WriteStoriesContinuation continuation) {
        return CoroutineQueries.execute(__db, new BoundCallable(stories, this, 42), continuation);
    }
}
