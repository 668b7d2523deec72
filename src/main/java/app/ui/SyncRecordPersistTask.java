/*
 * Persists every record not yet confirmed as synced, as JSON under un_sync_record_cache.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData;

import java.util.AbstractCollection;
import java.util.concurrent.ConcurrentSkipListSet;

public final class SyncRecordPersistTask implements Runnable {

    public static final SyncRecordPersistTask instance = new SyncRecordPersistTask();

    @Override
    public final void run() {
        SystemTrace.TraceBegin("SyncRecordUtil@fc60.updateKevaStorage$1");
        try {
            AbstractCollection<OutreachRecordData> unSyncedRecords;
            // Records still syncing are merged into a copy of the unsynced set, so they are stored
            // too and SyncRecordStore.initFromCache later restores them all as unsynced.
            if (!SyncRecordStore.syncingRecords.isEmpty()) {
                // The copy is needed because adding straight into unSyncedRecords would move
                // syncing records into the live pending set.
                unSyncedRecords = new ConcurrentSkipListSet<>(SyncRecordStore.unSyncedRecords);
                unSyncedRecords.addAll(SyncRecordStore.syncingRecords);
            } else {
                // With nothing syncing, the live set is serialized directly without copying.
                unSyncedRecords = SyncRecordStore.unSyncedRecords;
            }
            String jsonString = GsonProtectorUtils.toJson(GsonHolder6.getGson(), unSyncedRecords);
            OutreachRecordManager.getKeva().storeString("un_sync_record_cache", jsonString);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        SystemTrace.TraceEnd("SyncRecordUtil@fc60.updateKevaStorage$1");
    }
}
