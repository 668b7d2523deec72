/*
 * Saves and fetches a ListIndexSnapshot under a string key.
 */
package app.ui;

import com.ss.android.ugc.aweme.dc.core.ListIndexSnapshot;

import kotlin.Unit;

public interface SnapshotStore {

    Unit store(String key, ListIndexSnapshot snapshot);

    ListIndexSnapshot load(String key);
}
