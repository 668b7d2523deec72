/*
 * Queued task that converts a board's items into database models, inserts them through itemDao and
 * then stores their publishers, all inside a begin and end trace pair.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.item.BulletinBaseItem

class SaveItemListAsyncSuspend(val items: List<BulletinBaseItem>, val bbid: String, val service: BulletinBoardDataServiceImpl) : suspend () -> Unit? {
    override suspend fun invoke(): Unit? {
        TraceSection.begin("BulletinBoardDataServiceImplInternal@8dc8.saveBulletinBoardItemListAsync$1")
        val dbModels = BulletinListConverter.convertItems(bbid, this@SaveItemListAsyncSuspend.items, false)
        TaskManager.db.itemDao.insertItems(dbModels)
        // Also store the publishers of the saved items
        val result = service.saveBulletinUsers(this@SaveItemListAsyncSuspend.items)
        TraceSection.end("BulletinBoardDataServiceImplInternal@8dc8.saveBulletinBoardItemListAsync$1")
        // saveBulletinUsers returns null only for a null list. Since items is never null, this
        // returns Unit.
        return result
    }
}
