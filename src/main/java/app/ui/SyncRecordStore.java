/*
 * Keeps outreach records in three sets by sync state: unsynced, syncing and synced. Code takes the
 * right set through recordsByState. persistState writes the unsynced and syncing sets in the
 * background through SyncRecordPersistTask. initFromCache reloads the stored set, which was
 * written with syncing records merged in, into unSyncedRecords at startup.
 */
package app.ui;

import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData;

import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentSkipListSet;

public final class SyncRecordStore {

    /**
     * Skip-list sets with no comparator, so records are ordered and deduplicated by their natural
     * ordering.
     */
    public static final ConcurrentSkipListSet<OutreachRecordData> syncingRecords = new ConcurrentSkipListSet<>();
    /**
     * Not final because initFromCache swaps in the restored set.
     */
    public static ConcurrentSkipListSet<OutreachRecordData> unSyncedRecords = new ConcurrentSkipListSet<>();
    public static final ConcurrentSkipListSet<OutreachRecordData> syncedRecords = new ConcurrentSkipListSet<>();

    /**
     * Starts true and is overwritten during init from storage; SetLastFullSyncTask writes it back.
     */
    public static boolean lastFullSyncFlag = true;

    /**
     * Generic type for reading the cached JSON back as a ConcurrentSkipListSet of records.
     */
    public static final Type recordListType = new SyncRecordTypeToken().getType();

    // 获取当前状态下record集合
    public static ConcurrentSkipListSet<OutreachRecordData> recordsByState(SyncState state) {
        switch (state) {
            case SYNCING:
                return syncingRecords;
            case UN_SYNCED:
                return unSyncedRecords;
            case SYNCED:
                return syncedRecords;
            default:
                // Reached only if SyncState gains a value not listed here.
                throw new NoWhenBranchException();
        }
    }

    public static void persistState(SyncState state) {
        // SYNCED records are never persisted; only the unsynced and syncing sets affect what is
        // stored.
        if (state == SyncState.UN_SYNCED || state == SyncState.SYNCING) {
            PoolExecutor.getExecutor().submit(SyncRecordPersistTask.instance);
        }
    }

    // 从cache中获取上一次存的待同步的record
    public static void initFromCache() {
        try {
            String str = OutreachRecordManager.getKeva().getString("un_sync_record_cache", "");
            // A missing or empty cache leaves the current unsynced set untouched.
            if (str == null || str.length() == 0) {
                return;
            }
            ConcurrentSkipListSet<OutreachRecordData> records = (ConcurrentSkipListSet<OutreachRecordData>) GsonHolder6.getGson().fromJson(str, recordListType);
            // An empty or null parse result keeps the existing set, so the live set is never
            // replaced with an empty one.
            if (records != null && !records.isEmpty()) {
                unSyncedRecords = records;
            }
        } catch (Exception e) {
            // Bad JSON is logged and skipped, so startup continues with whatever the set already
            // held.
            DispersionLog.logDispersion("initSyncRecordFromCache exception: " + e);
        }
    }

}
