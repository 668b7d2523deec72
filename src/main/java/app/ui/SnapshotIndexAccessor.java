/*
 * Converts stored index snapshots into entries, applies diff-item updates given an int and a flag,
 * and returns a cache source for an int key.
 */
package app.ui;

import com.ss.android.ugc.aweme.dc.core.ListIndexSnapshot;
import com.ss.android.ugc.aweme.dc.core.SnapshotEntry;

import java.util.List;

public interface SnapshotIndexAccessor {
    List<SnapshotEntry> toEntries(ListIndexSnapshot listIndexSnapshot);
    void update(int i, boolean z, List<? extends DiffItem2> list);
    StoryDataCenterSource getCache(int i);
}
