/*
 * Suspending store operations: batch read, batch write and cleanup of expired entries given a time
 * value.
 */
package app.ui;

import java.util.List;

public interface SkylightLiveStore2 {
    Object batchRead(List list, BatchReadContinuation continuation);
    Object batchWrite(List list, BatchWriteContinuation continuation);
    Object cleanupExpired(long time, CleanupExpiredContinuation continuation);
}
