/*
 * Writes SyncRecordStore.lastFullSyncFlag under last_full_sync_flag, the key DispersionInitTask
 * reads to choose between an MD5 check and an immediate full sync.
 */
package app.ui;

public final class SetLastFullSyncTask implements Runnable {

    /**
     * Stateless shared instance; the value is read when the task runs, not when it is submitted.
     */
    public static final SetLastFullSyncTask instance = new SetLastFullSyncTask();

    @Override
    public final void run() {
        SystemTrace.TraceBegin("SyncRecordUtil@fc60.setLastFullSyncSuccess$1");
        try {
            OutreachRecordManager.getKeva().storeBoolean("last_full_sync_flag", SyncRecordStore.lastFullSyncFlag);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        SystemTrace.TraceEnd("SyncRecordUtil@fc60.setLastFullSyncSuccess$1");
    }
}
