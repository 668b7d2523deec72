/*
 * Reports items being added, deleted, moved or updated, each identified by a numeric id and a
 * string key, in addition to the KeyValueStore8 members.
 */
package app.ui;

public interface ShareItemChangeListener extends KeyValueStore8 {
    void onItemAdded(long itemId, String itemKey);

    void onItemDeleted(long itemId, String itemKey);

    void onItemMoved(long itemId, String itemKey);

    void onItemUpdated(long itemId, String itemKey);
}
