/*
 * Name-to-stream registry, seeded with GlobalStrategyStream and guarded by a read/write lock.
 * registerStream adds a stream under a new key and keeps the first stream when a key is reused.
 */
package app.ui;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class StrategyStreamRegistry {
    public static final ReentrantReadWriteLock stateLock;
    public static final HashMap<String, StrategyStreamType> streams;

    static {
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        stateLock = lock;
        HashMap<String, StrategyStreamType> streams2 = new HashMap<>();
        streams = streams2;
        streams2.put("GlobalStrategyStream", GlobalStrategyStream.INSTANCE);
    }

    public static final void registerStream(String sessionKey, StrategyStream streamInstance) {
        ReentrantReadWriteLock.ReadLock writeLockForReadUnlock = stateLock.readLock();
        // Read holds are dropped only when this thread has no write hold. A thread already holding
        // the write lock re-enters it with nothing released.
        int readPermitsForRollback = stateLock.getWriteHoldCount() == 0 ? stateLock.getReadHoldCount() : 0;
        // Read locks held by this thread are released so the write lock can be taken
        for (int i2 = 0; i2 < readPermitsForRollback; i2++) {
            writeLockForReadUnlock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = stateLock.writeLock();
        // The write lock cannot be taken while this thread still holds read locks, which is why
        // they were released above.
        writeLock.lock();
        try {
            HashMap<String, StrategyStreamType> streamsMap = streams;
            // For a key already present the method returns early and leaves the existing stream in
            // place.
            if (streamsMap.get(sessionKey) != null) {
                return;
            }
            streamsMap.put(sessionKey, streamInstance);
        } finally {
            // Restores the same number of read holds before releasing the write lock, including on
            // the early return. A thread that enters with 2 read holds leaves with 2.
            for (int i4 = 0; i4 < readPermitsForRollback; i4++) {
                writeLockForReadUnlock.lock();
            }
            writeLock.unlock();
        }
    }
}
