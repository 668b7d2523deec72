/*
 * Data access contract for share records: insert and delete, two list queries, and an asynchronous
 * query returning AsyncRecordQuery.
 */
package app.ui;

import java.util.List;

public interface ShareRecordDao {
    void insertRecord(ShareRecord2 record);
    void deleteRecord(Integer id);
    List<ShareRecord2> queryRecords(Integer startTime, Integer endTime);
    List<ShareRecord2> queryRecordsById(Integer userId);
    AsyncRecordQuery queryRecordsAsync(Integer startTime, Integer limit);
}
