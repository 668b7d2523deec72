/*
 * Removes a batch of page entries from PageStorage, choosing them by the values in its last-access
 * repository and erasing each chosen key from both repositories. A compare-and-set on the clearing
 * flag keeps a second run out while one is in progress.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;

public final class StorageClearTask
  implements Runnable
{
  public final PageStorage storage;
  
  public StorageClearTask(PageStorage paramPageStorage)
  {
    this.storage = paramPageStorage;
  }
  
  @Override
  public final void run()
  {
    PageStorage localPageStorage = this.storage;
    TraceSection.begin("PageStorage$Storage@519c.clearIfNeed$1L");
    // Another run already holds the flag, so this one ends its trace and exits.
    if (!localPageStorage.clearing.compareAndSet(false, true))
    {
      TraceSection.end("PageStorage$Storage@519c.clearIfNeed$1L");
      return;
    }
    Set localSet = localPageStorage.lastAccessRepo.getAll().entrySet();
    // Collects up to a quarter of maxEntries access-time entries, then erases them from both repos.
    int i = (int)(localPageStorage.maxEntries * 0.25D);
    PriorityQueue localPriorityQueue = new PriorityQueue<>(i, new EntryComparator());
    CacheEntryWrapper localCacheEntryWrapper;
    Iterator localIterator = localSet.iterator();
    while (localIterator.hasNext())
    {
      localCacheEntryWrapper = new CacheEntryWrapper();
      localCacheEntryWrapper.entry = (Map.Entry)localIterator.next();
      if (localPriorityQueue.size() < i)
      {
        localPriorityQueue.offer(localCacheEntryWrapper);
        continue;
      }
      Map.Entry localEntry = (Map.Entry)localPriorityQueue.peek();
      // Once the queue is full, the head is swapped for the new entry only when the head's value
      // is larger than the new entry's.
      if ((localEntry != null) && ((Long)localEntry.getValue() > localCacheEntryWrapper.getValue()))
      {
        localPriorityQueue.poll();
        localPriorityQueue.offer(localCacheEntryWrapper);
      }
    }
    for (Map.Entry localEntry : (PriorityQueue<Map.Entry>)localPriorityQueue)
    {
      localPageStorage.pageRepo.erase((String)localEntry.getKey());
      localPageStorage.lastAccessRepo.erase((String)localEntry.getKey());
    }
    // Reset only after every erasure, so the next run sees a finished clear.
    localPageStorage.clearing.set(false);
    TraceSection.end("PageStorage$Storage@519c.clearIfNeed$1L");
  }
}
