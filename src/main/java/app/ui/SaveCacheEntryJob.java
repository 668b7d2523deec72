/*
 * Coroutine step of the cache pool that writes one entry to disk and removes another along with
 * its video. The entry to save is written as a protobuf file when the item carries a stored
 * message and as JSON otherwise, and the outcome is logged. The entry to drop is removed from the
 * file cache by key, its video file is deleted, and an expiry event is reported when its video had
 * expired. Either entry may be null, and each part runs only for a non-null entry.
 */
package app.ui;

import com.squareup.wire.Message;
import com.ss.android.ugc.aweme.feed.ghouse.CacheEntry;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.io.File;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.u;

import coroutines.SuspendBlock;

@_0myo(c = "com.ss.android.ugc.aweme.feed.ghouse.GHouseCachePool$saveCacheEntry$2", f = "GHouseCachePool.kt", l = {}, m = "invokeSuspend")
public final class SaveCacheEntryJob extends _0mlP implements Function2 {
    public final CacheEntry cacheEntry;
    public final CacheEntry videoEntry;
    public final GHouseCachePool pool;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GHouseCachePool@3638.saveCacheEntry$2");
        _07td.LJFF();
        _0GeD.LIZIZ(obj);
        CacheEntry cacheEntry = this.cacheEntry;
        if (cacheEntry != null) {
            AwemeFileCache fileCache = this.pool.cacheLoaded;
            Aweme aweme = cacheEntry.value;
            Message message = null;
            if (aweme != null) {
                // The protobuf message is looked up under the extra key "g_cache_pb"; an item
                // without one falls back to JSON.
                message = (Message) AwemeExtraStore.getExtra(aweme, "g_cache_pb");
            }
            Object failure;
            try {
                fileCache.ensureDir();
                // Any file already stored under the key is deleted first, so switching between
                // protobuf and JSON does not leave a stale copy in the other format.
                Pair<File, CacheFormat> findFile = fileCache.findFile(cacheEntry.key);
                if (findFile != null) {
                    File first = findFile.getFirst();
                    if (first != null && first.exists()) {
                        first.delete();
                    }
                }
                String str;
                if (message != null) {
                    StringBuilder newBuilder = StringBuilderUtils.newBuilder();
                    newBuilder.append(fileCache.cacheDir.getPath());
                    newBuilder.append(File.separator);
                    newBuilder.append(cacheEntry.key);
                    newBuilder.append(".pb");
                    // For cache dir /c and key 42 the path is /c/42.pb; the JSON branch uses /c/42
                    // with no extension.
                    str = StringBuilderUtils.finish(newBuilder);
                    File localFile = new LocalFile(str);
                    localFile.createNewFile();
                    FileOutput fileOutput = new FileOutput(localFile);
                    message.encode(fileOutput);
                } else {
                    StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
                    newBuilder2.append(fileCache.cacheDir.getPath());
                    newBuilder2.append(File.separator);
                    newBuilder2.append(cacheEntry.key);
                    str = StringBuilderUtils.finish(newBuilder2);
                    File localFile2 = new LocalFile(str);
                    localFile2.createNewFile();
                    // without a protobuf message the entry is stored as JSON
                    _0hQ3.LJIIIIZZ(localFile2, u.LJIILL(GsonHelper2.getJsonParseGson().toJson(cacheEntry)));
                }
                failure = Unit.INSTANCE;
                _01ih.constructor_impl(failure);
            } catch (Throwable th) {
                failure = new _00x9(th);
                _01ih.constructor_impl(failure);
            }
            boolean z = false;
            // Both outcomes are logged with the key and whether protobuf was used; a failure also
            // logs the error.
            if (_01ih.isSuccess_impl(failure)) {
                GoldenHouseCache.LOGGER.log(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("saveCache key ")
                        .append(cacheEntry.key).append(" success, use PB: ").append(message != null)));
                z = true;
            } else {
                Throwable exceptionOrNull = _01ih.exceptionOrNull_impl(failure);
                if (exceptionOrNull != null) {
                    GoldenHouseCache.LOGGER.log(StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("saveCache key ")
                            .append(cacheEntry.key).append(" fail, use PB: ").append(message != null).append(", err: ")
                            .append(exceptionOrNull)));
                }
            }
            Boolean.valueOf(z);
        }
        cacheEntry = this.videoEntry;
        if (cacheEntry != null) {
            // This branch runs after the save and outside its try, so an error while deleting here
            // propagates out of invokeSuspend.
            this.pool.cacheLoaded.deleteByAid(cacheEntry.key);
            VideoFileDeleter.deleteVideoFile(cacheEntry.videoFilePath);
            if (cacheEntry.videoExpired) {
                // Shelf life and keep time are reported in whole hours at 3600000 ms per hour, so
                // 7200000 ms gives 2 and 5400000 ms gives 1.
                CacheReporter.reportEvent("cache_video_expired", _0H0P.LIZ(new Pair[]{new Pair("cache_type", Integer.valueOf(2)), new Pair("cache_shelf_life", Long.valueOf(CacheLifetime.getShelfLifeMs(cacheEntry) / 3600000L)), new Pair("cache_keep_time", Long.valueOf((System.currentTimeMillis() - cacheEntry.creationDate) / 3600000L))}));
            }
        }
        obj = Unit.INSTANCE;
        TraceLogger.end("GHouseCachePool@3638.saveCacheEntry$2");
        return obj;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SuspendBlock) (Object) create(obj, (_03KS) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final _03KS<Unit> create(Object obj, _03KS<?> continuation) {
        return (_03KS<Unit>) (_03KS) new SaveCacheEntryJob(this.cacheEntry, this.videoEntry, this.pool, (_03KS) continuation);
    }

    // The constructor takes the entry to save first and the entry to delete second, and create
    // passes them in the same order.
    public SaveCacheEntryJob(CacheEntry cacheEntry, CacheEntry cacheEntry2, GHouseCachePool gHouseCachePool, _03KS<? super SaveCacheEntryJob> continuation) {
        this.cacheEntry = cacheEntry;
        this.videoEntry = cacheEntry2;
        this.pool = gHouseCachePool;
        super(2, (_03KS) continuation);
    }
}
