/*
 * Data-access contract for CollectItem records. It inserts a record from three strings, deletes or
 * updates an entity, and lists records by provider, by type, by owner, or by type with two keys.
 */
package app.ui;

import java.util.List;

public interface StickerRecordDao {

    void insertRecord(String providerKey, String effectId, String displayName);

    void deleteRecord(CollectItem recordEntity);

    void updateRecord(CollectItem recordEntity);

    List<CollectItem> listByProvider(String providerKey);

    List<CollectItem> listByType(String type);

    List<CollectItem> listByTypeAndOwner(String keyLeft, String keyRight, String type);

    List<CollectItem> listByOwner(String ownerId);
}
