/*
 * Suspend task that loads style structs for a list of style ids in two passes. First each id is
 * looked up in the style table and its stored JSON kept as a BulletinExtraDB record; then each
 * record's JSON is parsed into a BulletinStyleStruct. Ids that are missing, fail to query or fail
 * to parse are dropped, so the result keeps input order but may be shorter, and repeated ids give
 * repeated entries.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;
import com.ss.android.ugc.aweme.notice.repo.list.bean.BulletinStyleStruct;
import com.tencent.wcdb.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.core.service.BulletinBoardDataServiceImplInternal$getBulletinBoardStyleStructList$2", f = "BulletinBoardDataServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class StyleStructListLoader extends SuspendLambda implements Function1 {
    public final List<String> styleIds;

    public StyleStructListLoader(List<String> styleIds, Continuation<? super StyleStructListLoader> continuation) {
        super(1, (Continuation) continuation);
        this.styleIds = styleIds;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StyleStructListLoader(styleIds, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ContinuationImpl) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinBoardDataServiceImplInternal@8dc8.getBulletinBoardStyleStructList$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.checkResult(obj);
        BulletinCenter.INSTANCE.getClass();
        BulletinStyleStructDao styleStructDao = BulletinCenter.dbContext.styleStructDao;
        List<String> ids = styleIds;
        // A null id list is treated as empty, so the task returns an empty list without touching
        // the database.
        List queryIds = ids == null ? EmptyList.INSTANCE : ids;
        styleStructDao.getClass();
        ArrayList<BulletinExtraDB> records = new ArrayList<>();
        Iterator iterator = queryIds.iterator();
        while (iterator.hasNext()) {
            String styleId = (String) iterator.next();
            BulletinExtraDB record = null;
            // The database is fetched per id; when it is null, that id is skipped with no log or
            // report.
            SQLiteDatabase database = styleStructDao.databaseHolder.getDbConfig().getDatabase();
            if (database != null) {
                // Created before the query so its cost covers this one lookup; it reports only on
                // failure, never on success.
                BulletinDbTrackReporter reporter = new BulletinDbTrackReporter("get_style_struct", styleStructDao.databaseHolder);
                try {
                    StyleStructColumn jsonColumn = StyleStructColumn.STYLE_JSON;
                    // The call gets the bulletin_style_struct table, only the JSON column, and a
                    // selection on the style id with the id passed as a bound argument rather than
                    // spliced into the text.
                    BulletinCursor cursor = database.LJJZZIII("bulletin_style_struct", new String[]{jsonColumn.getKey()},
                            StyleStructColumn.STYLE_ID.getKey() + " = ?", new String[]{styleId}, null);
                    BulletinExtraDB found;
                    try {
                        // Only the first matching row is used, and no row leaves the record null.
                        found = cursor.moveToFirst() ? new BulletinExtraDB(styleId, CursorUtils.getString(cursor, jsonColumn.getKey())) : null;
                    } catch (Throwable t) {
                        // close the cursor, keeping the original failure
                        CloseableUtils.closeFinally(cursor, t);
                        throw t;
                    }
                    CloseableUtils.closeFinally(cursor, null);
                    record = found;
                } catch (Exception e) {
                    styleStructDao.databaseHolder.getLogger();
                    BulletinDbLog.error("BulletinBoardStyleStructDao", "queryBulletinBoardStyleStruct failed, styleId: " + styleId, e);
                    DbScene scene = DbScene.DB_SCENE_FAIL;
                    String message = e.getMessage();
                    if (message == null) {
                        message = "";
                    }
                    reporter.reportEvent(scene, message, null);
                }
            }
            if (record != null) {
                records.add(record);
            }
        }
        List arrayList = new ArrayList();
        for (BulletinExtraDB value : records) {
            BulletinStyleStruct convertIfExist;
            try {
                String json = value.value;
                TypeToken<BulletinStyleStruct> token = new StyleStructTypeToken();
                Object parsed;
                // Null or empty JSON yields null without calling Gson, and a parse exception also
                // becomes null, so neither case is logged.
                if (json != null && json.length() != 0) {
                    try {
                        parsed = BulletinJsonUtils.GSON.fromJson(json, token.getType());
                    } catch (Exception e) {
                        parsed = null;
                    }
                } else {
                    parsed = null;
                }
                convertIfExist = (BulletinStyleStruct) parsed;
            } catch (Exception e) {
                BulletinUtils.logBoardVerbose("convertToBulletinStyleStruct Error. " + e.getMessage());
                convertIfExist = null;
            }
            // For ids a, b and c, where b has no row and the JSON for c is empty, only the struct
            // for a is returned.
            if (convertIfExist != null) {
                arrayList.add(convertIfExist);
            }
        }
        TraceLogger.end("BulletinBoardDataServiceImplInternal@8dc8.getBulletinBoardStyleStructList$2");
        return arrayList;
    }
}
