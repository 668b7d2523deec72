/*
 * Serves as the insert adapter for two tables, chosen by kind: 0 writes AwemeCacheEntity rows to
 * aweme_detail, 1 writes StoryThoughtDraft rows to story_thought_drafts. createQuery supplies an
 * INSERT OR REPLACE statement and bind fills its placeholders from one entity, so a row that
 * conflicts on a unique key is replaced instead of failing. The database field holds the DAO
 * implementation whose converters the binders use: AwemeDetailDaoImpl for kind 0 and
 * StoryDraftDaoImpl for kind 1.
 */
package app.ui;

import com.google.gson.Gson;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra;

import java.util.List;

public class StoryDraftInsertAdapter extends InsertAdapter {
    public final int kind;
    /**
     * Cast to a DAO type in each binder; an object of the wrong type throws ClassCastException on
     * the first bind.
     */
    public Object database;

    public StoryDraftInsertAdapter(Object database, AppDatabase appDatabase, int kind) {
        super(appDatabase);
        this.kind = kind;
        this.database = database;
    }

    /**
     * Placeholder indexes are 1-based and must follow the column order in
     * createStoryThoughtDraftQuery, from task_id at 1 through text_extras at 12.
     */
    public static final void bindStoryThoughtDraft(StoryDraftInsertAdapter adapter, SqlStatement statement, Object entity) {
        StoryThoughtDraft draft = (StoryThoughtDraft)entity;
        // Nullable strings are bound as SQL NULL instead of being passed to bindString.
        if (draft.getTaskId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, draft.getTaskId());
        }
        if (draft.getUid() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, draft.getUid());
        }
        statement.bindLong(3, draft.getCreatedTime());
        statement.bindLong(4, draft.getModifiedTime());
        if (draft.getText() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, draft.getText());
        }
        statement.bindLong(6, draft.getBackgroundIndex());
        statement.bindLong(7, draft.getPrivacyPermission());
        statement.bindLong(8, draft.getTaskStatus());
        GsonListParser gsonListParser = ((StoryDraftDaoImpl)adapter.database).gsonListParser;
        List<String> list = draft.getAvatarUrls();
        String buildAvatarUrlsJson = null;
        gsonListParser.getClass();
        // A null list stays null, and a list that Gson fails to serialize also ends up as NULL in
        // avatar_urls, so the insert goes on instead of aborting.
        if (list != null) {
            try {
                buildAvatarUrlsJson = ((Gson)gsonListParser.gson.getValue()).toJson((Object)list);
            }
            catch (Exception ex) {
                // a list that cannot be serialized is stored as null
            }
        }
        if (buildAvatarUrlsJson == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, buildAvatarUrlsJson);
        }
        // is_read stores the flag as 1 for true and 0 for false.
        statement.bindLong(10, (long)(draft.isRead() ? 1 : 0));
        if (draft.getAvatarUri() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, draft.getAvatarUri());
        }
        GsonListParser gsonListParser2 = ((StoryDraftDaoImpl)adapter.database).gsonListParser;
        List<StoryNoteTextExtra> textExtras = draft.getTextExtras();
        gsonListParser2.getClass();
        String buildTextExtrasJson = null;
        // text_extras follows the same rule: null or unserializable lists become NULL.
        if (textExtras != null) {
            try {
                buildTextExtrasJson = ((Gson)gsonListParser2.gson.getValue()).toJson(textExtras);
            }
            catch (Exception ex2) {
                // a list that cannot be serialized is stored as null
            }
        }
        if (buildTextExtrasJson == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, buildTextExtrasJson);
        }
    }

    public static final String createStoryThoughtDraftQuery(StoryDraftInsertAdapter adapter) {
        // Twelve columns and twelve placeholders; adding a column means changing both this list
        // and the indexes in bindStoryThoughtDraft.
        return "INSERT OR REPLACE INTO `story_thought_drafts` (`task_id`,`uid`,`created_time`,`modified_time`,`text`,`background_index`,`privacy_permission`,`task_status`,`avatar_urls`,`is_read`,`avatar_uri`,`text_extras`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public static final void bindAwemeDetail(StoryDraftInsertAdapter adapter, SqlStatement statement, Object entity) {
        AwemeCacheEntity awemeCacheEntity = (AwemeCacheEntity)entity;
        if (awemeCacheEntity.awemeId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, awemeCacheEntity.awemeId);
        }
        if (awemeCacheEntity.apiPath == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, awemeCacheEntity.apiPath);
        }
        // AwemeConverters serializes the aweme object into the data column, and a null result from
        // it is stored as NULL.
        AwemeDetailDaoImpl dao = (AwemeDetailDaoImpl)adapter.database;
        Aweme aweme = awemeCacheEntity.aweme;
        dao.awemeConverter.getClass();
        String data = AwemeConverters.fromAwemeToString(aweme);
        if (data == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, data);
        }
        // start_time is bound without a null check at index 4, the last of the four placeholders
        // in createAwemeDetailQuery.
        statement.bindLong(4, awemeCacheEntity.startTime);
    }

    public static final String createAwemeDetailQuery(StoryDraftInsertAdapter adapter) {
        return "INSERT OR REPLACE INTO `aweme_detail` (`aweme_id`,`api_path`,`data`,`start_time`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SqlStatement statement, Object entity) {
        // 0 binds aweme_detail rows and 1 binds story drafts; any other kind falls through to the
        // bind of InsertAdapter.
        switch (this.kind) {
            case 0: {
                bindAwemeDetail(this, statement, entity);
                return;
            }
            case 1: {
                bindStoryThoughtDraft(this, statement, entity);
                return;
            }
        }
        super.bind(statement, entity);
    }

    @Override
    public final String createQuery() {
        // Must select by the same kind as bind, because the placeholder positions in each query
        // are paired with one binder.
        switch (this.kind) {
            case 0: {
                return createAwemeDetailQuery(this);
            }
            case 1: {
                return createStoryThoughtDraftQuery(this);
            }
        }
        return super.createQuery();
    }
}
