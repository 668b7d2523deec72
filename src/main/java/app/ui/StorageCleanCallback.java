/*
 * Listener that, once a clean finishes, logs a tikbot_perf_clean_storage event with the storage
 * before, the amount cleaned, the storage after and the elapsed milliseconds.
 */
package app.ui;

import org.json.JSONObject;

public final class StorageCleanCallback implements StorageCleanListener {
    /**
     * Storage size read before the clean, in FileUtils.getStorageSize units.
     */
    public final long $storageBeforeClean;
    /**
     * currentTimeMillis at the start of the clean; cost is the time from it to this callback.
     */
    public final long $time;

    public StorageCleanCallback(long storageBeforeClean, long time) {
        this.$storageBeforeClean = storageBeforeClean;
        this.$time = time;
    }

    @Override
    public final void onCleanFinished(long storageCleaned, boolean success) {
        try {
            // Success needs both the flag and a positive amount: true with 0 cleaned logs false.
            boolean cleanSucceeded = success && storageCleaned > 0L;
            long storageBeforeClean = this.$storageBeforeClean;
            // Read when the callback runs, so it reflects the storage after the clean.
            long storageAfterClean = FileUtils.getStorageSize();
            long cost = System.currentTimeMillis() - this.$time;
            EventLogger logger = EventLoggerProvider.getLogger();
            JSONObject object = new JSONObject();
            object.put("success", cleanSucceeded);
            object.put("storage_before_clean", storageBeforeClean);
            object.put("storage_cleaned", storageCleaned);
            object.put("storage_after_clean", storageAfterClean);
            object.put("cost", cost);
            logger.logEvent("tikbot_perf_clean_storage", object);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
