/*
 * Suspend task that saves already simplified board info. It converts the info straight to a
 * channel row, skipping the response-to-info step used by SaveAccountInfoTask, inserts it through
 * the channel DAO, and returns the row, or null when the insert returns false.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.core.convert.model.SimpleBulletinBoardInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import coroutines.ContinuationImpl;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.core.service.BulletinBoardDataServiceImplInternal$saveSimpleBulletinBoardAccountInfoAsync$1", f = "BulletinBoardDataServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class SaveSimpleAccountInfoTask extends SuspendLambda implements Function1 {
    // Info captured once; create copies this reference into each new task instance.
    public final SimpleBulletinBoardInfo info;

    public SaveSimpleAccountInfoTask(SimpleBulletinBoardInfo simpleBulletinBoardInfo, Continuation<? super SaveSimpleAccountInfoTask> continuation) {
        super(1, (Continuation) continuation);
        this.info = simpleBulletinBoardInfo;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveSimpleAccountInfoTask(info, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Runs the body at once on a freshly created task with Unit as input, and nothing inside
        // suspends.
        return ((ContinuationImpl) (Object) create((Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinBoardDataServiceImplInternal@8dc8.saveSimpleBulletinBoardAccountInfoAsync$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.checkResult(obj);
        BulletinChannelDb channelInfoToChannelDb = BulletinBoardInfoConvertor.convertSimpleBoardInfoToChannelDb(info);
        BulletinCenter.INSTANCE.getClass();
        // A true insert result returns the same row object that was passed to the DAO, while false
        // returns null.
        BulletinChannelDb bulletinChannelDb = BulletinCenter.dbContext.channelDao.insertBulletinBoardInfo(channelInfoToChannelDb) ? channelInfoToChannelDb : null;
        TraceLogger.end("BulletinBoardDataServiceImplInternal@8dc8.saveSimpleBulletinBoardAccountInfoAsync$1");
        return bulletinChannelDb;
    }
}
